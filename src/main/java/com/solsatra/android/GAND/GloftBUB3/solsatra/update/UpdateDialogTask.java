/*
 * Builds the full-screen update-available dialog that showUpdateDialog posts to the UI thread, and
 * stores it in manager.dialog. The download listeners later reuse that dialog as the progress
 * view. A mandatory update gets the mandatory message and no LATER button, while UPDATE_NOW is
 * always added.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.update;

import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;

import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.DialogBuilder;
import com.solsatra.android.GAND.GloftBUB3.solsatra.app.AppContextHolder;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.InterfaceConfig2;

class UpdateDialogTask implements Runnable {
    final UpdateManager manager;
    final boolean mandatory;

    UpdateDialogTask(UpdateManager updateManager, boolean updateRequired) {
        super();
        manager = updateManager;
        mandatory = updateRequired;
    }

    @Override
    public void run() {
        Drawable iconDrawable = AppContextHolder.get().getApplicationInfo()
                .loadIcon(AppContextHolder.get().getPackageManager());
        // The icon is copied and mutated before the color filter is set. This way the tint applies
        // only to the background copy and not to the displayed icon, which shares the same
        // constant state.
        Drawable iconBackground = iconDrawable.getConstantState().newDrawable().mutate();
        iconBackground.setColorFilter(new LightingColorFilter(Color.parseColor("#33333333"), 0));
        DialogBuilder builder = new DialogBuilder(AppContextHolder.get(), InterfaceConfig2.getFullScreenUpdatingConfig());
        builder.setIconBackground(iconBackground).setCancelable(true).setIcon(iconDrawable)
                .setTitle(manager.strings.get("UPDATE_AVAILABLE_TITLE"))
                .setMessage(mandatory ? manager.strings.get("UPDATE_MANDATORY") : manager.strings.get("UPDATE_AVAILABLE"));

        if (!mandatory) {
            builder.addNegativeButton(manager.strings.get("LATER"),new LaterClickListener(this));
        }

        builder.addPositiveButton(manager.strings.get("UPDATE_NOW"), new UpdateNowClickListener(this));
        manager.dialog = builder.build();

    }
}
