package com.app.newcurrencyphotoframe.Modal;

/**
 * One entry of the frame list: the drawable shown as its thumbnail and the frame put over the
 * photo.
 */
public class overlayModel {
    private final int thumb;
    private final int frame;

    public overlayModel(int thumb, int frame) {
        this.thumb = thumb;
        this.frame = frame;
    }

    public int getThumb() {
        return thumb;
    }

    public int getFrame() {
        return frame;
    }
}
