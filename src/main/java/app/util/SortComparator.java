/*
 * A single Comparator class whose mode, fixed at construction, selects which element type it casts
 * to and which ordering it applies. Passing elements of another type than the mode expects throws
 * ClassCastException.
 */
package app.util;

import android.view.View;

import com.pelvatix.library_core.manager.deviceControl.model.Record;

import app.order.OrderedItem;
import codec.EncodingState;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (mode) {
            // Mode 0 orders Records by their time field, ascending.
            case 0:
                Record record = (Record) left;
                Record otherRecord = (Record) right;
                return record.time.compareTo(otherRecord.time);
            case 1:
                com.bytedance.adsdk.ugeno.viewpager.g_2 item = (com.bytedance.adsdk.ugeno.viewpager.g_2) left;
                com.bytedance.adsdk.ugeno.viewpager.g_2 otherItem = (com.bytedance.adsdk.ugeno.viewpager.g_2) right;
                // Mode 1 orders ascending by field b, using a plain subtraction.
                return item.b - otherItem.b;
            case 2:
                View view = (View) left;
                View otherView = (View) right;
                com.bytedance.adsdk.ugeno.viewpager.e params = (com.bytedance.adsdk.ugeno.viewpager.e) view.getLayoutParams();
                com.bytedance.adsdk.ugeno.viewpager.e otherParams = (com.bytedance.adsdk.ugeno.viewpager.e) otherView.getLayoutParams();
                boolean flag = params.a;
                int viewResult;
                // Mode 2 puts views whose layout-params flag a is true after those where it is
                // false. Within the same flag, views are ordered by e ascending.
                if (flag != otherParams.a) {
                    viewResult = flag ? 1 : -1;
                } else {
                    viewResult = params.e - otherParams.e;
                }

                return viewResult;
            case 3:
                File file = (File) left;
                File otherFile = (File) right;
                int fileResult;
                // Mode 3 puts the newest file first and null files last. The same reference,
                // including two nulls, compares as 0.
                if (file == otherFile) {
                    fileResult = 0;
                } else if (file == null) {
                    fileResult = 1;
                } else if (otherFile == null) {
                    fileResult = -1;
                } else {
                    // Example: left modified at 2000 and right at 1000 give a diff of 1000, which
                    // is positive, so the result is -1 and the left file sorts first.
                    long diff = file.lastModified() - otherFile.lastModified();
                    if (diff == 0L) {
                        fileResult = 0;
                    } else if (diff < 0L) {
                        fileResult = 1;
                    } else {
                        fileResult = -1;
                    }
                }

                return fileResult;
            case 4:
                OrderedItem orderedItem = (OrderedItem) left;
                OrderedItem otherOrderedItem = (OrderedItem) right;
                // Mode 4 orders items by their JSON "order" value, ascending, with a missing key
                // counting as 0. For example, orders 3 and 5 give -2, so 3 sorts first.
                return orderedItem.json.optInt("order", 0) - otherOrderedItem.json.optInt("order", 0);
            case 5:
                File newerFile = (File) left;
                File otherNewerFile = (File) right;
                // Mode 5 also puts the newest file first but has no null handling, so a null file
                // throws NullPointerException.
                long timeDiff = newerFile.lastModified() - otherNewerFile.lastModified();
                int timeResult;
                if (timeDiff > 0L) {
                    timeResult = -1;
                } else if (timeDiff == 0L) {
                    timeResult = 0;
                } else {
                    timeResult = 1;
                }

                return timeResult;
            default:
                // Every mode outside 0 to 5 orders EncodingState by cost, ascending.
                EncodingState state = (EncodingState) left;
                EncodingState otherState = (EncodingState) right;
                return state.cost - otherState.cost;
        }
    }
}
