/*
 * Starts the server and fills the login form with the member's number and password, then clicks
 * login. It waits until the screen finishes and the application holds user id 1, the logged-in
 * state that callers rely on.
 */
package cn.com.lorviria.imovie.start;

import android.widget.EditText;

import cn.com.lorviria.imovie.FilmSite;
import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.ui.LoginActivity;

import org.robolectric.Robolectric;

/** Logs the seeded member in through the login screen, as the app does. */
final class LogIn {

	private LogIn() {
	}

	static void seededMember() {
		FilmSite.start();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.mobileInput)).setText("13800138000");
		((EditText) login.findViewById(R.id.passwordInput)).setText("123456");
		login.findViewById(R.id.loginButton).performClick();
		AppContext app = (AppContext) login.getApplication();
		// Waiting on the stored id as well as finishing means callers see the user in AppContext,
		// not only the closed screen.
		FilmSite.await(() -> login.isFinishing() && app.getUserInfo().getId() == 1);
	}
}
