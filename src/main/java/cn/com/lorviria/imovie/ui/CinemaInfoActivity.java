/*
 * Shows one cinema's details and lets the member favourite it or upload a picture. onCreate takes
 * the cinema from the intent: a CinemaDetail when the extra "type" is 0, a FavoriteCinema
 * otherwise. It fills the title, image, address, phone, hours and feature rows from that object
 * and queues a signed request for the first page of comments. The favourite icon starts full for a
 * FavoriteCinema; for a CinemaDetail it follows a local database lookup. addAttention and
 * cancelAttention send the matching signed requests. Picture upload runs through onActivityResult:
 * request code 1 (camera, via startCamera) or 2 (a picked image) leads to cropImage, whose result,
 * code 0, starts an upload thread.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.model.CinemaCommentPage;
import cn.com.lorviria.imovie.model.CinemaDetail;
import cn.com.lorviria.imovie.model.FavoriteCinema;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ImoveDatabaseHelper;
import cn.com.lorviria.imovie.common.FileBitmapCache;
import cn.com.lorviria.imovie.common.FileUtils;
import cn.com.lorviria.imovie.common.ImageLoader;
import cn.com.lorviria.imovie.common.ValueUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 影院信息页界面
 * 
 */
public class CinemaInfoActivity extends Activity {
	private ImageButton backButton;
	private TextView titleView;
	ImageView favoriteButton;
	private ImageView cinemaImage;
	private TextView addressView;
	private TextView phoneView;
	private TextView hoursView;
	private TextView foodView;
	private TextView threeDView;
	private TextView parkView;
	private TextView leisureView;
	private RelativeLayout foodLayout;
	private RelativeLayout threeDLayout;
	private ImageButton bookButton;
	public RelativeLayout cinemaInfoLayout;
	public RelativeLayout photoLayout;
	public ImageView photoView1;
	public ImageView photoView2;
	public ImageView photoView3;
	public ImageView photoView4;
	/**
	 * Set in onCreate. It is always true for a FavoriteCinema, comes from the local lookup for a
	 * CinemaDetail, and stays false if that lookup throws.
	 */
	boolean isFavorite = false;	
	AppContext appContext;
	ProgressDialog progressDialog;
	private CinemaDetail cinema;
	private FavoriteCinema favorite;
	/**
	 * The cinema name split at the full-width opening bracket; element 0 becomes the title.
	 */
	String[] nameParts;
	String imageUrl;
	String address;
	String phone;
	String businessHours;
	String featureText;
	/**
	 * This is 0 when the intent carries a CinemaDetail under "cinema", otherwise a FavoriteCinema
	 * under "favorites"; every later choice of data source checks it.
	 */
	int type;
	/**
	 * The id sent with the comment request; for type 0 it is taken from CinemaDetail.getStatus().
	 */
	int cinemaId;
	int screenWidth;
	ImageLoader imageLoader;	
	CinemaCommentPage commentPage;

	// 使用照相机拍照获取图片
	File tempFile;
	Bitmap bitmap;
	/**
	 * Path of the file the camera or crop activity writes. startCamera and cropImage each replace
	 * it with a new timestamped name under portraitDir.
	 */
	String imagePath;
	/**
	 * Built once when the class loads, from the external storage root. Both picture paths are
	 * created under it, and mkdirs creates the folder when it is missing.
	 */
	static final String portraitDir = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/imovie/Portrait/";	
	int lastPageNumber;
	
	/**
	 * cameraUri keeps the capture target so onActivityResult can crop it, while cropUri is
	 * overwritten by cropImage with the crop output.
	 */
	Uri cameraUri;
	Uri cropUri;
	
	/**
	 * 调用相机拍照
	 */
	static void startCamera(CinemaInfoActivity activity) {
		// The new path is stored in the activity's fields before capture starts with request code
		// 1, so cameraUri is already set when the result comes back.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		Uri outputUri;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File pictureDir = new File(portraitDir);
			if (!pictureDir.exists()) {
				pictureDir.mkdirs();
			}
			// The file name is the current time to the second plus .jpg, so two captures in the
			// same second share one name.
			String nowTime = new SimpleDateFormat("yyyyMMddHHmmss")
					.format(new Date());
			String imageName = nowTime + ".jpg";
			activity.imagePath = portraitDir + imageName;
			activity.tempFile = new File(activity.imagePath);
			activity.cropUri = Uri.fromFile(activity.tempFile);
			activity.cameraUri = activity.cropUri;
			outputUri = activity.cropUri;
		} else {
			// Without mounted storage a message is shown, but capture still starts, with a null
			// EXTRA_OUTPUT.
			CommonHelper.showMessage(activity, "无法保存上传的头像，请检查SD卡是否挂载");
			outputUri = null;
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
		activity.startActivityForResult(intent, 1);
	}

