package cn.com.lorviria.imovie.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

//评论
final class FilmCommentEmojiClickListener implements AdapterView.OnItemClickListener {

	FilmCommentEmojiClickListener(FilmCommentDetailActivity paramFilmCommentDetailActivity) {
		this.activity = paramFilmCommentDetailActivity;
	}

	final FilmCommentDetailActivity activity;

	/**
	 * Appends the tapped emoji's tag text to the input as plain text, then puts the cursor after
	 * it.
	 */
	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
		SpannableString localSpannableString = new SpannableString(paramView.getTag().toString());
		Drawable localDrawable = activity.getResources().getDrawable((int) activity.emojiAdapter.getItemId(paramInt));
		localDrawable.setBounds(0, 0, 35, 35);
		localSpannableString.setSpan(new ImageSpan(localDrawable, 0), 0, paramView.getTag().toString().length(), 33);
		activity.commentInput.setText(activity.commentInput.getText().toString() + paramView.getTag().toString());

		// Without this the cursor would go back to the start after setText.
		activity.commentInput.setSelection(activity.commentInput.getText().toString().length());
	}
}
