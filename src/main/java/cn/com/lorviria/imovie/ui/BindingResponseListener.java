/*
 * Handles the reply to a card-binding request: BindingActivity closes only when code is "200" and
 * message is "success", otherwise the server message is shown. A missing key makes getString throw
 * into the catch branch, and the progress dialog is dismissed on every path.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

import cn.com.lorviria.imovie.common.CommonHelper;

final  class BindingResponseListener  implements Listener {

  BindingResponseListener(BindingActivity activity) {
    this.bindingActivity = activity;
  }

  @Override
  public final void onResponse(Object response) {
    JSONObject resultJSONObject = (JSONObject)response;
    try {
      String code = resultJSONObject.getString("code");
      String message = resultJSONObject.getString("message");
      // Both fields must match, so a 200 code with any other message still counts as failure.
      if (message.equals("success") && code.equals("200")) {
    	  CommonHelper.showMessage(this.bindingActivity,"");
        this.bindingActivity.finish();
        return;
      }else {
    	  String info = "" + message;
    	  CommonHelper.showMessage(this.bindingActivity, info);
    	  return;
      }
    }catch(Exception e){
    	e.printStackTrace();
    	CommonHelper.showMessage(this.bindingActivity,"");
    }finally{
    	 this.bindingActivity.progressDialog.dismiss();
    }
  }

  private final BindingActivity bindingActivity;
}
