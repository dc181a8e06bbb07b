package cn.com.lorviria.imovie.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ETicketPage extends PagedResult {

	public ETicketPage() {
	}

	/**
	 * Parses a page of member e-tickets. Keys up to type are required. wxstatus, total, filmName
	 * and address are optional and stay at their defaults when absent or null.
	 */
	public static ETicketPage parse(JSONObject jsonobject) throws JSONException {
		// the response carries ticket passwords, so only the label is logged
		System.out.println("获取会员电⼦券列表");
		ETicketPage eticketpage = new ETicketPage();
		List list = new ArrayList();
		try {
			eticketpage.code = jsonobject.getString("code");
			eticketpage.message = jsonobject.getString("message");
			JSONObject jsonobject1 = jsonobject.getJSONObject("data");
			eticketpage.lastPageNumber = jsonobject1.getInt("lastPageNumber");
			eticketpage.pageNumber = jsonobject1.getInt("pageNumber");
			eticketpage.totalElements = jsonobject1.getInt("totalElements");
			JSONArray jsonarray = jsonobject1.getJSONArray("eticket");
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonobject2 = jsonarray.getJSONObject(i);
				ETicket eticket = new ETicket();
				eticket.setAddTime(jsonobject2.getString("addTime"));
				eticket.setCinemaId(jsonobject2.getInt("cinemaId"));
				eticket.setCinemaName(jsonobject2.getString("cinemaName"));
				eticket.setCity(jsonobject2.getString("city"));
				eticket.setEndTime(jsonobject2.getString("endTime"));
				eticket.setETicketId(jsonobject2.getInt("eticketId"));
				eticket.setImagesUrl(jsonobject2.getString("imagesUrl"));
				eticket.setKind(jsonobject2.getString("kind"));
				eticket.setMemo(jsonobject2.getString("memo"));
				eticket.setMobile(jsonobject2.getString("mobile"));
				eticket.setPassword(jsonobject2.getString("password"));
				// price, status and type are stored as the strings getString returns, not
				// converted to numbers.
				eticket.setPrice(jsonobject2.getString("price"));
				eticket.setStatus(jsonobject2.getString("status"));
				eticket.setType(jsonobject2.getString("type"));
				if (!jsonobject2.isNull("wxstatus")) {
					eticket.setWxStatus(jsonobject2.getString("wxstatus"));
				}
				if (!jsonobject2.isNull("total")) {
					// A missing total leaves 0, which cannot be told apart from an explicit 0.
					eticket.setTotal(jsonobject2.getInt("total"));
				}
				if (!jsonobject2.isNull("filmName")) {
					eticket.setFilmName(jsonobject2.getString("filmName"));
				}
				if (!jsonobject2.isNull("address")) {
					eticket.setAddress(jsonobject2.getString("address"));
				}

				list.add(eticket);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			// Also runs when parsing throws, but the exception still propagates, so a half-filled
			// page is never returned.
			eticketpage.eTickets = list;
		}
		return eticketpage;

	}

	public final int getLastPageNumber() {
		return lastPageNumber;
	}

	public final List getETickets() {
		return eTickets;
	}

	private int pageNumber;
	private int lastPageNumber;
	private int totalElements;
	private List eTickets = new ArrayList();
	private String code;
	private String message;
}
