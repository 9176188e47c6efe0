/*
 * Stand-in for Lottie's keyframe animation base (com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation,
 * here with one type for keyframe and value, as Lottie's KeyframeAnimation), whose constructor and
 * abstract getValue the served Lottie 3.7.0 keeps package-private, so the copy
 * unnamed.PointKeyframeAnimation can't extend it. It holds Lottie keyframes, the overall progress,
 * the value callback that may replace a value, and the linear progress within the current keyframe.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public abstract class BaseKeyframeAnimation<T> {
    private final List<? extends Keyframe<T>> keyframes;
    protected LottieValueCallback<T> valueCallback;
    private float progress;

    BaseKeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    private Keyframe<T> getCurrentKeyframe() {
        for (Keyframe<T> keyframe : keyframes) {
            if (keyframe.containsProgress(progress)) {
                return keyframe;
            }
        }
        return keyframes.get(keyframes.size() - 1);
    }

    float getLinearCurrentKeyframeProgress() {
        Keyframe<T> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    abstract T getValue(Keyframe<T> keyframe, float keyframeProgress);
}
