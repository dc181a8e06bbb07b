/*
 * Lists the cinemas the logged-in member has favourited, one page at a time, in a pull-to-refresh
 * list with a load-more footer. loadFavorites signs and queues a request for one page, and hands
 * this activity, the params and an action code to the response and error listeners.
 * handleFavoritesResult then updates the shared favorites list, pageNumber, the list's tag and the
 * footer from a page result. pageNumber is the next page to ask for. It starts at 1, rises by one
 * on each successful result for actions 1 to 4, and is set back to 1 before a full reload, as
 * onCreate and onResume do with action 2.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.model.FavoriteCinema;
import cn.com.lorviria.imovie.model.FavoritePage;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收藏的影院界面
 *
 */
public class CinemaFavoritesActivity extends Activity{
    private ImageButton backButton;
    private TextView titleView;
    private ImageView homeIcon;
    
    AppContext appContext;
    
    /**
     * The same list object is handed to the adapter in onCreate; handleFavoritesResult only
     * clears, refills or appends to it and never reassigns the field.
     */
    List favorites=new ArrayList();
    cn.com.lorviria.imovie.adapter.NewsListAdapter adapter;
    
    PullToRefreshListView listView;   
	int pageNumber = 1;
	
	View footerView;
	TextView footerText;
	ProgressBar footerProgress;
	private int screenWidth;

    /**
     * 处理收藏列表的请求结果
     * @param count 返回的数据条数，-1 表示请求出错
     * @param data 返回的收藏列表
     * @param action 请求的类型
     * @param totalPages 总页数
     */
    static void handleFavoritesResult(CinemaFavoritesActivity activity, int count, Object data, int action, int totalPages) {
        // The method is static and takes the activity as an argument, so onCreate must already
        // have set favorites, listView, adapter, footerText and footerProgress. A negative count
        // other than -1 changes neither the data nor the tag; only the empty check and the footer
        // handling further down still run.
        if (count >= 0) {
            switch (action) {
                // Actions 1, 2 and 4 replace the whole list with the returned page, while action 3
                // merges the page into what is already shown.
                case 1:
                case 2:
                case 4:
                    {
                        // The counter advances before the data is copied. For example, after the
                        // first load of page 1, pageNumber is 2.
                        activity.pageNumber++;
                        FavoritePage result = (FavoritePage) data;
                        if (action == 2 && activity.favorites.size() > 0) {
                            // 比较新旧数据，结果未被使用
                            for (FavoriteCinema item : (List<FavoriteCinema>) result.getAttentions()) {
                                for (FavoriteCinema old : (List<FavoriteCinema>) activity.favorites) {
                                    if (item.getId() == old.getId()) {
                                        break;
                                    }
                                }
                            }
                        }
                        activity.favorites.clear();
                        activity.favorites.addAll(result.getAttentions());
                        break;
                    }
                // Only cinemas whose getId() is not already in the list are appended, so a page
                // that overlaps rows already shown does not repeat them; an empty list takes the
                // whole page as is.
                case 3:
                    {
                        FavoritePage result = (FavoritePage) data;
                        activity.pageNumber++;
                        if (activity.favorites.size() > 0) {
                            // 只追加列表中还没有的影院
                            for (FavoriteCinema item : (List<FavoriteCinema>) result.getAttentions()) {
                                boolean exists = false;
                                for (FavoriteCinema old : (List<FavoriteCinema>) activity.favorites) {
                                    if (item.getId() == old.getId()) {
                                        exists = true;
                                        break;
                                    }
                                }
                                if (!exists) {
                                    activity.favorites.add(item);
                                }
                            }
                        } else {
                            activity.favorites.addAll(result.getAttentions());
                        }
                        break;
                    }
                default:
                    break;
            }
            // Eight rows count as a full page. Worked case: page 1 has loaded, so pageNumber is 2,
            // and totalPages is 3; count 8 and 3 != 1 give tag 1 and the load_more footer. With
            // totalPages 1, or with fewer than 8 rows, the else branch sets tag 3 and load_full.
            if (count >= 8 && totalPages != activity.pageNumber - 1) {
                if (count == 8) {
                    activity.listView.setTag(1);
                    activity.adapter.notifyDataSetChanged();
                    activity.footerText.setText(R.string.load_more);
                }
            } else {
                activity.listView.setTag(3);
                activity.adapter.notifyDataSetChanged();
                activity.footerText.setText(R.string.load_full);
            }
        } else if (count == -1) {
            activity.listView.setTag(1);
            activity.footerText.setText(R.string.load_error);
            CommonHelper.showToast(activity, R.string.load_error);
        }
        // This runs after both success and failure, so an empty adapter always ends with tag 4 and
        // the load_empty footer.
        if (activity.adapter.getCount() == 0) {
            activity.listView.setTag(4);
            activity.footerText.setText(R.string.load_empty);
        }
        // The footer spinner is hidden on every outcome, including action codes the switch
        // ignores.
        activity.footerProgress.setVisibility(View.GONE);
        // Actions 2 and 4 are refreshes. Both end the pull-to-refresh state and jump to the top,
        // and action 2 also passes a label carrying the current local time.
        if (action == 2) {
            activity.listView.onRefreshComplete(activity.getString(R.string.pull_to_refresh_update) + new Date().toLocaleString());
            activity.listView.setSelection(0);
        } else if (action == 4) {
            activity.listView.onRefreshComplete();
            activity.listView.setSelection(0);
        }
    }

