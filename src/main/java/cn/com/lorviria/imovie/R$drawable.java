/*
 * Maps each drawable resource name to the int ID that Android resource lookups take, such as
 * Resources.getDrawable or ImageView.setImageResource. Each of the 264 constants follows the
 * Android resource ID layout 0xPPTTEEEE: package byte 0x7f, type byte 0x02 shared by every field
 * here, and a 16-bit entry index. Entry indexes 0x000 to 0x102 run without gaps in name order.
 * Five names (yellow, orange, white, transparent_background, gray) take the later indexes 0x103 to
 * 0x107. No state or call order exists; the class is only read.
 */
package cn.com.lorviria.imovie;

/**
 * All fields are static final int values set from literals, so they are compile-time constants.
 * Java copies them into every class that reads them and allows them as switch case labels. If a
 * value here changes, classes compiled against the old value keep it until they are recompiled
 * too.
 */
public final class R$drawable {
    /**
     * Entry index 0, the first of the name-sorted run: 0x7f020000 splits into package 0x7f, type
     * 0x02 and entry 0x0000.
     */
    public static final int appointment_spinner_bg = 0x7f020000;
    public static final int appointment_spinner_nor = 0x7f020001;
    public static final int bg = 0x7f020002;
    /**
     * bg_add, bg_add_normal and bg_add_press get entries 3, 4 and 5 only because their names sort
     * next to each other. Offsets such as bg_add + 1 are not a rule the table keeps, so each ID
     * has to be read from its own field.
     */
    public static final int bg_add = 0x7f020003;
    public static final int bg_add_normal = 0x7f020004;
    public static final int bg_add_press = 0x7f020005;
    public static final int bg_border = 0x7f020006;
    public static final int bg_border_account = 0x7f020007;
    public static final int bg_border_address = 0x7f020008;
    public static final int bg_border_auction = 0x7f020009;
    /**
     * The run counts in hexadecimal: entry 0x00a, decimal 10, comes straight after
     * bg_border_account (0x007) and bg_border_address (0x008), then bg_border_auction (0x009).
     */
    public static final int bg_border_number = 0x7f02000a;
    public static final int bg_border_record = 0x7f02000b;
    public static final int bg_border_right = 0x7f02000c;
    public static final int bg_cinema_detail = 0x7f02000d;
    public static final int bg_comments = 0x7f02000e;
    public static final int bg_del = 0x7f02000f;
    /**
     * Entry 0x010, decimal 16: the low byte rolls from 0x0f to 0x10 with no skipped value.
     */
    public static final int bg_del_normal = 0x7f020010;
    public static final int bg_del_press = 0x7f020011;
    public static final int bg_exchange = 0x7f020012;
    public static final int bg_exchange_normal = 0x7f020013;
    public static final int bg_exchange_press = 0x7f020014;
    public static final int bg_film_detail = 0x7f020015;
    public static final int bg_repeat = 0x7f020016;
    public static final int bid_icon = 0x7f020017;
    public static final int btn_close = 0x7f020018;
    public static final int btn_close_normal = 0x7f020019;
    public static final int btn_close_pressed = 0x7f02001a;
    public static final int buy_now = 0x7f02001b;
    public static final int celan_bg = 0x7f02001c;
    public static final int checkbox_me = 0x7f02001d;
    public static final int child_bg = 0x7f02001e;
    public static final int cinema_detail_bg = 0x7f02001f;
    public static final int cinema_map_icon = 0x7f020020;
    public static final int cinema_photo_return = 0x7f020021;
    public static final int cinema_quan = 0x7f020022;
    public static final int comment_cancel = 0x7f020023;
    public static final int comment_cancel_normal = 0x7f020024;
    public static final int comment_cancel_press = 0x7f020025;
    public static final int company_icon = 0x7f020026;
    public static final int daifuwx = 0x7f020027;
    public static final int daifuxz = 0x7f020028;
    public static final int daxiao = 0x7f020029;
    /**
     * Sorting groups names by their leading text, not by any shared part. dface_loadingaaa sits at
     * entry 0x02a, far from widget_dface_loading at 0x0e3.
     */
    public static final int dface_loadingaaa = 0x7f02002a;
    public static final int dialog_bg_click = 0x7f02002b;
    public static final int dialog_bg_normal = 0x7f02002c;
    public static final int dialog_button_colorlist = 0x7f02002d;
    public static final int dialog_button_submit = 0x7f02002e;
    public static final int dialog_cut_line = 0x7f02002f;
    public static final int dialog_split_h = 0x7f020030;
    public static final int dialog_split_v = 0x7f020031;
    public static final int dianjizhankai = 0x7f020032;
    public static final int diany = 0x7f020033;
    public static final int direction_right = 0x7f020034;
    public static final int dot_focus = 0x7f020035;
    public static final int dot_nor = 0x7f020036;
    public static final int dotted_lint = 0x7f020037;
    public static final int edit_clear = 0x7f020038;
    public static final int edit_clear_normal = 0x7f020039;
    public static final int edit_clear_press = 0x7f02003a;
    public static final int eticket_state = 0x7f02003b;
    public static final int favorites_icon_normal = 0x7f02003c;
    public static final int favorites_icon_press = 0x7f02003d;
    public static final int fennu = 0x7f02003e;
    public static final int film_buy = 0x7f02003f;
    public static final int film_buy_normal = 0x7f020040;
    public static final int film_buy_press = 0x7f020041;
    public static final int film_comment_rely = 0x7f020042;
    public static final int film_comment_zan_normal = 0x7f020043;
    public static final int film_comment_zan_press = 0x7f020044;
    public static final int film_comments_close_normal = 0x7f020045;
    public static final int film_comments_normal = 0x7f020046;
    public static final int film_comments_press = 0x7f020047;
    public static final int film_face_normal = 0x7f020048;
    public static final int film_gut_bottom = 0x7f020049;
    public static final int film_gut_top = 0x7f02004a;
    public static final int film_photo_right = 0x7f02004b;
    public static final int film_rating = 0x7f02004c;
    public static final int film_rating_normal = 0x7f02004d;
    public static final int film_rating_press = 0x7f02004e;
    public static final int film_share = 0x7f02004f;
    public static final int film_share_normal = 0x7f020050;
    public static final int film_share_press = 0x7f020051;
    public static final int film_video = 0x7f020052;
    public static final int film_watch_normal = 0x7f020053;
    public static final int film_watch_press = 0x7f020054;
    public static final int film_watchs_press = 0x7f020055;
    /**
     * gray breaks the run: film_watchs_press is entry 0x055 and haixiu takes 0x056 straight after
     * it, so gray is not counted in the name-sorted indexes. Its entry 0x107 (263) is the last of
     * the five indexes past zhfiubao's 0x102.
     */
    public static final int gray = 0x7f020107;
    public static final int haixiu = 0x7f020056;
    public static final int haoleng = 0x7f020057;
    public static final int huodong = 0x7f020058;
    public static final int ic_action_search = 0x7f020059;
    public static final int ic_launcher = 0x7f02005a;
    public static final int ic_pulltorefresh_arrow = 0x7f02005b;
    public static final int jingpai = 0x7f02005c;
    public static final int ku = 0x7f02005d;
    public static final int lb_09 = 0x7f02005e;
    public static final int liji = 0x7f02005f;
    public static final int line = 0x7f020060;
    /**
     * The loading_ frames are numbered in string order, not numeric order. loading_0 is 0x061,
     * loading_1 is 0x062, loading_10 is 0x063, loading_11 is 0x064, and loading_2 only comes at
     * 0x065. Computing a frame as loading_0 + 2 therefore lands on loading_10. A frame sequence
     * needs an explicit array of these fields.
     */
    public static final int loading_0 = 0x7f020061;
    public static final int loading_1 = 0x7f020062;
    public static final int loading_10 = 0x7f020063;
    public static final int loading_11 = 0x7f020064;
    public static final int loading_2 = 0x7f020065;
    public static final int loading_3 = 0x7f020066;
    public static final int loading_4 = 0x7f020067;
    public static final int loading_5 = 0x7f020068;
    public static final int loading_6 = 0x7f020069;
    public static final int loading_7 = 0x7f02006a;
    public static final int loading_8 = 0x7f02006b;
    public static final int loading_9 = 0x7f02006c;
    public static final int login_btn_selector = 0x7f02006d;
    public static final int login_button = 0x7f02006e;
    public static final int login_button_press = 0x7f02006f;
    public static final int login_checkbox_selected = 0x7f020070;
    public static final int login_checkbox_selector = 0x7f020071;
    public static final int login_checkbox_unselected = 0x7f020072;
    public static final int login_line = 0x7f020073;
    public static final int logo_menu = 0x7f020074;
    public static final int logo_menu_normal = 0x7f020075;
    public static final int logo_menu_press = 0x7f020076;
    public static final int logo_qzone = 0x7f020077;
    public static final int logo_sinaweibo = 0x7f020078;
    public static final int logo_tencentweibo = 0x7f020079;
    public static final int logo_wechatmoments = 0x7f02007a;
    public static final int me_bg = 0x7f02007b;
    public static final int me_cinema_icon = 0x7f02007c;
    public static final int me_film_icon = 0x7f02007d;
    public static final int me_input = 0x7f02007e;
    public static final int me_vip = 0x7f02007f;
    public static final int menu_setting = 0x7f020080;
    public static final int menu_setting_normal = 0x7f020081;
    public static final int menu_setting_press = 0x7f020082;
    public static final int moren = 0x7f020083;
    public static final int msp_icon = 0x7f020084;
    /**
     * In ASCII, a name that is a prefix of another sorts first. my_ratingbar takes 0x085 and
     * my_ratingbar2 takes 0x086; rating and rating2 follow the same rule at 0x0a6 and 0x0a7.
     */
    public static final int my_ratingbar = 0x7f020085;
    public static final int my_ratingbar2 = 0x7f020086;
    public static final int n = 0x7f020087;
    public static final int nan_03 = 0x7f020088;
    public static final int news_01 = 0x7f020089;
    public static final int news_02 = 0x7f02008a;
    public static final int news_03 = 0x7f02008b;
    public static final int off = 0x7f02008c;
    public static final int on = 0x7f02008d;
    /**
     * orange is entry 0x104 and holds the second slot of the five IDs placed after the sorted run.
     * yellow is 0x103 before it and white is 0x105 after it.
     */
    public static final int orange = 0x7f020104;
    public static final int paizhao = 0x7f02008e;
    public static final int photo_download = 0x7f02008f;
    public static final int photo_download_normal = 0x7f020090;
    public static final int photo_download_press = 0x7f020091;
    public static final int photo_finish = 0x7f020092;
    public static final int photo_finish_normal = 0x7f020093;
    public static final int photo_finish_press = 0x7f020094;
    public static final int photo_left = 0x7f020095;
    public static final int photo_left_normal = 0x7f020096;
    public static final int photo_left_press = 0x7f020097;
    public static final int photo_return = 0x7f020098;
    public static final int photo_return_normal = 0x7f020099;
    public static final int photo_return_press = 0x7f02009a;
    public static final int photo_right = 0x7f02009b;
    public static final int photo_right_normal = 0x7f02009c;
    public static final int photo_right_press = 0x7f02009d;
    public static final int pinglun = 0x7f02009e;
    public static final int pingpu_04 = 0x7f02009f;
    public static final int popup_bg = 0x7f0200a0;
    public static final int preview_button = 0x7f0200a1;
    public static final int preview_button_n = 0x7f0200a2;
    public static final int preview_button_p = 0x7f0200a3;
    public static final int qiangpiao = 0x7f0200a4;
    /**
     * Entry 0x0a5, decimal 165. Any ID in this class can be split the same way: ID - 0x7f020000
     * gives the entry index.
     */
    public static final int radio = 0x7f0200a5;
    public static final int rating = 0x7f0200a6;
    public static final int rating2 = 0x7f0200a7;
    public static final int rating_half = 0x7f0200a8;
    public static final int rating_show = 0x7f0200a9;
    public static final int rating_show2 = 0x7f0200aa;
    public static final int refresh = 0x7f0200ab;
    public static final int refresh_button = 0x7f0200ac;
    public static final int refresh_push = 0x7f0200ad;
    public static final int return_back = 0x7f0200ae;
    public static final int return_back_normal = 0x7f0200af;
    public static final int return_back_press = 0x7f0200b0;
    public static final int return_close = 0x7f0200b1;
    public static final int return_close_normal = 0x7f0200b2;
    public static final int return_close_press = 0x7f0200b3;
    public static final int right_shadow = 0x7f0200b4;
    public static final int sanchu = 0x7f0200b5;
    public static final int sanchuxuanz = 0x7f0200b6;
    public static final int save_image = 0x7f0200b7;
    public static final int selector_item = 0x7f0200b8;
    public static final int selector_whatsnew = 0x7f0200b9;
    public static final int send_code = 0x7f0200ba;
    public static final int send_code_normal = 0x7f0200bb;
    public static final int send_code_press = 0x7f0200bc;
    public static final int sex = 0x7f0200bd;
    public static final int sex_weix = 0x7f0200be;
    public static final int shadow = 0x7f0200bf;
    public static final int shuaku = 0x7f0200c0;
    public static final int sina = 0x7f0200c1;
    public static final int sl_09 = 0x7f0200c2;
    public static final int sms = 0x7f0200c3;
    public static final int start_background = 0x7f0200c4;
    public static final int study = 0x7f0200c5;
    public static final int tab_1 = 0x7f0200c6;
    public static final int tab_2 = 0x7f0200c7;
    public static final int tab_3 = 0x7f0200c8;
    public static final int tab_card = 0x7f0200c9;
    public static final int take_photo = 0x7f0200ca;
    public static final int tencent = 0x7f0200cb;
    public static final int tiaopi = 0x7f0200cc;
    public static final int ticket_cancel = 0x7f0200cd;
    /**
     * R$layout holds a field with the same name, title, but its value is 0x7f0300ce's counterpart
     * 0x7f030062, with type byte 0x03. This drawable title is 0x7f0200ce. The two IDs never clash,
     * and passing one where the other resource type is expected looks up a different resource.
     */
    public static final int title = 0x7f0200ce;
    public static final int title_background = 0x7f0200cf;
    public static final int title_being = 0x7f0200d0;
    public static final int title_being_normal = 0x7f0200d1;
    public static final int title_being_press = 0x7f0200d2;
    public static final int title_bg = 0x7f0200d3;
    public static final int title_logo = 0x7f0200d4;
    public static final int title_upcoming = 0x7f0200d5;
    public static final int title_upcoming_normal = 0x7f0200d6;
    public static final int title_upcoming_press = 0x7f0200d7;
    /**
     * transparent_background is entry 0x106, between white at 0x105 and gray at 0x107. It does not
     * sit among the other t names: tuoming on the next line takes 0x0d8 straight after
     * title_upcoming_press at 0x0d7.
     */
    public static final int transparent_background = 0x7f020106;
    public static final int tuoming = 0x7f0200d8;
    public static final int wechat = 0x7f0200d9;
    public static final int weixin = 0x7f0200da;
    public static final int weixuan = 0x7f0200db;
    public static final int whatnews_normal = 0x7f0200dc;
    public static final int whatnews_press = 0x7f0200dd;
    /**
     * white is entry 0x105 of the five indexes placed after the sorted run.
     */
    public static final int white = 0x7f020105;
    public static final int widget = 0x7f0200de;
    public static final int widget_dface = 0x7f0200df;
    public static final int widget_dface_border = 0x7f0200e0;
    public static final int widget_dface_border_n = 0x7f0200e1;
    public static final int widget_dface_border_p = 0x7f0200e2;
    public static final int widget_dface_loading = 0x7f0200e3;
    public static final int widget_dface_loading_fail = 0x7f0200e4;
    public static final int wo = 0x7f0200e5;
    public static final int wo_06 = 0x7f0200e6;
    public static final int wo_17 = 0x7f0200e7;
    public static final int wo_23 = 0x7f0200e8;
    public static final int wo_25 = 0x7f0200e9;
    public static final int wo_28 = 0x7f0200ea;
    public static final int wo_31 = 0x7f0200eb;
    public static final int wo_33 = 0x7f0200ec;
    public static final int wo_35 = 0x7f0200ed;
    public static final int wo_36 = 0x7f0200ee;
    public static final int wo_daifukuan = 0x7f0200ef;
    public static final int wo_indent_icon = 0x7f0200f0;
    public static final int wod_03 = 0x7f0200f1;
    public static final int xianhua = 0x7f0200f2;
    public static final int xiaochou = 0x7f0200f3;
    public static final int xihuan = 0x7f0200f4;
    public static final int xlistview_arrow = 0x7f0200f5;
    /**
     * yellow is entry 0x103, the first index after zhfiubao's 0x102. yingyuan on the next line
     * goes on with the sorted run at 0x0f6, straight after xlistview_arrow at 0x0f5.
     */
    public static final int yellow = 0x7f020103;
    public static final int yingyuan = 0x7f0200f6;
    public static final int yingyuan_06 = 0x7f0200f7;
    public static final int yingyuan_33 = 0x7f0200f8;
    public static final int yingyuan_35 = 0x7f0200f9;
    public static final int yingyuan_36 = 0x7f0200fa;
    public static final int yingyuan_38 = 0x7f0200fb;
    public static final int yingyuan_41 = 0x7f0200fc;
    public static final int yingyuan_43 = 0x7f0200fd;
    public static final int yinying = 0x7f0200fe;
    public static final int yizhankai = 0x7f0200ff;
    public static final int yuan = 0x7f020100;
    public static final int zan = 0x7f020101;
    /**
     * zhfiubao is the last of the name-sorted run, at entry 0x102 (258). Entries 0 to 258 give 259
     * sorted constants, and the five at 0x103 to 0x107 bring the class to 264.
     */
    public static final int zhfiubao = 0x7f020102;
}
