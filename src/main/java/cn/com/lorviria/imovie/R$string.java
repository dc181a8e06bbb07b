/*
 * Holds integer identifiers for the app's string entries, one public static final int per named
 * string, so code can refer to a text by constant rather than by literal. Fields are listed
 * alphabetically by name, but their values follow a different order, so a value cannot be inferred
 * from a field's position. Each field is a compile-time constant, which Java copies into every
 * class that reads it, so a changed value takes effect only in code compiled against the new
 * value.
 */
package cn.com.lorviria.imovie;

/**
 * Final and made only of static constants, so there is no instance state and every member is read
 * directly through the class name.
 */
public final class R$string {
	/**
	 * The six OAUTH constants fill 2131361834 to 2131361839 in this numeric order: OAUTH_ERROR,
	 * RequestToken ACCESS, RequestToken ERROR, AccessToken ACCESS, AccessToken ERROR, AccessToken
	 * SXPIRED. The alphabetical listing puts OAUTH_AccessToken_ACCESS first even though
	 * OAUTH_ERROR holds the lowest of the six.
	 */
	public static final int OAUTH_AccessToken_ACCESS = 2131361837;
	public static final int OAUTH_AccessToken_ERROR = 2131361838;
	public static final int OAUTH_AccessToken_SXPIRED = 2131361839;
	public static final int OAUTH_ERROR = 2131361834;
	public static final int OAUTH_RequestToken_ACCESS = 2131361835;
	public static final int OAUTH_RequestToken_ERROR = 2131361836;

	/**
	 * The Weibo constants continue straight after the OAUTH range, with Weibo_Message_NULL at
	 * 2131361840 and Weibo_Message_LONG at 2131361841, so the two groups together occupy
	 * 2131361834 to 2131361844 with no gaps.
	 */
	public static final int Weibo_Message_LONG = 2131361841;
	
	public static final int Weibo_Message_NULL = 2131361840;
	public static final int Weibo_Share_Error = 2131361843;
	public static final int Weibo_Share_Repeat = 2131361844;
	public static final int Weibo_Share_Success = 2131361842;
	public static final int about_company = 2131361941;
	public static final int about_content = 2131361939;
	public static final int about_copyright = 2131361940;
	
	/**
	 * action_settings (2131361922) sits numerically between app_name (2131361921) and hello_world
	 * (2131361923).
	 */
	public static final int action_settings = 2131361922;
	public static final int address = 2131361990;
	
	/**
	 * agreement01 to agreement14 are consecutive, from 2131362019 through 2131362032, so
	 * agreementNN equals 2131362018 plus NN. For example, agreement07 is 2131362018 + 7 =
	 * 2131362025, and agreement14 holds the largest value in this class.
	 */
	public static final int agreement01 = 2131362019;
	public static final int agreement02 = 2131362020;
	public static final int agreement03 = 2131362021;
	public static final int agreement04 = 2131362022;
	public static final int agreement05 = 2131362023;
	public static final int agreement06 = 2131362024;
	public static final int agreement07 = 2131362025;
	public static final int agreement08 = 2131362026;
	public static final int agreement09 = 2131362027;
	public static final int agreement10 = 2131362028;
	public static final int agreement11 = 2131362029;
	public static final int agreement12 = 2131362030;
	public static final int agreement13 = 2131362031;
	public static final int agreement14 = 2131362032;
	/**
	 * app_error and app_error_message (2131361802, 2131361803) lie inside a run that starts with
	 * app_run_code_error at 2131361798, goes through app_menu_surelogout, sure and cancle, and
	 * ends with submit_report at 2131361804.
	 */
	public static final int app_error = 2131361802;
	public static final int app_error_message = 2131361803;
	public static final int app_menu_surelogout = 2131361799;
	public static final int app_name = 2131361921;
	public static final int app_run_code_error = 2131361798;
	public static final int app_tip = 2131362017;

