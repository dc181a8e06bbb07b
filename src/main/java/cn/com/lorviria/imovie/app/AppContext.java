/*
 * Keeps process-wide state for the app and turns server JSON into model pages that persist between
 * launches. Each get…List style method takes a parsed response and the request parameters. It
 * builds a file key from a prefix plus the parameter values, then parses the response and
 * serializes the result to a private file. When the response is null or fails to parse, it falls
 * back to the stored copy instead. Small string settings go through AppStorage via getValue,
 * saveValue and removeValues, and the login state, user profile, unique id and save path are built
 * on those. onCreate prepares the save path, the request manager and one-time push registration,
 * and clearCache later wipes web caches, private files and "temp" keys.
 */
package cn.com.lorviria.imovie.app;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.GetMethod;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.webkit.CacheManager;

import cn.com.lorviria.imovie.common.ImoveDatabaseHelper;
import cn.com.lorviria.imovie.common.ValueUtils;
import cn.com.lorviria.imovie.model.AuctionResult;
import cn.com.lorviria.imovie.model.CinemaByArea;
import cn.com.lorviria.imovie.model.CinemaCommentPage;
import cn.com.lorviria.imovie.model.CinemaDetail;
import cn.com.lorviria.imovie.model.EticketList;
import cn.com.lorviria.imovie.model.ETicketPage;
import cn.com.lorviria.imovie.model.FavoritePage;
import cn.com.lorviria.imovie.model.FavoritePage2;
import cn.com.lorviria.imovie.model.FilmList;
import cn.com.lorviria.imovie.model.GiftPage;
import cn.com.lorviria.imovie.model.HelpPage;
import cn.com.lorviria.imovie.model.OrderPage;
import cn.com.lorviria.imovie.model.PhotoPage;
import cn.com.lorviria.imovie.model.UserCommentPage;
import cn.com.lorviria.imovie.model.UserInfo;

import com.amap.api.maps.model.LatLng;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android creates one Application per process, so every public field below is shared by all
 * screens; none of them is synchronized or persisted, and all reset when the process restarts.
 */
public class AppContext extends Application {
	private RequestManager requestManager;
	public long lastRequestTime;
	public long lastUpdateTime;
	public long lastRefreshTime;
	
	// 调试模式
	public boolean debugMode = false;
	// app 测试
	public boolean testMode = false;
	// 是否首次运行
	public boolean firstRun = true;
	// 是否脱机状态
	public boolean offline = false;
	// 是否启用缓存
	public boolean cacheEnabled = false;
	public boolean updating = false;
	public boolean checkingUpdate = false;
	// 启动时检查更新
	public boolean needCheckUpdate = true;
	// 页面之间传递的状态
	public boolean followFlag, attentionCancelled, firstLaunch, whatsnewShown, autoLocate, appStarted;
	public boolean commentPosted;
	// 验证码倒计时：注册、找回密码、绑定手机
	public boolean firstCountdownRunning, secondCountdownRunning, thirdCountdownRunning;
	public long firstCountdownRemaining, secondCountdownRemaining, thirdCountdownRemaining;
	// 上传图片服务器地址（端口9777）
	public static final String UPLOAD_HOST = System.getProperty("imovie.upload.host", "203.0.113.10");
	// 当前定位的纬度、经度
	private String latitude, longitude;
	private boolean commentLiked, likeChanged;
	
	public final int port = 7002; 
	public final int apiVersion = 2;
	public final String appKey="YOUR_APP_KEY";//接口加密key
    /**
     * Every endpoint field below is built by concatenating this prefix with an action name when
     * the instance is constructed, so changing it moves all of them together.
     */
    private final String baseUrl="http://www.filmsite.example/app/";
    public final String cinemaAttentionListUrl = baseUrl + "appcinema_cinemaAttentionList.action";
	public final String cinemaUrl = baseUrl + "appcinema_getCinema.action";
	public final String cinemaListUrl = baseUrl + "appcinema_cinemaList.action";
	public final String filmAttentionListUrl = baseUrl + "appfilm_filmAttentionList.action";
	public final String filmCommentListUrl = baseUrl + "appfilm_filmCommentList.action";
	public final String filmPhotoListUrl = baseUrl + "appfilm_filmPhotoList.action";
	public final String giftListUrl = baseUrl + "appmember_giftList.action";

	public final String eticketListUrl = baseUrl + "appmember_eticketList.action";
	public final String pointDetailListUrl = baseUrl + "appmember_pointDetailList.action";
	public final String versionUrl = baseUrl + "apppublic_version.action";
	public final String helpListUrl = baseUrl + "apppublic_helpList.action";
	public final String addOrderUrl = baseUrl + "apppublic_addOrder.action";
	public final String loginUrl = baseUrl + "apppublic_login.action";
	
	public final String editMemberUrl =baseUrl+"apppublic_editMember.action";//个人资料修改
	public final String getPasswordUrl = baseUrl+"apppublic_getPassword.action";
	public final String registerUrl = baseUrl+"apppublic_register.action";
	
