// Stands in for PagerBottomTabStrip's PageNavigationView (me.majiajie.pagerbottomtabstrip), which
// no registry serves: the bottom tab bar, built from custom tab items through custom().
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.internal.CustomItemLayout;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class PageNavigationView extends FrameLayout {
    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    public class CustomBuilder {
        private final List<BaseTabItem> items = new ArrayList<>();

        CustomBuilder() {
        }

        public CustomBuilder addItem(BaseTabItem baseTabItem) {
            items.add(baseTabItem);
            return this;
        }

        /** Puts the items in the bar, the first one checked. */
        public NavigationController build() {
            if (items.size() == 0) {
                throw new RuntimeException("must add a navigation item");
            }
            CustomItemLayout itemLayout = new CustomItemLayout(getContext());
            itemLayout.initialize(items);
            removeAllViews();
            addView(itemLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return new NavigationController(itemLayout);
        }
    }
}
