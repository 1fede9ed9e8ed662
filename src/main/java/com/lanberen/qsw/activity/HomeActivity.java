/*
 * Hosts the four-tab home screen: a bottom navigation of device, cloud storage, message and mine
 * tabs, each backed by the fragment at the same index in fragments. onCreate registers the
 * activity in AppInitializer's listener list, which onDestroy undoes. It also builds the tabs,
 * shows the first fragment and starts an update check, a last-login update when a token exists,
 * and a member info fetch. Tab changes go through HomeTabSelector, and EventBus events can close
 * the screen, switch to the cloud tab or open a PopDeviceCapSet popup.
 */
package com.lanberen.qsw.activity;

import app.device.callback.HomeTabSelector;
import app.device.callback.DeviceModelObserver;
import app.devicecontrol.OrderActionTask;
import app.util.AppState;
import app.util.Logger;
import app.util.StringUtils;
import appservice.AdStatusObserver;
import appservice.AppUpdateRepository;
import app.init.AppInitializer;
import lifecycle.DeviceCallbackListener;
import session.UserSession;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.Subscribe;

import com.blankj.utilcode.util.BarUtils;
import com.lxj.xpopup.XPopup;
import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityHomeBinding;
import com.lanberen.qsw.dialog.PopDeviceCapSet;
import com.lanberen.qsw.fragment.FragmentCloudStorage;
import com.lanberen.qsw.fragment.FragmentDeviceList;
import com.lanberen.qsw.fragment.FragmentMine;
import com.lanberen.qsw.fragment.FragmentMsg;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.MessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import me.majiajie.pagerbottomtabstrip.NavigationController;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;

import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements DeviceCallbackListener {
    /**
     * Index of the fragment shown on launch unless the "from" extra asks otherwise.
     */
    public static final int DEFAULT_TAB = 0;
    public ActivityHomeBinding binding;
    public NavigationController tabController;
    /**
     * Read from the launching intent's "from" extra; 0 when absent, and the value 100 opens the
     * cloud storage fragment first.
     */
    public int from = 0;

    /**
     * Index order matches the tab order and the string tag under which showFragment adds each
     * fragment, so index 1 is FragmentCloudStorage under tag "1".
     */
    public ArrayList<Fragment> fragments;

    public HomeActivity() {
        long mills = System.currentTimeMillis();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBase();

        BarUtils.transparentStatusBar(this);
        // Registered here and removed in onDestroy; without that removal the shared list would
        // keep referring to a destroyed activity.
        AppInitializer.instance.listeners.add(this);

        boolean running = AppState.isRunning;
        from = getIntent().getIntExtra("from",0);

        NormalItemView tab_device = createTabItem(R.drawable.tab_device_uncheck,R.drawable.tab_device_check,"设备");
        NormalItemView tab_cloud = createTabItem(R.drawable.tab_cloud_uncheck,R.drawable.tab_cloud_check,"云存储");
        NormalItemView tab_message = createTabItem(R.drawable.tab_msg_uncheck,R.drawable.tab_msg_check,"消息");
        NormalItemView tab_mine = createTabItem(R.drawable.tab_me_uncheck,R.drawable.tab_me_check,"我的");

        // Build the bottom navigation from the four tab items; tab 0 starts checked.
        PageNavigationView navigationView = binding.navigationView;
        tabController = navigationView.custom()
                .addItem(tab_device)
                .addItem(tab_cloud)
                .addItem(tab_message)
                .addItem(tab_mine)
                .build();
        // Selections are handled by HomeTabSelector, which receives this activity.
        tabController.addTabItemSelectedListener(new HomeTabSelector(HomeActivity.this));

        fragments = new ArrayList<>();
        fragments.add(new FragmentDeviceList());
        fragments.add(new FragmentCloudStorage());
        fragments.add(new FragmentMsg());
        fragments.add(new FragmentMine());

        // With from equal to 100 the cloud storage fragment at index 1 is shown; any other value
        // shows DEFAULT_TAB.
        if (from == 100) {
            showFragment(1);
        }else {
            showFragment(DEFAULT_TAB);
        }


        // The update check reports to an OrderActionTask bound to this activity with the code 14.
        new AppUpdateRepository().getUpdate(new OrderActionTask(HomeActivity.this,14));

        // 更新用户最后登录时间
        if (!StringUtils.isBlank(HttpClientManager.token)) {
            HttpClientManager.getRequestService().updateLastLoginTime()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DeviceModelObserver(5));
        }
        // Sent whether or not a token is set, unlike the last-login update above.
        HttpClientManager.getRequestService().getMemberUserInfo(UserSession.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdStatusObserver());
    }

    @Override
    public final void onBecameBackground() {
        Logger.log("home act onBecameBackground");
        long mills=System.currentTimeMillis();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppInitializer.instance.listeners.remove(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Both logout actions just close this screen.
        if (event.getAction() == MessageEvent.ACTION_LOGOUT
            || event.getAction() == MessageEvent.ACTION_SIGN_OUT) {
            finish();
        }else if (event.getAction() == MessageEvent.ACTION_GO_ORDER_CLOUD_PACKAGE) {
            // Only Integer data updates the cloud tab's device id (timestamp). Other data still switches to tab 1.
            if (event.getData() != null && event.getData() instanceof Integer) {
                FragmentCloudStorage.timestamp = (Integer) event.getData();
            }
            if (tabController != null) {
                // The controller is null until onCreate builds it, hence the guard; setSelect(1)
                // moves the tab bar to the cloud tab.
                tabController.setSelect(1);
            }
        }else if (event.getAction() == 17) {
            // The raw action value 17 opens a PopDeviceCapSet popup built with the argument 1.
            PopDeviceCapSet popup = new PopDeviceCapSet(this, 1);
            new XPopup.Builder(this).asCustom(popup).show();
        }
    }

    /**
     * Fragments are added once and afterwards only hidden or shown, so each keeps its state across
     * tab switches. The first transaction hides every fragment already added under tags "0" to
     * "3"; the second shows the target, or on its first visit adds fragments.get(id) under tag id.
     * For showFragment(2) on first use, existing tags are hidden and FragmentMsg is added as "2".
     * An id outside 0 to 3 fails on the add.
     */
    public final void showFragment(int id) {
        Log.e("info","commitAllowingStateLoss==="+id);
        FragmentTransaction transactionHide = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment hideFragment = getSupportFragmentManager().findFragmentByTag(i + "");
            if (hideFragment != null) {
                transactionHide.hide(hideFragment);
            }
        }
        // An already added target is hidden here too; the show in the next transaction, committed
        // after this one, makes it visible again.
        transactionHide.commitAllowingStateLoss();

        FragmentTransaction transactionShow = getSupportFragmentManager().beginTransaction();
        Fragment showFragment = getSupportFragmentManager().findFragmentByTag(id + "");
        if (showFragment != null) {
            transactionShow.show(showFragment);
        }else {
            transactionShow.add(R.id.frameLayout, fragments.get(id), id + "");
        }
        transactionShow.commitAllowingStateLoss();
    }

    /**
     * The label text is passed as the tag argument to initialize; the text is light gray when
     * unchecked and dark gray when checked.
     */
    public final NormalItemView createTabItem(int imgNormalResId, int imgSelectedResId, String tag) {
        NormalItemView tab = new NormalItemView(this);
        tab.initialize(imgNormalResId, imgSelectedResId, tag);
        tab.setTextDefaultColor(Color.parseColor("#BCBDC1"));
        tab.setTextCheckedColor(Color.parseColor("#333333"));
        return tab;
    }
}
