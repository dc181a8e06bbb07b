/*
 * When an animation ends, opens a progress dialog that outside touches cannot cancel and then
 * calls loadFilms. The start and repeat callbacks do nothing.
 */
package cn.com.lorviria.imovie;

import android.app.ProgressDialog;
import android.view.animation.Animation;

final class LoadingAnimationListener implements Animation.AnimationListener {

	final MainActivity activity;

	LoadingAnimationListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The dialog lives in the activity's field, which the film-list response and error
		// listeners dismiss when the request finishes.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.setMessage("正在加载数据……");
		activity.progressDialog.setIndeterminate(false);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.show();
		activity.loadFilms();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

}
