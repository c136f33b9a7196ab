/*
 * Rebuilds UserInfoFragment's day wheel whenever the year or month wheel changes.
 */
package com.obsalio.app.fragment;

import com.obsalio.widget.wheel.OnWheelChangedListener;

final class BirthdayWheelListener implements OnWheelChangedListener {
	final UserInfoFragment fragment;
	BirthdayWheelListener(UserInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged() {
		// Wheel indices are offsets, so year item 124 gives 2024 and month item 1 gives February.
		int year = 1900 + this.fragment.yearWheel.getCurrentItem();
		int month = 1 + this.fragment.monthWheel.getCurrentItem();
		this.fragment.logger.debug(year + ",  " + month);
		this.fragment.updateDayWheel(year, month);
	}
}
