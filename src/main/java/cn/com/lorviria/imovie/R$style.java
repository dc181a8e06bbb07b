/*
 * Holds the integer identifiers for the app's style resources; the eleven values run without gaps
 * from 2131427328 (AppBaseTheme) to 2131427338 (AlertDialog).
 */
package cn.com.lorviria.imovie;

public final class R$style {
	public static final int AlertDialog = 2131427338;
	public static final int AnimTop2 = 2131427334;
	public static final int AppBaseTheme = 2131427328;
	public static final int AppTheme = 2131427329;
	public static final int MyCheckBox = 2131427337;
	public static final int MyDialogStyle = 2131427336;
	public static final int MyRatingBar = 2131427331;
	public static final int MyRatingBar2 = 2131427332;
	public static final int dialog = 2131427333;
	public static final int loading_small = 2131427330;
	public static final int returnstyle = 2131427335;
}
