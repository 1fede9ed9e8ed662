/*
 * Call-settings page listing a device's members, each with an allowCall flag. onCreate binds the
 * views, reads a DeviceInfoEntity from the "data" extra and requests the call list over HTTP. The
 * request runs on the io scheduler, with results delivered on the main thread to a
 * DeviceSettingCallObserver built with code 0. Tapping a row's child switch flips that member's
 * flag only in the shared members list. Nothing reaches the server until save, which posts a
 * trimmed copy of every member through an observer built with code 1. The add-user row opens
 * DeviceShareActivity with the same device info.
 */
package com.lanberen.qsw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.device.callback.DeviceSettingCallObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanberen.qsw.adapter.DeviceSetingCallUserAdapter;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityDeviceSettingCallBinding;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.SettingCallListMemberEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import listener.CollectionPositionListener;

//呼叫设置：添加用户，设置用户的通话权限
public class DeviceSettingCallActivity extends BaseTitleActivity implements CollectionPositionListener, View.OnClickListener {

    public ActivityDeviceSettingCallBinding binding;
    public DeviceSetingCallUserAdapter userAdapter;
    /**
     * The rows userAdapter shows come from this list; the toggle handler and the save handler both
     * read it.
     */
    public final ArrayList<SettingCallListMemberEntity> members = new ArrayList<SettingCallListMemberEntity>();
    public DeviceInfoEntity deviceInfo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setActivityView attaches the root.
        View view = this.getLayoutInflater().inflate(2131492933, null, false);
        AppCompatButton btnSave = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296564);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297935);
        RelativeLayout layoutContent = (RelativeLayout) ViewBindings.findChildViewById(view, 2131297985);
        AppCompatTextView tvAddUser = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298437);

        //布局中必须存在的控件，缺少时抛出第一个缺失的id
        int missingId = 0;
        if (btnSave == null) {
            missingId = 2131296564;
        } else if (ViewBindings.findChildViewById(view, 2131296925) == null) {
            missingId = 2131296925;
        } else if (recyclerView == null) {
            missingId = 2131297935;
        } else if (layoutContent == null) {
            missingId = 2131297985;
        } else if (tvAddUser == null) {
            missingId = 2131298437;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // Assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        binding = new ActivityDeviceSettingCallBinding((ConstraintLayout) view, btnSave, recyclerView, layoutContent, tvAddUser);
        // The same colour resource is used for the status bar and the title bar, so the two match.
        setStatusBarColor(getResources().getColor(2131099777));
        setActivityView(binding.root);
        binding.btnSure.setOnClickListener(this);
        binding.tvAddUser.setOnClickListener(this);
        setTitleText("呼叫设置");
        setTitleBarBackgroundColor(getResources().getColor(2131099777));
        deviceInfo = (DeviceInfoEntity) getIntent().getParcelableExtra("data");
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        userAdapter = new DeviceSetingCallUserAdapter(2131493054, members);
        binding.recycler.setAdapter(userAdapter);
        //开关控件作为可点击的子控件
        userAdapter.addChildClickViewIds(2131296875);
        userAdapter.setOnItemChildClickListener(this);
        showLoading();
        // Requires deviceInfo; if the "data" extra is missing, the getDeviceId call throws before
        // the request is built.
        HttpClientManager.getRequestService()
                //获取用户通话权限列表
                .getCallList(deviceInfo.getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //对请求进行观测
                .subscribe(new DeviceSettingCallObserver(this,0));
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The toggle treats only 0 as off. 0 becomes 1, and any other value becomes 0, so 1 and 2
        // both become 0.
        SettingCallListMemberEntity item = members.get(position);
        if(item.getAllowCall() == 0){
            item.setAllowCall(1);
        }else {
            item.setAllowCall(0);
        }
        //修改当前的显示内容
        userAdapter.notifyItemChanged(position);
    }

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131298437:
                Intent intent =new Intent(this, DeviceShareActivity.class);
                intent.putExtra("data",deviceInfo);
                startActivity(intent);
                break;
            case 2131296564:
                // Each entry carries only allowCall and memberUserDeviceId, in the same order as
                // members. If members is empty, an empty list is posted.
                ArrayList<SettingCallListMemberEntity> upDatas = new ArrayList<SettingCallListMemberEntity>();
                for (SettingCallListMemberEntity member : members) {
                    //只提交通话权限和成员设备id
                    SettingCallListMemberEntity editModel = new SettingCallListMemberEntity();
                    editModel.setAllowCall(member.getAllowCall());
                    editModel.setMemberUserDeviceId(member.getMemberUserDeviceId());
                    upDatas.add(editModel);
                }
                showLoading();
                //设置用户的通话权限
                HttpClientManager.getRequestService()
                        .setDeviceCallStatus(upDatas)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DeviceSettingCallObserver(this,1));
                break;
        }
    }

}
