/*
 * Holds an update record from a server reply: the reply's code plus the content, url and version
 * strings from its data object, with all four fields set only inside parse.
 */
package cn.com.lorviria.imovie.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本更新
 */
public final class AppUpdate implements Serializable{

	private String code; 
	
	private String version;
	
	private String url;

	private String content;
	
	/**
	 * @return the code
	 */
	public final String getCode() {
		return code;
	}

	/**
	 * @return the version
	 */
	public final String getVersion() {
		return version;
	}

	/**
	 * @return the url
	 */
	public final String getUrl() {
		return url;
	}

	/**
	 * @return the content
	 */
	public final String getContent() {
		return content;
	}

	/**
	 * 解析
	 */
	public static AppUpdate parse(JSONObject jsonObject) throws JSONException {
		AppUpdate resulte = new AppUpdate();
		// Every key is required: a missing key or data object throws JSONException, which is
		// printed and rethrown, so no partly filled instance is returned.
		try {
			resulte.code = jsonObject.getString("code");
			String message = jsonObject.getString("message");
			JSONObject data = jsonObject.getJSONObject("data");
			resulte.content = data.getString("content");
			resulte.url = data.getString("url");
			resulte.version = data.getString("version");
			return resulte;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		
	}
	
	
}
