/*
 * Shows one device's alarm messages for a chosen day as a paged, pull-to-refresh list. The user
 * can filter by alarm type, pick a day from the last 90, open a message, or enter edit mode to
 * select messages to mark read or delete. The refresh listener and setFilterType both reset page
 * to 1 and then call loadMessages, which reads the shared page, date, alarmType and deviceId
 * fields, so those fields must be set before the call. The messages list is the same object the
 * adapter draws from, so selection flags changed on its items appear after a notify call. Network
 * results are delivered on the main thread to observer objects built with this activity.
 */
package com.lanberen.qsw.activity;

import app.util.StringUtils;
import app.util.TimeUtil;
import app.util.ToastUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.haibin.calendarview.CalendarView;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lanberen.qsw.adapter.MsgDetectAdapter;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityMsgDetectBinding;
import com.lanberen.qsw.databinding.DialogSelectAlarmMsgCalendarBinding;
import com.lanberen.qsw.dialog.CommonDialog;
import com.lanberen.qsw.dialog.PopMsgDetectFilter;
import com.lanberen.qsw.dialog.SelectAlarmMsgCalendarDialog;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.AlarmMessageEntity;
import com.lanberen.qsw.weight.MySmartRefreshLayout;
import com.lanberen.qsw.weight.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.device.callback.AlarmDeleteDialogListener;
import app.device.callback.MarkReadObserver;
import app.device.callback.MsgDetectObserver;
import app.device.callback.PermissionGrantCallback2;
import app.device.callback.ResponseObserver;

import app.callback.DispatchingCallback;
import app.callback3.DispatchHandler;
import app.callback3.MultiCallback;
import app.callbacks2.CallbackAdapter;

import app.support.OnItemChildClickListener;

import permission.PermissionRequester;
import session.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import listener.CloudTabClickListener;
import listener.CollectionPositionListener;

public class MsgDetectActivity extends BaseActivity implements View.OnClickListener, OnItemChildClickListener, CloudTabClickListener, CollectionPositionListener {
    public ActivityMsgDetectBinding binding;
    public MsgDetectAdapter adapter;
    public SelectAlarmMsgCalendarDialog calendarDialog;
    /**
     * True once the select-all control has been toggled on; it is reset to false whenever edit
     * mode is entered or left.
     */
    public boolean selectAll = false;
    /**
     * Kept in step with adapter.editMode, which holds the same state as 1 for on and 0 for off.
     */
    public boolean editMode = false;
    /**
     * The adapter is given this same list in onCreate, so changing items here and then calling
     * notify updates the rows.
     */
    public final ArrayList<AlarmMessageEntity.AlarmMessage> messages = new ArrayList<>();
    /**
     * The 1-based page number sent with each list request; pull-to-refresh and every valid filter
     * choice reset it to 1.
     */
    public int page = 1;
    public final int pageSize = 20;
    /**
     * Null until setFilterType runs; after that it is the empty string for index 0 or one of two
     * type names.
     */
    public String alarmType;
    /**
     * The day whose messages are requested; onCreate sets it to today's date in the TimeUtil dash
     * format.
     */
    public String date;
    public long deviceId;

    public static final int defaultValue = 0;
    public String alarmPicture = "";

