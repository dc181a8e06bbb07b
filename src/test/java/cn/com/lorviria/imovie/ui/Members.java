/*
 * Shared steps for the ui tests, all going through the film site that FilmSite.start() runs. logIn
 * drives the real login screen and returns only once the app has stored the member's details.
 * newMember and stored bypass the screens and send signed GETs through call, the same form the app
 * uses: clientID, then the caller's pairs, each one URL-encoded. ownSite and leave must be called
 * in pairs, because they move the JVM-wide HTTP proxy port to a private site and then back to the
 * shared one.
 */
package cn.com.lorviria.imovie.ui;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import cn.com.lorviria.imovie.FilmSite;
import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import filmsite.FilmSiteServer;
import org.robolectric.RuntimeEnvironment;

/** Account test steps: log in through the login screen, make a fresh member, ask the film site what it stored. */
final class Members {

	/** The seeded member (stubs/server/filmsite/seed.json). */
	static final String MOBILE = "13800138000";
	/**
	 * The seeded member's password, paired with MOBILE.
	 */
	static final String PASSWORD = "123456";

	/**
	 * Numbering starts at a value below 1000000 taken from the clock, so separate runs start from
	 * different mobile numbers.
	 */
	private static int next = (int) (System.nanoTime() % 1000000);

	private Members() {
	}

	/**
	 * A film site of the test class's own, so that what its jobs change (points, bids, stock) stays out of the seed
	 * data other test classes read. HTTP goes to it until {@link #leave}.
	 */
	static FilmSiteServer ownSite() throws java.io.IOException {
		// The shared site is started first, so leave can always point requests back at it.
		FilmSite.start();
		// Port 0 lets the new server take any free port.
		FilmSiteServer own = FilmSiteServer.start(0);
		// Only the proxy port changes, so the URLs in call keep naming the film-site host while
		// the requests reach this server.
		System.setProperty("http.proxyPort", String.valueOf(own.httpPort()));
		return own;
	}

	static void leave(FilmSiteServer own) {
		// The port goes back to the shared site before this one stops, so no request is sent to a
		// stopped server.
		System.setProperty("http.proxyPort", String.valueOf(FilmSite.start().httpPort()));
		own.stop();
	}

	static AppContext app() {
		// Robolectric's application is cast to the app's AppContext, and the cast throws if the
		// test runs with another application class.
		return (AppContext) RuntimeEnvironment.getApplication();
	}

	static void setText(android.app.Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Logs in as the login screen does and waits until the member's details are stored. */
	static LoginActivity logIn(String mobile, String password) {
		FilmSite.start();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		setText(login, R.id.mobileInput, mobile);
		setText(login, R.id.passwordInput, password);
		login.findViewById(R.id.loginButton).performClick();
		// Matching the mobile keeps a previous member's stored state from satisfying the wait, and
		// exchangeNum is awaited as well so that more than the login flag is in place.
		FilmSite.await(() -> app().isUserLoggedIn() && mobile.equals(app().getValue("user.mobile"))
				&& app().getValue("user.exchangeNum") != null);
		return login;
	}

	/** A mobile number no member has yet. */
	static synchronized String newMobile() {
		// Gives 139 followed by eight digits, for example next = 123456 gives 13900123456;
		// synchronized so that two callers never get the same number.
		return String.format("139%08d", next++ % 100000000);
	}

	/** Registers a fresh member on the film site (for jobs that change the member) and returns its mobile. */
	static String newMember(String password) throws Exception {
		String mobile = newMobile();
		// A code is requested before registering, as the register screen does.
		call("apppublic_sendCode", "type", "1", "mobile", mobile);
		// The password is sent as AppContext.md5 of the plain text, and the reply must report
		// success or the test fails here.
		JSONObject reply = call("apppublic_register", "type", "1", "mobile", mobile, "password", AppContext.md5(password),
				"openid", "test");
		assertEquals("success", reply.getString("message"));
		return mobile;
	}

	/** The member as the film site holds it, read with a login. */
	static JSONObject stored(String mobile, String password) throws Exception {
		// Returns the whole login reply: message tells whether the password matched, and data
		// holds the member's stored fields.
		return call("apppublic_login", "mobile", mobile, "password", AppContext.md5(password), "openid", "test");
	}

	/** One signed GET to the film site, the way the app sends it. */
	static JSONObject call(String action, String... keyValues) throws Exception {
		FilmSite.start();
		// A LinkedHashMap keeps clientID first and the pairs in the order given, for both the
		// signature and the URL.
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("clientID", 7002);
		// keyValues alternates key and value; an odd count throws when the last key finds no
		// value.
		for (int i = 0; i < keyValues.length; i += 2) {
			params.put(keyValues[i], keyValues[i + 1]);
		}
		// The signature is computed over the parameters without sign itself and is placed first in
		// the query.
		StringBuilder url = new StringBuilder("http://www.filmsite.example/app/" + action + ".action?sign=" + AppContext.sign(params));
		for (Map.Entry<String, Object> e : params.entrySet()) {
			// Only the values are URL-encoded; keys are expected to be plain.
			url.append('&').append(e.getKey()).append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
		// A reply with an error status makes getInputStream throw, so a failed call surfaces as an
		// exception rather than as JSON.
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return new JSONObject(out.toString("UTF-8"));
		} finally {
			// Disconnects even when reading or parsing fails.
			connection.disconnect();
		}
	}
}
