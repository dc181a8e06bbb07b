/*
 * Turns an activity-list JSON response into one FilmDetail per entry in data.activityList, storing
 * each activity field in the FilmDetail setter named in the class comment. Required keys are read
 * with get calls that throw; optional ones use opt calls with defaults. The result keeps the
 * objects in server order.
 */
package cn.com.lorviria.imovie.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动（竞拍、抢票）列表。每个活动是一个FilmDetail：
 * id→year、name→originalTitle、images→note、currentPrice→userScore、markup→imdbScore、
 * originalPrice→score、bestPrice→tomatoScore、startTime→tags、endTime→keywords、status→format、
 * description→writer、subtitle→subtitle、alias→alias、isEnd→duration、price→price、ticketId、depositPrice、
 * startTime→producer、city→cast、remark→remark、stock→totalRatings、limit→reviews、endTime→awards、
 * description→language
 */
public final class AuctionResult extends PagedResult {

	/**
	 * Raw list of FilmDetail, filled only by parse and returned as it is by getActivities, so
	 * callers cast each element.
	 */
	private List activities = new ArrayList();

	public AuctionResult() {
	}

	/**
	 * id和name必需；其余缺少时价格为0、文字为空串
	 */
	public static AuctionResult parse(JSONObject jsonObject) throws JSONException {
		AuctionResult result = new AuctionResult();
		// getString throws JSONException when a key is missing, so a response without code or
		// message is rejected even though the values are thrown away.
		jsonObject.getString("code");
		jsonObject.getString("message");
		// A missing data object or activityList throws too, and the whole parse fails instead of
		// returning an empty list.
		JSONArray array = jsonObject.getJSONObject("data").getJSONArray("activityList");
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			FilmDetail activity = new FilmDetail();
			// id and name use getInt and getString, so one entry without them fails the whole
			// list.
			activity.setYear(item.getInt("id"));
			activity.setOriginalTitle(item.getString("name"));
			// optString returns an empty string for a missing key, so an absent text field reads
			// as empty.
			activity.setAlias(item.optString("alias"));
			activity.setNote(item.optString("images"));
			activity.setUserScore(item.optDouble("currentPrice", 0));
			activity.setImdbScore(item.optDouble("markup", 0));
			activity.setScore(item.optDouble("originalPrice", 0));
			activity.setTomatoScore(item.optDouble("bestPrice", 0));
			// startTime and endTime are each stored twice, in tags and producer and in keywords
			// and awards, and description is stored in both writer and language.
			activity.setTags(item.optString("startTime"));
			activity.setKeywords(item.optString("endTime"));
			activity.setFormat(item.optString("status"));
			activity.setWriter(item.optString("description"));
			activity.setSubtitle(item.optString("subtitle"));
			activity.setDuration(item.optInt("isEnd", 0));
			activity.setPrice(item.optDouble("price", 0));
			activity.setTicketId(item.optInt("ticketId", 0));
			activity.setDepositPrice(item.optDouble("depositPrice", 0));
			activity.setProducer(item.optString("startTime"));
			activity.setCast(item.optString("city"));
			activity.setRemark(item.optString("remark"));
			activity.setTotalRatings(item.optInt("stock", 0));
			activity.setReviews(item.optInt("limit", 0));
			activity.setAwards(item.optString("endTime"));
			activity.setLanguage(item.optString("description"));
			result.activities.add(activity);
		}
		return result;
	}

	public final List getActivities() {
		return activities;
	}
}
