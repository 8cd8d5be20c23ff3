/*
 * Span that replaces its text with the same text plus a 2 px bar in the span's colour, so it draws
 * struck-through text. getSize records the text size and width that draw later uses, so draw
 * relies on the layout measuring the span first.
 */
package com.solsatra.android.wrapper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class TextBackgroundSpan extends ReplacementSpan {
    int color = -16777216;
    float textSize;
    int textWidth;

    public TextBackgroundSpan(int i) {
        this.color = i;
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        Paint paint2 = new Paint();
        paint2.setColor(this.color);
        // Puts the measured size back on the shared paint before drawing.
        paint.setTextSize(this.textSize);
        canvas.drawText(charSequence.subSequence(i, i2).toString(), f, (float) i4, paint);
        // 2px line through the vertical middle of the text
        float ascent = (float) (i4 + ((paint.ascent() + paint.descent()) / 2.0f));
        canvas.drawRect(f, ascent, ((float) this.textWidth) + f, ascent + 2.0f, paint2);
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        this.textSize = paint.getTextSize();
        this.textWidth = (int) paint.measureText(charSequence, i, i2);
        return this.textWidth;
    }
}
