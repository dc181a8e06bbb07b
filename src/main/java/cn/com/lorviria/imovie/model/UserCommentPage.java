/*
 * Parses a user comment response into MovieDetail objects, each with nested ShopInfo replies, and
 * marks each comment by whether the local database holds a matching record for the logged-in user.
 * parse needs the response, an ImoveDatabaseHelper and the login id. getComments and
 * getLastPageNumber expose the result.
 */
package cn.com.lorviria.imovie.model;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.com.lorviria.imovie.common.ImoveDatabaseHelper;

public final class UserCommentPage extends PagedResult {

	public UserCommentPage() {
	}

	//解析评论
	public static UserCommentPage parse(JSONObject jsonobject,
			ImoveDatabaseHelper imoveDB, int loginId) throws JSONException {
		UserCommentPage usercommentpage = new UserCommentPage();
		List list = new ArrayList();


		try {
			jsonobject.getString("code");
			// Any message other than success returns an instance whose comments list is empty; the
			// finally block still runs and assigns the empty local list.
			if (!(jsonobject.getString("message")).equals("success")) {
				return usercommentpage;
			}
			JSONObject data = jsonobject.getJSONObject("data");
			usercommentpage.lastPageNumber = data.getInt("lastPageNumber");
			usercommentpage.pageNumber = data.getInt("pageNumber");
			usercommentpage.totalElements = data.getInt("totalElements");
			JSONArray commentArray = data.getJSONArray("comment");
			for (int i = 0; i < commentArray.length(); i++) {
				JSONObject commentJson = commentArray.getJSONObject(i);
				MovieDetail moviedetail = new MovieDetail();
				
				//处理是否已点赞
				try {
					System.out.println("条件判断"+String.valueOf(commentJson.getInt("id"))+"||||"+String.valueOf(loginId));
					// The query filters zan on the comment id and loginid on loginId, both passed
					// as strings.
					Cursor c = imoveDB.queryRecords("zan=? and loginid=?", new String[]{String.valueOf(commentJson.getInt("id")),String.valueOf(loginId)});
					System.out.println("结果"+c.getCount()+"||||"+c.moveToFirst());
					// The log line already called moveToFirst; calling it again still returns true
					// when rows exist, so available is true exactly when at least one row matches.
					if (c.getCount() > 0 && c.moveToFirst()) {
						moviedetail.setAvailable(true);
					}else {
						moviedetail.setAvailable(false);
					}
					c.close();
				} catch (Exception e) {
					e.printStackTrace();
					moviedetail.setAvailable(false);
				}
				
				// Comment keys map onto MovieDetail setters as found here: addTime to setGenre,
				// comment to setActors, id to setDuration, petName to setDirector, supports to
				// setYear, avatar to setPosterUrl, point to setRating, reply to setScore.
				moviedetail.setGenre(commentJson.getString("addTime"));
				moviedetail.setActors(commentJson.getString("comment"));
				moviedetail.setDuration(commentJson.getInt("id"));
				moviedetail.setDirector(commentJson.getString("petName"));
				if (!commentJson.isNull("supports"))
					moviedetail.setYear(commentJson.getInt("supports"));
				if (!commentJson.isNull("avatar"))
					moviedetail.setPosterUrl(commentJson.getString("avatar"));
				// A missing or JSON null point gives a rating of 0.0.
				if (!commentJson.isNull("point"))
					moviedetail.setRating(Double.valueOf(commentJson
							.getDouble("point")));
				else
					moviedetail.setRating(Double.valueOf(0.0D));
				moviedetail.setScore(commentJson.getInt("reply"));
				// Without replyComment, setPhotos is never called on that MovieDetail.
				if (!commentJson.isNull("replyComment")) {
					ArrayList arraylist = new ArrayList();
					JSONArray replies = commentJson
							.getJSONArray("replyComment");
					for (int j = 0; j < replies.length(); j++) {
						JSONObject replyJson = replies.getJSONObject(j);
						ShopInfo shopinfo = new ShopInfo();
						shopinfo.setAddress(replyJson.getString("addTime"));
						shopinfo.setPhone(replyJson.getString("comment"));
						shopinfo.setRank(replyJson.getInt("id"));
						shopinfo.setImageUrl(replyJson.getString("petName"));
						// point may be absent or non-numeric in a reply; getInt then throws and
						// the status falls back to 0, while supports stays required.
						try {
							shopinfo.setStatus(replyJson.getInt("point"));
						} catch (Exception e1) {

							shopinfo.setStatus(0);
						}
						shopinfo.setLevel(replyJson.getInt("supports"));
						if (!replyJson.isNull("avatar"))
							shopinfo.setName(replyJson.getString("avatar"));
						System.out.println("AAAAAAAAAAAAAAAAAAAAAAAAA"
								+ replyJson.getString("petName"));
						arraylist.add(shopinfo);
					}

					moviedetail.setPhotos(arraylist);
				}
				list.add(moviedetail);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			usercommentpage.comments = list;
		}
		return usercommentpage;

	}

	public final int getLastPageNumber() {
		return lastPageNumber;
	}

	public final List getComments() {
		return comments;
	}

	private int pageNumber;
	private int lastPageNumber;
	private int totalElements;
	private List comments = new ArrayList();
}
