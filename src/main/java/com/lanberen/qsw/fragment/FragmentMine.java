/*
 * Builds the account page: cached nickname and phone, a bound-device count from UserSession, and a
 * fixed menu whose entries open other screens. onViewCreated fills these views, builds the
 * seven-item menu, and requests fresh user info with the result passed to UserInfoCallback. Menu
 * taps are matched by each entry's type string, not its title. EventBus messages refresh the
 * device count or reload user info, and the registration made in onViewCreated is removed in
 * onDestroyView.
 */
package com.lanberen.qsw.fragment;

import app.util.AppPrefs;
import app.util.Logger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.lanberen.qsw.activity.AboutActivity;
import com.lanberen.qsw.activity.CustomerServiceCenterActivity;
import com.lanberen.qsw.activity.FeedbackActivity;
import com.lanberen.qsw.activity.PermissionsSetActivity;
import com.lanberen.qsw.activity.SettingActivity;
import com.lanberen.qsw.activity.UserActivity;
import com.lanberen.qsw.adapter.MineMenuAdapter;
import com.lanberen.qsw.base.BaseFragment;
import com.lanberen.qsw.databinding.FragmentMineBinding;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.MessageEvent;
import com.lanberen.qsw.model.MessageEventClick;
import com.lanberen.qsw.model.MineMenuEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import app.callbacks.UserInfoCallback;

import org.greenrobot.eventbus.ThreadMode;

import listener.CloudTabClickListener;

import session.UserSession;

import launcher.CallLauncher;

public class FragmentMine extends BaseFragment<FragmentMineBinding>
        implements CloudTabClickListener, View.OnClickListener {
    /**
     * Backs menuAdapter; it belongs to the fragment and outlives the view, so onViewCreated clears
     * it before refilling.
     */
    public final ArrayList<MineMenuEntity> menuItems = new ArrayList<>();
    public MineMenuAdapter menuAdapter;

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        View view = getLayoutInflater().inflate(2131493035, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        int missingId = 2131296887;
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296887) != null) {
            missingId = 2131296910;
            AppCompatImageView imgUser = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296910);
            if (imgUser != null) {
                missingId = 2131296911;
                AppCompatImageView imgUserNext = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296911);
                if (imgUserNext != null) {
                    missingId = 2131297938;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297938);
                    if (recyclerView != null) {
                        missingId = 2131297971;
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131297971) != null) {
                            missingId = 2131298116;
                            RelativeLayout layoutTop = (RelativeLayout) ViewBindings.findChildViewById(view, 2131298116);
                            if (layoutTop != null) {
                                missingId = 2131298222;
                                AppCompatTextView tvPhone = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                        2131298222);
                                if (tvPhone != null) {
                                    missingId = 2131298290;
                                    AppCompatTextView tvDeviceCount = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                            2131298290);
                                    if (tvDeviceCount != null) {
                                        missingId = 2131298361;
                                        AppCompatTextView tvNickname = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                2131298361);
                                        if (tvNickname != null) {
                                            missingId = 2131298380;
                                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298380)
                                                    != null) {
                                                return new FragmentMineBinding(root, imgUser, imgUserNext, recyclerView,
                                                        layoutTop, tvPhone, tvDeviceCount, tvNickname);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getContext();
        // Pushes the top bar down by the status bar height.
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(binding.layoutTop);

        binding.imgUser.setOnClickListener(this);
        binding.imgUserNext.setOnClickListener(this);
        EventBus.getDefault().register(this);

        // Without this clear, each new view would append another seven entries to the retained
        // list.
        menuItems.clear();
        // Each entry takes an icon id, a display title and a type key. onItemClick matches only
        // the type, so the type strings must stay equal to its branches; for example "帮助与反馈" has
        // type "反馈", which opens FeedbackActivity.
        menuItems.add(createMenuEntity(2131231446, "我的订单", "订单"));
        menuItems.add(createMenuEntity(2131231447, "系统权限", "权限"));
        menuItems.add(createMenuEntity(2131231449, "设置", "设置"));
        menuItems.add(createMenuEntity(2131231444, "帮助与反馈", "反馈"));
        menuItems.add(createMenuEntity(2131231445, "帮助中心", "帮助"));
        menuItems.add(createMenuEntity(2131231441, "关于我们", "关于"));
        menuItems.add(createMenuEntity(2131231448, "联系客服", "联系客服"));

        menuAdapter = new MineMenuAdapter(2131493060, menuItems);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this);
        // Shows the cached values, or an empty string when a key is missing, so the header isn't
        // blank while the request below is pending.
        binding.tvNickname.setText(AppPrefs.prefs.getString("nikeName", ""));
        binding.tvPhone.setText(AppPrefs.prefs.getString("phone", ""));
        loadUserInfo();
    }

    /**
     * Fills a new MineMenuEntity with an icon resource id, a title and the type key onItemClick
     * dispatches on.
     */
    public static MineMenuEntity createMenuEntity(int img
            , String title, String type) {
        MineMenuEntity model = new MineMenuEntity();
        model.setResId(img);
        model.setName(title);
        model.setType(type);
        return model;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131296910:
            case 2131296911:
                Context activity = getActivity();
                activity.startActivity(new Intent(activity, UserActivity.class));
                break;
        }
    }

    @Override
    public final void onItemClick(int position) {
        String value = menuItems.get(position).getType();
        if ("关于".equals(value)) {
            startActivity(new Intent(getActivity(), AboutActivity.class));
        } else if ("订单".equals(value)) {
            CallLauncher.openOrders(getActivity(), 0);
        } else if ("设置".equals(value)) {
            getActivity().startActivity(
                    new Intent(getActivity(), SettingActivity.class));
        } else if ("权限".equals(value)) {
            startActivity(new Intent(getActivity(), PermissionsSetActivity.class));
        } else if ("反馈".equals(value)) {
            startActivity(new Intent(getActivity(), FeedbackActivity.class));
        } else if ("帮助".equals(value)) {
            CallLauncher.openUrl(getActivity(), "https://support.vendor.example/appFile/help");
        } else if ("联系客服".equals(value)) {
            startActivity(new Intent(getActivity(), CustomerServiceCenterActivity.class));
        }
    }

    /**
     * Requests the member's info by the session user id on the I/O scheduler, delivering the
     * result on the main thread to a UserInfoCallback holding this fragment.
     */
    public final void loadUserInfo() {
        HttpClientManager.getRequestService()
                .getMemberUserInfo(
                        UserSession.userId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoCallback(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventClick(MessageEventClick event) {
        if (event.getAction() == MessageEventClick.ACTION_CLICK_MINE) {
            binding.tvDeviceCount.setText("已绑定设备：" + UserSession.deviceCount + "台");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getAction() == 2 || messageEvent.getAction() == 3) {
            loadUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.tvDeviceCount.setText("已绑定设备：" + UserSession.deviceCount + "台");
        Logger.log("fragment me onResume");
    }

}
