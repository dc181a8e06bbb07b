/*
 * Clicks submit on the card-order screen twice: with no card number it must show the empty-number
 * toast, and with any number the screen's own reply toast.
 */
package cn.com.lorviria.imovie.ui;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.lorviria.imovie.R;

@RunWith(RobolectricTestRunner.class)
public class IndentWayTest {

	@Test
	public void emptyCardNumberIsRefusedOtherwiseItsOwnMessage() {
		// setup() runs create, start and resume, so the views and click handlers exist before the
		// clicks below.
		IndentWayActivity activity = Robolectric.buildActivity(IndentWayActivity.class).setup().get();
		activity.findViewById(R.id.submitBtn).performClick();
		assertEquals("会员卡号不能为空...", ShadowToast.getTextOfLatestToast());
		((EditText) activity.findViewById(R.id.cardNumberInput)).setText("6222001");
		activity.findViewById(R.id.submitBtn).performClick();
		assertEquals("接口错误，待开发", ShadowToast.getTextOfLatestToast());
	}
}
