package com.solsatra.android.GAND.GloftBUB3.S480x800;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * An animated sprite and bitmap font. Sequences list frame entries; a frame id packs a colour entry
 * in bits 0-7 and a shrink step in bits 8-9, and each frame is drawn as one solid shape (placeholder
 * art built in code): step 0 is the full size, each further step a quarter smaller. A sheet built
 * with a text size is a font and draws strings in its palette's colour.
 */
class GameCanvas {

    /** Width in pixels of the string last given to measureString. */
    static int textWidth;

    /** 0x80000: sequence lengths are in sequenceTableWide; 0x200000: frame ids are in frameIndicesWide. */
    int flags;
    int palette;
    /** Frame count of each sequence. */
    byte[] sequenceTable;
    short[] sequenceTableWide;
    /** Index of each sequence's first entry in frameIndices, frameFlags and durations. */
    short[] sequenceOffsets;
    /** Bits 0-7 of each entry's frame id. */
    byte[] frameIndices;
    short[] frameIndicesWide;
    /** Bits 0xC0 hold bits 8-9 of each entry's frame id. */
    byte[] frameFlags;
    /** Duration of each entry in animation ticks. */
    private byte[] durations;

    private int width;
    private int height;
    private boolean oval;
    /** Frame colour by colour entry, or text colour by palette for a font. */
    private int[] colours;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * A sprite: sequence s has length entries, all of colour entry s, shrinking over the sequence;
     * each entry lasts duration ticks.
     */
    GameCanvas(int sequences, int length, int duration, int width, int height, boolean oval, int[] colours) {
        this.width = width;
        this.height = height;
        this.oval = oval;
        this.colours = colours;
        sequenceTable = new byte[sequences];
        sequenceOffsets = new short[sequences];
        frameIndices = new byte[sequences * length];
        frameFlags = new byte[sequences * length];
        durations = new byte[sequences * length];
        for (int s = 0; s < sequences; s++) {
            sequenceTable[s] = (byte) length;
            sequenceOffsets[s] = (short) (s * length);
            for (int k = 0; k < length; k++) {
                int id = s | (k * 4 / length) << 8;
                frameIndices[s * length + k] = (byte) id;
                frameFlags[s * length + k] = (byte) (id >> 2 & 0xC0);
                durations[s * length + k] = (byte) duration;
            }
        }
    }

    /** A font of the given text size; palette p draws in colours[p]. */
    GameCanvas(int textSize, int[] colours) {
        this(0, 0, 0, 0, 0, false, colours);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    void setPalette(int p) {
        palette = p;
    }

    int getFrameCount(int seq) {
        return (flags & 0x80000) != 0 ? sequenceTableWide[seq] : sequenceTable[seq] & 0xFF;
    }

    int getFrameDuration(int seq, int frame) {
        return durations[sequenceOffsets[seq] + frame];
    }

    /** Frame id of entry frame of sequence seq. */
    final int frameAt(int seq, int frame) {
        int index = sequenceOffsets[seq] + frame;
        if ((flags & 0x200000) != 0) {
            return frameIndicesWide[index];
        }
        return frameIndices[index] & 0xFF | (frameFlags[index] & 0xC0) << 2;
    }

    void paintFrame(Canvas g, int seq, int frame, int x, int y, int facing, int a, int b) {
        if (seq >= 0 && frame < getFrameCount(seq)) {
            drawTile(g, frameAt(seq, frame), x, y);
        }
    }

    final int tileWidth(int id) {
        return width * (4 - (id >> 8 & 3)) / 4;
    }

    final int tileHeight(int id) {
        return height * (4 - (id >> 8 & 3)) / 4;
    }

    /** Draws frame id centred on x, y. */
    final void drawTile(Canvas g, int id, int x, int y) {
        int w = tileWidth(id);
        int h = tileHeight(id);
        paint.setColor(colours[(id & 0xFF) % colours.length]);
        if (oval) {
            g.drawOval(x - w / 2f, y - h / 2f, x + w / 2f, y + h / 2f, paint);
        } else {
            g.drawRect(x - w / 2f, y - h / 2f, x + w / 2f, y + h / 2f, paint);
        }
    }

    void measureString(String s, Object unused) {
        textWidth = (int) paint.measureText(s);
    }

    void drawString(Canvas g, String s, int x, int y, int anchor) {
        drawStringLimited(g, s, x, y, anchor, s.length());
    }

    /**
     * Draws the first maxChars characters, placed as the whole string would be. Anchor bits as in
     * J2ME: 1 horizontal centre, 2 vertical centre, 8 right, 32 bottom; otherwise left and top.
     */
    void drawStringLimited(Canvas g, String s, int x, int y, int anchor, int maxChars) {
        if (maxChars <= 0) {
            return;
        }
        paint.setColor(colours[palette % colours.length]);
        float w = paint.measureText(s);
        float left = (anchor & 1) != 0 ? x - w / 2 : (anchor & 8) != 0 ? x - w : x;
        Paint.FontMetrics m = paint.getFontMetrics();
        float base = (anchor & 2) != 0 ? y - (m.ascent + m.descent) / 2 : (anchor & 32) != 0 ? y - m.descent : y - m.ascent;
        g.drawText(s, 0, Math.min(maxChars, s.length()), left, base, paint);
    }
}