	public final String supportUrl = baseUrl+"appfilm_support.action";//添加赞数、取消赞数
	public final String addCinemaAttentionUrl = baseUrl+"appcinema_addCinemaAttention.action";//添加影院关注列表
	public final String addFilmAttentionUrl = baseUrl+"appfilm_addFilmAttention.action";//添加影片关注列表
	public final String editPasswordUrl = baseUrl+"apppublic_editPassword.action";//修改密码
	public final String sendCodeUrl = baseUrl+"apppublic_sendCode.action";//发送验证码
	public final String exchangeUrl = baseUrl+"appmember_exchange.action";//礼品兑换
	public final String addFilmCommentUrl = baseUrl+"appfilm_addFilmComment.action";//添加一个影片评论
	public final String addChildFilmCommentUrl = baseUrl+"appfilm_addChildFilmComment.action";//添加一个子影片评论
	public final String activityListUrl = baseUrl+"appfilm_activityList.action";//活动竞拍列表集
    public final String orderListUrl = baseUrl+"appmember_orderList.action";//购票记录列表
    public final String addCinemaCommentUrl = baseUrl+"appcinema_addCinemaComment.action";//添加一个影院评论
    public final String cinemaCommentListUrl = baseUrl+"appcinema_cinemaCommentList.action";//影院评论列表
    public final String addAuctionBidUrl = baseUrl+"appmember_addAuctionBid.action";//添加一个竞价
    public final String auctionBidListUrl = baseUrl+"appmember_auctionBidList.action";//竞价列表
    public final String getActivityUrl = baseUrl+"appfilm_getActivity.action";//活动/竞拍详情
    public final String cancelFilmAttentionUrl = baseUrl+"appfilm_cancelFilmAttention.action";//取消关注影片
    public final String cancelSupportUrl = baseUrl+"appfilm_cancelSupport.action";//取消赞
    public final String feedUrl=baseUrl+"apppublic_feed.action"; //意见反馈
    public final String cancelCinemaAttentionUrl = baseUrl+"appcinema_cancelCinemaAttention.action";//影院取消关注
    
    public final String getCouponUrl = baseUrl + "apppublic_getCoupon.action";//获取电子代金卷
    public final String queryPointUrl=baseUrl+"appmember_queryPoint.action";//查询积分
    public final String bindingUrl=baseUrl+"appmember_binding.action";//绑定会员卡号
    
    //微信充值接口
    public final String weixinPayUrl=baseUrl+"apppublic_weixinPay.action";
	
