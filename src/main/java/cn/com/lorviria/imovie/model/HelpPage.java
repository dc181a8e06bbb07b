/*
 * Parses a help response into a HelpPage: it records the code and message, then builds one
 * HelpItem per element of data.help, keeping array order, and exposes the result through getHelps.
 */
package cn.com.lorviria.imovie.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HelpPage extends PagedResult{
	
	private String code;
	private String message;
	private List helps = new ArrayList();
	
	public static HelpPage parseHelpPage(JSONObject jsonObject)
			throws JSONException {
		System.out.println("获取帮助数据"+jsonObject);
		HelpPage helpPage = new HelpPage();
		List helpList = new ArrayList();
		try {
			String code = jsonObject.getString("code");
			String message = jsonObject.getString("message");
			helpPage.code = code;
			helpPage.message = message;
			JSONObject dataJsonObject = jsonObject.getJSONObject("data");
			// Only the help array under data is read; a missing data object or array throws
			// JSONException, which is printed and rethrown.
			JSONArray helpArray = dataJsonObject.getJSONArray("help");
			for (int i = 0; i < helpArray.length(); i++) {
				JSONObject helpJsonObject = helpArray.getJSONObject(i);
				HelpItem helpItem = new HelpItem();
				helpItem.setTitle(helpJsonObject.getString("content"));
				helpItem.setId(helpJsonObject.getInt("id"));
				helpItem.setKind(helpJsonObject.getString("kind"));
				helpItem.setPid(helpJsonObject.getInt("pid"));
				helpItem.setContent(helpJsonObject.getString("title"));
				helpItem.setType(helpJsonObject.getInt("type"));
				
				helpList.add(helpItem);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			// Because the exception is rethrown, a page returned from this method always carries
			// the full list built in the loop.
			helpPage.helps = helpList;
		}
		
		return helpPage;
	}

	/**
	 * @return the helps
	 */
	public List getHelps() {
		return helps;
	}

}
