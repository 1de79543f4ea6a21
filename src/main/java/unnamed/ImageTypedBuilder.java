package unnamed;

/**
 * Adds nothing; it passes itself as Transition's first type argument.
 */
public final class ImageTypedBuilder<TranscodeType> extends Transition<ImageTypedBuilder<TranscodeType>, TranscodeType> {


}
