// Stand-in for TakePhoto 4.x (not served by any registry here): one image taken or picked, as a local file path.
package org.devio.takephoto.model;

public class TImage {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
