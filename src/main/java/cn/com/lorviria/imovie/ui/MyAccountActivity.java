/*
 * Shows the signed-in user's account screen and drives the edits made from it. Avatar, nickname,
 * masked phone number and sex come from the UserInfo held by the application object, and each row
 * and the logout button get their own MyAccountClickListener. An avatar change runs as a chain of
 * activity results: the camera (request 1) or a picker (request 2) hands an image URI to
 * cropImage, and the crop activity (request 0) writes a 200x200 file under portraitDir. That last
 * result starts a FileUploadThread with an UploadHandler. updateMemberImage and updateMemberSex
 * send signed query-string requests through the shared request queue, and their listeners take the
 * reply. portraitPath, portraitFile, cropUri, cameraUri and progressDialog are instance fields
 * that carry state between these steps and the helper classes, which receive the activity itself.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.FileBitmapCache;
import cn.com.lorviria.imovie.common.FileUtils;
import cn.com.lorviria.imovie.common.ImageLoader;
import cn.com.lorviria.imovie.common.ShapeImageView;
import cn.com.lorviria.imovie.common.ValueUtils;
import cn.com.lorviria.imovie.model.UserInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MyAccountActivity extends Activity {
	private ImageButton backButton;
	private TextView titleView;
	private ImageView arrowView;
	private RelativeLayout avatarRow;
	private RelativeLayout nameRow;
	private RelativeLayout sexRow;
	private RelativeLayout phoneRow;
	private RelativeLayout signRow;
	private ImageLoader imageLoader;
	/**
	 * Read once in onCreate; both dialogs size their width from it, so it must be set before
	 * either dialog is shown.
	 */
	int screenWidth;

	ShapeImageView avatarView;
	private TextView extraView;
	/**
	 * Static, so every onCreate overwrites it (and phoneView) with the views of the newest
	 * instance.
	 */
	public static TextView nicknameView;
	public static TextView phoneView;
	TextView sexView;
	private Button logoutButton;

	/**
	 * Set only by takePhoto; after request 1 returns, onActivityResult crops the file this points
	 * to.
	 */
	Uri cameraUri;
	/**
	 * takePhoto points this at the photo file, then cropImage repoints it at the crop output, so
	 * after a crop it names the cropped file, not the photo.
	 */
	Uri cropUri;
	/**
	 * Set in onCreate to the most recently created instance.
	 */
	public static MyAccountActivity instance;
	/**
	 * Built once, when the class loads, from the external storage root; takePhoto and cropImage
	 * create the directory if it is missing.
	 */
	static final String portraitDir = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/imovie/Portrait/";
	/**
	 * portraitFile and portraitPath name the newest target file; each takePhoto or cropImage call
	 * replaces them with a fresh time-stamped name.
	 */
	File portraitFile;
	Bitmap bitmap;
	String portraitPath;
	ProgressDialog progressDialog;

	AppContext appContext;
	UserInfo user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_account);
		// Published before any view setup, so the static reference is set even while the rest of
		// onCreate runs.
		instance = this;

		appContext = (AppContext) getApplication();
		user = appContext.getUserInfo();

		screenWidth = getWindow().getWindowManager().getDefaultDisplay()
				.getWidth();

		backButton = (ImageButton) findViewById(R.id.title_back_imageButton);
		titleView = (TextView) findViewById(R.id.title_text_view);
		arrowView = (ImageView) findViewById(R.id.title_right_arrow_imageView);
		avatarRow = (RelativeLayout) findViewById(R.id.account_avatar_row);
		nameRow = (RelativeLayout) findViewById(R.id.account_name_row);
		sexRow = (RelativeLayout) findViewById(R.id.account_sex_row);
		phoneRow = (RelativeLayout) findViewById(R.id.account_phone_row);
		signRow = (RelativeLayout) findViewById(R.id.account_sign_row);
		avatarView = (ShapeImageView) findViewById(R.id.account_avatar_imageView);
		nicknameView = (TextView) findViewById(R.id.account_nickname_textView);
		phoneView = (TextView) findViewById(R.id.account_phone_textView);
		extraView = (TextView) findViewById(R.id.account_extra_textView);
		sexView = (TextView) findViewById(R.id.account_sex_textView);
		logoutButton = (Button) findViewById(R.id.account_logout_button);

		backButton.setImageResource(R.drawable.back_drawable_selector);
		titleView.setText("我的账户");
		arrowView.setVisibility(View.GONE);

		backButton.setOnClickListener(CommonHelper
				.createBackClickListener(this));

		imageLoader = new ImageLoader(BitmapFactory.decodeResource(
				this.getResources(), R.drawable.logo));
		String imagePath = user.getImage();
		// A literal "null" string marks a missing image and makes the logo show; the nickname uses
		// the same test and falls back to a placeholder text.
		if (imagePath.equals("null")) {
			avatarView.setImageResource(R.drawable.logo);
		} else {
			imageLoader.displayResized(imagePath, avatarView, 0, 0);
		}
		if (user.getPetName().equals("null")) {
			nicknameView.setText("未知");
		} else {
			nicknameView.setText(user.getPetName());
		}
		// 隐藏手机号中间四位
		StringBuffer mobile = new StringBuffer(user.getMobile());
		// replace(3, 7) swaps characters 3 to 6 for four asterisks, e.g. "12345678901" becomes
		// "123****8901".
		phoneView.setText(mobile.replace(3, 7, "****"));
		sexView.setText(user.getSex());

		// A separate listener instance per row; each one only receives this activity.
		avatarRow.setOnClickListener(createClickListener());
		nameRow.setOnClickListener(createClickListener());
		sexRow.setOnClickListener(createClickListener());
		phoneRow.setOnClickListener(createClickListener());
		signRow.setOnClickListener(createClickListener());
		logoutButton.setOnClickListener(createClickListener());
	}

	private View.OnClickListener createClickListener() {
		return new MyAccountClickListener(this);
	}

	// 底部弹出的头像来源选择框
	static void showPortraitDialog(MyAccountActivity activity) {
		View dialogView = LayoutInflater.from(activity).inflate(R.layout.me_my_img_select,
				null);
		Dialog dialog = new Dialog(activity, R.style.dialog);
		// The dialog spans the full screen width and is pinned to the bottom of the window with
		// its own animation.
		dialog.setContentView(dialogView, new LinearLayout.LayoutParams(
				activity.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.returnstyle);
		dialog.show();
		TextView cameraItem = (TextView) dialogView.findViewById(R.id.me_my_img_select_picture_tv);
		TextView albumItem = (TextView) dialogView.findViewById(R.id.me_my_img_select_photo_tv);
		TextView cancelItem = (TextView) dialogView.findViewById(R.id.me_my_img_select_close_tv);
		// Each item's listener gets both the activity and the dialog, so it can act on the
		// activity and close the dialog.
		cameraItem.setOnClickListener(new CameraItemClickListener(activity,
				dialog));
		albumItem.setOnClickListener(new AlbumItemClickListener(activity,
				dialog));
		cancelItem.setOnClickListener(new DialogCancelListener(activity,
				dialog));
	}

	static void showSexDialog(MyAccountActivity activity) {
		View dialogView = LayoutInflater.from(activity).inflate(R.layout.me_my_sex_dialog,
				null);
		Dialog dialog = new Dialog(activity, R.style.MyDialogStyle);
		dialog.setContentView(dialogView, new LinearLayout.LayoutParams(
				activity.screenWidth - 100,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		dialog.show();
		RelativeLayout maleRow = (RelativeLayout) dialogView
				.findViewById(R.id.me_my_sex_boy_rl);
		RelativeLayout femaleRow = (RelativeLayout) dialogView
				.findViewById(R.id.me_my_sex_girl_rl);
		ImageView maleCheck = (ImageView) dialogView.findViewById(R.id.me_my_sex_boy_iv);
		ImageView femaleCheck = (ImageView) dialogView
				.findViewById(R.id.me_my_sex_girl_iv);
		// Only the exact value "女" marks the female row as checked; any other value, including an
		// empty one, shows the male row checked.
		if (activity.user.getSex().equals("女")) {
			femaleCheck.setImageResource(R.drawable.sex);
			maleCheck.setImageResource(R.drawable.sex_weix);
		} else {
			maleCheck.setImageResource(R.drawable.sex);
			femaleCheck.setImageResource(R.drawable.sex_weix);
		}
		// Both listeners get both check views and the dialog, so either choice can redraw both
		// marks and close the dialog.
		maleRow.setOnClickListener(new SexMaleClickListener(activity, maleCheck,
				femaleCheck, dialog));
		femaleRow.setOnClickListener(new SexFemaleClickListener(activity,
				maleCheck, femaleCheck, dialog));
	}

	static void pickImage(MyAccountActivity activity) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		// Request code 2; onActivityResult crops the URI returned in the result intent.
		activity.startActivityForResult(
				Intent.createChooser(intent, "选择图片"), 2);
	}

	static void takePhoto(MyAccountActivity activity) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		Uri outputUri;
		// The file target is only prepared when external storage is mounted.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {// 判断sd卡是否挂载
			File portraitPathFile = new File(portraitDir);
			if (!portraitPathFile.exists()) {
				portraitPathFile.mkdirs();
			}
			String time = (new SimpleDateFormat("yyyyMMddHHmmss"))
					.format(new Date());
			String filename = time + ".jpg";
			activity.portraitPath = portraitDir + filename;
			activity.portraitFile = new File(activity.portraitPath);
			activity.cropUri = Uri.fromFile(activity.portraitFile);
			// cameraUri and cropUri both point at the same new photo file; cropImage later
			// replaces cropUri but leaves cameraUri alone.
			activity.cameraUri = activity.cropUri;
			outputUri = activity.cropUri;
		} else {
			CommonHelper.showMessage(activity, "无法保存上传的头像，请检查SD卡是否挂载");
			// With storage unavailable a message is shown, the output extra is null, and the
			// camera is still launched.
			outputUri = null;
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
		// Request code 1; a successful result leads straight to cropImage(cameraUri).
		activity.startActivityForResult(intent, 1);
	}

	private void cropImage(Uri cropUri) {
		String filename;
		String time;
		// 调用系统中自带的图片剪裁
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		cropIntent.setDataAndType(cropUri, "image/*");
		Uri outputUri;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {// 判断sd卡是否挂载
			File portraitPathFile = new File(portraitDir);
			if (!portraitPathFile.exists()) {
				portraitPathFile.mkdirs();
			}
			time = (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date());
			// The source path is tried directly from the URI first and, when blank, looked up
			// through the media store; it only supplies the file extension, which falls back to
			// "jpg".
			String realPath = FileBitmapCache.uriToFilePath(cropUri);
			if (ValueUtils.isBlank(realPath)) {
				realPath = FileBitmapCache.getMediaPath(this, cropUri);
			}
			String extension = FileUtils.getFileExtension(realPath);
			if (ValueUtils.isBlank(extension)) {
				extension = "jpg";
			}
			filename = time + "." + extension;
			// Overwrites portraitPath, portraitFile and cropUri, so the fields now name the crop
			// output rather than the source image.
			portraitPath = portraitDir + filename;
			portraitFile = new File(portraitPath);
			this.cropUri = Uri.fromFile(portraitFile);
			outputUri = this.cropUri;
		} else {
			CommonHelper.showMessage(this, "无法保存上传的头像，请检查SD卡是否挂载");
			outputUri = null;
		}
		cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
		cropIntent.putExtra("crop", "true");
		// Asks the crop activity for a 1:1 selection scaled to 200x200 pixels, written to
		// outputUri.
		cropIntent.putExtra("aspectX", 1);
		cropIntent.putExtra("aspectY", 1);
		cropIntent.putExtra("outputX", 200);
		cropIntent.putExtra("outputY", 200);
		cropIntent.putExtra("scale", true);
		cropIntent.putExtra("scaleUpIfNeeded", true);
		// Request code 0; a successful result starts the upload.
		startActivityForResult(cropIntent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed step ends the chain here, so no crop or upload follows.
		if (resultCode != RESULT_OK)
			return;
		switch (requestCode) {
		case 1:// 拍照之后的照片剪裁
			cropImage(cameraUri);
			break;
		case 0:// 上传剪裁后的图片
			// The progress dialog is stored in the field before the thread starts, so the upload
			// classes reach it through the activity.
			progressDialog = new ProgressDialog(this);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage("正在上传，请稍后...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();

			UploadHandler handler = new UploadHandler(this);
			FileUploadThread fileUpload = new FileUploadThread(this, handler);
			fileUpload.start();
			break;
		case 2:// 从相册选择图片之后的剪裁
			cropImage(data.getData());
			break;
		default:
			break;
		}
	}

	/**
	 * Replaces progressDialog with a new one on every call and sends memberId and the image value.
	 */
	public final void updateMemberImage(int memberId, String dataThumbnail) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在更新数据，请稍后...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memberId", memberId);
		map.put("image", dataThumbnail);
		// The signature is computed over the parameter map before "sign" is added, so it covers
		// only memberId and image.
		String sign = AppContext.sign(map);
		Uri.Builder builder = Uri.parse(
				"http://api.cinema.example/app/apppublic_editMember.action")
				.buildUpon();
		builder.appendQueryParameter("sign", sign);
		// "sign" comes first in the query; the other parameters follow HashMap iteration order,
		// each turned to text with String.valueOf.
		for (Map.Entry<String, Object> item : map.entrySet()) {
			builder.appendQueryParameter(item.getKey(), String.valueOf(item
					.getValue()));
		}
		// initRequestQueue is called before every getRequestQueue call in these methods.
		appContext.initRequestQueue();
		RequestManager.getRequestQueue().add(
				new AppJsonRequest(builder.toString(),
						new AvatarResponseListener(this),
						new AvatarErrorListener(this)));
	}

	public final void updateMemberSex(int memberId, String sex,
			ImageView maleCheck, ImageView femaleCheck, Dialog sexDialog) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在更新数据，请稍后...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		Map<String, Object> map = new HashMap<String, Object>();
		// Unlike updateMemberImage, this request also carries clientID, which is included in the
		// signature.
		map.put("clientID", 7002);
		map.put("memberId", memberId);
		// Only the exact value "男" sends 1; every other value sends 2.
		if (sex.equals("男")) {
			map.put("sex", 1);
		} else {
			map.put("sex", 2);
		}
		String sign = AppContext.sign(map);
		Uri.Builder builder = Uri.parse(
				"http://api.cinema.example/app/apppublic_editMember.action")
				.buildUpon();
		builder.appendQueryParameter("sign", sign);
		for (Map.Entry<String, Object> item : map.entrySet()) {
			builder.appendQueryParameter(item.getKey(), String.valueOf(item
					.getValue()));
		}
		appContext.initRequestQueue();
		// The response listener gets the chosen sex, both check views and the dialog, so the
		// screen can be updated after the reply.
		RequestManager.getRequestQueue()
				.add(new AppJsonRequest(builder.toString(),
						new SexUpdateResponseListener(this, sex, maleCheck,
								femaleCheck, sexDialog),
						new SexUpdateErrorListener(this)));
	}
}
