package unnamed;

import com.bumptech.glide.TransitionOptions;

/**
 * Adds nothing; it passes itself as TransitionOptions' first type argument.
 */
public final class ImageTypedBuilder<TranscodeType> extends TransitionOptions<ImageTypedBuilder<TranscodeType>, TranscodeType> {


}
