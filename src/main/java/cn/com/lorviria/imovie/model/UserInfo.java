package cn.com.lorviria.imovie.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息实体类
 */
public final class UserInfo {

	private int id;
	
	/**
	 * username and nickname are never set by parse and stay null unless their setters are called.
	 */
	private String username;
	
	private String nickname;
	
	private String petName;
	
	private String image;

	private String cardNumber;
	
	private String email;
	
	private String mobile;
	
	private String sex;
	
	private String memo;
	
	private String addTime;
	
	private String lastIp;
	
	private String lastLogin;
	
	/**
	 * Boxed Double: null unless parse saw message "success".
	 */
	private Double point;
	
	private int cinemaNum;
	
	private int filmNum;
	
	private int eticketNum;
	
	private int buyingNum;
	
	private int auctionNum;
	
	private int exchangeNum;
	
	/**
	 * Counters of the member page that no server reply carries; they stay 0.
	 */
	private int todayOrderCount;
	
	private int unusedTicketCount;
	
	private int boughtCount;
	
	private double savings;
	
	/**
	 * Holds the server message whether or not the call succeeded; compare it with "success" before
	 * trusting the other fields.
	 */
	private String message;
	/**
	 * @return the message
	 */
	public final String getMessage() {
		return message;
	}

	/**
	 * @return the cinemaNum
	 */
	public final int getCinemaNum() {
		return cinemaNum;
	}

	/**
	 * @param point the point to set
	 */
	public final void setPoint(Double point) {
		this.point = point;
	}

	/**
	 * @param cardNumber the cardNumber to set
	 */
	public final void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	/**
	 * @param cinemaNum the cinemaNum to set
	 */
	public final void setCinemaNum(int cinemaNum) {
		this.cinemaNum = cinemaNum;
	}

	/**
	 * @return the filmNum
	 */
	public final int getFilmNum() {
		return filmNum;
	}

	/**
	 * @param mobile the mobile to set
	 */
	public final void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * @param filmNum the filmNum to set
	 */
	public final void setFilmNum(int filmNum) {
		this.filmNum = filmNum;
	}

	/**
	 * @return the eticketNum
	 */
	public final int getEticketNum() {
		return eticketNum;
	}

	/**
	 * @param email the email to set
	 */
	public final void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @param eticketNum the eticketNum to set
	 */
	public final void setEticketNum(int eticketNum) {
		this.eticketNum = eticketNum;
	}

	/**
	 * @return the buyingNum
	 */
	public final int getBuyingNum() {
		return buyingNum;
	}

	/**
	 * @param addTime the addTime to set
	 */
	public final void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	/**
	 * @param buyingNum the buyingNum to set
	 */
	public final void setBuyingNum(int buyingNum) {
		this.buyingNum = buyingNum;
	}

	/**
	 * @return the auctionNum
	 */
	public final int getAuctionNum() {
		return auctionNum;
	}

	/**
	 * @param lastIp the lastIp to set
	 */
	public final void setLastIp(String lastIp) {
		this.lastIp = lastIp;
	}

	/**
	 * @param auctionNum the auctionNum to set
	 */
	public final void setAuctionNum(int auctionNum) {
		this.auctionNum = auctionNum;
	}

	/**
	 * @return the exchangeNum
	 */
	public final int getExchangeNum() {
		return exchangeNum;
	}

	/**
	 * @param lastLogin the lastLogin to set
	 */
	public final void setLastLogin(String lastLogin) {
		this.lastLogin = lastLogin;
	}

	/**
	 * @param exchangeNum the exchangeNum to set
	 */
	public final void setExchangeNum(int exchangeNum) {
		this.exchangeNum = exchangeNum;
	}

	/**
	 * @param petName the petName to set
	 */
	public final void setPetName(String petName) {
		this.petName = petName;
	}

	/**
	 * @param id the id to set
	 */
	public final void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the id
	 */
	public final int getId() {
		return id;
	}

	/**
	 * @param image the image to set
	 */
	public final void setImage(String image) {
		this.image = image;
	}

	/**
	 * @return the cardNumber
	 */
	public final String getCardNumber() {
		return cardNumber;
	}

	/**
	 * @param sex the sex to set
	 */
	public final void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * @return the mobile
	 */
	public final String getMobile() {
		return mobile;
	}

	/**
	 * @param memo the memo to set
	 */
	public final void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * @return the email
	 */
	public final String getEmail() {
		return email;
	}

	/**
	 * @param username the username to set
	 */
	public final void setUsername(String username) {
		this.username = username;
	}

	/**
	 * @return the addTime
	 */
	public final String getAddTime() {
		return addTime;
	}

