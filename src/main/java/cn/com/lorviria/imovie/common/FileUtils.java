/*
 * Static helpers for folder sizes and path pieces. The name and extension helpers only operate on
 * the path string and never touch the file system.
 */
package cn.com.lorviria.imovie.common;

import java.io.File;

public final class FileUtils {
	/** 获取文件或文件夹大小 */
	public static long getFolderSize(File fileOrDir){
		long size = 0;
		// A null argument, a missing path or a plain file yields 0, so passing a single file does
		// not return its length.
		if(fileOrDir == null || !fileOrDir.isDirectory()){
			return size;
		}
		for (File file : fileOrDir.listFiles()) {
			if (file.isFile()) {
				size = size + file.length();
			} else if (file.isDirectory()) {
				// A subfolder adds its own length entry plus its recursive contents.
				size = size + file.length() + getFolderSize(file);
			}
		}
		return size;
	}
	/**
	 * 方法描述：获取文件名称
	 * @param absoluteFilePath 文件全路径
	 * @return 文件名称(文件扩展名称在内)
	 */
	public static String getFileName(String absoluteFilePath){
		if(ValueUtils.isBlank(absoluteFilePath)){
			return "";
		}
		// With no separator, lastIndexOf gives -1 and the whole string is returned; blank input
		// gives an empty string.
		return absoluteFilePath.substring(absoluteFilePath.lastIndexOf(File.separator) + 1);
	}
	/**
	 * 方法描述：获取文件扩展名称
	 * @param absoluteFilePath 文件全路径
	 * @return 文件扩展名（不包含.）
	 */
	public static String getFileExtension(String absoluteFilePath){
		if(ValueUtils.isBlank(absoluteFilePath)){
			return "";
		}
		// Without a dot the whole path comes back, and a dot in a folder name also matches, e.g.
		// "/a.b/readme" returns "b/readme".
		return absoluteFilePath.substring(absoluteFilePath.lastIndexOf(".") + 1);
	}
}
