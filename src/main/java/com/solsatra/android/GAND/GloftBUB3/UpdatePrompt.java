package com.solsatra.android.GAND.GloftBUB3;

import android.app.Activity;
import android.content.DialogInterface;

import com.solsatra.android.wrapper.AppSettings;

import javax.microedition.midlet.MIDlet;

/**
 * The game's start of its updater. start() checks the update link (AppSettings.updateLink, else the
 * game's MIDLET-FULLVERSION-URL property) once a start; GameState keeps checks 20 s apart. When the
 * check has left an update status above 0 and a download link, the update is offered: Yes (or
 * Update) downloads it through GameState.startUpdateCheck, No goes on with the game. A forced
 * update (statuses 2, 3 and 5, which end the game when cancelled, see UpdateCheckListener) offers
 * only Update.
 */
public class UpdatePrompt implements Runnable, DialogInterface.OnClickListener {
    final Activity game;

    UpdatePrompt(Activity game) {
        this.game = game;
    }

    public static void start(Activity game) {
        GameState.checkForUpdate(AppSettings.updateLink != null ? AppSettings.updateLink : MIDlet.getAppProperty(game, "MIDLET-FULLVERSION-URL"));
        new Thread(new UpdatePrompt(game)).start();
    }

    /** Waits for the check, then offers the update on the UI thread. */
    @Override
    public void run() {
        while (!GameState.checkComplete) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
        if (MIDlet.runningGame == null) {
            return; // the game was left during the check
        }
        final int status = GameState.getUpdateStatus();
        GameState.updateAvailable = status > 0 && !GameState.isBlank(GameState.getDownloadLink());
        if (!GameState.updateAvailable) {
            return;
        }
        this.game.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (game.isFinishing()) {
                    return;
                }
                javax.microedition.lcdui.Alert dialog = new javax.microedition.lcdui.Alert(game);
                dialog.setTitle(game.getString(R.string.string_app_name));
                dialog.setMessage(game.getString(R.string.string_ask_new_version));
                if (status == 2 || status == 3 || status == 5) {
                    dialog.setCancelable(false);
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, game.getString(R.string.string_button_update), UpdatePrompt.this);
                } else {
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, game.getString(R.string.string_COMMAND_YES), UpdatePrompt.this);
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, game.getString(R.string.string_COMMAND_NO), UpdatePrompt.this);
                }
                dialog.show();
            }
        });
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            GameState.updating = true;
            GameState.startUpdateCheck(GameState.getDownloadLink());
        }
    }
}
