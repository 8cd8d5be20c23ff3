package com.solsatra.android.GAND.GloftBUB3.S480x800;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

/**
 * An animated sprite and bitmap font. Sequences list frame entries; a frame id packs a colour entry
 * in bits 0-7 and a shrink step in bits 8-9, and each frame is drawn as one solid shape (placeholder
 * art built in code): step 0 is the full size, each further step a quarter smaller. A sheet built
 * with a text size is a font and draws strings in its palette's colour. A sheet given shapes draws
 * each colour entry as its own shape (OVAL .. CROSS).
 */
class GameCanvas {

    static final int OVAL = 0, RECT = 1, DIAMOND = 2, TRIANGLE = 3, HEXAGON = 4, STAR = 5, BAR = 6, SLASH = 7,
            RING = 8, CROSS = 9, DROP = 10, BLOCK = 11, ARROW = 12, OCTAGON = 13;
    private static final Path path = new Path();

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
    /** Shape of each colour entry, or null for all ovals or all rectangles. */
    byte[] shapes;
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

    /**
     * Draws frame id centred on x, y. Effect 12 (GameEngine.effectFlags bit 12) draws it with the
     * alpha in effectParams[12][1], effect 13 darkens it by sixteenths (effectParams[13][1]).
     */
    final void drawTile(Canvas g, int id, int x, int y) {
        int w = tileWidth(id);
        int h = tileHeight(id);
        int entry = (id & 0xFF) % colours.length;
        int colour = colours[entry];
        if ((GameEngine.effectFlags & 1 << 12) != 0) {
            colour = colour & 0xFFFFFF | (GameEngine.effectParams[12][1] & 0xFF) << 24;
        }
        if ((GameEngine.effectFlags & 1 << 13) != 0) {
            int keep = 16 - Math.max(0, Math.min(16, GameEngine.effectParams[13][1]));
            colour = colour & 0xFF000000 | ((colour >> 16 & 0xFF) * keep >> 4) << 16 | ((colour >> 8 & 0xFF) * keep >> 4) << 8 | (colour & 0xFF) * keep >> 4;
        }
        paint.setColor(colour);
        drawShape(g, shapes != null ? shapes[entry] : oval ? OVAL : RECT, x, y, w, h, paint);
    }

    /** One solid shape of size w, h centred on x, y; a negative w mirrors it. */
    static void drawShape(Canvas g, int shape, float x, float y, float w, float h, Paint p) {
        float l = x - w / 2, t = y - h / 2, r = x + w / 2, b = y + h / 2;
        path.rewind();
        switch (shape) {
            case RECT:
                g.drawRect(l, t, r, b, p);
                return;
            case BLOCK:
                g.drawRoundRect(l + w / 10, t + h / 10, r - w / 10, b - h / 10, w / 5, h / 5, p);
                return;
            case BAR:
                g.drawRect(l, y - h / 5, r, y + h / 5, p);
                return;
            case SLASH:
                path.moveTo(l, b - h / 4);
                path.lineTo(r - w / 4, t);
                path.lineTo(r, t + h / 4);
                path.lineTo(l + w / 4, b);
                break;
            case DIAMOND:
                path.moveTo(x, t);
                path.lineTo(r, y);
                path.lineTo(x, b);
                path.lineTo(l, y);
                break;
            case TRIANGLE:
                path.moveTo(x, t);
                path.lineTo(r, b);
                path.lineTo(l, b);
                break;
            case DROP:
                path.moveTo(l, t);
                path.lineTo(r, t);
                path.lineTo(x, b);
                break;
            case ARROW:
                path.moveTo(l, t);
                path.lineTo(r, y);
                path.lineTo(l, b);
                break;
            case HEXAGON:
            case OCTAGON:
            case STAR:
                int corners = shape == HEXAGON ? 6 : shape == OCTAGON ? 8 : 10;
                for (int i = 0; i < corners; i++) {
                    double a = Math.PI * 2 * i / corners - Math.PI / 2;
                    float k = shape == STAR && (i & 1) != 0 ? 0.45f : 1f;
                    float px = x + (float) Math.cos(a) * w / 2 * k, py = y + (float) Math.sin(a) * h / 2 * k;
                    if (i == 0) {
                        path.moveTo(px, py);
                    } else {
                        path.lineTo(px, py);
                    }
                }
                break;
            case RING:
                path.addOval(l, t, r, b, Path.Direction.CW);
                path.addOval(x - w / 4, y - h / 4, x + w / 4, y + h / 4, Path.Direction.CCW);
                break;
            case CROSS:
                path.addRect(x - w / 6, t, x + w / 6, b, Path.Direction.CW);
                path.addRect(l, y - h / 6, r, y + h / 6, Path.Direction.CW);
                path.setFillType(Path.FillType.WINDING);
                break;
            default:
                g.drawOval(l, t, r, b, p);
                return;
        }
        path.close();
        g.drawPath(path, p);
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
