/*
 * Turns one JSON response into a page of CinemaComment objects plus paging counters. parse reads
 * the data object's page numbers and total, then builds one CinemaComment per entry of
 * cinemaCommentArray. Callers read the list through getComments and the last page number through
 * getLastPageNumber.
 */
package cn.com.lorviria.imovie.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CinemaCommentPage extends PagedResult {

	public CinemaCommentPage() {
	}

	public static CinemaCommentPage parse(JSONObject jsonobject) throws JSONException {
		CinemaCommentPage cinemacommentpage = new CinemaCommentPage();
		List list = new ArrayList();
		try {
			// code and message are read but not kept; getString throws JSONException when either
			// key is missing, which aborts the parse.
			jsonobject.getString("code");
			jsonobject.getString("message");
			JSONObject data = jsonobject.getJSONObject("data");
			cinemacommentpage.lastPageNumber = data.getInt("lastPageNumber");
			cinemacommentpage.pageNumber = data.getInt("pageNumber");
			cinemacommentpage.totalElements = data.getInt("totalElements");
			JSONArray commentArray = data.getJSONArray("cinemaCommentArray");
			// Every key of each entry is required, so one entry missing any key fails the whole
			// page.
			for (int i = 0; i < commentArray.length(); i++) {
				JSONObject commentJson = commentArray.getJSONObject(i);
				CinemaComment cinemacomment = new CinemaComment();
				cinemacomment.setAddTime(commentJson.getString("addTime"));
				cinemacomment.setComment(commentJson.getString("comment"));
				cinemacomment.setId(commentJson.getInt("id"));
				cinemacomment.setPetName(commentJson.getString("petName"));
				cinemacomment.setEffectPoint(commentJson.getInt("effectPoint"));
				cinemacomment.setServicePoint(commentJson.getInt("servicePoint"));
				cinemacomment.setAvatar(commentJson.getString("avatar"));
				cinemacomment.setPhotos(commentJson.getString("photos"));
				list.add(cinemacomment);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			// The list is assigned even on failure, but the exception is rethrown, so parse
			// returns a page only when every entry was read.
			cinemacommentpage.comments = list;
		}
		return cinemacommentpage;
	}

	public final int getLastPageNumber() {
		return lastPageNumber;
	}

	public final List getComments() {
		return comments;
	}

	private int pageNumber;
	private int lastPageNumber;
	private int totalElements;
	private List comments = new ArrayList();
}
