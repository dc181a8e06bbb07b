/*
 * Parses a server reply of films into a list of FilmItem objects. parse reads data.film, maps each
 * element's keys onto FilmItem setters, and collects the items in a local list. In a finally block
 * it stores that list on the returned instance, which getFilms then exposes.
 */
package cn.com.lorviria.imovie.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有电影的列表
 */
public final class FilmList extends PagedResult {
    
	/**
	 * Empty until parse replaces it; an instance made directly keeps this empty list.
	 */
	private List films = new ArrayList();
	
    /**
     * 解析返回值为实体类
     */
	@SuppressWarnings("unchecked")
	public static FilmList parse(JSONObject jsonObject) throws JSONException {
        FilmList resulte = new FilmList();
        List films = new ArrayList();
        try {
        	 String code = jsonObject.getString("code");
             String message = jsonObject.getString("message");
             JSONObject data = jsonObject.getJSONObject("data");
             // data and film are required; an empty film array yields an empty list.
             JSONArray items = data.getJSONArray("film");
             
             for (int i = 0; i < items.length(); i++) {
                 JSONObject object = items.getJSONObject(i);
                 
                 FilmItem item = new FilmItem();
                 // These keys are required, so one film missing any of them aborts the whole parse
                 // with a JSONException.
                 item.setCinemas(object.getInt("cinemas"));
                 item.setGenres(object.getString("genres"));
                 item.setId(object.getInt("id"));
                 item.setImages(object.getString("images"));
                 item.setImagesUrl(object.getString("imagesUrl"));
                 item.setName(object.getString("name"));
                 item.setRating(object.getDouble("rating"));
                 item.setShowDate(object.getString("showDate"));
                 item.setShowTimes(object.getInt("showTimes"));
                 // The remaining six keys are optional: a missing or JSON null value leaves that
                 // FilmItem field null.
                 if (!object.isNull("time")) {
                 item.setTime(object.getString("time"));
                 }
                 if (!object.isNull("starring")) {
                 item.setStarring(object.getString("starring"));
                 }
                 if (!object.isNull("area")) {
                 item.setArea(object.getString("area"));
                 }
                 if (!object.isNull("gut")) {
                 item.setGut(object.getString("gut"));
                 }
                 if (!object.isNull("director")) {
                 item.setDirector(object.getString("director"));
                 }
                 if (!object.isNull("trailer")) {
                	 item.setTrailer(object.getString("trailer"));
                     }
                 
                 films.add(item);
             }

             return resulte;
            
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
        	// Runs before the caller receives the result, so the returned FilmList holds every
        	// parsed item.
        	resulte.films = films;
		}
    }

	@Override
	public final int getId() {
		return id;
	}

	/**
	 * @return the films
	 */
	public final List getFilms() {
		return films;
	}

}
