package com.jalnovia.propertycommunity.utils.chooser;

import java.io.Serializable;

/**
 * Image Settings
 */
public class ImageSettings implements Serializable {

    private boolean isCrop;
    private boolean isScale = false;
    private boolean mCustom = false;
    private int outputX = 200, outputY = 200;
    private int aspectX = 1, aspectY = 1;
    private int thumbWidth = 200;

    public boolean isCrop() {
        return isCrop;
    }

    public void setCrop(boolean crop) {
        isCrop = crop;
    }

    public boolean getCustom() {
        return mCustom;
    }

    public void setCustom(boolean custom) {
        mCustom = custom;
    }

    /**
     * @return the aspectX
     */
    public int getAspectX() {
        return aspectX;
    }

    /**
     * @param aspectX the aspectX to set
     */
    public void setAspectX(int aspectX) {
        // A value of 0 is ignored and the previous value stays, for example 1. Negative values are
        // stored.
        if (aspectX != 0) {
            this.aspectX = aspectX;
        }
    }

    /**
     * @return the aspectY
     */
    public int getAspectY() {
        return aspectY;
    }

    /**
     * @param aspectY the aspectY to set
     */
    public void setAspectY(int aspectY) {
        if (aspectY != 0) {
            this.aspectY = aspectY;
        }
    }

    /**
     * @return the width
     */
    public int getOutputX() {
        return outputX;
    }

    /**
     * @param width the width to set
     */
    public void setOutputX(int width) {
        // A width of 0 keeps the current width, for example 200. Any other value, negative
        // included, replaces it.
        if (width != 0) {
            this.outputX = width;
        }
    }

    /**
     * @return the height
     */
    public int getOutputY() {
        return outputY;
    }

    /**
     * @param height the height to set
     */
    public void setOutputY(int height) {
        if (height != 0) {
            this.outputY = height;
        }
    }

    /**
     * @return the thumbWidth
     */
    public int getThumbWidth() {
        return thumbWidth;
    }

    /**
     * @param thumbWidth the thumbWidth to set
     */
    public void setThumbWidth(int thumbWidth) {
        // A value of 0 keeps the current thumbnail width.
        if (thumbWidth != 0) {
            this.thumbWidth = thumbWidth;
        }
    }

    /**
     * @return the isScale
     */
    public boolean isScale() {
        return isScale;
    }

    /**
     * @param isScale the isScale to set
     */
    public void setScale(boolean isScale) {
        this.isScale = isScale;
    }
}
