/*
 * Shows the settings screen for one device. onCreate inflates the layout and binds every required
 * child view. It fills in the name, number, network type and signal state from the
 * DeviceInfoEntity in the "data" extra, hides controls according to binding type and share
 * permission, and then starts a DeviceDetailLoader request with a callback that holds this
 * activity. Taps go through one onClick, which opens a sub-screen with the device and/or camera
 * model as extras, asks for confirmation in a CommonDialog, or sends an AI voice toggle through
 * the SDK. Most device actions are gated by checkDeviceUnavailable, which reads the shared
 * cameraModel field, while onMessageEvent applies EventBus updates to the bound views and to that
 * same state.
 */
package com.lanberen.qsw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.Subscribe;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.syrano.encoder.ActivityUiTask;
import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityDevicesSettingBinding;
import com.lanberen.qsw.dialog.CommonDialog;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.MessageEvent;

import app.device.callback.DeviceSettingInfoCallback;
import app.device.callback.ResultObserver;
import app.device.callback.SoundToggleCallback;

import app.devicecontrol.CallbackHub;
import app.devicecontrol.OrderActionTask;

import appservice.DeviceModelCache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import loader.DeviceDetailLoader;

import org.greenrobot.eventbus.ThreadMode;

import network.NetworkUtil;

import image.ImageLoader;

import launcher.CallLauncher;

/**
 * Registered as the click listener for all of its clickable views, so a single onClick dispatches
 * on the view id.
 */
public class DeviceSettingActivity extends BaseTitleActivity implements View.OnClickListener
{
  public static final int DEFAULT_VALUE = 0;
  /**
   * Assigned in onCreate only after every required view has been found; every other method here
   * reaches its views through it.
   */
  public ActivityDevicesSettingBinding binding;
  /**
   * Read from the "data" intent extra in onCreate and passed on as the "data" extra to several
   * sub-screens; rename events keep its nickname in step with the screen.
   */
  public DeviceInfoEntity deviceInfo;
  /**
   * No method of this class assigns it. Until something else sets it, checkDeviceUnavailable
   * returns true and the guarded actions do nothing. It is passed to sub-screens as the
   * "cameraModel" extra.
   */
  public GetDeviceListRes.CameraModel cameraModel;
  
