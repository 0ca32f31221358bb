// Stand-in for TakePhoto 4.x (not served by any registry here): the images a take or pick returned.
package org.devio.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private final ArrayList<TImage> images = new ArrayList<>();

    public ArrayList<TImage> getImages() {
        return images;
    }
}
