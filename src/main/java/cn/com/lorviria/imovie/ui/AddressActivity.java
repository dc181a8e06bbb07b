/*
 * Collects a delivery address and submits a signed gift-exchange request. onCreate fills the
 * province spinner from the local region database. loadCities and loadDistricts then rebuild the
 * city and district spinners from a parent code matched against the pcode column, so a district
 * list needs a city code and a city list needs a province code. submitExchange shows a progress
 * dialog and queues one signed GET request. Its outcome goes to ExchangeResponseListener or
 * ExchangeErrorListener, which receive this activity.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.db.AddressItem;
import cn.com.lorviria.imovie.db.DatabaseHelper;
import cn.com.lorviria.imovie.db.RegionAdapter;
import cn.com.lorviria.imovie.model.Gift;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddressActivity extends Activity{
	private ImageButton backButton;
	private Button submitButton;
	EditText consigneeField;
	EditText mobileField;
	EditText addressField;

	private DatabaseHelper dbHelper;
	private SQLiteDatabase database;
	private Spinner provinceSpinner = null;
	private Spinner citySpinner = null;
	private Spinner districtSpinner = null;

	String provinceName = null;
	String cityName = null;
	String districtName = null;
	/**
	 * Starts empty and changes only when a province row's trimmed name equals selectedProvince. It
	 * then takes that row's id column.
	 */
	String provinceId = "";
	/**
	 * The selected names are compared with each trimmed, GBK-decoded name while the spinners are
	 * filled, to find the entry to preselect.
	 */
	String selectedProvince;
	String selectedCity;
	String selectedDistrict;
	/**
	 * Position in the city list whose name matched selectedCity, or -1. loadCities calls
	 * setSelection only when this is not -1. districtIndex plays the same role for districts.
	 */
	int cityIndex = -1;
	int districtIndex = -1;
	
	String fullAddress;
	Gift gift;
	ProgressDialog progressDialog;
	
	AppContext appContext;
	
	int point;
	
	@Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_input);
        appContext = (AppContext)getApplication();
        // Null when the intent has no exchange extra. Any other Serializable type under that key
        // makes the cast throw.
        gift = (Gift)getIntent().getSerializableExtra("exchange");
        point = getIntent().getIntExtra("point", 0);
        backButton = (ImageButton)this.findViewById(R.id.back);
        submitButton = (Button)this.findViewById(R.id.address_submit);
        consigneeField = (EditText)this.findViewById(R.id.address_consignee);
        mobileField = (EditText)this.findViewById(R.id.address_mobile);
        addressField = (EditText)this.findViewById(R.id.address_address);
        
        backButton.setOnClickListener(CommonHelper.createBackClickListener(this));
        
        submitButton.setOnClickListener(new AddressSubmitListener(this));
        
        provinceSpinner = (Spinner)findViewById(R.id.address_province);
		citySpinner = (Spinner)findViewById(R.id.address_city);
		districtSpinner = (Spinner)findViewById(R.id.address_district);
		
		provinceSpinner.setPrompt("省份");
		citySpinner.setPrompt("城市");
		districtSpinner.setPrompt("地区");
		
		// onCreate opens this helper, and the try block closes it. loadCities and loadDistricts
		// each build and close their own helper.
		dbHelper = new DatabaseHelper(this);
		dbHelper.openDatabase();
		database = dbHelper.getDatabase();
		List list = new ArrayList();
		try
	    {
			// The code and id columns are read by name, but the name is read by position as column
			// 2. The query therefore depends on the province table's column order.
			Cursor cursor = database.rawQuery("select * from province", null);

	      String code;
	      String name;
	      AddressItem provinceLiItem;
	      // The loop handles every row except the last. With rows A, B and C it adds A and B and
	      // stops with the cursor on C, which the code below then adds.
	      for (cursor.moveToFirst(); (!cursor.isLast()) && (cursor != null) ; cursor.moveToNext())
	      {
	          code = cursor.getString(cursor.getColumnIndex("code"));
		      // Names are stored as GBK bytes and decoded into a String before they are compared
		      // and shown.
		      byte[] nameBytes = cursor.getBlob(2);
		      name = new String(nameBytes, "gbk");
		      provinceLiItem = new AddressItem();
		      provinceLiItem.setName(name);
		      provinceLiItem.setCode(code);
		      if(name.trim().equals(selectedProvince)){
		    	  provinceId = cursor.getString(cursor.getColumnIndex("id"));
		      }
		      list.add(provinceLiItem);
		}
	      // the loop stops before the last row, which is added here
          code = cursor.getString(cursor.getColumnIndex("code"));
	      byte[] nameBytes = cursor.getBlob(2);
	      name = new String(nameBytes, "gbk");
	      provinceLiItem = new AddressItem();
	      provinceLiItem.setName(name);
	      provinceLiItem.setCode(code);
	      if(name.trim().equals(selectedProvince)){
	    	  provinceId = cursor.getString(cursor.getColumnIndex("id"));
	      }
	      list.add(provinceLiItem);
	    
	      if(cursor != null){
		  		cursor.close();
	      }
	      
	      // The helper and the database are closed only on this path. An exception thrown earlier
	      // in the try block skips both calls.
	      dbHelper.closeDatabase();
	      database.close();
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	    
	    // If the try block failed, the adapter receives whatever items were added before the
	    // failure. The selection listener is attached only after the adapter is set.
	    RegionAdapter adapter = new RegionAdapter(this, list);
		provinceSpinner.setAdapter(adapter);
		provinceSpinner.setOnItemSelectedListener(new AddressProvinceSelectListener(this));
    }
	
	/**
	 * Replaces the city spinner's contents with the rows whose pcode equals provinceCode. It
	 * reuses the same read loop, GBK decoding and name match as onCreate, storing the matched
	 * position in cityIndex.
	 */
	public final void loadCities(String provinceCode){
		Cursor cursor = null;
		dbHelper = new DatabaseHelper(this);
		dbHelper.openDatabase();
		database = dbHelper.getDatabase();
		List list = new ArrayList();
		try
	    {
			String sql = "select * from city where pcode=?";
			cursor = database.rawQuery(sql, new String[]{provinceCode});
			cursor.moveToFirst();
			// i counts the rows added so far, so cityIndex becomes the matching item's position in
			// the adapter list. A match on the third row gives 2.
			int i = 0;
			 while(!cursor.isLast())
		      {
		        String code = cursor.getString(cursor.getColumnIndex("code"));
		        byte[] nameBytes = cursor.getBlob(2);
		        String name = new String(nameBytes, "gbk");
		        AddressItem cityLiItem = new AddressItem();
		        cityLiItem.setName(name);
		        cityLiItem.setCode(code);
		        if(name.trim().equals(selectedCity)){
		        	cityIndex = i;
		        }
		        list.add(cityLiItem);
		        cursor.moveToNext();
		        i++;
		      }
			  // The last row is read here, after the loop stops on it. i already equals its
			  // position.
			  String code = cursor.getString(cursor.getColumnIndex("code"));
		      byte[] nameBytes = cursor.getBlob(2);
		      String name = new String(nameBytes, "gbk");
		      AddressItem cityLiItem = new AddressItem();
		      cityLiItem.setName(name);
		      cityLiItem.setCode(code);
		      if(name.trim().equals(selectedCity)){
		    	  cityIndex = i;
		      }
		      list.add(cityLiItem);
	    } catch (Exception e) {
	    	
	    }
	    // This cleanup sits outside the try block, so the cursor and database are closed even when
	    // reading fails. An exception is caught silently.
	    if(cursor != null){
	    	cursor.close();
	   }
	    dbHelper.closeDatabase();
      	database.close();
	    
	    RegionAdapter adapter = new RegionAdapter(this, list);
        citySpinner.setAdapter(adapter);
        citySpinner.setOnItemSelectedListener(new AddressCitySelectListener(this));
        // Preselects the matched city so the spinner opens on it instead of its first item.
        if(cityIndex != -1){
        	citySpinner.setSelection(cityIndex);
        }
    }
	
	/**
	 * Same shape as loadCities, but it filters the district table by cityCode and records the
	 * matched position in districtIndex.
	 */
	public final void loadDistricts(String cityCode){
		Cursor cursor = null;
		dbHelper = new DatabaseHelper(this);
		dbHelper.openDatabase();
		database = dbHelper.getDatabase();
		List list = new ArrayList();
		try {
	      String sql = "select * from district where pcode=?";
	      cursor = database.rawQuery(sql, new String[]{cityCode});
	      cursor.moveToFirst();
	      int i = 0;
	      while(!cursor.isLast()){
	          String code = cursor.getString(cursor.getColumnIndex("code"));
	          byte[] nameBytes = cursor.getBlob(2);
	          String name = new String(nameBytes, "gbk");
		      AddressItem districtLiItem = new AddressItem();
		      districtLiItem.setName(name);
		      districtLiItem.setCode(code);
		      if(name.trim().equals(selectedDistrict)){
		    	  districtIndex = i;
		      }
		      list.add(districtLiItem);
		      cursor.moveToNext();
		      i++;
	      }
          String code = cursor.getString(cursor.getColumnIndex("code"));
          byte[] nameBytes = cursor.getBlob(2);
          String name = new String(nameBytes, "gbk");
		  AddressItem districtLiItem = new AddressItem();
	      districtLiItem.setName(name);
	      districtLiItem.setCode(code);
	      if(name.trim().equals(selectedDistrict)){
	    	  districtIndex = i;
	      }
	      list.add(districtLiItem);
	    } catch (Exception e) {
	    }
	    if(cursor != null){
    	cursor.close();
	   }
	    dbHelper.closeDatabase();
      	database.close();
	    
	    RegionAdapter adapter = new RegionAdapter(this, list);
        districtSpinner.setAdapter(adapter);
        districtSpinner.setOnItemSelectedListener(new AddressDistrictSelectListener(this));
        if(districtIndex != -1){
        	districtSpinner.setSelection(districtIndex);
        }
	}
	
	/**
	 * Every argument is sent as a query parameter alongside clientID. The progress dialog is kept
	 * in progressDialog so it can be reached after this method returns.
	 */
	public final void submitExchange(int memberId, int giftId, String consignee, String mobile, String province, String city, String area, String address, String openid){
		progressDialog =  new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在兑换，请稍后...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		
		Map<String,Object> params = new HashMap<String,Object>();
		// Every request in these screens sends clientID 7002.
		params.put("clientID", 7002);
		params.put("memberId", memberId);
		params.put("giftId", giftId);
		params.put("consignee", consignee);
		params.put("mobile", mobile);
		params.put("province", province);
		params.put("city", city);
		params.put("area", area);
		params.put("address", address);
		params.put("openid", openid);
		// The signature is computed over the ten parameters before sign itself is appended, so
		// sign is not part of its own input.
		String sign = appContext.sign(params);
		
		String url = "http://www.movie-service.example/app/appmember_exchange.action";
		
		Uri.Builder builder = Uri.parse(url).buildUpon();
		
		// sign is appended first. The rest follow HashMap iteration order, which is not specified.
		// String.valueOf turns an int into its digits and a null value into the text "null".
		builder.appendQueryParameter("sign", sign);
		Iterator iter = params.entrySet().iterator();
		while(iter.hasNext()){
			Map.Entry entry = (Map.Entry)iter.next();
			builder.appendQueryParameter((String)entry.getKey(), String.valueOf(entry.getValue()));
		}
		
		String newUrl = builder.toString();
		// initRequestQueue is called on every submit, before the queue is fetched from
		// RequestManager.
		appContext.initRequestQueue();
		
		AppJsonRequest jsonObjectRequest = new AppJsonRequest(newUrl,new ExchangeResponseListener(this),new ExchangeErrorListener(this));
		RequestManager.getRequestQueue().add(jsonObjectRequest);
	}
}
