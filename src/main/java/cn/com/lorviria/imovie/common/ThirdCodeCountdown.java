/*
 * Third copy of the resend-button countdown, writing to AppContext's thirdCountdownRunning and
 * thirdCountdownRemaining. Every second it disables the button, shows the remaining whole seconds
 * and records the milliseconds left. When time runs out it re-enables the button with the send
 * label and normal background, and marks the countdown as stopped.
 */
package cn.com.lorviria.imovie.common;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;

public final class ThirdCodeCountdown extends CountDownTimer {
	Button button;
	Context context;
	AppContext appContext;

	public ThirdCodeCountdown(Context context, long millisInFuture, Button button) {
		super(millisInFuture, 1000);
		this.button = button;
		this.context = context;
		// Fails with ClassCastException if the Application is not an AppContext.
		this.appContext = (AppContext) context.getApplicationContext();

	}

	@Override
	public void onFinish() {
        button.setClickable(true);  
        button.setText("发送验证码");
        button.setBackgroundResource(R.drawable.button_goverify_selector);
        appContext.thirdCountdownRunning=false;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		button.setClickable(false);
        // Seconds shown are truncated, so 999 ms left reads 0s.
        button.setText("再次获取" + millisUntilFinished / 1000+"s");
        button.setBackgroundResource(R.drawable.button_countdown_bg);
        appContext.thirdCountdownRunning=true;
        appContext.thirdCountdownRemaining = millisUntilFinished;
	}
}
