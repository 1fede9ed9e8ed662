/*
 * Shows the user's orders as two swipeable tabs, cloud-storage orders first and data-traffic
 * orders second, with a tab indicator above a ViewPager. onCreate inflates the layout and checks
 * that both required child views exist. It then builds the binding and sets up the title bar. Next
 * it wires the indicator and the pager to the same tab count, and finally opens on the tab chosen
 * by the "from" intent extra.
 */
package com.lanberen.qsw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityBaseTitleBinding;
import com.lanberen.qsw.databinding.ActivityOrderBinding;
import com.lanberen.qsw.fragment.FragmentOrderCloud;
import com.lanberen.qsw.fragment.FragmentOrderFlow;

import app.device.callback.TabNavigatorAdapter;
import app.device.callback.TabPagerAdapter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import indicator.IndicatorPageChangeListener;

public class OrderActivity extends BaseTitleActivity {

    /**
     * Assigned only after both the indicator and the pager are found, so it stays null if onCreate
     * throws.
     */
    public ActivityOrderBinding binding;

    public final String[] titles = {"云存订单", "流量订单"};
    /**
     * Refilled in onCreate with one fragment per entry of titles, in the same order: the cloud
     * fragment first, the flow fragment second.
     */
    public final ArrayList fragments = new ArrayList();

    /**
     * Read from the "from" extra: 1 opens the second tab, and any other value, including a missing
     * extra (default 0), opens the first.
     */
    public int from;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131492962, null, false);
        int id;
        // Each step stores the id it is about to look up in id before searching. A break therefore
        // reaches the throw below with the id of the missing view, while the normal path leaves
        // through the return at the end.
        missingId:
        {
            id = 2131297745;
            MagicIndicator indicator = ViewBindings.findChildViewById(view, id);
            if (indicator == null) {
                break missingId;
            }
            id = 2131298537;
            ViewPager pager = ViewBindings.findChildViewById(view, id);
            if (pager == null) {
                break missingId;
            }
            // The layout root must be a LinearLayout; any other root type throws
            // ClassCastException here.
            LinearLayout root = (LinearLayout) view;
            binding = new ActivityOrderBinding(root, indicator, pager);
            setActivityView(root);
            int color = getResources().getColor(R.color.white);
            setStatusBarColor(color);
            setTitleText("我的订单");

            from = getIntent().getIntExtra("from",0);
            // The title binding comes from the base class and may be null, so the divider under
            // the title is hidden only when it exists.
            ActivityBaseTitleBinding titleBinding = this.titleBinding;
            if (titleBinding != null) {
                titleBinding.divider.setVisibility(View.GONE);
            }

            //指示器
            CommonNavigator navigator = new CommonNavigator(this);
            // The navigator and the pager adapter both take titles.length, which keeps the number
            // of tabs and pages equal.
            navigator.setAdapter(new TabNavigatorAdapter(this, titles.length));
            navigator.setAdjustMode(true);
            binding.indicator.setNavigator(navigator);
            // Clearing first keeps the list at exactly two entries even if it already held
            // fragments.
            fragments.clear();
            fragments.add(new FragmentOrderCloud());
            fragments.add(new FragmentOrderFlow());
            TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager(), titles.length);
            binding.viewPager.setAdapter(pagerAdapter);
            binding.viewPager.addOnPageChangeListener(new IndicatorPageChangeListener(binding.indicator));
            // Set after the adapter and the indicator's listener are attached, without animation,
            // so the screen opens directly on the chosen tab and the indicator marks it.
            if (1==from){
                binding.viewPager.setCurrentItem(1, false);
            }else{
                binding.viewPager.setCurrentItem(0, false);
            }
            return;
        }
        // Reached only through a break, so id names the first required view that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
