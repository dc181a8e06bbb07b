/*
 * Keeps the feedback box within activity.maxLength and shows how many characters remain.
 */
package cn.com.lorviria.imovie.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 反馈改变监听器
 */
final class FeedbackTextWatcher implements TextWatcher {
    private CharSequence previousText;
    private int selectionStart;
    private int selectionEnd;
    final FeedbackActivity activity;

    FeedbackTextWatcher(FeedbackActivity fbActivity) {
        activity = fbActivity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Example: with maxLength 200 and 150 characters typed, the counter shows 50. It can show
        // a negative number until the excess is removed.
        int curLength = activity.maxLength - s.length();
        activity.wordCountText.setText(curLength + "");
        selectionStart = activity.contentEdit.getSelectionStart();
        selectionEnd = activity.contentEdit.getSelectionEnd();
        // previousText is the sequence saved in onTextChanged, so this checks the length after the
        // edit. When it is too long, one character before the cursor up to the selection end is
        // removed, the text is set back, and the cursor returns to its saved start.
        if (previousText.length() > activity.maxLength) {
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            activity.contentEdit.setText(s);
            activity.contentEdit.setSelection(tempSelection);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        previousText = s;
    }
}
