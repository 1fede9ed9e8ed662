/*
 * Routes each RxJava API response to a handler picked by an integer mode fixed at construction.
 * Each handler casts the untyped target to the activity, fragment, popup or callback that mode
 * expects. onNext casts every emission to BaseResponse and treats code 200 as success, then fills
 * views, lists or callbacks. onError and onComplete switch on the same mode to show errors, close
 * loading indicators and end refresh or load-more animations. One instance carries its mode and
 * target through all three calls, so a mode paired with the wrong target type fails with a
 * ClassCastException when its branch runs.
 */
package app.device.callback

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import app.callback2.CallbackAdapter
import app.callback3.MultiCallback
import app.pushhandler.PushEnterHandler
import app.util.AppPrefs
import app.util.AppState
import app.util.Logger
import app.util.ThreadPoolHolder
import app.util.ToastUtil
import appservice.AdCallback
import appservice.AppUpdateCallback
import appservice.DeviceModelCache
import appservice.SimpleCallback
import appservice.TwoValueCallback
import com.pelvatix.library_core.ZtAppSdk
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanberen.qsw.App
import com.lanberen.qsw.R
import com.lanberen.qsw.activity.DeviceBindInfoActivity
import com.lanberen.qsw.activity.DeviceSettingActivity
import com.lanberen.qsw.activity.FeedbackActivity
import com.lanberen.qsw.activity.HomeActivity
import com.lanberen.qsw.activity.IncomingCallActivity
import com.lanberen.qsw.activity.LauncherActivity
import com.lanberen.qsw.activity.LoginCodeActivity
import com.lanberen.qsw.activity.SplashAdActivity
import com.lanberen.qsw.activity.UserSetpwdActivity
import com.lanberen.qsw.activity.VersionUpdateActivity
import com.lanberen.qsw.dialog.BasePayPopupView
import com.lanberen.qsw.dialog.PopSelectDevice
import com.lanberen.qsw.fragment.FragmentDeviceList
import com.lanberen.qsw.fragment.FragmentMsgDetectDevice
import com.lanberen.qsw.fragment.FragmentOrderCloud
import com.lanberen.qsw.fragment.FragmentOrderFlow
import com.lanberen.qsw.http.BaseResponse
import com.lanberen.qsw.model.CallStatusEntity
import com.lanberen.qsw.model.CloudStorageOrderEntity
import com.lanberen.qsw.model.DeviceInfoEntity
import com.lanberen.qsw.model.DictInfoEntity
import com.lanberen.qsw.model.FlowOrderEntity
import com.lanberen.qsw.model.MessageEvent
import com.lanberen.qsw.model.UpdateEntity
import image.ImageLoader
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.NetworkUtil
import session.UserSession
import v4.FileDeleter
import util.ScreenUtils

/**
 * Observer for API responses; [mode] selects which screen or callback [target] is handled as.
 */
class ResultObserver : Observer<Any> {
    /**
     * Picks the branch in onNext, onError and onComplete. Values 0 to 18 have their own onNext
     * branches. Any other value falls to the update-check branch at the end of onNext, which has
     * no onError or onComplete handling.
     */
    val mode: Int
    /**
     * The object that receives the result, cast differently per mode. Modes 14, 16 and 18 and the
     * update-check branch check it for null. Most other modes cast it as non-null or use !!, so a
     * null target throws there.
     */
    val target: Any?

    constructor(target: Any?, mode: Int) {
        // Both values are set once here and never change, so every callback on this observer is
        // handled the same way.
        this.target = target
        this.mode = mode
    }


    /**
     * The Disposable is not kept, so this observer has no way to cancel its own subscription.
     */
    override fun onSubscribe(d: Disposable) {
    }

