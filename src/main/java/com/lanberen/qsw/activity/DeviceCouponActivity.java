/*
 * Shows one device's coupons in four tabs: available, used, expired and pending. A ViewPager holds
 * the tabs and a MagicIndicator tab strip heads them. onCreate styles the title bar with a rules
 * link on the right and reads the device and the entry source from the intent. It then builds one
 * FragmentDeviceCoupon per status, passing each one the device, from and its status code. The
 * pager opens on the first tab, and its page changes are forwarded to the indicator.
 */
package com.lanberen.qsw.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityDeviceCouponBinding;
import com.lanberen.qsw.fragment.FragmentDeviceCoupon;
import com.lanberen.qsw.model.DeviceInfoEntity;

import app.device.callback.ClickDispatcher;
import app.device.callback.TabNavigatorAdapter;
import app.device.callback.TabPagerAdapter;

import indicator.IndicatorPageChangeListener;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * description: 优惠券
 */
public class DeviceCouponActivity extends BaseTitleActivity {

    public ActivityDeviceCouponBinding binding;
    /**
     * Tab labels in display order; the label at index i pairs with the fragment created with
     * couponsStatus i + 1.
     */
    public final String[] tabTitles = new String[]{"可使用", "已使用", "已失效", "待生效"};

    public final ArrayList<FragmentDeviceCoupon> fragments = new ArrayList<>();
    public DeviceInfoEntity deviceInfo;
    /**
     * Entry source taken from the from extra, 1 when the extra is absent, and passed to every
     * fragment.
     */
    public int from = 1;

    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceCouponBinding.inflate(getLayoutInflater());
        setActivityView(binding.root);
        int color = this.getResources().getColor(R.color.white);
        setTitleBarColor(color);
        setTitleText("优惠券");
        titleBinding.tvRight.setText("规则声明");
        titleBinding.tvRight.setBackgroundResource(R.drawable.shape_12_gray_e);
        titleBinding.tvRight.setTextColor(getResources().getColor(R.color.black_3));
        titleBinding.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        int padLeft = (int) getResources().getDimension(R.dimen.dp_8);
        int padTop = (int) getResources().getDimension(R.dimen.dp_4);
        titleBinding.tvRight.setPadding(padLeft,padTop,padLeft,padTop);
        titleBinding.tvRight.setVisibility(View.VISIBLE);
        // Taps on the rules link go to a ClickDispatcher holding this activity and the code 3.
        titleBinding.tvRight.setOnClickListener(new ClickDispatcher(this, 3));
        // deviceInfo and from must be read before the fragments are built, because
        // createCouponFragment copies their current values into each bundle.
        deviceInfo = getIntent().getParcelableExtra("device");
        from = getIntent().getIntExtra("from",1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new TabNavigatorAdapter(this, 1));
        // Adjust mode spreads the tabs across the width of the strip instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        binding.magicIndicator.setNavigator(commonNavigator);
        // Clearing first keeps the list at exactly four fragments, one for each status from 1 to
        // 4.
        fragments.clear();

        // 添加 FragmentDeviceCoupon 实例
        fragments.add(createCouponFragment(1));
        fragments.add(createCouponFragment(2));
        fragments.add(createCouponFragment(3));
        fragments.add(createCouponFragment(4));

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager(), 1);
        binding.viewPager.setAdapter(tabPagerAdapter);
        // Passing false selects the first tab without a page-scroll animation.
        binding.viewPager.setCurrentItem(0, false);

        MagicIndicator indicator = binding.magicIndicator;
        ViewPager viewPager = binding.viewPager;

        viewPager.addOnPageChangeListener(new IndicatorPageChangeListener(indicator));
    }

    public final FragmentDeviceCoupon createCouponFragment(int couponsStatus) {
        // The arguments carry the device under device, the entry source under from and the given
        // status under couponsStatus; a null deviceInfo is stored as null.
        FragmentDeviceCoupon fragment = new FragmentDeviceCoupon();
        Bundle bundle = new Bundle();
        bundle.putParcelable("device", deviceInfo);
        bundle.putInt("from", from);
        bundle.putInt("couponsStatus", couponsStatus);
        fragment.setArguments(bundle);
        return fragment;
    }
}
