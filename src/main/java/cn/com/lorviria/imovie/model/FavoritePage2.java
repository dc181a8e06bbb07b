/*
 * Turns a favorites-list JSON response into a FavoritePage2 holding the response code and message,
 * the paging counters read from the data object, and one FavoriteItem per element of the data's
 * attention array. The fields are private and are filled only by the static parser; callers then
 * read the items with getFavorites and the page count with getLastPageNumber.
 */
package cn.com.lorviria.imovie.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class FavoritePage2.
 */
public final class FavoritePage2 extends PagedResult {
	
	/** 返回码. */
	private String code;
	
	/** 消息. */
	private String message;

	/** 当前页. */
	private int pageNumber;
	
	/** 总页数. */
	private int lastPageNumber;
	
	/** 总条数. */
	private int totalElements;
	
	/** 收藏列表. */
	private List favorites = new ArrayList();
	
	/**
	 * 解析Json.
	 *
	 * @param jsonObject the json object
	 * @return the favorite page
	 * @throws JSONException the jSON exception
	 */
	public static FavoritePage2 parseFavoritePage(JSONObject jsonObject) throws JSONException {
		// Prints the whole raw response to standard output before any parsing.
		System.out.println("获取收藏列表"+jsonObject);
		FavoritePage2 favoritePage = new FavoritePage2();
		List favorites = new ArrayList();
		String code;
		String message;
		try{
			code = jsonObject.getString("code");
			message = jsonObject.getString("message");
			favoritePage.code = code;
			favoritePage.message = message;
			JSONObject dataJsonObject = jsonObject.getJSONObject("data");
			favoritePage.lastPageNumber = dataJsonObject.getInt("lastPageNumber");
			favoritePage.pageNumber = dataJsonObject.getInt("pageNumber");
			favoritePage.totalElements = dataJsonObject.getInt("totalElements");
			// Items come from the key attention, not favorites; a missing or non-array value
			// throws JSONException, which is printed and rethrown, so no page is returned.
			JSONArray favoriteArray = dataJsonObject.getJSONArray("attention");
			for(int i = 0; i < favoriteArray.length() ; i++){
				JSONObject jso = favoriteArray.getJSONObject(i);
				FavoriteItem favoriteItem = new FavoriteItem();
				favoriteItem.setId(jso.getInt("id"));
				favoriteItem.setAddTime(jso.getString("addTime"));
				favoriteItem.setFilmId(jso.getInt("filmId"));
				favoriteItem.setFilmName(jso.getString("filmName"));
				favoriteItem.setOpenid(jso.getString("openid"));
				favoriteItem.setSort(jso.getString("sort"));
				favoriteItem.setArea(jso.getString("area"));
				favoriteItem.setDirector(jso.getString("director"));
				favoriteItem.setGenres(jso.getString("genres"));
				favoriteItem.setGut(jso.getString("gut"));
				favoriteItem.setImages(jso.getString("images"));
				favoriteItem.setImagesUrl(jso.getString("imagesUrl"));
				favoriteItem.setRating(jso.getDouble("rating"));
				favoriteItem.setShowDate(jso.getString("showDate"));
				favoriteItem.setStarring(jso.getString("starring"));
				// trailer and time are the only optional item fields: isNull is true for an absent
				// key or a JSON null, so the setter is skipped and the field stays null. Every
				// other key, rating included, must be present or the whole parse fails.
				if(!jso.isNull("trailer"))
					favoriteItem.setTrailer(jso.getString("trailer"));
				if(!jso.isNull("time"))
					favoriteItem.setTime(jso.getString("time"));
				favorites.add(favoriteItem);
			}
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			// Assigning in finally attaches the collected list, so a page that is returned holds
			// every parsed item in array order.
			favoritePage.favorites = favorites;
		}
		return favoritePage;
	}

	/**
	 * @return the favorites
	 */
	public List getFavorites() {
		return favorites;
	}

	/**
	 * @return the last lastPageNumber
	 */
	public int getLastPageNumber() {
		return lastPageNumber;
	}
}
