package cn.com.lorviria.imovie.ui;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * @描述 评论中表情资源标签处理
 */
final class FilmCommentImageGetter implements Html.ImageGetter {

	FilmCommentImageGetter(FilmCommentDetailActivity paramFilmCommentDetail) {
		this.activity = paramFilmCommentDetail;
	}

	final FilmCommentDetailActivity activity;

	/**
	 * Maps an image source from comment HTML to a resource through getDrawableId. The bounds are
	 * set because a drawable with empty bounds draws nothing inside the text.
	 */
	@Override
	public Drawable getDrawable(String paramString) {
		if (FilmCommentDetailActivity.getDrawableId(paramString) == 0) {
			return null; // no such drawable: fromHtml draws its own placeholder
		}
		Drawable localDrawable = activity.getResources().getDrawable(FilmCommentDetailActivity.getDrawableId(paramString));
		localDrawable.setBounds(0, 0, localDrawable.getIntrinsicWidth(), localDrawable.getIntrinsicHeight());
		return localDrawable;
	}
}
