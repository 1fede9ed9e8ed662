/*
 * A single click listener that switches on kind to decide what one tap does: show a coupon rule
 * dialog, finish an activity, dismiss a popup, open the home screen, or move a ViewPager to a tab.
 * The type that target must have depends on kind, so a wrong pairing throws a ClassCastException
 * only when the view is clicked. TabNavigatorAdapter.getTitleView creates instances with kinds 1,
 * 4, 5, 6 and 10 and passes itself as target. The click then reads the tab index from the view's
 * tag and reaches the pager through the adapter's owner.
 */
package app.device.callback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanberen.qsw.activity.ChooseCouponActivity;
import com.lanberen.qsw.activity.DeviceBleConnectWifiActivity;
import com.lanberen.qsw.activity.DeviceCouponActivity;
import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.activity.OrderActivity;
import com.lanberen.qsw.activity.PackageDetailActivity;
import com.lanberen.qsw.activity.VersionUpdateActivity;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.FragmentMsgBinding;
import com.lanberen.qsw.dialog.CouponRuleDialog;
import com.lanberen.qsw.dialog.PopSelectDevice;
import com.lanberen.qsw.fragment.FragmentMsg;

public final class ClickDispatcher implements View.OnClickListener {
   /**
    * Kinds 0 to 9 have their own cases, and any other value, such as 10, falls to the FragmentMsg
    * tab switch in the default branch.
    */
   public final int kind;
   public final Object target;

   public ClickDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void onClick(View view) {
      Object target = this.target;
      switch (this.kind) {
         // Kinds 0 and 3 open the same dialog type, built from different coupon activities.
         case 0:
            new CouponRuleDialog((ChooseCouponActivity)target).show();
            break;
         case 1:
            // The adapter, not the activity, is the target. The owning activity is reached through
            // adapter.owner, and the false passed to setCurrentItem switches pages without the
            // smooth-scroll animation.
            TabNavigatorAdapter chooseAdapter = (TabNavigatorAdapter)target;
            // The view tag must be an Integer. TabNavigatorAdapter.getTitleView sets it to the tab index, and
            // a missing tag fails on unboxing.
            int chooseIndex = (Integer)view.getTag();
            ((ChooseCouponActivity)chooseAdapter.owner).binding.viewPager.setCurrentItem(chooseIndex, false);
            break;
         case 2:
            ((DeviceBleConnectWifiActivity)target).finish();
            break;
         case 3:
            new CouponRuleDialog((DeviceCouponActivity)target).show();
            break;
         case 4:
            TabNavigatorAdapter couponAdapter = (TabNavigatorAdapter)target;
            int couponIndex = (Integer)view.getTag();
            ((DeviceCouponActivity)couponAdapter.owner).binding.viewPager.setCurrentItem(couponIndex, false);
            break;
         case 5:
            TabNavigatorAdapter orderAdapter = (TabNavigatorAdapter)target;
            int orderIndex = (Integer)view.getTag();
            ((OrderActivity)orderAdapter.owner).binding.viewPager.setCurrentItem(orderIndex, false);
            break;
         case 6:
            TabNavigatorAdapter packageAdapter = (TabNavigatorAdapter)target;
            int packageIndex = (Integer)view.getTag();
            ((PackageDetailActivity)packageAdapter.owner).binding.viewPager.setCurrentItem(packageIndex, false);
            break;
         case 7:
            // Kind 7 uses the VersionUpdateActivity itself as the Context for starting
            // HomeActivity.
            Context context = (VersionUpdateActivity)target;
            context.startActivity(new Intent(context, HomeActivity.class));
            break;
         case 8:
            ((BaseTitleActivity)target).finish();
            break;
         case 9:
            ((PopSelectDevice)target).dismiss();
            break;
         // Covers kind 10 from getTitleView's FragmentMsg branch. The owner there is a fragment,
         // so its binding is cast to FragmentMsgBinding before viewPager is reached.
         default:
            TabNavigatorAdapter msgAdapter = (TabNavigatorAdapter)target;
            int msgIndex = (Integer)view.getTag();
            ((FragmentMsgBinding)((FragmentMsg)msgAdapter.owner).binding).viewPager.setCurrentItem(msgIndex, false);
      }

   }
}
