package cn.com.lorviria.imovie.model;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.com.lorviria.imovie.common.ImoveDatabaseHelper;

/**
 * Page of user comments. Each comment is stored in a MovieDetail, with its replies as ShopInfo
 * entries.
 */
public final class UserCommentPage extends PagedResult {

	public UserCommentPage() {
	}

	//解析评论
	public static UserCommentPage parse(JSONObject jsonobject,
			ImoveDatabaseHelper imoveDB, int loginId) throws JSONException {
		// Parses a comment page and marks, from the local database, which comments loginId has
		// already liked.
		UserCommentPage usercommentpage = new UserCommentPage();
		List list = new ArrayList();


		try {
			jsonobject.getString("code");
			// Any message other than exactly "success" returns at once. Page numbers stay 0, and
			// the finally block still sets comments to an empty list.
			if (!(jsonobject.getString("message")).equals("success")) {
				return usercommentpage;
			}
			JSONObject jsonobject1 = jsonobject.getJSONObject("data");
			usercommentpage.lastPageNumber = jsonobject1.getInt("lastPageNumber");
			usercommentpage.pageNumber = jsonobject1.getInt("pageNumber");
			usercommentpage.totalElements = jsonobject1.getInt("totalElements");
			JSONArray jsonarray = jsonobject1.getJSONArray("comment");
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonobject2 = jsonarray.getJSONObject(i);
				MovieDetail moviedetail = new MovieDetail();
				
				//处理是否已点赞
				try {
					System.out.println("条件判断"+String.valueOf(jsonobject2.getInt("id"))+"||||"+String.valueOf(loginId));
					// A comment counts as liked when a local record has zan equal to the comment
					// id and loginid equal to loginId. Any error here marks it not liked instead
					// of failing the page.
					Cursor c = imoveDB.queryRecords("zan=? and loginid=?", new String[]{String.valueOf(jsonobject2.getInt("id")),String.valueOf(loginId)});
					System.out.println("结果"+c.getCount()+"||||"+c.moveToFirst());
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
				
				// Comment fields go into MovieDetail slots: addTime in genre, comment in actors,
				// id in duration, petName in director, supports in year, avatar in posterUrl,
				// point in rating, reply in score.
				moviedetail.setGenre(jsonobject2.getString("addTime"));
				moviedetail.setActors(jsonobject2.getString("comment"));
				moviedetail.setDuration(jsonobject2.getInt("id"));
				moviedetail.setDirector(jsonobject2.getString("petName"));
				if (!jsonobject2.isNull("supports"))
					moviedetail.setYear(jsonobject2.getInt("supports"));
				if (!jsonobject2.isNull("avatar"))
					moviedetail.setPosterUrl(jsonobject2.getString("avatar"));
				// A missing or null point becomes rating 0.0.
				if (!jsonobject2.isNull("point"))
					moviedetail.setRating(Double.valueOf(jsonobject2
							.getDouble("point")));
				else
					moviedetail.setRating(Double.valueOf(0.0D));
				// reply is required, and a missing key fails the whole page.
				moviedetail.setScore(jsonobject2.getInt("reply"));
				if (!jsonobject2.isNull("replyComment")) {
					ArrayList arraylist = new ArrayList();
					JSONArray jsonarray1 = jsonobject2
							.getJSONArray("replyComment");
					for (int j = 0; j < jsonarray1.length(); j++) {
						JSONObject jsonobject3 = jsonarray1.getJSONObject(j);
						ShopInfo shopinfo = new ShopInfo();
						// Reply fields map to ShopInfo: addTime in address, comment in phone, id
						// in rank, petName in imageUrl, point in status, supports in level, avatar
						// in name.
						shopinfo.setAddress(jsonobject3.getString("addTime"));
						shopinfo.setPhone(jsonobject3.getString("comment"));
						shopinfo.setRank(jsonobject3.getInt("id"));
						shopinfo.setImageUrl(jsonobject3.getString("petName"));
						// status falls back to 0 on any failure, whether point is absent, null or
						// not an int.
						try {
							shopinfo.setStatus(jsonobject3.getInt("point"));
						} catch (Exception e1) {

							shopinfo.setStatus(0);
						}
						shopinfo.setLevel(jsonobject3.getInt("supports"));
						if (!jsonobject3.isNull("avatar"))
							shopinfo.setName(jsonobject3.getString("avatar"));
						System.out.println("AAAAAAAAAAAAAAAAAAAAAAAAA"
								+ jsonobject3.getString("petName"));
						arraylist.add(shopinfo);
					}

					// Photos are set only when replyComment is present; otherwise the field is
					// left unset.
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
