package com.solsatra.android.GAND.GloftBUB3.solsatra.util.progress;

public interface ProgressListener {
    void onProgress(int progress, int max);
}
