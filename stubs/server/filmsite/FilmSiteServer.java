/*
 * Imitates the film site's HTTP API and its photo-upload socket with an in-memory JSON database.
 * start() loads the seed file, empties the per-run tables, replaces each member's password with
 * its uppercase MD5, binds HTTP on loopback, and starts a daemon thread that accepts uploads.
 * handle() sends each /app/<name>.action GET through signed() and then answer(), both under this
 * object's monitor, so every read and change of db happens one at a time. Results always go back
 * as HTTP 200 with a code/message/data JSON body; only a JSONException gives a 500. Each upload
 * connection gets its own thread. receive() checks a signed header line, replies with the file's
 * URL, then stores the bytes in the concurrent files map. handle() later serves those bytes from
 * that map by path.
 */
package filmsite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the film site's server, which can't be had here. It answers every {@code /app/<name>.action}
 * GET the app sends, whatever host the request names (the app reaches it through the JVM proxy settings
 * {@code http.proxyHost}/{@code http.proxyPort}, so request lines carry absolute URIs), with the JSON the app's
 * parsers read. State is in memory, seeded from {@code stubs/server/filmsite/seed.json} (system property
 * {@code filmsite.seed} names another file). Any other GET path answers an uploaded file, the update package
 * ({@code *.apk}) or a small placeholder PNG. The photo-upload protocol of {@code ui/FileUploadThread},
 * {@code ui/ImageUploadThread}, {@code ui/CinemaDetailImageUploadThread} and
 * {@code ui/CinemaInfoImageUploadThread} is served on TCP port 9777 of a loopback address ({@link #uploadHost()}).
 */
public final class FilmSiteServer {

	static final String APP_KEY = "YOUR_APP_KEY";
	static final int UPLOAD_PORT = 9777;
	static final int PAGE_SIZE = 8;
	static final String IMAGE_HOST = "http://img.filmsite.example";

	private final HttpServer http;
	private final ServerSocket upload;
	private final JSONObject db;
	private final byte[] placeholder;
	private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
	private final Random random = new Random();
	private int nextId = 10000;

	private FilmSiteServer(HttpServer http, ServerSocket upload, JSONObject db, byte[] placeholder) {
		this.http = http;
		this.upload = upload;
		this.db = db;
		this.placeholder = placeholder;
	}

	/** Starts the server on {@code httpPort} (0 = a free port) and the upload listener on port 9777. */
	public static FilmSiteServer start(int httpPort) throws IOException {
		Path seed = Paths.get(System.getProperty("filmsite.seed", "stubs/server/filmsite/seed.json"));
		JSONObject db;
		try {
			db = new JSONObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
			for (String key : new String[] {"filmAttentions", "cinemaAttentions", "exchanges", "bids", "etickets", "feeds"}) {
				db.put(key, new JSONArray());
			}
			db.put("codes", new JSONObject());
			for (JSONObject m : list(db.getJSONArray("members"))) {
				m.put("password", md5(m.getString("password")));
			}
		} catch (JSONException e) {
			throw new IOException("bad seed file " + seed, e);
		}
		byte[] png = Files.readAllBytes(seed.resolveSibling("placeholder.png"));
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
		ServerSocket upload = openUploadSocket();
		final FilmSiteServer server = new FilmSiteServer(http, upload, db, png);
		http.createContext("/", exchange -> server.handle(exchange));
		http.start();
		Thread acceptor = new Thread(server::acceptUploads, "filmsite-upload");
		acceptor.setDaemon(true);
		acceptor.start();
		return server;
	}

	/** Port 9777 on 127.0.0.1, or on the next loopback address when another run holds it. */
	private static ServerSocket openUploadSocket() throws IOException {
		IOException busy = null;
		for (int i = 1; i < 20; i++) {
			ServerSocket socket = new ServerSocket();
			try {
				socket.bind(new InetSocketAddress("127.0.0." + i, UPLOAD_PORT));
				return socket;
			} catch (IOException e) {
				socket.close();
				busy = e;
			}
		}
		throw busy;
	}

	public int httpPort() {
		return http.getAddress().getPort();
	}

	/** The loopback address the upload listener took (127.0.0.1 unless another run holds port 9777 there). */
	public String uploadHost() {
		return upload.getInetAddress().getHostAddress();
	}

	public void stop() {
		http.stop(0);
		try {
			upload.close();
		} catch (IOException e) {
			// already closed
		}
	}

	public static void main(String[] args) throws IOException {
		FilmSiteServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("filmsite: http port " + server.httpPort() + ", upload " + server.uploadHost() + ":" + UPLOAD_PORT);
		System.out.println("filmsite: start the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.httpPort()
				+ " -Dimovie.upload.host=" + server.uploadHost());
	}

	// ---------------------------------------------------------------- HTTP

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getRawPath();
			byte[] body;
			String type;
			if (path.startsWith("/app/") && path.endsWith(".action")) {
				Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
				String name = path.substring(5, path.length() - 7);
				JSONObject reply;
				synchronized (this) {
					reply = signed(params) ? answer(name, params) : fail("403", "签名错误");
				}
				if (reply == null) {
					reply = fail("404", "没有这个接口: " + name);
				}
				body = reply.toString().getBytes(StandardCharsets.UTF_8);
				type = "application/json;charset=UTF-8";
			} else if (files.containsKey(path)) {
				body = files.get(path);
				type = "image/jpeg";
			} else if (path.endsWith(".apk")) {
				body = ("imovie update package, version " + db.getJSONObject("version").getString("version"))
						.getBytes(StandardCharsets.UTF_8);
				type = "application/vnd.android.package-archive";
			} else {
				body = placeholder;
				type = "image/png";
			}
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.getResponseHeaders().set("Cache-Control", "no-cache");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
		} catch (JSONException e) {
			e.printStackTrace();
			exchange.sendResponseHeaders(500, -1);
		} finally {
			exchange.close();
		}
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> params = new LinkedHashMap<String, String>();
		if (raw == null) {
			return params;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return params;
	}

	/** AppContext.sign: uppercase MD5 of the app key and the sorted key+value strings of every other param. */
	private static boolean signed(Map<String, String> params) {
		List<String> pairs = new ArrayList<String>();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (!e.getKey().equals("sign")) {
				pairs.add(e.getKey() + e.getValue());
			}
		}
		Collections.sort(pairs);
		return md5(APP_KEY + String.join("", pairs)).equals(params.get("sign"));
	}

	static String md5(String s) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02X", b));
			}
			return hex.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	// ---------------------------------------------------------------- the actions

	private JSONObject answer(String name, Map<String, String> p) throws JSONException {
		switch (name) {
		// ---- public: members, help, feedback, version, coupons, orders
		case "apppublic_login": {
			JSONObject m = find("members", "mobile", p.get("mobile"));
			if (m == null) {
				return fail("404", "用户不存在");
			}
			if (!m.getString("password").equals(p.get("password"))) {
				return fail("401", "密码错误");
			}
			m.put("lastLogin", now()).put("lastIp", "127.0.0.1").put("openid", s(p, "openid"));
			return ok(user(m));
		}
		case "apppublic_sendCode": {
			String mobile = s(p, "mobile");
			if (!mobile.matches("1\\d{10}")) {
				return fail("400", "手机号码格式错误");
			}
			boolean known = find("members", "mobile", mobile) != null;
			if (i(p, "type") == 4 && !known) {
				return fail("404", "该手机号未注册");
			}
			if (i(p, "type") != 4 && known) {
				return fail("409", "该手机号已注册");
			}
			String code = String.format("%06d", random.nextInt(1000000));
			db.getJSONObject("codes").put(mobile, code);
			return ok(new JSONObject().put("verifyCode", code).put("mobile", mobile));
		}
		case "apppublic_register": {
			if (i(p, "type") == 2) { // bind a phone to the logged-in member
				JSONObject m = find("members", "id", i(p, "memberId"));
				if (m == null) {
					return fail("404", "用户不存在");
				}
				if (!m.getString("password").equals(p.get("password"))) {
					return fail("401", "密码错误");
				}
				String mobile = p.get("mobile");
				if (mobile != null) {
					JSONObject other = find("members", "mobile", mobile);
					if (other != null && other != m) {
						return fail("409", "该手机号已被绑定");
					}
					m.put("mobile", mobile);
				}
				return ok(user(m));
			}
			String mobile = s(p, "mobile");
			if (!mobile.matches("1\\d{10}") || s(p, "password").isEmpty()) {
				return fail("400", "手机号码或密码错误");
			}
			if (find("members", "mobile", mobile) != null) {
				return fail("409", "该手机号已注册");
			}
			JSONObject m = new JSONObject().put("id", nextId++).put("mobile", mobile).put("password", p.get("password"))
					.put("openid", s(p, "openid")).put("petName", JSONObject.NULL).put("sex", JSONObject.NULL)
					.put("image", JSONObject.NULL).put("email", JSONObject.NULL).put("cardNumber", JSONObject.NULL)
					.put("memo", JSONObject.NULL).put("point", 0.0).put("addTime", now()).put("lastIp", "127.0.0.1")
					.put("lastLogin", now());
			db.getJSONArray("members").put(m);
			return ok(user(m));
		}
		case "apppublic_getPassword": {
			JSONObject m = find("members", "mobile", p.get("mobile"));
			if (m == null) {
				return fail("404", "该手机号未注册");
			}
			m.put("password", s(p, "password")).put("lastLogin", now());
			return ok(user(m));
		}
		case "apppublic_editMember": {
			JSONObject m = find("members", "id", i(p, "memberId"));
			if (m == null) {
				return fail("404", "用户不存在");
			}
			for (String key : new String[] {"petName", "sex", "image"}) {
				if (p.containsKey(key)) {
					m.put(key, p.get(key));
				}
			}
			return ok(user(m));
		}
		case "apppublic_editPassword": {
			JSONObject m = find("members", "id", i(p, "memberId"));
			if (m == null) {
				return fail("404", "用户不存在");
			}
			if (!m.getString("password").equals(p.get("oldPassword"))) {
				return fail("401", "原密码错误");
			}
			m.put("password", s(p, "password"));
			return ok(null);
		}
		case "apppublic_feed": {
			if (s(p, "content").trim().isEmpty()) {
				return fail("400", "内容不能为空");
			}
			db.getJSONArray("feeds").put(new JSONObject().put("memberId", i(p, "memberId")).put("content", p.get("content"))
					.put("addTime", now()));
			return ok(null);
		}
		case "apppublic_helpList":
			return ok(new JSONObject().put("help", new JSONArray(filter("helps", h -> h.optInt("type") == i(p, "type")))));
		case "apppublic_version":
			return ok(db.getJSONObject("version"));
		case "apppublic_getCoupon": {
			JSONObject c = find("coupons", "password", p.get("password"));
			if (c == null) {
				return fail("404", "优惠码不存在");
			}
			return ok(new JSONObject().put("price", c.getDouble("price")).put("status", c.getString("status")));
		}
		case "apppublic_addOrder":
			return addOrder(p);
		case "apppublic_weixinPay": {
			JSONObject o = find("orders", "orderId", i(p, "orderId"));
			if (o == null) {
				return fail("404", "订单不存在");
			}
			if (o.getString("payStatus").equals("已付款")) {
				return fail("409", "订单已支付");
			}
			String prepayId = "wx" + o.getInt("orderId") + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
			String nonce = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
			String time = String.valueOf(System.currentTimeMillis() / 1000);
			return ok(new JSONObject().put("prepayId", prepayId).put("nonceStr", nonce).put("timeStamp", time)
					.put("sign", md5("nonceStr=" + nonce + "&prepayId=" + prepayId + "&timeStamp=" + time)));
		}

		// ---- films
		case "appfilm_filmList": {
			JSONArray out = new JSONArray();
			for (JSONObject f : list(db.getJSONArray("films"))) {
				if (f.getInt("flag") != i(p, "flag")) {
					continue;
				}
				int cinemas = 0;
				int times = 0;
				for (JSONObject c : filter("cinemas", c -> c.getString("city").equals(p.get("city")))) {
					for (JSONObject st : list(c.getJSONArray("showtimes"))) {
						if (st.getInt("filmId") == f.getInt("id")) {
							cinemas++;
							times += st.getJSONArray("times").length();
						}
					}
				}
				out.put(pick(f, "id", "name", "images", "imagesUrl", "rating", "showDate", "genres", "time", "starring",
						"area", "gut", "director", "trailer").put("cinemas", cinemas).put("showTimes", times));
			}
			return ok(new JSONObject().put("film", out));
		}
		case "appfilm_filmPhotoList": {
			JSONObject f = find("films", "id", i(p, "filmId"));
			JSONArray photos = new JSONArray();
			for (JSONObject ph : f == null ? new ArrayList<JSONObject>() : list(f.getJSONArray("photos"))) {
				photos.put(pick(ph, "photoId", "imagesUrl", "bigImages", "width", "height", "size").put("type", "2"));
			}
			return ok(new JSONObject().put("photo", photos));
		}
		case "appfilm_filmCommentList": {
			List<JSONObject> top = filter("filmComments", c -> c.getInt("filmId") == i(p, "filmId") && c.isNull("parentId"));
			List<JSONObject> page = page(newestFirst(top), i(p, "pageNumber"));
			JSONArray out = new JSONArray();
			for (JSONObject c : page) {
				List<JSONObject> replies = filter("filmComments", r -> r.optInt("parentId") == c.getInt("id"));
				JSONArray replyJson = new JSONArray();
				for (JSONObject r : replies) {
					replyJson.put(filmComment(r));
				}
				out.put(filmComment(c).put("reply", replies.size()).put("replyComment", replyJson));
			}
			return ok(paged(top.size(), i(p, "pageNumber")).put("comment", out));
		}
		case "appfilm_addFilmComment":
		case "appfilm_addChildFilmComment": {
			JSONObject c = new JSONObject();
			if (name.equals("appfilm_addFilmComment")) {
				if (find("films", "id", i(p, "filmId")) == null) {
					return fail("404", "影片不存在");
				}
				c.put("filmId", i(p, "filmId"));
			} else {
				JSONObject parent = find("filmComments", "id", i(p, "id"));
				if (parent == null || !parent.isNull("parentId")) {
					return fail("404", "评论不存在");
				}
				c.put("filmId", parent.getInt("filmId")).put("parentId", parent.getInt("id"));
			}
			if (s(p, "comment").trim().isEmpty()) {
				return fail("400", "评论内容不能为空");
			}
			JSONObject m = find("members", "id", i(p, "memberId"));
			String petName = p.containsKey("petName") ? p.get("petName") : m != null ? petName(m) : "匿名用户";
			c.put("id", nextId++).put("memberId", m == null ? JSONObject.NULL : m.get("id")).put("petName", petName)
					.put("avatar", m == null ? JSONObject.NULL : m.get("image")).put("point", d(p, "point"))
					.put("comment", p.get("comment")).put("addTime", now()).put("supporters", new JSONArray());
			db.getJSONArray("filmComments").put(c);
			return ok(null);
		}
		case "appfilm_support":
		case "appfilm_cancelSupport": {
			JSONObject c = find("filmComments", "id", i(p, "id"));
			if (c == null) {
				return fail("404", "评论不存在");
			}
			JSONArray supporters = c.getJSONArray("supporters");
			int at = indexOf(supporters, s(p, "openid"));
			if (name.equals("appfilm_support") && at < 0) {
				supporters.put(s(p, "openid"));
			} else if (name.equals("appfilm_cancelSupport") && at >= 0) {
				supporters.remove(at);
			}
			return ok(null);
		}
		case "appfilm_addFilmAttention":
		case "appfilm_cancelFilmAttention":
			return follow("filmAttentions", "filmId", find("films", "id", i(p, "filmId")) != null, name.startsWith("appfilm_add"), p);
		case "appfilm_filmAttentionList": {
			List<JSONObject> mine = newestFirst(filter("filmAttentions", a -> a.getInt("memberId") == i(p, "memberId")));
			JSONArray out = new JSONArray();
			for (JSONObject a : page(mine, i(p, "pageNumber"))) {
				JSONObject f = find("films", "id", a.getInt("filmId"));
				out.put(pick(f, "area", "director", "genres", "gut", "images", "imagesUrl", "rating", "showDate", "starring",
						"trailer", "time").put("filmName", f.get("name"))
						.put("id", a.get("id")).put("filmId", a.get("filmId")).put("openid", a.get("openid"))
						.put("sort", a.get("sort")).put("addTime", a.get("addTime")));
			}
			return ok(paged(mine.size(), i(p, "pageNumber")).put("attention", out));
		}
		case "appfilm_activityList": {
			JSONArray out = new JSONArray();
			for (JSONObject a : filter("activities", a -> a.getInt("type") == i(p, "type") && a.getString("city").equals(p.get("city")))) {
				out.put(activity(a));
			}
			return ok(new JSONObject().put("activityList", out));
		}
		case "appfilm_getActivity": {
			JSONObject a = find("activities", "id", i(p, "id"));
			if (a == null) {
				return fail("404", "活动不存在");
			}
			List<JSONObject> bids = filter("bids", b -> b.getInt("activityId") == a.getInt("id"));
			int mine = 0;
			for (JSONObject b : bids) {
				mine += b.getInt("memberId") == i(p, "memberId") ? 1 : 0;
			}
			return ok(new JSONObject().put("activity", new JSONObject().put("highestPriceCount", mine)
					.put("bidCount", bids.size()).put("isPaidDeposit", depositPaid(a, i(p, "memberId")) ? 1 : 0)
					.put("currentBid", highestBid(a))));
		}

		// ---- cinemas
		case "appcinema_cinemaList": {
			Map<String, JSONArray> byArea = new LinkedHashMap<String, JSONArray>();
			for (JSONObject c : filter("cinemas", c -> c.getString("city").equals(p.get("city"))
					&& (s(p, "area").equals("0") || c.getString("area").equals(p.get("area"))))) {
				byArea.computeIfAbsent(c.getString("area"), k -> new JSONArray()).put(pick(c, "cinemaId", "cinemaName",
						"coordinates", "isTicket", "address", "area", "imagesUrl", "tel", "route", "introduce", "price", "point",
						"bulletins"));
			}
			JSONArray areas = new JSONArray();
			for (Map.Entry<String, JSONArray> e : byArea.entrySet()) {
				areas.put(new JSONObject().put("name", e.getKey()).put("cinema", e.getValue()));
			}
			return ok(new JSONObject().put("area", areas));
		}
		case "appcinema_getCinema": {
			JSONObject c = find("cinemas", "cinemaId", i(p, "cinemaId"));
			if (c == null) {
				return fail("404", "影院不存在");
			}
			JSONArray tickets = new JSONArray();
			for (JSONObject t : list(c.getJSONArray("tickets"))) {
				tickets.put(pick(t, "endTime", "kind", "memo", "point", "price", "ticketId", "type"));
			}
			JSONArray films = new JSONArray();
			for (JSONObject st : list(c.getJSONArray("showtimes"))) {
				JSONObject f = find("films", "id", st.getInt("filmId"));
				int comments = filter("filmComments", x -> x.getInt("filmId") == f.getInt("id") && x.isNull("parentId")).size();
				films.put(pick(f, "id", "name", "gut", "images", "rating", "language", "time").put("comments", comments)
						.put("times", String.valueOf(st.getJSONArray("times").length())).put("showtime", st.getJSONArray("times")));
			}
			String showDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()
					+ i(p, "showTimeString") * 86400000L));
			return ok(pick(c, "address", "area", "cinemaName", "coordinates", "imagesUrl", "instructions", "isTicket", "price",
					"route", "tel").put("ticket", tickets)
					.put("bulletin", new JSONObject().put("showDate", showDate).put("film", films)));
		}
		case "appcinema_cinemaCommentList": {
			List<JSONObject> all = newestFirst(filter("cinemaComments", c -> c.getInt("cinemaId") == i(p, "cinemaId")));
			JSONArray out = new JSONArray();
			for (JSONObject c : page(all, i(p, "pageNumber"))) {
				out.put(pick(c, "addTime", "comment", "id", "petName", "effectPoint", "servicePoint", "avatar", "photos"));
			}
			return ok(paged(all.size(), i(p, "pageNumber")).put("cinemaCommentArray", out));
		}
		case "appcinema_addCinemaComment": {
			JSONObject m = find("members", "id", i(p, "memberId"));
			if (m == null) {
				return fail("404", "用户不存在");
			}
			if (find("cinemas", "cinemaId", i(p, "cinemaId")) == null) {
				return fail("404", "影院不存在");
			}
			if (s(p, "comment").trim().isEmpty()) {
				return fail("400", "评论内容不能为空");
			}
			db.getJSONArray("cinemaComments").put(new JSONObject().put("id", nextId++).put("cinemaId", i(p, "cinemaId"))
					.put("memberId", m.get("id")).put("petName", petName(m)).put("avatar", m.isNull("image") ? "" : m.get("image"))
					.put("effectPoint", 0).put("servicePoint", 0).put("comment", p.get("comment"))
					.put("photos", s(p, "photos")).put("addTime", now()));
			return ok(null);
		}
		case "appcinema_addCinemaAttention":
		case "appcinema_cancelCinemaAttention":
			return follow("cinemaAttentions", "cinemaId", find("cinemas", "cinemaId", i(p, "cinemaId")) != null,
					name.startsWith("appcinema_add"), p);
		case "appcinema_cinemaAttentionList": {
			List<JSONObject> mine = newestFirst(filter("cinemaAttentions", a -> a.getInt("memberId") == i(p, "memberId")));
			JSONArray out = new JSONArray();
			for (JSONObject a : page(mine, i(p, "pageNumber"))) {
				JSONObject c = find("cinemas", "cinemaId", a.getInt("cinemaId"));
				out.put(pick(c, "cinemaId", "cinemaName", "imagesUrl", "tel", "address", "instructions", "introduce", "route")
						.put("id", a.get("id")).put("openid", a.get("openid")).put("sort", a.get("sort"))
						.put("addTime", a.get("addTime")));
			}
			return ok(paged(mine.size(), i(p, "pageNumber")).put("attention", out));
		}

		// ---- member: points, gifts, orders, auctions
		case "appmember_queryPoint": {
			JSONObject m = find("members", "id", i(p, "memberId"));
			if (m == null) {
				return fail("404", "用户不存在");
			}
			JSONObject u = user(m);
			return ok(pick(u, "point", "cinemaNum", "filmNum", "buyingNum", "auctionNum", "exchangeNum")
					.put("orderNum", orders(m.getInt("id"), 1).size()));
		}
		case "appmember_giftList": {
			List<JSONObject> gifts = list(db.getJSONArray("gifts"));
			return ok(paged(gifts.size(), i(p, "pageNumber")).put("gift", new JSONArray(page(gifts, i(p, "pageNumber")))));
		}
		case "appmember_exchange": {
			JSONObject m = find("members", "id", i(p, "memberId"));
			JSONObject g = find("gifts", "id", i(p, "giftId"));
			if (m == null) {
				return fail("404", "用户不存在");
			}
			if (g == null) {
				return fail("404", "礼品不存在");
			}
			if (m.getDouble("point") < g.getInt("point")) {
				return fail("402", "积分不足");
			}
			JSONObject x = new JSONObject().put("id", nextId++).put("memberId", m.get("id")).put("giftId", g.get("id"))
					.put("addTime", now());
			for (String key : new String[] {"consignee", "mobile", "province", "city", "area", "address", "openid"}) {
				x.put(key, s(p, key));
			}
			db.getJSONArray("exchanges").put(x);
			addPoints(m, 7, "积分兑换", "兑换礼品<font color=\"#ff6600\">" + g.getString("name") + "</font>", -g.getInt("point"));
			return ok(null);
		}
		case "appmember_pointDetailList": {
			List<JSONObject> mine = newestFirst(filter("points", x -> x.getInt("memberId") == i(p, "memberId")
					&& (!p.containsKey("type") || x.getInt("type") == i(p, "type"))));
			JSONArray out = new JSONArray();
			for (JSONObject x : page(mine, i(p, "pageNumber"))) {
				out.put(record(x.getInt("id"), x.getString("title"), x.getString("description"), x.getInt("points"), "",
						0, 0, x.getString("addTime")));
			}
			return ok(paged(mine.size(), i(p, "pageNumber")).put("list", out));
		}
		case "appmember_orderList": {
			List<JSONObject> mine = newestFirst(filter("orders", o -> o.getInt("memberId") == i(p, "memberId")
					&& o.getInt("category") == i(p, "category")
					&& (!p.containsKey("status") || o.getString("payStatus").equals(i(p, "status") == 0 ? "未付款" : "已付款"))));
			JSONArray out = new JSONArray();
			JSONArray records = new JSONArray();
			for (JSONObject o : page(mine, i(p, "pageNumber"))) {
				out.put(order(o));
				records.put(record(o.getInt("orderId"), kind(o), o.getString("payStatus"), o.optInt("integral"),
						String.valueOf(o.getInt("orderId")), o.getDouble("amount"), o.optInt("extendCategory"), o.getString("addTime")));
			}
			return ok(paged(mine.size(), i(p, "pageNumber")).put("orderList", out).put("list", records));
		}
		case "appmember_eticketList": {
			JSONObject o = find("orders", "orderId", i(p, "orderId"));
			if (o == null || o.getInt("memberId") != i(p, "memberId")) {
				return fail("404", "订单不存在");
			}
			List<JSONObject> tickets = filter("etickets", t -> t.getInt("orderId") == o.getInt("orderId"));
			return ok(paged(tickets.size(), 1).put("eticket", new JSONArray(tickets)));
		}
		case "appmember_addAuctionBid": {
			JSONObject a = find("activities", "id", i(p, "activityId"));
			JSONObject m = find("members", "id", i(p, "memberId"));
			if (a == null || a.getInt("type") != 5) {
				return fail("404", "竞拍不存在");
			}
			if (m == null) {
				return fail("404", "用户不存在");
			}
			if (ended(a)) {
				return fail("410", "竞拍已结束");
			}
			if (!depositPaid(a, m.getInt("id"))) {
				return fail("402", "请先缴纳保证金");
			}
			boolean any = !filter("bids", b -> b.getInt("activityId") == a.getInt("id")).isEmpty();
			double price = d(p, "price");
			if (any ? price <= highestBid(a) : price < highestBid(a)) {
				return fail("409", "出价须高于当前最高价");
			}
			int id = nextId++;
			db.getJSONArray("bids").put(new JSONObject().put("id", id).put("orderNo", String.valueOf(100000 + id))
					.put("activityId", a.get("id")).put("memberId", m.get("id")).put("price", price).put("addTime", now()));
			return ok(new JSONObject().put("auctionBid", new JSONObject().put("status", 1)));
		}
		case "appmember_auctionBidList": {
			List<JSONObject> bids = newestFirst(filter("bids", b -> b.getInt("activityId") == i(p, "activityId")));
			JSONArray out = new JSONArray();
			for (JSONObject b : page(bids, i(p, "pageNumber"))) {
				out.put(record(b.getInt("id"), "出价", "", 0, b.getString("orderNo"), b.getDouble("price"), 0,
						b.getString("addTime")));
			}
			return ok(paged(bids.size(), i(p, "pageNumber")).put("list", out));
		}
		case "appmember_binding": {
			JSONObject m = find("members", "id", i(p, "memberId"));
			if (m == null) {
				return fail("404", "用户不存在");
			}
			if (s(p, "cardNumber").trim().isEmpty()) {
				return fail("400", "会员卡号不能为空");
			}
			JSONObject other = find("members", "cardNumber", p.get("cardNumber"));
			if (other != null && other != m) {
				return fail("409", "该会员卡已被绑定");
			}
			m.put("cardNumber", p.get("cardNumber"));
			return ok(null);
		}
		default:
			return null;
		}
	}

	/** Tickets (category 1), grabbed activity tickets (2) and auction deposits / final payments (3). */
	private JSONObject addOrder(Map<String, String> p) throws JSONException {
		JSONObject m = find("members", "id", i(p, "memberId"));
		if (m == null) {
			return fail("404", "用户不存在");
		}
		int category = i(p, "category");
		String[] ids = s(p, "ticketIdArray").split(",");
		String[] totals = s(p, "totalArray").split(",");
		List<JSONObject[]> lines = new ArrayList<JSONObject[]>(); // {cinema, ticket}
		List<Integer> counts = new ArrayList<Integer>();
		JSONObject activity = null;
		double amount = 0;
		for (int k = 0; k < ids.length; k++) {
			int ticketId = parseInt(ids[k]);
			int count = k < totals.length && parseInt(totals[k]) > 0 ? parseInt(totals[k]) : 1;
			JSONObject[] line = ticket(ticketId);
			if (line == null) {
				return fail("404", "票券不存在");
			}
			double price = line[1].getDouble("price");
			if (category == 2) {
				activity = null;
				for (JSONObject a : filter("activities", a -> a.getInt("type") == 2 && a.getInt("ticketId") == ticketId)) {
					activity = a;
				}
				if (activity == null || ended(activity)) {
					return fail("410", "抢票活动已结束");
				}
				if (count > activity.getInt("limit")) {
					return fail("400", "每人限抢" + activity.getInt("limit") + "张");
				}
				if (activity.getInt("stock") < count) {
					return fail("410", "票已抢光");
				}
				price = activity.getDouble("price");
			}
			lines.add(line);
			counts.add(count);
			amount += price * count;
		}
		if (category == 3) {
			activity = find("activities", "id", i(p, "activityId"));
			if (activity == null) {
				return fail("404", "竞拍不存在");
			}
			amount = d(p, "amount");
		}
		double couponSum = 0;
		List<JSONObject> coupons = new ArrayList<JSONObject>();
		for (String code : s(p, "couponArray").split(",")) {
			if (code.isEmpty()) {
				continue;
			}
			JSONObject c = find("coupons", "password", code);
			if (c == null) {
				return fail("404", "优惠码不存在");
			}
			if (!c.getString("status").equals("1")) {
				return fail("409", c.getString("status").equals("0") ? "优惠券已使用" : "优惠券已经过期");
			}
			coupons.add(c);
			couponSum += c.getDouble("price");
		}
		int points = i(p, "point");
		if (points > m.getDouble("point")) {
			return fail("402", "积分不足");
		}
		amount = Math.max(0, amount - couponSum - points / 100.0);
		for (JSONObject c : coupons) {
			c.put("status", "0");
		}
		if (points > 0) {
			addPoints(m, 3, "积分抵扣", "购票使用<font color=\"#ff6600\">" + points + "</font>积分", -points);
		}
		int orderId = nextId++;
		String payStatus = amount <= 0 ? "已付款" : "未付款";
		JSONObject o = new JSONObject().put("orderId", orderId).put("memberId", m.get("id")).put("category", category)
				.put("extendCategory", i(p, "extendCategory")).put("ticketId", lines.get(0)[1].get("ticketId"))
				.put("activityId", activity == null ? JSONObject.NULL : activity.get("id")).put("total", counts.get(0))
				.put("amount", amount).put("coupon", couponSum).put("integral", points).put("mobile", s(p, "mobile"))
				.put("openid", s(p, "openid")).put("payStatus", payStatus).put("addTime", now());
		db.getJSONArray("orders").put(o);
		if (category == 2) {
			activity.put("stock", activity.getInt("stock") - counts.get(0));
		}
		JSONArray tickets = new JSONArray();
		for (int k = 0; k < lines.size(); k++) {
			JSONObject[] line = lines.get(k);
			JSONObject t = new JSONObject().put("eticketId", nextId++).put("orderId", orderId).put("memberId", m.get("id"))
					.put("addTime", now()).put("cinemaId", line[0].get("cinemaId")).put("cinemaName", line[0].get("cinemaName"))
					.put("city", line[0].get("city")).put("address", line[0].get("address"))
					.put("imagesUrl", line[0].get("imagesUrl")).put("endTime", line[1].get("endTime"))
					.put("kind", line[1].get("kind")).put("memo", line[1].get("memo")).put("mobile", s(p, "mobile"))
					.put("password", String.format("%010d", (long) (random.nextDouble() * 1e10)))
					.put("price", String.valueOf(line[1].getDouble("price"))).put("total", counts.get(k))
					.put("status", payStatus.equals("已付款") ? "未使用" : "待付款").put("type", kind(o)).put("wxstatus", "0");
			db.getJSONArray("etickets").put(t);
			tickets.put(t);
		}
		return ok(new JSONObject().put("orderId", String.valueOf(orderId))
				.put("token", md5(orderId + ":" + random.nextLong())).put("status", payStatus).put("sendStatus", "0")
				.put("getStatus", "0").put("eticket", tickets));
	}

	// ---------------------------------------------------------------- JSON shapes

	private JSONObject user(JSONObject m) throws JSONException {
		int id = m.getInt("id");
		return pick(m, "id", "addTime", "lastIp", "lastLogin", "mobile", "point", "cardNumber", "email", "image", "memo",
				"petName", "sex")
				.put("cinemaNum", filter("cinemaAttentions", a -> a.getInt("memberId") == id).size())
				.put("filmNum", filter("filmAttentions", a -> a.getInt("memberId") == id).size())
				.put("eticketNum", filter("etickets", t -> t.getInt("memberId") == id).size())
				.put("buyingNum", orders(id, 2).size()).put("auctionNum", orders(id, 3).size())
				.put("exchangeNum", filter("exchanges", x -> x.getInt("memberId") == id).size());
	}

	private JSONObject filmComment(JSONObject c) throws JSONException {
		return pick(c, "id", "addTime", "comment", "petName", "avatar", "point")
				.put("supports", c.getJSONArray("supporters").length());
	}

	private JSONObject activity(JSONObject a) throws JSONException {
		return pick(a, "id", "name", "subtitle", "alias", "images", "ticketId", "price", "currentPrice", "markup", "originalPrice",
				"bestPrice", "depositPrice", "startTime", "endTime", "status", "description", "remark", "time", "city", "stock",
				"limit", "cinemaId").put("isEnd", ended(a) ? 1 : 0);
	}

	private JSONObject order(JSONObject o) throws JSONException {
		JSONObject[] line = ticket(o.getInt("ticketId"));
		JSONObject a = o.isNull("activityId") ? null : find("activities", "id", o.getInt("activityId"));
		JSONObject act = a != null
				? pick(a, "images", "name", "ticketId", "price", "description", "endTime")
				: new JSONObject().put("images", line[0].get("imagesUrl")).put("name", line[1].get("kind"))
						.put("ticketId", line[1].get("ticketId")).put("price", String.valueOf(line[1].getDouble("price")))
						.put("description", line[1].get("memo")).put("endTime", line[1].get("endTime"));
		return pick(o, "orderId", "total", "amount", "coupon", "integral", "mobile", "payStatus", "addTime")
				.put("channel", 7).put("address", line[0].get("address")).put("consignee", "")
				.put("shippingStatus", o.getString("payStatus").equals("已付款") ? "已发券" : "未发券").put("type", kind(o))
				.put("activity", act)
				.put("eticketList", new JSONArray(filter("etickets", t -> t.getInt("orderId") == o.getInt("orderId"))));
	}

	/** One row of the records lists (points, bids, auction payments). */
	private static JSONObject record(int id, String title, String description, int points, String orderNo, double amount,
			int status, String addTime) throws JSONException {
		return new JSONObject().put("id", id).put("title", title).put("description", description).put("points", points)
				.put("orderNo", orderNo).put("amount", amount).put("status", status).put("addTime", addTime);
	}

	private static String kind(JSONObject order) throws JSONException {
		switch (order.getInt("category")) {
		case 2:
			return "抢票";
		case 3:
			return order.optInt("extendCategory") == 1 ? "保证金" : "尾款";
		default:
			return "兑换券";
		}
	}

	// ---------------------------------------------------------------- rules

	private JSONObject follow(String table, String key, boolean exists, boolean add, Map<String, String> p)
			throws JSONException {
		if (find("members", "id", i(p, "memberId")) == null) {
			return fail("404", "用户不存在");
		}
		if (!exists) {
			return fail("404", "不存在");
		}
		JSONArray rows = db.getJSONArray(table);
		for (int k = 0; k < rows.length(); k++) {
			JSONObject a = rows.getJSONObject(k);
			if (a.getInt("memberId") == i(p, "memberId") && a.getInt(key) == i(p, key)) {
				if (!add) {
					rows.remove(k);
				}
				return ok(null);
			}
		}
		if (add) {
			int id = nextId++;
			rows.put(new JSONObject().put("id", id).put("memberId", i(p, "memberId")).put(key, i(p, key))
					.put("openid", s(p, "openid")).put("sort", String.valueOf(id)).put("addTime", now()));
		}
		return ok(null);
	}

	private boolean depositPaid(JSONObject a, int memberId) throws JSONException {
		return !filter("orders", o -> o.getInt("memberId") == memberId && o.getInt("category") == 3
				&& o.optInt("extendCategory") == 1 && o.optInt("activityId") == a.getInt("id")
				&& o.getString("payStatus").equals("已付款")).isEmpty();
	}

	private double highestBid(JSONObject a) throws JSONException {
		double top = a.getDouble("markup");
		for (JSONObject b : filter("bids", b -> b.getInt("activityId") == a.getInt("id"))) {
			top = Math.max(top, b.getDouble("price"));
		}
		return top;
	}

	private static boolean ended(JSONObject a) throws JSONException {
		return a.getString("endTime").compareTo(now()) < 0;
	}

	private void addPoints(JSONObject m, int type, String title, String description, int points) throws JSONException {
		m.put("point", m.getDouble("point") + points);
		db.getJSONArray("points").put(new JSONObject().put("id", nextId++).put("memberId", m.get("id")).put("type", type)
				.put("title", title).put("description", description).put("points", points).put("addTime", now()));
	}

	private List<JSONObject> orders(int memberId, int category) throws JSONException {
		return filter("orders", o -> o.getInt("memberId") == memberId && o.getInt("category") == category);
	}

	/** {cinema, ticket} for a ticket id. */
	private JSONObject[] ticket(int ticketId) throws JSONException {
		for (JSONObject c : list(db.getJSONArray("cinemas"))) {
			for (JSONObject t : list(c.getJSONArray("tickets"))) {
				if (t.getInt("ticketId") == ticketId) {
					return new JSONObject[] {c, t};
				}
			}
		}
		return null;
	}

	private static String petName(JSONObject m) throws JSONException {
		return m.isNull("petName") ? m.getString("mobile").replaceAll("(\\d{3})\\d{4}(\\d+)", "$1****$2") : m.getString("petName");
	}

	// ---------------------------------------------------------------- helpers

	private static JSONObject ok(JSONObject data) throws JSONException {
		JSONObject reply = new JSONObject().put("code", "200").put("message", "success");
		return data == null ? reply : reply.put("data", data);
	}

	/** An error answer; "data" is there too, since UserInfo.parse reads it before the message. */
	private static JSONObject fail(String code, String message) {
		try {
			return new JSONObject().put("code", code).put("message", message).put("data", new JSONObject());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** pageNumber, lastPageNumber and totalElements of a list paged by 8. */
	private static JSONObject paged(int total, int pageNumber) throws JSONException {
		return new JSONObject().put("pageNumber", Math.max(1, pageNumber)).put("totalElements", total)
				.put("lastPageNumber", Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE));
	}

	private static List<JSONObject> page(List<JSONObject> all, int pageNumber) {
		int from = Math.min(all.size(), (Math.max(1, pageNumber) - 1) * PAGE_SIZE);
		return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
	}

	private static List<JSONObject> newestFirst(List<JSONObject> rows) {
		List<JSONObject> sorted = new ArrayList<JSONObject>(rows);
		sorted.sort(Comparator.comparing((JSONObject o) -> o.optString("addTime")).thenComparing(o -> o.optInt("id", o.optInt("orderId")))
				.reversed());
		return sorted;
	}

	/** A copy of the named keys; absent ones become JSON null. */
	private static JSONObject pick(JSONObject from, String... keys) throws JSONException {
		JSONObject to = new JSONObject();
		for (String key : keys) {
			to.put(key, from.has(key) ? from.get(key) : JSONObject.NULL);
		}
		return to;
	}

	private interface Test {
		boolean test(JSONObject o) throws JSONException;
	}

	private List<JSONObject> filter(String table, Test test) throws JSONException {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject o : list(db.getJSONArray(table))) {
			if (test.test(o)) {
				out.add(o);
			}
		}
		return out;
	}

	private JSONObject find(String table, String key, Object value) throws JSONException {
		if (value == null) {
			return null;
		}
		for (JSONObject o : list(db.getJSONArray(table))) {
			if (!o.isNull(key) && o.get(key).toString().equals(value.toString())) {
				return o;
			}
		}
		return null;
	}

	private static List<JSONObject> list(JSONArray array) throws JSONException {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (int k = 0; k < array.length(); k++) {
			out.add(array.getJSONObject(k));
		}
		return out;
	}

	private static int indexOf(JSONArray array, String value) throws JSONException {
		for (int k = 0; k < array.length(); k++) {
			if (array.getString(k).equals(value)) {
				return k;
			}
		}
		return -1;
	}

	private static String s(Map<String, String> p, String key) {
		return p.containsKey(key) ? p.get(key) : "";
	}

	private static int i(Map<String, String> p, String key) {
		return parseInt(s(p, key));
	}

	private static int parseInt(String value) {
		try {
			return (int) Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static double d(Map<String, String> p, String key) {
		try {
			return Double.parseDouble(s(p, key).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	// ---------------------------------------------------------------- photo upload (TCP 9777)

	private void acceptUploads() {
		while (!upload.isClosed()) {
			try {
				Socket socket = upload.accept();
				Thread t = new Thread(() -> receive(socket), "filmsite-upload-conn");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				// closed by stop()
			}
		}
	}

	/**
	 * The client sends one line {@code Content-Length=<len>;filename=<name>;sourceid=;type=<t>;memberId=<id>;sign=<md5>; \r\n};
	 * this answers {@code responseCode=200;message=success;name=<n>;position=0;sourceid=<url-encoded file URL>\r\n}, then reads
	 * the file bytes until the client closes, and keeps them under that URL. An error answer carries its code and
	 * URL-encoded message in the first two fields.
	 */
	private void receive(Socket socket) {
		try (Socket s = socket) {
			InputStream in = s.getInputStream();
			OutputStream out = s.getOutputStream();
			ByteArrayOutputStream line = new ByteArrayOutputStream();
			for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
				line.write(c);
			}
			Map<String, String> head = new HashMap<String, String>();
			for (String field : line.toString("UTF-8").trim().split(";")) {
				int eq = field.indexOf('=');
				if (eq > 0) {
					head.put(field.substring(0, eq).trim(), field.substring(eq + 1));
				}
			}
			List<String> signed = new ArrayList<String>();
			for (String key : new String[] {"Content-Length", "filename", "memberId", "type"}) {
				signed.add(key + s(head, key));
			}
			Collections.sort(signed);
			long length = parseInt(s(head, "Content-Length"));
			boolean member;
			synchronized (this) {
				member = find("members", "id", i(head, "memberId")) != null;
			}
			String error = !md5(APP_KEY + String.join("", signed)).equals(head.get("sign")) ? "签名错误"
					: length <= 0 || s(head, "filename").isEmpty() ? "文件为空" : !member ? "用户不存在" : null;
			if (error != null) {
				out.write(("responseCode=403;message=" + URLEncoder.encode(error, "UTF-8") + ";name=;position=0;sourceid=\r\n")
						.getBytes(StandardCharsets.UTF_8));
				return;
			}
			String filename = s(head, "filename");
			String name = Long.toHexString(System.nanoTime()) + filename.substring(Math.max(0, filename.lastIndexOf('.')));
			String path = (i(head, "type") == 1 ? "/avatar/" : "/photo/") + name;
			out.write(("responseCode=200;message=success;name=" + name + ";position=0;sourceid="
					+ URLEncoder.encode(IMAGE_HOST + path, "UTF-8") + "\r\n").getBytes(StandardCharsets.UTF_8));
			out.flush();
			ByteArrayOutputStream file = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n = in.read(buffer); n != -1 && file.size() < length; n = in.read(buffer)) {
				file.write(buffer, 0, n);
			}
			if (file.size() == length) {
				files.put(path, file.toByteArray());
			}
		} catch (IOException | JSONException e) {
			e.printStackTrace();
		}
	}
}
