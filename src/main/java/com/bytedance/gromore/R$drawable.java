/*
 * Assigns a named int ID to each drawable resource so that code can refer to images and
 * backgrounds by name and pass the number to Android resource lookups. The class holds only static
 * final int constants plus a private constructor, so it has no state and nothing needs calling in
 * any order. Every value shares the upper half 0x7f08, and the constants appear in alphabetical
 * name order with rising values. Because they are compile-time constants, javac copies each value
 * into the code that reads it, so a changed value only reaches callers once they are rebuilt.
 */
package com.bytedance.gromore;

/**
 * The class is final and never instantiated, so it works purely as a namespace for its constants.
 * The dollar sign is part of the declared name, and other code must write it exactly as shown.
 */
public final class R$drawable {
  /**
   * Android resource IDs pack three fields into one int: package in the top byte, type in the next
   * byte, entry index in the low sixteen bits. For example, 0x7f080007 splits into package 0x7f,
   * type 0x08 and entry 0x0007. Pass the int to a Resources or Context drawable lookup to load the
   * drawable; the number itself holds no image data.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  /**
   * The entry index jumps from 0x000a to 0x000c here, so the IDs are not contiguous. Never derive
   * one drawable's ID by adding an offset to another's; always read the named constant.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * The two switch constants differ by exactly one, 0x0014 and 0x0015, but that closeness is only
   * a result of name ordering. It is not a link between the two resources that code can rely on.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  /**
   * The three rating bar entries, indicator, plain and small, have distinct IDs 0x0039, 0x003a and
   * 0x003b. A caller picks the variant by choosing the constant, not by changing any value at run
   * time.
   */
  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  /**
   * A second gap appears here: the previous value is 0x0045 and this one is 0x0048, so two entry
   * indices are skipped. Any table that maps these IDs to other data should be keyed by the
   * constants, not built as an array indexed by entry number.
   */
  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  /**
   * The entries skip again, from 0x004c to 0x0050, a gap of three indices. Lookups by exact ID are
   * unaffected.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  /**
   * The abc_ group ends at entry 0x0055. The next constant, bg_round_blue, jumps to 0x00e5, so the
   * group is not followed by its neighbour in number.
   */
  public static final int abc_vector_test = 0x7f080055;

  /**
   * The two rounded background constants, blue and white, sit at consecutive entries 0x00e5 and
   * 0x00e6. They are independent resources despite the adjacent numbers.
   */
  public static final int bg_round_blue = 0x7f0800e5;

  public static final int bg_round_white = 0x7f0800e6;

  /**
   * Launcher background and foreground have separate IDs, 0x0146 and 0x0147. Code that needs both
   * layers must load each constant on its own.
   */
  public static final int ic_launcher_background = 0x7f080146;

  public static final int ic_launcher_foreground = 0x7f080147;

  /**
   * The loading animation and its background are again adjacent, 0x02a1 and 0x02a2. Loading one
   * does not load the other.
   */
  public static final int live_loading_anim = 0x7f0802a1;

  public static final int live_loading_background = 0x7f0802a2;

  /**
   * From here to notify_panel_notification_icon_bg the entry indices rise by one per constant,
   * 0x02ec through 0x02f7, which is twelve constants.
   */
  public static final int notification_action_background = 0x7f0802ec;

  public static final int notification_bg = 0x7f0802ed;

  public static final int notification_bg_low = 0x7f0802ee;

  public static final int notification_bg_low_normal = 0x7f0802ef;

  public static final int notification_bg_low_pressed = 0x7f0802f0;

  public static final int notification_bg_normal = 0x7f0802f1;

  public static final int notification_bg_normal_pressed = 0x7f0802f2;

  public static final int notification_icon_background = 0x7f0802f3;

  public static final int notification_template_icon_bg = 0x7f0802f4;

  public static final int notification_template_icon_low_bg = 0x7f0802f5;

  public static final int notification_tile_bg = 0x7f0802f6;

