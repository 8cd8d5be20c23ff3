package com.solsatra.android.GAND.GloftBUB3.S480x800;

import android.graphics.Canvas;

/**
 * A GameCanvas drawn by frame id as well as by sequence. Frames are anchored at their centre.
 */
class SpriteSheet extends GameCanvas {

    SpriteSheet(int sequences, int length, int duration, int width, int height, boolean oval, int[] colours) {
        super(sequences, length, duration, width, height, oval, colours);
    }

    SpriteSheet(int textSize, int[] colours) {
        super(textSize, colours);
    }

    void drawFrame(Canvas g, int frame, int x, int y, int flags, int a, int b) {
        drawTile(g, frame, x, y);
    }

    /** Draws entry frame of sequence anim. */
    void drawAnimFrame(Canvas g, int anim, int frame, int x, int y, int flags, int a, int b) {
        paintFrame(g, anim, frame, x, y, flags, a, b);
    }

    /**
     * Puts x, y, width and height of a part of the frame into out, relative to the frame's anchor:
     * part 0 is the whole frame, 1 its left fifth and 2 its right fifth. flip mirrors it
     * horizontally.
     */
    void getFrameRect(int frame, int part, int[] out, int flip) {
        int w = tileWidth(frame);
        int h = tileHeight(frame);
        out[0] = part == 2 ? w / 2 - w / 5 : -w / 2;
        out[1] = -h / 2;
        out[2] = part == 0 ? w : w / 5;
        out[3] = h;
        if (flip != 0) {
            out[0] = -(out[0] + out[2]);
        }
    }

    int getFrameWidth(int frame) {
        return tileWidth(frame);
    }

    int getFrameHeight(int frame) {
        return tileHeight(frame);
    }
}
