package javax.microedition.lcdui;

import android.app.Dialog;
import android.content.Context;

import com.solsatra.android.wrapper.DialogManager;

/**
 * A second Dialog type of the runtime, registered with DialogManager
 * like ManagedDialog while shown; interruptsGame says whether it interrupts the game.
 */
public class u extends Dialog {
    public boolean interruptsGame = true;

    public u(Context context) {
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
