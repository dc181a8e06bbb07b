package cn.com.lorviria.imovie;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;

import filmsite.FilmSiteServer;

/**
 * Starts the film-site stand-in once per JVM and points the app at it: HTTP through the JVM proxy settings,
 * the photo-upload sockets through {@code imovie.upload.host}.
 */
public final class FilmSite {

	private static FilmSiteServer server;

	private FilmSite() {
	}

	public static synchronized FilmSiteServer start() {
		if (server == null) {
			try {
				server = FilmSiteServer.start(0);
			} catch (IOException e) {
				throw new AssertionError("film site stand-in did not start", e);
			}
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.httpPort()));
			System.setProperty("imovie.upload.host", server.uploadHost());
		}
		return server;
	}

	/** Runs the paused main looper until {@code done} holds (a reply has arrived and been handled), or fails after ~10 s. */
	public static void await(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("no answer from the film site within 10 s");
			}
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
