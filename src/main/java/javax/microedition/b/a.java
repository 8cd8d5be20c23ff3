package javax.microedition.b;

import android.app.AlertDialog;
import android.content.Context;

import com.solsatra.android.wrapper.DialogManager;

/**
 * Alert: an AlertDialog registered with DialogManager while shown; aSY says whether it interrupts
 * the game.
 */
public class a extends AlertDialog {
    public boolean aSY = true;

    public a(Context context) {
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
