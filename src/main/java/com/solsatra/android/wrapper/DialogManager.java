/*
 * Keeps a static, ordered registry of open dialogs, tracks which one is current, and keeps
 * interrupted equal to whether any registered dialog has interruptsGame set. Every method that
 * changes the list or a flag rebuilds interrupted from the whole list, and applyInterruptFlag lets
 * callers fold that result into their own decision.
 */
package com.solsatra.android.wrapper;

import android.app.Dialog;

import java.util.ArrayList;

public class DialogManager {
    public static Dialog currentDialog = null;
    public static ArrayList dialogs = new ArrayList();
    public static boolean interrupted = false;

    /**
     * Returns true whenever any registered dialog interrupts the game, otherwise passes z through
     * unchanged.
     */
    public static boolean applyInterruptFlag(boolean z) {
        if (interrupted) {
            z = true;
        }
        return z;
    }

    /**
     * Appends to the end and leaves currentDialog alone; a dialog added twice is held twice, and
     * removeDialog drops only one copy.
     */
    public static void addDialog(Dialog dialog) {
        dialogs.add(dialog);
        refreshInterruptFlag();
    }

    /**
     * Expects the dialog to be registered already; it sets the flag as setDialogFlag does and also
     * makes the dialog current.
     */
    public static void setDialogFlagCurrent(Dialog dialog, Boolean bool) {
        Dialog dialog2 = (Dialog) dialogs.get(dialogs.indexOf(dialog));
        if (dialog2 instanceof javax.microedition.lcdui.ManagedDialog) {
            ((javax.microedition.lcdui.ManagedDialog) dialog2).interruptsGame = bool;
        }
        if (dialog2 instanceof javax.microedition.lcdui.u) {
            ((javax.microedition.lcdui.u) dialog2).interruptsGame = bool;
        }
        if (dialog2 instanceof javax.microedition.lcdui.Alert) {
            ((javax.microedition.lcdui.Alert) dialog2).interruptsGame = bool;
        }
        currentDialog = dialog;
        refreshInterruptFlag();
    }

    /**
     * Afterwards the current dialog is the last one still in the list, or null when the list is
     * empty, even if the removed dialog was not the current one.
     */
    public static void removeDialog(Dialog dialog) {
        dialogs.remove(dialog);
        refreshInterruptFlag();
        if (dialogs.size() > 0) {
            currentDialog = (Dialog) dialogs.get(dialogs.size() - 1);
        } else {
            currentDialog = null;
        }
    }

    /**
     * An unregistered dialog is skipped, but the flag is still recomputed.
     */
    public static void setDialogFlag(Dialog dialog, Boolean bool) {
        int indexOf = dialogs.indexOf(dialog);
        if (indexOf > -1) {
            Dialog dialog2 = (Dialog) dialogs.get(indexOf);
            if (dialog2 instanceof javax.microedition.lcdui.ManagedDialog) {
                ((javax.microedition.lcdui.ManagedDialog) dialog2).interruptsGame = bool;
            }
            if (dialog2 instanceof javax.microedition.lcdui.u) {
                ((javax.microedition.lcdui.u) dialog2).interruptsGame = bool;
            }
            if (dialog2 instanceof javax.microedition.lcdui.Alert) {
                ((javax.microedition.lcdui.Alert) dialog2).interruptsGame = bool;
            }
        }
        refreshInterruptFlag();
    }

    /**
     * Compares with equals; false while no dialog is current.
     */
    public static boolean isCurrentDialog(Dialog dialog) {
        if (currentDialog == null || !currentDialog.equals(dialog)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from false and ORs in the flag of each dialog of the three checked types, so dialogs
     * of other types never set it and a removed dialog stops counting.
     */
    private static void refreshInterruptFlag() {
        int i = 0;
        interrupted = false;
        while (i < dialogs.size()) {
            Dialog dialog = (Dialog) dialogs.get(i);
            if (dialog instanceof javax.microedition.lcdui.ManagedDialog) {
                interrupted |= ((javax.microedition.lcdui.ManagedDialog) dialog).interruptsGame;
            }
            if (dialog instanceof javax.microedition.lcdui.u) {
                interrupted |= ((javax.microedition.lcdui.u) dialog).interruptsGame;
            }
            if (dialog instanceof javax.microedition.lcdui.Alert) {
                interrupted |= ((javax.microedition.lcdui.Alert) dialog).interruptsGame;
            }
            i++;
        }
    }
}
