package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Shares a text link to the film through a chooser.
 */
final class ShareClickListener implements OnClickListener {
	final FilmCommentActivity activity;

	ShareClickListener(FilmCommentActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "好友分享");
		// The trailer is used when set. Otherwise the poster URL goes in the message.
		if (activity.trailer == null || "null".equals(activity.trailer)) {
			intent.putExtra(Intent.EXTRA_TEXT, "我们一起去看<<" + activity.filmName
					+ ">>吧! - 示例站点, 方便您的电影生活!" + activity.posterUrl);
		} else {
			intent.putExtra(Intent.EXTRA_TEXT, "我们一起去看<<" + activity.filmName
					+ ">>吧! - 示例站点, 方便您的电影生活!" + activity.trailer);
		}
		// The chooser is titled with the activity's title.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
	}
}
