/*
 * Defines message ids counted up from a single base.
 */
package com.amap.api.mapcore;

public final class MessageIds {
	public static final int ID_START;
	
	public static final int ID_FIRST;
	public static final int ID_SECOND;
	public static final int ID_THIRD;
	
	private static int nextId  = 900000000;
	
	static {
		// Incremented before any id is taken, so ID_FIRST to ID_THIRD are 900000001 to 900000003
		// while ID_START stays 900000000.
		nextId ++;
		ID_START = 900000000;
		ID_FIRST = nextId ++ ;
		ID_SECOND = nextId ++ ;
		ID_THIRD = nextId ++ ;
	}
}
