/*
 * Closes the comment dialog activity on any click of the view it is attached to.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.view.View.OnClickListener;

 final class CloseClickListener implements OnClickListener{

	final CommentDialogActivity activity;
	CloseClickListener(CommentDialogActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}

}
