package com.solsatra.android.GAND.GloftBUB3;

import android.widget.RadioGroup;

class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {

	final SmsModel screen;

	RadioGroupListener(SmsModel screen) {
		this.screen = screen;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The gender group holds only these two buttons, so each change sets dialogIndex anew
		// (1 or 2). Other ids leave it unchanged.
		if (checkedId == R.id.radio_male)
			SmsModel.dialogIndex = 1;
		else if (checkedId == R.id.radio_female)
			SmsModel.dialogIndex = 2;
	}
}
