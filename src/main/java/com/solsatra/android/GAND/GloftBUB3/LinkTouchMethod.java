/*
 * Makes touches on SelectableClickSpan text behave like a pressed button: on touch-down, the span
 * under the finger is marked selected and its text is selected. Moving off that span cancels the
 * press. Any other action ends the touch and hands the event to LinkMovementMethod only when the
 * press is still active.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkTouchMethod extends LinkMovementMethod {

    private SelectableClickSpan activeSpan;

    /**
     * The touch point is moved into layout coordinates by removing padding and adding scroll, then
     * turned into a line and a character offset, and the first span covering that offset is
     * returned.
     */
    private SelectableClickSpan findSpanAt(TextView view, Spannable text,
                                           MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= view.getTotalPaddingLeft();
        y -= view.getTotalPaddingTop();

        x += view.getScrollX();
        y += view.getScrollY();

        Layout layout = view.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        SelectableClickSpan[] spans = text.getSpans(off, off,
                SelectableClickSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }

    @Override
    public boolean onTouchEvent(TextView view, Spannable text, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activeSpan = findSpanAt(view, text, event);

            if (activeSpan != null) {
                activeSpan.setSelected(true);
                Selection.setSelection(text,
                        text.getSpanStart(activeSpan),
                        text.getSpanEnd(activeSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            SelectableClickSpan span = findSpanAt(view, text, event);

            // Leaving the span drops it for the rest of the gesture, and moving back onto it does
            // not restore it.
            if (activeSpan != null && span != activeSpan) {
                activeSpan.setSelected(false);
                activeSpan = null;
                Selection.removeSelection(text);
            }
        } else {
            if (activeSpan != null) {
                activeSpan.setSelected(false);
                // Release or cancel reaches the parent handler only when the finger is still on
                // the span where it went down.
                super.onTouchEvent(view, text, event);
            }

            activeSpan = null;
            Selection.removeSelection(text);
        }
        // Every event is consumed, including touches that hit no span.
        return true; 
    }
}
