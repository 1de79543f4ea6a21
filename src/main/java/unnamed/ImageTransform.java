package unnamed;

public interface ImageTransform {
    ImageTransform IDENTITY = new ImageTransform() {
        @Override
        public ImageResult transform(ImageSource source, TransformContext ctx) {
            return null;
        }
    };

    ImageResult transform(ImageSource imageSource, TransformContext transformContext);
}