	/**
	 * bail (2131362018) and app_tip (2131362017) directly follow the run from pay_by_wx
	 * (2131362003) to pay_result_callback_msg (2131362016).
	 */
	public static final int bail = 2131362018;
	public static final int btn_logon = 2131361984;
	public static final int cancel = 2131361858;
	public static final int cancel_install_alipay = 2131361954;
	public static final int cancel_install_msp = 2131361953;
	/**
	 * cancle (2131361801) and cancel (2131361858) are separate identifiers with different values,
	 * so editing or removing one does not affect code that uses the other.
	 */
	public static final int cancle = 2131361801;
	public static final int certinfo = 2131361988;
	public static final int check_pay = 2131362004;
	public static final int check_result_title = 2131361973;
	public static final int check_update = 2131361960;
	public static final int choose_image = 2131361814;
	public static final int clearwords = 2131361819;
	public static final int confirm_title = 2131361946;
	public static final int content_description_icon = 2131361948;
	public static final int data_auth = 2131361985;
	public static final int delete_blog = 2131361817;
	public static final int delete_image = 2131361815;
	public static final int delete_tweet = 2131361816;
	public static final int douban = 2131361898;
	public static final int download = 2131361951;
	public static final int download_fail = 2131361952;
	public static final int dropbox = 2131361908;
	public static final int email = 2131361893;
	public static final int ensure = 2131361947;
	public static final int evernote = 2131361900;
	public static final int extern_partner = 2131361982;
	public static final int external_token_title = 2131361974;
	public static final int facebook = 2131361889;
	public static final int finish = 2131361859;
	public static final int flickr = 2131361906;
	public static final int foursquare = 2131361903;
	public static final int gender = 2131361987;
	/**
	 * getting_access_token, get_access_token_succ and get_access_token_fail take 2131362008 to
	 * 2131362010. getting_prepayid, paying, get_prepayid_succ and get_prepayid_fail continue from
	 * 2131362011 to 2131362014.
	 */
	public static final int get_access_token_fail = 2131362010;
	public static final int get_access_token_succ = 2131362009;
	public static final int get_prepayid_fail = 2131362014;
	public static final int get_prepayid_succ = 2131362013;
	public static final int getting_access_token = 2131362008;
	public static final int getting_prepayid = 2131362011;
	public static final int global_preference = 2131361965;
	public static final int global_preference_summary = 2131361966;
	public static final int google_plus_client_inavailable = 2131361877;
	
