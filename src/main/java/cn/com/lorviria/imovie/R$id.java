/*
 * Defines one named int constant per identifier in a flat table, with no methods, no mutable state
 * and no order of calls to keep. Every field is public static final and set from a literal, so
 * javac treats each one as a compile-time constant. It copies the number straight into any class
 * that reads it, and those classes can also use the names as switch case labels. The fields are
 * listed in case-sensitive name order rather than by value. The 634 values all lie between
 * 0x7f070000 and 0x7f070279.
 */
package cn.com.lorviria.imovie;

/**
 * Values are inlined into callers at compile time. If a number here changes, every class that uses
 * it must be recompiled, or it will keep the old number. For the same reason, reading one of these
 * constants does not load or initialise this class.
 */
public final class R$id {
    /**
     * The list is sorted by character code, so names that start with an uppercase letter come
     * first. Uppercase letters have lower codes than lowercase ones, which puts AlipayTitle and
     * MyLetterListView01 ahead of aaaaa.
     */
    public static final int AlipayTitle=0x7f07018f;
    public static final int MyLetterListView01=0x7f0700a4;
    public static final int aaaaa=0x7f070205;
    /**
     * This is the largest value in the table. 0x7f070279 is 0x7f070000 plus 0x279: 2131165184 +
     * 633 = 2131165817. That is still below Integer.MAX_VALUE (2147483647), because the top byte
     * 0x7f leaves the sign bit clear, so the value stays positive as an int.
     */
    public static final int action_settings=0x7f070279;
    /**
     * Name order and value order differ. This entry comes before activity_grab_rl by name, but
     * 0x7f070039 (2131165241) is larger than the 0x7f070037 (2131165239) on the next line. Code
     * must not assume that neighbouring names have neighbouring or increasing numbers.
     */
    public static final int activity_auction_rl=0x7f070039;
    public static final int activity_grab_rl=0x7f070037;
    public static final int activity_listitem_img_iv=0x7f07012c;
    public static final int activity_listitem_name_tv=0x7f07012e;
    public static final int activity_listitem_over_tv=0x7f07012d;
    public static final int activity_listitem_price_tv=0x7f07012f;
    public static final int activity_listitem_time_tv=0x7f070130;
    public static final int address_address_et=0x7f070044;
    public static final int address_consignee_et=0x7f07003f;
    public static final int address_mobile_et=0x7f070040;
    public static final int address_return_ib=0x7f07003b;
    public static final int address_submit_btn=0x7f070045;
    public static final int address_title_tv=0x7f07003d;
    /**
     * Values here are plain ints with no type tag. The compiler will accept any of these constants
     * wherever an int is expected, so swapping two names compiles silently but yields a different
     * number.
     */
    public static final int afterDescendants=0x7f070029;
    public static final int all=0x7f070027;
    public static final int always=0x7f070011;
    public static final int alwaysScroll=0x7f07002d;
    public static final int animation=0x7f070025;
    public static final int anyRtl=0x7f07001c;
    public static final int auction_detail_bottom_ll=0x7f070053;
    public static final int auction_detail_city_tv=0x7f07004e;
    public static final int auction_detail_content_tv=0x7f07004f;
    public static final int auction_detail_end_time_tv=0x7f07004d;
    public static final int auction_detail_filmname_tv=0x7f070048;
    public static final int auction_detail_img_iv=0x7f070047;
    public static final int auction_detail_num_put_price_tv=0x7f070056;
    public static final int auction_detail_price_tv=0x7f070055;
    /**
     * This name and auction_dialog_record_rl differ only in their middle word, but their values
     * are far apart (0x7f070063 versus 0x7f070194). Picking the wrong one changes the number
     * passed on without any compile error.
     */
    public static final int auction_detail_record_rl=0x7f070063;
    public static final int auction_detail_start_time_tv=0x7f07004b;
    public static final int auction_detail_time=0x7f070057;
    public static final int auction_dialog_amplitude_tv=0x7f070061;
    public static final int auction_dialog_chujia_tv=0x7f070058;
    public static final int auction_dialog_deposit_tv=0x7f070062;
    public static final int auction_dialog_detail_add_tv=0x7f07005d;
    public static final int auction_dialog_detail_del_tv=0x7f07005b;
    public static final int auction_dialog_detail_num_tv=0x7f07005c;
    public static final int auction_dialog_price_now_tv=0x7f070059;
    public static final int auction_dialog_price_tv=0x7f070193;
    public static final int auction_dialog_put_price_btn=0x7f07005e;
    public static final int auction_dialog_record_rl=0x7f070194;
    public static final int auction_dialog_startPrice_tv=0x7f070060;
    public static final int auto=0x7f07000e;
    public static final int bail_dialog_submit_btn=0x7f070196;
    public static final int bail_price_tv=0x7f070195;
    public static final int beforeDescendants=0x7f070028;
    public static final int beixuan_tv=0x7f0700ea;
    public static final int beizhu_tv=0x7f0700e7;
    public static final int bid_dialog_cancel_btn=0x7f07019a;
    public static final int bid_dialog_submit_btn=0x7f070199;
    public static final int bid_man_num_tv=0x7f070197;
    public static final int bid_price_tv=0x7f070198;
    public static final int binding_card_num_et=0x7f070067;
    public static final int binding_card_submit_btn=0x7f070068;
    public static final int binding_customer_service_tv=0x7f070066;
    public static final int blocksDescendants=0x7f07002a;
    public static final int btn_experience=0x7f07026c;
    /**
     * The sort is character by character. "btn_refresh" precedes "bulletins_..." because 't'
     * (0x74) is lower than 'u' (0x75) at the second position, and "button1" comes later still
     * because "butt" beats "buyi" at the fourth character.
     */
    public static final int btn_refresh=0x7f070190;
    public static final int btn_save=0x7f0701fb;
    public static final int bulletins_item_begin_time_tv=0x7f07019b;
    public static final int bulletins_item_end_time_tv=0x7f07019c;
    public static final int bulletins_item_language_tv=0x7f07019d;
    public static final int bulletins_item_type_tv=0x7f07019e;
    public static final int button1=0x7f0701dd;
    public static final int buying_list_data_lv=0x7f07006a;
    public static final int center=0x7f070020;
    public static final int child_address_tv=0x7f0701a7;
    public static final int child_distance_tv=0x7f0701a6;
    public static final int child_item_ll=0x7f07019f;
    public static final int child_name_tv=0x7f0701a0;
    public static final int child_price01_tv=0x7f0701a2;
    public static final int child_price02_tv=0x7f0701a4;
    public static final int child_price_tv=0x7f0701a3;
    public static final int child_score_tv=0x7f0701a1;
    public static final int child_screenings_tv=0x7f0701a5;
    public static final int cinema_comment_cancel_tv=0x7f07006b;
    public static final int cinema_comment_comment_et=0x7f07006d;
    public static final int cinema_comment_con_tv=0x7f070204;
    public static final int cinema_comment_icon_iv=0x7f070202;
    public static final int cinema_comment_img_iv=0x7f07006e;
    public static final int cinema_comment_submit_tv=0x7f07006c;
    public static final int cinema_comment_title_tv=0x7f070203;
    public static final int cinema_detail_address_tv=0x7f070073;
    public static final int cinema_detail_data_rl=0x7f070079;
    public static final int cinema_detail_data_sv=0x7f07006f;
    public static final int cinema_detail_day_after_tomorrow_ll=0x7f070085;
    /**
     * A name that extends another one sorts right after it: "_ll" is a prefix of "_ll2", and the
     * shorter string comes first when every shared character matches. The same holds for each
     * "_tv"/"_tv2" pair in this group.
     */
    public static final int cinema_detail_day_after_tomorrow_ll2=0x7f07008f;
    public static final int cinema_detail_day_after_tomorrow_tv=0x7f070086;
    public static final int cinema_detail_day_after_tomorrow_tv2=0x7f070090;
    public static final int cinema_detail_dhq_tv=0x7f070075;
    public static final int cinema_detail_film_name_tv=0x7f07007e;
    public static final int cinema_detail_film_rating_tv=0x7f07007f;
    public static final int cinema_detail_fuhao_tv=0x7f070077;
    public static final int cinema_detail_gl=0x7f07007b;
    public static final int cinema_detail_goupiao_tv=0x7f070078;
    public static final int cinema_detail_info_rl=0x7f070070;
    public static final int cinema_detail_ll=0x7f070080;
    public static final int cinema_detail_ll2=0x7f07008a;
    public static final int cinema_detail_name_tv=0x7f070071;
    public static final int cinema_detail_null_rl=0x7f070089;
    public static final int cinema_detail_photo_ib=0x7f070091;
    public static final int cinema_detail_price_tv=0x7f070076;
    public static final int cinema_detail_score_tv=0x7f070072;
    public static final int cinema_detail_ticket_rl=0x7f070074;
    public static final int cinema_detail_today_ll=0x7f070081;
    public static final int cinema_detail_today_ll2=0x7f07008b;
    public static final int cinema_detail_today_tv=0x7f070082;
    public static final int cinema_detail_today_tv2=0x7f07008c;
    public static final int cinema_detail_tomorrow_ll=0x7f070083;
    public static final int cinema_detail_tomorrow_ll2=0x7f07008d;
    public static final int cinema_detail_tomorrow_tv=0x7f070084;
    public static final int cinema_detail_tomorrow_tv2=0x7f07008e;
    public static final int cinema_favorites_listitem_address_tv=0x7f070215;
    public static final int cinema_favorites_listitem_img_iv=0x7f070213;
    public static final int cinema_favorites_listitem_name_tv=0x7f070214;
    public static final int cinema_favorites_listitem_tel_tv=0x7f070216;
    public static final int cinema_info_address_rl=0x7f070093;
    public static final int cinema_info_address_tv=0x7f070094;
    public static final int cinema_info_bus_tv=0x7f07009d;
    public static final int cinema_info_glasses_tv=0x7f07009f;
    public static final int cinema_info_img01_iv=0x7f070098;
    public static final int cinema_info_img02_iv=0x7f070099;
    public static final int cinema_info_img03_iv=0x7f07009a;
    public static final int cinema_info_img04_iv=0x7f07009b;
    public static final int cinema_info_img_iv=0x7f070092;
    public static final int cinema_info_img_rl=0x7f070097;
    public static final int cinema_info_img_rl2=0x7f07009c;
    public static final int cinema_info_location_tv=0x7f07009e;
    public static final int cinema_info_offer_tv=0x7f0700a1;
    public static final int cinema_info_parking_tv=0x7f0700a0;
    public static final int cinema_info_phone_rl=0x7f070095;
    public static final int cinema_info_photo_ib=0x7f0700a2;
    public static final int cinema_info_tel_tv=0x7f070096;
    public static final int city=0x7f0701a9;
    public static final int city1=0x7f0701aa;
    public static final int city2=0x7f0701ab;
    public static final int city_item_ll=0x7f0701a8;
    public static final int comments_dialog_cancel_btn=0x7f0701af;
    public static final int comments_dialog_content_tv=0x7f0701ae;
    public static final int comments_dialog_score_rb=0x7f0701ac;
    public static final int comments_dialog_score_tv=0x7f0701ad;
    public static final int comments_dialog_submit_btn=0x7f0701b0;
    public static final int contact_list_item_name=0x7f070207;
    /**
     * Short names such as this one, and longer ones with the same start, are separate constants.
     * content is 0x7f070051, which has no arithmetic link to any field that shares its letters.
     */
    public static final int content=0x7f070051;
    public static final int defaultPosition=0x7f070014;
    public static final int dialog_button_group=0x7f0701b5;
    public static final int dialog_content_view=0x7f0701b4;
    public static final int dialog_divider=0x7f0701b2;
    public static final int dialog_message=0x7f0701b3;
    public static final int dialog_split_v=0x7f0701b7;
    public static final int dialog_title=0x7f0701b1;
    public static final int diany=0x7f070168;
    public static final int disabled=0x7f07002b;
    public static final int eticket_add_tv=0x7f0700d4;
    public static final int eticket_del_tv=0x7f0700d2;
    public static final int eticket_detail_add_tv=0x7f0700b8;
    public static final int eticket_detail_del_tv=0x7f0700b6;
    public static final int eticket_detail_input_record_ll=0x7f0700ad;
    public static final int eticket_detail_num_tv=0x7f0700b7;
    public static final int eticket_detail_pay_record_ll=0x7f0700ae;
    public static final int eticket_detail_return_ib=0x7f0700de;
    public static final int eticket_detail_title_tv=0x7f0700df;
    public static final int eticket_info_address_tv=0x7f0700a7;
    public static final int eticket_info_cb=0x7f0700cd;
    public static final int eticket_info_code_iv=0x7f0700ab;
    public static final int eticket_info_code_tv=0x7f0700ac;
    public static final int eticket_info_coupon_01_et=0x7f0700bd;
    public static final int eticket_info_coupon_01_ll=0x7f0700bf;
    public static final int eticket_info_coupon_01_tv=0x7f0700bc;
    public static final int eticket_info_coupon_02_et=0x7f0700c0;
    public static final int eticket_info_coupon_02_ll=0x7f0700c2;
    public static final int eticket_info_coupon_02_tv=0x7f0700c1;
    public static final int eticket_info_coupon_03_et=0x7f0700c3;
    public static final int eticket_info_coupon_03_ll=0x7f0700c5;
    public static final int eticket_info_coupon_03_tv=0x7f0700c4;
    public static final int eticket_info_coupon_04_et=0x7f0700c6;
    public static final int eticket_info_coupon_04_ll=0x7f0700c8;
    public static final int eticket_info_coupon_04_tv=0x7f0700c7;
    public static final int eticket_info_coupon_05_et=0x7f0700c9;
    public static final int eticket_info_coupon_05_ll=0x7f0700cb;
    public static final int eticket_info_coupon_05_tv=0x7f0700ca;
    public static final int eticket_info_coupon_add_btn=0x7f0700cc;
    public static final int eticket_info_coupon_cb=0x7f0700ba;
    public static final int eticket_info_coupon_explanation_ll=0x7f0700be;
    public static final int eticket_info_img_iv=0x7f0700a5;
    public static final int eticket_info_memo_tv=0x7f0700af;
    public static final int eticket_info_name_tv=0x7f0700a6;
    public static final int eticket_info_number_tv=0x7f0700a8;
    public static final int eticket_info_point_explanation_ll=0x7f0700d5;
    public static final int eticket_info_point_ll=0x7f0700ce;
    public static final int eticket_info_point_price_tv=0x7f0700cf;
    public static final int eticket_info_price_point_tv=0x7f0700d0;
    public static final int eticket_info_price_tv=0x7f0700aa;
    public static final int eticket_info_time_tv=0x7f0700a9;
    public static final int eticket_list_all_orders_ll=0x7f0700d7;
    public static final int eticket_list_all_orders_tv=0x7f0700d8;
    public static final int eticket_list_data_lv=0x7f0700dd;
    public static final int eticket_list_no_payment_orders_ll=0x7f0700db;
    public static final int eticket_list_no_payment_orders_tv=0x7f0700dc;
    public static final int eticket_list_payment_orders_ll=0x7f0700d9;
    public static final int eticket_list_payment_orders_tv=0x7f0700da;
    public static final int eticket_listitem_buy_btn=0x7f0701c0;
    public static final int eticket_listitem_data_rl=0x7f0701b9;
    public static final int eticket_listitem_img_iv=0x7f0701ba;
    public static final int eticket_listitem_name_tv=0x7f0701bb;
    public static final int eticket_listitem_number_tv=0x7f0701bf;
    public static final int eticket_listitem_state_tv=0x7f0701be;
    public static final int eticket_listitem_time_tv=0x7f0701bc;
    public static final int eticket_listitem_type_tv=0x7f0701bd;
    public static final int eticket_num_tv=0x7f0700d3;
    public static final int eticket_point_ll=0x7f0700d1;
    public static final int exchange_list_data_lv=0x7f0700e4;
    public static final int exchange_list_return_ib=0x7f0700e2;
    public static final int exchange_list_title_tv=0x7f0700e3;
    public static final int exchange_listitem_describe_tv=0x7f0701c3;
    public static final int exchange_listitem_exchange_ll=0x7f0701c5;
    public static final int exchange_listitem_img_iv=0x7f0701c1;
    public static final int exchange_listitem_name_tv=0x7f0701c2;
    public static final int exchange_listitem_point_tv=0x7f0701c4;
    public static final int exchange_rtecord_data_lv=0x7f0700eb;
    public static final int expandablelist=0x7f0700f3;
    public static final int favorites_cinema_list_data_lv=0x7f0700ee;
    public static final int favorites_cinema_list_return_ib=0x7f0700ec;
    public static final int favorites_cinema_list_title_tv=0x7f0700ed;
    public static final int favorites_list_data_lv=0x7f0700ef;
    public static final int feedback_content_et=0x7f0700f0;
    public static final int feedback_num_tv=0x7f0700f2;
    public static final int feedback_submit_btn=0x7f0700f1;
    public static final int fengge=0x7f0700fe;
    public static final int fengzhi_tv=0x7f0700e8;
    /**
     * The uppercase 'C' (0x43) sorts before '_' (0x5f). That is why all the filmComment_ entries
     * appear ahead of film_com_ and film_comments_ even though, read aloud, they look like the
     * same prefix.
     */
    public static final int filmComment_listitem_com_tv=0x7f0701cc;
    public static final int filmComment_listitem_comments=0x7f0701d7;
    public static final int filmComment_listitem_comments_ll=0x7f0701d6;
    public static final int filmComment_listitem_comments_num=0x7f0701d8;
    public static final int filmComment_listitem_content=0x7f0701d2;
    public static final int filmComment_listitem_data_ll=0x7f0701cd;
    public static final int filmComment_listitem_img=0x7f0701ce;
    public static final int filmComment_listitem_name=0x7f0701cf;
    public static final int filmComment_listitem_score=0x7f0701d1;
    public static final int filmComment_listitem_time=0x7f0701d0;
    public static final int filmComment_listitem_zan=0x7f0701d4;
    public static final int filmComment_listitem_zan_ll=0x7f0701d3;
    public static final int filmComment_listitem_zan_num=0x7f0701d5;
    /**
     * This group's values (0x7f0701c6 to 0x7f0701cb) sit between the filmComment_listitem values
     * around them, while film_comments_detail_ further down uses 0x7f0700f4 to 0x7f070100. Similar
     * names do not share a value block.
     */
    public static final int film_com_comments_detail_content_tv=0x7f0701cb;
    public static final int film_com_comments_detail_img_iv=0x7f0701c6;
    public static final int film_com_comments_detail_name_tv=0x7f0701c7;
    public static final int film_com_comments_detail_score_tv=0x7f0701c9;
    public static final int film_com_comments_detail_time_tv=0x7f0701c8;
    public static final int film_com_comments_detail_times_tv=0x7f0701ca;
    public static final int film_comments_detail_comments_data_lv=0x7f070100;
    public static final int film_comments_detail_comments_iv=0x7f0700fc;
    public static final int film_comments_detail_comments_num_tv=0x7f0700fd;
    public static final int film_comments_detail_content_tv=0x7f0700f8;
    public static final int film_comments_detail_img_iv=0x7f0700f4;
    public static final int film_comments_detail_name_tv=0x7f0700f5;
    public static final int film_comments_detail_score_tv=0x7f0700f7;
    public static final int film_comments_detail_times_tv=0x7f0700f6;
    public static final int film_comments_detail_zan_iv=0x7f0700fa;
    public static final int film_comments_detail_zan_ll=0x7f0700f9;
    public static final int film_comments_detail_zan_num_tv=0x7f0700fb;
    public static final int film_detail_buy_btn=0x7f07010f;
    public static final int film_detail_foot_close_iv=0x7f070102;
    public static final int film_detail_foot_close_ll=0x7f0700ff;
    public static final int film_detail_foot_comments_btn=0x7f070105;
    public static final int film_detail_foot_comments_et=0x7f070104;
    public static final int film_detail_foot_comments_iv=0x7f07010d;
    public static final int film_detail_foot_comments_ll=0x7f07010c;
    public static final int film_detail_foot_comments_tv=0x7f07010e;
    public static final int film_detail_foot_faces_gv=0x7f070106;
    public static final int film_detail_foot_faces_iv=0x7f070103;
    public static final int film_detail_foot_ll=0x7f070107;
    public static final int film_detail_foot_viewswitcher=0x7f070101;
    public static final int film_detail_foot_watch_iv=0x7f07010a;
    public static final int film_detail_foot_watch_ll=0x7f070109;
    public static final int film_detail_foot_watch_tv=0x7f07010b;
    public static final int film_detail_top_area=0x7f0701e1;
    public static final int film_detail_top_data_ll=0x7f0701e9;
    public static final int film_detail_top_director=0x7f0701df;
    public static final int film_detail_top_genres=0x7f0701e2;
    public static final int film_detail_top_gut=0x7f0701e5;
    public static final int film_detail_top_gut_iv=0x7f0701e6;
    public static final int film_detail_top_gut_ll=0x7f0701e4;
    public static final int film_detail_top_img=0x7f0701da;
    public static final int film_detail_top_null_tv=0x7f0701e8;
    public static final int film_detail_top_photo01_iv=0x7f0701ea;
    public static final int film_detail_top_photo02_iv=0x7f0701eb;
    public static final int film_detail_top_photo03_iv=0x7f0701ec;
    public static final int film_detail_top_photo04_iv=0x7f0701ed;
    public static final int film_detail_top_pthto_ll=0x7f0701e7;
    public static final int film_detail_top_ratingBar=0x7f0701de;
    public static final int film_detail_top_score=0x7f0701dc;
    public static final int film_detail_top_showDate=0x7f0701e3;
    public static final int film_detail_top_starring=0x7f0701e0;
    public static final int film_detail_top_video=0x7f0701d9;
    public static final int film_detail_top_video_img=0x7f0701db;
    public static final int film_list_img_icon_rl=0x7f070112;
    public static final int film_photo_gv=0x7f070119;
    public static final int film_photo_item_iv=0x7f0701ee;
    public static final int film_photo_list_title_tv=0x7f070118;
    public static final int film_photo_return_ib=0x7f070117;
    public static final int firstStrong=0x7f07001b;
    public static final int frame_listview_cinema_favorites=0x7f070212;
    public static final int frame_listview_poster=0x7f070129;
    public static final int fullscreen=0x7f070003;
    public static final int genderGroup=0x7f070167;
    public static final int get_token=0x7f070267;
    public static final int gone=0x7f070006;
    public static final int grab_detail_buy_btn=0x7f070122;
    public static final int grab_detail_cinemaname_tv=0x7f07011f;
    public static final int grab_detail_content_tv=0x7f070120;
    public static final int grab_detail_endtime_tv=0x7f070121;
    public static final int grab_detail_filmname_tv=0x7f07011b;
    public static final int grab_detail_img_iv=0x7f07011a;
    public static final int grab_detail_longtime_tv=0x7f07011e;
    public static final int grab_detail_point_tv=0x7f07011c;
    public static final int grab_detail_price_tv=0x7f07011d;
    /**
     * This value, 0x7f07004c, falls between auction_detail_start_time_tv (0x7f07004b) and
     * auction_detail_end_time_tv (0x7f07004d), not beside the other grab_detail_ constants at
     * 0x7f07011a to 0x7f070123. Value ranges cannot be used to tell which name group a number came
     * from.
     */
    public static final int grab_detail_time_tv=0x7f07004c;
    public static final int grab_detail_total_tv=0x7f070123;
    public static final int grab_list_data_lv=0x7f070124;
    public static final int grab_list_null_ll=0x7f070125;
    public static final int grab_list_null_tv=0x7f070126;
    public static final int gravity=0x7f07001d;
    public static final int group=0x7f0701ef;
    public static final int group_name=0x7f070206;
    public static final int guidePages=0x7f07026d;
    public static final int handle=0x7f070052;
    public static final int hardware=0x7f070016;
    public static final int head=0x7f070031;
    public static final int head_arrowImageView=0x7f07024e;
    public static final int head_contentLayout=0x7f07024d;
    public static final int head_lastUpdatedTextView=0x7f070251;
    public static final int head_progressBar=0x7f07024f;
    public static final int head_tipsTextView=0x7f070250;
    public static final int help_content_tv=0x7f0701f3;
    public static final int help_description_tv=0x7f0701f1;
    public static final int help_list_data_lv=0x7f070127;
    public static final int help_title_tv=0x7f0701f2;
    public static final int high=0x7f070010;
    public static final int horizontal=0x7f070008;
    public static final int huodong=0x7f07016a;
    public static final int icon=0x7f070264;
    public static final int ifContentScrolls=0x7f070012;
    public static final int image=0x7f0701f0;
    /**
     * Numeric suffixes sort as text, not as numbers. At the tenth character, '1' is lower than
     * '2', so imageView10 through imageView19 come before imageView2. In the same way, imageView20
     * through imageView24 come before imageView3.
     */
    public static final int imageView1=0x7f070035;
    /**
     * Suffix order does not follow value order either. imageView10 is 0x7f070155 while imageView13
     * is 0x7f07013d, a smaller number for a larger suffix.
     */
    public static final int imageView10=0x7f070155;
    public static final int imageView11=0x7f070159;
    public static final int imageView12=0x7f07015e;
    public static final int imageView13=0x7f07013d;
    public static final int imageView14=0x7f070140;
    public static final int imageView15=0x7f070144;
    public static final int imageView16=0x7f070148;
    public static final int imageView17=0x7f07014c;
    public static final int imageView18=0x7f07014f;
    public static final int imageView19=0x7f070152;
    public static final int imageView2=0x7f070038;
    public static final int imageView20=0x7f070157;
    public static final int imageView21=0x7f07015b;
    public static final int imageView22=0x7f070160;
    public static final int imageView23=0x7f070162;
    public static final int imageView24=0x7f070164;
    public static final int imageView3=0x7f070065;
    public static final int imageView4=0x7f07007d;
    public static final int imageView5=0x7f070143;
    public static final int imageView6=0x7f070147;
    public static final int imageView7=0x7f07014b;
    public static final int imageView8=0x7f07014e;
    public static final int imageView9=0x7f070151;
    public static final int imagedialog_image=0x7f0701f6;
    public static final int imagedialog_preview_button=0x7f0701f7;
    public static final int imagedialog_progress=0x7f0701f5;
    public static final int imagedialog_view_switcher=0x7f0701f4;
    public static final int imagezoomdialog_image=0x7f0701fa;
    public static final int imagezoomdialog_progress=0x7f0701f9;
    public static final int imagezoomdialog_view_switcher=0x7f0701f8;
    public static final int indent_listitem_buy_btn=0x7f0701fc;
    public static final int indent_listitem_data_lv=0x7f070200;
    public static final int indent_listitem_explanation_tv=0x7f0701ff;
    public static final int indent_listitem_num_tv=0x7f0701fd;
    public static final int indent_listitem_time_tv=0x7f0701fe;
    public static final int index_data_ll=0x7f070128;
    public static final int index_null_rl=0x7f07012a;
    public static final int index_update_tv=0x7f07012b;
    public static final int inherit=0x7f070019;
    public static final int insideInset=0x7f07000b;
    public static final int insideOverlay=0x7f07000a;
    public static final int invisible=0x7f070005;
    /**
     * This is the smallest value in the table, 0x7f070000, which is 127 × 16777216 + 7 × 65536 =
     * 2131165184. Every other constant here is this base plus an offset from 1 to 0x279 (633).
     */
    public static final int left=0x7f070000;
    public static final int left_button=0x7f0701b6;
    /**
     * '0' (0x30) sorts before '1' (0x31), so linearLayout01 comes before linearLayout1.
     * linearLayout33 follows linearLayout3 because the shorter string is a prefix of it.
     */
    public static final int linearLayout01=0x7f07026e;
    public static final int linearLayout1=0x7f070046;
    public static final int linearLayout2=0x7f07005f;
    public static final int linearLayout3=0x7f07007a;
    public static final int linearLayout33=0x7f07017e;
    public static final int list=0x7f070032;
    public static final int list01=0x7f0700a3;
    public static final int listview3=0x7f070088;
    public static final int listview_film_detail=0x7f070110;
    public static final int listview_foot_more=0x7f070209;
    public static final int listview_foot_progress=0x7f070208;
    public static final int ll_update=0x7f070268;
    public static final int locale=0x7f07001a;
    public static final int login_account=0x7f07020d;
    public static final int login_btn_login=0x7f070210;
    public static final int login_checkbox_rememberMe=0x7f07020f;
    public static final int login_forget_pwd_tv=0x7f070134;
    public static final int login_loading=0x7f070211;
    public static final int login_login_btn=0x7f070133;
    public static final int login_name_et=0x7f070131;
    public static final int login_password=0x7f07020e;
    public static final int login_pwd_et=0x7f070132;
    public static final int login_register_tv=0x7f070135;
    public static final int login_uly=0x7f07020c;
    public static final int login_user_table=0x7f07020b;
    public static final int logindialog_space=0x7f07020a;
    public static final int low=0x7f07000f;
    public static final int ltr=0x7f070017;
    public static final int mainView=0x7f07018d;
    public static final int main_include_ll=0x7f070136;
    public static final int main_myslipswitch=0x7f070180;
    public static final int margin=0x7f070002;
    public static final int me_account_rl=0x7f07014a;
    public static final int me_auction_num_tv=0x7f070149;
    public static final int me_auction_rl=0x7f070146;
    public static final int me_binding_rl=0x7f07014d;
    public static final int me_buying_num_tv=0x7f070145;
    public static final int me_buying_rl=0x7f070142;
    public static final int me_card_number_tv=0x7f070139;
    public static final int me_card_vip_iv=0x7f070138;
    public static final int me_cinema_favorites_num_tv=0x7f07013b;
    public static final int me_cinema_favorites_rl=0x7f07013a;
    public static final int me_description_rl=0x7f07015d;
    public static final int me_eticket_orders_num_btn=0x7f070141;
    public static final int me_eticket_orders_rl=0x7f07013f;
    public static final int me_exchange_record_num_tv=0x7f07015c;
    public static final int me_exchange_record_rl=0x7f070158;
    public static final int me_film_favorites_num_tv=0x7f07013e;
    public static final int me_film_favorites_rl=0x7f07013c;
    public static final int me_help_rl=0x7f070161;
    public static final int me_my_account_exit_btn=0x7f070221;
    public static final int me_my_account_icon_iv=0x7f070218;
    public static final int me_my_account_icon_rl=0x7f070217;
    public static final int me_my_account_name_rl=0x7f070219;
    public static final int me_my_account_name_tv=0x7f07021a;
    public static final int me_my_account_phone_rl=0x7f07021f;
    public static final int me_my_account_phone_tv=0x7f070220;
    public static final int me_my_account_pwd_rl=0x7f07021d;
    public static final int me_my_account_pwd_tv=0x7f07021e;
    public static final int me_my_account_sex_rl=0x7f07021b;
    public static final int me_my_account_sex_tv=0x7f07021c;
    public static final int me_my_binding_phone_binding_btn=0x7f070226;
    public static final int me_my_binding_phone_code_btn=0x7f070224;
    public static final int me_my_binding_phone_code_et=0x7f070225;
    public static final int me_my_binding_phone_newphone_et=0x7f070223;
    public static final int me_my_binding_phone_phone_et=0x7f070222;
    public static final int me_my_img_select_close_tv=0x7f070229;
    public static final int me_my_img_select_photo_tv=0x7f070227;
    public static final int me_my_img_select_picture_tv=0x7f070228;
    public static final int me_my_name_clear_iv=0x7f07022b;
    public static final int me_my_name_nickname_et=0x7f07022a;
    public static final int me_my_name_submit_btn=0x7f07022c;
    public static final int me_my_password_againpwd_et=0x7f070230;
    public static final int me_my_password_clear_iv=0x7f07022e;
    public static final int me_my_password_newpwd_et=0x7f07022f;
    public static final int me_my_password_nowpwd_et=0x7f07022d;
    public static final int me_my_password_submit_btn=0x7f070231;
    public static final int me_my_sex_boy_iv=0x7f070233;
    public static final int me_my_sex_boy_rl=0x7f070232;
    public static final int me_my_sex_girl_iv=0x7f070235;
    public static final int me_my_sex_girl_rl=0x7f070234;
    public static final int me_point_giftList_rl=0x7f070154;
    public static final int me_point_rl=0x7f070150;
    public static final int me_point_tv=0x7f070153;
    public static final int me_vip_rl=0x7f070137;
    public static final int menu_city_tv=0x7f070166;
    public static final int menu_frame=0x7f070236;
    public static final int menu_setting_iv=0x7f070165;
    /**
     * Together with action_settings, this constant holds the top of the range (0x7f070278, one
     * below the maximum), even though the two names are hundreds of entries apart in the sorted
     * list.
     */
    public static final int menu_settings=0x7f070278;
    public static final int multipleChoice=0x7f07002f;
    public static final int multipleChoiceModal=0x7f070030;
    public static final int never=0x7f070013;
    public static final int news_detail_author=0x7f07023a;
    public static final int news_detail_commentcount=0x7f07023c;
    public static final int news_detail_date=0x7f07023b;
    public static final int news_detail_scrollview=0x7f070238;
    public static final int news_detail_title=0x7f070239;
    public static final int news_detail_viewswitcher=0x7f070237;
    public static final int news_detail_webview=0x7f07023d;
    public static final int news_list=0x7f070201;
    public static final int news_listitem_author=0x7f070240;
    public static final int news_listitem_commentCount=0x7f070242;
    public static final int news_listitem_date=0x7f070241;
    public static final int news_listitem_flag=0x7f07023e;
    public static final int news_listitem_title=0x7f07023f;
    /**
     * This constant and yes near the end are ordinary int values (0x7f070024 and 0x7f070023). They
     * carry no boolean meaning for the compiler and can be compared only by number.
     */
    public static final int no=0x7f070024;
    public static final int none=0x7f070007;
    public static final int normal=0x7f07002c;
    public static final int outsideInset=0x7f07000d;
    public static final int outsideOverlay=0x7f07000c;
    public static final int password_code_et=0x7f07016e;
    public static final int password_login_btn=0x7f070171;
    public static final int password_phone_number_et=0x7f07016d;
    public static final int password_pwd_against_et=0x7f070170;
    public static final int password_pwd_et=0x7f07016f;
    public static final int password_send_btn=0x7f07016c;
    public static final int payment_way_price_now_tv=0x7f070173;
    public static final int payment_way_price_tv=0x7f070172;
    public static final int payment_way_submit_btn=0x7f070176;
    public static final int payment_way_wx_cb=0x7f070175;
    public static final int payment_way_zfb_cb=0x7f070174;
    public static final int pic_gallery=0x7f070244;
    public static final int picture_view_bottom_ll=0x7f070248;
    public static final int picture_view_download_iv=0x7f07024a;
    public static final int picture_view_finish_iv=0x7f070245;
    public static final int picture_view_index_tv=0x7f070247;
    public static final int picture_view_left_iv=0x7f070249;
    public static final int picture_view_return_iv=0x7f070246;
    public static final int picture_view_right_iv=0x7f07024c;
    public static final int picture_view_share_iv=0x7f07024b;
    public static final int posters_listitem_img=0x7f070111;
    public static final int posters_listitem_name=0x7f070113;
    public static final int posters_listitem_on_line=0x7f070115;
    public static final int posters_listitem_score=0x7f070114;
    public static final int posters_listitem_ticket=0x7f070116;
    public static final int record_exchange_content_tv=0x7f070253;
    public static final int record_exchange_tv=0x7f070252;
    public static final int record_my_point_tv=0x7f0700e6;
    public static final int record_point_tv=0x7f070254;
    public static final int record_time_tv=0x7f070255;
    public static final int record_title_ll=0x7f0700e5;
    public static final int register_agreement_cb=0x7f07017b;
    public static final int register_agreement_tv=0x7f07017c;
    public static final int register_code_et=0x7f07017a;
    public static final int register_login_btn=0x7f07017d;
    public static final int register_phone_number_et=0x7f070178;
    public static final int register_pwd_et=0x7f070179;
    public static final int register_send_btn=0x7f070177;
    public static final int relativeLayout1=0x7f070108;
    public static final int relativeLayout2=0x7f07003a;
    public static final int relativeLayout3=0x7f07007c;
    public static final int right=0x7f070001;
    public static final int right_button=0x7f0701b8;
    public static final int right_frame=0x7f070256;
    public static final int rootLayout=0x7f070243;
    public static final int rtl=0x7f070018;
    public static final int scrollView1=0x7f07003e;
    public static final int scrolling=0x7f070026;
    public static final int setting_about_ll=0x7f070189;
    public static final int setting_cache_ll=0x7f070183;
    public static final int setting_cache_tv=0x7f070184;
    public static final int setting_city_ll=0x7f070181;
    public static final int setting_city_tv=0x7f070182;
    public static final int setting_feed_ll=0x7f070187;
    public static final int setting_pull_ll=0x7f07017f;
    public static final int setting_score_ll=0x7f070188;
    public static final int setting_version_ll=0x7f070185;
    public static final int setting_version_tv=0x7f070186;
    public static final int share_dialog_cancel_ll=0x7f07025b;
    public static final int share_dialog_sina_ll=0x7f070258;
    public static final int share_dialog_sms_ll=0x7f070259;
    public static final int share_dialog_tencent_ll=0x7f07025a;
    public static final int share_dialog_weixin_ll=0x7f070257;
    public static final int shijian_tv=0x7f0700e9;
    public static final int singleChoice=0x7f07002e;
    public static final int slidingdrawer=0x7f070050;
    public static final int slidingdrawer_state_iv=0x7f070054;
    public static final int slidingmenumain=0x7f07025c;
    public static final int software=0x7f070015;
    public static final int spinner1=0x7f070041;
    public static final int spinner2=0x7f070042;
    public static final int spinner3=0x7f070043;
    public static final int textEnd=0x7f07001f;
    public static final int textStart=0x7f07001e;
    public static final int textView1=0x7f070034;
    public static final int textView10=0x7f07015a;
    public static final int textView11=0x7f07015f;
    public static final int textView12=0x7f070163;
    /**
     * textView13 sits between textView12 and textView2 by the same text ordering. Its value,
     * 0x7f070064, is lower than textView10's 0x7f07015a, so neither the order nor the suffix says
     * anything about magnitude.
     */
    public static final int textView13=0x7f070064;
    public static final int textView2=0x7f070033;
    public static final int textView3=0x7f070036;
    public static final int textView4=0x7f07005a;
    public static final int textView5=0x7f0700e0;
    public static final int textView6=0x7f07004a;
    public static final int textView7=0x7f070049;
    public static final int textView8=0x7f0700e1;
    public static final int textView9=0x7f070156;
    public static final int theater_null_rl=0x7f07018a;
    public static final int theater_update_tv=0x7f07018b;
    public static final int ticket_detail_memo_tv=0x7f0700d6;
    public static final int ticket_detail_nimal_name_tv=0x7f0700b2;
    public static final int ticket_detail_phone_et=0x7f0700b9;
    public static final int ticket_detail_price_all_tv=0x7f0700b0;
    public static final int ticket_detail_price_tv=0x7f0700b5;
    public static final int ticket_detail_sumbit_btn=0x7f0700b1;
    public static final int ticket_detail_time_tv=0x7f0700b4;
    public static final int ticket_detail_type_tv=0x7f0700b3;
    public static final int ticket_dialog_cancel_iv=0x7f07025d;
    public static final int ticket_dialog_listitem_buy_btn=0x7f070262;
    public static final int ticket_dialog_listitem_data_ll=0x7f07025f;
    public static final int ticket_dialog_listitem_kind_tv=0x7f070260;
    public static final int ticket_dialog_listitem_kindss_tv=0x7f070261;
    public static final int ticket_dialog_ticket_lv=0x7f07025e;
    /**
     * title and titleText are separate fields with unrelated values (0x7f070265 and 0x7f070192).
     * Since matching is by exact name, a caller that misspells one gets a compile error rather
     * than a silent fallback.
     */
    public static final int title=0x7f070265;
    public static final int titleIcon=0x7f070191;
    public static final int titleText=0x7f070192;
    public static final int title_bar=0x7f070263;
    public static final int title_logo=0x7f07003c;
    public static final int update_progress=0x7f070269;
    public static final int update_progress_size=0x7f07026a;
    public static final int update_progress_text=0x7f07026b;
    public static final int user_id=0x7f070266;
    public static final int vertical=0x7f070009;
    public static final int view=0x7f070069;
    public static final int view2=0x7f070087;
    public static final int viewEnd=0x7f070022;
    public static final int viewGroup=0x7f07026f;
    public static final int viewStart=0x7f070021;
    public static final int visible=0x7f070004;
    /**
     * webView (0x7f07018e) and webView1 (0x7f07018c) differ by 2 in value, yet the one with the
     * suffix has the smaller number.
     */
    public static final int webView=0x7f07018e;
    public static final int webView1=0x7f07018c;
    public static final int wo=0x7f07016b;
    public static final int xlistview_footer_content=0x7f070270;
    public static final int xlistview_footer_hint_textview=0x7f070272;
    public static final int xlistview_footer_progressbar=0x7f070271;
    public static final int xlistview_header_arrow=0x7f070276;
    public static final int xlistview_header_content=0x7f070273;
    public static final int xlistview_header_hint_textview=0x7f070275;
    public static final int xlistview_header_progressbar=0x7f070277;
    public static final int xlistview_header_text=0x7f070274;
    public static final int yes=0x7f070023;
    public static final int yingyuan=0x7f070169;
    /**
     * This entry sorts last by name. Its value, 0x7f0700bb, is 2131165184 + 187 = 2131165371,
     * which is well inside the range rather than at its end.
     */
    public static final int youhuiquan=0x7f0700bb;
}
