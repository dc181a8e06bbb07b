/*
 * Turns a favourites response into a page of FavoriteCinema objects and paging counters, keeping
 * code and message as well. parse logs the whole response, reads the data object's page numbers
 * and total, then builds one FavoriteCinema per attention entry. getAttentions and
 * getLastPageNumber expose the result.
 */
package cn.com.lorviria.imovie.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FavoritePage extends PagedResult {

	public FavoritePage() {
	}

	public static FavoritePage parse(JSONObject jsonobject) throws JSONException {
		System.out.println("获取收藏列表" + jsonobject.toString());
		FavoritePage favoritepage = new FavoritePage();
		List list = new ArrayList();
		try {
			// A missing code or message throws JSONException and stops the parse before any entry
			// is read.
			favoritepage.code = jsonobject.getString("code");
			favoritepage.message = jsonobject.getString("message");
			JSONObject data = jsonobject.getJSONObject("data");
			favoritepage.lastPageNumber = data.getInt("lastPageNumber");
			favoritepage.pageNumber = data.getInt("pageNumber");
			favoritepage.totalElements = data.getInt("totalElements");
			JSONArray attentionArray = data.getJSONArray("attention");
			for (int i = 0; i < attentionArray.length(); i++) {
				JSONObject attentionJson = attentionArray.getJSONObject(i);
				FavoriteCinema favoritecinema = new FavoriteCinema();
				// These keys are required in each entry; a missing one fails the whole page.
				favoritecinema.setId(attentionJson.getInt("id"));
				favoritecinema.setAddTime(attentionJson.getString("addTime"));
				favoritecinema.setCinemaId(attentionJson.getInt("cinemaId"));
				favoritecinema.setCinemaName(attentionJson.getString("cinemaName"));
				favoritecinema.setOpenid(attentionJson.getString("openid"));
				favoritecinema.setSort(attentionJson.getString("sort"));
				favoritecinema.setImagesUrl(attentionJson.getString("imagesUrl"));
				favoritecinema.setTel(attentionJson.getString("tel"));
				favoritecinema.setAddress(attentionJson.getString("address"));
				// When instructions is absent or JSON null, introduce is read instead; if
				// introduce is missing too, getString throws and the page fails.
				if (!attentionJson.isNull("instructions")) {
					favoritecinema.setInstructions(attentionJson.getString("instructions"));
				}else{
					favoritecinema.setInstructions(attentionJson.getString("introduce"));
				}
				if (!attentionJson.isNull("route")) {
					favoritecinema.setRoute(attentionJson.getString("route"));
				}else{
					// An entry without route gets a fixed placeholder text, so getRoute never
					// yields null for parsed entries.
					favoritecinema.setRoute("暂无路线信息");
				}
				
				list.add(favoritecinema);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			favoritepage.attentions = list;
		}
		return favoritepage;

	}

	public final int getLastPageNumber() {
		return lastPageNumber;
	}

	public final List getAttentions() {
		return attentions;
	}

	private int pageNumber;
	private int lastPageNumber;
	private int totalElements;
	private List attentions = new ArrayList();
	private String code;
	private String message;
}
