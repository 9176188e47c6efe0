/*
 * Stand-in for the keyframe base of the animation code copied as unnamed.PointKeyframe, whose
 * package was lost (unnamed.BaseKeyframe): a start and an end value with an optional interpolator;
 * the subclass gives the value between them.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class BaseKeyframe<T> {
    public final T startValue;
    public final T endValue;
    public final Interpolator interpolator;

    public BaseKeyframe(T startValue, T endValue) {
        this(startValue, endValue, null);
    }

    public BaseKeyframe(T startValue, T endValue, Interpolator interpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
    }

    abstract T interpolate(T startValue, T endValue, float percentage);
}
