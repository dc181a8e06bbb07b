package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.Listener;

import java.util.HashMap;

import org.json.JSONObject;

import cn.com.lorviria.imovie.model.UserCommentPage;

/**
 * Shows a fetched comment page. pageIndex and params come from the request that started it.
 */
final class FilmCommentPageSuccessListener implements Listener<JSONObject> {
		final FilmCommentActivity activity;
		private final HashMap params;
		private final int pageIndex;

		FilmCommentPageSuccessListener(FilmCommentActivity theActivity, HashMap theParams,
				int thePageIndex) {
			activity = theActivity;
			params = theParams;
			pageIndex = thePageIndex;
		}

		@Override
		public final void onResponse(JSONObject jobj) {

			try {
				// The current login id is passed along with the response to parseCommentPage.
				UserCommentPage page = activity.appContext.getFilmCommentList(jobj, params, activity.dbHelper,activity.appContext.getUserId());
				FilmCommentActivity.onCommentsLoaded(activity,page.getComments().size(), page, pageIndex,
						page.getLastPageNumber());
			} catch (Exception e) {
				// Any parse or display failure closes the loading dialog, so it never stays on
				// screen.
				e.printStackTrace();
				activity.loadingDialog.dismiss();
			}
		}
	}