  public static final int notify_panel_notification_icon_bg = 0x7f0802f7;

  /**
   * From tooltip_frame_dark at 0x0411 down to the last constant, ttdownloader_icon_yes at 0x04aa,
   * each entry index is one more than the previous. That makes 154 consecutive values without a
   * gap, unlike the abc_ group above.
   */
  public static final int tooltip_frame_dark = 0x7f080411;

  public static final int tooltip_frame_light = 0x7f080412;

  public static final int tt_ad_download_progress_bar_horizontal = 0x7f080413;

  /**
   * The four ad logo variants, plain, backup, new and small, occupy 0x0414 to 0x0417. Each is its
   * own resource, so switching to a fallback logo means using a different constant.
   */
  public static final int tt_ad_logo = 0x7f080414;

  public static final int tt_ad_logo_backup = 0x7f080415;

  public static final int tt_ad_logo_new = 0x7f080416;

  public static final int tt_ad_logo_small = 0x7f080417;

  public static final int tt_ad_skip_btn_bg = 0x7f080418;

  public static final int tt_adapter_baidu_logo = 0x7f080419;

  public static final int tt_adapter_gdt_logo = 0x7f08041a;

  public static final int tt_adapter_ks_logo = 0x7f08041b;

  public static final int tt_app_detail_back_btn = 0x7f08041c;

  public static final int tt_app_detail_black = 0x7f08041d;

  public static final int tt_app_detail_info = 0x7f08041e;

  public static final int tt_appdownloader_action_bg = 0x7f08041f;

  public static final int tt_appdownloader_action_new_bg = 0x7f080420;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080421;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f080422;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f080423;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f080424;

  /**
   * The night variant here, and the night dislike icons further down, are separate constants with
   * their own IDs. Choosing between the day and night image happens by picking the constant.
   */
  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f080425;

  public static final int tt_arrow_down = 0x7f080426;

  public static final int tt_arrow_left = 0x7f080427;

  public static final int tt_arrow_right = 0x7f080428;

  public static final int tt_arrow_up = 0x7f080429;

  public static final int tt_back_video = 0x7f08042a;

  public static final int tt_blue_hand = 0x7f08042b;

  public static final int tt_browser_progress_style = 0x7f08042c;

  public static final int tt_close_btn = 0x7f08042d;

  public static final int tt_close_move_details_normal = 0x7f08042e;

  public static final int tt_copy_privacy_url_btn = 0x7f08042f;

  public static final int tt_coupon_bg = 0x7f080430;

  public static final int tt_dislike_icon = 0x7f080431;

  public static final int tt_dislike_icon2 = 0x7f080432;

  public static final int tt_dislike_icon_inter_night = 0x7f080433;

  public static final int tt_dislike_icon_night = 0x7f080434;

  public static final int tt_download_btn_bg = 0x7f080435;

  public static final int tt_download_dialog_btn_bg = 0x7f080436;

  public static final int tt_ecomm_page_backup_img = 0x7f080437;

  public static final int tt_ecomm_page_btn_bg = 0x7f080438;

  public static final int tt_ecomm_page_line = 0x7f080439;

  public static final int tt_enlarge_video = 0x7f08043a;

  public static final int tt_forward_video = 0x7f08043b;

  public static final int tt_ic_back_light = 0x7f08043c;

  public static final int tt_ic_top_again_bg = 0x7f08043d;

  public static final int tt_ic_top_arrow_right = 0x7f08043e;

  public static final int tt_icon_live_video = 0x7f08043f;

  public static final int tt_im_fs_handle = 0x7f080440;

  public static final int tt_im_fs_tip = 0x7f080441;

  public static final int tt_live_ad_loading_btn_status = 0x7f080442;

  public static final int tt_live_ad_status_icon = 0x7f080443;

  public static final int tt_live_avatar_bg = 0x7f080444;

  public static final int tt_live_feed_status_icon = 0x7f080445;

  public static final int tt_live_icon_red = 0x7f080446;

