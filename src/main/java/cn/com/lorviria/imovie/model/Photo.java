package cn.com.lorviria.imovie.model;

import java.io.Serializable;

/**
 * Photo entity. @ 剧照实体
 *
 */
@SuppressWarnings("serial")
public final class Photo implements Serializable{

	/**
	 * Only imagesUrl and bigImages have getters; id, size, width, height and type are written by
	 * the parser but cannot be read back here. No serialVersionUID is declared, so field changes
	 * break instances serialized earlier.
	 */
	private int photoId; // id
	private String imagesUrl; // 剧照url
	private String bigImages; // 大剧照url
	private int width; // 宽
	private int height; // 高
	private int size; // 大小
	private String type; // 类型

	/**
	 * @return the 剧照url
	 */
	public String getImagesUrl() {
		return imagesUrl;
	}
	
	/**
	 * @param photoId the photoId to set
	 */
	public void setPhotoId(int photoId) {
		this.photoId = photoId;
	}

	/**
	 * @param imagesUrl the imagesUrl to set
	 */
	public void setImagesUrl(String imagesUrl) {
		this.imagesUrl = imagesUrl;
	}
	/**
	 * @return the 大剧照url
	 */
	public String getBigImages() {
		return bigImages;
	}

	/**
	 * @param bigImages the bigImages to set
	 */
	public void setBigImages(String bigImages) {
		this.bigImages = bigImages;
	}
	/**
	 * @param width the width to set
	 */
	public void setWidth(int width) {
		this.width = width;
	}
	/**
	 * @param height the height to set
	 */
	public void setHeight(int height) {
		this.height = height;
	}
	/**
	 * @param size the size to set
	 */
	public void setSize(int size) {
		this.size = size;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
}
