/*
 * Builds the message screen: a tab indicator above a pager of child fragments. inflateBinding
 * inflates the layout by hand and wraps it in a binding, and it throws if either required child
 * view is missing. onViewCreated then adds a status-bar margin, attaches a navigator and a pager
 * adapter, and links page changes back to the indicator. Both adapters are constructed with a
 * reference to this fragment, which exposes titles and fragments as public fields. fragments is
 * rebuilt each time the view is created.
 */
package com.lanberen.qsw.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.device.callback.TabNavigatorAdapter;
import app.device.callback.TabPagerAdapter;

import com.lanberen.qsw.base.BaseFragment;
import com.lanberen.qsw.databinding.FragmentMsgBinding;

import java.util.ArrayList;

import com.blankj.utilcode.util.BarUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import indicator.IndicatorPageChangeListener;

public class FragmentMsg extends BaseFragment<FragmentMsgBinding> {

    /**
     * One title, matching the single fragment added in onViewCreated.
     */
    public final String[] titles = new String[]{"告警消息" };
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public TabPagerAdapter pagerAdapter;

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // Inflated with no parent, so the root comes back as is and is cast to LinearLayout; the
        // same object is passed to the binding both as the root and as the second view argument.
        View view = inflater.inflate(2131493036, null, false);
        LinearLayout layout = (LinearLayout) view;
        // Id of the child view checked last, reported if it is missing
        int missingId = 2131297745;
        MagicIndicator magicIndicator = ViewBindings.findChildViewById(view, 2131297745);
        if (magicIndicator != null) {
            // missingId is moved forward before each lookup, so a failed pager lookup reports the
            // pager id and a failed indicator lookup reports the indicator id.
            missingId = 2131298537;
            ViewPager viewPager = ViewBindings.findChildViewById(view, 2131298537);
            if (viewPager != null) {
                return new FragmentMsgBinding(layout, layout, magicIndicator, viewPager);
            }
        }
        // getResourceName turns the id into its readable resource name for the message, and the
        // exception stops the binding from being built.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getContext();
        // Pushes the layout below the status bar by adding the bar's height as a top margin.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.msgLayout);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new TabNavigatorAdapter(this, 4));
        binding.magicIndicator.setNavigator(commonNavigator);
        // Cleared before adding so that a recreated view does not end up with two copies of the
        // detail fragment.
        fragments.clear();
        fragments.add(new FragmentMsgDetectDevice());
        if (getActivity() != null){
            // Uses the child fragment manager so the pages follow this fragment's lifecycle; with
            // no activity attached, pagerAdapter keeps whatever value it had before.
            pagerAdapter = new TabPagerAdapter(this, getChildFragmentManager(), 4);
        }
        binding.viewPager.setAdapter(pagerAdapter);
        // Passing false jumps to page 0 without a scroll animation.
        binding.viewPager.setCurrentItem(0, false);
        // Forwards pager scroll and selection to the indicator so the highlighted tab follows
        // swipes.
        binding.viewPager.addOnPageChangeListener(new IndicatorPageChangeListener(binding.magicIndicator));
    }
}
