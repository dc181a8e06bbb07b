/*
 * Dialog-style screen for rating a comment whose text arrives in the intent and sending it.
 * onCreate reads the comment type, the text and the target id, and shows the text with a default
 * score of 5.0. The rating bar keeps the score in step with the stars. submitComment signs the id,
 * comment, score and any member details and queues them to one of two endpoints chosen by type,
 * with listeners that are given the type and id.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.common.AppJsonRequest;

import java.util.HashMap;
import java.util.Map;

//评论输入窗口界面
public class CommentDialogActivity extends Activity implements RatingBar.OnRatingBarChangeListener{
	
	/**
	 * Target id, read from the extra "filmId" when type is 0 and from "id" otherwise; it is 0 when
	 * the extra is absent.
	 */
	int filmId;
	int type;
	String comment;
	private Button submitButton;
	private Button cancelButton;
	private RatingBar ratingBar;
	private TextView scoreView;
	private TextView commentView;
	ProgressDialog progressDialog;
	/**
	 * Starts at 5.0 to match the first label and is replaced on every rating change.
	 */
	Double score=5.0;
	AppContext appContext;
	
	
    /**
	 * 电影评估及影评提交请求
	 */
	public final void submitComment(int filmId,String comment,Double score,int memberId,String petName,int type) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在发表评论，请稍后...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		Map<String, Object> params = new HashMap<String, Object>();

		// Type 0 sends the id as filmId to addFilmComment; any other type sends it as id to
		// addChildFilmComment.
		if (type == 0) {
			params.put("filmId", filmId);
		} else {
			params.put("id", filmId);
		}
		
		params.put("comment", comment);
		params.put("point", score);
		// A memberId of 0 sends no member fields at all. A petName equal to the text "null" is
		// left out while memberId is still sent.
		if (memberId!=0) {
		params.put("memberId", memberId);//添加评论用户的ID
		if (!petName.equals("null")) {			
		params.put("petName", petName);//添加评论用户的昵称
		}
		}		
		
		// The signature covers only the entries actually put into the map above.
		String sign = AppContext.sign(params);
		
		Uri.Builder builder;
		if (type == 0) {
			builder=Uri.parse("http://api.example/app/appfilm_addFilmComment.action").buildUpon();
		} else {
			builder=Uri.parse("http://api.example/app/appfilm_addChildFilmComment.action").buildUpon();
		}
		builder.appendQueryParameter("sign", sign);
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
		}
		appContext.initRequestQueue();
		RequestManager.getRequestQueue().add(new AppJsonRequest(builder
				.toString(),new CommentDialogResponseListener(this,type,filmId),new CommentDialogErrorListener(this)));
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reception_dialog);
		appContext=(AppContext) this.getApplication();
		type = this.getIntent().getIntExtra("type", 0);//评论类型
		comment=this.getIntent().getStringExtra("comment");
		if (type == 0) {
		filmId = this.getIntent().getIntExtra("filmId", 0);
		} else {
		filmId = this.getIntent().getIntExtra("id", 0);
		}
		ratingBar=(RatingBar) findViewById(R.id.rb_reception);
		scoreView=(TextView) findViewById(R.id.tv_reception_score);//显示评分值
		commentView=(TextView) findViewById(R.id.tv_reception_comment);//显示评论内容
		submitButton=(Button) findViewById(R.id.bt_reception_ok);
		cancelButton=(Button) findViewById(R.id.bt_reception_cancel);		
		
		scoreView.setText("5.0");
		scoreView.setTypeface(AppContext.loadTypeface(this));
		commentView.setText(comment);
		ratingBar.setOnRatingBarChangeListener(this);
		submitButton.setOnClickListener(new CommentDialogSubmitListener(this));
		cancelButton.setOnClickListener(new CloseClickListener(this));
	}
	
	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {		
		// Example: 3.5 stars shows "3.5" and sets score to 3.5. This happens whether or not the
		// user made the change.
		scoreView.setText(""+rating);
		score=(double) rating;
	}
}
