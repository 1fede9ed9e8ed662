/*
 * Bottom sheet for picking one value of a camera capability. The capType passed to the constructor
 * selects the title and option labels in onCreate, and a tap reports the option's 1-based index to
 * the IndexCallback before the sheet closes. Types 1 to 8 fill three options; type 9 also reveals
 * an icon and a fourth option. Any other capType leaves the layout's text unchanged.
 */
package com.lanberen.qsw.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.lxj.xpopup.core.BottomPopupView;
import com.lanberen.qsw.base.BaseActivity;

import app.support.IndexCallback;

public class PopDeviceCapSet extends BottomPopupView implements View.OnClickListener {
    /**
     * Fixed at construction and read only in onCreate to choose the labels.
     */
    public final int capType;
    public IndexCallback listener;
    public TextView titleView, option1View, option2View, option3View, option4View;
    public ImageView iconView;
    public AppCompatButton cancelButton;

    public PopDeviceCapSet(BaseActivity activity, int capType) {
        super(activity);
        this.capType = capType;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493330;
    }

    @Override
    public final void onCreate() {
        titleView = (TextView) findViewById(2131298475);
        option1View = (TextView) findViewById(2131298255);
        option2View = (TextView) findViewById(2131298256);
        option3View = (TextView) findViewById(2131298257);
        iconView = (ImageView) findViewById(2131297668);
        option4View = (TextView) findViewById(2131298258);
        cancelButton = (AppCompatButton) findViewById(2131296526);

        option1View.setOnClickListener(this);
        option2View.setOnClickListener(this);
        option3View.setOnClickListener(this);
        option4View.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Each case only sets text, and the callback receives just the index; for type 6, tapping
        // 三分钟 reports 2, so the receiver must know which capType it opened.
        switch (capType) {
            case 1:
                titleView.setText("抗闪烁");
                option1View.setText("60HZ");
                option2View.setText("50HZ");
                option3View.setText("关闭");
                break;
            case 2:
                titleView.setText("夜视模式");
                option1View.setText("智能");
                option2View.setText("全彩");
                option3View.setText("黑白");
                break;
            case 3:
                // Types 2 and 3 share a title but use different option labels.
                titleView.setText("夜视模式");
                option1View.setText("自动");
                option2View.setText("打开");
                option3View.setText("关闭");
                break;
            case 4:
                titleView.setText("移动侦测灵敏度");
                option1View.setText("高灵敏度");
                option2View.setText("中灵敏度");
                option3View.setText("低灵敏度");
                break;
            case 5:
                titleView.setText("人形侦测灵敏度");
                option1View.setText("高灵敏度");
                option2View.setText("中灵敏度");
                option3View.setText("低灵敏度");
                break;
            case 6:
                titleView.setText("报警间隔");
                option1View.setText("一分钟");
                option2View.setText("三分钟");
                option3View.setText("五分钟");
                break;
            case 7:
                titleView.setText("录像模式");
                option1View.setText("事件录像");
                option2View.setText("连续录像");
                option3View.setText("录像关闭");
                break;
            case 8:
                titleView.setText("声光告警模式");
                option1View.setText("声光告警");
                option2View.setText("灯光告警");
                option3View.setText("声音告警");
                break;
            case 9:
                // Only type 9 makes the icon and fourth option visible; for other types
                // option4View keeps the layout's visibility but still has a click handler in
                // onClick.
                iconView.setVisibility(View.VISIBLE);
                option4View.setVisibility(View.VISIBLE);
                titleView.setText("自动切换");
                option1View.setText("15分钟");
                option2View.setText("30分钟");
                option3View.setText("60分钟");
                option4View.setText("关闭");
                break;
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case 2131298255:
                if (listener != null)
                    listener.onIndexSelected(1);
                break;
            case 2131298256:
                if (listener != null)
                    listener.onIndexSelected(2);
                break;
            case 2131298257:
                if (listener != null)
                    listener.onIndexSelected(3);
                break;
            case 2131298258:
                if (listener != null)
                    listener.onIndexSelected(4);
                break;
        }
        // dismiss sits outside the switch, so cancel closes the sheet without calling the
        // listener.
        dismiss();
    }

    /**
     * Read at click time, so a null or late-set callback only affects the taps that come after.
     */
    public void setOnViewClickListener(IndexCallback l) {
        listener = l;
    }
}
