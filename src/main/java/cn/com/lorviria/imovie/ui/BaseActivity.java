/*
 * Base screen with a sliding side menu, built on SlidingFragmentActivity. onCreate registers the
 * activity with AppExitHelper, sets menu_frame as the behind view and puts a MenuFragment into it.
 * It then configures the sliding menu for both sides with fade and full-screen touch. onDestroy
 * removes the activity from AppExitHelper, so each registration is paired with a removal. Back
 * presses can be passed to behindView before normal handling.
 */
package cn.com.lorviria.imovie.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppExitHelper;
import cn.com.lorviria.imovie.app.SlidingFragmentActivity;
import cn.com.lorviria.imovie.lib.SlidingMenu;

/**
 * 跟随页面主体内容一起滑动，并显示在主体内容后面的菜单
 */
public class BaseActivity extends SlidingFragmentActivity {
    protected SlidingMenu slidingMenu;
    protected Fragment contentFragment;
    private boolean slidingEnabled = true;
    private View behindView;
    private boolean backEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slidingEnabled = true;
        AppExitHelper.getInstance().addActivity(this);
        // The behind view must be set before the transaction, because the fragment is placed into
        // R.id.menu_frame, which that inflated layout supplies.
        setBehindContentView(getLayoutInflater().inflate(R.layout.menu_frame, null));  //使用fragment来处理menu
        FragmentTransaction mFragementTransaction = getSupportFragmentManager().beginTransaction();
        contentFragment = new MenuFragment();
        mFragementTransaction.replace(R.id.menu_frame, contentFragment);
        mFragementTransaction.commit();
        slidingMenu = getSlidingMenu();
        slidingMenu.setMode(SlidingMenu.LEFT_RIGHT);
        // The offset is a fifth of the display width in pixels, for example 216 on a 1080-pixel
        // display; integer division drops any remainder.
        slidingMenu.setBehindOffset(getWindowManager().getDefaultDisplay().getWidth() / 5);
        slidingMenu.setFadeEnabled(true);
        slidingMenu.setFadeDegree(0.4f);
        slidingMenu.setBehindScrollScale(0.0f);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppExitHelper.getInstance().removeActivity(this);
    }

    /**
     * When back is pressed and behindView is set, the key goes to that view first. With
     * backEnabled false the method then returns false instead of running the default back
     * handling. Every other key, or a null behindView, goes straight to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) // 捕捉返回键
    {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && behindView != null) {
            behindView.onKeyDown(keyCode, event);
            if (!backEnabled) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
