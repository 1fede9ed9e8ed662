/*
 * Pager adapter shared by four activities and one fragment. tabType decides which type the host
 * Object is cast to and which fragment list supplies both the page count and the pages. The host
 * must match the code, because each branch casts without checking.
 */
package app.device.callback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanberen.qsw.activity.ChooseCouponActivity;
import com.lanberen.qsw.activity.DeviceCouponActivity;
import com.lanberen.qsw.activity.OrderActivity;
import com.lanberen.qsw.activity.PackageDetailActivity;
import com.lanberen.qsw.fragment.FragmentMsg;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {
    public final Object host;
    public final int tabType;

    public TabPagerAdapter(Object host, FragmentManager fragmentManager, int tabType) {
        // Behavior 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
        // the page on screen reaches the resumed state.
        super(fragmentManager, 1);
        this.tabType = tabType;
        this.host = host;
    }

    @Override
    public final int getCount() {
        // Code 0 reads couponFragments, codes 1 to 3 read a list named fragments, and any other
        // code reads FragmentMsg's list. A host of the wrong type throws ClassCastException.
        switch (tabType) {
            case 0:
                return ((ChooseCouponActivity) host).couponFragments.size();
            case 1:
                return ((DeviceCouponActivity) host).fragments.size();
            case 2:
                return ((OrderActivity) host).fragments.size();
            case 3:
                return ((PackageDetailActivity) host).fragments.size();
            default:
                return ((FragmentMsg) host).fragments.size();
        }
    }

    @Override
    public final Fragment getItem(int i) {
        // The branches mirror getCount, so each index the pager asks for lies within the same list
        // whose size was reported.
        switch (tabType) {
            case 0: return (Fragment) ((ChooseCouponActivity) host).couponFragments.get(i);
            case 1: return ((DeviceCouponActivity) host).fragments.get(i);
            case 2: return (Fragment) ((OrderActivity) host).fragments.get(i);
            case 3: return (Fragment) ((PackageDetailActivity) host).fragments.get(i);
            default: return ((FragmentMsg) host).fragments.get(i);
        }
    }
}
