/*
 * Robolectric tests of the account page and the screens it opens: the nickname, sex, phone and
 * password screens, plus the avatar upload and the member-card binding. Read-only checks use the
 * seeded member, while every test that changes the member first registers and logs in a fresh one
 * through Members. Results are checked in two places: on the page or in the app's stored values,
 * and on the film site through a fresh login with the member's password. Each click that opens a
 * screen is followed by popping the intent it fired, and the next screen is built from that
 * intent.
 */
package cn.com.lorviria.imovie.ui;

import static cn.com.lorviria.imovie.ui.Members.app;
import static cn.com.lorviria.imovie.ui.Members.setText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import cn.com.lorviria.imovie.FilmSite;
import cn.com.lorviria.imovie.R;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {

	@BeforeClass
	public static void startSite() {
		FilmSite.start();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static MyAccountActivity account() {
		return Robolectric.buildActivity(MyAccountActivity.class).setup().get();
	}

	/**
	 * Pops the intent the activity last started, so each call must follow exactly one click that
	 * opens a screen.
	 */
	private static String opened(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** A fresh member, logged in, on the account page. */
	private static MyAccountActivity freshAccount(String password) throws Exception {
		// Logs in before building the page, so the page reads the new member's stored details when
		// it is created.
		Members.logIn(Members.newMember(password), password);
		return account();
	}

	private static JSONObject stored(String password) throws Exception {
		// Uses the logged-in member's current mobile, so after a phone change the caller has to
		// pass the new number to Members.stored itself.
		return Members.stored(app().getValue("user.mobile"), password).getJSONObject("data");
	}

	@Test
	public void accountPageShowsTheMemberItsRowsOpenTheirScreensAndLogsOut() {
		Members.logIn(Members.MOBILE, Members.PASSWORD);
		MyAccountActivity account = account();
		// The seeded member's nickname, as stored at login.
		assertEquals("影迷小李", text(account, R.id.account_nickname_textView));
		// The page masks the middle of the number: 13800138000 shows as 138****8000.
		assertEquals("138****8000", text(account, R.id.account_phone_textView));
		assertEquals("男", text(account, R.id.account_sex_textView));

		account.findViewById(R.id.account_name_row).performClick();
		assertEquals(MyNameActivity.class.getName(), opened(account));
		account.findViewById(R.id.account_phone_row).performClick();
		assertEquals(MyPhoneActivity.class.getName(), opened(account));
		account.findViewById(R.id.account_sign_row).performClick();
		assertEquals(MyPasswordActivity.class.getName(), opened(account));

		// Logging out clears the logged-in state and closes the page.
		account.findViewById(R.id.account_logout_button).performClick();
		assertFalse(app().isUserLoggedIn());
		assertTrue(account.isFinishing());
	}

	@Test
	public void avatarFromTheAlbumIsCroppedUploadedAndStored() throws Exception {
		// The avatar flow runs with external storage reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MyAccountActivity account = freshAccount("pic123");
		account.findViewById(R.id.account_avatar_row).performClick();
		// The avatar row opens a chooser dialog, and the test picks its select-from-album entry.
		ShadowDialog.getLatestDialog().findViewById(R.id.me_my_img_select_photo_tv).performClick();
		// The request intent is kept so that the result can be delivered against it.
		Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;

		File picked = new File(account.getCacheDir(), "picked.jpg");
		try (FileOutputStream out = new FileOutputStream(picked)) {
			// A blank 200 by 200 JPEG serves as the image picked from the album.
			Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		// Once a picture is picked, the page asks for a crop through the CROP action and names the
		// output file in EXTRA_OUTPUT.
		Intent crop = shadowOf(account).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		// No cropper runs under Robolectric, so the test writes the picked image to the crop
		// output path itself.
		java.nio.file.Files.copy(picked.toPath(), cropped.toPath());
		// The crop result carries no data; the page reads the cropped image from the output file.
		shadowOf(account).receiveResult(crop, Activity.RESULT_OK, null);

		// The upload goes to the film site, so the test waits for the success toast.
		FilmSite.await(() -> "头像更新成功".equals(ShadowToast.getTextOfLatestToast()));
		String image = stored("pic123").getString("image");
		// The site stores an image URL, and the app stores the same URL under user.image.
		assertTrue(image.startsWith("http://img.filmsite.example/avatar/"));
		assertEquals(image, app().getValue("user.image"));
	}

	@Test
	public void nicknameRefusesBlankAndLengthThenIsSaved() throws Exception {
		MyAccountActivity account = freshAccount("nick123");
		account.findViewById(R.id.account_name_row).performClick();
		MyNameActivity name = Robolectric.buildActivity(MyNameActivity.class, shadowOf(account).getNextStartedActivity())
				.setup().get();
		// An empty nickname is refused before any request.
		setText(name, R.id.nickname_nameEdit, "");
		name.findViewById(R.id.nickname_save_button).performClick();
		assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
		// Eleven characters are refused while the three of 新昵称 below are accepted, so the length
		// limit lies between them.
		setText(name, R.id.nickname_nameEdit, "一二三四五六七八九十一");
		name.findViewById(R.id.nickname_save_button).performClick();
		assertEquals("昵称格式错误，请重新输入...", ShadowToast.getTextOfLatestToast());

		setText(name, R.id.nickname_nameEdit, "新昵称");
		name.findViewById(R.id.nickname_save_button).performClick();
		FilmSite.await(name::isFinishing);
		// The page that opened the name screen shows the new nickname once that screen finishes.
		assertEquals("新昵称", text(account, R.id.account_nickname_textView));
		assertEquals("新昵称", stored("nick123").getString("petName"));
	}

	@Test
	public void sexFemaleThenMaleIsSavedAsChosen() throws Exception {
		MyAccountActivity account = freshAccount("sex123");
		account.findViewById(R.id.account_sex_row).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.me_my_sex_girl_rl).performClick();
		// Choosing the girl row shows 女 on the page, and the site stores sex as 2.
		FilmSite.await(() -> "女".equals(text(account, R.id.account_sex_textView)));
		assertEquals("2", stored("sex123").getString("sex"));

		account.findViewById(R.id.account_sex_row).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.me_my_sex_boy_rl).performClick();
		FilmSite.await(() -> "男".equals(text(account, R.id.account_sex_textView)));
		// The boy row is stored on the site as 1 but in the app as the text 男.
		assertEquals("1", stored("sex123").getString("sex"));
		assertEquals("男", app().getValue("user.sex"));
	}

	@Test
	public void newPhoneIsBoundWithTheTextedCode() throws Exception {
		MyAccountActivity account = freshAccount("tel123");
		String old = app().getValue("user.mobile");
		account.findViewById(R.id.account_phone_row).performClick();
		MyPhoneActivity phone = Robolectric.buildActivity(MyPhoneActivity.class, shadowOf(account).getNextStartedActivity())
				.setup().get();
		String mobile = Members.newMobile();
		// On this screen the current number goes into phoneInput, the new number into codeInput,
		// and the texted code into passwordInput.
		setText(phone, R.id.phoneInput, old);
		setText(phone, R.id.codeInput, mobile);
		phone.findViewById(R.id.getCodeButton).performClick();
		FilmSite.await(() -> phone.verifyCode != null);
		// A value that always differs from the real code, for example 111111 when the code is
		// 000000.
		setText(phone, R.id.passwordInput, "000000".equals(phone.verifyCode) ? "111111" : "000000");
		phone.findViewById(R.id.okButton).performClick();
		// The wrong code is refused without a request, so the toast is checked at once.
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		setText(phone, R.id.passwordInput, phone.verifyCode);
		phone.findViewById(R.id.okButton).performClick();

		FilmSite.await(phone::isFinishing);
		// The page masks the new number as well: the first three digits, four stars, then the last
		// four.
		assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), text(account, R.id.account_phone_textView));
		assertEquals(mobile, app().getValue("user.mobile"));
		// Logging in with the new number and the old password succeeds, so the site moved the
		// member to the new mobile.
		assertEquals("success", Members.stored(mobile, "tel123").getString("message"));
	}

	@Test
	public void passwordChangeChecksTheOldOneThenLogsOut() throws Exception {
		MyAccountActivity account = freshAccount("pwd123");
		String mobile = app().getValue("user.mobile");
		account.findViewById(R.id.account_sign_row).performClick();
		MyPasswordActivity password = Robolectric
				.buildActivity(MyPasswordActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
		setText(password, R.id.oldInput, "wrong1");
		setText(password, R.id.newInput, "pwd456");
		setText(password, R.id.confirmInput, "pwd456");
		password.findViewById(R.id.okButton).performClick();
		// A wrong old password is refused without a wait, so the check happens before any request.
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

		setText(password, R.id.oldInput, "pwd123");
		setText(password, R.id.newInput, "pwd456");
		setText(password, R.id.confirmInput, "pwd456");
		password.findViewById(R.id.okButton).performClick();
		// A successful change logs the member out, and both the password screen's toast and the
		// closing of the account page follow.
		FilmSite.await(() -> !app().isUserLoggedIn());
		assertEquals("修改成功,请重新登陆", ShadowToast.getTextOfLatestToast());
		assertTrue(account.isFinishing());
		// The site accepts the new password for the same mobile.
		assertEquals("success", Members.stored(mobile, "pwd456").getString("message"));
	}

	@Test
	public void memberCardRefusesBlankThenIsBound() throws Exception {
		Members.logIn(Members.newMember("card123"), "card123");
		// The binding screen is built directly, with no intent from another screen.
		BindingActivity binding = Robolectric.buildActivity(BindingActivity.class).setup().get();
		binding.findViewById(R.id.help_text).performClick();
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(binding).getNextStartedActivity())
				.setup().get();
		assertEquals("会员与积分", text(help, R.id.title));

		binding.findViewById(R.id.bind_button).performClick();
		// A blank card number gets the same refusal toast as on the card-order screen.
		assertEquals("会员卡号不能为空...", ShadowToast.getTextOfLatestToast());

		// A card number built from the fresh member's mobile, so it differs for every run.
		String card = "88" + app().getValue("user.mobile");
		setText(binding, R.id.cardnumber_edit, card);
		binding.findViewById(R.id.bind_button).performClick();
		// Binding is answered by the film site, so the test waits for the screen to finish.
		FilmSite.await(binding::isFinishing);
		assertEquals(card, stored("card123").getString("cardNumber"));
	}
}
