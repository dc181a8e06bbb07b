/*
 * Card-binding screen that sets up the standard header with a back action and attaches a
 * CardNumberClickListener, given this activity, to the submit button.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;

public class IndentWayActivity extends Activity {

	private ImageButton backButton;
	private TextView titleView;
	private ImageView headerLine;
	/**
	 * Package-private, unlike the other views, so code in the same package that holds this
	 * activity can reach it.
	 */
	EditText cardNumberInput;
	private Button bindButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.indent_way);

		backButton = (ImageButton) findViewById(R.id.backBtn);
		titleView = (TextView) findViewById(R.id.title);
		headerLine = (ImageView) findViewById(R.id.headerLine);
		cardNumberInput = (EditText)this.findViewById(R.id.cardNumberInput);
		bindButton = (Button)this.findViewById(R.id.submitBtn);

		backButton.setImageResource(R.drawable.cancel);
		titleView.setText("绑定会员卡");

		// The divider line under the header is hidden, as on the other screens built from this
		// header.
		headerLine.setVisibility(View.GONE);
		backButton.setOnClickListener(CommonHelper
				.createBackClickListener(IndentWayActivity.this));
		bindButton.setOnClickListener(new CardNumberClickListener(this));
	}
}
