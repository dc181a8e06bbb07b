package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.Listener;

import java.util.HashMap;

import org.json.JSONObject;

import cn.com.lorviria.imovie.model.UserCommentPage;

/**
 * Shows a fetched comment page. action and params come from the request that started it.
 */
final class FilmCommentPageSuccessListener implements Listener<JSONObject> {
		final FilmCommentActivity activity;
		private final HashMap params;
		private final int action;

		FilmCommentPageSuccessListener(FilmCommentActivity theActivity, HashMap theParams,
				int theAction) {
			activity = theActivity;
			params = theParams;
			action = theAction;
		}

		@Override
		public final void onResponse(JSONObject jobj) {

			try {
				// The current login id is passed along with the response to getFilmCommentList.
				UserCommentPage page = activity.appContext.getFilmCommentList(jobj, params, activity.dbHelper,activity.appContext.getUserId());
				FilmCommentActivity.onCommentsLoaded(activity,page.getComments().size(), page, action,
						page.getLastPageNumber());
			} catch (Exception e) {
				// Any parse or display failure closes the loading dialog, so it never stays on
				// screen.
				e.printStackTrace();
				activity.loadingDialog.dismiss();
			}
		}
	}