  public static final int tt_live_loading = 0x7f080447;

  public static final int tt_live_video_loading_progress = 0x7f080448;

  public static final int tt_lu_backup_img = 0x7f080449;

  /**
   * tt_mute at 0x044a and tt_unmute at 0x0497 are far apart because the IDs follow name order. A
   * toggle between them must hold both constants, not compute one from the other.
   */
  public static final int tt_mute = 0x7f08044a;

  public static final int tt_new_pause_video = 0x7f08044b;

  public static final int tt_new_play_video = 0x7f08044c;

  public static final int tt_normalscreen_loading = 0x7f08044d;

  public static final int tt_open_app_detail_download_btn_bg = 0x7f08044e;

  public static final int tt_open_app_detail_list_item = 0x7f08044f;

  public static final int tt_play_movebar_textpage = 0x7f080450;

  public static final int tt_playable_btn_bk = 0x7f080451;

  public static final int tt_playable_game_icon = 0x7f080452;

  /**
   * The empty and full star entries are consecutive, 0x0453 and 0x0454. Code drawing a rating
   * normally needs both IDs to draw filled and unfilled stars.
   */
  public static final int tt_ratingbar_empty_star2 = 0x7f080453;

  public static final int tt_ratingbar_full_star2 = 0x7f080454;

  public static final int tt_refreshing_video_textpage = 0x7f080455;

  public static final int tt_refreshing_video_textpage_normal = 0x7f080456;

  public static final int tt_refreshing_video_textpage_pressed = 0x7f080457;

  public static final int tt_retain_gift = 0x7f080458;

  public static final int tt_reward_again_gift = 0x7f080459;

  public static final int tt_reward_auth_gold_icon = 0x7f08045a;

  public static final int tt_reward_box_time_bg = 0x7f08045b;

  public static final int tt_reward_browse_multi_icon = 0x7f08045c;

  public static final int tt_reward_chest_box = 0x7f08045d;

  public static final int tt_reward_chest_btn_bg = 0x7f08045e;

  public static final int tt_reward_chest_gift2 = 0x7f08045f;

  public static final int tt_reward_chest_gift_open2 = 0x7f080460;

  public static final int tt_reward_chest_tip = 0x7f080461;

  public static final int tt_reward_coin = 0x7f080462;

  public static final int tt_reward_dislike_icon = 0x7f080463;

  public static final int tt_reward_full_feedback = 0x7f080464;

  /**
   * The full-screen mute and unmute icons, 0x0465 and 0x0466, are a separate pair from the splash
   * and ugen mute icons. Using a constant from the wrong pair still loads a valid drawable, so no
   * error shows the mix-up.
   */
  public static final int tt_reward_full_mute = 0x7f080465;

  public static final int tt_reward_full_unmute = 0x7f080466;

  public static final int tt_right_arrow = 0x7f080467;

  public static final int tt_saas_close = 0x7f080468;

  public static final int tt_shadow_fullscreen_top = 0x7f080469;

  public static final int tt_shop_page_red_bag = 0x7f08046a;

  public static final int tt_shop_page_return = 0x7f08046b;

  public static final int tt_shrink_fullscreen = 0x7f08046c;

  public static final int tt_shrink_video = 0x7f08046d;

  public static final int tt_skip_btn = 0x7f08046e;

  public static final int tt_splash_ad_backup_bg = 0x7f08046f;

  public static final int tt_splash_ad_backup_btn_bg = 0x7f080470;

  public static final int tt_splash_arrow = 0x7f080471;

  public static final int tt_splash_card_btn_bg = 0x7f080472;

  public static final int tt_splash_card_close = 0x7f080473;

  public static final int tt_splash_card_feedback_bg = 0x7f080474;

  public static final int tt_splash_card_shake = 0x7f080475;

  public static final int tt_splash_click_bar_go = 0x7f080476;

  public static final int tt_splash_hand = 0x7f080477;

  public static final int tt_splash_hand2 = 0x7f080478;

