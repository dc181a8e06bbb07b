/*
 * Process-wide update check. checkUpdate reads the installed version name and code, optionally
 * shows a progress dialog, and then calls requestVersion, which sends a signed GET to the version
 * endpoint through the Volley queue. The response goes to VersionResponseListener, which reads and
 * writes this object's dialogs, versionCode and downloadUrl. Those fields are package-visible so
 * that listener and the dialog button listeners can reach them.
 */
package cn.com.lorviria.imovie.common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public final class VersionChecker {
	/**
	 * Created on the first getInstance call without synchronization.
	 */
	private static VersionChecker instance = null;
	private AppContext appContext;
	private final int appType = 1;
	Context context;
	private boolean checking;
	
	ProgressDialog progressDialog;	/* 进度对话框 */
	Dialog updateDialog;	/* 软件更新对话框 */
	int versionCode;
	Dialog messageDialog;	/* 消息对话框 */
	String updateMessage = "";
	String downloadUrl = "";
	private String versionName = "";
	
	public VersionChecker() {}
	
	/** 获取VersionChecker实例对象 */
	public static VersionChecker getInstance() {
		if(instance == null) {
			instance = new VersionChecker();
		}
		instance.checking = false;
		return instance;
	}
	
	/** 请求服务器获取版本信息 */
	private void requestVersion(boolean showErrors) {
		// RequestManager must be initialised before getRequestQueue is used below.
		RequestManager.init(context);
		appContext = (AppContext) context.getApplicationContext();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("clientID", 7002);
		params.put("type", appType);
		params.put("version", String.valueOf(versionName));
		// The signature covers the three parameters before sign itself is added, and the same map
		// then supplies the query values.
		String signature = AppContext.sign(params);
		Uri.Builder uriBuilder = Uri.parse("http://www.filmhub.example/app/apppublic_version.action").buildUpon();
		uriBuilder.appendQueryParameter("sign", signature);
		// HashMap iteration order means the parameter order in the URL is not fixed.
		for(Map.Entry<String, Object> entry : params.entrySet()) {
			uriBuilder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
		}
		Response.Listener<Object> succeed = new VersionResponseListener(this, showErrors);
		Response.ErrorListener error = new VersionErrorListener(this);
		AppJsonRequest request = new AppJsonRequest(uriBuilder.toString(), succeed, error);
		RequestManager.getRequestQueue().add(request);
	}
	
	/**
	 * 方法描述：检查版本更新
	 * @param context
	 * @param showErrors 是否显示错误消息
	 */
	public final void checkUpdate(Context context, boolean showErrors) {
		this.context = context;
		try {
			// If the lookup fails, versionName and versionCode keep their previous values and the
			// request still goes out.
			PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
			versionName = packageInfo.versionName;	// 版本名
			versionCode = packageInfo.versionCode;	// 版本号
			System.out.println("当前版本信息。。" + versionName + "||||" + versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(System.err);
		}
		// With showErrors, a progress dialog opens only when none is showing, and a check whose
		// dialog is still showing returns early so no second request is sent. Silent checks always
		// send.
		if(showErrors) {
			if(progressDialog == null || !progressDialog.isShowing()) {
				// The dialog is cancelable, and VersionResponseListener treats a closed dialog as
				// a cancelled check.
				progressDialog = ProgressDialog.show(this.context, null, "正在检测，请稍后...", true, true);
			} else if(progressDialog.isShowing() || (messageDialog != null && messageDialog.isShowing())) {
				return;
			}
		}
		requestVersion(showErrors);
	}
}