	/**
	 * 启动收藏请求
	 */
	public final void addAttention(int cinemaId, int memberId,String openid) {
		
		// Each request builds a new dialog into the shared progressDialog field and replaces any
		// earlier reference.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在收藏，请稍后...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		
		// The signature covers clientID, cinemaId, memberId and openid, and the response listener
		// is also given cinemaId.
		Map<String, Object> params = new HashMap<String, Object>();		
		params.put("clientID", 7002);
		params.put("cinemaId", cinemaId);
		params.put("memberId", memberId);
		params.put("openid", openid);

		String sign = AppContext.sign(params);
		
		Uri.Builder builder = Uri.parse("http://api.example/app/appcinema_addCinemaAttention.action").buildUpon();
		builder.appendQueryParameter("sign", sign);
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
		}
		appContext.initRequestQueue();

		RequestManager.getRequestQueue().add(new AppJsonRequest(builder
				.toString(),new FavoriteAddResponseListener(this,cinemaId),new AddAttentionErrorListener(this)));

	}
	  
	/**
     * 启动取消收藏的请求 
     */
    public final void cancelAttention(int cinemaId,int memberId,String openid){    	
    	// This follows addAttention step for step, with the cancel endpoint and its own listeners.
    	progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在取消收藏，请稍后...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
        Map<String,Object> params=new HashMap<String, Object>();
        params.put("clientID", 7002);
        params.put("cinemaId", cinemaId);
        params.put("memberId", memberId);
		params.put("openid", openid);

        String sign=AppContext.sign(params);
        Uri.Builder builder=Uri.parse("http://api.example/app/appcinema_cancelCinemaAttention.action").buildUpon();
        builder.appendQueryParameter("sign", sign);
        for (Map.Entry<String,Object> entry:params.entrySet()) {            
            builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        appContext.initRequestQueue();
        RequestManager.getRequestQueue().add(new AppJsonRequest(builder.toString(), new FavoriteRemoveResponseListener(this,cinemaId), new CancelAttentionErrorListener(this)));
    }
		
	/**
	 * 載入界面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cinema_info);
		appContext = (AppContext) getApplication();
		type = this.getIntent().getIntExtra("type", 0);
		if (type == 0) {
			// For type 0, the id used in requests comes from getStatus() on the passed
			// CinemaDetail.
			cinema = (CinemaDetail) getIntent().getSerializableExtra("cinema");
			cinemaId=cinema.getStatus();			
		} else {
			favorite = (FavoriteCinema) this.getIntent().getSerializableExtra("favorites");
			cinemaId=favorite.getCinemaId();			
		}	
		
		// Placeholder bitmap handed to the ImageLoader that draws the header image.
		Bitmap loadingBitmap = BitmapFactory.decodeResource(
				this.getResources(), R.drawable.default_image_rect);
		imageLoader = new ImageLoader(loadingBitmap);		
		
		WindowManager wm = this.getWindow().getWindowManager();
		screenWidth = wm.getDefaultDisplay().getWidth();
		
		backButton = (ImageButton) findViewById(R.id.bn_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		favoriteButton = (ImageView) findViewById(R.id.iv_appicon);
		cinemaImage = (ImageView) findViewById(R.id.iv_cinemainfocenter_image);
		addressView = (TextView) findViewById(R.id.tv_cinemainfocenter_address);
		phoneView = (TextView) findViewById(R.id.tv_cinemainfocenter_phone);
		hoursView = (TextView) findViewById(R.id.tv_cinemainfocenter_time);
		foodView = (TextView) findViewById(R.id.tv_cinemainfocenter_food);
		threeDView = (TextView) findViewById(R.id.tv_cinemainfocenter_3d);
		parkView = (TextView) findViewById(R.id.tv_cinemainfocenter_park);
		leisureView = (TextView) findViewById(R.id.tv_cinemainfocenter_leisure);
		foodLayout = (RelativeLayout) findViewById(R.id.rl_cinemainfocenter_food);
		threeDLayout = (RelativeLayout) findViewById(R.id.rl_cinemainfocenter_3d);
		bookButton = (ImageButton) findViewById(R.id.ibn_cinemainfocenter_book);
		cinemaInfoLayout = (RelativeLayout) findViewById(R.id.rl_cinemainfocenter_pl);
		photoLayout = (RelativeLayout) findViewById(R.id.rl_cinemainfocenter_photo);
		photoView1 = (ImageView) findViewById(R.id.iv_cinemainfocenter_photo1);
		photoView2 = (ImageView) findViewById(R.id.iv_cinemainfocenter_photo2);
		photoView3 = (ImageView) findViewById(R.id.iv_cinemainfocenter_photo3);
		photoView4 = (ImageView) findViewById(R.id.iv_cinemainfocenter_photo4);		
		
		// The loading dialog is shown before the comment request is queued.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在加载数据……");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		HashMap<String, Object> params = new HashMap<String, Object>();
		
		
		// The comment list request asks for kind 1 and page 1 and is signed over these four
		// values.
		params.put("clientID", 7002);
		params.put("cinemaId", cinemaId);
		params.put("kind", 1);
		params.put("pageNumber", 1);
		
		String sign = AppContext.sign(params);
		

		Uri.Builder builder = Uri.parse("http://api.example/app/appcinema_cinemaCommentList.action").buildUpon();
		builder.appendQueryParameter("sign", sign);
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
		}
		appContext.initRequestQueue();

		RequestManager.getRequestQueue().add(new AppJsonRequest(builder.toString(),
				new CinemaInfoResponseListener(this,params),
				new CinemaInfoErrorListener(this)));
		
		cinemaInfoLayout.setOnClickListener(new CinemaInfoCommentClickListener(
				this));
		bookButton.setOnClickListener(new CinemaCameraClickListener(this));

		backButton.setImageResource(R.drawable.button_back_style);
		
		String cinemaName;
		if (type == 0) {
			cinemaName = new String(cinema.getCinemaName());
			imageUrl = cinema.getImagesUrl();
			address = cinema.getAddress();
			phone = cinema.getTel();
			businessHours = cinema.getRoute();
			featureText = cinema.getInstructions();
		} else {	
			cinemaName = new String(favorite.getCinemaName());
			imageUrl = favorite.getImagesUrl();
			address = favorite.getAddress();
			phone = favorite.getTel();
			businessHours = favorite.getRoute();
			featureText = favorite.getInstructions();
		} 
		
		// Each feature row starts on the placeholder text and keeps it unless a matching segment
		// is found.
		foodView.setText("暂无信息");
		threeDView.setText("暂无信息");
		parkView.setText("暂无信息");
		leisureView.setText("暂无信息");
		
		// featureText holds segments separated by '@'. A segment containing featurefood,
		// feature3d, featurepark or featureleisure followed by a comma sets that row to the text
		// after the marker. For example, "featurefood,Snacks@featurepark,Free" sets food to Snacks
		// and park to Free and leaves 3D and leisure on the placeholder. A later segment with the
		// same marker overwrites an earlier one, and a marker with nothing after it changes
		// nothing.
		if (featureText!=null) {
			String features[]=featureText.split("@");					
			for(int i=0;i<features.length;i++){
				String foodName[]=features[i].split("featurefood,");
				if (foodName.length>1){
					foodView.setText(foodName[1]);										
				}						
				String threedName[]=features[i].split("feature3d,");
				if (threedName.length>1){
					threeDView.setText(threedName[1]);		
				}
				String parkName[]=features[i].split("featurepark,");
				if (parkName.length>1){
					parkView.setText(parkName[1]);		
				}
				String leisureName[]=features[i].split("featureleisure,");
				if (leisureName.length>1){
					leisureView.setText(leisureName[1]);		
				}
			}	
		}		
		
		// Example: a name "A（B）" gives nameParts ["A", "B）"], so the title shows A. A name without
		// the bracket is shown whole.
		nameParts=cinemaName.split("（");
		titleView.setText(nameParts[0]);
		// The icon is set to empty first, so it is defined even if the database lookup below
		// throws.
		favoriteButton.setImageResource(R.drawable.button_favorites_empty);

		backButton.setOnClickListener(CommonHelper.createBackClickListener(this));
		// A blank imageUrl falls back to the bundled default picture; otherwise the image is
		// loaded at the screen width.
		if (!ValueUtils.isBlank(imageUrl)) {
			System.out.println("图片属性AAA" + imageUrl+"|||"+screenWidth);
			
			imageLoader.displayResized(imageUrl, cinemaImage, screenWidth, 0);							
		} else {
			cinemaImage.setImageResource(R.drawable.default_cinemainfocenter);
		}

		addressView.setText(address);
		phoneView.setText(phone);
		hoursView.setText(businessHours);		
		
		foodLayout.setOnClickListener(new NoOpClickListener(this));
		threeDLayout.setOnClickListener(new NoOpClickListener(this));
		favoriteButton.setOnClickListener(new FavoriteToggleListener(this));
		
		// For a CinemaDetail, a row in the local table matching this cinema's getStatus() and the
		// logged-in user id marks it as favourite. A FavoriteCinema is always treated as
		// favourite, without a lookup.
		if (type == 0) {
			try {
				ImoveDatabaseHelper dbHelper = new ImoveDatabaseHelper(this);
				Cursor cursor = dbHelper.queryRecords("shoucang=? and loginid=?",
						new String[] { String.valueOf(cinema.getStatus()),
								String.valueOf(appContext.getUserId()) });
				if (cursor.getCount() > 0 && cursor.moveToFirst()) {
					isFavorite = true;
					favoriteButton.setImageResource(R.drawable.button_favorites_full);
				} else {
					isFavorite = false;
					favoriteButton.setImageResource(R.drawable.button_favorites_empty);
				}
				cursor.close();
				dbHelper.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
				
		} else {
			isFavorite = true;
			favoriteButton.setImageResource(R.drawable.button_favorites_full);
		}		

	}	     
     
    /**
     * 头像上传匹配操作
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed camera, picker or crop returns here, so neither a crop nor an
		// upload starts.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {

		//拍照获取
		case 1:
			
			// Request 1 crops the file that startCamera told the camera to write.
			cropImage(cameraUri);
			break;

		//选择新图片
		case 2:
			// Request 2 crops the Uri that the picker returned in the result intent.
			cropImage(data.getData());
			
			break;
			
		//开始上传头像到服务器	
		case 0:	
			
			// Request 0 is the crop result. The dialog is shown first, then the upload starts on a
			// new thread that is given a CinemaInfoResultHandler built on this activity.
			progressDialog = new ProgressDialog(this);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage("正在上传，请稍后...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			
			CinemaInfoResultHandler myHandler=new CinemaInfoResultHandler(this);
			CinemaInfoImageUploadThread uploadThread=new CinemaInfoImageUploadThread(this,myHandler);			
			uploadThread.start();	
			break;
		}

	}
    /**
     * 图片裁剪设置
     * @param uri
     */
    private void cropImage(Uri uri) {

		// The cropper is started with request code 0, so its result comes back through
		// onActivityResult to the upload branch.
		final Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		Uri outputUri;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File pictureDir = new File(portraitDir);
			if (!pictureDir.exists()) {
				pictureDir.mkdirs();
			}
			// 裁剪之后的图片的路径
			String nowTime = new SimpleDateFormat("yyyyMMddHHmmss")
					.format(new Date());
			// The source path comes from uriToFilePath, or from getMediaPath when that is blank;
			// only its extension is used.
			String pathImage = FileBitmapCache.uriToFilePath(uri);

			if (ValueUtils.isBlank(pathImage)) {
				pathImage = FileBitmapCache.getMediaPath(this, uri);
			}

			// Example: a source ending in .png gives a crop file named with the current time plus
			// .png, and a source with no extension gives .jpg.
			String imageName = FileUtils.getFileExtension(pathImage);

			if (ValueUtils.isBlank(imageName)) {
				imageName = "jpg";
			}
			imageName = nowTime + "." + imageName;
			imagePath = portraitDir + imageName;
			// From here imagePath, tempFile and cropUri name the crop output and replace the
			// values startCamera set; cameraUri still points at the capture file.
			tempFile = new File(imagePath);

			cropUri = Uri.fromFile(tempFile);
			outputUri = cropUri;
		} else {
			// Without mounted storage a message is shown, and the crop still starts, with a null
			// EXTRA_OUTPUT.
			CommonHelper.showMessage(this, "无法保存上传的头像，请检查SD卡是否挂载");
			outputUri = null;
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
		intent.putExtra("crop", "true");
		// The crop is square, 1:1, written at 200 by 200 pixels, and smaller selections are scaled
		// up.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		// 调用系统裁剪功能
		startActivityForResult(intent, 0);
	}	
}
