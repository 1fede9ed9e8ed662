/*
 * Presents the sound alert choices for one camera. onCreate inflates the layout and fills
 * alertItems with eleven unselected entries numbered 0 to 10, each labelled through getSoundName.
 * It shows them in a vertical RecyclerView through DeviceSettingSoundAdapter, and item clicks go
 * to a DispatchingCallback bound to this activity. The camera's current sound alert configuration
 * is requested last, and the reply is handled by a CallbackAdapter.
 */
package com.lanberen.qsw.activity;

import app.util.Logger;

import app.callback.DispatchingCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.lanberen.qsw.R;
import com.lanberen.qsw.adapter.DeviceSettingSoundAdapter;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityDeviceSettingSoundBinding;
import com.lanberen.qsw.model.SoundAlertsEntity;

import java.util.ArrayList;

import app.callbacks2.CallbackAdapter;

public class DeviceSettingSoundActivity extends BaseTitleActivity {

    public ActivityDeviceSettingSoundBinding binding;

    public final ArrayList<SoundAlertsEntity> alertItems = new ArrayList<>();

    public GetDeviceListRes.CameraModel cameraModel;

    public DeviceSettingSoundAdapter adapter;

    public int[][] grid ;

    /**
     * 获取声音类型说明
     * @param index 声音类型
     * @return 声音类型说明
     */
    public static String getSoundName(int index){
        // Maps a sound type index to its display label. Indices 0 through 10 each have their own
        // label, and any other value, negative or above 10, returns the fallback label 未知.
        switch (index){
            case 0:
                return "无声";
            case 1:
                return "警笛声";
            case 2:
                return "高处危险，请勿攀爬";
            case 3:
                return "此区域为警戒区域，请尽快离开";
            case 4:
                return "您好，欢迎光临";
            case 5:
                return "您已进入监控区域";
            case 6:
                return "水深危险，注意安全";
            case 7:
                return "私人领地，禁止入内";
            case 8:
                return "危险区域，请勿靠近";
            case 9:
                return "您好，垃圾请分类入桶";
            case 10:
                return "此区域禁止停车";
            default:
                return "未知";
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定布局，缺少必需视图时抛出异常
        View view = getLayoutInflater().inflate(2131492937, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297938);
        // findChildViewById returns null when the view is absent, so a layout without the list
        // fails here with the resource name in the message.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131297938);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new ActivityDeviceSettingSoundBinding((RelativeLayout) view, recyclerView);
        setActivityView(binding.getRoot());
        setStatusBarColor(getResources().getColor(R.color.white));

        // The camera must arrive in the intent under cameraModel; if it is absent this stays null
        // and the getUid call at the end of onCreate throws.
        cameraModel = (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra("cameraModel");


        // Eleven entries, one per case of getSoundName, so no entry gets the fallback label; for
        // example i = 3 yields an entry with id 3 and the case 3 label.
        for (int i = 0; i < 11; i++) {
            alertItems.add(new SoundAlertsEntity(i, getSoundName(i), false));
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeviceSettingSoundAdapter(2131493053, alertItems);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new DispatchingCallback(this, 6));

        // 记录设备信息日志
        Object[] logArgs = {cameraModel};
        Logger.getInstance();
        Logger.setTag("");
        Logger.log(6, "", logArgs);

        //请求声音类型
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).getSoundAlertsConfig(cameraModel.getUid(), new CallbackAdapter(this, 10));
    }

}
