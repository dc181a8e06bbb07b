/*
 * Builds the side menu: it inflates leftmenu, binds the four radio items to MenuItemClickListener,
 * the settings icon to SettingClickListener and the city label to CityClickListener, and fills the
 * label with the current city name. The activity and appContext fields are package-visible so
 * these listeners can reach them. They are set in onCreateView, so listeners work only after the
 * view is created.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;

public final class MenuFragment extends Fragment {

	Activity activity;
	AppContext appContext;

	private View view;
	private ImageView settingsIcon;
	/**
	 * Static, so code outside the fragment can update the label; it holds the label of the most
	 * recently created fragment view.
	 */
	public static TextView cityView;
	private RadioButton firstRadio;
	private RadioButton secondRadio;
	private RadioButton thirdRadio;
	private RadioButton fourthRadio;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = getActivity();
		// With a null parent, the layout params of the root are not resolved against a container.
		view = inflater.inflate(R.layout.leftmenu, null);
		appContext = (AppContext) getActivity().getApplication();
		firstRadio=(RadioButton)view.findViewById(R.id.first);
		secondRadio=(RadioButton)view.findViewById(R.id.second);
		thirdRadio=(RadioButton)view.findViewById(R.id.third);
		fourthRadio=(RadioButton)view.findViewById(R.id.fourth);
		firstRadio.setOnClickListener(new MenuItemClickListener(this));
		secondRadio.setOnClickListener(new MenuItemClickListener(this));
		thirdRadio.setOnClickListener(new MenuItemClickListener(this));
		fourthRadio.setOnClickListener(new MenuItemClickListener(this));

		settingsIcon = (ImageView) view.findViewById(R.id.settings_icon);
		settingsIcon.setOnClickListener(new SettingClickListener(this));
		cityView = (TextView) view.findViewById(R.id.choose_city);
		// Appending an empty string turns a null city name into the text "null".
		cityView.setText(appContext.getCityName()+"");
		cityView.setOnClickListener(new CityClickListener(this));
		return view;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
}
