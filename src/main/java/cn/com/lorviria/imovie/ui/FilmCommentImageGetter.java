/*
 * Supplies the drawables for img tags when comment HTML is parsed with Html.fromHtml, mapping each
 * source name to a drawable resource.
 */
package cn.com.lorviria.imovie.ui;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * @描述 评论中表情资源标签处理
 */
final class FilmCommentImageGetter implements Html.ImageGetter {

	FilmCommentImageGetter(FilmCommentDetailActivity activity) {
		this.activity = activity;
	}

	final FilmCommentDetailActivity activity;

	@Override
	public Drawable getDrawable(String source) {
		if (FilmCommentDetailActivity.getDrawableId(source) == 0) {
			return null; // no such drawable: fromHtml draws its own placeholder
		}
		Drawable drawable = activity.getResources().getDrawable(FilmCommentDetailActivity.getDrawableId(source));
		// Bounds are set to the natural size because a drawable with no bounds is drawn with zero
		// size.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}
}
