/*
 * Maps each layout resource name to the int ID taken by calls such as setContentView or
 * LayoutInflater.inflate. The 107 constants share package byte 0x7f and type byte 0x03, and their
 * entry indexes 0x00 to 0x6a run without gaps in name order.
 */
package cn.com.lorviria.imovie;

/**
 * The fields are static final int literals, so they are compile-time constants. Readers copy their
 * values when compiled and must be rebuilt if a value here changes.
 */
public final class R$layout {
    /**
     * This is entry 0 because "act_" sorts before "activity_": the underscore (0x5F) is lower than
     * 'i' (0x69). activity_about therefore takes entry 1.
     */
    public static final int act_pull_to_refresh_sample = 0x7f030000;
    public static final int activity_about = 0x7f030001;
    public static final int activity_activity = 0x7f030002;
    public static final int activity_address = 0x7f030003;
    public static final int activity_agreement = 0x7f030004;
    public static final int activity_auction_detail = 0x7f030005;
    public static final int activity_binding_card = 0x7f030006;
    public static final int activity_buying_list = 0x7f030007;
    public static final int activity_cinema_comment = 0x7f030008;
    public static final int activity_cinema_detail = 0x7f030009;
    public static final int activity_cinema_info = 0x7f03000a;
    public static final int activity_city = 0x7f03000b;
    public static final int activity_disclaimer = 0x7f03000c;
    public static final int activity_eticket_detail = 0x7f03000d;
    public static final int activity_eticket_info = 0x7f03000e;
    public static final int activity_eticket_list = 0x7f03000f;
    public static final int activity_exchange_detail = 0x7f030010;
    public static final int activity_exchange_list = 0x7f030011;
    public static final int activity_exchange_record = 0x7f030012;
    public static final int activity_favorites_cinema_list = 0x7f030013;
    public static final int activity_favorites_list = 0x7f030014;
    public static final int activity_feedback = 0x7f030015;
    public static final int activity_film_address = 0x7f030016;
    public static final int activity_film_comments_detail = 0x7f030017;
    public static final int activity_film_detail = 0x7f030018;
    public static final int activity_film_listitem = 0x7f030019;
    public static final int activity_film_photo_list = 0x7f03001a;
    public static final int activity_grab_detail = 0x7f03001b;
    public static final int activity_grab_list = 0x7f03001c;
    public static final int activity_help_list = 0x7f03001d;
    public static final int activity_index = 0x7f03001e;
    public static final int activity_listitem = 0x7f03001f;
    public static final int activity_login = 0x7f030020;
    public static final int activity_main = 0x7f030021;
    public static final int activity_me = 0x7f030022;
    public static final int activity_menu = 0x7f030023;
    public static final int activity_password = 0x7f030024;
    public static final int activity_payment_way = 0x7f030025;
    public static final int activity_register = 0x7f030026;
    public static final int activity_setting = 0x7f030027;
    public static final int activity_theater = 0x7f030028;
    public static final int activity_webview = 0x7f030029;
    /**
     * alipay takes 0x2a directly after activity_webview at 0x29. Every entry up to
     * xlistview_header follows on at one more than the line before.
     */
    public static final int alipay = 0x7f03002a;
    public static final int alipay_title = 0x7f03002b;
    public static final int app_home_title = 0x7f03002c;
    public static final int auction_dialog = 0x7f03002d;
    public static final int bail_dialog = 0x7f03002e;
    public static final int bid_dialog = 0x7f03002f;
    public static final int bulletins_item = 0x7f030030;
    public static final int child = 0x7f030031;
    public static final int city_item = 0x7f030032;
    public static final int comments_dialog = 0x7f030033;
    public static final int dialog_alert = 0x7f030034;
    public static final int eticket_listitem = 0x7f030035;
    public static final int exchange_listitem = 0x7f030036;
    public static final int favorites_cinema_listitem = 0x7f030037;
    public static final int film_com_comments_listitem = 0x7f030038;
    public static final int film_detail_listitem = 0x7f030039;
    public static final int film_detail_top = 0x7f03003a;
    public static final int film_photo_listitem = 0x7f03003b;
    public static final int gap = 0x7f03003c;
    public static final int group = 0x7f03003d;
    public static final int help_listitem = 0x7f03003e;
    public static final int image_dialog = 0x7f03003f;
    public static final int image_zoom_dialog = 0x7f030040;
    public static final int indent_listitem = 0x7f030041;
    public static final int infos_list = 0x7f030042;
    /**
     * lay1 to lay3 and whats1 to whats3 use single digits, so their string order also matches the
     * numeric order: entries 0x43 to 0x45 and 0x65 to 0x67.
     */
    public static final int lay1 = 0x7f030043;
    public static final int lay2 = 0x7f030044;
    public static final int lay3 = 0x7f030045;
    public static final int list_group_view = 0x7f030046;
    public static final int list_head_view = 0x7f030047;
    public static final int list_item_view = 0x7f030048;
    public static final int listview_footer = 0x7f030049;
    public static final int login_dialog = 0x7f03004a;
    public static final int me_ciname_favorites_list = 0x7f03004b;
    public static final int me_cinema_favorites_listitem = 0x7f03004c;
    public static final int me_my_account = 0x7f03004d;
    public static final int me_my_binding_phone = 0x7f03004e;
    public static final int me_my_img_select = 0x7f03004f;
    public static final int me_my_name = 0x7f030050;
    public static final int me_my_password = 0x7f030051;
    public static final int me_my_sex_dialog = 0x7f030052;
    public static final int menu_frame = 0x7f030053;
    public static final int news_detail = 0x7f030054;
    public static final int news_listitem = 0x7f030055;
    public static final int overlay = 0x7f030056;
    public static final int pay_result = 0x7f030057;
    public static final int picture_view = 0x7f030058;
    /**
     * pla__attrs (0x59) sorts before pull_to_refresh_head (0x5a) because 'l' is lower than 'u'.
     * The doubled underscore has no effect on where it falls.
     */
    public static final int pla__attrs = 0x7f030059;
    public static final int pull_to_refresh_head = 0x7f03005a;
    public static final int record_listitem = 0x7f03005b;
    public static final int right_frame = 0x7f03005c;
    public static final int share_dialog = 0x7f03005d;
    public static final int slidingmenumain = 0x7f03005e;
    public static final int start = 0x7f03005f;
    public static final int ticket_dialog = 0x7f030060;
    public static final int ticket_dialog_listitem = 0x7f030061;
    /**
     * Same name as R$drawable.title (0x7f0200ce), but this one is the layout entry 0x62 under type
     * byte 0x03.
     */
    public static final int title = 0x7f030062;
    public static final int trustlogin = 0x7f030063;
    public static final int update_progress = 0x7f030064;
    public static final int whats1 = 0x7f030065;
    public static final int whats2 = 0x7f030066;
    public static final int whats3 = 0x7f030067;
    public static final int whatsnew_viewpager = 0x7f030068;
    public static final int xlistview_footer = 0x7f030069;
    /**
     * xlistview_header is the last entry, 0x6a (106), so entries 0 to 106 give 107 constants.
     */
    public static final int xlistview_header = 0x7f03006a;
}
