package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation extends BaseKeyframeAnimation<PointF> {
  /**
   * getValue returns this same instance on every call. Callers must copy it before the next call.
   */
  private final PointF pointValue = new PointF();

  public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    if (keyframe.b == null || keyframe.c == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    PointF startValue = keyframe.b;
    PointF endValue = keyframe.c;

    // A non-null result from e_3 replaces the linear interpolation.
    if (this.e_3 != null) {
      PointF value =
          this.e_3.b(keyframe.e, keyframe.f, startValue, endValue, keyframeProgress, e(), f());
      if (value != null) {
        return value;
      }
    }

    // linear interpolation between the two points
    pointValue.set(startValue.x + (endValue.x - startValue.x) * keyframeProgress,
        startValue.y + keyframeProgress * (endValue.y - startValue.y));

    // For example, start (0,0), end (10,20) and progress 0.5 give (5,10).
    return pointValue;
  }

}
