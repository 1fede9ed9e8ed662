/*
 * Maps each string name to a fixed int identifier. The identifiers are public static final int
 * constants in a final class that cannot be instantiated, so callers refer to each string by its
 * int rather than by its text. The constants carry no behaviour and share no mutable state.
 */
package com.lxj.easyadapter;

public final class R$string {
  /**
   * Each value is a compile-time constant, so Java copies it into any code that reads it. Changing
   * a number here therefore does not reach already compiled callers until they are rebuilt. All
   * values are distinct and rise in the order listed, with gaps between them.
   */
  public static final int abc_action_bar_home_description = 0x7f100018;

  public static final int abc_action_bar_up_description = 0x7f100019;

  public static final int abc_action_menu_overflow_description = 0x7f10001a;

  public static final int abc_action_mode_done = 0x7f10001b;

  public static final int abc_activity_chooser_view_see_all = 0x7f10001c;

  public static final int abc_activitychooserview_choose_application = 0x7f10001d;

  public static final int abc_capital_off = 0x7f10001e;

  public static final int abc_capital_on = 0x7f10001f;

  public static final int abc_menu_alt_shortcut_label = 0x7f100020;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f100021;

  public static final int abc_menu_delete_shortcut_label = 0x7f100022;

  public static final int abc_menu_enter_shortcut_label = 0x7f100023;

  public static final int abc_menu_function_shortcut_label = 0x7f100024;

  public static final int abc_menu_meta_shortcut_label = 0x7f100025;

  public static final int abc_menu_shift_shortcut_label = 0x7f100026;

  public static final int abc_menu_space_shortcut_label = 0x7f100027;

  public static final int abc_menu_sym_shortcut_label = 0x7f100028;

  public static final int abc_prepend_shortcut_label = 0x7f100029;

  public static final int abc_search_hint = 0x7f10002a;

  public static final int abc_searchview_description_clear = 0x7f10002b;

  public static final int abc_searchview_description_query = 0x7f10002c;

  public static final int abc_searchview_description_search = 0x7f10002d;

  public static final int abc_searchview_description_submit = 0x7f10002e;

  public static final int abc_searchview_description_voice = 0x7f10002f;

  public static final int abc_shareactionprovider_share_with = 0x7f100030;

  public static final int abc_shareactionprovider_share_with_application = 0x7f100031;

  public static final int abc_toolbar_collapse_description = 0x7f100032;

  public static final int app_name = 0x7f1000b0;

  public static final int search_menu_title = 0x7f1001e6;

  public static final int status_bar_notification_info_overflow = 0x7f100201;

  /**
   * With the class final and this constructor private, the constants are the only usable part of
   * this type.
   */
  private R$string() {}
}
