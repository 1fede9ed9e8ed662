/*
 * Fills the collection-position popup's list from the device preset query. It clears the list,
 * builds six placeholder slots numbered 1 to 6, and overwrites each slot the device reports as
 * saved. It then refreshes the adapter. Errors are only logged.
 */
package app.support;

import com.pelvatix.library_core.callback.IDevicePresetListCallback;
import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes;
import com.lanberen.qsw.dialog.PopCollectionPosition;

import app.util.Logger;
import app.util.ModelConverter;
import permission.PermissionRequester;

public final class PresetListCallback implements IDevicePresetListCallback {
    public final PopCollectionPosition popup;

    public PresetListCallback(PopCollectionPosition popCollectionPosition) {
        this.popup = popCollectionPosition;
    }

    @Override
    public final void onError(int code, String error) {
        PermissionRequester.logError(code, "getPresetList code=", "error=", error);
    }

    @Override
    public final void onSuccess(GetPresetPointListRes.PresetPointInfo presetPointInfo) {
        PopCollectionPosition popCollectionPosition = this.popup;
        popCollectionPosition.positions.clear();
        PopCollectionPosition positionPopup = this.popup;
        // Placeholders use slot number i and the default name plus that number, so slot 3 reads
        // 收藏位置3 until a saved record replaces it.
        for (int i = 1; i <= 6; i++) {
            GetPresetPointListRes.CollectionModel collectionModel = new GetPresetPointListRes.CollectionModel(-1, i, 1, "收藏位置" + i, "", "");
            positionPopup.positions.add(ModelConverter.toPosEntity(collectionModel));
        }
        if (presetPointInfo.getRecords().size() > 0) {
            for (GetPresetPointListRes.CollectionModel collectionModel2 : presetPointInfo.getRecords()) {
                // A record replaces position presetIndex - 1, so index 1 lands in slot 0 and the
                // list stays at six. An index outside 1–6 throws IndexOutOfBoundsException.
                positionPopup.positions.remove(collectionModel2.getPresetIndex() - 1);
                positionPopup.positions.add(collectionModel2.getPresetIndex() - 1, ModelConverter.toPosEntity(collectionModel2));
            }
        }
        positionPopup.adapter.notifyDataSetChanged();
        Logger.log("getPresetList:成功 " + presetPointInfo.toString());
    }
}
