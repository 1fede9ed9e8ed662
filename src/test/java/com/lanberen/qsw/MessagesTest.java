package com.lanberen.qsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanberen.qsw.activity.MsgDetectActivity;
import com.lanberen.qsw.activity.MsgDetectDetailActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import standin.StandIns;
import v4.FileDeleter;

public class MessagesTest extends AppTestBase {
    /**
     * Computed once, when the class loads; the "today" seeded messages carry this date.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    private JsonObject member;

    /** A new member of the backend, with a phone of their own. */
    private JsonObject member() {
        // The phone is "139" plus the last eight digits of nanoTime, zero-padded, so it has 11
        // digits. For example, 1234567890123 gives 67890123 and the phone 13967890123. The field
        // is set here, and openMessagesTab signs in with it, so this must run first.
        member = StandIns.backend().addMember("139" + String.format("%08d", System.nanoTime() % 100_000_000), "secret123");
        return member;
    }

    /**
     * Signs in by password from the start and opens the messages tab. An earlier test's login has
     * run out on the server, and its agreement may be stored.
     */
    private void openMessagesTab() {
        // Every member's token is removed, so sign-in takes the password path.
        StandIns.backend().members.values().forEach(m -> m.remove("token"));
        signInByPassword(member);
        ((ViewGroup) ((ViewGroup) find("pageNavigationView")).getChildAt(0)).getChildAt(2).performClick();
        settle(500);
    }

    /** The messages tab, then the device's alarm list. */
    private void openAlarmList(int row) {
        openMessagesTab();
        // The result is not asserted; if too few rows come, rowView fails below with a
        // NullPointerException.
        settleUntil(() -> rows() > row);
        rowView(row, "container").performClick();
        assertTrue(settleUntil(() -> top() instanceof MsgDetectActivity));
        settle(500);
    }

    /** The list on screen (the home screen keeps the hidden tabs' lists too). */
    private RecyclerView list() {
        // Null when no shown view has that id.
        return (RecyclerView) shown(top().getWindow().getDecorView(), id("recyclerView"));
    }

    /**
     * Depth-first search that checks a view before its children and returns the first match in
     * child order. isShown also needs every ancestor to be visible, which skips the hidden tabs'
     * lists.
     */
    private View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private int rows() {
        // Gives zero while the list or its adapter is missing, so settleUntil can poll before the
        // list appears; each list() call walks the whole tree again.
        return list() == null || list().getAdapter() == null ? 0 : list().getAdapter().getItemCount();
    }

    /** A view of one row, laid out first; a row without a "container" is its own. */
    private View rowView(int row, String idName) {
        // Scrolling and settling lay the row out first. findViewHolderForAdapterPosition returns
        // null for a row that is not laid out, which would fail on .itemView.
        list().scrollToPosition(row);
        settle(100);
        View item = list().findViewHolderForAdapterPosition(row).itemView;
        // Only "container" falls back to the row's own view; any other missing id gives null.
        return idName.equals("container") && item.findViewById(id(idName)) == null ? item : item.findViewById(id(idName));
    }

    private int id(String idName) {
        // Looked up in the top activity's package, so the id follows whichever screen is showing;
        // an unknown name gives 0.
        return top().getResources().getIdentifier(idName, "id", top().getPackageName());
    }

    /**
     * Linear scan of the backend's messages by deviceAlarmMessageId.
     */
    private JsonObject stored(int messageId) {
        for (JsonElement e : StandIns.backend().alarmMessages) {
            if (e.getAsJsonObject().get("deviceAlarmMessageId").getAsInt() == messageId) return e.getAsJsonObject();
        }
        return null;
    }

    /** The tab lists the devices that have alarm messages, an unread mark on each that has unread ones. */
    @Test
    public void messagesTabListsDevicesWithAlarms() {
        member();
        int read = StandIns.backend().addAlarmMessage(member, 501, "Front door", "motionDetect", TODAY + " 08:00:00")
                .get("deviceAlarmMessageId").getAsInt();
        // Sets the first message's stored readStatus to 1, so only the Garage device keeps an
        // unread mark.
        stored(read).addProperty("readStatus", 1);
        StandIns.backend().addAlarmMessage(member, 502, "Garage", "personsDetection", TODAY + " 09:00:00");
        openMessagesTab();
        assertTrue(settleUntil(() -> rows() == 2));
        assertEquals("Garage", ((TextView) rowView(0, "tv_title")).getText().toString());
        assertEquals(View.VISIBLE, rowView(0, "tv_red_point").getVisibility());
        assertEquals("Front door", ((TextView) rowView(1, "tv_title")).getText().toString());
        assertEquals(View.INVISIBLE, rowView(1, "tv_red_point").getVisibility());
    }

