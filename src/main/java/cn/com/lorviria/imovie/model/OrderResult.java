/*
 * Parses an order reply into an OrderResult holding the reply's code and message and, on success,
 * the order's id, token, three status strings and its e-tickets. parse records code and message
 * first. It reads data only when code is "200" and message is "success", and it sets the ticket
 * list in a finally block.
 */
package cn.com.lorviria.imovie.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单结果实体类
 */
public final class OrderResult extends PagedResult {
    
    private String code;
	
    private String message;
	
    private String orderId;
    
    private String token;
    
    private String sendStatus;
    
    private String status;
    
    private String ticketStatus;
    
    /**
     * Null on an instance not built by parse; parse always sets it, to an empty list when the
     * reply is not a success.
     */
    private List tickets;

	/**
	 * @return the orderId
	 */
	public final String getOrderId() {
		return orderId;
	}

	/**
	 * @return the message
	 */
	public final String getMessage() {
		return message;
	}

	/**
	 * 解析返回值为实体类
	 */
	@SuppressWarnings("unchecked")
	public static OrderResult parse(JSONObject jsonObject) throws JSONException {
		// optString keeps this log line from throwing when code is absent; the required read
		// follows below.
		System.out.println("获取订单结果"+jsonObject.optString("code"));
        OrderResult resulte = new OrderResult();
        
        List eTickets = new ArrayList();
        try {
        	
        	String code = jsonObject.getString("code");
            String message = jsonObject.getString("message");
            resulte.code = code;
            resulte.message = message;
            
            // Both tests must pass; any other code or message returns the result with null order
            // fields and no tickets, without reading data.
            if (code.equals("200") && message.equals("success")) {
            	JSONObject data = jsonObject.getJSONObject("data");
    			
                resulte.orderId = data.getString("orderId");
                resulte.token = data.getString("token");
                resulte.status = data.getString("status");
                resulte.sendStatus = data.getString("sendStatus");
                // The reply key is getStatus, not ticketStatus.
                resulte.ticketStatus = data.getString("getStatus");
                
                JSONArray items = data.getJSONArray("eticket");
                
                for (int i = 0; i < items.length(); i++) {
                    JSONObject object = items.getJSONObject(i);
                    // Every e-ticket key is required; one missing key aborts the whole parse.
                    ETicket item = new ETicket();
                    item.setAddTime(object.getString("addTime"));
                    item.setCinemaId(object.getInt("cinemaId"));
                    item.setCinemaName(object.getString("cinemaName"));
                    item.setCity(object.getString("city"));
                    item.setEndTime(object.getString("endTime"));
                    item.setETicketId(object.getInt("eticketId"));
                    item.setMobile(object.getString("mobile"));
                    item.setPassword(object.getString("password"));
                    item.setPrice(object.getString("price"));
                    item.setStatus(object.getString("status"));
                    item.setType(object.getString("type"));
                    item.setWxStatus(object.getString("wxstatus"));
                    
                    eTickets.add(item);
                }
            }
            
            return resulte;
            
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
        	// Assigned before the caller receives the result, so the returned instance carries the
        	// tickets collected above.
        	resulte.tickets = eTickets;        	
		}
    }
    
}