	public static final int googleplus = 2131361902;
	public static final int guidance = 2131361945;
	public static final int hello_world = 2131361923;
	public static final int http_exception_error = 2131361796;
	public static final int http_status_code_error = 2131361795;
	public static final int input_package_value = 2131362006;
	public static final int input_reqkey = 2131362005;
	public static final int input_sign = 2131362007;
	public static final int instagram = 2131361910;
	public static final int instagram_client_inavailable = 2131361880;
	public static final int install = 2131361961;
	public static final int install_alipay = 2131361957;
	public static final int install_msp = 2131361956;
	public static final int io_exception_error = 2131361794;
	public static final int kaixin = 2131361892;
	public static final int launch_preferences = 2131361963;
	public static final int line = 2131361914;
	public static final int line_client_inavailable = 2131361882;
	public static final int linkedin = 2131361901;
	public static final int list_friends = 2131361867;
	/**
	 * The five load_ entries are numbered more, ing, full, empty, error, from 2131361805 to
	 * 2131361809.
	 */
	public static final int load_empty = 2131361808;
	public static final int load_error = 2131361809;
	public static final int load_full = 2131361807;
	public static final int load_ing = 2131361806;
	public static final int load_more = 2131361805;
	/**
	 * The ten login_dialog_ entries run from logo at 2131361924 to rememberMe at 2131361933, in
	 * the order logo, account, account_hint, password, password_hint, reg, login, rememberPW,
	 * autoLogin, rememberMe.
	 */
	public static final int login_dialog_account = 2131361925;
	public static final int login_dialog_account_hint = 2131361926;
	public static final int login_dialog_autoLogin = 2131361932;
	public static final int login_dialog_login = 2131361930;
	public static final int login_dialog_logo = 2131361924;
	public static final int login_dialog_password = 2131361927;
	public static final int login_dialog_password_hint = 2131361928;
	public static final int login_dialog_reg = 2131361929;
	public static final int login_dialog_rememberMe = 2131361933;
	public static final int login_dialog_rememberPW = 2131361931;
	public static final int logonId = 2131361991;
	public static final int memo_title = 2131361971;
	public static final int mingdao = 2131361913;
	public static final int mingdao_share_content = 2131361917;
	public static final int mobile = 2131361989;
	/**
	 * The msg_ entries fill 2131361820 (msg_load_is_null) to 2131361830 (msg_noaccess_delete), and
	 * the three sinalogin_ entries follow at 2131361831 to 2131361833.
	 */
	public static final int msg_load_image_fail = 2131361828;
	public static final int msg_load_is_null = 2131361820;
	public static final int msg_load_userface_fail = 2131361827;
	public static final int msg_login_error = 2131361826;
	public static final int msg_login_fail = 2131361825;
	public static final int msg_login_phone_error = 2131361821;
	public static final int msg_login_phone_null = 2131361822;
	public static final int msg_login_pwd_null = 2131361823;
	public static final int msg_login_success = 2131361824;
	public static final int msg_noaccess_delete = 2131361830;
	public static final int msg_read_detail_fail = 2131361829;
	public static final int multi_share = 2131361863;
	public static final int my_account_binding_phone = 2131361942;
	public static final int my_account_name = 2131361944;
	public static final int my_account_password = 2131361943;
	public static final int name = 2131361986;
	public static final int neteasemicroblog = 2131361897;
	/**
	 * network_not_connected holds the lowest value here, 2131361792. It is followed by
	 * xml_parser_failed, io_exception_error, http_status_code_error, http_exception_error and
	 * socket_exception_error, up to 2131361797.
	 */
	public static final int network_not_connected = 2131361792;
	public static final int new_data_toast_message = 2131361810;
	public static final int new_data_toast_none = 2131361811;
	public static final int not_null = 2131361981;
	public static final int order_mode = 2131361968;
	public static final int payPhaseId_title = 2131361976;
	public static final int pay_by_wx = 2131362003;
	public static final int pay_result_callback_msg = 2131362016;
	public static final int pay_result_tip = 2131362015;
	public static final int paying = 2131362012;
	public static final int phone_binding_phone = 2131361857;
	public static final int pinterest = 2131361905;
	public static final int pinterest_client_inavailable = 2131361879;
	public static final int popup_result = 2131361969;
	
