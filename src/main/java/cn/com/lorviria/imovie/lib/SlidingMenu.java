/*
 * Stacks two full-size frames, the menu behind and the content above, and shows the menu by making
 * the behind frame visible and shifting the content sideways by the menu width. Nothing animates:
 * every state change goes straight through update. The touch code stores the down point in downX
 * and downY, decides on MOVE whether to take over the gesture, and switches state only on UP.
 * update reads getWidth, so it runs again after every size change.
 */
package cn.com.lorviria.imovie.lib;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 侧滑菜单：菜单在主体内容后面，显示菜单时主体内容向旁边让出菜单的宽度（整体宽度减去behindOffset）。
 * 横向滑动或调用showMenu/showContent/toggle切换。
 */
public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int LEFT_RIGHT = 2;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;

	private final FrameLayout behind;
	private final FrameLayout above;
	private final int touchSlop;
	/**
	 * Edge zone for TOUCHMODE_MARGIN, 48 dp in pixels; at density 2 this is 96 px.
	 */
	private final int margin;
	private int mode = LEFT;
	private int behindOffset;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private boolean fadeEnabled;
	private float fadeDegree;
	private float behindScrollScale;
	private boolean menuShowing;
	private float downX, downY;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		margin = (int) (48 * context.getResources().getDisplayMetrics().density);
		// This runs before layout, so getWidth is 0 and the menu frame keeps MATCH_PARENT until
		// onSizeChanged runs.
		update();
	}

	/** 菜单视图 */
	public void setMenu(View view) {
		// Any earlier menu view is removed, so the frame holds at most one child.
		behind.removeAllViews();
		behind.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** 主体内容视图 */
	public void setContent(View view) {
		above.removeAllViews();
		above.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** 菜单位置：LEFT、RIGHT；LEFT_RIGHT时菜单在左边 */
	public void setMode(int mode) {
		this.mode = mode;
		update();
	}

	/** 显示菜单时主体内容留在屏幕上的宽度 */
	public void setBehindOffset(int behindOffset) {
		this.behindOffset = behindOffset;
		update();
	}

	/** 菜单滑出过程中的淡入（本菜单直接切换，不滑动） */
	public void setFadeEnabled(boolean fadeEnabled) {
		this.fadeEnabled = fadeEnabled;
	}

	public void setFadeDegree(float fadeDegree) {
		this.fadeDegree = fadeDegree;
	}

	/** 菜单滑出过程中随主体内容移动的比例（本菜单直接切换，不滑动） */
	public void setBehindScrollScale(float behindScrollScale) {
		this.behindScrollScale = behindScrollScale;
	}

	/** 主体内容上的滑动范围：TOUCHMODE_MARGIN边缘、TOUCHMODE_FULLSCREEN全屏、TOUCHMODE_NONE不响应 */
	public void setTouchModeAbove(int touchModeAbove) {
		this.touchModeAbove = touchModeAbove;
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void showMenu() {
		menuShowing = true;
		update();
	}

	public void showContent() {
		menuShowing = false;
		update();
	}

	public void toggle() {
		if (menuShowing) {
			showContent();
		} else {
			showMenu();
		}
	}

	private int menuWidth() {
		// Clamped at 0, so an offset wider than the view gives no menu instead of a negative
		// width. With width 1080 and behindOffset 300, the menu is 780 px.
		return Math.max(0, getWidth() - behindOffset);
	}

	private void update() {
		LayoutParams lp = (LayoutParams) behind.getLayoutParams();
		// Before the first layout getWidth is 0, so the frame fills the parent instead of getting
		// width 0.
		lp.width = getWidth() > 0 ? menuWidth() : LayoutParams.MATCH_PARENT;
		lp.gravity = mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT;
		behind.setLayoutParams(lp);
		behind.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
		// LEFT and LEFT_RIGHT move the content right by the menu width, and RIGHT moves it left.
		// With width 1080 and offset 300, a LEFT menu puts the content at x 780, so 300 px of it
		// stay on screen.
		above.setTranslationX(menuShowing ? (mode == RIGHT ? -menuWidth() : menuWidth()) : 0);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Posted, so update runs after the current layout pass, when getWidth already has the new
		// size and its setLayoutParams can ask for a fresh layout.
		post(new Runnable() {
			public void run() {
				update();
			}
		});
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// DOWN is taken only when the menu is open and the touch lands on the uncovered content,
		// so that strip gets the UP that closes the menu.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			// 菜单显示时点在主体内容上：收起菜单
			return menuShowing && isOnContent(downX);
		}
		if (ev.getAction() == MotionEvent.ACTION_MOVE && touchModeAbove != TOUCHMODE_NONE) {
			float dx = ev.getX() - downX;
			// In margin mode a swipe opens the menu only from the side where the menu sits: the
			// left 48 dp for LEFT, the right 48 dp for RIGHT.
			boolean fromEdge = touchModeAbove == TOUCHMODE_FULLSCREEN
					|| (mode == RIGHT ? downX > getWidth() - margin : downX < margin);
			// Takes over only a mostly horizontal drag beyond the touch slop; an open menu can be
			// swiped shut from anywhere.
			return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY) && (menuShowing || fromEdge);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Only UP changes state. MOVE does nothing here, so the content jumps when the finger
		// lifts instead of following it.
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - downX;
			// Directions are mirrored for RIGHT: with a slop of 16, a drag of dx 40 opens a LEFT
			// menu but closes a RIGHT one.
			boolean toMenu = mode == RIGHT ? dx < -touchSlop : dx > touchSlop;
			boolean toContent = mode == RIGHT ? dx > touchSlop : dx < -touchSlop;
			if (!menuShowing && toMenu) {
				showMenu();
			} else if (menuShowing && (toContent || isOnContent(downX))) {
				showContent();
			}
		}
		// Returning true keeps the later events of the gesture coming, including the UP that
		// changes state.
		return true;
	}

	private boolean isOnContent(float x) {
		// The content strip is the behindOffset width left uncovered. With width 1080 and offset
		// 300, x above 780 is content for LEFT, and x below 300 is content for RIGHT.
		return mode == RIGHT ? x < getWidth() - menuWidth() : x > menuWidth();
	}
}
