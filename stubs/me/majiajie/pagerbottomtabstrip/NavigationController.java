// Stands in for PagerBottomTabStrip's NavigationController (me.majiajie.pagerbottomtabstrip):
// what PageNavigationView's builder returns, to select tabs and listen to selection.
package me.majiajie.pagerbottomtabstrip;

import me.majiajie.pagerbottomtabstrip.internal.CustomItemLayout;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {
    private final CustomItemLayout itemLayout;

    NavigationController(CustomItemLayout itemLayout) {
        this.itemLayout = itemLayout;
    }

    public void setSelect(int index) {
        itemLayout.setSelect(index);
    }

    public void setSelect(int index, boolean listener) {
        itemLayout.setSelect(index, listener);
    }

    public int getSelected() {
        return itemLayout.getSelected();
    }

    public int getItemCount() {
        return itemLayout.getItemCount();
    }

    public String getItemTitle(int index) {
        return itemLayout.getItemTitle(index);
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        itemLayout.addTabItemSelectedListener(listener);
    }

    public void setMessageNumber(int index, int number) {
        itemLayout.setMessageNumber(index, number);
    }

    public void setHasMessage(int index, boolean hasMessage) {
        itemLayout.setHasMessage(index, hasMessage);
    }
}
