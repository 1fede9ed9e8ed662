/*
 * Maps each layout resource name to the integer ID Android uses to find that layout, as passed to
 * calls such as setContentView or LayoutInflater.inflate. Every member is a public static final
 * int, so there is no instance and no shared mutable state, and callers need no setup or call
 * order. Each value follows the Android resource ID form 0xPPTTEEEE: package byte 0x7f, a type
 * byte of 0x0c shared by every constant here, and a 16-bit entry index. The numbers only work if
 * they agree with the resource table packaged in the same APK.
 */
package com.lanberen.qsw;

/**
 * Each field is a compile-time constant, so javac copies its value into every class that reads it.
 * A class built against an older copy keeps the old number until it is rebuilt, so these values
 * and their users must change together.
 */
public final class R$layout {
    /**
     * Worked split of the first ID: 0x7f0c002d gives package 0x7f, type 0x0c and entry 0x002d,
     * which is index 45 within the layout type.
     */
    public static final int activity_about = 0x7f0c002d;
    public static final int activity_base_title = 0x7f0c002e;
    public static final int activity_customer_service_center = 0x7f0c0032;
    /**
     * Entries ascend with the names: activity_device_bind, activity_device_bind_info and
     * activity_device_bind_result take the consecutive indexes 0x33, 0x34 and 0x35.
     */
    public static final int activity_device_bind = 0x7f0c0033;
    public static final int activity_device_bind_info = 0x7f0c0034;
    public static final int activity_device_bind_result = 0x7f0c0035;
    public static final int activity_device_ble_connect_wifi = 0x7f0c0036;
    public static final int activity_device_connect_wifi = 0x7f0c0037;
    public static final int activity_device_coupon = 0x7f0c0038;
    public static final int activity_device_list = 0x7f0c0039;
    public static final int activity_device_offline_help = 0x7f0c003a;
    public static final int activity_device_play = 0x7f0c003b;
    /**
     * activity_device_play2 has its own ID, 0x3c, one above activity_device_play at 0x3b. Passing
     * one in place of the other loads a different view tree, and any view lookups then fail or
     * return the wrong views.
     */
    public static final int activity_device_play2 = 0x7f0c003c;
    public static final int activity_device_play_back = 0x7f0c003d;
    public static final int activity_device_play_back_cloud = 0x7f0c003e;
    public static final int activity_device_play_call = 0x7f0c003f;
    public static final int activity_device_playback2 = 0x7f0c0040;
    public static final int activity_device_playback_download = 0x7f0c0041;
    public static final int activity_device_set_name = 0x7f0c0042;
    public static final int activity_device_setting_automatic_screen = 0x7f0c0043;
    public static final int activity_device_setting_base = 0x7f0c0044;
    public static final int activity_device_setting_call = 0x7f0c0045;
    public static final int activity_device_setting_cruise = 0x7f0c0046;
    public static final int activity_device_setting_detect = 0x7f0c0047;
    public static final int activity_device_setting_info = 0x7f0c0048;
    public static final int activity_device_setting_sound = 0x7f0c0049;
    public static final int activity_device_setting_sound_light_time_select = 0x7f0c004a;
    public static final int activity_device_setting_sound_light_time_select2 = 0x7f0c004b;
    public static final int activity_device_setting_standby_screen = 0x7f0c004c;
    public static final int activity_device_setting_standby_screen_select = 0x7f0c004d;
    public static final int activity_device_setting_store = 0x7f0c004e;
    public static final int activity_device_share = 0x7f0c004f;
    public static final int activity_device_share_guide = 0x7f0c0050;
    public static final int activity_device_share_user_edit = 0x7f0c0051;
    public static final int activity_device_share_user_edit_name = 0x7f0c0052;
    public static final int activity_devices_setting = 0x7f0c0053;
    /**
     * Indexes are not contiguous: activity_devices_setting is 0x53 and activity_feed_back jumps to
     * 0x55. An ID therefore cannot be derived from a neighbour by adding one.
     */
    public static final int activity_feed_back = 0x7f0c0055;
    public static final int activity_flow_rate_recharge = 0x7f0c0056;
    public static final int activity_home = 0x7f0c0057;
    public static final int activity_incoming_call = 0x7f0c0059;
    public static final int activity_launcher = 0x7f0c005a;
    public static final int activity_login = 0x7f0c005b;
    public static final int activity_login_bind_phone = 0x7f0c005c;
    public static final int activity_login_code = 0x7f0c005d;
    public static final int activity_login_find_pwd = 0x7f0c005e;
    public static final int activity_main = 0x7f0c005f;
    public static final int activity_msg_detect = 0x7f0c0060;
    public static final int activity_msg_detect_detail = 0x7f0c0061;
    public static final int activity_order = 0x7f0c0062;
    public static final int activity_order_detail = 0x7f0c0063;
    public static final int activity_package_detail = 0x7f0c0064;
    public static final int activity_pas = 0x7f0c0065;
    public static final int activity_permissions_set = 0x7f0c0066;
    public static final int activity_play = 0x7f0c0067;
    public static final int activity_qrcode = 0x7f0c0068;
    public static final int activity_setting = 0x7f0c0069;
    public static final int activity_splash_ad = 0x7f0c006a;
    public static final int activity_third_party_acccount_binding = 0x7f0c006b;
    public static final int activity_title = 0x7f0c006c;
    public static final int activity_update_version = 0x7f0c006d;
    public static final int activity_user = 0x7f0c006e;
    public static final int activity_user_name = 0x7f0c006f;
    public static final int activity_user_setpwd = 0x7f0c0070;
    public static final int activity_video_test = 0x7f0c0071;
    public static final int activity_webview = 0x7f0c0072;
    /**
     * The dialog_ names run from 0x7f0c0097 to 0x7f0c00a3, thirteen consecutive entries with no
     * gap, all under the same 0x0c type byte as the activity layouts.
     */
    public static final int dialog_ad_close = 0x7f0c0097;
    public static final int dialog_blue_tooth_open = 0x7f0c0098;
    public static final int dialog_common = 0x7f0c0099;
    public static final int dialog_common_onebtton = 0x7f0c009a;
    public static final int dialog_coupon_notify = 0x7f0c009b;
    public static final int dialog_coupon_rule = 0x7f0c009c;
    public static final int dialog_flow_expired = 0x7f0c009d;
    public static final int dialog_loading = 0x7f0c009e;
    public static final int dialog_login_tips = 0x7f0c009f;
    public static final int dialog_privacy_agreement = 0x7f0c00a0;
    public static final int dialog_select_alarm_msg_calendar = 0x7f0c00a1;
    public static final int dialog_select_calendar = 0x7f0c00a2;
    public static final int dialog_update_version = 0x7f0c00a3;
    public static final int float_flow = 0x7f0c00a5;
    public static final int float_holder = 0x7f0c00a6;
    /**
     * Fragment layouts share the type byte of every other layout here. The fragment_ prefix exists
     * only in the name, and the ID format does not tell them apart.
     */
    public static final int fragment_choose_coupon = 0x7f0c00a7;
    public static final int fragment_cloud_storage = 0x7f0c00a8;
    public static final int fragment_device_coupon = 0x7f0c00a9;
    public static final int fragment_device_list = 0x7f0c00aa;
    public static final int fragment_mine = 0x7f0c00ab;
    public static final int fragment_msg = 0x7f0c00ac;
    public static final int fragment_msg_detect_device = 0x7f0c00ad;
    public static final int fragment_order_cloud = 0x7f0c00ae;
    /**
     * The item_ entries span 0x7f0c00b2 to 0x7f0c00d2 but skip 0xc2, 0xc3 and 0xc9, so the thirty
     * names fill thirty of the thirty-three slots in that range.
     */
    public static final int item_cloud_storage_package = 0x7f0c00b2;
    public static final int item_cloud_storage_section = 0x7f0c00b3;
    public static final int item_cloud_storage_server = 0x7f0c00b4;
    public static final int item_cloud_storage_yunvip = 0x7f0c00b5;
    public static final int item_collection_position = 0x7f0c00b6;
    public static final int item_coupon_notify = 0x7f0c00b7;
    public static final int item_device = 0x7f0c00b8;
    public static final int item_device_coupon = 0x7f0c00b9;
    public static final int item_device_list_grid_home = 0x7f0c00ba;
    public static final int item_device_list_home = 0x7f0c00bb;
    public static final int item_device_set_automatic_screen = 0x7f0c00bc;
    public static final int item_device_set_sound = 0x7f0c00bd;
    public static final int item_device_setting_call_person = 0x7f0c00be;
    public static final int item_device_share_user = 0x7f0c00bf;
    public static final int item_feed_back_img = 0x7f0c00c0;
    public static final int item_flow_rate_package = 0x7f0c00c1;
    public static final int item_mine_menu = 0x7f0c00c4;
    public static final int item_msg_detect = 0x7f0c00c5;
    public static final int item_msg_detect_device = 0x7f0c00c6;
    public static final int item_msg_detect_swipe = 0x7f0c00c7;
    public static final int item_msg_system = 0x7f0c00c8;
    public static final int item_offline_help = 0x7f0c00ca;
    public static final int item_order_cloud = 0x7f0c00cb;
    public static final int item_package_detail = 0x7f0c00cc;
    public static final int item_permission_set = 0x7f0c00cd;
    public static final int item_play_more_set = 0x7f0c00ce;
    public static final int item_pop_select_device = 0x7f0c00cf;
    public static final int item_setting_standby_screen_select = 0x7f0c00d0;
    public static final int item_test_de = 0x7f0c00d1;
    public static final int item_time_cell = 0x7f0c00d2;
    /**
     * layout_ad_banner_item jumps from the item_ range straight to 0x189, a step of 0xb7 (183)
     * indexes past item_time_cell. Neighbouring names here need not have neighbouring IDs.
     */
    public static final int layout_ad_banner_item = 0x7f0c0189;
    public static final int layout_adapter_device_footer = 0x7f0c018a;
    public static final int layout_adapter_footer = 0x7f0c018b;
    public static final int layout_device_play_back_cloud_nonsupport = 0x7f0c018d;
    public static final int layout_device_play_back_nonsupport = 0x7f0c018e;
    public static final int layout_device_play_landscape = 0x7f0c018f;
    public static final int layout_play_zoom_view = 0x7f0c0190;
    public static final int layout_status = 0x7f0c0196;
    /**
     * The pop_ names take fourteen consecutive entries, 0x1ce through 0x1db, with no gaps.
     */
    public static final int pop_alarm_message_aciton = 0x7f0c01ce;
    public static final int pop_cloud_storage_pay = 0x7f0c01cf;
    public static final int pop_collection_position = 0x7f0c01d0;
    public static final int pop_device_call = 0x7f0c01d1;
    public static final int pop_device_cap_set = 0x7f0c01d2;
    public static final int pop_device_share_permission = 0x7f0c01d3;
    public static final int pop_flow_pay = 0x7f0c01d4;
    public static final int pop_hour_picker = 0x7f0c01d5;
    public static final int pop_msg_detect_filter = 0x7f0c01d6;
    public static final int pop_new_collection = 0x7f0c01d7;
    public static final int pop_play_device_holder = 0x7f0c01d8;
    public static final int pop_play_more_set = 0x7f0c01d9;
    public static final int pop_select_device = 0x7f0c01da;
    public static final int pop_volume_st = 0x7f0c01db;
    /**
     * This entry takes 0x1dc, right after pop_volume_st. That fits byte-wise name order, because
     * '_' (0x5f) sorts before 'u' (0x75), so popup_ follows every pop_ name.
     */
    public static final int popup_common_permission_description = 0x7f0c01dc;
    /**
     * toast_text_black sits at 0x200, after a gap of 0x24 (36) indexes from 0x1dc.
     */
    public static final int toast_text_black = 0x7f0c0200;
    public static final int view_cloud_tab = 0x7f0c0209;
    public static final int view_layout_call_camera = 0x7f0c020a;
    public static final int view_loading_play = 0x7f0c020b;
    /**
     * yt1 holds the highest index in this class, 0x20c (524).
     */
    public static final int yt1 = 0x7f0c020c;

    /**
     * The private constructor blocks instantiation, and the class is final, so these fields can
     * only be used as static reads.
     */
    private R$layout() {
    }
}
