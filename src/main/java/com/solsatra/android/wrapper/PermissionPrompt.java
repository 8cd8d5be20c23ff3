package com.solsatra.android.wrapper;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.solsatra.android.GAND.GloftBUB3.R;

import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions, started for result by PlatformBridge.requestPermissions with the
 * permissions in the extra "permissions". Its dialog (layout permissions_request_dialog) says why
 * they are needed: OK asks the system, Cancel answers -2. Once the system has answered it closes
 * with -1 (RESULT_OK) if all were granted, else it says they were denied and OK closes with -1.
 * Back cannot leave the dialog. On closing, PlatformBridge takes the answer.
 */
public class PermissionPrompt extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";

    Activity activity;
    String[] permissions;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.permissions_request_dialog);
        ((TextView) dialog.findViewById(R.id.title_dialog)).setText(R.string.GP_REQUEST_TITLE_EN);
        ((TextView) dialog.findViewById(R.id.tv_dialog_message_content)).setText(text(false));
        dialog.findViewById(R.id.btn_dialog_positive).setOnClickListener(new PermissionRequestListener(this));
        dialog.findViewById(R.id.btn_dialog_negative).setOnClickListener(new CancelViewListener(this));
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new BackKeyListener(this, "PermissionPrompt"));
        dialog.show();
    }

    /** The explanation, or after a denial the denial text, for the permissions asked. */
    private int text(boolean denied) {
        List<String> asked = Arrays.asList(permissions);
        boolean sms = asked.contains("android.permission.SEND_SMS");
        boolean phone = asked.contains("android.permission.READ_PHONE_STATE");
        if (sms && phone) {
            return denied ? R.string.GP_DENIED_SMS_AND_PHONE_EN : R.string.GP_EXPLAIN_SMS_AND_PHONE_EN;
        } else if (sms) {
            return denied ? R.string.GP_DENY_SMS_EN : R.string.GP_EXPLAIN_SMS_EN;
        } else if (phone) {
            return denied ? R.string.GP_DENY_PHONE_EN : R.string.GP_EXPLAIN_PHONE_EN;
        }
        return denied ? R.string.GP_DENIED_EN : R.string.GP_DESCRIPTION_ALLOW_EN;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            granted &= grantResults[i] == 0;
        }
        if (granted) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        ((TextView) dialog.findViewById(R.id.tv_dialog_message_content)).setText(text(true));
        dialog.findViewById(R.id.btn_dialog_positive).setOnClickListener(new OkViewListener(this));
    }

    @Override
    protected void onDestroy() {
        dialog.dismiss();
        PlatformBridge.permissionPromptClosed(this);
        super.onDestroy();
    }
}