	public static final int preference_attributes = 2131361964;
	public static final int processing = 2131361950;
	/**
	 * The ptr_ entries run pull_to_refresh, release_to_refresh, refreshing, last_updated, from
	 * 2131361992 to 2131361995, directly before the xlistview_ entries.
	 */
	public static final int ptr_last_updated = 2131361995;
	public static final int ptr_pull_to_refresh = 2131361992;
	public static final int ptr_refreshing = 2131361994;
	public static final int ptr_release_to_refresh = 2131361993;
	public static final int publishing = 2131361813;
	/**
	 * This entry, release_to_refresh and refreshing (2131361869 to 2131361871), the
	 * pull_to_refresh_ label entries (2131361934 to 2131361938) and the ptr_ entries are distinct
	 * identifiers, so changing one set leaves the others untouched.
	 */
	public static final int pull_to_refresh = 2131361869;
	public static final int pull_to_refresh_pull_label = 2131361934;
	public static final int pull_to_refresh_refreshing_label = 2131361936;
	public static final int pull_to_refresh_release_label = 2131361935;
	public static final int pull_to_refresh_tap_label = 2131361937;
	public static final int pull_to_refresh_update = 2131361938;
	/**
	 * The pwd_ entries (2131361845 to 2131361850) and the register_ entries (2131361851 to
	 * 2131361856) together form one gap-free run.
	 */
	public static final int pwd_check_again = 2131361847;
	public static final int pwd_check_new = 2131361846;
	public static final int pwd_check_now = 2131361845;
	public static final int pwd_update_again = 2131361849;
	public static final int pwd_update_now = 2131361848;
	public static final int pwd_update_pwd = 2131361850;
	public static final int qq = 2131361904;
	public static final int qq_client_inavailable = 2131361878;
	public static final int qzone = 2131361885;
	public static final int redo = 2131361955;
	public static final int refresh = 2131361949;
	public static final int refreshing = 2131361871;
	public static final int register_check_code = 2131361853;
	public static final int register_check_phone = 2131361851;
	public static final int register_check_pwd = 2131361852;
	public static final int register_code_error = 2131361856;
	public static final int register_error_pwd = 2131361854;
	public static final int register_register_phone_error = 2131361855;
	public static final int release_to_refresh = 2131361870;
	public static final int remote_call_failed = 2131361967;
	public static final int renren = 2131361891;
	public static final int republish_tweet = 2131361818;
	public static final int result = 2131361962;
	public static final int result_status_title = 2131361970;
	public static final int result_title = 2131361972;
	public static final int select = 2131361812;
	public static final int select_one_plat_at_least = 2131361866;
	public static final int settings = 2131361958;
	public static final int shake2share = 2131361872;
	public static final int share = 2131361862;
	public static final int share_canceled = 2131361865;
	public static final int share_completed = 2131361864;
	public static final int share_failed = 2131361868;
	public static final int share_to = 2131361861;
	public static final int share_to_mingdao = 2131361918;
	public static final int share_to_qq = 2131361916;
	public static final int share_to_qzone = 2131361915;
	public static final int share_to_qzone_default = 2131361919;
	public static final int sharing = 2131361860;
	public static final int shortmessage = 2131361894;
	public static final int sinalogin_check_account = 2131361831;
	public static final int sinalogin_check_pass = 2131361832;
	public static final int sinalogin_check_server = 2131361833;
	/**
	 * sinaweibo at 2131361883 begins a gap-free run of share-target names that ends with line at
	 * 2131361914. The seven _client_inavailable entries lie just below it, from 2131361876 to
	 * 2131361882.
	 */
	public static final int sinaweibo = 2131361883;
	public static final int socket_exception_error = 2131361797;
	public static final int sohumicroblog = 2131361895;
	public static final int sohusuishenkan = 2131361896;
	public static final int start_order = 2131361980;
	public static final int submit_report = 2131361804;
	public static final int sure = 2131361800;
	public static final int taobao_add = 2131361978;
	public static final int taobao_pay = 2131361977;
	public static final int taobao_reset = 2131361979;
	public static final int tencentweibo = 2131361884;
	public static final int trade_number_title = 2131361975;
	public static final int tumblr = 2131361907;
	public static final int twitter = 2131361890;
	public static final int update = 2131361959;
	public static final int use_login_button = 2131361920;
	public static final int user_id = 2131361983;
	public static final int vkontakte = 2131361909;
	public static final int website = 2131361874;
	public static final int wechat = 2131361886;
	public static final int wechat_client_inavailable = 2131361876;
	public static final int wechatfavorite = 2131361888;
	public static final int wechatmoments = 2131361887;
	public static final int weibo_oauth_regiseter = 2131361873;
	public static final int weibo_upload_content = 2131361875;
	/**
	 * The header hints take 2131361996 to 2131361999 (normal, ready, loading, last_time), and the
	 * footer hints follow as normal, ready, normal2 at 2131362000 to 2131362002.
	 */
	public static final int xlistview_footer_hint_normal = 2131362000;
	public static final int xlistview_footer_hint_normal2 = 2131362002;
	public static final int xlistview_footer_hint_ready = 2131362001;
	public static final int xlistview_header_hint_loading = 2131361998;
	public static final int xlistview_header_hint_normal = 2131361996;
	public static final int xlistview_header_hint_ready = 2131361997;
	public static final int xlistview_header_last_time = 2131361999;
	public static final int xml_parser_failed = 2131361793;
	public static final int yixin = 2131361911;
	public static final int yixin_client_inavailable = 2131361881;
	public static final int yixinmoments = 2131361912;
	public static final int youdao = 2131361899;
}
