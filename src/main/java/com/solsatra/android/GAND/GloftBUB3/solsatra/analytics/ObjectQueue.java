/*
 * First-in, first-out queue of arbitrary objects backed by a Vector; push appends at the end and
 * pop takes from the front.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.analytics;

import java.util.Vector;

public class ObjectQueue {
    private Vector items;

    public ObjectQueue() {
        items = new Vector();
    }

    /**
     * Returns null when empty, so a pushed null can't be told apart from an empty queue.
     */
    Object pop() {
        Object value = null;

        if (!items.isEmpty()) {
            value = items.elementAt(0);
            items.removeElementAt(0);
        }

        return value;
    }

    void push(Object value) {
        items.addElement(value);
    }

    int size() {
        return items.size();
    }
}
