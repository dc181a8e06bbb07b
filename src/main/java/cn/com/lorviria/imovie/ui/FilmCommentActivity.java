/*
 * Shows one film's detail page: a header with poster, trailer overlay, credits, rating and up to
 * four photos, above a pull-to-refresh list of user comments fetched page by page, plus a comment
 * bar with an emoji grid and follow and comment indicators. onCreate takes the film from either a
 * FilmItem or a FavoriteItem extra, wires the views and listeners, then starts loadPhotos and
 * loadComments for page 1. Each request is a signed GET URL queued on the shared RequestManager
 * queue, and separate listener classes call back into the static helpers onCommentsLoaded and
 * showPhotos. Those helpers change the activity's shared fields (films, pageIndex, the list view
 * tag and the footer), and they read the local database through dbHelper to set the follow and
 * comment indicators.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.adapter.EmojiGridAdapter;
import cn.com.lorviria.imovie.adapter.FilmAdapter;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ImageLoader;
import cn.com.lorviria.imovie.common.ImoveDatabaseHelper;
import cn.com.lorviria.imovie.common.ValueUtils;
import cn.com.lorviria.imovie.model.MovieDetail;
import cn.com.lorviria.imovie.model.UserCommentPage;
import cn.com.lorviria.imovie.model.FavoriteItem;
import cn.com.lorviria.imovie.model.FilmItem;
import cn.com.lorviria.imovie.model.Photo;
import cn.com.lorviria.imovie.model.PhotoPage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FilmCommentActivity extends Activity {
    /**
     * Comes from FilmItem.getId or FavoriteItem.getFilmId. It is sent as filmId in every request
     * and used as a query argument for the follow and comment records.
     */
    int filmId;
    private FilmItem filmItem;
    private FavoriteItem favoriteItem;
    String filmName;
    String posterUrl;
    String director;
    String area;
    String starring;
    String genre;
    String time;
    String plot;
    Double rating;
    private ImageButton backButton;
    private TextView titleView;
    private ImageView shareButton;
    private ImageView posterImage;
    private ImageView posterPlayImage;
    private TextView directorText;

    private TextView areaText;
    private TextView starringText;
    private TextView genreText;
    private TextView timeText;
    TextView plotText;
    private RatingBar ratingBar;
    private TextView ratingText;
    ImageView expandIcon;
    private LinearLayout expandLayout;
    ImageView commentToggle;
    EditText commentInput;
    private GridView emojiGrid;
    ViewSwitcher commentSwitcher;
    private LinearLayout commentBar;
    private Button submitButton;
    private ImageView hideButton;
    TextView commentText;
    ImageView commentIcon;

    private LinearLayout followLayout;
    TextView followText;
    ImageView followIcon;
    private Button addressButton;
    
    /**
     * Static and set in onCreate from the default display width; showPhotos uses it to size
     * thumbnails, so a 720 px screen gives squares of (720 - 12) / 3 = 236 px.
     */
    static public int screenWidth;

    // photos
    TextView noPhotosText;
    RelativeLayout photosContainer;
    LinearLayout photosLayout;
    ImageView photo1;
    ImageView photo2;
    ImageView photo3;
    ImageView photo4;

    private FrameLayout trailerFrame;
    ImageLoader imageLoader;
    ProgressDialog progressDialog;
    ProgressDialog loadingDialog;
    AppContext appContext;
    /**
     * 0 means the film came as a FilmItem under "posters"; any other value means a FavoriteItem
     * under "favorites", and in that case the follow indicator always shows the followed state.
     */
    int type;
    ImoveDatabaseHelper dbHelper;
    FilmAdapter filmAdapter;
    /**
     * The same list instance is handed to filmAdapter, so onCommentsLoaded edits it in place and
     * then notifies the adapter; assigning a new list here would leave the adapter showing the old
     * one.
     */
    List films = new ArrayList();
    /**
     * A null value or the literal text "null" hides the play overlay and leaves the trailer frame
     * without a click listener.
     */
    String trailer = null;
    private boolean firstLoad = true;
    /**
     * The next comment page to request. Each successful load in onCommentsLoaded increments it,
     * and resetPageIndex and onResume set it back to 1.
     */
    int pageIndex = 1;
    /**
     * Built only by showPhotos, and only when at least one photo was returned; it stays null
     * otherwise.
     */
    ImageView[] photoViews;
    private View.OnClickListener emojiToggleListener = new FilmCommentEmojiToggleListener(
            this);

    /**
     * Its tag holds the footer state written by onCommentsLoaded: 1 for more to load or a retry
     * after an error, 3 for all pages loaded, and 4 for an empty list.
     */
    PullToRefreshListView listView;
    private View headerView;
    View footerView;
    TextView footerText;
    ProgressBar footerProgress;
    InputMethodManager inputMethodManager;
    EmojiGridAdapter emojiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.film_comment);

        appContext = (AppContext) getApplication();

        inputMethodManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        screenWidth = this.getWindow().getWindowManager().getDefaultDisplay()
                .getWidth();
        
        dbHelper = new ImoveDatabaseHelper(this);
        
        emojiAdapter = new EmojiGridAdapter(this, appContext);

        emojiGrid = (GridView) findViewById(R.id.emoji_grid);
        emojiGrid.setAdapter(emojiAdapter);
        emojiGrid.setOnItemClickListener(new EmojiItemClickListener(this));

        // Shown for the first load and dismissed only at the end of onCommentsLoaded, which runs
        // for every result code.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage("正在加载数据……");
        loadingDialog.setIndeterminate(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        // The default poster bitmap is given to the ImageLoader, which every poster and photo
        // request in this activity goes through.
        Bitmap defaultPosterPic = BitmapFactory.decodeResource(getResources(),
                R.drawable.default_poster);
        imageLoader = new ImageLoader(defaultPosterPic);

        // The caller must supply the extra that matches type. A missing extra leaves the item
        // null, and the getId or getFilmId call then throws.
        type = this.getIntent().getIntExtra("type", 0);
        if (type == 0) {
            filmItem = (FilmItem) this.getIntent().getSerializableExtra(
                    "posters");
            filmId = filmItem.getId();
        } else {
            favoriteItem = (FavoriteItem) this.getIntent().getSerializableExtra(
                    "favorites");
            filmId = favoriteItem.getFilmId();
        }

        commentToggle = (ImageView) findViewById(R.id.comment_toggle);
        commentInput = (EditText) findViewById(R.id.comment_input);
        commentSwitcher = (ViewSwitcher) findViewById(R.id.comment_switcher);
        commentBar = (LinearLayout) findViewById(R.id.editer_bar);
        submitButton = (Button) findViewById(R.id.submit_button);
        hideButton = (ImageView) findViewById(R.id.hide_button);
        commentText = (TextView) findViewById(R.id.comment_text);
        commentIcon = (ImageView) findViewById(R.id.comment_icon);
        followLayout = (LinearLayout) findViewById(R.id.follow_layout);
        followText = (TextView) findViewById(R.id.follow_text);
        followIcon = (ImageView) findViewById(R.id.follow_icon);
        addressButton = (Button) findViewById(R.id.address_button);

        // The follow, emoji toggle, input, submit and hide listeners are separate classes that
        // hold this activity and act on its package-visible fields.
        followLayout.setOnClickListener(new FollowClickListener(this));

        commentToggle.setOnClickListener(this.emojiToggleListener);
        this.commentBar.setOnClickListener(new CommentInputShowListener(this));
        commentInput.setOnClickListener(new FilmCommentInputClickListener(this));
        submitButton.setOnClickListener(new CommentInputSubmitListener(this));
        hideButton.setOnClickListener(new CommentInputHideListener(this));

        // Uses the same type branch as above to pick the source of the title, the poster URL and
        // the trailer.
        if (type == 0) {
            filmName = filmItem.getName();
            this.posterUrl = filmItem.getImages();
            trailer = filmItem.getTrailer();
        } else {
            filmName = favoriteItem.getFilmName();
            this.posterUrl = favoriteItem.getImages();
            trailer = favoriteItem.getTrailer();
        }

        backButton = (ImageButton) findViewById(R.id.back_button);
        titleView = (TextView) findViewById(R.id.title_view);
        shareButton = (ImageView) findViewById(R.id.share_button);
        backButton.setImageResource(R.drawable.ic_back_film);
        titleView.setText(filmName);
        shareButton.setImageResource(R.drawable.ic_share_film);

        shareButton.setOnClickListener(new ShareClickListener(this));
        backButton.setOnClickListener(CommonHelper.createBackClickListener(this));

        // Receives films by reference together with the film name and id.
        this.filmAdapter = new FilmAdapter(this, films, filmName,
                this.appContext, filmId);

        // The footer and header are inflated without a parent and attached to the list further
        // down, before setAdapter is called.
        footerView = getLayoutInflater().inflate(
                R.layout.footer_view,
                null);
        footerText = (TextView) footerView.findViewById(R.id.footer_text);
        footerProgress = (ProgressBar) footerView.findViewById(
                R.id.footer_progress);

        headerView = this.getLayoutInflater().inflate(
                R.layout.film_comment_header, null);
        posterImage = (ImageView) headerView.findViewById(R.id.poster_image);
        posterPlayImage = (ImageView) headerView
                .findViewById(R.id.poster_play_image);

        // A blank poster URL uses a local drawable and sends no network request.
        if (ValueUtils.isBlank(this.posterUrl)) {
            posterImage.setImageResource(R.drawable.postbar_pic);
        } else {
            imageLoader.display(this.posterUrl, posterImage);
        }

        directorText = (TextView) headerView.findViewById(R.id.director_view);
        trailerFrame = (FrameLayout) headerView.findViewById(R.id.trailer_icon);
        if (this.trailer == null || "null".equals(this.trailer)) {
            posterPlayImage.setVisibility(View.GONE);
        } else {
            posterPlayImage.setVisibility(View.VISIBLE);
            trailerFrame.setOnClickListener(new FilmCommentOpenLinkListener(
                    this));
        }
        // The detail fields come from whichever item type was passed in, and their getters match
        // between the two types.
        if (type == 0) {
            director = filmItem.getDirector();
            area = filmItem.getArea();
            starring = filmItem.getStarring();
            genre = filmItem.getGenres();
            time = filmItem.getShowDate();
            plot = filmItem.getGut();
            rating = filmItem.getRating();
        } else {
            director = favoriteItem.getDirector();
            area = favoriteItem.getArea();
            starring = favoriteItem.getStarring();
            genre = favoriteItem.getGenres();
            time = favoriteItem.getShowDate();
            plot = favoriteItem.getGut();
            rating = favoriteItem.getRating();
        }

        directorText.setText("导演：" + director);

        areaText = (TextView) headerView.findViewById(R.id.area_view);
        areaText.setText("地区：" + area);

        starringText = (TextView) headerView.findViewById(R.id.starring_view);
        starringText.setText("主演：" + starring);

        genreText = (TextView) headerView.findViewById(R.id.genre_view);
        genreText.setText("类型：" + genre);

        timeText = (TextView) headerView.findViewById(R.id.time_view);
        // The raw show date goes through ValueUtils.formatDate before it is displayed.
        timeText.setText("时间：" + ValueUtils.formatDate(time));

        plotText = (TextView) headerView.findViewById(R.id.plot_view);
        plotText.setText(plot);
        // The plot starts clipped to three lines; FilmCommentExpandListener on expandLayout
        // toggles this through the package-visible plotText and expandIcon.
        plotText.setLines(3);

        ratingText = (TextView) headerView.findViewById(R.id.rating_view);

        // 初始化 评分 TypeFace
        Typeface videoTF = AppContext.loadTypeface(this);
        ratingText.setTypeface(videoTF);
        // A rating of exactly 0.0 hides the numeric text, though the text is still set, so making
        // the view visible later shows "0.0".
        if (rating == 0.0) {
            ratingText.setVisibility(View.GONE);
            ratingText.setText(rating + "");
        } else {
            ratingText.setVisibility(View.VISIBLE);
            ratingText.setText(rating + "");
        }

        ratingBar = (RatingBar) headerView.findViewById(R.id.rating_bar);
        // The score is halved for the bar, so a rating of 8.4 fills 4.2 stars.
        ratingBar.setRating(Float.valueOf(rating.toString()) / 2);

        expandIcon = (ImageView) headerView.findViewById(R.id.expand_icon);
        expandLayout = (LinearLayout) headerView.findViewById(R.id.expand_layout);

        expandLayout.setOnClickListener(new FilmCommentExpandListener(this));
        this.noPhotosText = (TextView) headerView.findViewById(R.id.no_photo);
        this.photosLayout = (LinearLayout) headerView.findViewById(R.id.photos);
        this.photo1 = (ImageView) headerView.findViewById(R.id.photo1);
        this.photo2 = (ImageView) headerView.findViewById(R.id.photo2);
        this.photo3 = (ImageView) headerView.findViewById(R.id.photo3);
        this.photo4 = (ImageView) headerView.findViewById(R.id.photo4);
        this.photosContainer = (RelativeLayout) headerView.findViewById(
                R.id.photo_container);
        listView = (PullToRefreshListView) findViewById(R.id.main_list_view);
        // Header and footer are added before setAdapter; on older Android releases a header added
        // after the adapter is set throws.
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
        listView.setAdapter(filmAdapter);

        listView.setOnScrollListener(new FilmCommentScrollListener(this));
        listView.setRefreshListener(new FilmCommentRefreshListener(this));

        // The photo and comment requests run at the same time, and their responses can arrive in
        // either order.
        loadPhotos();

        // Action 2 tells onCommentsLoaded to replace the list, finish the pull-refresh with a
        // timestamp and scroll to the top.
        loadComments(pageIndex, 2);

        addressButton.setOnClickListener(new FilmAddressOpenListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭DB
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    /**
     * A null tag on commentToggle means keyboard mode. This call switches to emoji mode (hides the
     * keyboard, sets tag 1, shows the grid) or back to keyboard mode (shows the keyboard, then
     * hideEmojiGrid clears the tag).
     */
    final void toggleEmojiPanel() {
        if (commentToggle.getTag() == null) {
            // 切换到 emoji
            inputMethodManager.hideSoftInputFromWindow(
                    commentInput.getWindowToken(), 0);
            commentToggle.setTag(1);

            emojiGrid.setVisibility(View.VISIBLE);
        } else {
            inputMethodManager.showSoftInput(commentInput, 0);
            hideEmojiGrid();
        }
    }

    final void hideEmojiGrid() {
        // 切换到键盘

        commentToggle.setTag(null);

        emojiGrid.setVisibility(View.GONE);
    }

    // Applies a loaded comment page to the list, then refreshes the footer,
    // the follow state and the comment state.
    static void onCommentsLoaded(FilmCommentActivity activity, int resultCount,
            Object data, int action, int pageCount) {
        // A resultCount of 0 or more is a success and -1 is a failure; any other value skips both
        // branches and only runs the empty check, indicator refresh and dialog dismissal below.
        if (resultCount >= 0) {
            switch (action) {
                case 1:
                case 2:
                // Actions 1, 2 and 4 replace the whole list with the returned page.
                case 4: {
                    activity.pageIndex++;
                    UserCommentPage page = (UserCommentPage) data;
                    if (action == 2 && activity.films.size() > 0) {
                        for (MovieDetail comment : (List<MovieDetail>) page.getComments()) {
                            for (MovieDetail existing : (List<MovieDetail>) activity.films) {
                                if (comment.getDuration() != existing.getDuration()) {
                                    continue;
                                }
                                break;
                            }
                        }
                    }
                    activity.films.clear();
                    activity.films.addAll(page.getComments());
                    break;
                }
                // Action 3 appends a page. When the list already has items, a comment whose
                // getDuration equals that of a listed comment is treated as a duplicate and
                // skipped; otherwise the whole page is appended.
                case 3: {
                    UserCommentPage page = (UserCommentPage) data;
                    activity.pageIndex++;
                    if (activity.films.size() > 0) {
                        // only append comments that are not already listed
                        for (MovieDetail comment : (List<MovieDetail>) page.getComments()) {
                            boolean exists = false;
                            Iterator it = activity.films.iterator();
                            while (it.hasNext()) {
                                MovieDetail existing = (MovieDetail) it.next();
                                if (comment.getDuration() == existing.getDuration()) {
                                    exists = true;
                                    break;
                                }
                            }
                            if (!exists) {
                                activity.films.add(comment);
                            }
                        }
                        break;
                    }
                    activity.films.addAll(page.getComments());
                    break;
                }
                default:
                    break;
            }
            // After a load, pageIndex - 1 is the page just received. With resultCount 8 and
            // pageCount 5 after page 1, 5 != 1, so the tag becomes 1 and the footer offers more.
            // With pageCount 1 the else branch marks the list full. A count above 8 passes the
            // outer test but changes neither the tag, the footer nor the adapter.
            if (resultCount >= 8 && pageCount != activity.pageIndex - 1) {
                if (resultCount == 8) {
                    activity.listView.setTag(1);
                    activity.filmAdapter.notifyDataSetChanged();
                    activity.footerText.setText(R.string.load_more);
                }
            } else {
                activity.listView.setTag(3);
                activity.filmAdapter.notifyDataSetChanged();
                activity.footerText.setText(R.string.load_full);
            }
        } else if (resultCount == -1) {
            activity.listView.setTag(1);
            activity.footerText.setText(R.string.load_error);
            CommonHelper.showToast(activity, R.string.load_error);
        }
        // Runs after the branches above and overrides their footer text whenever the adapter holds
        // no rows.
        if (activity.filmAdapter.getCount() == 0) {
            activity.listView.setTag(4);
            activity.footerText.setText(R.string.load_empty);
        }
        activity.footerProgress.setVisibility(View.GONE);
        // Only the pull-refresh actions end the refresh state and jump to the top. Action 2 also
        // passes a last-updated label built from the current local time.
        if (action == 2) {
            activity.listView.onRefreshComplete(activity.getString(R.string.pull_to_refresh_update)
                    + new Date().toLocaleString());
            activity.listView.setSelection(0);
        } else if (action == 4) {
            activity.listView.onRefreshComplete();
            activity.listView.setSelection(0);
        }
        // The follow indicator depends on a matching local record for this film and the current
        // user id. Favorites skip the query because the film is already followed.
        if (activity.type == 0) {
            try {
                Cursor cursor = activity.dbHelper.queryRecords("guanzhu=? and loginid=?",
                        new String[]{String.valueOf(activity.filmId),
                                String.valueOf(activity.appContext.getUserId())});
                System.out.println("shujuku" + cursor.getCount());
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    activity.followText.setText("已关注");
                    activity.followIcon.setImageResource(R.drawable.ic_followed);
                } else {
                    activity.followText.setText("关注");
                    activity.followIcon.setImageResource(R.drawable.ic_follow);
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.followText.setText("已关注");
            activity.followIcon.setImageResource(R.drawable.ic_followed);
        }
        // The comment indicator is always read from the local records, whatever the type. A query
        // failure is printed and leaves the indicator as it was.
        try {
            Cursor cursor = activity.dbHelper.queryRecords("pinglun=? and loginid=?",
                    new String[]{String.valueOf(activity.filmId),
                            String.valueOf(activity.appContext.getUserId())});
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                activity.commentText.setText("已评论");
                activity.commentIcon.setImageResource(R.drawable.ic_commented);
            } else {
                activity.commentText.setText("评论");
                activity.commentIcon.setImageResource(R.drawable.ic_comment);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dismissed last, so the dialog covers the indicator queries as well as the list update.
        activity.loadingDialog.dismiss();
    }

    // Shows the film photos in the header, or the "no photo" text when there are none.
    static void showPhotos(FilmCommentActivity activity, PhotoPage photoList) {
        // At most four thumbnails are filled; with fewer photos, the remaining image views keep
        // whatever the layout gives them.
        if (photoList.getPhotos().size() != 0) {
            activity.photoViews = new ImageView[]{activity.photo1, activity.photo2,
                    activity.photo3, activity.photo4};
            activity.noPhotosText.setVisibility(View.GONE);
            activity.photosLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < activity.photoViews.length
                    && i < photoList.getPhotos().size(); i++) {
                String url = ((Photo) photoList.getPhotos().get(i)).getImagesUrl();
                System.out.println("aa" + url);
                // A blank photo URL shows a local placeholder; the others load as squares one
                // third of the screen width minus a 12 px margin.
                if (ValueUtils.isBlank(url)) {
                    activity.photoViews[i].setImageResource(R.drawable.photo_default);
                } else {
                    activity.imageLoader.displayResized(url, activity.photoViews[i],
                            (screenWidth - 12) / 3, (screenWidth - 12) / 3);
                }
            }
            // The click listener is attached only when photos exist and receives the whole page,
            // not just the four shown.
            activity.photosContainer.setOnClickListener(new FilmPhotoOpenListener(activity, photoList));
            return;
        }
        activity.noPhotosText.setVisibility(View.VISIBLE);
        activity.photosLayout.setVisibility(View.GONE);
    }

    /**
     * Requests every photo in one page (pageSize 1000). The result goes to
     * FilmPhotosSuccessListener, which is expected to call showPhotos, or to
     * FilmPhotosErrorListener.
     */
    private void loadPhotos() {
        HashMap params = new HashMap();
        params.put("clientID", 7002);
        params.put("filmId", this.filmId);
        params.put("type", 2);
        params.put("pageSize", 1000);
        // The signature is computed over the parameter map before "sign" is appended, so "sign"
        // itself is not part of what is signed.
        String sign = AppContext.sign(params);

        Uri.Builder builder = Uri.parse(
                "http://www.filmsite.example/app/appfilm_filmPhotoList.action").
                buildUpon();
        builder.appendQueryParameter("sign", sign);
        // 拼装URL上的参数
        Iterator it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            builder.appendQueryParameter((String) entry.getKey(),
                    String.valueOf(entry.getValue()));

        }

        // initRequestQueue runs before every getRequestQueue call so the shared queue exists
        // before anything is added to it.
        appContext.initRequestQueue();
        RequestManager.getRequestQueue().add(new AppJsonRequest(
                builder.toString(),
                new FilmPhotosSuccessListener(this, params),
                new FilmPhotosErrorListener(this, params)));
    }

    /**
     * Setting the tag to 1 first forces toggleEmojiPanel into its keyboard branch, which hides the
     * grid and also shows the soft keyboard.
     */
    static void hideEmojiPanel(FilmCommentActivity activity) {
        activity.commentToggle.setTag(1);
        activity.toggleEmojiPanel();
    }

    static void resetPageIndex(FilmCommentActivity activity) {
        activity.pageIndex = 1;
    }

    /**
     * flag travels through both listeners and arrives in onCommentsLoaded as its action, where 3
     * appends a page and 1, 2 and 4 replace the list. pageNumber is sent as is, and the caller
     * decides it, usually from pageIndex.
     */
    public final void loadComments(int pageNumber, int flag) {
        HashMap params = new HashMap();
        params.put("clientID", 7002);
        params.put("filmId", this.filmId);
        params.put("pageNumber", pageNumber);
        String sign = AppContext.sign(params);

        Uri.Builder builder = Uri.parse(
                "http://www.filmsite.example/app/appfilm_filmCommentList.action").
                buildUpon();
        builder.appendQueryParameter("sign", sign);
        // 拼装URL上的参数
        Iterator it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            builder.appendQueryParameter((String) entry.getKey(),
                    String.valueOf(entry.getValue()));
        }

        appContext.initRequestQueue();
        RequestManager.getRequestQueue().add(new AppJsonRequest(builder.toString(),
                new FilmCommentPageSuccessListener(this, params, flag),
                new FilmCommentPageErrorListener(this, params, flag)));

    }

    /**
     * Replaces dbHelper with a new instance before the request and shows a blocking progress
     * dialog held in progressDialog. The auth token is sent as "openid" and is part of the signed
     * parameters; FollowSuccessListener receives the film id.
     */
    public final void addAttention(int filmId, int memberId, String authToken) {
        if (dbHelper != null) {
            dbHelper.close();
        }
        // The helper is replaced here, so helpers from earlier calls are closed first and only the
        // newest one is still open for onDestroy to close.
        dbHelper = new ImoveDatabaseHelper(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在关注，请稍后...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        HashMap params = new HashMap();
        params.put("clientID", 7002);
        params.put("filmId", filmId);
        params.put("memberId", memberId);
        params.put("openid", authToken);
        String sign = AppContext.sign(params);

        Uri.Builder builder = Uri.parse(
                "http://www.filmsite.example/app/appfilm_addFilmAttention.action").
                buildUpon();
        builder.appendQueryParameter("sign", sign);
        // 拼装URL上的参数
        Iterator it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            builder.appendQueryParameter((String) entry.getKey(),
                    String.valueOf(entry.getValue()));
        }

        appContext.initRequestQueue();
        RequestManager.getRequestQueue().add(new AppJsonRequest(
                builder.toString(),
                new FollowSuccessListener(this, filmId),
                new FollowErrorListener(this)));
    }

    /**
     * Same sequence as addAttention, sent to the cancel endpoint, with UnfollowSuccessListener and
     * UnfollowErrorListener as the callbacks.
     */
    public final void cancelAttention(int filmId, int memberId, String authToken) {
        if (dbHelper != null) {
            dbHelper.close();
        }
        dbHelper = new ImoveDatabaseHelper(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在取消关注，请稍后...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        HashMap params = new HashMap();
        params.put("clientID", 7002);
        params.put("filmId", filmId);
        params.put("memberId", memberId);
        params.put("openid", authToken);
        String sign = AppContext.sign(params);

        Uri.Builder builder = Uri.parse(
                "http://www.filmsite.example/app/appfilm_cancelFilmAttention.action").
                buildUpon();
        builder.appendQueryParameter("sign", sign);
        // 拼装URL上的参数
        Iterator it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            builder.appendQueryParameter((String) entry.getKey(),
                    String.valueOf(entry.getValue()));
        }

        appContext.initRequestQueue();
        RequestManager.getRequestQueue().add(new AppJsonRequest(
                builder.toString(),
                new UnfollowSuccessListener(this, filmId),
                new UnfollowErrorListener(this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The application-wide flag marks a comment posted elsewhere. The input is cleared, the
        // switcher goes back to its first child, the field and emoji grid are hidden, and page 1
        // is reloaded as a refresh.
        if (appContext.commentPosted) {
            commentInput.setText("");
            commentSwitcher.setDisplayedChild(0);
            commentInput.clearFocus();
            commentInput.setVisibility(View.GONE);
            hideEmojiGrid();

            pageIndex = 1;
            loadComments(pageIndex, 2);
            // Clearing the flag after starting the reload means each posted comment causes a
            // single reload, even when onResume runs again.
            appContext.setCommentPosted(false);
        }
    }
}
