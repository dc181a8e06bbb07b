package cn.com.lorviria.imovie.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GiftPage extends PagedResult {

	public GiftPage() {
	}

	/**
	 * Parses a page of gifts. Every gift field is required, and one bad entry fails the whole
	 * page. code and message are only checked for presence.
	 */
	public static GiftPage parse(JSONObject jsonobject) throws JSONException {
		GiftPage giftpage = new GiftPage();
		List list = new ArrayList();
		try {
			System.out.println("获取字符串" + jsonobject);
			jsonobject.getString("code");
			jsonobject.getString("message");
			JSONObject jsonobject1 = jsonobject.getJSONObject("data");
			giftpage.lastPageNumber = jsonobject1.getInt("lastPageNumber");
			giftpage.pageNumber = jsonobject1.getInt("pageNumber");
			giftpage.totalElements = jsonobject1.getInt("totalElements");
			JSONArray jsonarray = jsonobject1.getJSONArray("gift");
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonobject2 = jsonarray.getJSONObject(i);
				Gift gift = new Gift();
				gift.setId(jsonobject2.getInt("id"));
				gift.setAddTime(jsonobject2.getString("addTime"));
				gift.setName(jsonobject2.getString("name"));
				gift.setImagesUrl(jsonobject2.getString("imagesUrl"));
				// price is kept as a string, while point is read as an int.
				gift.setPrice(jsonobject2.getString("price"));
				gift.setPoint(jsonobject2.getInt("point"));
				gift.setDescribe(jsonobject2.getString("describe"));
				list.add(gift);
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			giftpage.gifts = list;
		}
		return giftpage;
	}

	public final int getLastPageNumber() {
		return lastPageNumber;
	}

	public final List getGifts() {
		return gifts;
	}

	private int pageNumber;
	private int lastPageNumber;
	private int totalElements;
	private List gifts = new ArrayList();
}
