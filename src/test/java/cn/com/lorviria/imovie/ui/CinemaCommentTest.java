/*
 * Covers posting a cinema comment with a photo. The info screen's book button asks for a picture
 * twice, and each request is answered by writing a JPEG to the activity's imagePath and returning
 * OK. The comment screen then opens with the uploaded image, rejects an empty comment, and posts
 * the entered text before opening the comment list with the new comment first. The other test
 * requires that a failed comment reload after posting closes the progress dialog and shows the
 * network-failure toast.
 */
package cn.com.lorviria.imovie.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import java.io.File;
import java.net.ServerSocket;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.lorviria.imovie.FilmSite;
import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.model.CinemaComment;
import cn.com.lorviria.imovie.model.CinemaCommentPage;
import cn.com.lorviria.imovie.pla.PullToRefreshSampleActivity;

@RunWith(RobolectricTestRunner.class)
public class CinemaCommentTest {

	/** Plays the camera (or crop) app: writes the picture where it was asked to and answers OK. */
	private static void answerWithPicture(CinemaInfoActivity info) throws Exception {
		Intent request = shadowOf(info).getNextStartedActivity();
		// Written before receiveResult, so the file is already at imagePath when the activity
		// handles the OK result.
		ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", new File(info.imagePath));
		shadowOf(info).receiveResult(request, Activity.RESULT_OK, null);
	}

	@Test
	public void aFailedCommentListAfterPostingSaysSo() throws Exception {
		FilmSite.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CinemaCommentActivity.class).putExtra("cinemaId", 5);
		CinemaCommentActivity comment = Robolectric.buildActivity(CinemaCommentActivity.class, intent).setup().get();
		comment.progressDialog = ProgressDialog.show(comment, null, "正在发表评论，请稍后..."); // as submitComment leaves it
		// Port 0 makes the system pick a free port. Once the socket closes nothing listens there,
		// so requests sent through that proxy port fail to connect.
		try (ServerSocket free = new ServerSocket(0)) { // nothing answers on its port once closed
			System.setProperty("http.proxyPort", String.valueOf(free.getLocalPort()));
		}
		try {
			comment.loadComments(5);
			FilmSite.await(() -> !comment.progressDialog.isShowing());
		} finally {
			// Restored to the FilmSite port in finally, so later tests reach the server even if
			// this one fails.
			System.setProperty("http.proxyPort", String.valueOf(FilmSite.start().httpPort()));
		}
		assertEquals("网络连接失败，请检查网络设置", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void photoIsUploadedThenTheCommentIsPostedWithIt() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CinemaInfoActivity info = CinemaDetailTest.openInfo(CinemaDetailTest.openDetail(5, "8.4", 0));
		Members.logIn(Members.MOBILE, Members.PASSWORD);
		info.findViewById(R.id.ibn_cinemainfocenter_book).performClick();
		// Answered twice: once for the camera request and once for the crop request that follows
		// it.
		answerWithPicture(info);
		answerWithPicture(info);
		// Polls because the comment screen is started only after the picture has been handled.
		FilmSite.await(() -> shadowOf(info).peekNextStartedActivity() != null);
		Intent commentIntent = shadowOf(info).getNextStartedActivity();
		assertEquals(CinemaCommentActivity.class.getName(), commentIntent.getComponent().getClassName());
		String image = commentIntent.getStringExtra("image");

		CinemaCommentActivity comment = Robolectric.buildActivity(CinemaCommentActivity.class, commentIntent).setup().get();
		comment.findViewById(R.id.btn_submit).performClick();
		assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) comment.findViewById(R.id.edit_comment)).setText("江景厅很好");
		comment.findViewById(R.id.btn_submit).performClick();
		FilmSite.await(() -> shadowOf(comment).peekNextStartedActivity() != null);

		Intent listIntent = shadowOf(comment).getNextStartedActivity();
		assertEquals(PullToRefreshSampleActivity.class.getName(), listIntent.getComponent().getClassName());
		CinemaComment posted = (CinemaComment) ((CinemaCommentPage) listIntent.getSerializableExtra("commentList"))
				.getComments().get(0);
		assertEquals("江景厅很好", posted.getComment());
		// The posted comment's photos must equal the image the info screen passed on, which shows
		// the upload result travelled with the comment.
		assertEquals(image, posted.getPhotos());
	}
}
