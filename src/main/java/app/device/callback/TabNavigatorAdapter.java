/*
 * Supplies the tab count, underline indicator and title views to a MagicIndicator CommonNavigator
 * for five owners, chosen by kind: 0 ChooseCouponActivity, 1 DeviceCouponActivity, 2
 * OrderActivity, 3 PackageDetailActivity, and any other value FragmentMsg. Each title view is
 * tagged with its index and gets a ClickDispatcher whose kind matches the owner (1, 4, 5, 6 or
 * 10). A tap therefore reaches ClickDispatcher, which reads the tag and moves the owner's
 * ViewPager to that page. The owner must expose its title array here and a binding with a
 * viewPager for the click.
 */
package app.device.callback;

import android.content.Context;
import android.graphics.Color;

import com.lanberen.qsw.activity.ChooseCouponActivity;
import com.lanberen.qsw.activity.DeviceCouponActivity;
import com.lanberen.qsw.activity.OrderActivity;
import com.lanberen.qsw.activity.PackageDetailActivity;
import com.lanberen.qsw.fragment.FragmentMsg;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public final class TabNavigatorAdapter extends CommonNavigatorAdapter {
   /**
    * Every method casts owner according to kind, so kind must match the owner's runtime type or
    * the first callback throws a ClassCastException.
    */
   public final int kind;
   public final Object owner;

   public TabNavigatorAdapter(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   /**
    * Returns the tab count from the owner's title array. getTitleView(index) reads the same array, so index
    * must lie in [0, getCount()).
    */
   @Override
   public final int getCount() {
      switch (this.kind) {
         case 0:
            return ((ChooseCouponActivity)this.owner).tabTitles.length;
         case 1:
            return ((DeviceCouponActivity)this.owner).tabTitles.length;
         case 2:
            return ((OrderActivity)this.owner).titles.length;
         case 3:
            return ((PackageDetailActivity)this.owner).tabTitles.length;
         default:
            // Every kind above 3 reads FragmentMsg.titles.
            return ((FragmentMsg)this.owner).titles.length;
      }
   }

   @Override
   public final IPagerIndicator getIndicator(Context context) {
      switch (this.kind) {
         case 0:
            ChooseCouponActivity chooseActivity = (ChooseCouponActivity)this.owner;
            LinePagerIndicator chooseIndicator = new LinePagerIndicator(chooseActivity);
            // Resources.getDimension returns pixels, so the line size follows the screen density
            // of the dimension resources.
            chooseIndicator.setLineWidth(chooseActivity.getResources().getDimension(2131165464));
            chooseIndicator.setLineHeight(chooseActivity.getResources().getDimension(2131165463));
            // The corners use a 2-pixel radius, and a single color is given, so the line color
            // does not change between tabs.
            chooseIndicator.setRoundRadius(2.0F);
            chooseIndicator.setColors(new Integer[]{Color.parseColor("#4B72FC")});
            chooseIndicator.setMode(2);
            return chooseIndicator;
         case 1:
            DeviceCouponActivity couponActivity = (DeviceCouponActivity)this.owner;
            LinePagerIndicator couponIndicator = new LinePagerIndicator(couponActivity);
            couponIndicator.setLineWidth(couponActivity.getResources().getDimension(2131165464));
            couponIndicator.setLineHeight(couponActivity.getResources().getDimension(2131165463));
            couponIndicator.setRoundRadius(2.0F);
            couponIndicator.setColors(new Integer[]{Color.parseColor("#4B72FC")});
            couponIndicator.setMode(2);
            return couponIndicator;
         case 2:
            OrderActivity orderActivity = (OrderActivity)this.owner;
            LinePagerIndicator orderIndicator = new LinePagerIndicator(orderActivity);
            orderIndicator.setLineWidth(orderActivity.getResources().getDimension(2131165464));
            orderIndicator.setLineHeight(orderActivity.getResources().getDimension(2131165463));
            orderIndicator.setRoundRadius(2.0F);
            orderIndicator.setColors(new Integer[]{Color.parseColor("#4B72FC")});
            orderIndicator.setMode(2);
            return orderIndicator;
         case 3:
            PackageDetailActivity packageActivity = (PackageDetailActivity)this.owner;
            LinePagerIndicator packageIndicator = new LinePagerIndicator(packageActivity);
            packageIndicator.setLineWidth(packageActivity.getResources().getDimension(2131165464));
            packageIndicator.setLineHeight(packageActivity.getResources().getDimension(2131165463));
            packageIndicator.setRoundRadius(2.0F);
            packageIndicator.setColors(new Integer[]{Color.parseColor("#4B72FC")});
            packageIndicator.setMode(2);
            return packageIndicator;
         default:
            return null;
      }
   }

   @Override
   public final ColorTransitionPagerTitleView getTitleView(Context context, int index) {
      switch (this.kind) {
         case 0:
            ChooseCouponActivity chooseActivity = (ChooseCouponActivity)this.owner;
            ColorTransitionPagerTitleView chooseTitle = new ColorTransitionPagerTitleView(chooseActivity);
            // Titles are #999999 when idle and #333333 when selected, at text size 17.
            // ColorTransitionPagerTitleView blends between these two colors as the pages scroll.
            chooseTitle.setNormalColor(Color.parseColor("#999999"));
            chooseTitle.setSelectedColor(Color.parseColor("#333333"));
            chooseTitle.setTextSize(17.0F);
            // The tag stores index as an Integer, and ClickDispatcher unboxes it on tap. For
            // example, the view at index 2 gets tag 2, and tapping it calls setCurrentItem(2,
            // false) on the owner's pager.
            chooseTitle.setTag(index);
            chooseTitle.setText(chooseActivity.tabTitles[index]);
            // Passing the adapter rather than the activity lets ClickDispatcher reach the activity
            // through owner. Kind 1 selects the ChooseCouponActivity pager branch.
            chooseTitle.setOnClickListener(new ClickDispatcher(this, 1));
            return chooseTitle;
         case 1:
            DeviceCouponActivity couponActivity = (DeviceCouponActivity)this.owner;
            ColorTransitionPagerTitleView couponTitle = new ColorTransitionPagerTitleView(couponActivity);
            couponTitle.setNormalColor(Color.parseColor("#999999"));
            couponTitle.setSelectedColor(Color.parseColor("#333333"));
            couponTitle.setTextSize(17.0F);
            couponTitle.setTag(index);
            couponTitle.setText(couponActivity.tabTitles[index]);
            couponTitle.setOnClickListener(new ClickDispatcher(this, 4));
            return couponTitle;
         case 2:
            OrderActivity orderActivity = (OrderActivity)this.owner;
            ColorTransitionPagerTitleView orderTitle = new ColorTransitionPagerTitleView(orderActivity);
            orderTitle.setNormalColor(Color.parseColor("#999999"));
            orderTitle.setSelectedColor(Color.parseColor("#333333"));
            orderTitle.setTextSize(17.0F);
            orderTitle.setTag(index);
            orderTitle.setText(orderActivity.titles[index]);
            orderTitle.setOnClickListener(new ClickDispatcher(this, 5));
            return orderTitle;
         case 3:
            PackageDetailActivity packageActivity = (PackageDetailActivity)this.owner;
            ColorTransitionPagerTitleView packageTitle = new ColorTransitionPagerTitleView(packageActivity);
            packageTitle.setNormalColor(Color.parseColor("#999999"));
            packageTitle.setSelectedColor(Color.parseColor("#333333"));
            packageTitle.setTextSize(17.0F);
            packageTitle.setTag(index);
            packageTitle.setText(packageActivity.tabTitles[index]);
            packageTitle.setOnClickListener(new ClickDispatcher(this, 6));
            return packageTitle;
         default:
            FragmentMsg fragment = (FragmentMsg)this.owner;
            // A fragment is not a Context, so the view is built from getContext(), which returns
            // null while the fragment is not attached.
            ColorTransitionPagerTitleView msgTitle = new ColorTransitionPagerTitleView(fragment.getContext());
            msgTitle.setNormalColor(Color.parseColor("#999999"));
            msgTitle.setSelectedColor(Color.parseColor("#333333"));
            msgTitle.setTextSize(17.0F);
            msgTitle.setTag(index);
            msgTitle.setText(fragment.titles[index]);
            // ClickDispatcher has no case for kind 10, so the tap falls to its default branch,
            // which drives the FragmentMsg pager.
            msgTitle.setOnClickListener(new ClickDispatcher(this, 10));
            return msgTitle;
      }
   }
}
