/*
 * Declares named int identifiers as constants in a holder class that can't be instantiated or
 * extended, so they are read straight through the class name. There is no shared state and no call
 * order, only fixed values. Every value has the same upper sixteen bits, 0x7f08, and the lower
 * sixteen bits rise in declaration order, though not always by one. Related names often sit on
 * consecutive values, such as check/uncheck pairs, numbered series and per-feature triples.
 */
package com.lanberen.qsw;

/**
 * The class is final and has only static members, so nothing can subclass it to add or shadow
 * identifiers.
 */
public final class R$drawable {
    /**
     * The private constructor keeps other code from creating instances, which would carry no data
     * because every field is static.
     */
    private R$drawable() {
    }

    /**
     * Each field is a compile-time constant, so Java copies its number into any class that reads
     * it when that class is compiled. If a value here changes, those readers keep the old number
     * until they are recompiled. Because they are constant variables, the fields can also serve as
     * case labels in a switch. Every value is below 0x80000000, so each one is a positive int.
     */
    public static final int ad_close_bg = 0x7f080056;
    public static final int add_feed_img = 0x7f080057;
    public static final int add_position = 0x7f080058;
    /**
     * The values aren't contiguous, so an identifier can't be found by adding a fixed step to its
     * neighbour. For example, album is 0x7f080059, but the next field,
     * app_optocloud_img_feedback_add, is 0x7f08005c, a difference of 3.
     */
    public static final int album = 0x7f080059;
    public static final int app_optocloud_img_feedback_add = 0x7f08005c;
    public static final int app_optocloud_img_play_area = 0x7f08005d;
    public static final int app_optocloud_img_play_area_land = 0x7f08005e;
    public static final int app_optocloud_img_play_rocker = 0x7f08005f;
    public static final int app_optocloud_img_play_rocker_land = 0x7f080060;
    public static final int arrow_down = 0x7f080061;
    public static final int arrow_up = 0x7f080062;
    /**
     * There is a larger jump here, from arrow_up at 0x7f080062 to bg_cloud_open_status at
     * 0x7f0800e2. Only the order of the values is kept, not their spacing.
     */
    public static final int bg_cloud_open_status = 0x7f0800e2;
    public static final int bind_fail = 0x7f0800e7;
    public static final int bind_success = 0x7f0800e8;
    public static final int blue_right = 0x7f0800e9;
    /**
     * The eleven call_ entries run from 0x7f0800f7 to 0x7f080101 with no gaps. In each close/open
     * pair (audio, camera, microphone), the close value is one less than the open value: for
     * example, call_audio_close 0x7f0800f8 and call_audio_open 0x7f0800f9.
     */
    public static final int call_answer = 0x7f0800f7;
    public static final int call_audio_close = 0x7f0800f8;
    public static final int call_audio_open = 0x7f0800f9;
    public static final int call_camera_close = 0x7f0800fa;
    public static final int call_camera_open = 0x7f0800fb;
    public static final int call_camera_swtich = 0x7f0800fc;
    public static final int call_chang_small = 0x7f0800fd;
    public static final int call_hang_up = 0x7f0800fe;
    public static final int call_holder = 0x7f0800ff;
    public static final int call_microphone_close = 0x7f080100;
    public static final int call_microphone_open = 0x7f080101;
    /**
     * The blue and gray corner variants are adjacent values, 0x7f080102 and 0x7f080103. The
     * following close_ entry starts at 0x7f080105, one step past them.
     */
    public static final int check_blue_corners = 0x7f080102;
    public static final int check_gray_corners = 0x7f080103;
    public static final int close_circle_white = 0x7f080105;
    public static final int close_white = 0x7f080106;
    public static final int cloud_storage_header_bg = 0x7f080107;
    public static final int cloud_video = 0x7f080108;
    public static final int common_permission_description_popup_bg = 0x7f080109;
    public static final int connect_wifi_error = 0x7f08010a;
    public static final int connect_wifi_loading = 0x7f08010b;
    /**
     * The ten coupon_ entries take the consecutive values 0x7f08010c through 0x7f080115. Their
     * order matches the text order of the names, from coupon_dialog_top to coupon_used.
     */
    public static final int coupon_dialog_top = 0x7f08010c;
    public static final int coupon_disabled = 0x7f08010d;
    public static final int coupon_icon_gray = 0x7f08010e;
    public static final int coupon_invalid = 0x7f08010f;
    public static final int coupon_notify_bg = 0x7f080110;
    public static final int coupon_notify_left = 0x7f080111;
    public static final int coupon_notify_middle = 0x7f080112;
    public static final int coupon_notify_right = 0x7f080113;
    public static final int coupon_pending_effect = 0x7f080114;
    public static final int coupon_used = 0x7f080115;
    /**
     * Text order of names and rising values agree even for near-identical spellings. For example,
     * deivce_set_device (0x7f080118) comes before delete (0x7f080119) because "dei" sorts before
     * "del".
     */
    public static final int default_cover = 0x7f080117;
    public static final int deivce_set_device = 0x7f080118;
    public static final int delete = 0x7f080119;
    public static final int device_4g = 0x7f08011f;
    public static final int device_bind_info = 0x7f080120;
    public static final int device_icon = 0x7f080121;
    public static final int device_icon_select = 0x7f080122;
    public static final int device_switch = 0x7f080123;
    public static final int dialog_loading = 0x7f080124;
    public static final int discount = 0x7f080125;
    public static final int edit = 0x7f080129;
    public static final int edit_msg = 0x7f08012a;
    public static final int edit_position = 0x7f08012b;
    public static final int edit_position_blue = 0x7f08012c;
    public static final int edit_sing = 0x7f08012d;
    /**
     * flashlight and flashlight_open are adjacent, 0x7f08012e and 0x7f08012f, so the shorter name
     * gets the smaller value.
     */
    public static final int flashlight = 0x7f08012e;
    public static final int flashlight_open = 0x7f08012f;
    public static final int float_flow_icon = 0x7f080130;
    public static final int flow = 0x7f080131;
    public static final int flow_gloden = 0x7f080132;
    public static final int gradient_order_detail_bg = 0x7f080135;
    public static final int gradient_palyback_download_bg = 0x7f080136;
    public static final int gradient_share_cloud_open_bg = 0x7f080137;
    public static final int gradient_share_guide_bg = 0x7f080138;
    public static final int gradient_share_qr_bg = 0x7f080139;
    public static final int gray_down = 0x7f08013a;
    public static final int gray_right = 0x7f08013b;
    public static final int header_big = 0x7f08013d;
    public static final int header_camera = 0x7f08013e;
    /**
     * ic_detect_check and ic_detect_uncheck form one more adjacent check/uncheck pair, 0x7f080142
     * and 0x7f080143. The check form comes first because it sorts first as text.
     */
    public static final int ic_detect_check = 0x7f080142;
    public static final int ic_detect_uncheck = 0x7f080143;
    public static final int ic_launcher_background = 0x7f080146;
    public static final int ic_launcher_foreground = 0x7f080147;
    public static final int icon_add = 0x7f08015a;
    public static final int icon_calendar = 0x7f08015c;
    public static final int icon_copy = 0x7f08015d;
    public static final int icon_delete_white = 0x7f08015e;
    public static final int icon_download_white = 0x7f08015f;
    public static final int icon_float_holder = 0x7f080160;
    public static final int icon_idcard = 0x7f080161;
    public static final int icon_jingtanhao = 0x7f080162;
    public static final int icon_launcher_bg = 0x7f080163;
    public static final int icon_net_error = 0x7f080164;
    public static final int icon_no_coupon = 0x7f080165;
    public static final int icon_no_data = 0x7f080166;
    public static final int icon_no_data_user = 0x7f080167;
    public static final int icon_no_message = 0x7f080168;
    public static final int icon_play_back = 0x7f080169;
    public static final int icon_talking = 0x7f08016a;
    public static final int icon_wifi_bg = 0x7f08016b;
    public static final int img_video_model_time_left_select = 0x7f08016d;
    public static final int img_video_model_time_right_select = 0x7f08016e;
    /**
     * incoming_header (0x7f080170) comes before incomming_header_bg (0x7f080171) because at the
     * sixth letter "i" sorts before "m". The names are used as they stand, so either spelling must
     * match exactly when it is referenced.
     */
    public static final int incoming_header = 0x7f080170;
    public static final int incomming_header_bg = 0x7f080171;
    public static final int iv_ai_help = 0x7f080173;
    public static final int iv_back = 0x7f080174;
    public static final int iv_back_white = 0x7f080175;
    public static final int iv_close_black = 0x7f080176;
    public static final int iv_more = 0x7f080177;
    /**
     * The values jump from iv_more at 0x7f080177 to launcher_logo at 0x7f08029d, another gap that
     * breaks any offset arithmetic across neighbouring names.
     */
    public static final int launcher_logo = 0x7f08029d;
    public static final int launcher_text = 0x7f08029e;
    public static final int layer_list_progressbar = 0x7f08029f;
    public static final int list_model = 0x7f0802a0;
    public static final int loading_blue = 0x7f0802c2;
    public static final int login_wx = 0x7f0802c3;
    public static final int look_share = 0x7f0802c5;
    /**
     * The ten mine_ entries are consecutive, 0x7f0802d1 to 0x7f0802da. The three msg_detect_
     * entries follow straight on at 0x7f0802db to 0x7f0802dd.
     */
    public static final int mine_about = 0x7f0802d1;
    public static final int mine_bg = 0x7f0802d2;
    public static final int mine_cloud = 0x7f0802d3;
    public static final int mine_feedback = 0x7f0802d4;
    public static final int mine_help = 0x7f0802d5;
    public static final int mine_order = 0x7f0802d6;
    public static final int mine_permission = 0x7f0802d7;
    public static final int mine_service = 0x7f0802d8;
    public static final int mine_set = 0x7f0802d9;
    public static final int mine_yun_bg = 0x7f0802da;
    public static final int msg_detect_filter = 0x7f0802db;
    public static final int msg_detect_man = 0x7f0802dc;
    public static final int msg_detect_move = 0x7f0802dd;
    public static final int no_device = 0x7f0802e9;
    public static final int non_support = 0x7f0802ea;
    public static final int normal_screen = 0x7f0802eb;
    public static final int order_complete = 0x7f0802f8;
    public static final int order_icon_cloud = 0x7f0802f9;
    public static final int order_icon_flow = 0x7f0802fa;
    public static final int pay_wx = 0x7f0802fb;
    public static final int pay_zfb = 0x7f0802fc;
    /**
     * The nine permission_ entries fill 0x7f0802fe through 0x7f080306 without gaps.
     * permission_back_pop is the lowest of them because "back" sorts first.
     */
    public static final int permission_back_pop = 0x7f0802fe;
    public static final int permission_bluetooth = 0x7f0802ff;
    public static final int permission_camera = 0x7f080300;
    public static final int permission_floating_frame = 0x7f080301;
    public static final int permission_location = 0x7f080302;
    public static final int permission_media = 0x7f080303;
    public static final int permission_notify = 0x7f080304;
    public static final int permission_recoder = 0x7f080305;
    public static final int permission_screen_lock = 0x7f080306;
    public static final int play_back_fake_long = 0x7f080307;
    public static final int play_back_fake_pin = 0x7f080308;
    public static final int play_camera = 0x7f080309;
    public static final int play_camera_land = 0x7f08030a;
    public static final int play_down_completed = 0x7f08030b;
    public static final int play_down_downing = 0x7f08030c;
    public static final int play_down_fail = 0x7f08030d;
    public static final int play_hd = 0x7f08030e;
    public static final int play_land = 0x7f08030f;
    public static final int play_pause = 0x7f080310;
    public static final int play_pause_land = 0x7f080311;
    public static final int play_play = 0x7f080312;
    public static final int play_screen = 0x7f080313;
    public static final int play_sd = 0x7f080314;
    /**
     * The play_set_ block holds seven three-value groups, criuse, man, move, sleep, volume,
     * whistle and wlight, each ordered check, gray, uncheck. For example, criuse takes 0x7f080315,
     * 0x7f080316 and 0x7f080317. play_set_fake_pin and play_set_fake_three sit between criuse and
     * man at 0x7f080318 and 0x7f080319, so the groups are not evenly spaced across the whole
     * block.
     */
    public static final int play_set_criuse_check = 0x7f080315;
    public static final int play_set_criuse_gray = 0x7f080316;
    public static final int play_set_criuse_uncheck = 0x7f080317;
    public static final int play_set_fake_pin = 0x7f080318;
    public static final int play_set_fake_three = 0x7f080319;
    public static final int play_set_man_check = 0x7f08031a;
    public static final int play_set_man_gray = 0x7f08031b;
    public static final int play_set_man_uncheck = 0x7f08031c;
    public static final int play_set_move_check = 0x7f08031d;
    public static final int play_set_move_gray = 0x7f08031e;
    public static final int play_set_move_uncheck = 0x7f08031f;
    public static final int play_set_sleep_check = 0x7f080320;
    public static final int play_set_sleep_gray = 0x7f080321;
    public static final int play_set_sleep_uncheck = 0x7f080322;
    public static final int play_set_volume_check = 0x7f080323;
    public static final int play_set_volume_gray = 0x7f080324;
    public static final int play_set_volume_uncheck = 0x7f080325;
    public static final int play_set_whistle_check = 0x7f080326;
    public static final int play_set_whistle_gray = 0x7f080327;
    public static final int play_set_whistle_uncheck = 0x7f080328;
    public static final int play_set_wlight_check = 0x7f080329;
    public static final int play_set_wlight_gray = 0x7f08032a;
    public static final int play_set_wlight_uncheck = 0x7f08032b;
    /**
     * Each speed has a _land form one greater than its plain form: 1x 0x7f08032c/0x7f08032d, 2x
     * 0x7f08032e/0x7f08032f, 4x 0x7f080330/0x7f080331 and 5x 0x7f080332/0x7f080333. No 3x entry
     * exists, so the speed digit can't be mapped to a value by a fixed step.
     */
    public static final int play_speed_1x = 0x7f08032c;
    public static final int play_speed_1x_land = 0x7f08032d;
    public static final int play_speed_2x = 0x7f08032e;
    public static final int play_speed_2x_land = 0x7f08032f;
    public static final int play_speed_4x = 0x7f080330;
    public static final int play_speed_4x_land = 0x7f080331;
    public static final int play_speed_5x = 0x7f080332;
    public static final int play_speed_5x_land = 0x7f080333;
    public static final int play_talk_land = 0x7f080334;
    public static final int play_talking_land = 0x7f080335;
    public static final int play_uhd = 0x7f080336;
    public static final int play_video = 0x7f080337;
    public static final int play_video_land = 0x7f080338;
    public static final int play_video_normal = 0x7f080339;
    public static final int play_videoing_land = 0x7f08033a;
    public static final int play_voice_land = 0x7f08033b;
    public static final int play_volume = 0x7f08033c;
    public static final int play_volume_close_land = 0x7f08033d;
    public static final int play_volume_land = 0x7f08033e;
    public static final int play_volume_mute = 0x7f08033f;
    /**
     * privacy_check and privacy_uncheck are adjacent at 0x7f080342 and 0x7f080343. After them the
     * value skips to 0x7f080345 for progress_mh.
     */
    public static final int privacy_check = 0x7f080342;
    public static final int privacy_uncheck = 0x7f080343;
    public static final int progress_mh = 0x7f080345;
    /**
     * The four pwd_ entries are consecutive, 0x7f080347 to 0x7f08034a, ordered check, look,
     * uncheck, unlook. Each check/look form is therefore not directly followed by its un- form.
     */
    public static final int pwd_check = 0x7f080347;
    public static final int pwd_look = 0x7f080348;
    public static final int pwd_uncheck = 0x7f080349;
    public static final int pwd_unlook = 0x7f08034a;
    public static final int qsw_down_load = 0x7f08034b;
    public static final int question_mark = 0x7f08034c;
    public static final int recycleview_scrollbar_vertical_thumb = 0x7f08034d;
    public static final int recycleview_scrollbar_vertical_track = 0x7f08034e;
    public static final int refresh_blue = 0x7f08034f;
    public static final int right_blue = 0x7f080350;
    public static final int right_gray = 0x7f080351;
    public static final int save_down = 0x7f080353;
    public static final int sdcard_video = 0x7f080356;
    public static final int seek_bar_vertical_thumb = 0x7f080357;
    public static final int seek_bar_vertical_volume = 0x7f080358;
    public static final int seek_bar_volume = 0x7f080359;
    /**
     * The selector_ entries run from 0x7f08035f to 0x7f080382. There is one gap, at 0x7f08036d
     * between selector_online_dot and selector_play_set_criuse.
     */
    public static final int selector_btn_play_pause = 0x7f08035f;
    public static final int selector_btn_play_pause_land = 0x7f080360;
    public static final int selector_call_audio = 0x7f080361;
    public static final int selector_call_camera = 0x7f080362;
    public static final int selector_call_microphone = 0x7f080363;
    public static final int selector_check_corners = 0x7f080364;
    public static final int selector_cloud_storage_package = 0x7f080365;
    public static final int selector_device_set_sound_arrow = 0x7f080366;
    public static final int selector_edit_position = 0x7f080367;
    public static final int selector_flashlight_qr = 0x7f080368;
    public static final int selector_iv_play_video_recoder = 0x7f080369;
    public static final int selector_msg_detect_check = 0x7f08036a;
    public static final int selector_online_bg = 0x7f08036b;
    public static final int selector_online_dot = 0x7f08036c;
    /**
     * The seven selector_play_set_ entries take the consecutive values 0x7f08036e to 0x7f080374.
     * They use the same seven names as the play_set_ groups, in the same order.
     */
    public static final int selector_play_set_criuse = 0x7f08036e;
    public static final int selector_play_set_man = 0x7f08036f;
    public static final int selector_play_set_move = 0x7f080370;
    public static final int selector_play_set_sleep = 0x7f080371;
    public static final int selector_play_set_volume = 0x7f080372;
    public static final int selector_play_set_whistle = 0x7f080373;
    public static final int selector_play_set_wlight = 0x7f080374;
    public static final int selector_play_talk_land = 0x7f080375;
    public static final int selector_play_video_land = 0x7f080376;
    public static final int selector_play_volume = 0x7f080377;
    public static final int selector_play_volume_land = 0x7f080378;
    public static final int selector_privacy_checked = 0x7f080379;
    public static final int selector_pwd_checked = 0x7f08037a;
    public static final int selector_seek_bar_poster_volume = 0x7f08037b;
    public static final int selector_switch_thumb = 0x7f08037c;
    public static final int selector_switch_track = 0x7f08037d;
    public static final int selector_tv_holder_bg_land = 0x7f08037e;
    public static final int selector_video_call_icon = 0x7f08037f;
    public static final int selector_video_play_collect = 0x7f080380;
    public static final int selector_video_play_more = 0x7f080381;
    public static final int selector_video_talk_icon = 0x7f080382;
    public static final int set = 0x7f080383;
    public static final int set_blue_icon = 0x7f080384;
    /**
     * Within the shape_ block, the numbers inside the names sort as text, not as numbers. For
     * example, shape_25_white_transparent (0x7f0803a2) comes before shape_3_cloud_hot
     * (0x7f0803a3), and shape_10_f8 (0x7f080389) is the lowest of all.
     */
    public static final int shape_10_f8 = 0x7f080389;
    public static final int shape_10_gray_f6 = 0x7f08038a;
    public static final int shape_10_offline_dot = 0x7f08038b;
    public static final int shape_10_white = 0x7f08038c;
    public static final int shape_12_gray_e = 0x7f08038d;
    public static final int shape_12_gray_f1 = 0x7f08038e;
    public static final int shape_12_login_tips = 0x7f08038f;
    public static final int shape_14_gray_f0 = 0x7f080390;
    public static final int shape_15_blue = 0x7f080391;
    public static final int shape_15_bottom_white = 0x7f080392;
    public static final int shape_15_gray_f4f5f7 = 0x7f080393;
    public static final int shape_15_top_black = 0x7f080394;
    public static final int shape_15_white = 0x7f080395;
    public static final int shape_15_white_fe = 0x7f080396;
    public static final int shape_20_blue = 0x7f080397;
    public static final int shape_20_blue_logout = 0x7f080398;
    public static final int shape_20_look_share = 0x7f080399;
    public static final int shape_20_red = 0x7f08039a;
    public static final int shape_20_white_top = 0x7f08039b;
    public static final int shape_23_black_24 = 0x7f08039c;
    public static final int shape_23_blue_eb = 0x7f08039d;
    public static final int shape_23_blue_pay = 0x7f08039e;
    public static final int shape_25_blue = 0x7f08039f;
    public static final int shape_25_graye5_transparent = 0x7f0803a0;
    public static final int shape_25_white = 0x7f0803a1;
    public static final int shape_25_white_transparent = 0x7f0803a2;
    /**
     * Here the shape_3_ entries start immediately after the last shape_25_ entry, and shape_4_
     * follows at 0x7f0803a6. This is consistent with the text-order rule noted for the block.
     */
    public static final int shape_3_cloud_hot = 0x7f0803a3;
    public static final int shape_3_flow_hot = 0x7f0803a4;
    public static final int shape_3_gray_f4f5f7 = 0x7f0803a5;
    public static final int shape_4_alarm_time_check = 0x7f0803a6;
    public static final int shape_4_alarm_time_uncheck = 0x7f0803a7;
    public static final int shape_4_blue = 0x7f0803a8;
    public static final int shape_4_gray9 = 0x7f0803a9;
    public static final int shape_4_graye5_transparent = 0x7f0803aa;
    public static final int shape_4_green = 0x7f0803ab;
    public static final int shape_4_share_premission = 0x7f0803ac;
    public static final int shape_4_white = 0x7f0803ad;
    public static final int shape_4_white_transparent = 0x7f0803ae;
    public static final int shape_5_red = 0x7f0803af;
    public static final int shape_6_gray_e8 = 0x7f0803b0;
    public static final int shape_6_white = 0x7f0803b1;
    public static final int shape_6_wihte_f1 = 0x7f0803b2;
    public static final int shape_black = 0x7f0803b3;
    public static final int shape_black_alpha_b3 = 0x7f0803b4;
    public static final int shape_btn_device_delete = 0x7f0803b5;
    public static final int shape_call_camera_bg = 0x7f0803b6;
    /**
     * The three shape_cloud_play_back_action_ entries are consecutive, 0x7f0803b7 to 0x7f0803b9,
     * with the suffixes allday, human and move in text order.
     */
    public static final int shape_cloud_play_back_action_allday = 0x7f0803b7;
    public static final int shape_cloud_play_back_action_human = 0x7f0803b8;
    public static final int shape_cloud_play_back_action_move = 0x7f0803b9;
    public static final int shape_cloud_storage_package = 0x7f0803ba;
    public static final int shape_cloud_storage_package_normal = 0x7f0803bb;
    public static final int shape_cloud_tab_bg = 0x7f0803bc;
    public static final int shape_cloud_tab_bg_select_left = 0x7f0803bd;
    public static final int shape_cloud_tab_bg_select_right = 0x7f0803be;
    public static final int shape_device_list_online_dot_white = 0x7f0803bf;
    public static final int shape_device_list_unknow_mask = 0x7f0803c0;
    public static final int shape_device_list_unknow_mask_grid = 0x7f0803c1;
    public static final int shape_float_holder_btn = 0x7f0803c2;
    public static final int shape_float_holder_btn_right = 0x7f0803c3;
    public static final int shape_flow_rate_info_bg = 0x7f0803c4;
    public static final int shape_icc_refresh = 0x7f0803c5;
    public static final int shape_login_btn = 0x7f0803c6;
    public static final int shape_offline_bg = 0x7f0803c7;
    public static final int shape_online_bg = 0x7f0803c8;
    public static final int shape_play_view_frame_bg = 0x7f0803c9;
    public static final int shape_play_view_frame_bg_round = 0x7f0803ca;
    public static final int shape_play_view_frame_zoom_bg = 0x7f0803cb;
    public static final int shape_progressbar_bg = 0x7f0803cc;
    public static final int shape_progressbar_progress = 0x7f0803cd;
    public static final int shape_seek_bar_poster_volume = 0x7f0803ce;
    public static final int shape_seek_bar_vertical_thumb = 0x7f0803cf;
    public static final int shape_share_guide_item_bg = 0x7f0803d0;
    public static final int shape_text_bg = 0x7f0803d1;
    public static final int shape_transparent = 0x7f0803d2;
    public static final int shape_video_talking_status = 0x7f0803d3;
    /**
     * The eight shape_yunvip_ entries fill 0x7f0803d4 to 0x7f0803db. shape_yunvip_top_middel is
     * spelled as shown, so references must use that exact name.
     */
    public static final int shape_yunvip_bottom_left = 0x7f0803d4;
    public static final int shape_yunvip_bottom_right = 0x7f0803d5;
    public static final int shape_yunvip_middle_2 = 0x7f0803d6;
    public static final int shape_yunvip_right_1 = 0x7f0803d7;
    public static final int shape_yunvip_right_2 = 0x7f0803d8;
    public static final int shape_yunvip_top_left = 0x7f0803d9;
    public static final int shape_yunvip_top_middel = 0x7f0803da;
    public static final int shape_yunvip_top_right = 0x7f0803db;
    public static final int share = 0x7f0803dc;
    /**
     * share_guide_step1 to 3 are 0x7f0803dd to 0x7f0803df, and share_step1 to 3 are 0x7f0803e2 to
     * 0x7f0803e4. In both series, the suffix n gives the series' first value plus n minus one. For
     * example, share_step3 is 0x7f0803e2 plus 2.
     */
    public static final int share_guide_step1 = 0x7f0803dd;
    public static final int share_guide_step2 = 0x7f0803de;
    public static final int share_guide_step3 = 0x7f0803df;
    public static final int share_icon = 0x7f0803e0;
    public static final int share_save_bg = 0x7f0803e1;
    public static final int share_step1 = 0x7f0803e2;
    public static final int share_step2 = 0x7f0803e3;
    public static final int share_step3 = 0x7f0803e4;
    /**
     * sig4g_1 to sig4g_4 are consecutive from 0x7f0803e5. The _gray variant, sig4g_4_gray, comes
     * straight after at 0x7f0803e9 because the longer name sorts after its prefix.
     */
    public static final int sig4g_1 = 0x7f0803e5;
    public static final int sig4g_2 = 0x7f0803e6;
    public static final int sig4g_3 = 0x7f0803e7;
    public static final int sig4g_4 = 0x7f0803e8;
    public static final int sig4g_4_gray = 0x7f0803e9;
    /**
     * sigwifi, sigwifi_1, sigwifi_2 and sigwifi_gray are consecutive, 0x7f0803ea to 0x7f0803ed.
     * The unsuffixed name is lowest because a prefix sorts before its extensions.
     */
    public static final int sigwifi = 0x7f0803ea;
    public static final int sigwifi_1 = 0x7f0803eb;
    public static final int sigwifi_2 = 0x7f0803ec;
    public static final int sigwifi_gray = 0x7f0803ed;
    public static final int slide_camera = 0x7f0803ee;
    /**
     * The eight standby_screen_icon_ entries are consecutive, so the suffix n (1 to 8) gives
     * 0x7f0803f2 + n. For example, _5 is 0x7f0803f7. Reading the named field does not depend on
     * this spacing.
     */
    public static final int standby_screen_icon_1 = 0x7f0803f3;
    public static final int standby_screen_icon_2 = 0x7f0803f4;
    public static final int standby_screen_icon_3 = 0x7f0803f5;
    public static final int standby_screen_icon_4 = 0x7f0803f6;
    public static final int standby_screen_icon_5 = 0x7f0803f7;
    public static final int standby_screen_icon_6 = 0x7f0803f8;
    public static final int standby_screen_icon_7 = 0x7f0803f9;
    public static final int standby_screen_icon_8 = 0x7f0803fa;
    public static final int stor_anquan = 0x7f0803fc;
    public static final int stor_baojing = 0x7f0803fd;
    public static final int stor_beifen = 0x7f0803fe;
    public static final int stor_gaoqing = 0x7f0803ff;
    public static final int stor_lixianguankan = 0x7f080400;
    public static final int stor_rongliang = 0x7f080401;
    public static final int storage_no_device = 0x7f080402;
    public static final int storage_yun_bg = 0x7f080403;
    public static final int switch_thumb_open = 0x7f080404;
    public static final int switch_track_open = 0x7f080405;
    /**
     * The four tab_ names each have a check/uncheck pair on eight consecutive values: cloud
     * 0x7f080406/407, device 408/409, me 40a/40b and msg 40c/40d. In each pair the check form is
     * one less than its uncheck form.
     */
    public static final int tab_cloud_check = 0x7f080406;
    public static final int tab_cloud_uncheck = 0x7f080407;
    public static final int tab_device_check = 0x7f080408;
    public static final int tab_device_uncheck = 0x7f080409;
    public static final int tab_me_check = 0x7f08040a;
    public static final int tab_me_uncheck = 0x7f08040b;
    public static final int tab_msg_check = 0x7f08040c;
    public static final int tab_msg_uncheck = 0x7f08040d;
    public static final int timer_shaft_current_print = 0x7f08040f;
    public static final int toast_brg = 0x7f080410;
    /**
     * The values jump from toast_brg at 0x7f080410 to user_info_edit at 0x7f0804ab, the largest
     * gap between neighbours in the class.
     */
    public static final int user_info_edit = 0x7f0804ab;
    public static final int video_play_call = 0x7f0804ad;
    public static final int video_play_cloud = 0x7f0804ae;
    /**
     * Both video_play_collect and video_play_more have a _check form exactly one greater than the
     * plain form, 0x7f0804af/0x7f0804b0 and 0x7f0804b2/0x7f0804b3.
     */
    public static final int video_play_collect = 0x7f0804af;
    public static final int video_play_collect_check = 0x7f0804b0;
    public static final int video_play_hang_up = 0x7f0804b1;
    public static final int video_play_more = 0x7f0804b2;
    public static final int video_play_more_check = 0x7f0804b3;
    public static final int video_play_msg = 0x7f0804b4;
    public static final int video_play_talk = 0x7f0804b5;
    public static final int video_play_talking = 0x7f0804b6;
    public static final int vip = 0x7f0804b7;
    public static final int volume_gray = 0x7f0804ba;
    /**
     * wifi_con1 to wifi_con3 are consecutive from 0x7f0804bb, and wifi_connecting follows at
     * 0x7f0804be because "connecting" sorts after "con3".
     */
    public static final int wifi_con1 = 0x7f0804bb;
    public static final int wifi_con2 = 0x7f0804bc;
    public static final int wifi_con3 = 0x7f0804bd;
    public static final int wifi_connecting = 0x7f0804be;
    /**
     * The four zoom_ entries close the class with the highest values, 0x7f0804bf to 0x7f0804c2.
     * Each _blue form is one greater than its plain form.
     */
    public static final int zoom_in = 0x7f0804bf;
    public static final int zoom_in_blue = 0x7f0804c0;
    public static final int zoom_out = 0x7f0804c1;
    public static final int zoom_out_blue = 0x7f0804c2;
}
