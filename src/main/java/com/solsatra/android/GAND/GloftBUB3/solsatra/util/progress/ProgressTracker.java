package com.solsatra.android.GAND.GloftBUB3.solsatra.util.progress;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners how far a task has come; complete() reports it as done.
 */
public class ProgressTracker {
    private static final int MAX = 100;
    private final List<ProgressListener> listeners = new ArrayList<ProgressListener>();

    public synchronized void addListener(ProgressListener listener) {
        listeners.add(listener);
    }

    public synchronized void complete() {
        for (ProgressListener listener : listeners) {
            listener.onProgress(MAX, MAX);
        }
    }
}
