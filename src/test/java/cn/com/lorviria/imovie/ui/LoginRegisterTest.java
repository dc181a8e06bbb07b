/*
 * Robolectric tests of the account screens against the film site: login, registration from the
 * login screen, and the forgotten-password reset. Each screen is built from the intent the
 * previous one fired, so the real extras pass between them. Requests that go over HTTP are awaited
 * with FilmSite.await before asserting, while refusals raised before any request are asserted
 * right after the click. Registration and reset use members made just for that test, so the seeded
 * member that other tests log in as keeps its password.
 */
package cn.com.lorviria.imovie.ui;

import static cn.com.lorviria.imovie.ui.Members.app;
import static cn.com.lorviria.imovie.ui.Members.setText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import cn.com.lorviria.imovie.FilmSite;
import cn.com.lorviria.imovie.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {

	@BeforeClass
	public static void startSite() {
		// Members calls start() again before each request it makes, so this class-level call is
		// only the first of many.
		FilmSite.start();
	}

	@Test
	public void logInRefusesBlanksAndWrongPasswordThenStoresTheMember() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// With both fields empty, the mobile number is the field that gets refused.
		login.findViewById(R.id.loginButton).performClick();
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

		setText(login, R.id.mobileInput, Members.MOBILE);
		setText(login, R.id.passwordInput, "654321");
		login.findViewById(R.id.loginButton).performClick();
		// The wrong password is refused by the film site's reply, so the test waits for the toast
		// instead of reading it right after the click.
		FilmSite.await(() -> "登陆失败，密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(app().isUserLoggedIn());

		setText(login, R.id.passwordInput, Members.PASSWORD);
		login.findViewById(R.id.loginButton).performClick();
		FilmSite.await(login::isFinishing);
		// stored by the time the login screen finishes and the page behind it reads them
		assertEquals("影迷小李", app().getValue("user.petName"));
		assertNotNull(app().getValue("user.point"));
		assertTrue(app().isUserLoggedIn());
		// The seeded member is the site's member 1.
		assertEquals(1, app().getUserId());
	}

	@Test
	public void registerSendsACodeWithCountdownAndStoresThePassword() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.registerText).performClick();
		// Pops the intent the login screen fired for registration; building RegisterActivity from
		// it carries the same extras.
		Intent intent = shadowOf(login).getNextStartedActivity();
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();

		// A number no member has, so this registration cannot collide with the seeded member or
		// with earlier registrations.
		String mobile = Members.newMobile();
		setText(register, R.id.mobileEdit, mobile);
		register.findViewById(R.id.getCodeButton).performClick();
		// verifyCode is filled in when the site answers the code request; the test reads the code
		// from it instead of an SMS.
		FilmSite.await(() -> register.verifyCode != null);
		assertTrue(((Button) register.findViewById(R.id.getCodeButton)).getText().toString().startsWith("再次获取"));

		setText(register, R.id.passwordEdit, "abc12345");
		// The texted code is typed into confirmEdit, as this screen's layout names it.
		setText(register, R.id.confirmEdit, register.verifyCode);
		register.findViewById(R.id.registerButton).performClick();
		// The agreement box is still unchecked, so the screen refuses before any request and the
		// toast can be checked at once.
		assertEquals("请先阅读服务协议", ShadowToast.getTextOfLatestToast());
		register.agreeCheckBox.setChecked(true);
		register.findViewById(R.id.registerButton).performClick();
		// The plain password under user.pwd is the last sign awaited; the mobile and both finished
		// screens are checked after it.
		FilmSite.await(() -> "abc12345".equals(app().getValue("user.pwd")));
		assertEquals(mobile, app().getUserInfo().getMobile());
		assertTrue(register.isFinishing());
		// A successful registration also closes the login screen that opened it.
		assertTrue(login.isFinishing());
	}

	@Test
	public void forgottenPasswordIsResetWithTheTextedCode() throws Exception {
		// A fresh member, so resetting its password leaves the seeded member's password alone.
		String mobile = Members.newMember("old123");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.forgotText).performClick();
		PasswordActivity reset = Robolectric.buildActivity(PasswordActivity.class, shadowOf(login).getNextStartedActivity())
				.setup().get();

		setText(reset, R.id.mobileInput, mobile);
		reset.findViewById(R.id.sendCodeButton).performClick();
		FilmSite.await(() -> reset.verifyCode != null);
		// On this screen the code goes into passwordInput and the new password into codeInput and
		// confirmInput; the value chosen always differs from the real code, for example 111111
		// when the code is 000000.
		setText(reset, R.id.passwordInput, "000000".equals(reset.verifyCode) ? "111111" : "000000");
		setText(reset, R.id.codeInput, "new12345");
		setText(reset, R.id.confirmInput, "new12345");
		reset.findViewById(R.id.loginButton).performClick();
		// A wrong code is refused without a request, so the toast is checked right after the
		// click.
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

		setText(reset, R.id.passwordInput, reset.verifyCode);
		reset.findViewById(R.id.loginButton).performClick();
		FilmSite.await(() -> app().isUserLoggedIn() && "new12345".equals(app().getValue("user.pwd")));
		// Asks the site directly: a login with the new password must succeed.
		assertEquals("success", Members.stored(mobile, "new12345").getString("message"));
		assertTrue(reset.isFinishing());
	}
}
