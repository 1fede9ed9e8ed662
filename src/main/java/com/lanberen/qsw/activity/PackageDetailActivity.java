/*
 * Shows a device's packages in three tabs over a ViewPager, with one FragmentPackageDetail per
 * tab. Each fragment receives the device id, the ICCID, a type code and the "from" value through
 * its arguments. onCreate checks the layout and reads the intent extras. It then builds the
 * fragments and finally attaches the pager adapter, the page-change listener and the indicator.
 */
package com.lanberen.qsw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityPackageDetailBinding;
import com.lanberen.qsw.fragment.FragmentPackageDetail;

import app.device.callback.TabNavigatorAdapter;
import app.device.callback.TabPagerAdapter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import indicator.IndicatorPageChangeListener;

public class PackageDetailActivity extends BaseTitleActivity {

    public ActivityPackageDetailBinding binding;

    /**
     * The titles stay in this order whatever from is, although the order of fragment types below
     * changes with from.
     */
    public final String[] tabTitles = new String[]{"生效中", "未生效", "已失效"};

    /**
     * The first fragment is always type 1. When from is 1 the types are 1, 2, 0; any other value
     * gives 1, 0, 2.
     */
    public final ArrayList fragments=new ArrayList();
    public long deviceId;
    /**
     * Overwritten in onCreate by the "iccid" extra, which is null when that extra is absent, so
     * this empty default does not survive onCreate.
     */
    public String iccid="";
    public int from=0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131492964, null, false);
        int id;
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
            // The layout root must be a RelativeLayout; any other root type throws
            // ClassCastException here.
            RelativeLayout root = (RelativeLayout) view;
            binding = new ActivityPackageDetailBinding(root, indicator, pager);
            setActivityView(root);
            int color=getResources().getColor(R.color.white);
            setStatusBarColor(color);
            setTitleText("套餐详情");

            // These extras must be read before createFragment runs, because it copies the fields
            // at the moment it is called.
            deviceId=getIntent().getLongExtra("deviceId",0);
            iccid=getIntent().getStringExtra("iccid");
            from=getIntent().getIntExtra("from",0);

            fragments.clear();
            fragments.add(createFragment(1));
            if (1==from){
                fragments.add(createFragment(2));
                fragments.add(createFragment(0));
            }else{
                fragments.add(createFragment(0));
                fragments.add(createFragment(2));
            }
            // The tab count comes from tabTitles.length, which is three and matches the three
            // fragments added above.
            TabPagerAdapter pagerAdapter = new TabPagerAdapter(this,getSupportFragmentManager(), tabTitles.length);
            binding.viewPager.setAdapter(pagerAdapter);

            //关联
            binding.viewPager.addOnPageChangeListener(new IndicatorPageChangeListener(binding.indicator));

            //指示器
            CommonNavigator navigator = new CommonNavigator(this);
            navigator.setAdapter(new TabNavigatorAdapter(this, tabTitles.length));
            navigator.setAdjustMode(true);
            binding.indicator.setNavigator(navigator);
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds a new fragment on each call. Its Bundle receives the current deviceId, iccid and from
     * along with the given type, so changing these fields later does not affect fragments already
     * built.
     */
    public final FragmentPackageDetail createFragment(int type){
        FragmentPackageDetail fragment=new FragmentPackageDetail();
        Bundle bundle=new Bundle();
        bundle.putLong("deviceId",deviceId);
        bundle.putString("iccid",iccid);
        bundle.putInt("type",type);
        bundle.putInt("from",from);
        fragment.setArguments(bundle);
        return fragment;
    }

}
