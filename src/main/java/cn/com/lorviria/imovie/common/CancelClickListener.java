/*
 * Negative-button handler for the update dialog that VersionResponseListener builds: it only
 * dismisses the dialog and never reads the VersionChecker it holds.
 */
package cn.com.lorviria.imovie.common;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	final VersionChecker versionChecker;

	CancelClickListener(VersionChecker versionChecker) {
		this.versionChecker = versionChecker;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
