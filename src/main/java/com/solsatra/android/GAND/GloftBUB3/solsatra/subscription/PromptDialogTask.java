/*
 * Builds and shows, on the UI thread, the single-button prompt that SubscriptionChecker raises
 * when the online check fails with no network. run fills the message template with the game name,
 * renders it as HTML and wires the button to WifiSettingsListener, which reaches back to this
 * task's checker. The shown dialog is stored in the checker's promptDialog field.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.subscription;

import android.text.Html;

import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.PromptDialogBuilder;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.InterfaceConfig2;
import com.solsatra.android.GAND.GloftBUB3.solsatra.app.AppContextHolder;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;

class PromptDialogTask implements Runnable {

	final SubscriptionChecker checker;
	final String messageTemplate;
	final String title;
	final String buttonText;

	PromptDialogTask(SubscriptionChecker checker,
					 String messageTemplate,
					 String title,
					 String buttonText)
	{
			this.checker = checker;
			this.messageTemplate = messageTemplate;
			this.title = title;
			this.buttonText = buttonText;
	}

	@Override
	public void run () {
		PromptDialogBuilder dialogBuilder = new PromptDialogBuilder(AppContextHolder.getContext(),
																		InterfaceConfig2.getSimplePopupSubscriptionConfig());
		String gameId = AppConfig.getInstance().getGameName();
		// String.replace swaps every occurrence, e.g. "Play {GAME_NAME} online" with game name
		// "Bubbles" becomes "Play Bubbles online"; a null game name would throw here.
		String dialogMessage = messageTemplate.replace("{GAME_NAME}", gameId);
		// The background image name is read from the updating popup config, not from the
		// subscription popup config the builder was given.
		String imgName = InterfaceConfig2.getSimplePopupUpdatingConfig().getBackgroundImage();

		dialogBuilder.setBackgroundImage(
				imgName)
							 .setTitle(title).setMessage(
										Html.fromHtml(dialogMessage))
							 .setButton(buttonText, new WifiSettingsListener(this));
		// Keep a reference to the shown dialog
		checker.promptDialog = dialogBuilder.show();
	}
}
