// Stand-in for TakePhoto 4.x (not served by any registry here): pick options (rotation correction, own gallery); this stand-in applies none, so the builder keeps none.
package org.devio.takephoto.model;

public class TakePhotoOptions {

    public static class Builder {
        public Builder setCorrectImage(boolean correctImage) {
            return this;
        }

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
