/*
 * Reads the response to a send-code request: code must be present, message is kept, and
 * data.verifyCode is kept when present. Otherwise getVerifyCode returns null.
 */
package cn.com.lorviria.imovie.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送验证码的结果：message为success时data.verifyCode是发出的验证码
 */
public final class SmsResponse {
	private String message;
	private String verifyCode;

	public static SmsResponse parse(JSONObject jsonObject) throws JSONException {
		SmsResponse response = new SmsResponse();
		jsonObject.getString("code");
		response.message = jsonObject.getString("message");
		// Checking isNull first lets a missing or null data give a response with a null code
		// instead of throwing.
		if (!jsonObject.isNull("data")) {
			JSONObject data = jsonObject.getJSONObject("data");
			if (!data.isNull("verifyCode"))
				response.verifyCode = data.getString("verifyCode");
		}
		return response;
	}

	public final String getMessage() {
		return message;
	}

	public final String getVerifyCode() {
		return verifyCode;
	}
}
