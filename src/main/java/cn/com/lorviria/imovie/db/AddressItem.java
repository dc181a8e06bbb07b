/*
 * Plain holder for one region entry, a code and a display name; both stay null until set.
 */
package cn.com.lorviria.imovie.db;

/**
 * 省、市、区条目
 */
public class AddressItem {
	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