  @Override
  public final void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    // Inflated with no parent and not attached; the root is later cast to ConstraintLayout and
    // handed to the base class as the screen content.
    View root = getLayoutInflater().inflate(2131492947, null, false);
    // Holds the id of the lookup in progress so that the exception after the labeled block can
    // name the resource that was missing.
    int id;
    // Each required view is looked up in turn; the first missing one ends in the exception below
    bindViews:
    {
      id = 2131296337;
      ConstraintLayout soundLayout = ViewBindings.findChildViewById(root, id);
      if (soundLayout == null) {
        break bindViews;
      }
      id = 2131296532;
      AppCompatButton deleteButton = ViewBindings.findChildViewById(root, id);
      if (deleteButton == null) {
        break bindViews;
      }
      id = 2131296557;
      AppCompatButton rebootButton = ViewBindings.findChildViewById(root, id);
      if (rebootButton == null) {
        break bindViews;
      }
      id = 2131296625;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(root, id);
      if (actionLayout == null) {
        break bindViews;
      }
      // The cast happens after four lookups have succeeded; the same root is later used both as
      // the binding root and as one of its fields.
      ConstraintLayout rootLayout = (ConstraintLayout) root;
      id = 2131296644;
      // Some ids are only checked for presence and their views are not kept here, yet a missing
      // one still aborts binding like any other.
      if (ViewBindings.findChildViewById(root, id) == null) {
        break bindViews;
      }
      id = 2131296646;
      ConstraintLayout helpLayout = ViewBindings.findChildViewById(root, id);
      if (helpLayout == null) {
        break bindViews;
      }
      id = 2131296648;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(root, id);
      if (infoLayout == null) {
        break bindViews;
      }
      id = 2131296660;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(root, id);
      if (detailLayout == null) {
        break bindViews;
      }
      id = 2131296661;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(root, id);
      if (shareLayout == null) {
        break bindViews;
      }
      id = 2131296859;
      AppCompatImageView baseArrow = ViewBindings.findChildViewById(root, id);
      if (baseArrow == null) {
        break bindViews;
      }
      id = 2131296874;
      AppCompatImageView callArrow = ViewBindings.findChildViewById(root, id);
      if (callArrow == null) {
        break bindViews;
      }
      id = 2131296892;
      AppCompatImageView moreArrow = ViewBindings.findChildViewById(root, id);
      if (moreArrow == null) {
        break bindViews;
      }
      id = 2131296906;
      AppCompatImageView simCardArrow = ViewBindings.findChildViewById(root, id);
      if (simCardArrow == null) {
        break bindViews;
      }
      id = 2131296912;
      AppCompatImageView deviceImage = ViewBindings.findChildViewById(root, id);
      if (deviceImage == null) {
        break bindViews;
      }
      id = 2131296929;
      AppCompatImageView signalIcon = ViewBindings.findChildViewById(root, id);
      if (signalIcon == null) {
        break bindViews;
      }
      id = 2131297989;
      RelativeLayout cellularLayout = ViewBindings.findChildViewById(root, id);
      if (cellularLayout == null) {
        break bindViews;
      }
      id = 2131298128;
      SwitchCompat aiVoiceSwitch = ViewBindings.findChildViewById(root, id);
      if (aiVoiceSwitch == null) {
        break bindViews;
      }
      id = 2131298229;
      if (ViewBindings.findChildViewById(root, id) == null) {
        break bindViews;
      }
      id = 2131298236;
      if (ViewBindings.findChildViewById(root, id) == null) {
        break bindViews;
      }
      id = 2131298248;
      AppCompatTextView autoScreenText = ViewBindings.findChildViewById(root, id);
      if (autoScreenText == null) {
        break bindViews;
      }
      id = 2131298249;
      AppCompatTextView autoScreenValue = ViewBindings.findChildViewById(root, id);
      if (autoScreenValue == null) {
        break bindViews;
      }
      id = 2131298250;
      AppCompatTextView baseSettingText = ViewBindings.findChildViewById(root, id);
      if (baseSettingText == null) {
        break bindViews;
      }
      id = 2131298260;
      AppCompatTextView callSettingText = ViewBindings.findChildViewById(root, id);
      if (callSettingText == null) {
        break bindViews;
      }
      id = 2131298275;
      AppCompatTextView cruiseText = ViewBindings.findChildViewById(root, id);
      if (cruiseText == null) {
        break bindViews;
      }
      id = 2131298285;
      AppCompatTextView detectText = ViewBindings.findChildViewById(root, id);
      if (detectText == null) {
        break bindViews;
      }
      id = 2131298286;
      AppCompatTextView iccidText = ViewBindings.findChildViewById(root, id);
      if (iccidText == null) {
        break bindViews;
      }
      id = 2131298288;
      AppCompatTextView deviceIdText = ViewBindings.findChildViewById(root, id);
      if (deviceIdText == null) {
        break bindViews;
      }
      id = 2131298289;
      AppCompatTextView deviceNameText = ViewBindings.findChildViewById(root, id);
      if (deviceNameText == null) {
        break bindViews;
      }
      id = 2131298314;
      AppCompatTextView simCardText = ViewBindings.findChildViewById(root, id);
      if (simCardText == null) {
        break bindViews;
      }
      id = 2131298323;
      AppCompatTextView simCardLabel = ViewBindings.findChildViewById(root, id);
      if (simCardLabel == null) {
        break bindViews;
      }
      id = 2131298328;
      if (ViewBindings.findChildViewById(root, id) == null) {
        break bindViews;
      }
      id = 2131298329;
      if (ViewBindings.findChildViewById(root, id) == null) {
        break bindViews;
      }
      id = 2131298381;
      AppCompatTextView operatorText = ViewBindings.findChildViewById(root, id);
      if (operatorText == null) {
        break bindViews;
      }
      id = 2131298437;
      if (ViewBindings.findChildViewById(root, id) == null) {
        break bindViews;
      }
      id = 2131298438;
      if (ViewBindings.findChildViewById(root, id) == null) {
        break bindViews;
      }
      id = 2131298439;
      if (ViewBindings.findChildViewById(root, id) == null) {
        break bindViews;
      }
      id = 2131298440;
      AppCompatTextView signalText = ViewBindings.findChildViewById(root, id);
      if (signalText == null) {
        break bindViews;
      }
      id = 2131298444;
      if (ViewBindings.findChildViewById(root, id) == null) {
        break bindViews;
      }
      id = 2131298446;
      AppCompatTextView standbyScreenText = ViewBindings.findChildViewById(root, id);
      if (standbyScreenText == null) {
        break bindViews;
      }
      id = 2131298455;
      AppCompatTextView storageText = ViewBindings.findChildViewById(root, id);
      if (storageText == null) {
        break bindViews;
      }
      id = 2131298499;
      AppCompatTextView otherSettingText = ViewBindings.findChildViewById(root, id);
      if (otherSettingText == null) {
        break bindViews;
      }
      id = 2131298505;
      AppCompatTextView infoValueText = ViewBindings.findChildViewById(root, id);
      if (infoValueText == null) {
        break bindViews;
      }
      id = 2131298553;
      View dividerView = ViewBindings.findChildViewById(root, id);
      if (dividerView == null) {
        break bindViews;
      }
      // The argument order must match the binding's constructor; rootLayout is passed twice, once
      // as the root and once as a field.
      binding = new ActivityDevicesSettingBinding(rootLayout, soundLayout, deleteButton, rebootButton, actionLayout,
              rootLayout, helpLayout, infoLayout, detailLayout, shareLayout, baseArrow, callArrow, moreArrow,
              simCardArrow, deviceImage, signalIcon, cellularLayout, aiVoiceSwitch, autoScreenText, autoScreenValue,
              baseSettingText, callSettingText, cruiseText, detectText, iccidText, deviceIdText, deviceNameText,
              simCardText, simCardLabel, operatorText, signalText, standbyScreenText, storageText, otherSettingText,
              infoValueText, dividerView);
      // The root goes to the base class's setActivityView, followed by the title bar colour and
      // the title text.
      setActivityView(rootLayout);
      setTitleBarColor(getResources().getColor(R.color.white));
      setTitleText("\u8bbe\u7f6e");
      // Every listener points at this activity, so onClick must have a case for each id; an id
      // without a case falls to default and the click does nothing.
      binding.infoLayout.setOnClickListener(this);
      binding.baseSettingText.setOnClickListener(this);
      binding.simCardText.setOnClickListener(this);
      binding.detectText.setOnClickListener(this);
      binding.storageText.setOnClickListener(this);
      binding.otherSettingText.setOnClickListener(this);
      binding.tvCruise.setOnClickListener(this);
      binding.shareLayout.setOnClickListener(this);
      binding.rebootButton.setOnClickListener(this);
      binding.deleteButton.setOnClickListener(this);
      binding.alarmVoice.setOnClickListener(this);
      binding.helpLayout.setOnClickListener(this);
      binding.aiVoiceSwitch.setOnClickListener(this);
      binding.callSettingText.setOnClickListener(this);
      binding.standbyScreenText.setOnClickListener(this);
      binding.autoScreenText.setOnClickListener(this);
      // Assumes the extra is present: getParcelableExtra returns null when it is absent, and the
      // next line would then throw NullPointerException.
      deviceInfo = getIntent().getParcelableExtra("data");
      binding.deviceNameText.setText(deviceInfo.getDeviceNickName());
      binding.deviceIdText.setText("\u8bbe\u5907ID\uff1a" + deviceInfo.getDeviceNumber());
      // Device type 1 shows the cellular section with ICCID and operator; any other type hides the
      // SIM row and shows a fixed WiFi label and icon instead.
      if (deviceInfo.getDeviceType() == 1)
      {
        binding.cellularLayout.setVisibility(View.VISIBLE);
        binding.iccidText.setText("ICCID\uff1a" + deviceInfo.getIccid());
        binding.iccidText.setVisibility(View.VISIBLE);
        // Operator codes 1 to 4 each map to their own fixed label; any other code, including 0,
        // gets the fallback label in the final else.
        if (3 == deviceInfo.getCardOperators()) {
          binding.operatorText.setText("\u4E2D\u56FD\u79FB\u52A8");
        } else if (2 == deviceInfo.getCardOperators()) {
          binding.operatorText.setText("\u4E2D\u56FD\u8054\u901A");
        } else if (1 == deviceInfo.getCardOperators()) {
          binding.operatorText.setText("\u4E2D\u56FD\u7535\u4FE1");
        } else if (4 == deviceInfo.getCardOperators()) {
          binding.operatorText.setText("\u4E2D\u56FD\u5E7F\u7535");
        } else {
          binding.operatorText.setText("\u672A\u77E5");
        }
        // The image URL is looked up by device model in DeviceModelCache.modelPics; both branches
        // load it the same way.
        ImageLoader.loadImage(this, (String)DeviceModelCache.modelPics.get(deviceInfo.getDeviceModel()), binding.deviceImage);
      }
      else
      {
        binding.simCardText.setVisibility(View.GONE);
        binding.simCardArrow.setVisibility(View.GONE);
        ImageLoader.loadImage(this, (String)DeviceModelCache.modelPics.get(deviceInfo.getDeviceModel()), binding.deviceImage);
        binding.operatorText.setText("  WiFi");
        binding.signalIcon.setImageResource(2131231725);
      }
      // Only online status 1 gets the first signal label; every other status, including 0, gets
      // the second.
      if (deviceInfo.getDeviceOnlineStatus() == 1) {
        binding.tvSignalValue.setText("\u4f18");
      } else {
        binding.tvSignalValue.setText("\u65e0\u4fe1\u53f7");
      }
      // Binding type 2 marks a shared device: the delete button gets different text, and the share
      // and call rows with their arrow are hidden.
      if (deviceInfo.getBindingType() == 2)
      {
        binding.deleteButton.setText("\u53d6\u6d88\u5206\u4eab");
        binding.shareLayout.setVisibility(View.GONE);
        binding.callSettingText.setVisibility(View.GONE);
        binding.callArrow.setVisibility(View.GONE);
        // Share permission 2 also hides the base settings row, the action layout and the reboot
        // button; the SIM rows are hidden only when the device type is also 2.
        if (deviceInfo.getSharePermissions() == 2)
        {
          binding.baseSettingText.setVisibility(View.GONE);
          binding.baseArrow.setVisibility(View.GONE);
          if (deviceInfo.getDeviceType() == 2)
          {
            binding.simCardLabel.setVisibility(View.GONE);
            binding.simCardText.setVisibility(View.GONE);
            binding.simCardArrow.setVisibility(View.GONE);
          }
          binding.actionLayout.setVisibility(View.GONE);
          binding.rebootButton.setVisibility(View.GONE);
          // Posting queues the task to run later on the main thread, after onCreate has returned,
          // rather than during this call.
          binding.deleteButton.post(new ActivityUiTask(this, 29));
        }
      }
      // The loading indicator is shown before the detail request starts; the callback is built
      // with this activity.
      showLoading();
      DeviceDetailLoader.getInstance().load(deviceInfo.getDeviceNumber(), new DeviceSettingInfoCallback(this));
      // Returning here skips the exception below, which is reached only through a break from the
      // labeled block.
      return;
    }
    // id still holds the lookup that failed, so the message names that resource, for example the
    // first layout id if the sound layout was missing.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  /**
   * Runs on the main thread, so it can touch views directly. Each action reads getData() as a
   * different type, and a payload of the wrong type throws ClassCastException.
   */
  @Subscribe(threadMode= ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent messageEvent)
  {
    if (messageEvent.getAction() == MessageEvent.ACTION_DEVICE_SETTING_SOUND)
    {
      String text = (String)messageEvent.getData();
      binding.tvVoiceName.setText(text);
    }
    else if (messageEvent.getAction() == MessageEvent.ACTION_DEVICE_UPDATE_NIKE)
    {
      String name = (String)messageEvent.getData();
      binding.deviceNameText.setText(name);
      // The entity is updated too, so sub-screens opened later receive the new nickname in their
      // "data" extra.
      if (deviceInfo != null) {
        deviceInfo.setDeviceNickName(name);
      }
    }
    else if (messageEvent.getAction() == MessageEvent.ACTION_DEVICE_SETTING_AUTOMATIC_SCREEN)
    {
      // The payload is unboxed, so a null value here throws NullPointerException; action 21 below
      // checks for null first.
      setTimeoutText((Integer)messageEvent.getData());
    }
    else if (messageEvent.getAction() == 21 && messageEvent.getData() != null)
    {
      // Only the privacy masking value is copied, into cameraModel's dormancy field, and only
      // while cameraModel is set.
      DeviceInfoEntity entity = (DeviceInfoEntity)messageEvent.getData();
      if (cameraModel != null) {
        cameraModel.setDevDormancy(entity.getPrivacyMasking());
      }
    }
  }
  
