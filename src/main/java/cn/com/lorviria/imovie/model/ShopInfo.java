package cn.com.lorviria.imovie.model;

import java.io.Serializable;

/**
 * ShopInfo entity. @ 商铺实体
 *
 */
@SuppressWarnings("serial")
public final class ShopInfo implements Serializable {
	
	/**
	 * Fields are only written through setters here; rank and level have no getters, so this class
	 * carries them but cannot return them. No serialVersionUID is declared, so adding, removing or
	 * renaming a field changes the computed one and breaks reading instances serialized earlier.
	 */
	private int rank;					//等级
	private String name; 				// 商铺名字
	private String imageUrl; 			// 商铺logo
	private String address; 			// 地址
	private int level; 					// 级别
	private int status; 				// 状态
	private String phone; 				// 热线号码

	/**
	 * @param rank the rank to set
	 */
	public void setRank(int rank) {
		this.rank = rank;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the imageUrl
	 */
	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * @param imageUrl the imageUrl to set
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * @param phone the phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * @param level the level to set
	 */
	public void setLevel(int level) {
		this.level = level;
	}

}
