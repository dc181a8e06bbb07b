/*
 * Lets the user write a comment on a cinema, attach a photo and send both as signed GET requests.
 * onCreate reads the cinema id, image URL and name from the launching intent and hands the image,
 * back and submit views to listener objects. A photo goes either through takePhoto (request code
 * 1) or through a picker result (code 2) into cropImage, and the crop result (code 0) opens a
 * progress dialog and starts ImageUploadThread with a CommentUploadHandler. When external storage
 * is mounted, imagePath, imageFile and outputUri are reassigned before each camera or crop launch,
 * so they name the file that step writes to.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.model.CinemaCommentPage;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.FileBitmapCache;
import cn.com.lorviria.imovie.common.FileUtils;
import cn.com.lorviria.imovie.common.ValueUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CinemaCommentActivity extends Activity {

    /**
     * Static, so it refers to the image view of whichever instance ran onCreate last, and it can
     * be reached without an activity reference.
     */
    public static ImageView avatarView;
    private TextView submitButton;
    ProgressDialog progressDialog;
    EditText commentEdit;
    int cinemaId;
    String imageUrl;
    String cinemaName;
    AppContext appContext;
    File imageFile;
    CinemaCommentPage commentPage;
    public static int count = 0;
    /**
     * 0 while the screen holds an uploaded image: a tap on it opens the image; any other value
     * takes a new photo.
     */
    static int uploadState;
    String imagePath;
    Uri outputUri;
    int lastPageNumber;
    /**
     * Built once when the class loads. Every capture and crop file goes here under a 14-digit
     * yyyyMMddHHmmss name, so two files made in the same second get the same path.
     */
    static final String PORTRAIT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/imovie/Portrait/";
    /**
     * Kept apart from outputUri because cropImage replaces outputUri before the crop runs;
     * onActivityResult reads this field for request code 1.
     */
    Uri captureUri;
    Bitmap bitmap;
    private TextView backButton;

    /**
     * Always asks for page 1 with kind 1, whatever lastPageNumber holds.
     */
    public final void loadComments(int cinemaId) {
	// The sign is computed over these four entries before it is appended itself, so the sign value
	// is not part of the signed set.
	HashMap<String, Object> formParams = new HashMap<String, Object>();
	formParams.put("clientID", 7002);
	formParams.put("cinemaId", cinemaId);
	formParams.put("kind", 1);
	formParams.put("pageNumber", 1);
	String sign = AppContext.sign(formParams);

	Uri.Builder builder = Uri.parse("http://www.cinema-service.example/app/appcinema_cinemaCommentList.action").buildUpon();
	builder.appendQueryParameter("sign", sign);
	// Each entry is appended after sign, with its value turned into text by String.valueOf;
	// appendQueryParameter encodes keys and values.
	for (Map.Entry<String, Object> entry : formParams.entrySet()) {
	    builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
	}

	// initRequestQueue sets up the request queue before the request is queued.
	appContext.initRequestQueue();
	// The success listener receives the same formParams map and the cinemaId; the error listener
	// receives only the activity.
	RequestManager.getRequestQueue().add(
		new AppJsonRequest(builder.toString(), new CommentLoadListener(this, formParams, cinemaId),
			new CommentErrorListener(this)));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_cinema_addcomment);
	appContext = (AppContext) getApplication();
	// A missing extra gives 0 for cinemaId and null for the image and name strings.
	cinemaId = this.getIntent().getIntExtra("cinemaId", 0);
	imageUrl = this.getIntent().getStringExtra("image");
	cinemaName = this.getIntent().getStringExtra("cinemaName");
	backButton = (TextView) this.findViewById(R.id.btn_back);
	submitButton = (TextView) this.findViewById(R.id.btn_submit);
	commentEdit = (EditText) this.findViewById(R.id.edit_comment);
	avatarView = (ImageView) findViewById(R.id.img_cinema);
	CommonHelper.loadImageInto(avatarView, imageUrl);
	avatarView.setOnClickListener(new CinemaCommentImageClickListener(this));
	backButton.setOnClickListener(CommonHelper.createBackClickListener(this));
	submitButton.setOnClickListener(new CommentSubmitListener(this));

    }

    /**
     * 裁切图片
     */
    private void cropImage(Uri uri) {
	// Launches a 1:1 crop whose result comes back under request code 0, the code that
	// onActivityResult turns into an upload.
	Intent intent = new Intent("com.android.camera.action.CROP");
	intent.setDataAndType(uri, "image/*");
	intent.putExtra("crop", "true");
	intent.putExtra("aspectX", 1); // 裁剪框比例
	intent.putExtra("aspectY", 1);
	intent.putExtra("outputX", 200); // 输出图片大小
	intent.putExtra("outputY", 200);
	intent.putExtra("scale", true);
	intent.putExtra("scaleUpIfNeeded", true);

	Uri targetUri = null;
	if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
	    File myCaptureFile = new File(PORTRAIT_DIR);
	    if (!myCaptureFile.exists()) {
		myCaptureFile.mkdirs();
	    }
	    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
	    String imageName = formatter.format(new Date());
	    // The source path is taken from the URI first and from a media lookup when that is blank.
	    // Its extension names the output, so a .png source gives <timestamp>.png, and a source
	    // with no extension falls back to jpg.
	    String cropFilePath = FileBitmapCache.uriToFilePath(uri);
	    if (ValueUtils.isBlank(cropFilePath)) {
		cropFilePath = FileBitmapCache.getMediaPath(this, uri);
	    }
	    String suffix = FileUtils.getFileExtension(cropFilePath);
	    if (ValueUtils.isBlank(suffix)) {
		suffix = "jpg";
	    }
	    String capFileName = imageName + "." + suffix;
	    // Overwrites the path fields that takePhoto set, so later steps see the cropped file, not
	    // the raw capture.
	    imagePath = PORTRAIT_DIR + capFileName;
	    imageFile = new File(imagePath);
	    outputUri = Uri.fromFile(imageFile);

	    targetUri = outputUri;

	} else {
	    CommonHelper.showMessage(this, "无法保存上传的头像，请检查SD卡是否挂载");
	    targetUri = null;
	}
	// On the unmounted branch targetUri is null, yet the crop is still launched under code 0.
	intent.putExtra(MediaStore.EXTRA_OUTPUT, targetUri);
	startActivityForResult(intent, 0);
    }

    /**
     * 拍照
     */
    static void takePhoto(CinemaCommentActivity activity) {
	// Starts a camera capture whose result comes back under request code 1, always into a new .jpg
	// named by the current second.
	Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
	Uri targetUri;
	if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
	    File myCaptureFile = new File(PORTRAIT_DIR);
	    if (!myCaptureFile.exists()) {
		myCaptureFile.mkdirs();
	    }
	    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
	    String imageName = formatter.format(new Date());
	    String capFileName = imageName + ".jpg";
	    activity.imagePath = PORTRAIT_DIR + capFileName;
	    activity.imageFile = new File(activity.imagePath);
	    activity.outputUri = Uri.fromFile(activity.imageFile);
	    // captureUri keeps this capture's URI because outputUri is replaced once cropImage runs.
	    activity.captureUri = activity.outputUri;
	    targetUri = activity.outputUri;
	} else {
	    CommonHelper.showMessage(activity, "无法保存上传的头像，请检查SD卡是否挂载");
	    targetUri = null;
	}
	intent.putExtra(MediaStore.EXTRA_OUTPUT, targetUri);
	activity.startActivityForResult(intent, 1);
    }

    /*
     * 监听图片选择框的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	// Cancelled or failed results are ignored, so no crop or upload follows them.
	if (resultCode == RESULT_OK) {
	    Uri uri;
	    switch (requestCode) {
	    case 1:
		uri = captureUri;
		// 裁切图片
		cropImage(uri);
		break;
	    case 2:
		// For code 2 the image URI comes from the returned intent rather than from a stored field.
		uri = data.getData();
		// 裁切图片
		cropImage(uri);
		break;
	    case 0:
		// 上传图片
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在上传，请稍后...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		final CommentUploadHandler handler = new CommentUploadHandler(this);
		ImageUploadThread t = new ImageUploadThread(this, handler);
		t.start();
		break;
	    default:
		break;
	    }

	}
    }

    /**
     * 提交评论
     */
    public final void submitComment(int memberId, int cinemaId, String comment, String photos) {
	// Stores a new progress dialog in the progressDialog field, replacing any earlier reference,
	// before the request is built.
	progressDialog = new ProgressDialog(this);
	progressDialog.setCanceledOnTouchOutside(false);
	progressDialog.setMessage("正在发表评论，请稍后...");
	progressDialog.setIndeterminate(false);
	progressDialog.setCanceledOnTouchOutside(false);
	progressDialog.show();

	Map<String, Object> formParams = new HashMap<String, Object>();
	formParams.put("clientID", 7002);
	formParams.put("memberId", memberId);
	formParams.put("cinemaId", cinemaId);
	formParams.put("comment", comment);
	// photos is added only when it is non-null, so a comment without a photo leaves it out of both
	// the signature and the URL.
	if (photos != null) {
	    formParams.put("photos", photos);
	}
	String sign = AppContext.sign(formParams);

	Uri.Builder builder = Uri.parse("http://www.cinema-service.example/app/appcinema_addCinemaComment.action").buildUpon();
	builder.appendQueryParameter("sign", sign);
	for (Map.Entry<String, Object> entry : formParams.entrySet()) {
	    builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
	}
	appContext.initRequestQueue();
	// Success goes to CommentResponseListener together with cinemaId; failure goes to
	// CommentPostErrorListener.
	RequestManager.getRequestQueue().add(
		new AppJsonRequest(builder.toString(), new CommentResponseListener(this, cinemaId),
			new CommentPostErrorListener(this)));

    }
}
