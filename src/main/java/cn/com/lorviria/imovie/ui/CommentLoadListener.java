/*
 * Handles the comment-list reply that CommentResponseListener requests after a successful post. It
 * stores the parsed page and last page number on CinemaCommentActivity, reports the post as
 * published and deletes the local copy of the uploaded image. It then closes the activity and
 * opens PullToRefreshSampleActivity with the page, cinema name, cinema id and last page number.
 * Exceptions are only printed, and the finally block dismisses the progress dialog.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;

import cn.com.lorviria.imovie.pla.PullToRefreshSampleActivity;

import com.android.volley.Response.Listener;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.FileUtils;
import cn.com.lorviria.imovie.model.CinemaCommentPage;

final class CommentLoadListener implements Listener{

	  CommentLoadListener(CinemaCommentActivity activity, HashMap params, int cinemaId) {
	    this.commentActivity = activity;
	    this.params = params;
	    this.cinemaId = cinemaId;
	  }

	  @Override
	  public final void onResponse(Object response) {
	    JSONObject jsonObject = (JSONObject)response;
	    try
	    {
	    	// 加载评论
	    	System.out.println("" + jsonObject);
	      CinemaCommentPage commentPage = this.commentActivity.appContext.getCinemaCommentList(jsonObject, this.params);
	      this.commentActivity.lastPageNumber = commentPage.getLastPageNumber();
	      this.commentActivity.commentPage = commentPage;
	      this.commentActivity.progressDialog.dismiss();
	      CommonHelper.showMessage(this.commentActivity, "发表成功");
	      // The name comes from FileUtils.getFileName on the stored image URL, the same name
	      // ImageUploadThread passes to FileBitmapCache.saveBitmap; File.delete reports failure by
	      // returning false rather than throwing.
	      String imageName = FileUtils.getFileName(this.commentActivity.imageUrl);
	      String path = this.commentActivity.getFilesDir() + File.separator + imageName ;
	      File file = new File(path);
	      try{
	    	  file.delete();
	      }catch(Exception e){
	    	  e.printStackTrace();
	      }
	      this.commentActivity.finish();
	      Intent nextIntent = new Intent(this.commentActivity, PullToRefreshSampleActivity.class);
	      nextIntent.putExtra("commentList", this.commentActivity.commentPage);
	      nextIntent.putExtra("cinemaName", this.commentActivity.cinemaName);
	      nextIntent.putExtra("cinemaId", cinemaId);
	      nextIntent.putExtra("lastPageNumber", this.commentActivity.lastPageNumber);
	      this.commentActivity.startActivity(nextIntent);
	    }catch(Exception e){
	    	e.printStackTrace();
	    }
	    finally {
	      this.commentActivity.progressDialog.dismiss();
	    }
	  }

	private final int cinemaId;
	private final HashMap params;
	final CinemaCommentActivity commentActivity;
}