    /** With no alarm messages the tab shows its empty state. */
    @Test
    public void messagesTabWithoutAlarmsIsEmpty() {
        member();
        openMessagesTab();
        View status = shown(top().getWindow().getDecorView(), id("status"));
        assertTrue(settleUntil(() -> "暂无数据".equals(((TextView) status.findViewById(id("res_text"))).getText().toString())));
        assertEquals(0, rows());
    }

    /** From the tab: the device's messages of today, 20 a page; pulling up past them loads the rest. */
    @Test
    public void alarmListPagesTodaysMessages() {
        member();
        // Adds 25 messages for today, at 10:00 to 10:24, one minute apart.
        for (int i = 0; i < 25; i++) {
            StandIns.backend().addAlarmMessage(member, 601, "Porch", "motionDetect", TODAY + String.format(" 10:%02d:00", i));
        }
        // A message from another day, which the "today" list must not count.
        StandIns.backend().addAlarmMessage(member, 601, "Porch", "motionDetect", "2020-01-01 10:00:00");
        openAlarmList(0);
        assertEquals("Porch", ((TextView) find("tv_title")).getText().toString());
        assertEquals(20, rows());
        // Expects 20 rows on the first page, with the newest (10:24) at the top.
        assertEquals(TODAY + " 10:24:00", ((TextView) rowView(0, "tv_date")).getText().toString());
        ((SmartRefreshLayout) find("refreshLayout")).autoLoadMore();
        // Loading more adds the other 5. The later wait and recheck show no further page arrives
        // and the old-day message never joins.
        assertTrue(settleUntil(() -> rows() == 25));
        settle(500);
        assertEquals(25, rows());
    }

    /** The filter keeps one kind of message; the calendar lists another day's. */
    @Test
    public void filterAndCalendarChooseWhatIsListed() {
        member();
        Calendar first = Calendar.getInstance();
        // Goes back one month, then to day 1; Calendar rolls the year back when the current month
        // is January.
        first.add(Calendar.MONTH, -1);
        first.set(Calendar.DAY_OF_MONTH, 1);
        String firstDay = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(first.getTime());
        // Two of today's messages, one of each kind, and a third on that first day.
        StandIns.backend().addAlarmMessage(member, 701, "Hall", "motionDetect", TODAY + " 07:00:00");
        StandIns.backend().addAlarmMessage(member, 701, "Hall", "personsDetection", TODAY + " 08:00:00");
        StandIns.backend().addAlarmMessage(member, 701, "Hall", "personsDetection", firstDay + " 09:00:00");
        openAlarmList(0);
        assertEquals(2, rows());

        tap("btn_filter");
        tap("option_alarm");
        assertTrue(settleUntil(() -> rows() == 1));
        assertEquals("人形侦测", ((TextView) rowView(0, "tv_tag")).getText().toString());
        tap("btn_filter");
        tap("option_face");
        // No row count is awaited here; a fixed wait lets the list refresh before its tag is read.
        settle(500);
        assertEquals("移动侦测", ((TextView) rowView(0, "tv_tag")).getText().toString());
        tap("btn_filter");
        tap("option_all");
        assertTrue(settleUntil(() -> rows() == 2));

        // The month before, whose first day is chosen on the way, then confirm.
        tap("btn_calendar");
        tap("iv_dialog_calendar_title_left");
        tap("tv_dialog_calendar_sure");
        // Only the 09:00 message is on the chosen day, so one row remains.
        assertTrue(settleUntil(() -> rows() == 1));
        assertEquals(firstDay + " 09:00:00", ((TextView) rowView(0, "tv_date")).getText().toString());
    }

