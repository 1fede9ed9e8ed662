/*
 * Shows a coupon picker with two tabs. onCreate first copies the purchase context from the
 * launching Intent into fields. It then builds two FragmentChooseCoupon pages, with useType 1 and
 * 2, each carrying a Bundle snapshot of those fields. Because createCouponFragment reads the
 * fields when it is called, the Intent must be read before the pages are built. The pages are
 * shown in a ViewPager that is linked to a MagicIndicator tab strip. The title bar's right-hand
 * text is restyled and given a ClickDispatcher listener.
 */
package com.lanberen.qsw.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityDeviceCouponBinding;
import com.lanberen.qsw.fragment.FragmentChooseCoupon;
import com.lanberen.qsw.model.DeviceInfoEntity;

import app.device.callback.ClickDispatcher;
import app.device.callback.TabNavigatorAdapter;
import app.device.callback.TabPagerAdapter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import indicator.IndicatorPageChangeListener;

public class ChooseCouponActivity extends BaseTitleActivity {
   public static final int DEFAULT_TAB;
   /**
    * Listed in the same order as the two pages added in onCreate: index 0 is useType 1 and index 1
    * is useType 2.
    */
   public final String[] tabTitles = new String[]{"可用优惠券", "不可用优惠券"};
   public final ArrayList couponFragments = new ArrayList();
   public ActivityDeviceCouponBinding binding;
   public DeviceInfoEntity deviceInfo;
   public int itemId;
   public long flowItemId;
   public float packagePrice;
   public long currentCouponId;
   /**
    * Starts at 1, which is also the default onCreate uses when the Intent has no "from" extra.
    */
   public int sourceType = 1;

   static {
      DEFAULT_TAB = 0;
   }

   /**
    * Copies the current field values into the fragment's arguments, so later changes to the fields
    * do not reach fragments already built. For example, useType 2 with itemId 7 and packagePrice
    * 19.9 gives a Bundle holding useType=2, itemId=7 and packagePrice=19.9, plus the device,
    * flowItemId, currentCouponId and from.
    */
   public final FragmentChooseCoupon createCouponFragment(int useType) {
      FragmentChooseCoupon coupon = new FragmentChooseCoupon();
      Bundle bundle = new Bundle();
      bundle.putParcelable("device", this.deviceInfo);
      bundle.putInt("useType", useType);
      bundle.putInt("itemId", this.itemId);
      bundle.putLong("flowItemId", this.flowItemId);
      bundle.putFloat("packagePrice", this.packagePrice);
      bundle.putLong("currentCouponId", this.currentCouponId);
      bundle.putInt("from", this.sourceType);
      coupon.setArguments(bundle);
      return coupon;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = ActivityDeviceCouponBinding.inflate(this.getLayoutInflater());
      this.setActivityView(this.binding.root);
      this.setTitleBarColor(this.getResources().getColor(R.color.white));
      this.setTitleText("选择优惠券");
      // titleBinding comes from BaseTitleActivity. Its right-hand text is hidden unless it is made
      // visible, as is done a few lines below.
      TextView tvRight = this.titleBinding.tvRight;
      tvRight.setText("规则声明");
      tvRight.setBackgroundResource(2131231629);
      tvRight.setTextColor(this.getResources().getColor(2131099691));
      tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
      int horizontalPadding = (int)this.getResources().getDimension(2131165575);
      int verticalPadding = (int)this.getResources().getDimension(2131165510);
      tvRight.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
      tvRight.setVisibility(View.VISIBLE);
      ClickDispatcher ruleClickListener = new ClickDispatcher(this, 0);
      tvRight.setOnClickListener(ruleClickListener);
      // A missing extra leaves deviceInfo null and the numeric fields at 0. These values are then
      // passed to both fragments unchanged.
      this.deviceInfo = (DeviceInfoEntity) this.getIntent().getParcelableExtra("device");
      this.itemId = this.getIntent().getIntExtra("itemId", 0);
      this.flowItemId = this.getIntent().getIntExtra("flowItemId", 0);
      this.packagePrice = this.getIntent().getFloatExtra("packagePrice", 0.0F);
      this.currentCouponId = this.getIntent().getLongExtra("currentCouponId", 0L);
      this.sourceType = this.getIntent().getIntExtra("from", 1);
      CommonNavigator navigator = new CommonNavigator(this);
      navigator.setAdapter(new TabNavigatorAdapter(this, 0));
      navigator.setAdjustMode(true);
      this.binding.magicIndicator.setNavigator(navigator);
      ArrayList fragments = this.couponFragments;
      // Cleared before the two pages are added, so the list holds exactly two entries, at
      // positions 0 and 1.
      fragments.clear();
      fragments.add(this.createCouponFragment(1));
      fragments.add(this.createCouponFragment(2));
      TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, this.getSupportFragmentManager(), 0);
      this.binding.viewPager.setAdapter(pagerAdapter);
      // Starts on the first page, the useType 1 fragment. Passing false skips the scroll
      // animation.
      this.binding.viewPager.setCurrentItem(0, false);
      MagicIndicator indicator = this.binding.magicIndicator;
      // The listener is built around the same MagicIndicator that received the navigator above.
      this.binding.viewPager.addOnPageChangeListener(new IndicatorPageChangeListener(indicator));
   }
}
