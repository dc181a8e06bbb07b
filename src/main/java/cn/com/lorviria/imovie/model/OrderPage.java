/*
 * Builds an OrderPage from an order-list JSON response: the code, message and paging counters come
 * from the top level and its data object, and each element of data.orderList becomes an OrderItem.
 * Each order also gets fields copied from its nested activity object and, when present, a list of
 * ETicket objects built from its eticketList array. The result is read back through getOrders and
 * getLastPageNumber.
 */
package cn.com.lorviria.imovie.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class OrderPage.
 */
public final class OrderPage extends PagedResult {
	
	/** 返回码. */
	private String code;
	
	/** 消息. */
	private String message;

	/** 当前页. */
	private int pageNumber;
	
	/** 总页数. */
	private int lastPageNumber;
	
	/** 总条数. */
	private int totalElements;
	
	/** 订单列表. */
	private List orders = new ArrayList();
	
	/**
	 * 解析Json.
	 *
	 * @param jsonObject the json object
	 * @return the order page
	 * @throws JSONException the json exception
	 */
	public static OrderPage parseOrderPage(JSONObject jsonObject) throws JSONException {
		// 响应中含有电子券密码，不打印原始数据
		System.out.println("获取订单列表");
		OrderPage orderPage = new OrderPage();
		List orders = new ArrayList();
		String code;
		String message;
		try{
			code = jsonObject.getString("code");
			message = jsonObject.getString("message");
			orderPage.code = code;
			orderPage.message = message;
			JSONObject dataJsonObject = jsonObject.getJSONObject("data");
			orderPage.lastPageNumber = dataJsonObject.getInt("lastPageNumber");
			orderPage.pageNumber = dataJsonObject.getInt("pageNumber");
			orderPage.totalElements = dataJsonObject.getInt("totalElements");
			JSONArray orderJsonArray = dataJsonObject.getJSONArray("orderList");
			for(int i = 0; i < orderJsonArray.length() ; i++){
				JSONObject orderObject = orderJsonArray.getJSONObject(i);
				OrderItem orderItem = new OrderItem();
				// coupon, integral and amount may be absent or null; isNull is true in both cases,
				// and the matching setter is then skipped.
				if(!orderObject.isNull("coupon"))
					orderItem.setCoupon(orderObject.getDouble("coupon"));
				if(!orderObject.isNull("integral"))
					orderItem.setIntegral(orderObject.getDouble("integral"));
				if(!orderObject.isNull("amount"))
					orderItem.setAmount(orderObject.getDouble("amount"));
				// From here the order keys are required: a missing total, address or any of the
				// following plain getters throws JSONException and the whole page fails.
				orderItem.setTotal(orderObject.getInt("total"));
				orderItem.setAddress(orderObject.getString("address"));
				orderItem.setAddTime(orderObject.getString("addTime"));
				orderItem.setChannel(orderObject.getInt("channel"));
				orderItem.setConsignee(orderObject.getString("consignee"));
				orderItem.setMobile(orderObject.getString("mobile"));
				orderItem.setOrderId(orderObject.getInt("orderId"));
				orderItem.setPayStatus(orderObject.getString("payStatus"));
				orderItem.setShippingStatus(orderObject.getString("shippingStatus"));
				orderItem.setType(orderObject.getString("type"));
				// The activity object itself must exist, though each of its six fields is optional
				// and copied only when non-null.
				JSONObject activityObject = orderObject.getJSONObject("activity");
				if(!activityObject.isNull("images"))
					orderItem.setActivityImages(activityObject.getString("images"));
				if(!activityObject.isNull("name"))
					orderItem.setActivityName(activityObject.getString("name"));
				if(!activityObject.isNull("ticketId"))
					orderItem.setActivityTicketId(activityObject.getInt("ticketId"));
				if(!activityObject.isNull("price"))
					orderItem.setActivityPrice(activityObject.getString("price"));
				if(!activityObject.isNull("description"))
					orderItem.setActivityDescription(activityObject.getString("description"));
				if(!activityObject.isNull("endTime"))
					orderItem.setActivityEndTime(activityObject.getString("endTime"));
				// An order whose eticketList key is absent or null never has setETicketList
				// called, while an empty array still produces an empty list.
				if(!orderObject.isNull("eticketList")){
					JSONArray eplateArray = orderObject.getJSONArray("eticketList");
					List eplates = new ArrayList();
					for(int j = 0 ; j < eplateArray.length() ; j++){
						JSONObject plateJsonObject = eplateArray.getJSONObject(j);
						ETicket eTicket = new ETicket();
						// Ticket keys addTime through type are mandatory, while wxstatus, total,
						// filmName and address below are copied only when non-null; note the JSON
						// key eticketId feeds setETicketId and wxstatus feeds setWxStatus.
						eTicket.setAddTime(plateJsonObject.getString("addTime"));
						eTicket.setCinemaId(plateJsonObject.getInt("cinemaId"));
						eTicket.setCinemaName(plateJsonObject.getString("cinemaName"));
						eTicket.setCity(plateJsonObject.getString("city"));
						eTicket.setEndTime(plateJsonObject.getString("endTime"));
						eTicket.setETicketId(plateJsonObject.getInt("eticketId"));
						eTicket.setImagesUrl(plateJsonObject.getString("imagesUrl"));
						eTicket.setKind(plateJsonObject.getString("kind"));
						eTicket.setMemo(plateJsonObject.getString("memo"));
						eTicket.setMobile(plateJsonObject.getString("mobile"));
						eTicket.setPassword(plateJsonObject.getString("password"));
						eTicket.setPrice(plateJsonObject.getString("price"));
						eTicket.setStatus(plateJsonObject.getString("status"));
						eTicket.setType(plateJsonObject.getString("type"));
						if(!plateJsonObject.isNull("wxstatus"))
							eTicket.setWxStatus(plateJsonObject.getString("wxstatus"));
						if(!plateJsonObject.isNull("total"))
							eTicket.setTotal(plateJsonObject.getInt("total"));
						if(!plateJsonObject.isNull("filmName"))
							eTicket.setFilmName(plateJsonObject.getString("filmName"));
						if(!plateJsonObject.isNull("address"))
							eTicket.setAddress(plateJsonObject.getString("address"));
						eplates.add(eTicket);
					}
					orderItem.setETicketList(eplates);
				}
				orders.add(orderItem);
			}
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			// The orders list is attached in finally; since any exception is rethrown, a caller
			// only ever receives a page when every order parsed.
			orderPage.orders = orders;
		}
		return orderPage;
	}

	/**
	 * @return the orders
	 */
	public List getOrders() {
		return orders;
	}

	/**
	 * @return the last lastPageNumber
	 */
	public int getLastPageNumber() {
		return lastPageNumber;
	}
}
