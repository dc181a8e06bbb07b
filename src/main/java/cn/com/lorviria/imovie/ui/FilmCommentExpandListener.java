/*
 * Click handler that toggles the plot text between fully shown and three lines ending in an
 * ellipsis, and swaps the expand icon to match.
 */
package cn.com.lorviria.imovie.ui;

import android.text.TextUtils.TruncateAt;
import android.view.View;
import android.view.View.OnClickListener;

import cn.com.lorviria.imovie.R;

final class FilmCommentExpandListener implements OnClickListener {
	final FilmCommentActivity activity;
	/**
	 * Starts true and is flipped on each click before the views change.
	 */
	Boolean collapsed;

	FilmCommentExpandListener(FilmCommentActivity theActivity) {
		activity = theActivity;
		collapsed = true;
	}

	@Override
	public final void onClick(View v) {
			if (collapsed) {
				collapsed = false;
				activity.plotText.setEllipsize(null);
				// collapsed is already false here, so this turns single-line mode off.
				activity.plotText.setSingleLine(collapsed);
				activity.expandIcon.setImageResource(R.drawable.shouqi_icon);
			} else {
				collapsed = true;
				activity.plotText.setLines(3);
				activity.plotText.setEllipsize(TruncateAt.END);
				activity.expandIcon.setImageResource(R.drawable.zhankai_icon);
			}
		
	}
}
