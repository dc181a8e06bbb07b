package cn.com.lorviria.imovie.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FavoritePage extends PagedResult {

	public FavoritePage() {
	}

	/**
	 * Parses a page of favourite cinemas. Unlike the other pages, it keeps code and message.
	 */
	public static FavoritePage parse(JSONObject jsonobject) throws JSONException {
		System.out.println("获取收藏列表" + jsonobject.toString());
		FavoritePage favoritepage = new FavoritePage();
		List list = new ArrayList();
		try {
			favoritepage.code = jsonobject.getString("code");
			favoritepage.message = jsonobject.getString("message");
			JSONObject jsonobject1 = jsonobject.getJSONObject("data");
			favoritepage.lastPageNumber = jsonobject1.getInt("lastPageNumber");
			favoritepage.pageNumber = jsonobject1.getInt("pageNumber");
			favoritepage.totalElements = jsonobject1.getInt("totalElements");
			JSONArray jsonarray = jsonobject1.getJSONArray("attention");
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonobject2 = jsonarray.getJSONObject(i);
				FavoriteCinema favoritecinema = new FavoriteCinema();
				favoritecinema.setId(jsonobject2.getInt("id"));
				favoritecinema.setAddTime(jsonobject2.getString("addTime"));
				favoritecinema.setCinemaId(jsonobject2.getInt("cinemaId"));
				favoritecinema.setCinemaName(jsonobject2.getString("cinemaName"));
				favoritecinema.setOpenid(jsonobject2.getString("openid"));
				favoritecinema.setSort(jsonobject2.getString("sort"));
				favoritecinema.setImagesUrl(jsonobject2.getString("imagesUrl"));
				favoritecinema.setTel(jsonobject2.getString("tel"));
				favoritecinema.setAddress(jsonobject2.getString("address"));
				// When instructions is absent or JSON null, the "introduce" key is used instead.
				// If introduce is missing too, getString throws and the whole page fails.
				if (!jsonobject2.isNull("instructions")) {
					favoritecinema.setInstructions(jsonobject2.getString("instructions"));
				}else{
					favoritecinema.setInstructions(jsonobject2.getString("introduce"));
				}
				// A missing or null route becomes a fixed placeholder text, so parsed entries
				// never have a null route.
				if (!jsonobject2.isNull("route")) {
					favoritecinema.setRoute(jsonobject2.getString("route"));
				}else{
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