  @Override
  public void onClick(View v)
  {
    // Cases are keyed by raw view ids. The sub-screen cases and the AI switch call
    // checkDeviceUnavailable first and stop if it returns true, while the SIM, call, share,
    // delete, reboot and help cases run without that check.
    switch (v.getId())
    {
    case 2131298128: 
      {
        // The switch has already flipped by the time the click arrives, so isChecked gives the
        // newly requested state.
        boolean enabled = binding.aiVoiceSwitch.isChecked();
        if (checkDeviceUnavailable()) {
          // Puts the switch back because no request will be sent.
          binding.aiVoiceSwitch.setChecked(!enabled);
          break;
        }
        showLoading();
        // cameraModel is known to be non-null here because the check above passed; the requested
        // state goes both to the SDK call and to the SoundToggleCallback.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).switchCameraAiVoiceEnable(cameraModel.ddnsHost, cameraModel.uid, enabled, new SoundToggleCallback(this, enabled, 2));
        break;
      }
    case 2131296337: 
      {
        if (checkDeviceUnavailable()) {
          break;
        }
        Intent intent = new Intent(this, DeviceSettingSoundActivity.class);
        intent.putExtra("cameraModel", cameraModel);
        startActivity(intent);
        break;
      }
    case 2131296532: 
      {
        CommonDialog dialog = new CommonDialog(this);
        // Binding type 1 gets one confirmation text and every other type gets the other, in line
        // with the button label set in onCreate for type 2.
        if (1 == deviceInfo.getBindingType()) {
          dialog.contentText = "\u662f\u5426\u786e\u5b9a\u5220\u9664\u8bbe\u5907\uff1f";
        } else {
          dialog.contentText = "\u662f\u5426\u786e\u5b9a\u53d6\u6d88\u5206\u4eab\uff1f";
        }
        // The action taken on confirmation is left to the CallbackHub built with this activity and
        // code 8.
        dialog.setOnButtonClickListener(new CallbackHub(this, 8));
        dialog.show();
        break;
      }
    case 2131298446: 
      {
        if (checkDeviceUnavailable()) {
          break;
        }
        Intent intent = new Intent(this, DeviceSettingStandbyScreenActivity.class);
        intent.putExtra("data", deviceInfo);
        intent.putExtra("cameraModel", cameraModel);
        startActivity(intent);
        break;
      }
    case 2131298248: 
      {
        if (checkDeviceUnavailable()) {
          break;
        }
        Intent intent = new Intent(this, DeviceSettingAutomaticScreenActivity.class);
        intent.putExtra("cameraModel", cameraModel);
        startActivity(intent);
        break;
      }
    case 2131296648: 
      {
        if (checkDeviceUnavailable()) {
          break;
        }
        Intent intent = new Intent(this, DeviceSettingInfoActivity.class);
        intent.putExtra("data", deviceInfo);
        intent.putExtra("cameraModel", cameraModel);
        startActivity(intent);
        break;
      }
    case 2131298250: 
      {
        if (checkDeviceUnavailable()) {
          break;
        }
        Intent intent = new Intent(this, DeviceSettingBaseActivity.class);
        intent.putExtra("cameraModel", cameraModel);
        intent.putExtra("data", deviceInfo);
        startActivity(intent);
        break;
      }
    // The SIM arrow and the SIM text share one action and do not need the camera model.
    case 2131296906: 
    case 2131298314: 
      CallLauncher.launch(this, deviceInfo);
      break;
    case 2131298260: 
      {
        // Opens without the availability check and passes only the device entity, not the camera
        // model.
        Intent intent = new Intent(this, DeviceSettingCallActivity.class);
        intent.putExtra("data", deviceInfo);
        startActivity(intent);
        break;
      }
    case 2131298275: 
      {
        if (checkDeviceUnavailable()) {
          break;
        }
        Intent intent = new Intent(this, DeviceSettingCruiseActivity.class);
        intent.putExtra("cameraModel", cameraModel);
        startActivity(intent);
        break;
      }
    case 2131298455: 
      {
        if (checkDeviceUnavailable()) {
          break;
        }
        Intent intent = new Intent(this, DeviceSettingStoreActivity.class);
        intent.putExtra("cameraModel", cameraModel);
        startActivity(intent);
        break;
      }
    case 2131296557: 
      {
        CommonDialog dialog = new CommonDialog(this);
        dialog.contentText = "\u662f\u5426\u786e\u5b9a\u91cd\u542f\u8bbe\u5907\uff1f";
        // The action taken on confirmation is left to the OrderActionTask built with this activity
        // and code 11.
        dialog.setOnButtonClickListener(new OrderActionTask(this, 11));
        dialog.show();
        break;
      }
    case 2131298285: 
      {
        if (checkDeviceUnavailable()) {
          break;
        }
        Intent intent = new Intent(this, DeviceSettingDetectActivity.class);
        intent.putExtra("cameraModel", cameraModel);
        startActivity(intent);
        break;
      }
    case 2131296661: 
      {
        // Needs only the device entity, so it opens even while cameraModel is null.
        Intent intent = new Intent(this, DeviceShareActivity.class);
        intent.putExtra("data", deviceInfo);
        startActivity(intent);
        break;
      }
    case 2131296646: 
      // Opens a fixed help address, with no availability check.
      CallLauncher.openUrl(this, "https://support.example/appFile/help");
      break;
    default:
      break;
    }
  }
  
