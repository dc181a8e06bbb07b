/*
 * Parses one cinema's detail response into a CinemaDetail holding the address, contact and
 * optional info, the ticket offers as CinemaTicket objects, and the film listing as ListResult
 * objects that carry KeyValuePair showtimes. parse fills local ticket and film lists and hands
 * them to the instance in a finally block. The getters then expose the stored values.
 */
package cn.com.lorviria.imovie.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CinemaDetail extends PagedResult {

	/**
	 * Both lists start empty, so getters on a directly constructed instance return empty lists
	 * rather than null.
	 */
	public CinemaDetail() {
		tickets = new ArrayList();
		films = new ArrayList();
	}

	public static CinemaDetail parse(JSONObject jsonobject) throws JSONException {
		CinemaDetail cinemadetail = new CinemaDetail();
		List tickets = new ArrayList();
		List films = new ArrayList();
		try {
			// code and message are only checked for presence; a missing key throws JSONException
			// and ends the parse.
			jsonobject.getString("code");
			jsonobject.getString("message");
			JSONObject data = jsonobject.getJSONObject("data");
			cinemadetail.address = data.getString("address");
			cinemadetail.area = data.getString("area");
			cinemadetail.cinemaName = data.getString("cinemaName");
			cinemadetail.coordinates = data.getString("coordinates");
			cinemadetail.imagesUrl = data.getString("imagesUrl");
			// instructions, isTicket, price and route may be absent or JSON null and then keep
			// their defaults (null, or 0 for ticketFlag); the other cinema fields are required.
			if (!data.isNull("instructions"))
				cinemadetail.instructions = data.getString("instructions");
			if (!data.isNull("isTicket"))
				cinemadetail.ticketFlag = data.getInt("isTicket");
			if (!data.isNull("price"))
				cinemadetail.price = Double.valueOf(data.getDouble("price"));
			if (!data.isNull("route"))
				cinemadetail.route = data.getString("route");
			cinemadetail.tel = data.getString("tel");
			// A missing ticket array leaves tickets empty, but inside a present array every ticket
			// key is required.
			if (!data.isNull("ticket")) {
				JSONArray ticketArray = data.getJSONArray("ticket");
				//票据及票据类型
				for (int i = 0; i < ticketArray.length(); i++) {
					JSONObject ticketJson = ticketArray.getJSONObject(i);
					CinemaTicket cinematicket = new CinemaTicket();
					cinematicket.setEndTime(ticketJson.getString("endTime"));
					cinematicket.setKind(ticketJson.getString("kind"));
					cinematicket.setMemo(ticketJson.getString("memo"));
					cinematicket.setPoint(ticketJson.getInt("point"));
					cinematicket.setPrice(Double.valueOf(ticketJson.getDouble("price")));
					cinematicket.setTicketId(ticketJson.getInt("ticketId"));
					cinematicket.setType(ticketJson.getInt("type"));
					tickets.add(cinematicket);
				}
			}

			// bulletin, its showDate and its film array are required; showDate is read only to
			// enforce that.
			JSONObject bulletin = data.getJSONObject("bulletin");
			bulletin.getString("showDate");
			JSONArray filmArray = bulletin.getJSONArray("film");
			for (int j = 0; j < filmArray.length(); j++) {
				// A fresh showtime list per film keeps films from sharing items; a film without
				// showtime still gets an empty list.
				ArrayList arraylist = new ArrayList();
				JSONObject filmJson = filmArray.getJSONObject(j);
				ListResult listresult = new ListResult();
				// Film keys map onto ListResult setters as found here: id to setTotal, name to
				// setTitle, comments to setPageSize, gut to setMessage, images to setSummary,
				// times to setRemark, rating to setLabel; an absent key skips its setter.
				if (!filmJson.isNull("id"))
					listresult.setTotal(filmJson.getInt("id"));
				if (!filmJson.isNull("name"))
					listresult.setTitle(filmJson.getString("name"));
				if (!filmJson.isNull("comments"))
					listresult.setPageSize(filmJson.getInt("comments"));
				if (!filmJson.isNull("gut"))
					listresult.setMessage(filmJson.getString("gut"));
				if (!filmJson.isNull("images"))
					listresult.setSummary(filmJson.getString("images"));
				if (!filmJson.isNull("times"))
					listresult.setRemark(filmJson.getString("times"));
				if (!filmJson.isNull("rating"))
					listresult.setLabel(filmJson.getString("rating"));
				if (!filmJson.isNull("showtime")) {
					JSONArray showtimeArray = filmJson.getJSONArray("showtime");
					int k = 0;
					while (k < showtimeArray.length()) {
						JSONObject showtimeJson = showtimeArray.getJSONObject(k);
						KeyValuePair keyvaluepair = new KeyValuePair();
						keyvaluepair.setKey(showtimeJson.getString("time"));
						// A showtime without type gets type 5.
						if (!showtimeJson.isNull("type"))
							keyvaluepair.setType(showtimeJson.getInt("type"));
						else
							keyvaluepair.setType(5);
						// language and time come from the film object, not the showtime, so every
						// pair of one film carries the same value and extra; both keys are
						// required once showtime is present.
						keyvaluepair.setValue(filmJson.getString("language"));
						keyvaluepair.setExtra(filmJson.getString("time"));
						arraylist.add(keyvaluepair);
						k++;
					}
				}
				listresult.setItems(arraylist);
				films.add(listresult);
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			// Assigned even when parsing fails, though the rethrown exception keeps the partly
			// filled instance from being returned.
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
