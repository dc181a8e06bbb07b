/*
 * Shows one film comment received as a MovieDetail extra, with its author avatar, name, date,
 * rating, emoji-rendered text, support state and replies, plus a reply bar with an emoji panel.
 * onCreate reads the intent extras and the application object, and initViews fills the header
 * views and attaches listener classes that each receive this activity. Only after that is the
 * emoji grid looked up and the reply list built. support and cancelSupport each show a progress
 * dialog and queue a signed GET request whose response goes to listener classes.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.adapter.CommentAdapter;
import cn.com.lorviria.imovie.adapter.EmojiGridAdapter;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ImageLoader;
import cn.com.lorviria.imovie.common.ShapeImageView;
import cn.com.lorviria.imovie.common.ValueUtils;
import cn.com.lorviria.imovie.model.MovieDetail;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilmCommentDetailActivity extends Activity {

	private ImageButton backButton;
	private TextView titleText;

	private ShapeImageView avatarImage;
	private TextView userNameText;
	private TextView dateText;
	private TextView scoreText;
	private TextView contentText;
	private ImageView menuIcon;
	private ListView commentList;
	private int posterId;
	EmojiGridAdapter emojiAdapter;
	private CommentAdapter commentAdapter;
	private GridView emojiGrid;
	private ImageView photoButton;
	private Button sendButton;
	EditText commentInput;
	private LinearLayout bottomLayout;
	ImageView supportIcon;
	TextView supportText;
	private TextView replyCountText;
	MovieDetail filmComment;
	ImageView emojiButton;
	private ImageLoader imageLoader;
	private InputMethodManager inputMethodManager;
	private List comments = new ArrayList();
	private String filmName;
	ProgressDialog progressDialog;

	AppContext appContext;
	/**
	 * Looks up the public static field called name on R.drawable by reflection and reads it with a
	 * null target because it is static. Its value is turned into an int through toString and
	 * parseInt. Any failure, such as a name with no matching drawable field, is printed and yields
	 * 0, so callers get 0 rather than an exception.
	 */
	public static int getDrawableId(String name) {
		// 根据名称反射获取drawable资源id
		int value = 0;
		try {
			Class drawable = R.drawable.class;
			Field field = drawable.getField(name);
			Object object = field.get(null);
			String string = object.toString();

			value = Integer.parseInt(string);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Built once at construction with this activity and attached to the emoji button in initViews.
	 */
	private View.OnClickListener emojiToggleListener = new EmojiToggleListener(
			this);

	/**
	 * Reads filmComment, filmName and appContext, so onCreate must set all three before calling
	 * this; a null filmComment fails at the first getter.
	 */
	private void initViews() {

		inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		imageLoader = new ImageLoader(
				BitmapFactory.decodeResource(getResources(),
						R.drawable.customer_default_avatar));

		backButton = (ImageButton) findViewById(R.id.userbar_back);
		titleText = (TextView) findViewById(R.id.userbar_title);
		menuIcon = (ImageView) findViewById(R.id.userbar_menu_icon);
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);

		userNameText = (TextView) findViewById(R.id.comment_username);
		dateText = (TextView) findViewById(R.id.title_date);
		scoreText = (TextView) findViewById(R.id.comment_score);
		contentText = (TextView) findViewById(R.id.comment_content);
		supportText = (TextView) findViewById(R.id.support_text);
		replyCountText = (TextView) findViewById(R.id.comment_count_text);
		avatarImage = (ShapeImageView) findViewById(R.id.comment_avatar);
		supportIcon = (ImageView) findViewById(R.id.support_icon);
		emojiButton = (ImageView) findViewById(R.id.emoji_button);
		commentInput = (EditText) findViewById(R.id.comment_input);
		sendButton = (Button) findViewById(R.id.send_button);
		photoButton = (ImageView) findViewById(R.id.photo_button);

		backButton.setImageResource(R.drawable.title_back);
		// A missing filmName extra is concatenated as the text null.
		titleText.setText("评论—" + filmName);
		menuIcon.setVisibility(View.GONE);
		backButton.setOnClickListener(CommonHelper.createBackClickListener(this));
		String posterUrl = filmComment.getPosterUrl();

		// A blank poster URL uses the bundled placeholder; otherwise the image loader fetches it
		// into the avatar view.
		if (ValueUtils.isBlank(posterUrl)) {
			avatarImage.setImageResource(R.drawable.temp_customer_photo);
		} else {
			imageLoader.display(posterUrl, avatarImage);
		}

		userNameText.setText(filmComment.getDirector());
		String amPmDate = ValueUtils.formatDate(filmComment.getGenre());
		dateText.setText(amPmDate);
		scoreText.setTypeface(AppContext.loadTypeface(this));
		// A rating of 0 hides the score view; any other value, for example 4, is shown as the text
		// 4 in the loaded typeface.
		if (filmComment.getRating()==0) {
			scoreText.setVisibility(View.GONE);
		} else {
			scoreText.setVisibility(View.VISIBLE);
			scoreText.setText(filmComment.getRating() + "");
		}

		// 解析emoji
		String content = filmComment.getActors();
		// Each emotion name N turns every /:N marker into <img src=N>, which Html.fromHtml then
		// resolves through FilmCommentImageGetter. Names are applied in array order, so if one
		// name is a prefix of a later one, the earlier replacement consumes the shared markers
		// first.
		for (int i = 0; i < appContext.getEmotionNames().length; i++) {
			content = content.replace("/:" + appContext.getEmotionNames()[i],
					"<img src=" + appContext.getEmotionNames()[i] + ">");

		}
		Spanned spanned = Html.fromHtml(content,
				new FilmCommentImageGetter(FilmCommentDetailActivity.this), null);

		contentText.setText(spanned);
		// Appending an empty string passes a String, so setText never treats the number as a
		// string resource id.
		supportText.setText(filmComment.getYear() + "");
		replyCountText.setText(filmComment.getScore() + "");

		if (filmComment.isAvailable()) {
			supportIcon.setImageResource(R.drawable.support_icon);
		} else {
			supportIcon.setImageResource(R.drawable.unsupport_icon);
		}
		// Taps anywhere on the bottom bar, not only on the icon, go to the like listener.
		bottomLayout.setOnClickListener(new FilmCommentLikeListener(this));
		emojiButton.setOnClickListener(emojiToggleListener);
		commentInput.setOnClickListener(new CommentDetailInputClickListener(this));
		sendButton.setOnClickListener(new FilmCommentSubmitListener(this));
		photoButton.setOnClickListener(new FilmCommentCloseListener(this));
	}

	final void toggleEmojiPanel() {
		

		// A null tag means the panel is closed: hide the keyboard, set the tag and show the grid;
		// otherwise reopen the keyboard, clear the tag and hide the grid. emojiGrid is assigned in
		// onCreate after initViews, so this must not run before onCreate finishes.
		if (emojiButton.getTag() == null) {
			// 隐藏软键盘
			inputMethodManager.hideSoftInputFromWindow(
					commentInput.getWindowToken(), 0);
			emojiButton.setTag(1);
			emojiGrid.setVisibility(View.VISIBLE);
		} else {
			// 显示软键盘
			inputMethodManager.showSoftInput(commentInput, 0);
			emojiButton.setTag(null);
			emojiGrid.setVisibility(View.GONE);
		}
	}

	// 收起表情面板并显示软键盘
	void hideEmojiPanel() {
		// Setting the tag first forces the toggle into its closing branch whatever the current
		// state.
		emojiButton.setTag(1);
		toggleEmojiPanel();
	}

	/**
	 * The signature is computed over clientID, id, type and openid before sign itself is added, so
	 * it never covers sign. sign goes first in the query, and the rest follow in HashMap iteration
	 * order, which is unspecified. Each call replaces progressDialog with a new dialog.
	 */
	public final void support(int id, String memberId) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在点赞，请稍后...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("clientID", 7002);
		params.put("id", id);
		params.put("type", 1);
		params.put("openid", memberId);
		String sign = AppContext.sign(params);
		Uri.Builder builder = Uri.parse(
				"http://www.cinema.example/app/appfilm_support.action")
				.buildUpon();
		builder.appendQueryParameter("sign", sign);
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			builder.appendQueryParameter(entry.getKey(),
					String.valueOf(entry.getValue()));
		}
		// The application object initialises its request queue before the shared RequestManager
		// queue is fetched.
		appContext.initRequestQueue();
		AppJsonRequest request = new AppJsonRequest(builder.toString(),
				new FilmCommentLikeResponseListener(this),
				new SupportErrorListener(this));
		RequestManager.getRequestQueue().add(request);

	}

	/**
	 * Same request shape as support, with a different message, endpoint and pair of listeners.
	 */
	public final void cancelSupport(int id, String memberId) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在取消点赞，请稍后...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("clientID", 7002);
		params.put("id", id);
		params.put("type", 1);
		params.put("openid", memberId);
		String sign = AppContext.sign(params);
		Uri.Builder builder = Uri.parse(
				"http://www.cinema.example/app/appfilm_cancelSupport.action")
				.buildUpon();
		builder.appendQueryParameter("sign", sign);
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			builder.appendQueryParameter(entry.getKey(),
					String.valueOf(entry.getValue()));
		}
		appContext.initRequestQueue();
		AppJsonRequest request = new AppJsonRequest(builder.toString(),
				new UnlikeSuccessListener(this),
				new CancelSupportErrorListener(this));
		RequestManager.getRequestQueue().add(request);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.film_comment_activity);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Must be set before initViews, which reads the emotion names from it.
		appContext = (AppContext) getApplication();

		filmComment = (MovieDetail) getIntent().getSerializableExtra(
				"filmComment");
		filmName = getIntent().getStringExtra("filmName");
		// Defaults to 0 when the extra is absent.
		posterId = getIntent().getIntExtra("postersId", 0);
		System.out.println("影片id" + posterId);
		initViews();
		emojiAdapter = new EmojiGridAdapter(this, appContext);
		emojiGrid = (GridView) findViewById(R.id.emoji_grid_view);
		emojiGrid.setAdapter(emojiAdapter);
		emojiGrid.setOnItemClickListener(new FilmCommentEmojiClickListener(this));
		// Replies are shown only when getScore, the value displayed as the reply count, is
		// non-zero. Otherwise commentList stays null and comments keeps its empty list.
		if (filmComment.getScore() != 0) {
			comments = filmComment.getPhotos();

			commentAdapter = new CommentAdapter(this, comments, appContext);
			commentList = (ListView) findViewById(R.id.comment_list);
			commentList.setAdapter(commentAdapter);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The commentPosted flag, set once a reply is posted, closes this screen when it returns
		// to the foreground.
		if (appContext.commentPosted) {
			finish();
		}

	}

}
