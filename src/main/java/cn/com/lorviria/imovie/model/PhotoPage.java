/*
 * Parses a photo response into a PhotoPage whose list holds one Photo per element of data.photo,
 * in array order, read back with getPhotos.
 */
package cn.com.lorviria.imovie.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PhotoPage entity. @ 剧照分页实体
 *
 */
public final class PhotoPage extends PagedResult {

	private List photos = new ArrayList();

	public static PhotoPage parsePhotoPage(JSONObject jsonObject)
			throws JSONException {
		System.out.println("获取剧照数据"+jsonObject);
		PhotoPage photoPage = new PhotoPage();
		List photoList = new ArrayList();
		try {
			String message = jsonObject.getString("message");
			// Only a message exactly equal to success leads into the data object; any other
			// message returns a page with an empty list instead of throwing, and the code key is
			// not read.
			if(message.equals("success")){//返回状态为成功
				JSONObject dataJsonObject = jsonObject.getJSONObject("data");
				JSONArray photoArray = dataJsonObject.getJSONArray("photo");
				System.out.println("A");
				System.out.println(dataJsonObject.getJSONArray("photo"));
				// An empty photo array is not an error: it only prints a marker and leaves the
				// list empty.
				if(photoArray.length()==0){//返回信息为空。也就是没剧照
					System.out.println("weikong");
				}else{//返回有内容的加载
					for (int i = 0; i < photoArray.length(); i++) {
						JSONObject photoJsonObject = photoArray.getJSONObject(i);
						// All seven photo keys are required; one missing key throws JSONException
						// and fails the page.
						Photo photo = new Photo();
						photo.setBigImages(photoJsonObject.getString("bigImages"));
						photo.setHeight(photoJsonObject.getInt("height"));
						photo.setImagesUrl(photoJsonObject.getString("imagesUrl"));
						photo.setPhotoId(photoJsonObject.getInt("photoId"));
						photo.setSize(photoJsonObject.getInt("size"));
						photo.setType(photoJsonObject.getString("type"));
						photo.setWidth(photoJsonObject.getInt("width"));
						
						photoList.add(photo);
						
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			photoPage.photos = photoList;
		}

		return photoPage;
	}

	/**
	 * @return the photoArray
	 */
	public List getPhotos() {
		return photos;
	}

}
