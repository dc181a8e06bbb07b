package cn.com.lorviria.imovie.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CinemaCommentPage extends PagedResult {

	public CinemaCommentPage() {
	}

	/**
	 * Every page field and every comment field is required. A missing key throws JSONException and
	 * aborts the whole page instead of skipping that comment. code and message are only checked
	 * for presence.
	 */
	public static CinemaCommentPage parse(JSONObject jsonobject) throws JSONException {
		CinemaCommentPage cinemacommentpage = new CinemaCommentPage();
		List list = new ArrayList();
		try {
			jsonobject.getString("code");
			jsonobject.getString("message");
			JSONObject jsonobject1 = jsonobject.getJSONObject("data");
			cinemacommentpage.lastPageNumber = jsonobject1.getInt("lastPageNumber");
			cinemacommentpage.pageNumber = jsonobject1.getInt("pageNumber");
			cinemacommentpage.totalElements = jsonobject1.getInt("totalElements");
			JSONArray jsonarray = jsonobject1.getJSONArray("cinemaCommentArray");
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonobject2 = jsonarray.getJSONObject(i);
				CinemaComment cinemacomment = new CinemaComment();
				cinemacomment.setAddTime(jsonobject2.getString("addTime"));
				cinemacomment.setComment(jsonobject2.getString("comment"));
				cinemacomment.setId(jsonobject2.getInt("id"));
				cinemacomment.setPetName(jsonobject2.getString("petName"));
				cinemacomment.setEffectPoint(jsonobject2.getInt("effectPoint"));
				cinemacomment.setServicePoint(jsonobject2.getInt("servicePoint"));
				cinemacomment.setAvatar(jsonobject2.getString("avatar"));
				cinemacomment.setPhotos(jsonobject2.getString("photos"));
				list.add(cinemacomment);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			// On failure the exception still propagates, so callers never receive a partly filled
			// page.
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
