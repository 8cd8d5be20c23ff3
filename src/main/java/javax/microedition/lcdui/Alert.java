package javax.microedition.lcdui;

import android.app.AlertDialog;
import android.content.Context;

import com.solsatra.android.wrapper.DialogManager;

/**
 * An AlertDialog registered with DialogManager while shown; interruptsGame says whether it
 * interrupts the game.
 */
public class Alert extends AlertDialog {
    public boolean interruptsGame = true;

    public Alert(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        if (!DialogManager.dialogs.contains(this)) {
            DialogManager.addDialog(this);
        }
    }

    @Override
    public void dismiss() {
        DialogManager.removeDialog(this);
        super.dismiss();
    }
}