	private  Hashtable cache = new Hashtable();
	/**
	 * Walks the tree depth-first and returns how many entries it removed. A subdirectory is
	 * emptied first by the recursive call, and its own delete only succeeds once it is empty. A
	 * null or non-directory folder returns 0. A null listing throws inside the try, is printed and
	 * ends the walk with the count so far.
	 */
	private int deleteExpiredFiles(File folder, long expiredTime) {
		int total = 0;
		if (folder == null || !folder.isDirectory()) {
			return total;
		}
		try {
			File[] files = folder.listFiles();
			for (File file : files) {
				if (file.isDirectory()) {
					total += deleteExpiredFiles(file, expiredTime);
				}
				// Only entries last modified strictly before expiredTime go. clearCache passes the
				// current time, so in practice every existing file qualifies.
				if (file.lastModified() < expiredTime) {
					if (file.delete()) {
						total++;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return total;
	}
	/**
	 * Returned as-is by getEmotionNames, so callers receive this same array and any change they
	 * make to it is seen everywhere.
	 */
	private String[] emotionNames = new String[] {

	"daxiao", "fennu", "haixiu", "haoleng", "ku", "shuaku", "study",
			"tiaopi", "xianhua", "xiaochou", "xihuan", "zan" };
   //就是为了自定义字体
   public static Typeface loadTypeface(Context cxt) {
		// Creates a new Typeface from the asset on every call; callers that draw often should hold
		// on to the result.
		return Typeface.createFromAsset(cxt.getAssets(), "fonts/Georgia.ttf");
	}
   /**
    * 序列化写入文件
    * @param s
    * @param file
    * @return
    */
	private boolean saveObject(Serializable s, String file) {
		// Writes into the app-private files area under the given name, replacing any earlier file.
		// It returns true only after writeObject and flush both succeed, and false on any
		// exception. The closes in finally swallow their own errors, including the
		// NullPointerException when a stream was never opened.
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			fos = openFileOutput(file, MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(s);
			oos.flush();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				oos.close();
			} catch (Exception e) {
			}
			try {
				fos.close();
			} catch (Exception e) {
			}
		}
		return false;
	}
	
	/**
	 * 参数签名
	 * @param params
	 * @return
	 */
	public static String sign(Map<String, ?> params){
		   // Each entry becomes one string of key followed by value, and the list is sorted on
		   // those joined strings. For example {b=2, a=1} gives "a1","b2", so the hashed source is
		   // the literal prefix plus "a1b2". A null value contributes the text "null".
		   ArrayList<String> keys = new ArrayList<String>();  
		    for(Map.Entry<String, ?> entry : params.entrySet()){  
               keys.add(""+entry.getKey()+entry.getValue());  
              }   
		  Collections.sort(keys);  //字典排序
		   StringBuilder signSource = new StringBuilder("YOUR_APP_KEY");
		    for (int i = 0; i < keys.size(); i++) {  
		        signSource.append(keys.get(i));  
		    }  
		    String sign=md5(signSource.toString()); 
		   // The resulting signature is printed to standard output on every call.
		   System.out.println("签名后"+sign);
		    return sign;
	}
	/**
	 * MD5转换
	 * @param s
	 * @return
	 */
	public static String md5(String s) {
		// On a missing algorithm the whole process exits. On an encoding failure the digest is
		// still taken, but over whatever was fed before the failure.
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5");
			md.reset();
			md.update(s.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			System.out.println("NoSuchAlgorithmException caught!");
			System.exit(-1);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		byte[] messageDigest = md.digest();
		StringBuffer hexString = new StringBuffer();
		// Each byte is masked to 0–255 and written as two hex digits, zero-padded. 0x0A gives "a",
		// padded to "0a", and the final upper-casing makes 32 characters such as "0A…".
		for (int i = 0; i < messageDigest.length; i++) {
			if (Integer.toHexString(0xFF & messageDigest[i]).length() == 1)
				hexString.append("0").append(
						Integer.toHexString(0xFF & messageDigest[i]));
			else
				hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
		}
		return hexString.toString().toUpperCase();
	}

	/**
	 * 根据URL获取图片
	 * @param url
	 * @return
	 */
	public static Bitmap downloadBitmap(String url) throws IOException {
		// Makes up to three attempts with a fresh client each time, 20-second connect and read
		// timeouts, and a one-second pause between tries. The third failure is printed and
		// rethrown to the caller.
		Bitmap bitmap = null; 
		// 在HTTP请求失败时会自动重试三次
	    int i = 0;
	    GetMethod req = null;
	    do 
	    {
	    	
	        try {
	        	HttpClient httpClient = new HttpClient(); 
	            httpClient.getParams().setCookiePolicy("compatibility");
	            httpClient.getParams().setParameter("http.method.retry-handler", new DefaultHttpMethodRetryHandler());
				httpClient.getHttpConnectionManager().getParams().setConnectionTimeout(20000);
				httpClient.getHttpConnectionManager().getParams().setSoTimeout(20000);
				httpClient.getParams().setContentCharset("UTF-8");
				// 系统代理设置（http.proxyHost/http.proxyPort），HttpURLConnection 也遵循它
				if (System.getProperty("http.proxyHost") != null) {
					// When only the proxy host property is set, Integer.getInteger falls back to
					// port 80.
					httpClient.getHostConfiguration().setProxy(System.getProperty("http.proxyHost"), Integer.getInteger("http.proxyPort", 80));
				}
 	        	req = new GetMethod(url);
 	    		req.getParams().setSoTimeout(20000); 
 	    		// The Host header is fixed here regardless of which host the url names.
 	    		req.setRequestHeader("Host", "www.filmsite.example");
 	    		req.setRequestHeader("Connection", "Keep-Alive");
 	    		req.setRequestHeader("Cookie", null);
 	    		req.setRequestHeader("User-Agent", null);
 	            httpClient.executeMethod(req);// 执行请求
 	            InputStream in =req.getResponseBodyAsStream(); 
 	            // decodeStream returns null for a body that is not a decodable image; that null is
 	            // returned directly, not retried.
 	            bitmap = BitmapFactory.decodeStream(in);
 	            in.close();
 	            return bitmap;
	        } catch (HttpException ex) {
	            i++;
	            if(i < 3) {
	                try {
	                    Thread.sleep(1000);
	                } catch (InterruptedException e) {
	                }
	            } else {
	                ex.printStackTrace(); 
	                throw ex;
	            }
	        } 
	        catch (IOException ex) {
	            i++;
	            if(i < 3) {
	                try {
	                    Thread.sleep(1000);
	                } catch (InterruptedException e) {
	                }
	            } else {
	                ex.printStackTrace(); 
	                throw ex;
	            }
	        } finally {
	        	// Runs after every attempt, including the successful return, so the connection is
	        	// released before the bitmap reaches the caller.
	        	req.releaseConnection();
	        }
	    }
	    while (i < 3);
	    return bitmap;
	}

	/**
	 * 反序列化读取
	 * @param file
	 * @return
	 */
	private Serializable loadObject(String file) {
		// Returns null when the file does not exist or cannot be read. An InvalidClassException,
		// meaning the stored class no longer matches the current one, deletes the file so later
		// loads stop failing on it. Other read errors leave the file in place.
		Serializable ret = null;
		if (getFileStreamPath(file).exists()) {
			FileInputStream fis = null;
			ObjectInputStream ois = null;
			try {
				fis = openFileInput(file);
				ois = new ObjectInputStream(fis);
				ret = (Serializable) ois.readObject();
			} catch (FileNotFoundException e) {
			} catch (Exception e) {
				e.printStackTrace();
				// 反序列化失败 - 删除缓存文件
				if (e instanceof InvalidClassException) {
					File data = getFileStreamPath(file);
					data.delete();
				}
			} finally {
				try {
					ois.close();
				} catch (Exception e) {
				}
				try {
					fis.close();
				} catch (Exception e) {
				}
			}
		}
		return ret;
	}
	
	/**
	 * FROYO is API level 8, the level that added getExternalCacheDir, which is why clearCache
	 * checks this before calling it.
	 */
	public static boolean isFroyoOrLater() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO; }

	/**
	 * 缓存影片解析
	 * @return
	 */
	public final FilmList getFilmList(JSONObject object, Map<String, ?> params) throws JSONException {
		// The key is "posterslist_" plus each parameter value in the map's iteration order,
		// without the parameter names. For example {cityId=1, page=2} iterated in that order gives
		// "posterslist_12". Callers must therefore pass maps that iterate the same way to hit the
		// same file.
		FilmList list = null;
	   // 定义缓存key
		StringBuilder b = new StringBuilder("posterslist_");
		for (Map.Entry<String, ?> entry : params.entrySet()) {
		    b.append(entry.getValue());
		}

		String key = b.toString();
		// A null object means no fresh response is available. The stored list is returned, or an
		// empty FilmList when nothing is stored, so this branch never returns null.
		if (object == null) {
			list = (FilmList) loadObject(key);
			if (list == null) {
				list = new FilmList();
			}
		} else {
			try {
				// A successful parse is tagged with its key and written over the previous file. If
				// parse returns null, the method returns null and nothing is saved.
				list = FilmList.parse(object);
				if (list != null) {
					list.setCacheKey(key);
					saveObject(list, key);
				}
			} catch (Exception e) {
				// 解析失败时读取之前缓存列表
				list = (FilmList) loadObject(key);
				if (list == null) {
					throw e;
				}
			}
		}
		return list;
	}
	
	/**
	 * 缓存电子票解析
	 * @return
	 */
	public final ETicketPage getCachedETicketPage( Map<String, ?> params) {
		// Only reads. It returns whatever was stored under "ETicketPage_" plus the parameter
		// values, or an empty ETicketPage when no such file exists.
		ETicketPage page = null;
	   // 定义缓存key
		StringBuilder b = new StringBuilder("ETicketPage_");
		for (Map.Entry<String, ?> entry : params.entrySet()) {
		    b.append(entry.getValue());
		}

		String key = b.toString();
			page = (ETicketPage) loadObject(key);
			if (page == null) {
				page = new ETicketPage();
			}
		return page;
	}
	
	/**
	 * 缓存影片评论解析
	 * @return
	 */
	public final UserCommentPage getFilmCommentList(JSONObject object, Map<String, ?> params ,ImoveDatabaseHelper dbHelper ,int favoriteType ) throws JSONException {
		// Follows the same load, parse and save flow as getFilmList. dbHelper and favoriteType are
		// passed to the parser but are not part of the key, so calls that differ only in
		// favoriteType share one cached file.
		UserCommentPage page = null;
	   // 定义缓存key
		StringBuilder b = new StringBuilder("FilmCommentList_");
		for (Map.Entry<String, ?> entry : params.entrySet()) {
		    b.append(entry.getValue());
		}

		String key = b.toString();
		if (object == null) {
			page = (UserCommentPage) loadObject(key);
			if (page == null) {
				page = new UserCommentPage();
			}
		} else {
			try {
				page = UserCommentPage.parse(object,dbHelper,favoriteType);
				if (page != null) {
					page.setCacheKey(key);
					saveObject(page, key);
				}
			} catch (Exception e) {
				// 解析失败时读取之前缓存列表
				page = (UserCommentPage) loadObject(key);
				if (page == null) {
					throw e;
				}
			}
		}
		return page;
	}
	
	/**
	 * Makes the same RequestManager.init call that onCreate already performs.
	 */
	public final void initRequestQueue() {
		RequestManager.init(this);
	}

	public final String getLatitude() {
		return latitude;
	}

	public final void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public final String getLongitude() {
		return longitude;
	}

	public final void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public final void setCommentPosted(boolean commentPosted) {
		this.commentPosted = commentPosted;
	}

	public final void setCommentLiked(boolean commentLiked) {
		this.commentLiked = commentLiked;
	}

	public final void setLikeChanged(boolean likeChanged) {
		this.likeChanged = likeChanged;
	}

	/**
	 * Marks the session as logged in with the user's id before the update task runs; the task is
	 * handed to AppStorage's executor, so it finishes after this method returns.
	 */
	public final void startUserUpdate(UserInfo user) {
		userId = user.getId();
		userLoggedIn = true; 
		UserUpdateTask task = new UserUpdateTask(this, user);
		AppStorage.getInstance(AppContext.this).execute(task);
	}
	
    public LatLng location;
	 /**
		 * 当前定位
		 * 
		 * @param location
		 */
		public final void setLocation(LatLng location) {
			this.location = location;
		}
		
		 /**
		 * 城市名称
		 * 
		 * @param cityName
		 */
		public final void setCityName(String cityName) {
			this.cityName = cityName;
		}
		
		/**
		 * 保存配置信息
		 * 
		 * @param key
		 * @param value
		 */
		public final void saveValue(String key, String value) {
			// Settings are stored as strings through AppStorage; getValue and removeValues use the
			// same store, and the user profile keys are kept there too.
			AppStorage.getInstance(AppContext.this).put(key, value);
		}

		public boolean located = false;

		public final void setLocated(boolean located) {
			this.located = located;
		}
	
		/**
		 * 移除保存的配置信息
		 * 
		 * @param keys
		 */
		public final void removeValues(String... keys) {
			AppStorage.getInstance(AppContext.this).remove(keys);
		}
		
		   public final String[] getEmotionNames() {

			      return emotionNames;

			}
		   
		   /**
			 * 缓存活动竞拍解析
			 * @return
			 */
			public final AuctionResult getActivityList(JSONObject object, Map<String, ?> params) throws JSONException {
				// Follows the getFilmList load, parse and save flow under the "ActivityList_"
				// prefix, returning an empty AuctionResult when there is no response and nothing
				// is stored.
				AuctionResult result = null;
			   // 定义缓存key
				StringBuilder b = new StringBuilder("ActivityList_");
				for (Map.Entry<String, ?> entry : params.entrySet()) {
				    b.append(entry.getValue());
				}

				String key = b.toString();
				if (object == null) {
					result = (AuctionResult) loadObject(key);
					if (result == null) {
						result = new AuctionResult();
					}
				} else {
					try {
						result = AuctionResult.parse(object);
						if (result != null) {
							result.setCacheKey(key);
							saveObject(result, key);
						}
					} catch (Exception e) {
						// 解析失败时读取之前缓存列表
						result = (AuctionResult) loadObject(key);
						if (result == null) {
							throw e;
						}
					}
				}
				return result;
			}

		   //缓存城市
		    public String cityName = null;
		    //获取缓存城市名称
		    public final String getCityName() {
		    	
		    	return cityName;
		    }
		    
		    //缓存地区
		    public String districtName = null;
		 	 /**
			 * 地区名称
			 * 
			 * @param districtName
			 */
			public final void setDistrictName(String districtName) {
				this.districtName = districtName;
			}

			/**
			 * 缓存地区影院解析
			 * @return
			 */
			public final CinemaByArea getTheaterList(JSONObject object, Map<String, ?> params) throws JSONException {
				// Follows the same flow under "TheaterList_". The key holds only the parameter
				// values, so two requests with equal values in the same order share one file.
				CinemaByArea area = null;
			   // 定义缓存key
				StringBuilder b = new StringBuilder("TheaterList_");
				for (Map.Entry<String, ?> entry : params.entrySet()) {
				    b.append(entry.getValue());
				}

				String key = b.toString();
				if (object == null) {
					area = (CinemaByArea) loadObject(key);
					if (area == null) {
						area = new CinemaByArea();
					}
				} else {
					try {
						area = CinemaByArea.parse(object);
						if (area != null) {
							area.setCacheKey(key);
							saveObject(area, key);
						}
					} catch (Exception e) {
						// 解析失败时读取之前缓存列表
						area = (CinemaByArea) loadObject(key);
						if (area == null) {
							throw e;
						}
					}
				}
				return area;
			}

			 /**
			 * 地区名称
			 * 
			 * @return
			 */
			public final String getDistrictName() {
				return districtName;
			}
			
			
			//缓存sessionId
			public String sessionId="";
			
			/**
			 * sessionId
			 */
			public final void setSessionId(String sessionId) {
				this.sessionId = sessionId;
			}
			
			
			/**
			 *获取影院收藏列表
			 * @return
			 */
			public final FavoritePage getCinemaFavoritesList(JSONObject object, Map<String, ?> params) throws JSONException {
				// Follows the same flow under "CinemaFavoritesList_"; a parse failure with no
				// stored file rethrows the parser's exception.
				FavoritePage page = null;
			   // 定义缓存key
				StringBuilder b = new StringBuilder("CinemaFavoritesList_");
				for (Map.Entry<String, ?> entry : params.entrySet()) {
				    b.append(entry.getValue());
				}

				String key = b.toString();
				if (object == null) {
					page = (FavoritePage) loadObject(key);
					if (page == null) {
						page = new FavoritePage();
					}
				} else {
					try {
						page = FavoritePage.parse(object);
						if (page != null) {
							page.setCacheKey(key);
							saveObject(page, key);
						}
					} catch (Exception e) {
						// 解析失败时读取之前缓存列表
						page = (FavoritePage) loadObject(key);
						if (page == null) {
							throw e;
						}
					}
				}
				return page;
			}

			/**
			 * 获取当前手机定位
			 * 
			 * @return
			 */
			public final LatLng getLocation() {
				return location;
			}

			/**
			 * 根据key获取配置信息
			 * 
			 * @param key
			 * @return
			 */
			public final String getValue(String key) {
				return AppStorage.getInstance(AppContext.this).get(key);
			}
			
			/**
			 *获取影片收藏列表
			 * @return
			 */
			public final FavoritePage2 getFilmFavoritesList(JSONObject object, Map<String, ?> params) throws JSONException {
				// Follows the same flow under "FilmFavoritesList_", using parseFavoritePage to
				// build the page.
				FavoritePage2 page = null;
			   // 定义缓存key
				StringBuilder b = new StringBuilder("FilmFavoritesList_");
				for (Map.Entry<String, ?> entry : params.entrySet()) {
				    b.append(entry.getValue());
				}

				String key = b.toString();
				if (object == null) {
					page = (FavoritePage2) loadObject(key);
					if (page == null) {
						page = new FavoritePage2();
					}
				} else {
					try {
						page = FavoritePage2.parseFavoritePage(object);
						if (page != null) {
							page.setCacheKey(key);
							saveObject(page, key);
						}
					} catch (Exception e) {
						// 解析失败时读取之前缓存列表
						page = (FavoritePage2) loadObject(key);
						if (page == null) {
							throw e;
						}
					}
				}
				return page;
			}

			public final String getSessionId() {
				return sessionId;
			}
			public final RequestManager getRequestManager() {
				return requestManager;
			}
			
			//缓存帮助
			public final HelpPage getHelpList(JSONObject object, Map<String, ?> params) throws JSONException {
				// Follows the same flow under "HelpList_", using parseHelpPage; with a null
				// response and nothing stored it returns an empty HelpPage.
				HelpPage page = null;
			   // 定义缓存key
				StringBuilder b = new StringBuilder("HelpList_");
				for (Map.Entry<String, ?> entry : params.entrySet()) {
				    b.append(entry.getValue());
				}

				String key = b.toString();
				if (object == null) {
					page = (HelpPage) loadObject(key);
					if (page == null) {
						page = new HelpPage();
					}
				} else {
					try {
						page = HelpPage.parseHelpPage(object);
					 
						if (page != null) {
							page.setCacheKey(key);
							saveObject(page, key);
						}
					} catch (Exception e) {
						// 解析失败时读取之前缓存列表
						page = (HelpPage) loadObject(key);
						if (page == null) {
							throw e;
						}
					}
				}
				return page;
			}
			
			
			/**
			 * 缓存影片照片列表解析
			 * @return
			 */
			public final PhotoPage getFilmPhotoList(JSONObject object, Map<String, ?> params) throws JSONException {
				// Follows the same flow under "FilmPhotoList_", using parsePhotoPage.
				PhotoPage page = null;
			   // 定义缓存key
				StringBuilder b = new StringBuilder("FilmPhotoList_");
				for (Map.Entry<String, ?> entry : params.entrySet()) {
				    b.append(entry.getValue());
				}

				String key = b.toString();
				if (object == null) {
					page = (PhotoPage) loadObject(key);
					if (page == null) {
						page = new PhotoPage();
					}
				} else {
					try {
						page = PhotoPage.parsePhotoPage(object);
					 
						if (page != null) {
							page.setCacheKey(key);
							saveObject(page, key);
						}
					} catch (Exception e) {
						// 解析失败时读取之前缓存列表
						page = (PhotoPage) loadObject(key);
						if (page == null) {
							throw e;
						}
					}
				}
				return page;
			}
			
			public final boolean isNetworkAvailable() {
				ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
				NetworkInfo info = cm.getActiveNetworkInfo();
				// A missing active network gives null and therefore false. A network that is still
				// connecting already counts as available.
				return (info != null && info.isConnectedOrConnecting());
			}
			
			/**
			 * 缓存电影院详细解析
			 * @return
			 */
			public final CinemaDetail getCinema(JSONObject object, Map<String, ?> params) throws JSONException {
				// Follows the same flow under "Cinema_" for a single cinema's details; the
				// parameter values, such as a cinema id, make each cinema its own file.
				CinemaDetail detail = null;
			   // 定义缓存key
				StringBuilder b = new StringBuilder("Cinema_");
				for (Map.Entry<String, ?> entry : params.entrySet()) {
				    b.append(entry.getValue());
				}

				String key = b.toString();
				if (object == null) {
					detail = (CinemaDetail) loadObject(key);
					if (detail == null) {
						detail = new CinemaDetail();
					}
				} else {
					try {
						detail = CinemaDetail.parse(object);
					 
						if (detail != null) {
							detail.setCacheKey(key);
							saveObject(detail, key);
						}
					} catch (Exception e) {
						// 解析失败时读取之前缓存列表
						detail = (CinemaDetail) loadObject(key);
						if (detail == null) {
							throw e;
						}
					}
				}
				return detail;
			}
			
			/**
			 * 缓存影院评论解析
			 * @return
			 */
			public final CinemaCommentPage getCinemaCommentList(JSONObject object, Map<String, ?> params) throws JSONException {
				// Follows the same flow under "CinemaCommentList_".
				CinemaCommentPage page = null;
			   // 定义缓存key
				StringBuilder b = new StringBuilder("CinemaCommentList_");
				for (Map.Entry<String, ?> entry : params.entrySet()) {
				    b.append(entry.getValue());
				}

				String key = b.toString();
				if (object == null) {
					page = (CinemaCommentPage) loadObject(key);
					if (page == null) {
						page = new CinemaCommentPage();
					}
				} else {
					try {
						page = CinemaCommentPage.parse(object);
						if (page != null) {
							page.setCacheKey(key);
							saveObject(page, key);
						}
					} catch (Exception e) {
						// 解析失败时读取之前缓存列表
						page = (CinemaCommentPage) loadObject(key);
						if (page == null) {
							throw e;
						}
					}
				}
				return page;
			}
			
		    /**
             * 获取唯一标识
             * @return
             */
             public final String getUniqueId() {
                // Generated once and then reused. A blank stored value gets a random UUID that is
                // saved right away, so later calls return the same id until the stored settings
                // are removed.
                String uniqueId = getValue("APP_UNIQUEID");
                // 没有标识
            	   if (ValueUtils.isBlank(uniqueId)) {
                    // 生成标识
              	   	  uniqueId = UUID.randomUUID().toString();
                     // 保存标识
               
              	   	    saveValue("APP_UNIQUEID", uniqueId);
                   }
            	   
            	   // The id is printed to standard output on every call.
            	   System.out.println("唯一标识"+uniqueId);
                return uniqueId;
              }
             
             /**
 			 *获取礼品兑换列表
 			 * @return
 			 */
 			public final GiftPage getExchangeList(JSONObject object, Map<String, ?> params) throws JSONException {
 				// Follows the same flow under "ExchangeList_".
 				GiftPage page = null;
 			   // 定义缓存key
 				StringBuilder b = new StringBuilder("ExchangeList_");
 				for (Map.Entry<String, ?> entry : params.entrySet()) {
 				    b.append(entry.getValue());
 				}
 				String key = b.toString();
 				if (object == null) {
 					page = (GiftPage) loadObject(key);
 					if (page == null) {
 						page = new GiftPage();
 					}
 				} else {
 					try {
 						page = GiftPage.parse(object);
 						if (page != null) {
 							page.setCacheKey(key);
 							saveObject(page, key);
 						}
 					} catch (Exception e) {
 						// 解析失败时读取之前缓存列表
 						page = (GiftPage) loadObject(key);
 						if (page == null) {
 							throw e;
 						}
 					}
 				}
 				return page;
 			}

 			/**
 			 * Held only in memory; restoreUserSession rebuilds them from the stored profile at
 			 * startup, and logout and clearUserInfo reset them.
 			 */
 			private boolean userLoggedIn;
 			private int userId;

 			public final boolean isUserLoggedIn() {
 				return userLoggedIn;
 			}

 			public final int getUserId() {
 				return userId;
 			}
 			
 			 /**
 			 *获取购票记录列表
 			 * @return
 			 */
 			public final OrderPage getOrderList(JSONObject object, Map<String, ?> params) throws JSONException {
 				// Follows the same flow under "OrderList_", using parseOrderPage.
 				OrderPage page = null;
 			   // 定义缓存key
 				StringBuilder b = new StringBuilder("OrderList_");
 				for (Map.Entry<String, ?> entry : params.entrySet()) {
 				    b.append(entry.getValue());
 				}

 				String key = b.toString();
 				if (object == null) {
 					page = (OrderPage) loadObject(key);
 					if (page == null) {
 						page = new OrderPage();
 					}
 				} else {
 					try {
 						page = OrderPage.parseOrderPage(object);
 						if (page != null) {
 							page.setCacheKey(key);
 							saveObject(page, key);
 						}
 					} catch (Exception e) {
 						// 解析失败时读取之前缓存列表
 						page = (OrderPage) loadObject(key);
 						if (page == null) {
 							throw e;
 						}
 					}
 				}
 				return page;
 			}
 			
 			
			/**
			 *获取电子票列表
			 * @return
			 */
			public final EticketList getEticketList(JSONObject object, Map<String, ?> params) throws JSONException {
				// Follows the same flow under "EticketList_". This is a different key from the
				// "ETicketPage_" one read by getCachedETicketPage.
				EticketList page = null;
			   // 定义缓存key
				StringBuilder b = new StringBuilder("EticketList_");
				for (Map.Entry<String, ?> entry : params.entrySet()) {
				    b.append(entry.getValue());
				}

				String key = b.toString();
				if (object == null) {
					page = (EticketList) loadObject(key);
					if (page == null) {
						page = new EticketList();
					}
				} else {
					try {
						page = EticketList.parse(object);
						if (page != null) {
							page.setCacheKey(key);
							saveObject(page, key);
						}
					} catch (Exception e) {
						// 解析失败时读取之前缓存列表
						page = (EticketList) loadObject(key);
						if (page == null) {
							throw e;
						}
					}
				}
				return page;
			}
			
			/**
			 * 退出会话
			 */
			public final void logout() {
				// Drops the stored cookie first. clearUserInfo then resets the same two fields
				// again and removes every stored user key, so nothing from the old session
				// survives.
				removeValues("cookie");
				userLoggedIn = false;
				userId = 0;
				clearUserInfo();
			}

			public final void restoreUserSession() {
				// getUserInfo always builds an object, so the real test is whether the stored
				// "user.id" parses to a positive id. If it does not, logout runs and clears any
				// partial profile.
				UserInfo user = getUserInfo();
				if (user != null && user.getId() > 0) {
					userId = user.getId();
					userLoggedIn = true;
				} else {
					logout();
				}
			}
			
			/**
			 * 清除用户信息
			 */
			public final void clearUserInfo() {
				userId = 0;
				userLoggedIn = false;

				// This key list has to stay in step with the keys getUserInfo reads; a profile
				// field added there but not here would survive logout.
				removeValues("user.addTime", "user.cardNumber", "user.email", "user.image", "user.lastIp", "user.lastLogin", "user.memo", "user.mobile", "user.petName", "user.point", "user.sex", "user.pwd", "user.id", "user.cinemaNum", "user.filmNum", "user.orderNum", "user.buyingNum", "user.auctionNum", "user.exchangeNum");
			}

			
			//缓存保存路径，本地默认路径
			private String savePath;
			/**
			 * 获取用户信息
			 * 
			 * @return
			 */
			public final UserInfo getUserInfo() {
				// Builds a fresh UserInfo from stored strings on every call, without caching. The
				// stored "user.orderNum" value fills the e-ticket count.
				UserInfo user = new UserInfo();
				user.setAddTime(getValue("user.addTime"));
				user.setCardNumber(getValue("user.cardNumber"));
				user.setEmail(getValue("user.email"));
				user.setId(ValueUtils.parseInt(getValue("user.id")));
				user.setImage(getValue("user.image"));
				user.setLastIp(getValue("user.lastIp"));
				user.setLastLogin(getValue("user.lastLogin"));
				user.setMemo(getValue("user.memo"));
				user.setMobile(getValue("user.mobile"));
				user.setPetName(getValue("user.petName"));
				// An unparsable or missing point value becomes 0.0 through the explicit default.
				user.setPoint(ValueUtils.parseDouble(getValue("user.point"), 0d));
				user.setNickname(getValue("user.pwd"));
				user.setSex(getValue("user.sex"));
				
				user.setCinemaNum(ValueUtils.parseInt(getValue("user.cinemaNum")));
				user.setFilmNum(ValueUtils.parseInt(getValue("user.filmNum")));
				user.setEticketNum(ValueUtils.parseInt(getValue("user.orderNum")));
				user.setBuyingNum(ValueUtils.parseInt(getValue("user.buyingNum")));
				user.setAuctionNum(ValueUtils.parseInt(getValue("user.auctionNum")));
				user.setExchangeNum(ValueUtils.parseInt(getValue("user.exchangeNum")));
				
				return user;
			}
	 @Override
	public void onCreate() {
		super.onCreate();
		//保存路径
		this.savePath = this.getValue("save_image_path");
		if(ValueUtils.isBlank(this.savePath)){
			saveValue("save_image_path", AppStorage.defaultSavePath); 
			this.savePath =AppStorage.defaultSavePath;
		}
		// Runs on every process start, before any screen can issue requests.
		RequestManager.init(this);
		 
		SharedPreferences sp = getSharedPreferences("citys_info", Context.MODE_PRIVATE);
		// An empty "xgPush" entry marks the first launch. The flag is written with a synchronous
		// commit before registering, so push registration and the service start happen once per
		// install, until that preference file is cleared.
		if(sp.getString("xgPush", "").equals("")){
		 //进行初始化
		    sp.edit().putString("xgPush", "open").commit();//只保存一次
		    XGPushConfig.enableDebug(this, true); 	//开启debug模式
            Context context = getApplicationContext();
            XGPushManager.registerPush(context);
          //启动信鸽service
            context.startService(new Intent(context, XGPushService.class));
	    }
	
	}

	/**
	 * 是否检查更新，未设置时默认开启
	 * @return
	 */
	public final boolean isCheckupEnabled() {
		String checkup = getValue("perf_checkup");
		// A setting that was never saved counts as enabled; otherwise the stored text is parsed as
		// a boolean.
		return ValueUtils.isBlank(checkup) ? true : ValueUtils.parseBoolean(checkup);
	}
	 
	/**
	 * 获取图片保存路径
	 * @return
	 */
	public final String getSavePath() {
		return savePath;
	}

	/**
	 * 清理应用缓存
	 */
	public final void clearCache() {
		// Deletes the files directly inside the web cache directory and then the directory itself.
		// Any non-empty subdirectory stays, and then the directory delete fails silently.
		File dir = CacheManager.getCacheFileBaseDir();
		if (dir != null && dir.exists() && dir.isDirectory()) {
			for (File file : dir.listFiles()) {
				file.delete();
			}
			dir.delete();
		}

		// 删除缓存
	
		deleteDatabase("webview.db");
		deleteDatabase("webview.db-shm");
		deleteDatabase("webview.db-wal");
		deleteDatabase("webviewCache.db");
		deleteDatabase("webviewCache.db-shm");
		deleteDatabase("webviewCache.db-wal");
		// Passing the current time removes everything older than now. That includes every page
		// serialized by saveObject in the files directory, so the cached lists are gone until the
		// next successful fetch.
		deleteExpiredFiles(getFilesDir(), System.currentTimeMillis());
		deleteExpiredFiles(getCacheDir(), System.currentTimeMillis());
		if (isFroyoOrLater()) {
			// getExternalCacheDir returns null when external storage is unavailable, and
			// deleteExpiredFiles then returns 0 without deleting anything.
			deleteExpiredFiles(getExternalCacheDir(), System.currentTimeMillis());
		}

		// 清除配置信息
		for (Object o : AppStorage.getInstance(AppContext.this).getAll().keySet()) {
			String key = o.toString();
			// Only settings whose keys start with "temp" are removed; user profile keys, the
			// unique id and the save path are kept.
			if (key.startsWith("temp")) {
				removeValues(key);
			}
		}
	}

}