    /**
     * This only rewinds the page counter; the list keeps its rows until the next replacing result
     * arrives.
     */
    static void resetPageNumber(CinemaFavoritesActivity activity) {
        activity.pageNumber = 1;
    }
    
    /**
     * 启动数据请求
     * @param page
     * 请求的页码
     * @param action
     * 数据请求结束后需要通知界面去更新的变量
     */
    public final void loadFavorites(int page,final int action){        
        // AppContext.sign covers exactly these three values. The signature is appended first, and
        // the values follow in the HashMap's iteration order, which is unspecified.
        HashMap<String,Object> params=new HashMap<String, Object>();     
        params.put("clientID", 7002);
        params.put("memberId", appContext.getUserId());
		params.put("pageNumber", page);
        String sign=AppContext.sign(params);
        Uri.Builder builder=Uri.parse("http://api.example/app/appcinema_cinemaAttentionList.action").buildUpon();
        builder.appendQueryParameter("sign", sign);
        for (Map.Entry<String,Object> entry:params.entrySet()) {            
            builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        appContext.initRequestQueue();
        // Both listeners get the same params and the action code that decides how
        // handleFavoritesResult treats the page.
        RequestManager.getRequestQueue().add(new AppJsonRequest(builder.toString(), new CinemaFavoritesResponseListener(this,params, action), new CinemaFavoritesErrorListener(this,params, action)));
    }
    
    /**
     * 載入界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        appContext=(AppContext) getApplication();
		WindowManager wm = this.getWindow().getWindowManager();
		screenWidth = wm.getDefaultDisplay().getWidth();
        
        backButton=(ImageButton) findViewById(R.id.bn_back);
		titleView=(TextView) findViewById(R.id.tv_title);		
		homeIcon=(ImageView) findViewById(R.id.iv_appicon);
		
		backButton.setImageResource(R.drawable.button_back_style);
		titleView.setText("收藏影院");
		homeIcon.setVisibility(View.GONE);
		
		backButton.setOnClickListener(CommonHelper.createBackClickListener(this));   	
		
		// The adapter is built on the favorites field itself and the measured screen width.
		adapter=new cn.com.lorviria.imovie.adapter.NewsListAdapter(this, favorites,screenWidth);					
		footerView = this.getLayoutInflater().inflate(R.layout.include_footer, null);				
		footerText = (TextView) footerView.findViewById(R.id.tv_loadmore);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.pb_loading);
		listView = (PullToRefreshListView) this.findViewById(R.id.lv_favorites);		
		listView.addFooterView(footerView);	
		listView.setAdapter(adapter);       
        listView.setOnItemClickListener(new CinemaFavoritesItemClickListener(this));        
        listView.setOnScrollListener(new CinemaFavoritesScrollListener(this));
        listView.setRefreshListener(new CinemaFavoritesRefreshListener(this));
        // The first load uses action 2, so it replaces the list and ends with the timestamped
        // refresh label.
        loadFavorites(pageNumber, 2);     
    }
           
    @Override
    protected void onResume() {		
		// When the application flag is set, the counter is rewound and page 1 is requested with
		// action 2, which replaces the list. The flag is checked before super.onResume runs.
		if(appContext.attentionCancelled){
			//统一在这里控制更改登录状态后数据的变化
			resetPageNumber(this);
			loadFavorites(pageNumber, 2);
		}			
		super.onResume();
	}      

}
