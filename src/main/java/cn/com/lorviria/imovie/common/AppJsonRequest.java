/*
 * Sends a GET to the given URL through Volley, decodes the raw response bytes as UTF-8 text and
 * parses them into a JSONObject for the success listener.
 */
package cn.com.lorviria.imovie.common;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppJsonRequest extends JsonRequest {
	
	public AppJsonRequest(String url, Listener listener, ErrorListener errorListener) {
		// The null request body means nothing is sent beyond the URL.
		super(Method.GET, url, null, listener, errorListener);
		System.out.println("路径" + url);
	}

	@Override
	protected Response parseNetworkResponse(NetworkResponse response) {
		try {		
			String jsonString = new String(response.data, "UTF-8");
			// Cache headers come from the response, so Volley's caching follows the server. Text
			// that is not valid JSON becomes a ParseError for the error listener.
			return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException je) {
			return Response.error(new ParseError(je));
		}
	}

}
