/*
 * Test helper around one FilmSiteServer shared by the whole JVM. start is synchronized and lazy,
 * so repeated calls return the same server and set the system properties only once. await pumps
 * the Robolectric main looper between polls so that posted replies get delivered. awaitUnreachable
 * swaps in a closed proxy port around a load.
 */
package cn.com.lorviria.imovie;

import android.os.Looper;

import java.io.IOException;
import java.net.ServerSocket;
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
				// Port 0 lets the server pick a free port; the properties set below carry the
				// chosen port to the app.
				server = FilmSiteServer.start(0);
			} catch (IOException e) {
				// Throwing AssertionError fails the calling test without forcing callers to handle
				// a checked exception.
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

	/**
	 * Runs {@code load} with the film site out of reach (the proxy names a closed port) until {@code done} holds,
	 * then points the app back at the site it used.
	 */
	public static void awaitUnreachable(Runnable load, BooleanSupplier done) throws IOException {
		String port = System.getProperty("http.proxyPort");
		try (ServerSocket free = new ServerSocket(0)) { // nothing answers on its port once closed
			System.setProperty("http.proxyPort", String.valueOf(free.getLocalPort()));
		}
		try {
			load.run();
			await(done);
		} finally {
			// The saved port is restored even if await fails, so later tests are not left offline.
			// This needs start to have run first, because System.setProperty throws on a null
			// value.
			System.setProperty("http.proxyPort", port);
		}
	}
}
