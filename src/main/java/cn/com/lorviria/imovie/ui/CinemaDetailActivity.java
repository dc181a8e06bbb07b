/*
 * Shows one cinema's detail screen: price, score, name, address, a gallery of film posters with a
 * showtime list, three date tabs drawn in a top set and a bottom set, and a dialog that slides up
 * from the bottom and lists tickets. onCreate binds every view and listener, then calls loadData,
 * which opens a progress dialog and queues a signed request; both of its listeners receive the
 * form parameters. showCinemaDetail fills the views from a CinemaDetail and dismisses that dialog.
 * A camera button leads into the same capture, crop and upload chain as the comment screen, keyed
 * by TAKE_PHOTO, CHOOSE_PHOTO and RESIZE_PHOTO.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.adapter.CardListAdapter;
import cn.com.lorviria.imovie.adapter.GalleryImageAdapter;
import cn.com.lorviria.imovie.adapter.ShowtimeListAdapter;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.model.CinemaDetail;
import cn.com.lorviria.imovie.model.CinemaTicket;
import cn.com.lorviria.imovie.model.ListResult;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.FileBitmapCache;
import cn.com.lorviria.imovie.common.FileUtils;
import cn.com.lorviria.imovie.common.ValueUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CinemaDetailActivity extends Activity {
    /*
     * 头部代码
     */
    private ImageButton cameraButton;
    private ImageView logoView;
    private ImageButton backButton;
    TextView titleView;
    /*
     * 影院信息相关项目
     */
    ScrollView scrollView;
    LinearLayout headerLayout;
    LinearLayout showtimeFooter;
    TextView priceUnitView;
    TextView priceHintView;
    TextView priceView;
    TextView scoreView; // 星级分
    TextView addressView; // 地址
    TextView cinemaNameView; // 影院名称
    Gallery filmGallery; // 电影海报
    private RelativeLayout shareLayout;
    private RelativeLayout orderLayout;
    private RelativeLayout panelTop;

    /*
     * 场次信息相关项目
     */
    LinearLayout showtimeContainer;
    TextView showtimeTitle;
    TextView showtimeSubtitle;
    LinearLayout todayTopLayout;
    TextView todayTopTab;
    LinearLayout tomorrowTopLayout;
    TextView tomorrowTopTab;
    LinearLayout dayAfterTopLayout;
    TextView dayAfterTopTab;
    LinearLayout todayBottomLayout;
    TextView todayBottomTab;
    LinearLayout tomorrowBottomLayout;
    TextView tomorrowBottomTab;
    LinearLayout dayAfterBottomLayout;
    TextView dayAfterBottomTab;
    RelativeLayout showtimeHeader;
    RelativeLayout noShowtimeView;
    Dialog dialog;
    ListView dialogListView;
    private View dialogView;
    /*
     * 其他
     */
    List galleryItems;
    int cinemaId;
    String score;
    /**
     * showCinemaDetail replaces this whole list with the first film's item list; it is not filled
     * in place.
     */
    List showtimes = new ArrayList();
    ProgressDialog progressDialog;// 进度条对话框
    CinemaDetail cinemaDetail;
    GalleryImageAdapter galleryAdapter;
    CardListAdapter ticketAdapter;
    public int screenWidth;
    MyListView showtimeList;
    ShowtimeListAdapter showtimeAdapter;
    /**
     * Stays the same list object: showCinemaDetail clears and refills it, then passes it to a new
     * CardListAdapter.
     */
    List tickets = new ArrayList();
    /**
     * The cinema name split at the full-width opening bracket. Element 0 is shown as the title and
     * passed to the ticket adapter.
     */
    String[] nameParts;
    int[] firstLocation = new int[2];
    int[] secondLocation = new int[2];

    /**
     * Sent on every loadData call as showTimeString and flag; both start at 0.
     */
    int showTime = 0;
    private int flag = 0;

    File imageFile;
    Uri outputUri;
    static final String PORTRAIT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/imovie/Portrait/";
    Bitmap bitmap;
    String imagePath;
    Uri captureUri;
    int filmId = 0;
    /**
     * Request codes: capture and pick results are sent on to cropping, and the crop result, which
     * comes back under RESIZE_PHOTO, starts the upload.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int CHOOSE_PHOTO = 2;
    private static final int RESIZE_PHOTO = 0;
    AppContext appContext;

    /**
     * A 1:1 crop to 200 by 200, written to the portrait directory under a timestamp name that
     * keeps the source's extension or falls back to jpg.
     */
    private void cropImage(Uri uri) {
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
	    // If the path from the URI is blank, a media lookup is tried before the extension is read
	    // from the path.
	    String cropFilePath = FileBitmapCache.uriToFilePath(uri);
	    if (ValueUtils.isBlank(cropFilePath)) {
		cropFilePath = FileBitmapCache.getMediaPath(this, uri);
	    }
	    String suffix = FileUtils.getFileExtension(cropFilePath);
	    if (ValueUtils.isBlank(suffix)) {
		suffix = "jpg";
	    }
	    String capFileName = imageName + "." + suffix;
	    // Replaces the path fields that takePhoto set, so the upload after RESIZE_PHOTO refers to
	    // the cropped file.
	    imagePath = PORTRAIT_DIR + capFileName;
	    imageFile = new File(imagePath);
	    outputUri = Uri.fromFile(imageFile);

	    targetUri = outputUri;

	} else {
	    CommonHelper.showMessage(this, "无法保存上传的头像，请检查SD卡是否挂载");
	    targetUri = null;
	}
	// targetUri is null when storage is not mounted, but the crop is launched anyway.
	intent.putExtra(MediaStore.EXTRA_OUTPUT, targetUri);
	startActivityForResult(intent, RESIZE_PHOTO);
    }

    /**
     * 显示影院详情
     */
    static void showCinemaDetail(CinemaDetailActivity activity, CinemaDetail detail) {
	// A null detail shows only an error message. The dismissal and scroll at the end run in both
	// branches, so progressDialog must already be set, as loadData does.
	if (detail != null) {
	    activity.cinemaDetail = detail;
	    activity.cinemaDetail.setStatus(activity.cinemaId);
	    // A null price shows a no-ticket label and hides both the unit and hint views. Otherwise
	    // the unit is shown, but the hint keeps whatever visibility it already had.
	    if (detail.getPrice() == null) {
		activity.priceView.setText("无票");
		activity.priceUnitView.setVisibility(View.GONE);
		activity.priceHintView.setVisibility(View.GONE);
	    } else {
		activity.priceView.setText(detail.getPrice() + "起");
		activity.priceUnitView.setVisibility(View.VISIBLE);
	    }
	    System.out.println("积分AAAAAAAAAAAAA" + activity.score);
	    Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Georgia.ttf");
	    activity.scoreView.setTypeface(typeface);
	    // score comes from the score intent extra and must be non-null here. Only exactly "0.0"
	    // hides the view, so "0" or "0.00" would still be shown.
	    if (activity.score.equals("0.0")) {
		activity.scoreView.setVisibility(View.GONE);
	    } else {
		activity.scoreView.setVisibility(View.VISIBLE);
		activity.scoreView.setText(activity.score);
	    }
	    // Sets the text even when the view was hidden just above.
	    activity.scoreView.setText(activity.score);
	    activity.cinemaNameView.setText(detail.getCinemaName());
	    activity.addressView.setText(detail.getAddress());
	    // Splits at the full-width opening bracket: "Star（East）" gives "Star" as the title, and a
	    // name without that bracket keeps the whole name.
	    activity.nameParts = new String(detail.getCinemaName()).split("（");
	    activity.titleView.setText(activity.nameParts[0]);
	    for (CinemaTicket card : (List<CinemaTicket>) detail.getTickets()) {
		for (CinemaTicket oldCard : (List<CinemaTicket>) activity.tickets) {
		    if (card.getTicketId() != oldCard.getTicketId()) {
			continue;
		    }
		    break;
		}
	    }
	    // The list is refilled in place so any holder of it sees the new tickets; a fresh adapter
	    // is still created on every call.
	    activity.tickets.clear();
	    activity.tickets.addAll(detail.getTickets());
	    System.out.println("you" + activity.tickets);
	    activity.ticketAdapter = new CardListAdapter(activity, activity.tickets, activity.nameParts[0]);
	    System.out.println("A" + activity.ticketAdapter);
	    activity.dialogListView.setAdapter(activity.ticketAdapter);
	    // With no films, the showtime container, header, footer and list are hidden and the
	    // empty-state view is shown instead.
	    if (detail.getFilms().size() == 0) {
		activity.showtimeContainer.setVisibility(View.GONE);
		activity.showtimeHeader.setVisibility(View.GONE);
		activity.showtimeFooter.setVisibility(View.GONE);
		activity.showtimeList.setVisibility(View.GONE);
		activity.noShowtimeView.setVisibility(View.VISIBLE);
	    } else {
		// This branch does not set the footer's visibility; it keeps GONE from onCreate unless
		// something else changed it.
		activity.showtimeContainer.setVisibility(View.VISIBLE);
		activity.showtimeHeader.setVisibility(View.VISIBLE);
		activity.showtimeList.setVisibility(View.VISIBLE);
		activity.noShowtimeView.setVisibility(View.GONE);
		activity.galleryItems = new ArrayList();
		// Defaults to the second poster. A film whose id equals filmId overrides it, and the last
		// match wins: with three films and no match poster 1 is selected, while a match at index 2
		// selects 2.
		int selected = 1;
		for (int i = 0; i < detail.getFilms().size(); i++) {
		    ListResult film = (ListResult) detail.getFilms().get(i);
		    activity.galleryItems.add(film.getSummary());
		    System.out.println("获取影片ID" + film.getId() + "|||" + activity.filmId);
		    if (film.getId() == activity.filmId) {
			System.out.println("正常");
			selected = i;
		    }
		}
		activity.galleryAdapter = new GalleryImageAdapter(activity, activity.galleryItems, activity.screenWidth);
		activity.filmGallery.setAdapter(activity.galleryAdapter);
		// A single poster selects index 0, since the default of 1 would be past the end of a
		// one-item list.
		if (activity.galleryItems.size() > 1) {
		    activity.filmGallery.setSelection(selected);
		} else {
		    activity.filmGallery.setSelection(0);
		}
		// The showtime list starts from the first film's items, whichever poster is selected.
		activity.showtimes = ((ListResult) detail.getFilms().get(0)).getItems();
		activity.showtimeAdapter = new ShowtimeListAdapter(activity, activity.showtimes);
		activity.showtimeList.setAdapter(activity.showtimeAdapter);
	    }
	} else {
	    CommonHelper.showMessage(activity, "数据返回失败，请稍后再试");
	}
	activity.progressDialog.dismiss();
	// Scrolls back to the top after every call, whether or not data came back.
	activity.scrollView.smoothScrollTo(0, 0);
    }

    private View.OnClickListener createTabClickListener() {
	// Each tab that calls this gets its own listener instance bound to this activity.
	return new CinemaDetailTabClickListener(this);
    }

    /**
     * 拍照
     */
    static void takePhoto(CinemaDetailActivity activity) {
	// The capture always targets a new .jpg named by the current second. captureUri keeps its URI
	// because cropImage later replaces outputUri.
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
	    activity.captureUri = activity.outputUri;
	    targetUri = activity.outputUri;
	} else {
	    CommonHelper.showMessage(activity, "无法保存上传的头像，请检查SD卡是否挂载");
	    targetUri = null;
	}
	intent.putExtra(MediaStore.EXTRA_OUTPUT, targetUri);
	activity.startActivityForResult(intent, TAKE_PHOTO);
    }

    public final void loadData() {
	// The dialog opened here is the one that showCinemaDetail dismisses.
	progressDialog = new ProgressDialog(this);
	progressDialog.setCanceledOnTouchOutside(false);
	progressDialog.setMessage("正在加载数据……");
	progressDialog.setIndeterminate(false);
	progressDialog.setCanceledOnTouchOutside(false);
	progressDialog.show();
	System.out.println("参数" + cinemaId + "||" + showTime + "||" + flag);

	HashMap<String, Object> formParams = new HashMap<String, Object>();
	formParams.put("clientID", 7002);
	formParams.put("cinemaId", cinemaId);
	// showTime goes out under the key showTimeString, as an integer turned into text.
	formParams.put("showTimeString", showTime);
	formParams.put("flag", flag);
	// Signed over the four entries before sign itself is appended first; the same map is handed to
	// both listeners.
	String sign = AppContext.sign(formParams);

	Uri.Builder builder = Uri.parse("http://www.cinema-service.example/app/appcinema_getCinema.action").buildUpon();
	builder.appendQueryParameter("sign", sign);
	for (Map.Entry<String, Object> entry : formParams.entrySet()) {
	    builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
	}

	appContext.initRequestQueue();
	RequestManager.getRequestQueue().add(
		new AppJsonRequest(builder.toString(), new CinemaDetailResponseListener(this, formParams),
			new CinemaDetailErrorListener(this, formParams)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_cinema_detail);
	appContext = (AppContext) getApplication();
	// A missing extra gives 0 for cinemaId and filmId and null for score; a filmId of 0 still
	// takes part in the poster match.
	cinemaId = this.getIntent().getIntExtra("cinemaId", 0);
	score = this.getIntent().getStringExtra("score");
	filmId = this.getIntent().getIntExtra("filmId", 0);
	scrollView = (ScrollView) this.findViewById(R.id.scorllview);
	headerLayout = (LinearLayout) this.findViewById(R.id.header_layout);
	showtimeFooter = (LinearLayout) this.findViewById(R.id.showtime_footer);
	// The footer starts hidden, and showCinemaDetail never sets it visible.
	showtimeFooter.setVisibility(View.GONE);
	scrollView.setOnTouchListener(new CinemaDetailTouchListener(this));
	// Screen width in pixels, passed later to GalleryImageAdapter and used as the ticket dialog's
	// width.
	screenWidth = this.getWindow().getWindowManager().getDefaultDisplay().getWidth();
	priceUnitView = (TextView) findViewById(R.id.text_pt);
	/*
	 * 获取头部项目
	 */
	backButton = (ImageButton) this.findViewById(R.id.top_back);
	titleView = (TextView) this.findViewById(R.id.top_title);
	logoView = (ImageView) findViewById(R.id.top_log);
	showtimeContainer = (LinearLayout) findViewById(R.id.showtime_Container);
	showtimeHeader = (RelativeLayout) findViewById(R.id.showtime_Header);
	showtimeList = (MyListView) findViewById(R.id.list_showtime);
	panelTop = (RelativeLayout) findViewById(R.id.panel_top);
	noShowtimeView = (RelativeLayout) findViewById(R.id.no_showtime);
	shareLayout = (RelativeLayout) this.findViewById(R.id.ll_share);
	orderLayout = (RelativeLayout) this.findViewById(R.id.view_blank);
	cinemaNameView = (TextView) this.findViewById(R.id.act_name);
	addressView = (TextView) this.findViewById(R.id.text_address);
	priceView = (TextView) this.findViewById(R.id.text_price);
	priceHintView = (TextView) this.findViewById(R.id.text_hint);
	filmGallery = (Gallery) this.findViewById(R.id.gallery_filmphotos);
	scoreView = (TextView) this.findViewById(R.id.text_score);
	/*
	 * 场次信息布局
	 */
	showtimeTitle = (TextView) findViewById(R.id.text_showtime);
	showtimeSubtitle = (TextView) findViewById(R.id.text_hint_showtime);
	SimpleDateFormat formater = new SimpleDateFormat("MM-dd");
	Calendar cal = Calendar.getInstance();
	cal.setTime(new Date());
	// Adding one day twice to the same Calendar yields tomorrow and the day after; the last day of
	// a month rolls over to 01 of the next month.
	cal.add(Calendar.DAY_OF_MONTH, 1);
	Date tomorrow = cal.getTime();
	cal.add(Calendar.DAY_OF_MONTH, 1);
	Date dayAfter = cal.getTime();

	// The top and bottom tab sets get the same three labels, and each tab gets its own click
	// listener.
	todayTopTab = (TextView) this.findViewById(R.id.text_left);
	todayTopTab.setText("今天" + formater.format(new Date()));
	todayTopTab.setOnClickListener(this.createTabClickListener());

	tomorrowTopTab = (TextView) this.findViewById(R.id.text_middle);
	tomorrowTopTab.setText("明天" + formater.format(tomorrow));
	tomorrowTopTab.setOnClickListener(this.createTabClickListener());

	dayAfterTopTab = (TextView) this.findViewById(R.id.text_right);
	dayAfterTopTab.setText("后天" + formater.format(dayAfter));
	dayAfterTopTab.setOnClickListener(this.createTabClickListener());

	todayTopLayout = (LinearLayout) this.findViewById(R.id.ll_left);
	tomorrowTopLayout = (LinearLayout) this.findViewById(R.id.ll_middle);
	dayAfterTopLayout = (LinearLayout) this.findViewById(R.id.ll_right);

	todayBottomTab = (TextView) this.findViewById(R.id.text_left1);
	todayBottomTab.setText("今天" + formater.format(new Date()));
	todayBottomTab.setOnClickListener(this.createTabClickListener());

	tomorrowBottomTab = (TextView) this.findViewById(R.id.text_middle1);
	tomorrowBottomTab.setText("明天" + formater.format(tomorrow));
	tomorrowBottomTab.setOnClickListener(this.createTabClickListener());

	dayAfterBottomTab = (TextView) this.findViewById(R.id.text_right1);
	dayAfterBottomTab.setText("后天" + formater.format(dayAfter));
	dayAfterBottomTab.setOnClickListener(this.createTabClickListener());

	todayBottomLayout = (LinearLayout) this.findViewById(R.id.ll_left1);
	tomorrowBottomLayout = (LinearLayout) this.findViewById(R.id.ll_middle1);
	dayAfterBottomLayout = (LinearLayout) this.findViewById(R.id.ll_right1);

	cameraButton = (ImageButton) this.findViewById(R.id.top_btn);
	cameraButton.setOnClickListener(new CinemaDetailCameraClickListener(this));

	/*
	 * 为头部项目赋值
	 */
	backButton.setImageResource(R.drawable.btn_back);
	titleView.setText("影院详情");
	logoView.setVisibility(View.GONE);

	showtimeList.setOnItemClickListener(new CinemaDetailTicketItemClickListener(this));
	/*
	 * 设置图片画廊
	 */
	filmGallery.setCallbackDuringFling(false);
	filmGallery.setOnItemSelectedListener(new CinemaDetailFilmSelectListener(this));

	/*
	 * 设置底部弹出对话框
	 */

	dialogView = LayoutInflater.from(this).inflate(R.layout.activity_cinema_seats, null);

	// The ticket dialog is full screen width with wrap-content height, pinned to the bottom with a
	// slide animation. Its list view gets the ticket adapter in showCinemaDetail.
	dialog = new Dialog(this, R.style.dialog);
	dialog.setContentView(dialogView,
		new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
	Window window = dialog.getWindow();
	window.setGravity(Gravity.BOTTOM);
	window.setWindowAnimations(R.style.SlideDownAnimation); // 添加动画
	dialogListView = (ListView) dialogView.findViewById(R.id.list_city);

	ImageView dialogBack = (ImageView) dialogView.findViewById(R.id.img_cancel);
	dialogBack.setOnClickListener(new CinemaDetailCancelClickListener(this));

	backButton.setOnClickListener(CommonHelper.createBackClickListener(this));
	orderLayout.setOnClickListener(new CinemaDetailOrderClickListener(this));
	shareLayout.setOnClickListener(new CinemaDetailShareClickListener(this));

	// Runs last so that every view the response fills is already bound.
	this.loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	// Results other than RESULT_OK are ignored, so no crop or upload follows them.
	if (resultCode == RESULT_OK) {
	    Uri uri;
	    switch (requestCode) {
	    case TAKE_PHOTO:
		uri = captureUri;
		// 裁切图片
		cropImage(uri);
		break;
	    case CHOOSE_PHOTO:
		// A picked image's URI comes from the returned intent.
		uri = data.getData();
		// 裁切图片
		cropImage(uri);
		break;
	    case RESIZE_PHOTO:
		
		//上传图片
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在上传，请稍后...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		
		CinemaDetailResultHandler handler = new CinemaDetailResultHandler(this);
		CinemaDetailImageUploadThread t=new CinemaDetailImageUploadThread(this, handler);
		t.start();
		break;
	    default:
		break;
	    }

	}
    }

}
