package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.utils.MiscUtils;

public class PointKeyframe extends BaseKeyframe<PointF> {
  /**
   * interpolate returns this same instance, so each call overwrites the previous result.
   */
  private final PointF tempPoint = new PointF();

  public PointKeyframe(PointF startValue, PointF endValue) {
    super(startValue, endValue);
  }

  /**
   * @param startValue   The start value
   * @param endValue     The end value
   * @param interpolator The interpolator
   */
  public PointKeyframe(PointF startValue, PointF endValue, Interpolator interpolator) {
    super(startValue, endValue, interpolator);
  }

  @Override PointF interpolate(PointF startValue, PointF endValue, float percentage) {
    // Each axis goes through MiscUtils.lerp separately with the same percentage.
    tempPoint.set(MiscUtils.lerp(startValue.x, endValue.x, percentage),
        MiscUtils.lerp(startValue.y, endValue.y, percentage));
    return tempPoint;
  }
}
