package cn.com.lorviria.imovie.model;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so changing the fields changes the derived ID and breaks
 * older serialized data.
 */
public final class KeyValuePair implements Serializable{
    
    private String key;
    
    private String value;
    
    /**
     * Primitive int, 0 until set; nothing here interprets its value.
     */
    private int type;
    
    private String extra;

	/**
	 * @return the value
	 */
	public final String getValue() {
		return value;
	}

	/**
	 * @param type the type to set
	 */
	public final void setType(int type) {
		this.type = type;
	}

	/**
	 * @param extra the extra to set
	 */
	public final void setExtra(String extra) {
		this.extra = extra;
	}

	/**
	 * @return the type
	 */
	public final int getType() {
		return type;
	}

	/**
	 * @param value the value to set
	 */
	public final void setValue(String value) {
		this.value = value;
	}

	/**
	 * @return the key
	 */
	public final String getKey() {
		return key;
	}

	/**
	 * @param key the key to set
	 */
	public final void setKey(String key) {
		this.key = key;
	}

	
    
}
