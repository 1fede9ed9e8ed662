/*
 * Receives the name typed for a camera position and either saves a new device preset or renames an
 * existing one, depending on which constructor built the listener. Both paths go through the
 * device control manager for the popup's camera and use the entity's preset index. Results come
 * back through callbacks bound to the popup.
 */
package app.support;

import com.pelvatix.library_core.ZtAppSdk;
import com.lanberen.qsw.dialog.PopCollectionPosition;
import com.lanberen.qsw.model.CollectionPosEntity;

import app.device.callback.MultiResultCallback;
import app.device.callback.SnapshotRenameCallback;

/**
 * 收藏位置名称输入回调：保存或重命名
 */
public final class CollectionPositionSaveListener implements NameInputCallback {

    /**
     * 0 comes from the two-argument constructor and saves a new preset. 1 comes from the
     * three-argument constructor and renames.
     */
    public final int mode;

    public final PopCollectionPosition popup;

    public final CollectionPosEntity posEntity;

    public CollectionPositionSaveListener(PopCollectionPosition popup, CollectionPosEntity posEntity) {
        this.mode = 0;
        this.popup = popup;
        this.posEntity = posEntity;
    }

    @Override
    public final void onNameInput(String name) {
        CollectionPosEntity posEntity = this.posEntity;
        PopCollectionPosition popup = this.popup;
        switch (this.mode) {
            case 0:
                // 添加收藏位置
                int NONE = PopCollectionPosition.NONE;
                popup.getClass();
                // 收藏位置设置的图片地址
                int presetIndex = posEntity.getPresetIndex();
                // The snapshot path is unique per camera uid and save time, for example
                // collection/<uid>/<millis>_.jpg under the app's files directory.
                String filePath = popup.getContext().getFilesDir() + "/collection/" + popup.camera.getUid() + "/" + System.currentTimeMillis()
                        + "_" + ".jpg";
                ZtAppSdk.getInstance().getDeviceControlManager(popup.camera).saveDevicePreset(popup.textureView, presetIndex, name, filePath, new MultiResultCallback(popup, 4));
                return;
            default:
                // 重命名
                int NONE1 = PopCollectionPosition.NONE;
                popup.getClass();
                ZtAppSdk.getInstance().getDeviceControlManager(popup.camera).updateDevicePresetName(posEntity.getPresetIndex(),
                        name, new SnapshotRenameCallback(popup, posEntity, name));
        }
    }

    /**
     * The variant value is ignored. Calling this overload at all is what selects rename mode.
     */
    public CollectionPositionSaveListener(PopCollectionPosition popup, CollectionPosEntity posEntity, int variant) {
        this.mode = 1;
        this.popup = popup;
        this.posEntity = posEntity;
    }

}
