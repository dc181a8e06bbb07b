/*
 * Parses a paged record-list response into BillRecord objects and keeps the paging numbers the
 * server reports. Callers read the records and lastPageNumber to decide whether to ask for another
 * page.
 */
package cn.com.lorviria.imovie.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 记录列表（积分明细、竞拍出价、付款记录）：data.list中的每条是一个BillRecord
 */
public final class EticketList extends PagedResult {

	private int pageNumber;

	private int lastPageNumber;

	private int totalElements;

	private List records = new ArrayList();

	public EticketList() {
	}

	/**
	 * 分页字段与id必需；各类记录只带自己的字段，其余缺少时保持默认值
	 */
	public static EticketList parse(JSONObject jsonObject) throws JSONException {
		EticketList page = new EticketList();
		// code and message are only required to be present, as are the three paging keys; a
		// missing one throws JSONException.
		jsonObject.getString("code");
		jsonObject.getString("message");
		JSONObject data = jsonObject.getJSONObject("data");
		page.lastPageNumber = data.getInt("lastPageNumber");
		page.pageNumber = data.getInt("pageNumber");
		page.totalElements = data.getInt("totalElements");
		JSONArray array = data.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			BillRecord record = new BillRecord();
			// id uses getInt, so one entry without it fails the whole page.
			record.setId(item.getInt("id"));
			// isNull is true for both a missing key and a JSON null, so either keeps the
			// BillRecord default, an empty string or 0.
			if (!item.isNull("title"))
				record.setTitle(item.getString("title"));
			if (!item.isNull("description"))
				record.setDescription(item.getString("description"));
			if (!item.isNull("points"))
				record.setPoints(item.getInt("points"));
			// The server's addTime becomes the record's date.
			if (!item.isNull("addTime"))
				record.setDate(item.getString("addTime"));
			if (!item.isNull("orderNo"))
				record.setOrderNo(item.getString("orderNo"));
			if (!item.isNull("amount"))
				record.setAmount(item.getDouble("amount"));
			if (!item.isNull("status"))
				record.setStatus(item.getInt("status"));
			page.records.add(record);
		}
		return page;
	}

	public final List getRecords() {
		return records;
	}

	public final int getLastPageNumber() {
		return lastPageNumber;
	}
}
