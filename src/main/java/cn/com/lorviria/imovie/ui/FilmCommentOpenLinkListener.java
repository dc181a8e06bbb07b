/*
 * Opens the trailer URL with an ACTION_VIEW intent. The intent's MIME type is looked up from the
 * file extension in the URL, and the intent is started from the activity.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.MimeTypeMap;

/**
 * Opens the trailer in an external viewer of its own type.
 */
final class FilmCommentOpenLinkListener implements OnClickListener {
	final FilmCommentActivity activity;

	FilmCommentOpenLinkListener(FilmCommentActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final void onClick(View v) {
		String url = activity.trailer;
		// 获取文件的后缀名
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		// 根据获取的后缀名得到mimeType
		String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
				extension);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri showContent = Uri.parse(url);
		intent.setDataAndType(showContent, mimeType);
		activity.startActivity(intent);
	}
}
