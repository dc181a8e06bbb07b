/*
 * Opens the agreement screen from the registration screen when its view is clicked, with no extras
 * in the intent.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.view.View;

final class OpenAgreementClickListener implements View.OnClickListener {

	final RegisterActivity activity;

	OpenAgreementClickListener(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity,
				AgreementActivity.class);
		activity.startActivity(intent);
	}
}
