/*
 * Maps each string resource name to the int identifier accepted by lookups such as
 * Context.getString and Resources.getText, which return the text for the active locale. The fields
 * are compile-time constants, so readers compile the number itself into their own code rather than
 * a reference to this class. An identifier missing from the packaged resource table makes those
 * lookups throw Resources.NotFoundException.
 */
package com.chad.library;

/**
 * Values rise strictly in declaration order with no duplicates; the abc_ entries form one unbroken
 * run before a jump.
 */
public final class R$string {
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

  /**
   * These four identifiers happen to be consecutive, yet nothing enforces that, so each must be
   * read through its own field rather than computed from brvah_load_complete.
   */
  public static final int brvah_load_complete = 0x7f1000b7;

  public static final int brvah_load_end = 0x7f1000b8;

  public static final int brvah_load_failed = 0x7f1000b9;

  public static final int brvah_loading = 0x7f1000ba;

  public static final int search_menu_title = 0x7f1001e6;

  public static final int status_bar_notification_info_overflow = 0x7f100201;

  /**
   * The private constructor blocks instantiation, leaving the static constants as the only members
   * in use.
   */
  private R$string() {}
}
