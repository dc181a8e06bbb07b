/*
 * Turns a server reply listing cinemas by area into a map from each area's name to a list of
 * Cinema objects. The static parse walks data.area, builds one Cinema for each entry of each
 * area's cinema array, and attaches the finished map to the returned instance.
 */
package cn.com.lorviria.imovie.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CinemaByArea extends PagedResult {

	/**
	 * Replaced by parse with the map it builds; LinkedHashMap keeps the areas in the order the
	 * reply lists them.
	 */
	private Map cinemasByArea = new LinkedHashMap();

	@SuppressWarnings("unchecked")
	public static CinemaByArea parse(JSONObject jsonObject) throws JSONException {
		System.out.println("影院数据"+jsonObject);
		CinemaByArea resulte = new CinemaByArea();
		Map cinemasByArea = new LinkedHashMap();
		try {
			String code = jsonObject.getString("code");
			String message = jsonObject.getString("message");
			JSONObject data = jsonObject.getJSONObject("data");
			JSONArray items = data.getJSONArray("area");
			for (int i = 0; i < items.length(); i++) {
				JSONObject object = items.getJSONObject(i);
				List cList = new ArrayList();
				JSONArray objects = object.getJSONArray("cinema");
				for (int j = 0; j < objects.length(); j++) {
					JSONObject objecta = objects.getJSONObject(j);
					Cinema item = new Cinema();
					item.setCinemaId(objecta.getInt("cinemaId"));
					item.setCinemaName(objecta.getString("cinemaName"));
					item.setCoordinates(objecta.getString("coordinates"));
					item.setIsTicket(objecta.getInt("isTicket"));
					item.setAddress(objecta.getString("address"));
					item.setArea(objecta.getString("area"));
					item.setImagesUrl(objecta.getString("imagesUrl"));
					// tel, route, introduce and price stay null when the key is missing or JSON
					// null, while the keys read above are required and throw if absent.
					if (!objecta.isNull("tel")) {
					item.setTel(objecta.getString("tel"));
					}
					if (!objecta.isNull("route")) {
					item.setRoute(objecta.getString("route"));
					}
					if (!objecta.isNull("introduce")) {
					item.setIntroduce(objecta.getString("introduce"));
					}
					if (!objecta.isNull("price")) {
					item.setPrice(objecta.getDouble("price"));
					}
					// point falls back to 0.0 rather than null, and bulletins to 0.
					if (!objecta.isNull("point")) {
					item.setPoint(objecta.getDouble("point"));
					} else {
						
						item.setPoint(Double.valueOf(0.0));
					}
					if (!objecta.isNull("bulletins")) {
						item.setBulletins(objecta.getInt("bulletins"));
					} else {
						item.setBulletins(0);
					}
					cList.add(item);
				}
				System.out.println("属性"+object.getString("name"));
				// A repeated area name replaces the earlier area's list but keeps that key's first
				// position.
				cinemasByArea.put(object.getString("name"), cList);
				

			}

			return resulte;

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			// Runs after the return value is chosen but before the caller gets it, so the returned
			// instance carries the filled map.
			resulte.cinemasByArea = cinemasByArea;
		}
	}

	/**
	 * @return the cinemasByArea
	 */
	public final Map getCinemasByArea() {
		return cinemasByArea;
	}

	
	
}