    /** Edit mode: nothing chosen sends nothing; all chosen are marked read; a cancelled delete keeps the message. */
    @Test
    public void editModeMarksReadAndDeletesSelected() {
        member();
        int a = StandIns.backend().addAlarmMessage(member, 801, "Yard", "motionDetect", TODAY + " 07:00:00").get("deviceAlarmMessageId").getAsInt();
        int b = StandIns.backend().addAlarmMessage(member, 801, "Yard", "motionDetect", TODAY + " 08:00:00").get("deviceAlarmMessageId").getAsInt();
        openAlarmList(0);
        // Counts the backend requests so far; a read tap with nothing selected must add none.
        int sent = StandIns.backend().received.size();
        tap("btn_edit");
        assertEquals(View.VISIBLE, find("rl_read_and_delete").getVisibility());
        tap("btn_read");
        assertEquals(sent, StandIns.backend().received.size());

        tap("cb_select_all");
        tap("btn_read");
        assertTrue(settleUntil(() -> stored(a).get("readStatus").getAsInt() == 1 && stored(b).get("readStatus").getAsInt() == 1));
        // A successful mark-read also leaves edit mode and hides the bar.
        assertEquals(View.GONE, find("rl_read_and_delete").getVisibility());

        tap("btn_edit");
        rowView(0, "iv_check").performClick();
        // The delete button is taken from inside the edit bar, since each row's swipe menu also
        // has a btn_delete id (used in the next test).
        View delete = find("rl_read_and_delete").findViewById(id("btn_delete"));
        delete.performClick();
        tap("btn_cancel");
        settle(500);
        // Cancelling keeps b. Row 0 holds b, the later message, as the final asserts confirm.
        assertTrue(stored(b) != null);
        delete.performClick();
        settle(300);
        tap("btn_sure");
        assertTrue(settleUntil(() -> stored(b) == null && rows() == 1));
        assertTrue(stored(a) != null);
    }

    /** The swipe menu deletes its message and saves its picture to the phone. */
    @Test
    public void swipeMenuDeletesOneAndSavesPicture() {
        member();
        StandIns.backend().addAlarmMessage(member, 901, "Gate", "motionDetect", TODAY + " 07:00:00");
        int b = StandIns.backend().addAlarmMessage(member, 901, "Gate", "personsDetection", TODAY + " 08:00:00").get("deviceAlarmMessageId").getAsInt();
        openAlarmList(0);
        // The user allows the app all files access.
        shadowOf(top().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                top().getApplicationInfo().uid, top().getPackageName(), AppOpsManager.MODE_ALLOWED);
        File dir = new File(FileDeleter.getDownloadDir());
        // Baseline file count, 0 when the folder is missing; the download must add exactly one
        // file.
        int saved = dir.exists() ? dir.list().length : 0;
        rowView(0, "btn_download").performClick();
        assertTrue(settleUntil(() -> dir.exists() && dir.list().length == saved + 1));

        // Row 0 is b, the 08:00 message, so only b must vanish.
        rowView(0, "btn_delete").performClick();
        settle(300);
        tap("btn_sure");
        assertTrue(settleUntil(() -> stored(b) == null && rows() == 1));
    }

    /** Opening a message shows its picture and text and marks it read. */
    @Test
    public void detailShowsMessageAndMarksRead() {
        member();
        int a = StandIns.backend().addAlarmMessage(member, 1001, "Shed", "motionDetect", TODAY + " 06:30:00").get("deviceAlarmMessageId").getAsInt();
        openAlarmList(0);
        // The new message starts unread.
        assertEquals(View.VISIBLE, rowView(0, "tv_red_point").getVisibility());
        rowView(0, "container").performClick();
        assertTrue(settleUntil(() -> top() instanceof MsgDetectDetailActivity));
        // tv_title is looked up inside the parent of tv_time, not across the whole screen.
        View text = (View) find("tv_time").getParent();
        assertEquals("检测到物体移动", ((TextView) text.findViewById(id("tv_title"))).getText().toString());
        assertEquals(TODAY + " 06:30:00", ((TextView) find("tv_time")).getText().toString());
        // Waits for both the read mark on the backend and the loaded cover picture.
        assertTrue(settleUntil(() -> stored(a).get("readStatus").getAsInt() == 1
                && ((ImageView) find("iv_cover")).getDrawable() != null));
        tap("iv_cover");
        // Tapping the cover opens a window over the detail screen.
        assertTrue(openWindow() != null);
        top().finish();
        assertTrue(settleUntil(() -> top() instanceof MsgDetectActivity));
        // Back on the list, the row has lost its unread mark.
        assertEquals(View.INVISIBLE, rowView(0, "tv_red_point").getVisibility());
    }
}
