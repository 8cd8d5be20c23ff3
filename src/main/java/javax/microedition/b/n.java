package javax.microedition.b;

import android.app.Dialog;
import android.content.Context;

import com.solsatra.android.wrapper.DialogManager;

/**
 * The runtime's Dialog. While shown it is registered with DialogManager; aSY says whether it
 * interrupts the game.
 */
public class n extends Dialog {
    public boolean aSY = true;

    public n(Context context) {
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
