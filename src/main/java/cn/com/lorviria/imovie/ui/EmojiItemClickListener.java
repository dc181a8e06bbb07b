/*
 * Appends the tapped emoji's tag text to the comment input and moves the cursor to the end. The
 * adapter's item id for the tapped position gives the emoji drawable resource.
 */
package cn.com.lorviria.imovie.ui;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class EmojiItemClickListener implements OnItemClickListener {
	final FilmCommentActivity activity;

	EmojiItemClickListener(FilmCommentActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SpannableString spannable = new SpannableString(view.getTag()
				.toString());
		Drawable d = activity.getResources().getDrawable(
				(int) activity.emojiAdapter.getItemId(position));
		d.setBounds(0, 0, 35, 35);// 设置表情图片的显示大小
		ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
		spannable.setSpan(span, 0, view.getTag().toString().length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The input is rebuilt from its old plain text plus the tag, so any spans already in the
		// input are not kept.
		activity.commentInput.setText(activity.commentInput.getText().toString()
				+ view.getTag().toString());
		// Moving the selection to the new text length leaves the cursor just after the appended
		// emoji text.
		activity.commentInput.setSelection(activity.commentInput.getText().toString().length());
	}
}
