/*
 * Runs on the UI thread to pick the full-screen subscription dialog's background image, title,
 * message and button text from the validator's last error, then shows it. Its button goes to
 * ShopClickListener, which receives this task to reach the checker. The shown dialog is stored in
 * the checker's dialog field.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.subscription;

import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.FullScreenDialogBuilder;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.InterfaceConfig2;
import com.solsatra.android.GAND.GloftBUB3.solsatra.app.AppContextHolder;

class SubscriptionDialogTask implements Runnable  {
	
	final SubscriptionChecker checker;

	SubscriptionDialogTask(SubscriptionChecker checker) {
		this.checker = checker;
	}

	@Override
	public void run() {
		String subscriptionDialogMessage = checker.localizer.getString("SUB_GAME_NOT_AVAILABLE_MESSAGE");
		String subscriptionDialogBtnText = checker.localizer.getString("SUB_GAME_NOT_AVAILABLE_BUTTON");

		// Default message, kept only by the no-subscription branch; every other branch overwrites
		// it.
		String dialogMessage = checker.localizer.getString("SUB_EXPIRED_MESSAGE");

		String dialogTitle;
		String btnGotoShopText;

		String bgImageName;

		// getLastError is called again for each test and the first match wins; an expired license
		// uses the expired image with the game-not-available title, message and button.
		if (checker.validator.getLastError() == LicenseError.ERROR_LICENSE_EXPIRED) {
			bgImageName = InterfaceConfig2.getFullScreenSubscriptionConfig().getExpiredImage();
			dialogTitle = checker.localizer.getString("SUB_GAME_NOT_AVAILABLE_TITLE");
			btnGotoShopText = subscriptionDialogBtnText;
			dialogMessage = subscriptionDialogMessage;
		} else if (checker.validator.getLastError() == LicenseError.ERROR_NO_SUBSCRIPTION) {
			// No subscription keeps the SUB_EXPIRED_MESSAGE default with the SUB_EXPIRED title and
			// button over the subscription image.
			bgImageName = InterfaceConfig2.getFullScreenSubscriptionConfig().getSubscriptionImage();
			dialogTitle = checker.localizer.getString("SUB_EXPIRED_TITLE");
			btnGotoShopText = checker.localizer.getString("SUB_EXPIRED_BUTTON");
		} else if (checker.validator.getLastError() == LicenseError.ERROR_USER_PENDING) {
			// Pending user: expired image, empty title, SUB_PERIOD_IS_OVER message and a
			// go-to-shop button.
			bgImageName = InterfaceConfig2.getFullScreenSubscriptionConfig().getExpiredImage();
			dialogTitle = "";
			dialogMessage = checker.localizer.getString("SUB_PERIOD_IS_OVER");
			btnGotoShopText = checker.localizer.getString("GO_TO_SHOP");
		} else {
			// In case of validation error
			bgImageName = InterfaceConfig2.getFullScreenSubscriptionConfig().getBackgroundImage();
			// Any other error value, ERROR_NONE included, lands here; ShopClickListener then opens
			// nothing and only closes the app.
			dialogTitle = checker.localizer.getString("SUB_NO_INTERNET_TITLE");
			dialogMessage = checker.localizer.getString("SUB_ERROR");
			btnGotoShopText = checker.localizer.getString("OK");
		}
		FullScreenDialogBuilder fullScreenDialog = new FullScreenDialogBuilder(AppContextHolder.getContext(),
											 InterfaceConfig2.getFullScreenSubscriptionConfig());
		fullScreenDialog.setBackgroundImage(bgImageName)
			.setTitle(dialogTitle)
			.setMessage(dialogMessage)
			.setButton(btnGotoShopText, new ShopClickListener(this));

		checker.dialog = fullScreenDialog.show();
	}
}