    /**
     * Every branch starts by casting t to BaseResponse<*>. Any other emission type throws a
     * ClassCastException before any view is touched.
     */
    override fun onNext(t: Any) {
        when (mode) {
            // Device lookup for the bind screen. On 200 with data, fills model, route label and
            // picture. Any other code hides the info views and shows an error plus a retry button.
            0 -> {
                val response: BaseResponse<*> = t as BaseResponse<*>
                val code = response.code
                val activity = target as DeviceBindInfoActivity?
                if (200 == code) {
                    // A 200 response with null data returns here and leaves every view as it was,
                    // including the hidden or visible state.
                    val deviceInfo = response.data as DeviceInfoEntity?
                    if (deviceInfo == null) {
                        return
                    }
                    // The entity is stored on the activity before any view is filled, so it is set
                    // even if a later binding access throws.
                    activity!!.deviceInfoEntity = deviceInfo

                    activity.binding!!.tvDeviceModel.setText("设备型号：" + deviceInfo.deviceModel)

                    // Only deviceType 1 and 2 set a route label. Any other value leaves tvRoute
                    // showing whatever text it already had.
                    if (1 == deviceInfo.deviceType) {
                        activity.binding!!.tvRoute.setText("4G配网")
                    } else if (2 == deviceInfo.deviceType) {
                        activity.binding!!.tvRoute.setText("WIFI配网")
                    }
                    // The picture comes from DeviceModelCache.modelPics, looked up by the same
                    // deviceModel shown in tvDeviceModel.
                    ImageLoader.loadImage(
                        activity, DeviceModelCache.modelPics.get(deviceInfo.deviceModel),
                        activity.binding!!.imgDevice
                    )
                } else {
                    // A failed lookup hides all four detail views. tvDeviceBind and btnRetry are
                    // made visible afterwards, so only the error text and retry remain.
                    activity?.binding!!.tvRoute.setVisibility(View.GONE)
                    activity?.binding!!.layoutDeviceInfo.setVisibility(View.GONE)
                    activity?.binding!!.tvDeviceModel.setVisibility(View.GONE)
                    activity?.binding!!.tvBind.setVisibility(View.GONE)
                    // from 1 means the ID was entered, so the error names a device ID. Every
                    // other source names a QR code.
                    if (activity?.from == 1) {
                        activity?.binding!!.tvDeviceBind.setText("无效的设备ID")
                    } else {
                        activity?.binding!!.tvDeviceBind.setText("无效的二维码")
                    }
                    activity?.binding!!.tvDeviceBind.setVisibility(View.VISIBLE)
                    activity?.binding!!.btnRetry.setVisibility(View.VISIBLE)
                }
            }

            // Settings save. On 200 a MessageEvent with action 4 is posted on the default EventBus
            // before finish(), so listeners hear of the change while the activity is closing. Any
            // other code only shows msg, and the screen stays open.
            1 -> {
                val setResultResponse = t as BaseResponse<*>
                if (null != setResultResponse) {
                    if (200 == setResultResponse.code) {
                        val activity: DeviceSettingActivity = target as DeviceSettingActivity
                        val event = MessageEvent()
                        event.action = 4
                        org.greenrobot.eventbus.EventBus.getDefault().post(event)

                        activity.finish()
                    } else {
                        ToastUtil.showCustomToast(setResultResponse.msg)
                    }
                }
            }

            // Feedback upload. Only a 200 response is handled: a toast, then finish(). Other codes
            // show nothing here and leave the form open.
            2 -> {
                val response = t as BaseResponse<*>
                if (null != response) {
                    if (200 == response.code) {
                        ToastUtil.showCustomToast("上传成功")
                        val activity = target as FeedbackActivity
                        activity.finish()
                    }
                }
            }

            // Call status check. On 200, a CallStatusEntity whose own code is not 1 shows its msg
            // and closes the call screen. Status code 1 or null data leaves the screen open
            // silently. Only a non-200 response reaches the toast of response.msg.
            3 -> {
                val response = t as BaseResponse<*>
                if (null != response) {
                    if (response.code == 200) {
                        if (response.data != null) {
                            val statusEntity = response.data as CallStatusEntity
                            if (statusEntity.code != 1) {
                                ToastUtil.showCustomToast(statusEntity.msg)
                                val activity = target as IncomingCallActivity
                                activity.finish()
                                return
                            }
                            return
                        }
                        return
                    }
                    ToastUtil.showCustomToast(response.msg)
                }
            }

            // Launcher routing. A 200 response opens home, whatever UserSession.isLoggedIn says,
            // because both branches call startHomeActivity. Any other code opens login.
            4 -> {
                val response = t as BaseResponse<*>
                val code = response.code
                val launcherActivity = target as LauncherActivity
                if (200 == code) {
                    if (UserSession.isLoggedIn) {
                        LauncherActivity.startHomeActivity(launcherActivity)
                    } else {
                        LauncherActivity.startHomeActivity(launcherActivity)
                    }
                } else {
                    LauncherActivity.startLoginActivity(launcherActivity)
                }
            }

            // Verification code request. Success shows tvTimeDown and hides tvReCode while a fresh
            // CodeCountDownTimer runs. Failure swaps the two back and labels tvReCode for
            // resending.
            5 -> {
                val resultResponse: BaseResponse<*> = t as BaseResponse<*>
                val code2 = resultResponse.code
                val loginCodeActivity = target as LoginCodeActivity
                if (200 == code2) {
                    ToastUtil.showCustomToast("获取验证码成功")
                    // The running timer is cancelled before a new one is made, so only one
                    // countdown drives tvTimeDown.
                    if (loginCodeActivity.countDownTimer != null) {
                        loginCodeActivity.countDownTimer!!.cancel()
                        loginCodeActivity.countDownTimer = null
                    }
                    loginCodeActivity.loginCodeBinding.tvTimeDown.setVisibility(View.VISIBLE)
                    loginCodeActivity.loginCodeBinding.tvReCode.setVisibility(View.INVISIBLE)
                    // A new timer is created on every success rather than restarting the old one,
                    // which was cancelled and cleared just above.
                    loginCodeActivity.countDownTimer = CodeCountDownTimer(loginCodeActivity, 1)
                    loginCodeActivity.countDownTimer!!.start()
                } else {
                    loginCodeActivity.loginCodeBinding.tvReCode.setVisibility(View.VISIBLE)
                    loginCodeActivity.loginCodeBinding.tvReCode.setText("重新发送")

                    loginCodeActivity.loginCodeBinding.tvTimeDown.setVisibility(View.INVISIBLE)
                    ToastUtil.showCustomToast(resultResponse.msg)
                }
            }

            // Password setting. The server msg is toasted in both cases. Only 200 closes the
            // screen, so the user can retry after an error.
            6 -> {
                val response = t as BaseResponse<*>
                if (null != response) {
                    if (200 == response.code) {
                        ToastUtil.showCustomToast(response.msg)
                        val activity = target as UserSetpwdActivity
                        activity.finish()
                    } else {
                        ToastUtil.showCustomToast(response.msg)
                    }
                }
            }

            // Version check screen. data must be a JSON string, which GsonUtils parses into
            // UpdateEntity. Non-string data fails the cast.
            7 -> {
                val response = t as BaseResponse<*>
                if (response.code == 200) {
                    // With 200 but null data, nothing is shown or changed. A non-200 code is the
                    // only case that toasts.
                    if (response.data != null) {
                        val updateEntity =
                            com.blankj.utilcode.util.GsonUtils.fromJson(response.data as String, UpdateEntity::class.java) as UpdateEntity?
                        val activity = target as VersionUpdateActivity
                        // A parse result of null returns before updateEntity is stored, so the
                        // activity keeps any earlier value.
                        if (updateEntity == null) {
                            return
                        }
                        activity.updateEntity = updateEntity
                        // ScreenUtils.hasNewVersion decides between the upgrade card with notes
                        // and the "up to date" label with card and button hidden.
                        if (ScreenUtils.hasNewVersion(updateEntity)) {
                            activity.binding!!.cardUpgrade.setVisibility(View.VISIBLE)
                            activity.binding!!.tvVersionName.setVisibility(View.VISIBLE)
                            activity.binding!!.tvVersionName.setText("发现新版本  " + updateEntity.version)
                            activity.binding!!.tvUpdateContent.setText(updateEntity.version + "版本说明")
                            if (updateEntity.versionDesc != null) {
                                val sb = StringBuilder()
                                // Each description entry becomes its own line, with a newline
                                // after every entry. For example, ["Fix A", "Fix B"] becomes "Fix
                                // A\nFix B\n".
                                for (s in updateEntity.versionDesc) {
                                    sb.append(s)
                                    sb.append("\n")
                                }
                                activity.binding!!.tvUpdateDesc.setText(sb.toString())
                            }
                        } else {
                            activity.binding!!.tvVersionName.setText("已是最新版本")
                            activity.binding!!.cardUpgrade.setVisibility(View.INVISIBLE)
                            activity.binding!!.btnUpdate.setVisibility(View.INVISIBLE)
                        }
                    }
                } else {
                    ToastUtil.showCustomToast(response.msg)
                }
            }

            // Payment options for the pay popup. On 200 the list is cleared first, so null data
            // leaves it empty, and setupView still runs. Non-200 leaves the popup untouched.
            8 -> {
                val response8 = t as BaseResponse<*>
                if (null != response8 && response8.code == 200) {
                    val baseActivity = target as BasePayPopupView
                    baseActivity.payWays.clear()
                    if (response8.data != null) {
                        // The Collection<Nothing> cast is unchecked at runtime. Elements are added
                        // without any type check here.
                        baseActivity.payWays.addAll(response8.data as Collection<Nothing>)
                    }
                    baseActivity.setupView()
                }
            }

            // Device picker. A 200 response replaces the whole deviceList and redraws the adapter.
            // Other codes keep the old list.
            9 -> {
                val response9 = t as BaseResponse<*>
                if (null != response9 && response9.code == 200) {
                    val device = target as PopSelectDevice
                    device.deviceList.clear()
                    device.deviceList.addAll(response9.data as Collection<Nothing>)
                    device.adapter.notifyDataSetChanged()
                }
            }

            // Full device list, not paged. Every 200 response clears dataList and refills it, so
            // the list always mirrors the latest response.
            10 -> {
                val deviceResponse = t as BaseResponse<*>
                if (null != deviceResponse) {
                    if (deviceResponse.code == 200) {
                        val deviceInfoEntities =
                            deviceResponse.data as List<DeviceInfoEntity>?

                        val deviceListFragment = target as FragmentDeviceList
                        // Cleared before the size check, so an empty or null result leaves
                        // dataList empty for the empty-state path below.
                        deviceListFragment.dataList.clear()
                        if (deviceInfoEntities != null && deviceInfoEntities.size > 0) {
                            deviceListFragment.binding!!.tvTitle.setText("全部设备(" + deviceInfoEntities.size + ")")
                            deviceListFragment.binding!!.layoutEmpty.setVisibility(View.GONE)
                            deviceListFragment.dataList.addAll(deviceInfoEntities)

                            // The shared device count follows the list size here and is reset to 0
                            // in the empty branch.
                            UserSession.deviceCount = deviceListFragment.dataList.size

                            // Each cover path is the cover directory followed directly by
                            // deviceNumber and ".jpg", with no separator added. For a directory
                            // "/c/" and number "A1" the path is "/c/A1.jpg".
                            for (entity in deviceListFragment.dataList) {
                                val devSb = StringBuilder()
                                devSb.append(FileDeleter.getCoverDir(deviceListFragment.context))
                                devSb.append(entity.deviceNumber)
                                devSb.append(".jpg")
                                entity.coverPath = devSb.toString()
                            }
                            // Only the adapter for the current layout is notified. gridLineMode 0
                            // means the line adapter, and any other value means the grid adapter.
                            if (deviceListFragment.gridLineMode == 0) {
                                deviceListFragment.listLineAdapter.notifyDataSetChanged()
                            } else {
                                deviceListFragment.listGridAdapter.notifyDataSetChanged()
                            }

                            // The footer is inflated once and cached in overlayView. It is removed
                            // before being added, so repeated refreshes keep a single copy. It is
                            // attached to the line adapter in both layout modes.
                            val adapter = deviceListFragment.listLineAdapter
                            if (adapter.overlayView == null) {
                                adapter.overlayView = LayoutInflater.from(adapter.context)
                                    .inflate(R.layout.layout_adapter_device_footer, null)
                            }
                            val emptyView = adapter.overlayView
                            if (emptyView != null) {
                                adapter.removeFooterView(emptyView)
                                adapter.addFooterView(emptyView)
                            }
                        } else {
                            // An empty or null result takes this branch: count 0, empty layout
                            // shown and title showing zero devices.
                            UserSession.deviceCount = 0

                            deviceListFragment.binding!!.layoutEmpty.setVisibility(View.VISIBLE)
                            deviceListFragment.binding!!.tvTitle.setText("全部设备(" + "0" + ")")
                            if (deviceListFragment.gridLineMode == 0) {
                                deviceListFragment.listLineAdapter.notifyDataSetChanged()
                            } else {
                                deviceListFragment.listGridAdapter.notifyDataSetChanged()
                            }

                            val adapter = deviceListFragment.listLineAdapter
                            // The footer view is only removed when the adapter has a footer and
                            // the view exists.
                            if (adapter.hasFooterLayout()) {
                                val emptyView = adapter.overlayView
                                if (emptyView != null) adapter.removeFooterView(emptyView)
                            }
                            // Any child views of blankRecyclerView are cleared when the list is
                            // empty.
                            val container = deviceListFragment.blankRecyclerView
                            if (container != null) {
                                container.removeAllViews()
                            }
                        }
                    } else {
                        ToastUtil.showCustomToast(deviceResponse.msg)
                    }
                }
            }

            // Paged list of detection devices. statusLayout is hidden before the result is
            // checked, so the loading state ends even on failure.
            11 -> {
                val response10 = t as BaseResponse<*>
                val deviceFragment = target as FragmentMsgDetectDevice
                deviceFragment.binding!!.statusLayout.hideAll()
                val deviceList = deviceFragment.deviceList
                if (null != response10 && response10.code == 200) {
                    // Page 1 means a fresh load, so the old items are dropped. Later pages append.
                    if (deviceFragment.page == 1) {
                        deviceList.clear()
                    }
                    // The page advances on every 200 response, even one with null data. For
                    // example, page 1 becomes 2 after the first load.
                    deviceFragment.page++
                    if (response10.data != null) {
                        deviceList.addAll(response10.data as Collection<Nothing>)
                    }
                    deviceFragment.deviceAdapter.notifyDataSetChanged()
                }
                // Checked even when the request failed, so a first page that fails with nothing
                // loaded still reaches statusLayout.showEmpty().
                if (deviceList.size == 0) {
                    deviceFragment.binding!!.statusLayout.showEmpty()
                }
            }

            // Cloud storage orders, paged. Unlike mode 11, page is not incremented here. Only
            // non-200 responses skip all list handling.
            12 -> {
                val response11 = t as BaseResponse<*>
                val orderFragment = target as FragmentOrderCloud
                orderFragment.binding!!.statusLayout.hideAll()
                if (response11.code == 200) {
                    val page = orderFragment.page
                    val orders = orderFragment.orders
                    if (page == 1) {
                        orders.clear()
                    }
                    if (response11.data != null) {
                        val orderEntity = response11.data as CloudStorageOrderEntity
                        // Load-more is switched off when the server says there is no next page.
                        // Nothing in this class switches it back on.
                        if (!orderEntity.isHasNextPage) {
                            orderFragment.binding!!.refreshLayout.setEnableLoadMore(false)
                        }
                        val orderList = orderEntity.rows
                        // The adapter is notified only when rows were appended.
                        if (orderList != null && orderList.size > 0) {
                            orders.addAll(orderList)
                            orderFragment.orderAdapter.notifyDataSetChanged()
                        }
                    }
                    // After appending, an empty total takes the statusLayout.showEmpty() path. Otherwise
                    // the adapter gets the hasNextPage flag.
                    if (orders.size == 0) {
                        orderFragment.binding!!.statusLayout.showEmpty()
                    } else if (response11.data != null) {
                        orderFragment.orderAdapter.setHasNextPage((response11.data as CloudStorageOrderEntity).isHasNextPage)
                    }
                }

            }

            // Data-plan orders. The same flow as mode 12, but on flows and flowAdapter with
            // FlowOrderEntity.
            13 -> {
                val response12 = t as BaseResponse<*>
                val orderFragment2 = target as FragmentOrderFlow
                orderFragment2.binding!!.statusLayout.hideAll()
                if (response12.code == 200) {
                    val page2 = orderFragment2.page
                    val orders2 = orderFragment2.flows
                    if (page2 == 1) {
                        orders2.clear()
                    }
                    if (response12.data != null) {
                        val orderEntity = response12.data as FlowOrderEntity
                        if (!orderEntity.isHasNextPage) {
                            orderFragment2.binding!!.refreshLayout.setEnableLoadMore(false)
                        }
                        val orderList = orderEntity.rows
                        if (orderList != null && orderList.size > 0) {
                            orders2.addAll(orderList)
                            orderFragment2.flowAdapter.notifyDataSetChanged()
                        }
                    }
                    // As in mode 12, an empty total shows the empty state, while a non-empty one
                    // passes hasNextPage to flowAdapter.
                    if (orders2.size == 0) {
                        orderFragment2.binding!!.statusLayout.showEmpty()
                    } else if (response12.data != null) {
                        orderFragment2.flowAdapter.setHasNextPage((response12.data as FlowOrderEntity).isHasNextPage)
                    }
                }

            }

            // Push entry check. performAction gets the CallStatusEntity code on success with data.
            // It gets 0 for null data or a non-200 code, the same value onError passes. A null
            // handler skips the call.
            14 -> {
                val resultResponse: BaseResponse<*> = t as BaseResponse<*>
                Logger.log("请求结果====")
                val isRunning = AppState.isRunning
                if (resultResponse != null) {
                    val pushEnterHandler = target as PushEnterHandler?
                    if (200 == resultResponse.code) {
                        if (resultResponse.data != null) {
                            val entity = resultResponse.data as CallStatusEntity
                            if (pushEnterHandler != null) {
                                pushEnterHandler.performAction(entity.code)
                            }
                        } else {
                            if (pushEnterHandler != null) {
                                pushEnterHandler.performAction(0)
                            }
                        }
                    } else {
                        if (pushEnterHandler != null) {
                            pushEnterHandler.performAction(0)
                        }
                    }
                }
            }

            // Contact info from dictionary entries, returned through a TwoValueCallback.
            15 -> {
                val response13 = t as BaseResponse<*>
                // onFail returns at once, so a non-200 response never reaches onSuccess.
                if (200 != response13.code) {
                    (target as TwoValueCallback?)!!.onFail(response13.msg)
                    return
                }
                if (response13.data != null) {
                    val infoEntities = response13.data as List<DictInfoEntity>
                    // An empty list, like null data, calls neither onSuccess nor onFail, so the
                    // caller gets no answer.
                    if (infoEntities.size > 0) {
                        var telValue: String = ""
                        var emailValue: String = ""
                        // A label containing the phone keyword fills telValue, and one containing
                        // the email keyword fills emailValue. A later match overwrites an earlier
                        // one, and a value with no match stays "".
                        for (entity in infoEntities) {
                            val dictLabel = entity.dictLabel
                            if (dictLabel.contains("电话")) {
                                telValue = entity.dictValue
                            } else if (dictLabel.contains("邮箱")) {
                                emailValue = entity.dictValue
                            }
                        }
                        (target as TwoValueCallback?)!!.onSuccess(emailValue, telValue)
                    }
                }
            }

            // Splash ad list. target must be a MultiCallback whose owner is the SplashAdActivity.
            // A non-empty list either posts a background task or loads the ad. Every other outcome
            // leaves the splash the same way below.
            16 -> {
                val adResponse = t as BaseResponse<*>
                val adCallback = target as AdCallback?
                if (null != adResponse) {
                    if (adResponse.code == 200) {
                        if (adResponse.data != null) {
                            val result = adResponse.data as List<*>
                            if (result.size > 0) {
                                if (adCallback != null) {
                                    val activity =
                                        (adCallback as MultiCallback).owner as SplashAdActivity
                                    // showSplash is read and cleared on the SplashAdActivity
                                    // class, not the instance. The first response with ads posts
                                    // BackgroundTask(activity, 2), and later ones take the
                                    // loadSplashAd path.
                                    if (SplashAdActivity.showSplash) {
                                        SplashAdActivity.showSplash = false
                                        app.callbacks2.CallbackAdapter.postToExecutor(
                                            BackgroundTask(
                                                activity, 2
                                            )
                                        )
                                    } else {
                                        // startTime is set just before loadSplashAd, so the logged
                                        // duration covers only that call. It is written only when
                                        // Logger.level is 4 or lower.
                                        activity.startTime = System.currentTimeMillis()
                                        activity.loadSplashAd()
                                        val currentTime = System.currentTimeMillis()
                                        val message = "loadAMPSAd  耗时time=" + (currentTime - activity.startTime)
                                        if (Logger.level <= 4) {
                                            Logger.println(4, "llvTAG", message)
                                        }
                                    }
                                }
                            } else {
                                // An empty ad list leaves the splash. jumpType 2 only finishes.
                                // Any other value opens HomeActivity first, then finishes.
                                if (adCallback != null) {
                                    val activity2 = (adCallback as MultiCallback).owner as SplashAdActivity
                                    if (activity2.jumpType == 2) {
                                        activity2.finish()
                                    } else {
                                        val intent = Intent(activity2, HomeActivity::class.java)
                                        activity2.startActivity(intent)
                                        activity2.finish()
                                    }
                                }
                            }
                        } else {
                            // The same exit is used for null data, non-200 codes and onError, so
                            // the splash never waits without ads.
                            if (adCallback != null) {
                                val activity3 = (adCallback as MultiCallback).owner as SplashAdActivity
                                if (activity3.jumpType == 2) {
                                    activity3.finish()
                                } else {
                                    val intent = Intent(activity3, HomeActivity::class.java)
                                    activity3.startActivity(intent)
                                    activity3.finish()
                                }
                            }
                        }
                    } else {
                        if (adCallback != null) {
                            val activity4 = (adCallback as MultiCallback).owner as SplashAdActivity
                            if (activity4.jumpType == 2) {
                                activity4.finish()
                            } else {
                                val intent = Intent(activity4, HomeActivity::class.java)
                                activity4.startActivity(intent)
                                activity4.finish()
                            }
                        }
                    }
                } else {
                    if (adCallback != null) {
                        val activity5 = (adCallback as MultiCallback).owner as SplashAdActivity
                        if (activity5.jumpType == 2) {
                            activity5.finish()
                        } else {
                            val intent = Intent(activity5, HomeActivity::class.java)
                            activity5.startActivity(intent)
                            activity5.finish()
                        }
                    }
                }
            }

            // Generic success/fail bridge. 200 calls onSuccess and any other code calls onFail
            // with the server msg. A null target throws at the !!.
            17 -> {
                val result17 = t as BaseResponse<*>
                if (null != result17) {
                    if (200 == result17.code) {
                        (target as CallbackAdapter?)!!.onSuccess()
                    } else {
                        (target as CallbackAdapter?)!!.onFail(result17.msg)
                    }
                }
            }

            // Token request. On 200, data must be a String token.
            18 -> {
                val response17 = t as BaseResponse<*>
                if (null != response17) {
                    if (200 == response17.code) {
                        // target may be null here. Then the token is stored with no callback.
                        // The token is stored before onSuccess runs, so the callback sees the new
                        // token.
                        ZtAppSdk.getInstance().getUserManager().setToken(response17.data as String)
                        // The null check comes before the cast, so the !! after it cannot throw
                        // for a missing target.
                        if (null != target) {
                            val callback2 = target as SimpleCallback?
                            callback2!!.onSuccess()
                        }
                    } else {
                        if (null != target) {
                            val callback3 = target as SimpleCallback?
                            callback3!!.onFail(response17.msg)
                        }
                    }
                }
            }

            else -> {
                // Update check for callers outside 0 to 18. The JSON in data is parsed into
                // UpdateEntity and handed to AppUpdateCallback.onUpdate, even if parsing gives
                // null. A non-200 code only toasts msg.
                val updateResponse2 = t as BaseResponse<*>
                if (updateResponse2.code == 200) {
                    if (updateResponse2.data != null) {
                        val updateEntity2 =
                            com.blankj.utilcode.util.GsonUtils.fromJson(updateResponse2.data as String?, UpdateEntity::class.java) as UpdateEntity?
                        val callback4 = target as AppUpdateCallback?
                        if (callback4 != null) {
                            callback4.onUpdate(updateEntity2)
                        }
                    }
                } else {
                    ToastUtil.showCustomToast(updateResponse2.msg)
                }
            }
        }
    }


