/*
 * A bottom popup that shows a four-column grid of setting tiles, whose checked states come from
 * the constructor flags. onCreate builds the tile list and hands it to PlayMoreSetAdapter. The
 * list holds types 0 to 6, with type 5 only when the camera model supports cruise, plus an
 * optional type 7 or 8 chosen by displayMode. Grid taps come back through onItemClick, which
 * forwards the tapped tile and its type to the PlayMoreSetCallback. setCameraModel must run before
 * onCreate, the only place cameraModel is read. Afterwards, callers use updateEntity or
 * notifyAdapter to change tiles and redraw the grid.
 */
package com.lanberen.qsw.dialog;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.PlayMoreSetCallback;
import app.support.PlayMoreSetClickListener;

import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.lxj.xpopup.core.BottomPopupView;
import com.lanberen.qsw.R;
import com.lanberen.qsw.adapter.PlayMoreSetAdapter;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.model.PlayMoreSetEntity;

import java.util.ArrayList;

import listener.CloudTabClickListener;

public class PopPlayMoreSet extends BottomPopupView implements CloudTabClickListener {
    /**
     * A displayMode value that adds no extra tile; only 2 and 3 add type 7 or 8 in onCreate, so
     * any other value behaves like this one.
     */
    public static final int DEFAULT_MODE = 0;
    public PlayMoreSetAdapter adapter;
    public GetDeviceListRes.CameraModel cameraModel;
    public final boolean cruiseEnabled;
    public final int displayMode;
    public PlayMoreSetCallback clickListener;
    public ImageView firstImage;
    public final boolean humanDetectEnabled;
    public final int layoutStyle;
    public final boolean lightEnabled;
    /**
     * Tiles in display order, filled in onCreate and passed to the adapter; onItemClick indexes
     * this list by the tapped grid position.
     */
    public final ArrayList items;
    public RecyclerView recyclerView;
    public ImageView secondImage;
    public final boolean trackEnabled;
    public final boolean warnEnabled;
    public final boolean restEnabled;
    /**
     * resId is the tile icon, type is the code the callback later receives, and checked is the
     * initial on state.
     */
    public static PlayMoreSetEntity createEntity(int resId, int type, String name, boolean checked) {
        PlayMoreSetEntity entity = new PlayMoreSetEntity();
        entity.setResId(resId);
        entity.setName(name);
        entity.setChecked(checked);
        entity.setType(type);
        return entity;
    }

    @Override
    public final void onItemClick(int position) {
        // With no callback set, taps are ignored. Example: when cruise is unsupported, position 5
        // holds the type 6 tile, because skipping type 5 shifts every later index down by one.
        PlayMoreSetCallback listener = this.clickListener;
        if (listener != null) {
            listener.onPlayMoreSetChanged(((PlayMoreSetEntity) this.items.get(position)).getType(), (PlayMoreSetEntity) this.items.get(position));
        }
    }

    public void setCameraModel(GetDeviceListRes.CameraModel cameraModel) {
        this.cameraModel = cameraModel;
    }


    @Override
    public final void onCreate() {
        // Views are looked up only here, when the popup is created, so the cruise check below sees
        // only a cameraModel assigned before this point.
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.firstImage = (ImageView) findViewById(R.id.iv_dialog_play_more_set_1);
        this.secondImage = (ImageView) findViewById(R.id.iv_dialog_play_more_set_2);
        // layout style 2 uses its own icon set
        this.items.add(createEntity(this.layoutStyle == 2 ? 2131231527 : 2131231603, 0, "警笛", this.warnEnabled));
        this.items.add(createEntity(this.layoutStyle == 2 ? 2131231530 : 2131231604, 1, "白灯光", this.lightEnabled));
        // Types 2, 7 and 8 always start unchecked; the others take their constructor flags. Any
        // layoutStyle other than 2 picks the second icon of each pair.
        this.items.add(createEntity(this.layoutStyle == 2 ? 2131231524 : 2131231602, 2, "设置音量", false));
        this.items.add(createEntity(this.layoutStyle == 2 ? 2131231518 : 2131231600, 3, "移动侦测", this.trackEnabled));
        this.items.add(createEntity(this.layoutStyle == 2 ? 2131231515 : 2131231599, 4, "人形侦测", this.humanDetectEnabled));
        // A null cameraModel skips type 5 without calling the helper.
        if (this.cameraModel != null && CameraModelHelp.isSupportCruise(this.cameraModel)) {
            this.items.add(createEntity(this.layoutStyle == 2 ? 2131231510 : 2131231598, 5, "巡航", this.cruiseEnabled));
        }
        items.add(createEntity(this.layoutStyle == 2 ? 2131231521 : 2131231601, 6, "休眠", restEnabled));
        // Example: displayMode 2 appends type 7, 3 appends type 8, and anything else appends
        // nothing, giving 6 to 8 tiles in total.
        if (this.displayMode == 2) {
            this.items.add(createEntity(R.drawable.selector_btn_action_original, 7, "原画", false));
        } else if (this.displayMode == 3) {
            this.items.add(createEntity(R.drawable.selector_btn_action_trip, 8, "三屏", false));
        }

        this.adapter = new PlayMoreSetAdapter(R.layout.item_play_more_set, this.items);
        // With four columns, 6 tiles fill one row and two cells of the next, while 8 tiles fill
        // exactly two rows.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(this);
        // Both header images use one listener class, told apart by index 0 or 1.
        this.firstImage.setOnClickListener(new PlayMoreSetClickListener(this, 0));
        this.secondImage.setOnClickListener(new PlayMoreSetClickListener(this, 1));
    }

    public void setOnPlayMoreSetClickListener(PlayMoreSetCallback playMoreSetCallback) {
        this.clickListener = playMoreSetCallback;
    }

    public PopPlayMoreSet(BaseActivity baseActivity, boolean warnEnabled, boolean lightEnabled, boolean trackEnabled, boolean humanDetectEnabled, boolean cruiseEnabled,boolean restEnabled, int displayMode, int layoutStyle) {
        super(baseActivity);
        this.items = new ArrayList();
        this.warnEnabled = warnEnabled;
        this.lightEnabled = lightEnabled;
        this.trackEnabled = trackEnabled;
        this.humanDetectEnabled = humanDetectEnabled;
        this.cruiseEnabled = cruiseEnabled;
        this.restEnabled = restEnabled;
        this.displayMode = displayMode;
        this.layoutStyle = layoutStyle;
    }



    /**
     * adapter is created in onCreate, so calling this earlier does nothing.
     */
    public final void notifyAdapter() {
        PlayMoreSetAdapter playMoreSetAdapter = this.adapter;
        if (playMoreSetAdapter != null) {
            playMoreSetAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Changes the given tile in place. Type 7 gets the type 7 label from onCreate, and every other
     * type gets the type 8 label. The grid is redrawn if it exists, and the popup then always
     * closes.
     */
    public final void updateEntity(int type, PlayMoreSetEntity entity) {
        entity.setType(type);
        if (type == 7) {
            entity.setName("原画");
        } else {
            entity.setName("三屏");
        }
        PlayMoreSetAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        dismiss();
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.pop_play_more_set;
    }


}