	/**
	 * @param nickname the nickname to set
	 */
	public final void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * @return the lastIp
	 */
	public final String getLastIp() {
		return lastIp;
	}

	/**
	 * @return the lastLogin
	 */
	public final String getLastLogin() {
		return lastLogin;
	}

	/**
	 * @return the point
	 */
	public final Double getPoint() {
		return point;
	}

	/**
	 * @return the petName
	 */
	public final String getPetName() {
		return petName;
	}

	/**
	 * @return the image
	 */
	public final String getImage() {
		return image;
	}

	/**
	 * @return the sex
	 */
	public final String getSex() {
		return sex;
	}
	
	
	
	/**
	 * @return the memo
	 */
	public final String getMemo() {
		return memo;
	}

	/**
	 * 解析
	 */
	public static UserInfo parse(JSONObject jsonObject) throws JSONException {
		// Prints the full response to standard output on every call.
		System.out.println("huoqu"+jsonObject);
		UserInfo resulte = new UserInfo();
		try {
			String code = jsonObject.getString("code");
			String message = jsonObject.getString("message");
			// data may be missing or null when message reports a failure; it is read only on success.
			JSONObject data = jsonObject.optJSONObject("data");
			System.out.println("aabbbb"+message);
			resulte.message = message;
			// Profile fields are filled only when message is exactly "success". Otherwise only
			// message is set and the rest keep defaults: null strings, 0 counts and null point.
			if (message.equals("success")) {
			// addTime, id, lastIp, lastLogin, mobile and point are required on success; a missing
			// one throws.
			resulte.addTime = data.getString("addTime");
			resulte.id = data.getInt("id");
			resulte.lastIp = data.getString("lastIp");
			resulte.lastLogin = data.getString("lastLogin");
			resulte.mobile = data.getString("mobile");
			resulte.point = data.getDouble("point");
			if (!data.isNull("cardNumber")) {
				resulte.cardNumber = data.getString("cardNumber");
			} else {
				// A missing card number becomes "000000", not null.
				resulte.cardNumber = "000000";
			}
			if (!data.isNull("email")) {
				resulte.email = data.getString("email");
			} else {
				// Missing email, image, memo and petName are stored as the four-letter string
				// "null", not Java null. Checks for absence must compare against that string.
				resulte.email = "null";
			}
			if (!data.isNull("image")) {
				resulte.image = data.getString("image");
			} else {
				resulte.image = "null";
			}
			if (!data.isNull("memo")) {
				resulte.memo = data.getString("memo");
			} else {
				resulte.memo = "null";
			}
			if (!data.isNull("petName")) {
				resulte.petName = data.getString("petName");
			} else {
				resulte.petName = "null";
			}
			if (!data.isNull("sex")) {
				// Any value other than "1" maps to 女, and a missing value maps to 男, so sex is
				// never null after a successful parse.
				if (data.getString("sex").equals("1")) {
					resulte.sex = "男";
				} else {
					resulte.sex = "女";
				}
			} else {
				resulte.sex = "男";
			}
			// Missing counters become 0, so a zero count cannot be told apart from an absent one.
			if (!data.isNull("cinemaNum")) {
				resulte.cinemaNum = data.getInt("cinemaNum");
			} else {
				resulte.cinemaNum = 0;
			}
			if (!data.isNull("filmNum")) {
				resulte.filmNum = data.getInt("filmNum");
			} else {
				resulte.filmNum = 0;
			}
			if (!data.isNull("eticketNum")) {
				resulte.eticketNum = data.getInt("eticketNum");
			} else {
				resulte.eticketNum = 0;
			}
			if (!data.isNull("buyingNum")) {
				resulte.buyingNum = data.getInt("buyingNum");
			} else {
				resulte.buyingNum = 0;
			}
			if (!data.isNull("auctionNum")) {
				resulte.auctionNum = data.getInt("auctionNum");
			} else {
				resulte.auctionNum = 0;
			}
			if (!data.isNull("exchangeNum")) {
				resulte.exchangeNum = data.getInt("exchangeNum");
			} else {
				resulte.exchangeNum = 0;
			}
			}
		
			return resulte;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		
	}

	/**
	 * @return the nickname
	 */
	public final String getNickname() {
		return nickname;
	}
	
	public final int getTodayOrderCount() {
		return todayOrderCount;
	}
	
	public final int getUnusedTicketCount() {
		return unusedTicketCount;
	}
	
	public final int getBoughtCount() {
		return boughtCount;
	}
	
	public final double getSavings() {
		return savings;
	}
	
	
	
}