    // 获取当前日期
    public final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * java.util.Calendar counts months from 0, so 1 is added. currentYear, currentMonth and
     * currentDay together give today's date as captured when the activity object is built, and
     * they serve as the calendar's last selectable day.
     */
    public final int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    public final int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    public String deviceName;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492960, null, false);
        // Each required child view is looked up in turn. missingId is moved to the next id before
        // each lookup, so if any lookup returns null it names the view that was absent.
        int missingId = 2131296522;
        AppCompatImageView calendarButton = ViewBindings.findChildViewById(view, 2131296522);
        if (calendarButton != null) {
            missingId = 2131296530;
            AppCompatTextView deleteButton = ViewBindings.findChildViewById(view, 2131296530);
            if (deleteButton != null) {
                missingId = 2131296535;
                AppCompatImageView editButton = ViewBindings.findChildViewById(view, 2131296535);
                if (editButton != null) {
                    missingId = 2131296536;
                    AppCompatImageView filterButton = ViewBindings.findChildViewById(view, 2131296536);
                    if (filterButton != null) {
                        missingId = 2131296556;
                        AppCompatTextView markReadButton = ViewBindings.findChildViewById(view, 2131296556);
                        if (markReadButton != null) {
                            missingId = 2131296585;
                            AppCompatCheckBox selectAllBox = ViewBindings.findChildViewById(view, 2131296585);
                            if (selectAllBox != null) {
                                missingId = 2131296665;
                                ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, 2131296665);
                                if (contentLayout != null) {
                                    missingId = 2131296860;
                                    AppCompatImageView backButton = ViewBindings.findChildViewById(view, 2131296860);
                                    if (backButton != null) {
                                        missingId = 2131297938;
                                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, 2131297938);
                                        if (recyclerView != null) {
                                            missingId = 2131297940;
                                            MySmartRefreshLayout refreshView = ViewBindings.findChildViewById(view, 2131297940);
                                            if (refreshView != null) {
                                                missingId = 2131298015;
                                                RelativeLayout bottomLayout = ViewBindings.findChildViewById(view, 2131298015);
                                                if (bottomLayout != null) {
                                                    missingId = 2131298117;
                                                    StatusLayout statusLayout = ViewBindings.findChildViewById(view, 2131298117);
                                                    if (statusLayout != null) {
                                                        missingId = 2131298263;
                                                        AppCompatTextView cancelButton = ViewBindings.findChildViewById(view, 2131298263);
                                                        if (cancelButton != null) {
                                                            missingId = 2131298436;
                                                            AppCompatTextView selectAllText = ViewBindings.findChildViewById(view, 2131298436);
                                                            if (selectAllText != null) {
                                                                missingId = 2131298475;
                                                                AppCompatTextView titleText = ViewBindings.findChildViewById(view, 2131298475);
                                                                if (titleText != null) {
                                                                    // Every lookup succeeded, so the inflated root is
                                                                    // wrapped in the binding together with the views
                                                                    // that were found.
                                                                    RelativeLayout root = (RelativeLayout) view;
                                                                    binding = new ActivityMsgDetectBinding(root, calendarButton,
                                                                            deleteButton, editButton, filterButton, markReadButton,
                                                                            selectAllBox, backButton, recyclerView, refreshView,
                                                                            bottomLayout, statusLayout, cancelButton, selectAllText,
                                                                            titleText);
                                                                    setContentView(root);
                                                                    setStatusBarColor(getResources().getColor(com.lanberen.qsw.R.color.white));
                                                                    binding.ivBack.setOnClickListener(this);
                                                                    binding.btnFilter.setOnClickListener(this);
                                                                    binding.btnEdit.setOnClickListener(this);
                                                                    binding.tvCancelEdit.setOnClickListener(this);
                                                                    binding.btnCalendar.setOnClickListener(this);
                                                                    binding.btnDelete.setOnClickListener(this);
                                                                    binding.btnRead.setOnClickListener(this);
                                                                    binding.btnCalendar.setOnClickListener(this);
                                                                    binding.tvSelectAll.setOnClickListener(this);
                                                                    binding.cbSelectAll.setOnClickListener(this);
                                                                    // Pull-to-refresh starts over from the first page.
                                                                    binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
                                                                        page = 1;
                                                                        loadMessages();
                                                                    });
                                                                    binding.refreshLayout.setOnLoadMoreListener(new DispatchHandler(this, 11));
                                                                    binding.status.setOnLayoutClickListener(new DispatchingCallback(this, 11));

                                                                    // deviceId is 0 when the launching intent has no
                                                                    // deviceId extra; deviceName may be null and is
                                                                    // shown as the title.
                                                                    deviceId=getIntent().getLongExtra("deviceId",0);
                                                                    deviceName=getIntent().getStringExtra("deviceName");
                                                                    date = TimeUtil.formatDateDash(new Date().getTime()); // 默认显示当前日期

                                                                    // The adapter starts with editMode 0, matching the
                                                                    // activity's editMode of false.
                                                                    adapter = new MsgDetectAdapter(2131493063, messages);
                                                                    adapter.editMode = 0;
                                                                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                                                                    binding.recyclerView.setAdapter(adapter);
                                                                    adapter.setOnItemChildClickListener(this);
                                                                    // 设置点击事件
                                                                    adapter.addChildClickViewIds(2131296875, R.id.container, 2131296530, 2131296534);

                                                                    // The loading state is shown before the first
                                                                    // request is sent.
                                                                    binding.status.showLoading();
                                                                    binding.tvTitle.setText(deviceName);

                                                                    // 加载消息数据
                                                                    loadMessages();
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
        // Reached only when a lookup returned null; the resource name of the id held in missingId
        // goes into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == 2131296860) {
            // 返回
            finish();
        } else if (view.getId() == 2131296535) {
            // 切换编辑模式
            if (editMode) {
                // Leaving edit mode hides the read/delete bar and the cancel text, unchecks
                // select-all and reloads the list.
                adapter.editMode = 0;
                editMode =false;
                binding.rlReadAndDelete.setVisibility(View.GONE);
                // Leaving edit mode reloads the list through a refresh.
                binding.refreshLayout.autoRefresh();
                binding.tvCancelEdit.setVisibility(View.GONE);
                binding.cbSelectAll.setChecked(false);
                selectAll = false;
            } else {
                // Entering edit mode shows the read/delete bar and the cancel text and clears the
                // select-all flag and checkbox; the flags on individual messages are left as they
                // were.
                adapter.editMode = 1;
                editMode = true;
                binding.rlReadAndDelete.setVisibility(View.VISIBLE);
                binding.tvCancelEdit.setVisibility(View.VISIBLE);
                binding.cbSelectAll.setChecked(false);
                selectAll = false;
            }
            // Both branches change adapter.editMode, so every row is redrawn.
            adapter.notifyDataSetChanged();
        } else if (view.getId() == 2131296536) {
            // 筛选
            PopMsgDetectFilter popMsgDetectFilter = new PopMsgDetectFilter(this);
            popMsgDetectFilter.setOnViewClickListener(this);
            new XPopup.Builder(this).asCustom(popMsgDetectFilter).show();
        } else if (view.getId() == 2131296522) {
            // 选择日期
            if (calendarDialog == null) {
                // The dialog is built once and kept in calendarDialog, so later clicks reuse it;
                // today is set as its end date only when it is created.
                calendarDialog = new SelectAlarmMsgCalendarDialog(this);
                calendarDialog.setOnCalendarDialogClickListener(new CallbackAdapter(this, 12));
                calendarDialog.endYear = currentYear;
                calendarDialog.endMonth = currentMonth;
                calendarDialog.endDay = currentDay;
            }
            if (!StringUtils.isBlank(date)) {
                // 标记已选中的日期
                int[] selectedDate = calendarDialog.dateParts;
                // The highlighted day comes from the dialog's dateParts (year, month, day), not
                // from the date field; the date field only decides whether any day is highlighted.
                int selectedYear = selectedDate[0];
                int selectedMonth = selectedDate[1];
                int selectedDay = selectedDate[2];
                HashMap<String, com.haibin.calendarview.Calendar> schemeDates = new HashMap<>();
                com.haibin.calendarview.Calendar keyDay = new com.haibin.calendarview.Calendar();
                keyDay.setYear(selectedYear);
                keyDay.setMonth(selectedMonth);
                keyDay.setDay(selectedDay);
                keyDay.setSchemeColor(-2362371);
                keyDay.setScheme("无");
                // keyDay holds the same year, month, day, color and scheme as schemeDay and is
                // used only to produce the map key through toString.
                String key = keyDay.toString();
                com.haibin.calendarview.Calendar schemeDay = new com.haibin.calendarview.Calendar();
                schemeDay.setYear(selectedYear);
                schemeDay.setMonth(selectedMonth);
                schemeDay.setDay(selectedDay);
                schemeDay.setSchemeColor(-2362371);
                schemeDay.setScheme("无");
                schemeDates.put(key, schemeDay);
                ((DialogSelectAlarmMsgCalendarBinding) calendarDialog.binding).calendarView.setSchemeDate(schemeDates);
            }
            // 可选范围从 89 天前到今天
            int[] startDate = new int[3];
            Calendar startCalendar = Calendar.getInstance();
            // Going back 89 days gives a 90-day range that counts today. For example, on 15 March
            // of a non-leap year (day 74), the start is 16 December of the year before, because
            // add carries into the year.
            startCalendar.add(Calendar.DAY_OF_YEAR, -89);
            startDate[0] = startCalendar.get(Calendar.YEAR);
            // The month is made 1-based here to match currentMonth.
            startDate[1] = startCalendar.get(Calendar.MONTH) + 1;
            startDate[2] = startCalendar.get(Calendar.DAY_OF_MONTH);
            int startYear = startDate[0];
            int startMonth = startDate[1];
            int startDay = startDate[2];
            CalendarView calendarView = ((DialogSelectAlarmMsgCalendarBinding) calendarDialog.binding).calendarView;
            com.haibin.calendarview.Calendar minDay = new com.haibin.calendarview.Calendar();
            minDay.setYear(startYear);
            minDay.setMonth(startMonth);
            minDay.setDay(startDay);
            com.haibin.calendarview.Calendar maxDay = new com.haibin.calendarview.Calendar();
            maxDay.setYear(currentYear);
            maxDay.setMonth(currentMonth);
            maxDay.setDay(currentDay);
            // setRange is applied only when the start day is not after today.
            if (minDay.compareTo(maxDay) <= 0) {
                calendarView.setRange(startYear, startMonth, startDay, currentYear, currentMonth, currentDay);
            }
            ((DialogSelectAlarmMsgCalendarBinding) calendarDialog.binding).calendarView.scrollToCurrent();
            calendarDialog.show();
        } else if (view.getId() == 2131296585 || view.getId() == 2131298436) {
            // 全选
            selectAll = !selectAll;
            // The checkbox and the text both flip the same flag. The checkbox is then set from
            // that flag so the two agree, and every loaded message takes the new selection.
            binding.cbSelectAll.setChecked(selectAll);
            setAllSelected(messages, selectAll);
        } else if (view.getId() == 2131296556) {
            // 标记已读
            boolean selected = false;
            // Collects the ids of the selected messages, each followed by a comma; ids 5 and 9
            // give "5,9,".
            StringBuilder deviceAlarmMessageIds = new StringBuilder();
            for (AlarmMessageEntity.AlarmMessage message : messages) {
                if (message.isSelected()) {
                    selected = true;
                    deviceAlarmMessageIds.append(message.getDeviceAlarmMessageId()).append(",");
                }
            }
            // When nothing is selected, a toast asks the user to choose messages and no request is
            // sent.
            if (!selected) {
                ToastUtil.showCustomToast("请选择消息");
            } else {
                // The loading indicator is shown before the batch-read request; its result goes to
                // a MsgDetectObserver built with 1, where list loads use 0.
                showLoading();
                HttpClientManager.getRequestService().alarmMessageBatchRead(deviceAlarmMessageIds.toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MsgDetectObserver(this, 1));
            }
        } else if (view.getId() == 2131298263 && editMode) {
            // 退出编辑模式
            adapter.editMode = 0;
            // Cancel acts only in edit mode. Unlike the edit button, it clears every message's
            // selection and does not reload the list.
            editMode = false;
            binding.rlReadAndDelete.setVisibility(View.GONE);
            binding.tvCancelEdit.setVisibility(View.GONE);
            setAllSelected(messages, false);
            binding.cbSelectAll.setChecked(false);
            selectAll = false;
        } else if (view.getId() == 2131296530) {
            // 删除按钮点击事件
            CommonDialog commonDialog = new CommonDialog(this);
            // Deletion waits for confirmation in this dialog; the chosen button goes to the
            // MultiCallback built with this activity.
            commonDialog.contentText = "确认删除吗";
            commonDialog.setOnButtonClickListener(new MultiCallback(this, 11));
            commonDialog.show();
        }
    }

    /**
     * Requests one page of pageSize 20 for the current userId, date, alarmType and deviceId, so
     * callers must set page and the filter fields beforehand.
     */
    public final void loadMessages() {
        HttpClientManager.getRequestService().alarmMessageList(UserSession.userId, date, alarmType, deviceId, null, page, pageSize, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MsgDetectObserver(this, 0));
    }

    /**
     * Static, so it takes the activity as a parameter. deviceAlarmMessageIds is passed to the
     * batch-delete request as given, and index, 2 and the activity go to the ResponseObserver that
     * receives the result.
     */
    public static void deleteMessages(MsgDetectActivity activity, String deviceAlarmMessageIds, int index) {
        // 删除消息
        HttpClientManager.getRequestService().alarmMessageBatchDelete(deviceAlarmMessageIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(index, 2, activity));
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the container is handled as a row tap; the other child ids delete the message,
        // save its picture or toggle its selection.
        if (view.getId() == R.id.container) {
            onItemClick(position);
        } else if (view.getId() == 2131296530) {
            // 删除单条消息
            EasySwipeMenuLayout easySwipeMenuLayout = ((BaseViewHolder) binding.recyclerView
                    .findViewHolderForAdapterPosition(position)).getView(R.id.easy_swipe_menu_layout);
            // The swipe menu is closed before the confirmation dialog opens, and the row position
            // is handed to AlarmDeleteDialogListener.
            easySwipeMenuLayout.resetStatus();
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.contentText = "确认删除吗";
            commonDialog.setOnButtonClickListener(new AlarmDeleteDialogListener(this, position));
            commonDialog.show();
        } else if (view.getId() == 2131296534) {
            // 保存图片
            RecyclerView.ViewHolder viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position);
            // The swipe menu is closed only when the position has a BaseViewHolder; a row with no
            // holder is skipped.
            if (viewHolder instanceof BaseViewHolder) {
                EasySwipeMenuLayout easySwipeMenuLayout = ((BaseViewHolder) viewHolder).getView(R.id.easy_swipe_menu_layout);
                easySwipeMenuLayout.resetStatus();
            }
            // The picture address is stored on the activity before storage permission is requested
            // through PermissionGrantCallback2.
            alarmPicture = messages.get(position).getAlarmPicture();
            PermissionRequester.prepare(XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE"))
                    .request(new PermissionGrantCallback2(this, 1));
        } else if (view.getId() == 2131296875) {
            // 切换选择状态
            AlarmMessageEntity.AlarmMessage message = messages.get(position);
            // Flipping the flag and notifying only this position redraws just this row.
            message.setSelected(!message.isSelected());
            this.adapter.notifyItemChanged(position);
        }
    }
    /**
     * 消息点击事件
     */
    @Override
    public final void onItemClick(int index) {
        // When neither edit mode nor select-all is on, a tap opens the detail screen; otherwise it
        // toggles the message's selection.
        if (!selectAll && !editMode) {
            // 处理消息点击事件
            Intent intent = new Intent(this, MsgDetectDetailActivity.class);
            // The message is put under the key data, which MsgDetectDetailActivity reads back as a
            // Parcelable.
            intent.putExtra("data", messages.get(index));
            startActivity(intent);
            // The read status is set to 1 locally at once, before the server call, and the
            // mark-read request carries only this message's id as text.
            messages.get(index).setReadStatus(1);
            // 标记消息为已读
            AlarmMessageEntity.AlarmMessage message = messages.get(index);
            HttpClientManager.getRequestService().alarmMessageBatchRead(message.getDeviceAlarmMessageId() + "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MarkReadObserver(this, message));
        } else {
            // 切换选择状态
            AlarmMessageEntity.AlarmMessage message = messages.get(index);
            message.setSelected(!message.isSelected());
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * Indexes 0 to 2 set the alarm type and reload from page 1; any other index leaves the state
     * unchanged and sends no request.
     */
    public final void setFilterType(int selectItemIndex) {
        switch (selectItemIndex) {
            case 0:
                page = 1;
                alarmType = "";
                loadMessages();
                break;
            case 1:
                page = 1;
                alarmType = "personsDetection";
                loadMessages();
                break;
            case 2:
                page = 1;
                alarmType = "motionDetect";
                loadMessages();
                break;
            default:
                break;
        }
    }



    /**
     * Sets the flag on every item of the given list and then redraws all rows; an empty list only
     * triggers the redraw.
     */
    public final void setAllSelected(List<AlarmMessageEntity.AlarmMessage> alarmMessageList, boolean selected) {
        for (AlarmMessageEntity.AlarmMessage message : alarmMessageList) {
            message.setSelected(selected);
        }
        adapter.notifyDataSetChanged();
    }


}
