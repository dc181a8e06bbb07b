/*
 * Handles a failed comment-page request. It calls getFilmCommentList with a null response and the
 * same params to build a page from stored data, then passes that page to onCommentsLoaded with the
 * original action and the page's last page number.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import java.util.HashMap;

import cn.com.lorviria.imovie.model.UserCommentPage;

final class FilmCommentPageErrorListener implements ErrorListener {
		final FilmCommentActivity activity;
		/**
		 * These are the params and action of the request that failed, so the fallback page matches
		 * it.
		 */
		private final HashMap params;
		private final int action;
		FilmCommentPageErrorListener(FilmCommentActivity theActivity, HashMap theParams, int theAction) {
			activity = theActivity;
			params = theParams;
			action = theAction;
		}

		@Override
		public final void onErrorResponse(VolleyError error) {
			try {
				UserCommentPage page = activity.appContext.getFilmCommentList(null, params, activity.dbHelper,activity.appContext.getUserId());
				// Without cached comments the load counts as failed (-1), so the list can load the page again.
				FilmCommentActivity.onCommentsLoaded(activity,page.getComments().isEmpty() ? -1 : page.getComments().size(), page, action,
						page.getLastPageNumber());
			} catch (Exception e) {
				e.printStackTrace();
				// On any exception the loading dialog is dismissed, so it does not stay on screen.
				activity.loadingDialog.dismiss();
			}
		}
	}
