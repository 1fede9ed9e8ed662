/*
 * Shows a device's share QR code and the users it is shared with. onCreate builds the binding and
 * fills the UID and title texts from the DeviceInfoEntity passed as "data". It then attaches
 * DeviceShareUserAdapter to shareUsers, draws an operable-mode QR code and, if device info exists,
 * loads the shared-user list through DeviceShareListObserver. A row's delete control sends an
 * unbinding request, and its edit control opens DeviceShareUserEditActivity. The edited
 * permissions and notes come back through onActivityResult or an ACTION_EDIT_SHARE event and are
 * copied into the row at selectedPosition.
 */
package com.lanberen.qsw.activity;

import app.util.Logger;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lanberen.qsw.R;
import com.lanberen.qsw.adapter.DeviceShareUserAdapter;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityDeviceShareBinding;
import com.lanberen.qsw.dialog.PopSharePermission;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.DeviceShareUserEntity;
import com.lanberen.qsw.model.MessageEvent;

import app.device.callback.DeviceShareListObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import org.greenrobot.eventbus.ThreadMode;

import listener.CollectionPositionListener;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import v4.FileDeleter;

import app.callbacks2.CallbackAdapter;

import permission.PermissionRequester;

import app.callback.DispatchingCallback;

import com.google.zxing.common.BitMatrix;

//分享
public class DeviceShareActivity extends BaseActivity implements CollectionPositionListener, View.OnClickListener {
    /**
     * Zero used as the mode passed to DeviceShareListObserver for the list load, the QR margin
     * hint, the start of both pixel loops and the setPixels offsets.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Row last tapped in the list. The edit result and the ACTION_EDIT_SHARE event both write to
     * this index, so it must be a valid index into shareUsers, or get throws
     * IndexOutOfBoundsException, as it does with the default 0 on an empty list.
     */
    public int selectedPosition = 0;

    public ActivityDeviceShareBinding binding;

