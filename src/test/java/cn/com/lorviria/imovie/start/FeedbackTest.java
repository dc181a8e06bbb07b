/*
 * Exercises the feedback screen as a guest and as a member. A guest's blank text is refused with a
 * toast, and filled text sends the guest to login with the text kept. A member is logged in
 * through LogIn first. The test then waits for the server round trip, which clears the text field
 * on success.
 */
package cn.com.lorviria.imovie.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import cn.com.lorviria.imovie.FilmSite;
import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.ui.FeedbackActivity;
import cn.com.lorviria.imovie.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

	@Test
	public void blankIsRefusedAndAGuestIsAskedToLogIn() {
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		EditText content = feedback.findViewById(R.id.content);
		content.setText("   ");
		feedback.findViewById(R.id.submit).performClick();
		assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
		content.setText("希望增加IMAX场次");
		// The counter shows the characters left: the text has 10 characters and 130 remain, so the
		// limit is 140.
		assertEquals("130", MainScreenTest.text(feedback, R.id.wordCount));
		feedback.findViewById(R.id.submit).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
		assertEquals("希望增加IMAX场次", content.getText().toString());
	}

	@Test
	public void aMembersFeedbackIsSent() {
		LogIn.seededMember();
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		EditText content = feedback.findViewById(R.id.content);
		content.setText("希望增加IMAX场次");
		feedback.findViewById(R.id.submit).performClick();
		// The emptied field shows the reply was handled, so the toast is checked only after it.
		FilmSite.await(() -> content.getText().length() == 0);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
	}
}