  public static final int tt_splash_hand3 = 0x7f080479;

  public static final int tt_splash_mute = 0x7f08047a;

  public static final int tt_splash_rock = 0x7f08047b;

  public static final int tt_splash_shake_hand = 0x7f08047c;

  public static final int tt_splash_slide_right_bg = 0x7f08047d;

  public static final int tt_splash_slide_right_circle = 0x7f08047e;

  /**
   * The name ends in a number, but the value 0x047f follows only from name order among the splash
   * slide entries. The number in the name has no link to the ID.
   */
  public static final int tt_splash_slide_up_10 = 0x7f08047f;

  public static final int tt_splash_slide_up_arrow = 0x7f080480;

  public static final int tt_splash_slide_up_bg = 0x7f080481;

  public static final int tt_splash_slide_up_circle = 0x7f080482;

  public static final int tt_splash_slide_up_finger = 0x7f080483;

  public static final int tt_splash_twist = 0x7f080484;

  public static final int tt_splash_unlock_btn_bg = 0x7f080485;

  public static final int tt_splash_unlock_icon_empty = 0x7f080486;

  public static final int tt_splash_unlock_image_arrow = 0x7f080487;

  public static final int tt_splash_unlock_image_go = 0x7f080488;

  public static final int tt_splash_unmute = 0x7f080489;

  /**
   * The four star constants, tt_star, empty background, full background and thick, run from 0x048a
   * to 0x048d. They are distinct from the rating bar stars at 0x0453 and 0x0454.
   */
  public static final int tt_star = 0x7f08048a;

  public static final int tt_star_empty_bg = 0x7f08048b;

  public static final int tt_star_full_bg = 0x7f08048c;

  public static final int tt_star_thick = 0x7f08048d;

  public static final int tt_stop_movebar_textpage = 0x7f08048e;

  public static final int tt_suggestion_logo = 0x7f08048f;

  public static final int tt_tooltip_people = 0x7f080490;

  public static final int tt_ugen_back = 0x7f080491;

  public static final int tt_ugen_close = 0x7f080492;

  public static final int tt_ugen_logo = 0x7f080493;

  public static final int tt_ugen_muted = 0x7f080494;

  public static final int tt_ugen_rating_star = 0x7f080495;

  public static final int tt_ugen_unmuted = 0x7f080496;

  public static final int tt_unmute = 0x7f080497;

  public static final int tt_user = 0x7f080498;

  public static final int tt_video_close_drawable = 0x7f080499;

  public static final int tt_video_loading_progress_bar = 0x7f08049a;

  public static final int tt_white_hand = 0x7f08049b;

  public static final int tt_white_righterbackicon_titlebar = 0x7f08049c;

  public static final int tt_white_slide_up = 0x7f08049d;

  public static final int tt_wriggle_union = 0x7f08049e;

  public static final int tt_wriggle_union_white = 0x7f08049f;

  /**
   * The ttdownloader_ constants continue directly after tt_wriggle_union_white at 0x049f, starting
   * at 0x04a0. The prefix change does not break the run of consecutive IDs.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f0804a0;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f0804a1;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f0804a2;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f0804a3;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f0804a4;

  public static final int ttdownloader_bg_transparent = 0x7f0804a5;

  public static final int ttdownloader_bg_white_corner = 0x7f0804a6;

  public static final int ttdownloader_dash_line = 0x7f0804a7;

  public static final int ttdownloader_icon_back_arrow = 0x7f0804a8;

  public static final int ttdownloader_icon_download = 0x7f0804a9;

  /**
   * This is the highest ID in the class, 0x7f0804aa. Any value above it with the 0x7f08 prefix is
   * not named here.
   */
  public static final int ttdownloader_icon_yes = 0x7f0804aa;

  /**
   * Private and empty, so no code outside the class can create instances. Every constant is read
   * statically, for example R$drawable.tt_close_btn.
   */
  private R$drawable() {
  }
}
