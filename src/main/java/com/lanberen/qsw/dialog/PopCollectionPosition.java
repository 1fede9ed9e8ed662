/*
 * Bottom popup that shows a camera's saved preset positions in a three-column grid and lets the
 * user go to, name, rename or delete them. onCreate wires the views and adapter, then requests the
 * preset list through a PresetListCallback that holds this popup. Cell taps arrive in
 * onItemChildClick. The edit button toggles selection mode, and its second press sends a delete
 * request for every checked preset. positions backs the grid, selectedPositions is rebuilt on each
 * delete pass, and the naming popups get a CollectionPositionSaveListener that holds this popup
 * and the tapped entry.
 */
package com.lanberen.qsw.dialog;

import app.util.StringUtils;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lanberen.qsw.adapter.CollectionPositionAdapter;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.model.CollectionPosEntity;

import app.device.callback.ToastResultCallback;
import app.device.callback.OperationResultCallback;

import java.util.ArrayList;

import app.support.CollectionPositionSaveListener;
import app.support.PresetListCallback;

import listener.CollectionPositionListener;

public class PopCollectionPosition extends BottomPopupView implements View.OnClickListener, CollectionPositionListener {
    public static final int NONE = 0;
    public RecyclerView recyclerView;
    public AppCompatButton editButton;
    public AppCompatImageView closeView;
    /**
     * May be null; getPresetList then returns without any request, and the other SDK calls use it
     * as given.
     */
    public final GetDeviceListRes.CameraModel camera;
    public final ScaleTextureView textureView;
    /**
     * positions is the adapter's data, and selectedPositions is scratch space refilled from the
     * checked flags on each delete.
     */
    public final ArrayList<CollectionPosEntity> positions = new ArrayList<>(), selectedPositions = new ArrayList<>();
    public PopNewCollection newCollectionPopup;
    public CollectionPositionAdapter adapter;

    public PopCollectionPosition(BaseActivity context, GetDeviceListRes.CameraModel camera, ScaleTextureView textureView) {
        super(context);
        this.camera = camera;
        this.textureView = textureView;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493328;
    }

    @Override
    public int getMinimumHeight() {
        return super.getMinimumHeight();
    }

    @Override
    public final void onCreate() {
        recyclerView = (RecyclerView) findViewById(2131297938);
        editButton = (AppCompatButton) findViewById(2131296535);
        closeView = (AppCompatImageView) findViewById(2131296966);
        editButton.setOnClickListener(this);
        closeView.setOnClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new CollectionPositionAdapter(2131493046, positions);
        // The popup starts out of selection mode, so a tap on a saved preset moves the camera
        // instead of selecting it.
        adapter.selectable = false;
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // Only taps on these three child ids reach onItemChildClick.
        adapter.addChildClickViewIds(2131296890, 2131296875, 2131298361);

        getPresetList();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case 2131296535:
                // The mode is read from the button's own label: "编辑" means selection is off and
                // this press turns it on, while any other label means this press ends selection
                // and deletes the checked presets.
                String btnText = editButton.getText().toString();
                if ("编辑".equals(btnText)) {
                    adapter.selectable = true;
                    editButton.setText("删除");
                    editButton.setSelected(true);
                } else {
                    adapter.selectable = false;
                    editButton.setText("编辑");
                    editButton.setSelected(false);

                    // The list is rebuilt from the checked flags; if nothing is checked, no
                    // request is sent and only the mode switches back.
                    selectedPositions.clear();
                    for (CollectionPosEntity pos : positions) {
                        if (pos.isChecked()) {
                            selectedPositions.add(pos);
                        }
                    }
                    if (selectedPositions.size() > 0) {
                        for (CollectionPosEntity item : selectedPositions) {
                            int presetIndex = item.getPresetIndex();
                            // One SDK request is sent per checked preset, and each
                            // OperationResultCallback gets that preset's index and this popup.
                            ZtAppSdk.getInstance().getDeviceControlManager(camera).deleteDevicePreset(presetIndex, new OperationResultCallback(presetIndex, 5, this));
                        }
                    }
                }
                // Runs in both branches so every cell redraws for the new selectable state.
                adapter.notifyDataSetChanged();
                break;
            case 2131296966:
                dismiss();
                break;
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the positions list that the adapter was built on.
        CollectionPosEntity position1 = positions.get(position);
        int id = view.getId();
        if (id == 2131296890) {
            //新建预置点位名字
            if (StringUtils.isNullOrEmpty(position1.getPicPath())) {
                newCollectionPopup = new PopNewCollection(getContext(), "新建收藏位置名字", position1.getName());
                newCollectionPopup.setOnBtnClickListener(new CollectionPositionSaveListener(this, position1));
                XPopup.Builder builder = new XPopup.Builder(getContext());
                // The naming popup cannot be closed by touching outside it, so it stays until its
                // own buttons are used.
                builder.dismissOnTouchOutside(Boolean.FALSE).asCustom(newCollectionPopup).show();
            } else if (!this.adapter.selectable) {
                int presetIndex = position1.getPresetIndex();
                ZtAppSdk.getInstance().getDeviceControlManager(camera).preGo(presetIndex, new ToastResultCallback(8));
            }
        } else if (id == 2131296875) {
            // The checked flag is flipped and mirrored on the tapped view; the delete pass in
            // onClick reads this flag.
            boolean selected = !position1.isChecked();
            position1.setChecked(selected);
            view.setSelected(selected);
        } else if (id == 2131298361) {
            // Renaming is offered only for entries whose preset index is not -1, and the adapter
            // position is passed along with the entry.
            if (position1.getPresetIndex() != -1) {
                newCollectionPopup = new PopNewCollection(getContext(), "修改收藏位置名字", position1.getName());
                newCollectionPopup.setOnBtnClickListener(new CollectionPositionSaveListener(this, position1, position));
                XPopup.Builder builder = new XPopup.Builder(getContext());
                builder.dismissOnTouchOutside(Boolean.FALSE).asCustom(newCollectionPopup).show();
            }
        }
    }

    /**
     * Asks the SDK for the camera's presets and routes the reply to a PresetListCallback holding
     * this popup; with no camera it does nothing.
     */
    public void getPresetList() {
        if (camera == null)
            return;
        ZtAppSdk.getInstance().getDeviceControlManager(camera).getDevicePresetList(new PresetListCallback(this));
    }
}
