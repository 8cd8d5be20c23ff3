package com.solsatra.android.GAND.GloftBUB3;

import android.widget.RadioGroup;

class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {

	final SmsModel screen;

	RadioGroupListener(SmsModel screen) {
		this.screen = screen;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Other ids, including option one, leave dialogIndex unchanged. Only options two and
		// three set it, to 1 and 2.
		if (checkedId == R.id.radio_male)
			SmsModel.dialogIndex = 1;
		else if (checkedId == R.id.radio_female)
			SmsModel.dialogIndex = 2;
	}
}
