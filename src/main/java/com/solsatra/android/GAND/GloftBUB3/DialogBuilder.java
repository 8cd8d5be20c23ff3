/*
 * Builds a borderless fullscreen CancelableDialog from a custom layout. Setters store the title,
 * message, button texts and listeners; create then inflates the layout, fills or hides each part,
 * and copies the cancel and key settings onto the dialog. Button clicks go through
 * PositiveClickListener and NegativeClickListener, which keep a reference to this builder and call
 * its listener fields. For Arabic, the text views are right-aligned with right-to-left text
 * direction.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsatra.android.wrapper.PlatformBridge;

public class DialogBuilder
{
    private Context context;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private View contentView;
    private Integer iconResId;

    /**
     * Package-visible because the click listener classes read these at click time. A listener set
     * after create therefore replaces the one an existing dialog calls, but only if some listener
     * was set before create.
     */
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener negativeListener;
    private boolean cancelable = true;
    private DialogInterface.OnKeyListener keyListener = null;

    public DialogBuilder(Context context)
    {
        this.context = context;
    }

    public DialogBuilder setOnKeyListener(DialogInterface.OnKeyListener listener)
    {
        this.keyListener = listener;
        return this;
    }

    public DialogBuilder setPositiveButton(String text, final DialogInterface.OnClickListener listener)
    {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(String text, final DialogInterface.OnClickListener negativeListener)
    {
        this.negativeText = text;
        this.negativeListener = negativeListener;
        return this;
    }

    /**
     * Each call inflates a fresh view and builds a fresh dialog; a null part hides its view rather
     * than leaving it empty.
     */
    public CancelableDialog create()
    {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final CancelableDialog dialog = new CancelableDialog(context, R.style.NoBorderDialogTheme);

        View promptView = layoutInflater.inflate(R.layout.custom_alert_dialog, null);

        // Layout params come from here, because the layout was inflated without a parent.
        dialog.addContentView(promptView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hides the status bar while the dialog is shown.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Title
        if (title != null)
        {
            if (PlatformBridge.getLanguage().equals("ar"))
            {
                ((TextView) promptView.findViewById(R.id.title_dialog)).setGravity(Gravity.RIGHT);
                ((TextView) promptView.findViewById(R.id.title_dialog)).setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
            }
            ((TextView) promptView.findViewById(R.id.title_dialog)).setText(title);
        } else
        {
            // Hides the whole title row, not just the text.
            promptView.findViewById(R.id.dialog_layout_title).setVisibility(View.GONE);
        }

        // Message
        if (message != null)
        {
            // The message is split at the link: plain text above, clickable link below
            String stubWord = "<a href=";
            // Without "<a href=", the whole message is plain text and the link part is empty.
            int clickablePartIndex = message.indexOf(stubWord);
            if (clickablePartIndex < 0)
            {
                clickablePartIndex = message.length();
            }

            // For example, with "Read the terms <a href=...>here</a>", the first view gets "Read
            // the terms " and the second view starts at "<a href=". Only the first link causes a
            // split; any later links stay in the second view.
            String partAsString = message.substring(0, clickablePartIndex);

            // Html.fromHtml treats a raw newline as a space, which is why each part's newlines
            // become <br> below; LinkMovementMethod then makes the link tappable.
            String stringAfterClickablePart = clickablePartIndex < message.length() ? message.substring(clickablePartIndex, message.length() - 1) : "";

            if (PlatformBridge.getLanguage().equals("ar"))
            {
                ((TextView) promptView.findViewById(R.id.tv_dialog_message_content)).setGravity(Gravity.RIGHT);
                ((TextView) promptView.findViewById(R.id.tv_dialog_message_content)).setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
                ((TextView) promptView.findViewById(R.id.tv_dialog_message_content_link)).setGravity(Gravity.RIGHT);
                ((TextView) promptView.findViewById(R.id.tv_dialog_message_content_link)).setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
            }
            ((TextView) promptView.findViewById(R.id.tv_dialog_message_content)).setText(Html.fromHtml(partAsString.replace("\n", "<br>")));
            ((TextView) promptView.findViewById(R.id.tv_dialog_message_content_link)).setText(Html.fromHtml(stringAfterClickablePart.replace("\n", "<br>")));
            ((TextView) promptView.findViewById(R.id.tv_dialog_message_content_link)).setMovementMethod(LinkMovementMethod.getInstance());
        } else
        {
            promptView.findViewById(R.id.tv_dialog_message_content).setVisibility(View.GONE);
            promptView.findViewById(R.id.tv_dialog_message_content_link).setVisibility(View.GONE);
        }

        // Positive Button
        if (positiveText != null)
        {
            ((Button) promptView.findViewById(R.id.btn_dialog_positive)).setText(positiveText);
            // Without a listener, the button is shown but does nothing on click. With one, the
            // click does not dismiss the dialog, so the listener must do that itself.
            if (positiveListener != null)
            {
                ((Button) promptView.findViewById(R.id.btn_dialog_positive)).setOnClickListener(new PositiveClickListener(this, dialog));
            }
            promptView.findViewById(R.id.btn_dialog_positive).setVisibility(View.VISIBLE);
        } else
        {
            promptView.findViewById(R.id.btn_dialog_positive).setVisibility(View.GONE);
        }

        // Negative Button
        if (negativeText != null)
        {
            ((Button) promptView.findViewById(R.id.btn_dialog_negative)).setText(negativeText);
            if (negativeListener != null)
            {
                ((Button) promptView.findViewById(R.id.btn_dialog_negative)).setOnClickListener(new NegativeClickListener(this, dialog));
            }
            promptView.findViewById(R.id.btn_dialog_negative).setVisibility(View.VISIBLE);
        } else
        {
            promptView.findViewById(R.id.btn_dialog_negative).setVisibility(View.GONE);
        }

        // Icon
        if (iconResId != null)
        {
            // The icon and the content view are used only when set; a non-null contentView is
            // appended to the message layout.
            promptView.findViewById(R.id.dialog_icon).setVisibility(View.VISIBLE);
            ((ImageView) promptView.findViewById(R.id.dialog_icon)).setImageResource(iconResId);
        } else
        {
            promptView.findViewById(R.id.dialog_icon).setVisibility(View.GONE);
        }

        // Content View
        if (contentView != null)
        {
            ((LinearLayout) promptView.findViewById(R.id.layout_dialog_message_content)).addView(contentView);
        }

        // CancelableDialog applies cancelable in onBackPressed and keyListener once in onCreate.
        dialog.cancelable = cancelable;

        if (keyListener != null)
        {
            dialog.keyListener = keyListener;
        }

        dialog.setContentView(promptView);

        return dialog;
    }


    public DialogBuilder setMessage(String message)
    {
        this.message = message;
        return this;
    }

    public DialogBuilder setTitle(String title)
    {
        this.title = title;
        return this;
    }


}