    public DeviceInfoEntity deviceInfo;
    public DeviceShareUserAdapter shareUserAdapter;
    /**
     * Backing list handed to the adapter in onCreate. Rows are changed in place and then refreshed
     * with notifyItemChanged.
     */
    public final ArrayList<DeviceShareUserEntity> shareUsers = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        switch (event.getAction()) {
            case MessageEvent.ACTION_EDIT_SHARE:
                // An event with null data does nothing. Only permissions and notes are copied from
                // the event's entity; the row object at selectedPosition is kept, so its other
                // fields stay as they were.
                if (event.getData() != null) {
                    Logger.log("onMessageEvent==========");
                    DeviceShareUserEntity shareUser = (DeviceShareUserEntity) event.getData();
                    DeviceShareUserEntity deviceShareUserEntity = shareUsers.get(selectedPosition);

                    deviceShareUserEntity.setSharePermissions(shareUser.getSharePermissions());
                    deviceShareUserEntity.setSharedUserNotes(shareUser.getSharedUserNotes());

                    shareUserAdapter.notifyItemChanged(selectedPosition);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lookup sets missingId first, so the throw after the nested checks names whichever
        // required view was absent.
        View view = getLayoutInflater().inflate(2131492943, null, false);
        int missingId = 2131296563;
        AppCompatImageView shareButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296563);
        if (shareButton != null) {
            missingId = 2131296648;
            // Several lookups, this one included, only check that the view exists; their views are
            // not passed to the binding, yet a missing one still aborts creation.
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296648) != null) {
                missingId = 2131296662;
                ConstraintLayout shareCardLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296662);
                if (shareCardLayout != null) {
                    missingId = 2131296665;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296665) != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        missingId = 2131296860;
                        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296860);
                        if (backButton != null) {
                            missingId = 2131296950;
                            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296950) != null) {
                                missingId = 2131297699;
                                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131297699) != null) {
                                    missingId = 2131297707;
                                    LinearLayout permissionManagerLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131297707);
                                    if (permissionManagerLayout != null) {
                                        missingId = 2131297712;
                                        LinearLayout storagePermissionLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131297712);
                                        if (storagePermissionLayout != null) {
                                            missingId = 2131297716;
                                            LinearLayout shareGuideLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131297716);
                                            if (shareGuideLayout != null) {
                                                missingId = 2131297919;
                                                AppCompatImageView qrCodeImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297919);
                                                if (qrCodeImage != null) {
                                                    missingId = 2131297920;
                                                    AppCompatImageView cardQrCodeImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297920);
                                                    if (cardQrCodeImage != null) {
                                                        missingId = 2131297938;
                                                        RecyclerView userList = (RecyclerView) ViewBindings.findChildViewById(view, 2131297938);
                                                        if (userList != null) {
                                                            missingId = 2131298293;
                                                            AppCompatTextView uidText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298293);
                                                            if (uidText != null) {
                                                                missingId = 2131298294;
                                                                AppCompatTextView cardUidText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298294);
                                                                if (cardUidText != null) {
                                                                    missingId = 2131298393;
                                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298393) != null) {
                                                                        missingId = 2131298407;
                                                                        AppCompatTextView permissionText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298407);
                                                                        if (permissionText != null) {
                                                                            missingId = 2131298408;
                                                                            AppCompatTextView cardPermissionText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298408);
                                                                            if (cardPermissionText != null) {
                                                                                missingId = 2131298481;
                                                                                AppCompatTextView cardShareTitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298481);
                                                                                if (cardShareTitleText != null) {
                                                                                    missingId = 2131298482;
                                                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298482) != null) {
                                                                                        missingId = 2131298487;
                                                                                        AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298487);
                                                                                        if (hintText != null) {
                                                                                            binding = new ActivityDeviceShareBinding(root, shareButton,
                                                                                                    shareCardLayout, backButton, permissionManagerLayout,
                                                                                                    storagePermissionLayout, shareGuideLayout, qrCodeImage,
                                                                                                    cardQrCodeImage, userList, uidText, cardUidText,
                                                                                                    permissionText, cardPermissionText, cardShareTitleText,
                                                                                                    hintText);
                                                                                            setContentView(root);
                                                                                            com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, Color.parseColor("#39456A"));

                                                                                            binding.permissionManagerLayout.setOnClickListener(this);
                                                                                            binding.backButton.setOnClickListener(this);
                                                                                            binding.storagePermissionLayout.setOnClickListener(this);
                                                                                            binding.shareGuideLayout.setOnClickListener(this);
                                                                                            binding.shareButton.setOnClickListener(this);

                                                                                            // Without device info the texts keep their layout
                                                                                            // values and no list request is made. The QR call
                                                                                            // below still runs but returns at once.
                                                                                            deviceInfo = getIntent().getParcelableExtra("data");
                                                                                            if (deviceInfo != null) {
                                                                                                binding.uidText.setText("UID:" + deviceInfo.getDeviceNumber());
                                                                                                binding.cardUidText.setText("UID:" + deviceInfo.getDeviceNumber());
                                                                                                // The card title reads roughly "a friend shared
                                                                                                // “name” with you", using the device nickname.
                                                                                                binding.cardShareTitleText.setText("好友给你分享了“" + deviceInfo.getDeviceNickName() + "”");
                                                                                            }

                                                                                            shareUserAdapter = new DeviceShareUserAdapter(R.layout.item_device_share_user, shareUsers);

                                                                                            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                                                                                            binding.recyclerView.setAdapter(shareUserAdapter);
                                                                                            // Only these two child IDs reach onItemChildClick,
                                                                                            // which tells them apart by ID.
                                                                                            shareUserAdapter.addChildClickViewIds(R.id.view_delete_shade, R.id.fl_edit_container);
                                                                                            shareUserAdapter.setOnItemChildClickListener(this);
                                                                                            //生成分享二维码,可操作模式
                                                                                            generateQrCode(1);

                                                                                            if (deviceInfo != null) {
                                                                                                // Runs on the IO scheduler and delivers on the main
                                                                                                // thread. This list load passes 0 to the observer,
                                                                                                // while the unbinding request passes 1.
                                                                                                HttpClientManager.getRequestService().getSharedUsersList(deviceInfo.getDeviceId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceShareListObserver(this, DEFAULT_VALUE));
                                                                                            }
                                                                                            return;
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
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int id = view.getId();
        // Clicks on any other child view are ignored.
        if (id != R.id.view_delete_shade) {
            if (id != R.id.fl_edit_container) {
                return;
            }
            // The position is saved before launching so that the result can be written back to
            // this row.
            this.selectedPosition = position;
            Intent intent = new Intent(this, DeviceShareUserEditActivity.class);

            intent.putExtra("data", (Parcelable) this.shareUsers.get(position));
            // Request code 100 is the one onActivityResult checks.
            startActivityForResult(intent, 100);
        } else {
            selectedPosition = position;
            // The map names the device and the member user to unbind; the response arrives on the
            // main thread at an observer created with mode 1.
            DeviceShareUserEntity deviceShareUserEntity = this.shareUsers.get(position);
            HashMap<String, Object> map = new HashMap<>();
            map.put("deviceId", deviceShareUserEntity.getDeviceId());
            map.put("memberUserId", deviceShareUserEntity.getMemberUserId());
            HttpClientManager.getRequestService().unbindingDevice(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceShareListObserver(this, 1));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        Logger.log("onActivityResult===" + resultCode + ",requestCode=" + requestCode);

        // -1 is Activity.RESULT_OK; any other result or request code is ignored. data must then
        // carry a DeviceShareUserEntity under "data", because its fields are read without a null
        // check.
        if (resultCode == -1 && requestCode == 100) {
            Logger.log("onActivityResult==========");
            DeviceShareUserEntity deviceShareUserEntity = (DeviceShareUserEntity) data.getParcelableExtra("data");
            DeviceShareUserEntity deviceShareUserEntity2 = shareUsers.get(selectedPosition);
            deviceShareUserEntity2.setSharePermissions(deviceShareUserEntity.getSharePermissions());
            deviceShareUserEntity2.setSharedUserNotes(deviceShareUserEntity.getSharedUserNotes());
            shareUserAdapter.notifyItemChanged(selectedPosition);

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This is the ID checked for shareButton in onCreate.
            case 2131296563: {
                // Render the share card to a bitmap while it is briefly visible
                binding.clShareSave.setVisibility(View.VISIBLE);
                View shareCard = binding.clShareSave;
                // Size comes from the card's current layout. A card that was never laid out has
                // zero size, and createBitmap then throws IllegalArgumentException.
                Bitmap bitmap = Bitmap.createBitmap(shareCard.getWidth(), shareCard.getHeight(), Bitmap.Config.ARGB_8888);
                shareCard.draw(new Canvas(bitmap));
                // INVISIBLE rather than GONE keeps the card's space in the layout, so its size is
                // still there for the next share.
                binding.clShareSave.setVisibility(View.INVISIBLE);
                // The name is the current time in milliseconds plus "_share.jpg", appended to the
                // save directory with no separator added. For example, directory "/x/" and time
                // 123 give "/x/123_share.jpg".
                String photoPath = FileDeleter.getSaveDir(DeviceShareActivity.this) + (System.currentTimeMillis() + "_share.jpg");
                FileDeleter.saveBitmap(photoPath, bitmap);
                // The plain path URI is kept only when the MediaStore insert throws
                // FileNotFoundException or returns null. Otherwise the returned content URI
                // replaces it.
                Uri uri = Uri.parse(photoPath);
                Logger.log("ulu=" + uri.toString());
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.setType("image/*");
                // These let the chosen app open the shared URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                try {
                    // Copies the saved file into the shared image store under the file's own name,
                    // with no description.
                    String insertedUri = MediaStore.Images.Media.insertImage(getContentResolver(), photoPath, new File(photoPath).getName(), (String) null);
                    if (insertedUri != null) {
                        uri = Uri.parse(insertedUri);
                    }
                } catch (FileNotFoundException unused) {
                }
                // The STREAM extra carries the image URI to the receiving app. The chooser lets
                // the user pick that app and uses "发送" (send) as its title.
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                Logger.log("ulu=" + uri.toString());
                startActivity(Intent.createChooser(shareIntent, "发送"));
                break;
            }
            case R.id.iv_back:
                finish();
                return;
            case R.id.ll_share_help:

                startActivity(new Intent(this, DeviceShareGuideActivity.class));
                return;

            case R.id.ll_permission:
                // The popup's result is handled by the DispatchingCallback built for this
                // activity. asCustom applies the builder settings to the popup, which is then
                // shown.
                PopSharePermission popSharePermission = new PopSharePermission(this);
                popSharePermission.setOnPermissionListener(new DispatchingCallback(this, 9));
                new XPopup.Builder(this).asCustom(popSharePermission);
                popSharePermission.show();
                return;


            case R.id.ll_save_down:
                // Asks XXPermissions for the all-files access permission; the outcome goes to the
                // CallbackAdapter.
                PermissionRequester.prepare(XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE")).request(new CallbackAdapter(this, 11));
                return;
            default:
                break;
        }
    }

    //生成通用二维码
    public final void generateQrCode(int authType) {


        // Without device info nothing is drawn, and both QR images and permission texts keep their
        // current contents.
        if (deviceInfo != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("uid", deviceInfo.getDeviceNumber());
            hashMap.put("deviceId", deviceInfo.getDeviceId() + "");
            hashMap.put("auth", authType + "");
            // The time entry makes each generated code different, even for the same device and
            // auth value.
            hashMap.put("time", String.valueOf(System.currentTimeMillis()));
            hashMap.put("type", "share");
            hashMap.put("bid", deviceInfo.getBindMemberUserId() + "");

            Bitmap bitmap = null;
            Gson gson = new Gson();
            // The payload is the map as a JSON object of strings; key order follows HashMap
            // iteration and is not fixed.
            String json = gson.toJson(hashMap);
            // Side length in pixels from the w_330 dimension, truncated to int. The matrix, the
            // pixel array and the bitmap all use it.
            int dimension = (int) getResources().getDimension(R.dimen.w_330);
            if (!TextUtils.isEmpty(json)) {

                int half = dimension / 2;
                Hashtable hashtable = new Hashtable();
                // UTF-8 keeps non-ASCII values intact, H is the highest error-correction level,
                // and margin 0 drops the quiet zone so the code fills the whole image.
                hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
                hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                hashtable.put(EncodeHintType.MARGIN, DEFAULT_VALUE);
                try {
                    BitMatrix matrix = new QRCodeWriter().encode(json, BarcodeFormat.QR_CODE, dimension, dimension, hashtable);
                    // Row-major pixel buffer. For a 330-pixel side it holds 108900 ints, and pixel
                    // x=2, y=1 sits at index 1*330+2 = 332.
                    int[] pixels = new int[dimension * dimension];

                    for (int y = DEFAULT_VALUE; y < dimension; y++) {
                        for (int x = DEFAULT_VALUE; x < dimension; x++) {
                            // Both bounds are the centre, so this region is always empty
                            if (x >= half && x < half && y >= half && y < half) {
                                break;
                            }
                            // -16777216 is opaque black (0xFF000000) for set modules, and -1 is
                            // opaque white (0xFFFFFFFF) for the rest.
                            if (matrix.get(x, y)) {
                                pixels[(y * dimension) + x] = -16777216;
                            } else {
                                pixels[(y * dimension) + x] = -1;
                            }
                        }
                    }
                    Bitmap createBitmap = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888);
                    // An offset of 0 and a stride equal to the width match the row-major layout
                    // filled above.
                    createBitmap.setPixels(pixels, DEFAULT_VALUE, dimension, DEFAULT_VALUE, DEFAULT_VALUE, dimension, dimension);
                    bitmap = createBitmap;
                } catch (WriterException exception) {
                    // On failure bitmap stays null, so setImageBitmap below clears both image
                    // views.
                    System.out.print(exception);
                }
            }
            binding.qrCodeImage.setImageBitmap(bitmap);
            binding.cardQrCodeImage.setImageBitmap(bitmap);

            // authType 1, the value onCreate passes, labels the code as operable; any other value
            // labels it view-only.
            if (authType == 1) {
                binding.permissionText.setText("控制权限:可操作");
                binding.cardPermissionText.setText("控制权限:可操作");
            } else {
                binding.permissionText.setText("控制权限:可查看");
                binding.cardPermissionText.setText("控制权限:可查看");

            }

        }
    }

}
