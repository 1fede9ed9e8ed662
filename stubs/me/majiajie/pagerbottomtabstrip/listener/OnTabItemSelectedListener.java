// Stands in for PagerBottomTabStrip's OnTabItemSelectedListener
// (me.majiajie.pagerbottomtabstrip.listener): a tab chosen, or chosen again.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {
    void onSelected(int index, int old);

    void onRepeat(int index);
}
