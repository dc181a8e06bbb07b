/*
 * Turns a JSON reply into a page of cinema comments and stores that page and its last page number
 * on the activity. It then fills up to four photo slots from the first four comments. The request
 * params are passed back to the parser along with the reply. The progress dialog is dismissed
 * whether parsing succeeds or throws.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.ImageView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.model.CinemaCommentPage;
import cn.com.lorviria.imovie.model.CinemaComment;
import cn.com.lorviria.imovie.common.ValueUtils;

import com.android.volley.Response.Listener;

import java.util.HashMap;

import org.json.JSONObject;

//请求数据成功监听类
 final class CinemaInfoResponseListener implements Listener<JSONObject>{

	final CinemaInfoActivity activity;
	/**
	 * Request parameters that are handed to getCinemaCommentList together with the reply.
	 */
	private final HashMap params;
	CinemaInfoResponseListener(CinemaInfoActivity activity, HashMap params){
		this.activity = activity;
		this.params = params;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			System.out.println("结果"+ response);
			CinemaCommentPage commentPage = activity.appContext.getCinemaCommentList(response, params);
			activity.lastPageNumber = commentPage.getLastPageNumber();
			activity.commentPage = commentPage;
			//加载"最新照片"区域
			if (commentPage.getComments().size() != 0) {
				activity.cinemaInfoLayout.setVisibility(View.VISIBLE);
				activity.photoLayout.setVisibility(View.GONE);
				//获得照片显示控件
				ImageView[] photoViews = { activity.photoView1, activity.photoView2,
						activity.photoView3, activity.photoView4 };
				// Slot i shows the photo of comment i. For example, with two comments, slots 0 and
				// 1 get photos and slots 2 and 3 get the hidden box.
				for (int i = 0; i < photoViews.length; i++) {
					// 根据实际照片数量赋值imageview对象
					if (i < commentPage.getComments().size()) {
						String url = ((CinemaComment) commentPage.getComments().get(i)).getPhotos();
						// 若链接为空则显示“无图片”图标
						if (ValueUtils.isBlank(url)) {
							photoViews[i].setImageResource(R.drawable.none_photo);
						} else {
							// 获取缓存图片
							activity.imageLoader.displayResized(url, photoViews[i],	activity.screenWidth / 2, 0);
						}
					} else {// 无照片的区域
						photoViews[i].setImageResource(R.drawable.hidden_box);
					}
				}
			}
			
			activity.progressDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			activity.progressDialog.dismiss();
		}
	}
}
