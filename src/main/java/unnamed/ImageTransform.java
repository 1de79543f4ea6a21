/*
 * Declares a single transform hook from a Glide resource and its options to a resource.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ImageTransform {
    /**
     * IDENTITY ignores both arguments and returns null.
     */
    ImageTransform IDENTITY = new ImageTransform() {
        @Override
        public Resource<?> transform(Resource<?> source, Options ctx) {
            return null;
        }
    };

    Resource<?> transform(Resource<?> imageSource, Options transformContext);
}
