package javax.microedition.lcdui;

import android.app.Dialog;
import android.content.Context;

import com.solsatra.android.wrapper.DialogManager;

/**
 * The runtime's Dialog. While shown it is registered with DialogManager; interruptsGame says
 * whether it interrupts the game.
 */
public class ManagedDialog extends Dialog {
    public boolean interruptsGame = true;

    public ManagedDialog(Context context) {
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
