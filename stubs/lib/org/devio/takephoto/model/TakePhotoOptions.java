// Stand-in for TakePhoto 4.x (not served by any registry here): pick options (rotation correction, own gallery); this stand-in keeps but does not apply them.
package org.devio.takephoto.model;

public class TakePhotoOptions {
    private boolean correctImage;
    private boolean withOwnGallery;

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
