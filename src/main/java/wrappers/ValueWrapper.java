package wrappers;

import com.airbnb.lottie.value.Keyframe;

// The keyframes of an animated value (Lottie's keyframes wrapper).
public interface ValueWrapper {
    boolean isEmpty();

    boolean isValueChanged(float progress);

    Keyframe getCurrentKeyframe();

    float getStartProgress();

    float getEndProgress();

    boolean isCachedValueEnabled(float progress);
}