    /**
     * Called instead of onComplete when the request fails. Under RxJava's contract the two never
     * both run, so loading cleanup has to happen in both places.
     */
    override fun onError(e: Throwable) {
        // Modes not listed here, including the update-check mode, ignore errors.
        when (mode) {
            // Loading is dismissed before handleError, so any error UI shows without the loading
            // overlay.
            0 -> {
                val deviceBindInfoActivity = target as DeviceBindInfoActivity
                deviceBindInfoActivity.dismissLoading()
                deviceBindInfoActivity.handleError(e)
            }

            // The message is shown before dismissLoading here, the reverse of mode 2's order.
            1 -> {
                val setResultResponse = target as DeviceSettingActivity
                if (e != null) {
                    setResultResponse.showError(e.message)
                }
                setResultResponse.dismissLoading()
            }

            2 -> {
                val feedbackActivity = target as FeedbackActivity
                feedbackActivity.dismissLoading()
                feedbackActivity.showError(e.message)
            }

            3 -> {
                val incomingCallActivity = target as IncomingCallActivity
                incomingCallActivity.dismissLoading()
                incomingCallActivity.handleError(e)
            }

            // When the request fails, the stored "isLogin" flag decides the route, defaulting to
            // false. A user who logged in before goes home, and anyone else goes to login.
            4 -> {
                val isLogin = AppPrefs.prefs.getBoolean("isLogin", false)
                val launcherActivity = target as LauncherActivity
                if (isLogin) {
                    if (UserSession.isLoggedIn) LauncherActivity.startHomeActivity(launcherActivity)
                    else LauncherActivity.startHomeActivity(launcherActivity)
                } else {
                    LauncherActivity.startLoginActivity(launcherActivity)
                }
            }

            5 -> {
                val loginCodeActivity = target as LoginCodeActivity?
                if (e != null) loginCodeActivity!!.showError(e.message)
            }

            // The exception message is preferred. When it is null, the http_error string is shown.
            6 -> ToastUtil.showCustomToast(
                e.message ?: App.instance!!.resources.getString(R.string.http_error)
            )
            // Shows the error, then dismisses loading. onComplete does not run after an error, so
            // this is the only dismissal on failure.
            7 -> {
                val versionUpdateActivity = target as VersionUpdateActivity?
                if (e != null) versionUpdateActivity!!.showError(e.message)
                versionUpdateActivity!!.dismissLoading()
            }

            // Errors for mode 8 are swallowed with no message.
            8 -> {}
            // Only logged. The picker keeps its previous list.
            9 -> {
                Logger.log(e.message)
            }

            // The full-page error shows only when the device is offline and no devices are loaded.
            // Otherwise the existing list stays visible and the status overlay is hidden. The
            // pull-to-refresh spinner is always ended.
            10 -> {
                Logger.log(e.message)
                val deviceListFragment = target as FragmentDeviceList?
                deviceListFragment!!.showError(e.message)
                if (!NetworkUtil.isNetworkAvailable(deviceListFragment.getContext()) && deviceListFragment.dataList.size == 0) {
                    deviceListFragment.binding!!.statusLayout.showError()
                } else {
                    deviceListFragment.binding!!.statusLayout.hideAll()
                }
                deviceListFragment.binding!!.refreshLayout.finishRefresh()
            }

            // Same offline-and-empty rule as mode 10, but both refresh and load-more are ended,
            // since this list pages.
            11 -> {
                val deviceFragment = target as FragmentMsgDetectDevice?
                deviceFragment!!.binding!!.statusLayout.hideAll()
                deviceFragment.showError(e.message)
                if (!NetworkUtil.isNetworkAvailable(deviceFragment.getContext())
                    && deviceFragment.deviceList.size == 0
                ) {
                    deviceFragment.binding!!.statusLayout.showError()
                } else {
                    deviceFragment.binding!!.statusLayout.hideAll()
                }
                deviceFragment.binding!!.refreshLayout.finishRefresh()
                deviceFragment.binding!!.refreshLayout.finishLoadMore()
            }

            // Cloud orders. The offline-and-empty check uses orders, and refresh and load-more are
            // both ended.
            12 -> {
                val orderFragment = target as FragmentOrderCloud?
                orderFragment!!.binding!!.statusLayout.hideAll()
                orderFragment.showError(e.message)
                if (!NetworkUtil.isNetworkAvailable(orderFragment.getContext()) && orderFragment.orders.size == 0) {
                    orderFragment.binding!!.statusLayout.showError()
                } else {
                    orderFragment.binding!!.statusLayout.hideAll()
                }
                orderFragment.binding!!.refreshLayout.finishRefresh()
                orderFragment.binding!!.refreshLayout.finishLoadMore()
            }

            // Data-plan orders. The same handling as mode 12, checking flows instead of orders.
            13 -> {
                val orderFragment2 = target as FragmentOrderFlow?
                orderFragment2!!.binding!!.statusLayout.hideAll()
                orderFragment2.showError(e.message)
                if (!NetworkUtil.isNetworkAvailable(orderFragment2.getContext())
                    && orderFragment2.flows.size == 0
                ) {
                    orderFragment2.binding!!.statusLayout.showError()
                } else {
                    orderFragment2.binding!!.statusLayout.hideAll()
                }
                orderFragment2.binding!!.refreshLayout.finishRefresh()
                orderFragment2.binding!!.refreshLayout.finishLoadMore()
            }

            // Passes 0 to performAction, the same value a non-200 response produces, so the
            // handler sees one failure value.
            14 -> {
                val pushEnterHandler = target as PushEnterHandler?
                if (pushEnterHandler != null) {
                    pushEnterHandler.performAction(0)
                }
                val isRunning = AppState.isRunning
                Logger.log("请求失败====" + e.message)
            }

            // A fixed message is sent rather than e.message, so callers get the same text for
            // every failure.
            15 -> (target as TwoValueCallback?)!!.onFail("获取信息异常")
            // Failure leaves the splash exactly as an empty or failed ad response does.
            16 -> {
                val adCallback = target as AdCallback?
                if (adCallback != null) {
                    val activity = (adCallback as MultiCallback).owner as SplashAdActivity
                    if (activity.jumpType == 2) {
                        activity.finish()
                    } else {
                        val intent = Intent(activity, HomeActivity::class.java)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }
            }

            // Online, the exception message is passed, and nothing happens if e is null. Offline,
            // the generic http_error string is passed instead.
            17 -> {
                val b17 = NetworkUtil.isNetworkAvailable(App.instance)
                if (b17) {
                    if (null != e) (target as CallbackAdapter?)!!.onFail(e.message)
                } else {
                    (target as CallbackAdapter?)!!.onFail(
                        App.instance!!.resources.getString(
                            R.string.http_error
                        )
                    )
                }
            }

            // A null target is skipped, as in onNext.
            18 -> {
                if (null != target) {
                    (target as SimpleCallback).onFail(
                        e.message ?: App.instance!!.resources.getString(R.string.http_error)
                    )
                }
            }
        }
    }


    /**
     * Runs only after a successful stream. Modes 0 to 3 and 7 dismiss loading here, and onError
     * does the same for them on failure.
     */
    override fun onComplete() {
        when (mode) {
            0 -> (target as DeviceBindInfoActivity).dismissLoading()

            1 -> (target as DeviceSettingActivity).dismissLoading()

            2 -> (target as FeedbackActivity).dismissLoading()

            3 -> (target as IncomingCallActivity).dismissLoading()

            7 -> (target as VersionUpdateActivity).dismissLoading()

            // onNext does not end the refresh or load-more animations for this list, so they stop
            // here.
            11 -> {
                val deviceFragment = target as FragmentMsgDetectDevice?
                deviceFragment!!.binding!!.refreshLayout.finishRefresh()
                deviceFragment.binding!!.refreshLayout.finishLoadMore()
            }

            12 -> {
                val orderFragment = target as FragmentOrderCloud?
                orderFragment!!.binding!!.refreshLayout.finishRefresh()
                orderFragment.binding!!.refreshLayout.finishLoadMore()
            }

            13 -> {
                val orderFragment2 = target as FragmentOrderFlow?
                orderFragment2!!.binding!!.refreshLayout.finishRefresh()
                orderFragment2.binding!!.refreshLayout.finishLoadMore()
            }

            // Unlike the paged lists, only refresh is ended, since the device list has no
            // load-more. The status overlay is hidden after the list has been filled.
            10 -> {
                val deviceListFragment = target as FragmentDeviceList?
                deviceListFragment!!.binding!!.refreshLayout.finishRefresh()
                deviceListFragment.binding!!.statusLayout.hideAll()
            }
        }
    }
}