  // Warns when offline; device settings need the camera model to be loaded
  public final boolean checkDeviceUnavailable()
  {
    // The network check only decides whether to show the toast. The return value depends on
    // cameraModel alone, so being offline with a loaded model still returns false.
    if (!NetworkUtil.isNetworkAvailable(this)) {
      showToast(getResources().getString(2131755425));
    }
    return cameraModel == null;
  }
  
  /**
   * Maps a timeout in seconds to a label: 30, then 60 to 300 in steps of 60, then 0 each have
   * their own text. For example, 120 takes the third branch. Any other value leaves the current
   * text unchanged.
   */
  public final void setTimeoutText(int timeout)
  {
    if (timeout == 30) {
      binding.autoScreenValue.setText("30\u79d2");
    } else if (timeout == 60) {
      binding.autoScreenValue.setText("1\u5206\u949f");
    } else if (timeout == 120) {
      binding.autoScreenValue.setText("2\u5206\u949f");
    } else if (timeout == 180) {
      binding.autoScreenValue.setText("3\u5206\u949f");
    } else if (timeout == 240) {
      binding.autoScreenValue.setText("4\u5206\u949f");
    } else if (timeout == 300) {
      binding.autoScreenValue.setText("5\u5206\u949f");
    } else if (timeout == 0) {
      binding.autoScreenValue.setText("\u6c38\u4e0d");
    }
  }
  
  /**
   * A static helper that takes the activity explicitly; the activity and code 1 go to the
   * ResultObserver that receives the outcome.
   */
  public static void unbindDevice(DeviceSettingActivity activity, DeviceInfoEntity deviceInfo)
  {
    // deviceId and memberUserId are the only parameters sent to unbindingDevice.
    HashMap<String, Object> paramsMap = new HashMap<>();
    paramsMap.put("deviceId", deviceInfo.getDeviceId());
    paramsMap.put("memberUserId", deviceInfo.getMemberUserId());
    // The request is subscribed on the io scheduler and its result is delivered on the main
    // thread, so the observer can update the screen.
    HttpClientManager.getRequestService().unbindingDevice(paramsMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultObserver(activity, 1));
  }
}
