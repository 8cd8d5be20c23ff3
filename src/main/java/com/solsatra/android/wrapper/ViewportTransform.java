/*
 * Fits a logical width by height area into a screen by computing scale factors and offsets that
 * centre it. setTo keeps the aspect ratio when the two scales differ by more than
 * DisplayConfig.scaleTolerance, setToNoQuality scales each axis on its own, and
 * setToLogicalResolution repeats the setTo fit using lastWidth and lastHeight, which only the
 * first two methods record.
 */
package com.solsatra.android.wrapper;

public class ViewportTransform {
    public int height;
    /**
     * Width and height used by the last setTo or setToNoQuality call.
     */
    public int lastHeight;
    public int lastWidth;
    public String name;
    public float scaleX = 0.0f;
    public float scaleY = 0.0f;
    public int translateX = 0;
    public int translateY = 0;
    public int width;

    public ViewportTransform() {
    }

    /**
     * Sets the logical size; with the no-argument constructor, width and height stay 0 until
     * assigned.
     */
    public ViewportTransform(String str, int i, int i2) {
        this.name = str;
        this.width = i;
        this.height = i2;
    }

    /**
     * Screen arguments are swapped when their orientation differs from the logical area's, so for
     * 800x480, setTo(480, 800, true) still gives scales of 800/800 and 480/480. With z false both
     * scales are 1 and the area is only centred.
     */
    public void setTo(int i, int i2, boolean z) {
        int i3;
        // Align the screen dimensions with this transform's orientation
        if (i > i2 && this.width > this.height || i < i2 && this.width < this.height) {
            i3 = i2;
            i2 = i;
        } else {
            i3 = i;
        }
        if (z) {
            this.scaleX = ((float) i2) / ((float) this.width);
            this.scaleY = ((float) i3) / ((float) this.height);
        } else {
            this.scaleX = 1.0f;
            this.scaleY = 1.0f;
        }
        // On 1280x720 an 800x480 area gets 1.6 and 1.5; if that gap of 0.1 exceeds the tolerance,
        // both become 1.5, leaving translateX at (1280 - 1200) / 2 = 40 and translateY at 0.
        if (Math.abs(this.scaleX - this.scaleY) > DisplayConfig.scaleTolerance) {
            if (this.scaleX > this.scaleY) {
                this.scaleX = this.scaleY;
            } else if (this.scaleX < this.scaleY) {
                this.scaleY = this.scaleX;
            }
        }
        // Offsets are truncated to int and are negative when the scaled area is larger than the
        // screen.
        this.translateX = (int) ((i2 - this.width * this.scaleX) / 2.0f);
        this.translateY = (int) ((i3 - this.height * this.scaleY) / 2.0f);
        this.lastWidth = this.width;
        this.lastHeight = this.height;
    }

    /**
     * Keeps both scales as computed, so with z true the area fills the screen exactly: 800x480 on
     * 1280x720 gets 1.6 by 1.5 with both offsets 0.
     */
    public void setToNoQuality(int i, int i2, boolean z) {
        int i3;
        if (i > i2 && this.width > this.height || i < i2 && this.width < this.height) {
            i3 = i2;
            i2 = i;
        } else {
            i3 = i;
        }
        if (z) {
            this.scaleX = ((float) i2) / ((float) this.width);
            this.scaleY = ((float) i3) / ((float) this.height);
        } else {
            this.scaleX = 1.0f;
            this.scaleY = 1.0f;
        }
        if (Math.abs(this.scaleX - this.scaleY) <= DisplayConfig.scaleTolerance) {
        }
        this.translateX = (int) ((i2 - this.width * this.scaleX) / 2.0f);
        this.translateY = (int) ((i3 - this.height * this.scaleY) / 2.0f);
        this.lastWidth = this.width;
        this.lastHeight = this.height;
    }

    /**
     * Requires an earlier setTo or setToNoQuality to set lastWidth and lastHeight, and does not
     * update them, so repeated calls keep fitting that same recorded size.
     */
    public void setToLogicalResolution(int i, int i2, boolean z) {
        int i3;
        if (i > i2 && this.lastWidth > this.lastHeight || i < i2 && this.lastWidth < this.lastHeight) {
            i3 = i2;
            i2 = i;
        } else {
            i3 = i;
        }
        if (z) {
            this.scaleX = ((float) i2) / ((float) this.lastWidth);
            this.scaleY = ((float) i3) / ((float) this.lastHeight);
        } else {
            this.scaleX = 1.0f;
            this.scaleY = 1.0f;
        }
        if (Math.abs(this.scaleX - this.scaleY) > DisplayConfig.scaleTolerance) {
            if (this.scaleX > this.scaleY) {
                this.scaleX = this.scaleY;
            } else if (this.scaleX < this.scaleY) {
                this.scaleY = this.scaleX;
            }
        }
        this.translateX = (int) ((i2 - this.lastWidth * this.scaleX) / 2.0f);
        this.translateY = (int) ((i3 - this.lastHeight * this.scaleY) / 2.0f);
    }
}
