package cn.com.lorviria.imovie.ui;

import android.view.View;

final class BindingHelpClickListener implements View.OnClickListener {

	final BindingActivity activity;

	BindingHelpClickListener(BindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
	}
}
