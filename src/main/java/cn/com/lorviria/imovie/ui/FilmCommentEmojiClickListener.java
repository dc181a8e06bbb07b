/*
 * Handles a tap on an emoji in the comment screen's emoji grid by appending that emoji's text code
 * to the comment input.
 */
package cn.com.lorviria.imovie.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

//评论
final class FilmCommentEmojiClickListener implements AdapterView.OnItemClickListener {

	FilmCommentEmojiClickListener(FilmCommentDetailActivity activity) {
		this.activity = activity;
	}

	final FilmCommentDetailActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SpannableString emojiText = new SpannableString(view.getTag().toString());
		Drawable drawable = activity.getResources().getDrawable((int) activity.emojiAdapter.getItemId(position));
		drawable.setBounds(0, 0, 35, 35);
		emojiText.setSpan(new ImageSpan(drawable, 0), 0, view.getTag().toString().length(), 33);
		// The tag of the tapped cell holds the emoji's text code, which is appended as plain text
		// to whatever is already typed.
		activity.commentInput.setText(activity.commentInput.getText().toString() + view.getTag().toString());

		// Moves the cursor to the end, since setText would otherwise leave it at the start.
		activity.commentInput.setSelection(activity.commentInput.getText().toString().length());
	}
}
