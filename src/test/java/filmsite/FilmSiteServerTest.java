package filmsite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The stand-in's own rules, spoken to the way the app does: signed GETs with absolute URIs through a proxy. */
public class FilmSiteServerTest {

	private static FilmSiteServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = FilmSiteServer.start(0);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Test
	public void loginChecksThePassword() throws Exception {
		JSONObject wrong = get("apppublic_login", "clientID", "7002", "mobile", "13800138000", "password", FilmSiteServer.md5("654321"));
		assertEquals("密码错误", wrong.getString("message"));
		JSONObject right = get("apppublic_login", "clientID", "7002", "mobile", "13800138000", "password", FilmSiteServer.md5("123456"));
		assertEquals("success", right.getString("message"));
		assertEquals(1, right.getJSONObject("data").getInt("id"));
	}

	@Test
	public void aBadSignIsRefused() throws Exception {
		String url = "http://www.filmhub.example/app/apppublic_helpList.action?sign=" + FilmSiteServer.md5("YOUR_APP_KEYtype1")
				+ "&type=2";
		assertEquals("403", fetch(url).getString("code"));
	}

	@Test
	public void filmCommentsAreStoredAndListedNewestFirstByEight() throws Exception {
		for (int k = 1; k <= 9; k++) {
			JSONObject reply = get("appfilm_addFilmComment", "filmId", "102", "comment", "第" + k + "条", "point", "4.5",
					"memberId", "1", "petName", "影迷小李");
			assertEquals("success", reply.getString("message"));
		}
		JSONObject first = get("appfilm_filmCommentList", "clientID", "7002", "filmId", "102", "pageNumber", "1").getJSONObject("data");
		JSONArray comments = first.getJSONArray("comment");
		assertEquals(8, comments.length());
		assertEquals("第9条", comments.getJSONObject(0).getString("comment"));
		assertEquals(2, first.getInt("lastPageNumber"));
		JSONObject second = get("appfilm_filmCommentList", "clientID", "7002", "filmId", "102", "pageNumber", "2").getJSONObject("data");
		assertEquals(2, second.getJSONArray("comment").length());
	}

	@Test
	public void anUploadedPhotoIsStoredAndServed() throws Exception {
		byte[] photo = "not really a jpeg".getBytes(StandardCharsets.UTF_8);
		List<String> signed = new ArrayList<String>(List.of("Content-Length" + photo.length, "filenamea.jpg", "memberId1", "type2"));
		Collections.sort(signed);
		String sign = FilmSiteServer.md5("YOUR_APP_KEY" + String.join("", signed));
		String url;
		try (Socket socket = new Socket(server.uploadHost(), 9777)) {
			OutputStream out = socket.getOutputStream();
			out.write(("Content-Length=" + photo.length + ";filename=a.jpg;sourceid=;type=2;memberId=1;sign=" + sign + "; \r\n").getBytes());
			String[] items = new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine().split(";");
			assertEquals("responseCode=200", items[0]);
			assertEquals("position=0", items[3]);
			url = URLDecoder.decode(items[4].substring(items[4].indexOf('=') + 1), "utf-8");
			out.write(photo);
		}
		byte[] served = read(open(url).getInputStream());
		for (int tries = 0; tries < 50 && served[0] == (byte) 0x89; tries++) { // stored once the client has closed
			Thread.sleep(20);
			served = read(open(url).getInputStream());
		}
		assertArrayEquals(photo, served);
	}

	private static JSONObject get(String action, String... keyValues) throws Exception {
		List<String> pairs = new ArrayList<String>();
		StringBuilder query = new StringBuilder();
		for (int k = 0; k < keyValues.length; k += 2) {
			pairs.add(keyValues[k] + keyValues[k + 1]);
			query.append('&').append(keyValues[k]).append('=').append(URLEncoder.encode(keyValues[k + 1], "UTF-8"));
		}
		Collections.sort(pairs);
		String sign = FilmSiteServer.md5("YOUR_APP_KEY" + String.join("", pairs));
		return fetch("http://www.filmsite.example/app/" + action + ".action?sign=" + sign + query);
	}

	private static JSONObject fetch(String url) throws Exception {
		return new JSONObject(new String(read(open(url).getInputStream()), StandardCharsets.UTF_8));
	}

	private static HttpURLConnection open(String url) throws Exception {
		Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.httpPort()));
		return (HttpURLConnection) new URL(url).openConnection(proxy);
	}

	private static byte[] read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		in.close();
		return out.toByteArray();
	}
}
