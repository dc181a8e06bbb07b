/*
 * Turns a gift list response into a page of Gift objects and paging counters. parse prints the
 * response, checks that code and message exist, reads the data object's page fields, then builds
 * one Gift per entry of the gift array.
 */
package cn.com.lorviria.imovie.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GiftPage extends PagedResult {

	public GiftPage() {
	}

	public static GiftPage parse(JSONObject jsonobject) throws JSONException {
		GiftPage giftpage = new GiftPage();
		List list = new ArrayList();
		try {
			System.out.println("获取字符串" + jsonobject);
			jsonobject.getString("code");
			jsonobject.getString("message");
			JSONObject data = jsonobject.getJSONObject("data");
			giftpage.lastPageNumber = data.getInt("lastPageNumber");
			giftpage.pageNumber = data.getInt("pageNumber");
			giftpage.totalElements = data.getInt("totalElements");
			JSONArray giftArray = data.getJSONArray("gift");
			// Each entry needs all seven keys, and id and point must be readable as ints, so one
			// bad entry fails the whole page.
			for (int i = 0; i < giftArray.length(); i++) {
				JSONObject giftJson = giftArray.getJSONObject(i);
				Gift gift = new Gift();
				gift.setId(giftJson.getInt("id"));
				gift.setAddTime(giftJson.getString("addTime"));
				gift.setName(giftJson.getString("name"));
				gift.setImagesUrl(giftJson.getString("imagesUrl"));
				gift.setPrice(giftJson.getString("price"));
				gift.setPoint(giftJson.getInt("point"));
				gift.setDescribe(giftJson.getString("describe"));
				list.add(gift);
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			// Set in finally, but a thrown exception still leaves the caller without the page.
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
