/*
 * Produces the point for a keyframe at a given progress, taking the value callback's result when
 * it returns one and otherwise interpolating linearly. Every interpolated call returns the same
 * pointValue object, so a caller that keeps a result must copy it before the next call.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PointKeyframeAnimation extends BaseKeyframeAnimation<PointF> {
  private final PointF pointValue = new PointF();

  public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    // With start (0, 0), end (10, 20) and progress 0.5, the interpolated result is (5, 10).
    PointF startValue = keyframe.startValue;
    PointF endValue = keyframe.endValue;

    // A non-null result from the value callback replaces the linear interpolation.
    if (this.valueCallback != null) {
      PointF value =
          this.valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startValue, endValue, keyframeProgress,
              getLinearCurrentKeyframeProgress(), getProgress());
      if (value != null) {
        return value;
      }
    }

    // linear interpolation between the two points
    pointValue.set(startValue.x + (endValue.x - startValue.x) * keyframeProgress,
        startValue.y + keyframeProgress * (endValue.y - startValue.y));

    return pointValue;
  }

}
