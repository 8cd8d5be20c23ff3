package com.solsatra.android.GAND.GloftBUB3.solsatra.Interface;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsatra.android.GAND.GloftBUB3.solsatra.timelimit.KidProfile;

/**
 * Tells the kid that the game may not be played now (out of hours, out of time, game or all games
 * blocked, or no kid profile) and closes on its OK button. The alert sound comes from the kids
 * app's asset provider when it gave one.
 */
public class AlertExpireTime extends Activity {
    private static Uri soundUri;
    private MediaPlayer player;

    public static void loadSounds(Uri assetProviderUri) {
        soundUri = assetProviderUri;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.rgb(40, 60, 120));
        layout.addView(text(extras.getString(KidProfile.KID_NAME_KEY), 18));
        layout.addView(text(extras.getString(KidProfile.ERROR_MESSAGE_KEY), 24));
        layout.addView(text(extras.getString(KidProfile.ERROR_MESSAGE_DES_KEY), 16));
        Button ok = new Button(this);
        ok.setText(extras.getString(KidProfile.BTN_OK_TEXT_KEY, "OK"));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        layout.addView(ok);
        setContentView(layout);
        if (soundUri != null) {
            try {
                player = MediaPlayer.create(this, soundUri);
                if (player != null) {
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                            player = null;
                        }
                    });
                    player.start();
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    private TextView text(String value, int sizeSp) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
