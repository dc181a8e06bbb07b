/*
 * Binds MovieDetail items to film comment rows with like controls, recycling rows through a
 * FilmCommentViewHolder. Each bind loads the avatar, shows a date view only on the first row,
 * rewrites face tokens into img tags for FilmImageGetter, and sets SupportClickListener to like or
 * unlike and FilmCommentClickListener on another layout. The package-visible progressDialog and
 * dbHelper are state shared with those listeners. MovieDetail getters are read as they stand:
 * getPosterUrl is the avatar, getDirector the name, getActors the text, getYear the like count and
 * getScore the reply count.
 */
package cn.com.lorviria.imovie.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.model.MovieDetail;
import cn.com.lorviria.imovie.common.ImageLoader;
import cn.com.lorviria.imovie.common.ImoveDatabaseHelper;
import cn.com.lorviria.imovie.common.ShapeImageView;
import cn.com.lorviria.imovie.common.ValueUtils;

import java.lang.reflect.Field;
import java.util.List;

public final class FilmAdapter extends BaseAdapter
{

    /**
     * The data items.
     */
    private List films;

    private LayoutInflater inflater;

    private int layoutId;

    AppContext appContext;

    Context context;

    /**
     * Written by SupportClickListener on each tap and dismissed by SupportResponseListener when
     * its request finishes; it holds only the latest dialog.
     */
    ProgressDialog progressDialog;

    int mode;

    String openId;

    private ImageLoader imageLoader;

    /**
     * One helper for all rows; SupportResponseListener inserts a like record through it and then
     * closes it.
     */
    ImoveDatabaseHelper dbHelper;

    /**
     * @param context
     *        - context of callers.
     * @param lstImageItem
     *        - data items.
     */
    public FilmAdapter(Context context, List lstImageItem, String openId, AppContext appContext,
            int mode)
    {
        this.appContext = appContext;
        this.context = context;
        inflater = LayoutInflater.from(context);
        layoutId = R.layout.film_detail_listitem;
        films = lstImageItem;
        this.openId = openId;
        this.mode = mode;
        imageLoader = new ImageLoader(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.nan_03));
        dbHelper = new ImoveDatabaseHelper(context);
        // Runs RequestManager.init with this context before any row exists, ahead of the requests
        // SupportClickListener submits through RequestManager.getRequestQueue.
        RequestManager.init(context);
    }

    /**
     * Same reflective lookup as CommentAdapter.getDrawableId: the named public static field on
     * R.drawable gives the id, and any failure prints a trace and yields 0.
     */
    public static int getDrawableId(String smallPictureName)
    {
        int drawableId = 0;
        try
        {
            Field f = R.drawable.class.getField(smallPictureName);
            drawableId = Integer.parseInt(f.get(null).toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return drawableId;
    }

    @Override
    public final int getCount()
    {
        return films.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return null;
    }

    @Override
    public final long getItemId(int position)
    {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        FilmCommentViewHolder holder;
        // A recycled row reuses its holder, so every view below is set on each bind to clear the
        // previous film's values.
        if (convertView == null)
        {
            convertView = inflater.inflate(layoutId, null);
            holder = new FilmCommentViewHolder();
            holder.avatar = (ShapeImageView) convertView.findViewById(R.id.filmComment_listitem_img);
            holder.nameText = (TextView) convertView.findViewById(R.id.filmComment_listitem_name);
            holder.timeText = (TextView) convertView.findViewById(R.id.filmComment_listitem_score);
            holder.contentText = (TextView) convertView.findViewById(R.id.filmComment_listitem_content);
            holder.photoView = (ImageView) convertView.findViewById(R.id.item_kongjian_img_layout);
            holder.likeCountText = (TextView) convertView.findViewById(R.id.img_support_count);
            holder.likeIcon = (ImageView) convertView.findViewById(R.id.img_support_icon);
            holder.replyText = (TextView) convertView.findViewById(R.id.reply_count);
            holder.dateText = (TextView) convertView.findViewById(R.id.item_kongjian_date);
            holder.likeLayout = (LinearLayout) convertView.findViewById(R.id.item_kongjian_zan);
            holder.shareLayout = (LinearLayout) convertView.findViewById(R.id.item_kongjian_support);
            holder.replyLayout = (LinearLayout) convertView.findViewById(R.id.item_kongjian_reply);
            holder.moreText = (TextView) convertView.findViewById(R.id.comment_more_text);
            convertView.setTag(holder);
        }
        else
        {
            holder = (FilmCommentViewHolder) convertView.getTag();
        }
        MovieDetail film = (MovieDetail) films.get(position);
        String url = film.getPosterUrl();

        // The moreText view shows getGenre formatted by ValueUtils.formatMonthDay.
        holder.moreText.setText(ValueUtils.formatMonthDay(film.getGenre()));
        
        if (ValueUtils.isBlank(url))
        {
            holder.avatar.setImageResource(R.drawable.nan_03);
        }
        else
        {
            imageLoader.displayResized(url, holder.avatar, 55, 55);
        }
        // Only position 0 shows the date view; every other row hides it, which also resets a
        // recycled former first row.
        if(position==0){
            holder.dateText.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.dateText.setVisibility(View.GONE);
        }
            
        holder.nameText.setText(film.getDirector());

        holder.nameText.setTag(film);
        holder.timeText.setTypeface(AppContext.loadTypeface(context));
        // A rating of exactly 0.0 hides the view; otherwise a rating such as 4.5 shows as "4.5".
        if (film.getRating() == 0.0D)
        {
            holder.timeText.setVisibility(View.GONE);
        }
        else
        {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(String.valueOf(film.getRating()));
        }
        String newStr = film.getActors();
        // Same face-token rewrite as in CommentAdapter. Replacement follows the order of
        // getEmotionNames.
        for (int i = 0; i < appContext.getEmotionNames().length; i++)
        {
            newStr = newStr.replace("/:" + appContext.getEmotionNames()[i], "<img src=" + appContext.getEmotionNames()[i] + ">");
        }
        // Any HTML already in getActors is interpreted by fromHtml as well as the img tags.
        Spanned span = Html.fromHtml(newStr, new FilmImageGetter(this), null);
        holder.contentText.setText(span);
        // SupportResponseListener raises this getYear count by one after a successful like.
        holder.likeCountText.setText(String.valueOf(film.getYear()));
        holder.replyText.setText(String.valueOf(film.getScore()));
        // isAvailable marks the comment as liked; the pressed icon shows it, and
        // SupportClickListener reads it to choose like or unlike.
        if (film.isAvailable())
        {
            holder.photoView.setImageResource(R.drawable.film_comment_zan_press);
        }
        else
        {
            holder.photoView.setImageResource(R.drawable.film_comment_zan_normal);
        }
        // The listener gets this row's icon and count views so the response can update them in
        // place; a new one per bind keeps it tied to the film now shown.
        holder.shareLayout.setOnClickListener(new SupportClickListener(this, film,
                holder.photoView, holder.likeCountText));
        // The shareLayout view carries the like and unlike listener, while the likeLayout view
        // gets this one.
        holder.likeLayout.setOnClickListener(new FilmCommentClickListener(this, film));
        return convertView;
    }
}
