/*
 * Turns a member e-ticket list response into a page of ETicket objects with paging counters, and
 * unlike the comment and gift parsers keeps the response code and message in fields. parse builds
 * one ETicket per entry of the eticket array. getETickets and getLastPageNumber expose the result.
 */
package cn.com.lorviria.imovie.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ETicketPage extends PagedResult {

	public ETicketPage() {
	}

	public static ETicketPage parse(JSONObject jsonobject) throws JSONException {
		// the response carries ticket passwords, so only the label is logged
		System.out.println("获取会员电⼦券列表");
		ETicketPage eticketpage = new ETicketPage();
		List list = new ArrayList();
		try {
			// code and message must both be present; a missing key throws JSONException before any
			// ticket is read.
			eticketpage.code = jsonobject.getString("code");
			eticketpage.message = jsonobject.getString("message");
			JSONObject data = jsonobject.getJSONObject("data");
			eticketpage.lastPageNumber = data.getInt("lastPageNumber");
			eticketpage.pageNumber = data.getInt("pageNumber");
			eticketpage.totalElements = data.getInt("totalElements");
			JSONArray eticketArray = data.getJSONArray("eticket");
			for (int i = 0; i < eticketArray.length(); i++) {
				JSONObject eticketJson = eticketArray.getJSONObject(i);
				ETicket eticket = new ETicket();
				// These keys are required in every entry, and cinemaId and eticketId must be
				// readable as ints, so one bad entry fails the whole page.
				eticket.setAddTime(eticketJson.getString("addTime"));
				eticket.setCinemaId(eticketJson.getInt("cinemaId"));
				eticket.setCinemaName(eticketJson.getString("cinemaName"));
				eticket.setCity(eticketJson.getString("city"));
				eticket.setEndTime(eticketJson.getString("endTime"));
				eticket.setETicketId(eticketJson.getInt("eticketId"));
				eticket.setImagesUrl(eticketJson.getString("imagesUrl"));
				eticket.setKind(eticketJson.getString("kind"));
				eticket.setMemo(eticketJson.getString("memo"));
				eticket.setMobile(eticketJson.getString("mobile"));
				eticket.setPassword(eticketJson.getString("password"));
				eticket.setPrice(eticketJson.getString("price"));
				eticket.setStatus(eticketJson.getString("status"));
				eticket.setType(eticketJson.getString("type"));
				// wxstatus, total, filmName and address are optional: absent or JSON null leaves
				// the ETicket field at null or 0. The key is the lowercase wxstatus.
				if (!eticketJson.isNull("wxstatus")) {
					eticket.setWxStatus(eticketJson.getString("wxstatus"));
				}
				if (!eticketJson.isNull("total")) {
					eticket.setTotal(eticketJson.getInt("total"));
				}
				if (!eticketJson.isNull("filmName")) {
					eticket.setFilmName(eticketJson.getString("filmName"));
				}
				if (!eticketJson.isNull("address")) {
					eticket.setAddress(eticketJson.getString("address"));
				}

				list.add(eticket);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			// Assigned in finally, so even a failed parse sets the list, but the rethrown
			// exception keeps that instance from reaching the caller.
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
