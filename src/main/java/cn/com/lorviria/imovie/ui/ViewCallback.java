package cn.com.lorviria.imovie.ui;

/**
 * 空的回调接口
 */
public interface ViewCallback {

}
