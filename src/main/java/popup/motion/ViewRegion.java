/*
 * Plain holder of data, title, view, extra, tag, size and type for a region; getBoundsInWindow
 * reports the region's window bounds from the view field.
 */
package popup.motion;

import android.graphics.Rect;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;

public final class ViewRegion {

    public Serializable data;
    public Object title;
    public Object view;
    public Object extra;
    public Object tag;
    public int size = 0;
    public int type;

    public ViewRegion() {
    }

    public ViewRegion(int type, String data, String title, String view, String extra, String tag) {
        this.data = data;
        this.title = title;
        this.view = view;
        this.extra = extra;
        this.tag = tag;
        this.type = type;
        // size is half the string length, so data "abcdef" gives 3; null data leaves size at 0.
        if (data != null)
            this.size = data.length() / 2;
    }

    public ViewRegion(byte[] data, String title, ArrayList imgList, String extra) {
        // size and type both default to -1 here.
        this(data, title, imgList, extra, -1, -1);
    }

    public ViewRegion(byte[] data, String title, ArrayList imgList, String extra, int size, int type) {
        this.data = data;
        this.title = title;
        this.view = imgList;
        this.extra = extra;
        this.type = type;
        this.size = size;
    }

    public Rect getBoundsInWindow() {
        int[] loc = new int[2];
        ((View) view).getLocationInWindow(loc);
        // view must hold a View, although the constructors store a String or a list there. The
        // rect uses the measured size, so a location of (40, 100) with a size of 200 by 50 gives
        // (40, 100, 240, 150).
        return new Rect(loc[0], loc[1], loc[0] + ((View) view).getMeasuredWidth(), loc[1] + ((View) view).getMeasuredHeight());
    }
}
