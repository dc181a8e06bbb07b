package cn.com.lorviria.imovie.model;

import java.io.Serializable;

/**
 * Only id, content and title are readable here; pid, type and kind are set but have no getters. No
 * serialVersionUID is declared, so field changes break instances serialized earlier.
 */
public final class HelpItem implements Serializable {
	private int id; // id
	private int pid; // 父id
	private int type; // 类型
	private String kind; // 种类
	private String content; // 内容
	private String title; // 标题

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param kind the kind to set
	 */
	public void setKind(String kind) {
		this.kind = kind;
	}
	
	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	/**
	 * @param pid the pid to set
	 */
	public void setPid(int pid) {
		this.pid = pid;
	}

	/**
	 * @param content the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}


	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}


}
