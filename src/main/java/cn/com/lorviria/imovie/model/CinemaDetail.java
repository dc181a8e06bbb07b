package cn.com.lorviria.imovie.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cinema profile with its ticket kinds and the film schedule. It is filled only through parse.
 */
public final class CinemaDetail extends PagedResult {

	/**
	 * Lists start empty, so getters never return null on an instance made directly.
	 */
	public CinemaDetail() {
		tickets = new ArrayList();
		films = new ArrayList();
	}

	/**
	 * Reads the cinema from "data". Address, area, cinemaName, coordinates, imagesUrl, tel,
	 * bulletin and bulletin.film are required. A missing one throws JSONException, and no object
	 * is returned.
	 */
	public static CinemaDetail parse(JSONObject jsonobject) throws JSONException {
		CinemaDetail cinemadetail = new CinemaDetail();
		List tickets = new ArrayList();
		List films = new ArrayList();
		try {
			// Values are discarded. getString throws when the key is absent, so a response without
			// code or message fails early.
			jsonobject.getString("code");
			jsonobject.getString("message");
			JSONObject jsonobject1 = jsonobject.getJSONObject("data");
			cinemadetail.address = jsonobject1.getString("address");
			cinemadetail.area = jsonobject1.getString("area");
			cinemadetail.cinemaName = jsonobject1.getString("cinemaName");
			cinemadetail.coordinates = jsonobject1.getString("coordinates");
			cinemadetail.imagesUrl = jsonobject1.getString("imagesUrl");
			if (!jsonobject1.isNull("instructions"))
				cinemadetail.instructions = jsonobject1.getString("instructions");
			if (!jsonobject1.isNull("isTicket"))
				cinemadetail.ticketFlag = jsonobject1.getInt("isTicket");
			// price stays null when the key is absent or JSON null.
			if (!jsonobject1.isNull("price"))
				cinemadetail.price = Double.valueOf(jsonobject1.getDouble("price"));
			if (!jsonobject1.isNull("route"))
				cinemadetail.route = jsonobject1.getString("route");
			cinemadetail.tel = jsonobject1.getString("tel");
			if (!jsonobject1.isNull("ticket")) {
				JSONArray jsonarray = jsonobject1.getJSONArray("ticket");
				//票据及票据类型
				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jsonobject2 = jsonarray.getJSONObject(i);
					CinemaTicket cinematicket = new CinemaTicket();
					cinematicket.setEndTime(jsonobject2.getString("endTime"));
					cinematicket.setKind(jsonobject2.getString("kind"));
					cinematicket.setMemo(jsonobject2.getString("memo"));
					cinematicket.setPoint(jsonobject2.getInt("point"));
					cinematicket.setPrice(Double.valueOf(jsonobject2.getDouble("price")));
					cinematicket.setTicketId(jsonobject2.getInt("ticketId"));
					cinematicket.setType(jsonobject2.getInt("type"));
					tickets.add(cinematicket);
				}
			}

			JSONObject jsonobject3 = jsonobject1.getJSONObject("bulletin");
			// Read only so that a bulletin without showDate fails; the value is not kept.
			jsonobject3.getString("showDate");
			JSONArray jsonarray1 = jsonobject3.getJSONArray("film");
			for (int j = 0; j < jsonarray1.length(); j++) {
				ArrayList arraylist = new ArrayList();
				JSONObject jsonobject4 = jsonarray1.getJSONObject(j);
				// Film fields go into the generic ListResult slots: id in total, name in title,
				// comments in pageSize, gut in message, images in summary, times in remark, rating
				// in label.
				ListResult listresult = new ListResult();
				if (!jsonobject4.isNull("id"))
					listresult.setTotal(jsonobject4.getInt("id"));
				if (!jsonobject4.isNull("name"))
					listresult.setTitle(jsonobject4.getString("name"));
				if (!jsonobject4.isNull("comments"))
					listresult.setPageSize(jsonobject4.getInt("comments"));
				if (!jsonobject4.isNull("gut"))
					listresult.setMessage(jsonobject4.getString("gut"));
				if (!jsonobject4.isNull("images"))
					listresult.setSummary(jsonobject4.getString("images"));
				if (!jsonobject4.isNull("times"))
					listresult.setRemark(jsonobject4.getString("times"));
				if (!jsonobject4.isNull("rating"))
					listresult.setLabel(jsonobject4.getString("rating"));
				// Each showtime uses its own time as key. Value and extra come from the film's
				// language and time, so every entry of one film shares them.
				if (!jsonobject4.isNull("showtime")) {
					JSONArray jsonarray2 = jsonobject4.getJSONArray("showtime");
					int k = 0;
					while (k < jsonarray2.length()) {
						JSONObject jsonobject5 = jsonarray2.getJSONObject(k);
						KeyValuePair keyvaluepair = new KeyValuePair();
						keyvaluepair.setKey(jsonobject5.getString("time"));
						// A showtime whose type is absent or null gets type 5.
						if (!jsonobject5.isNull("type"))
							keyvaluepair.setType(jsonobject5.getInt("type"));
						else
							keyvaluepair.setType(5);
						keyvaluepair.setValue(jsonobject4.getString("language"));
						keyvaluepair.setExtra(jsonobject4.getString("time"));
						arraylist.add(keyvaluepair);
						k++;
					}
				}
				listresult.setItems(arraylist);
				films.add(listresult);
			}

		} catch (Exception e) {
			e.printStackTrace();
			// The try body only throws JSONException or unchecked exceptions, so this rethrow
			// matches the declared throws clause.
			throw e;
		} finally {
			// Runs on failure too, but then the exception propagates and the object is dropped. It
			// only has an effect on success.
			cinemadetail.tickets = tickets;
			cinemadetail.films = films;
		}
		return cinemadetail;

	}

	public final int getStatus() {
		return status;
	}

	public final void setStatus(int i) {
		status = i;
	}

	public final String getCinemaName() {
		return cinemaName;
	}

	public final Double getPrice() {
		return price;
	}

	public final String getAddress() {
		return address;
	}

	public final String getTel() {
		return tel;
	}

	public final String getRoute() {
		return route;
	}

	public final String getImagesUrl() {
		return imagesUrl;
	}

	public final String getInstructions() {
		return instructions;
	}

	public final List getFilms() {
		return films;
	}

	public final List getTickets() {
		return tickets;
	}

	private int status;
	private String cinemaName;
	private String coordinates;
	private String area;
	private int ticketFlag;
	private Double price;
	private String address;
	private String tel;
	private String route;
	private String imagesUrl;
	private String instructions;
	private List tickets;
	private List films;
}
