/*
 * Drives the SDK's user, alarm-message, car, leave-a-message, cloud, ad, upgrade and device
 * managers through the ZtAppSdk singleton against the platform server from StandIns. Each test
 * checks the results the callbacks return, and it also checks the requests and state that the
 * platform server recorded. Every call gets a dynamic-proxy callback from cb, which queues the
 * callback method's name and arguments. ok and error then wait for the next queued entry and
 * assert that it was onSuccess or onError, so each call's answer must be taken in the order the
 * calls were made. All ids, phones and VINs come from the shared SEQ counter, so tests do not
 * collide in the platform's shared maps.
 */
package com.pelvatix.library_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanberen.qsw.AppTestBase;
import com.pelvatix.library_core.callback.*;
import com.pelvatix.library_core.callback.car.*;
import com.pelvatix.library_core.manager.alarm.IAlarmMessageManager;
import com.pelvatix.library_core.manager.car.CarManger;
import com.pelvatix.library_core.manager.car.ICarManger;
import com.pelvatix.library_core.manager.cloud.CloudRecordFileModel;
import com.pelvatix.library_core.manager.cloud.ICloudManager;
import com.pelvatix.library_core.manager.deviceManager.IDeviceManagerManager;
import com.pelvatix.library_core.manager.leaveamessage.ILeaveAMessageManager;
import com.pelvatix.library_core.manager.user.IUserManager;
import com.pelvatix.library_core.platform.bean.request.ReportIncentiveAdReq;
import com.pelvatix.library_core.platform.bean.request.car.*;
import com.pelvatix.library_core.platform.bean.request.leaveamessage.AddMsgPlanReq;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.Capability;
import com.pelvatix.library_core.platform.bean.response.car.ApplicationStatus;
import com.pelvatix.library_core.platform.bean.response.car.Records;
import com.pelvatix.library_core.platform.bean.response.car.Responses;
import com.pelvatix.library_core.platform.bean.response.cloud.BatchServerRecordModel;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

import standin.PlatformServer;
import standin.StandIns;

/**
 * The SDK's managers that the app itself does not call, each driven as a caller of the SDK drives
 * it, against the platform stand-in, in the app that App.onCreate started.
 */
public class SdkManagersTest extends AppTestBase {
    /**
     * Seeded from nanoTime modulo 100,000,000, so each run starts at a different value; it is
     * static, so every test instance draws from one sequence. For example, a nanoTime ending in
     * 12345678 makes the first incrementAndGet return 12345679.
     */
    private static final AtomicLong SEQ = new AtomicLong(System.nanoTime() % 100_000_000L);
    /**
     * The password for every account that signIn or addUser creates, and the one login always
     * sends.
     */
    private static final String PW = "secret12";
    /**
     * Each entry is {callback method name, argument array}, added by the proxies that cb makes on
     * whatever thread the SDK answers on, and removed by next. An answer left unconsumed would be
     * read by the next ok or error and misattributed.
     */
    private final LinkedBlockingQueue<Object[]> calls = new LinkedBlockingQueue<>();
    /** The thread the last callback ran on. */
    private volatile Thread answeredOn;

    /** Accounts: register with a code, the ways in, the token, the profile, WeChat, alarm push, feedback, self-delete. */
    @Test
    public void accountFromRegisteringToSelfDelete() throws Exception {
        // The steps run in order because each one depends on the account state that the one before
        // it left.
        IUserManager users = sdk().getUserManager();
        String phone = phone();
        users.sendRegisterCode(phone, cb(IResultCallback.class));
        ok();
        // The code comes from the platform's record of the SMS that was sent to the phone, not
        // from the SDK.
        users.checkRegisterCode(phone, code(phone), cb(IResultCallback.class));
        ok();
        users.saveUserWithPhone(phone, PW, "", "0", "0", "127.0.0.1", "86", cb(IResultCallback.class));
        ok();
        users.login(phone, PW, cb(ILoginCallback.class));
        // Keeps the password-login token so the code login below can be shown to issue a different
        // one.
        String first = json(ok()).get("token").getAsString();

        users.sendLoginCode(phone, cb(IResultCallback.class));
        ok();
        users.loginByCode(phone, code(phone), cb(ILoginCallback.class));
        assertNotEquals(first, json(ok()).get("token").getAsString());
        // The refreshed token is kept as fresh because the next request must carry it.
        users.refreshToken(cb(IRefreshTokenCallback.class));
        String fresh = json(ok()).get("token").getAsString();
        users.getUserInfo(cb(ILoginCallback.class));
        assertEquals(phone, json(ok()).get("phone").getAsString());
        // Proves that the SDK sends the most recent token, taken from refreshToken, in the
        // request's "token" header.
        assertEquals(fresh, last("getUserInfo").headers.get("token"));

        users.updateUserName("Ann", cb(IResultCallback.class));
        ok();
        // The new nickname must be visible in the locally stored user right after success, with no
        // further request.
        assertEquals("Ann", users.getLocalUserInfo().getNickName());
        users.updatePassword("", "changed12", cb(IResultCallback.class));
        ok();
        // The forgotten-password flow sets reset1234, so the password changed12 set just above no
        // longer works.
        users.sendForgetCode(phone, cb(IResultCallback.class));
        ok();
        users.checkForgetCode(phone, code(phone), cb(IResultCallback.class));
        ok();
        users.setNewPassword(phone, "reset1234", "reset1234", cb(IResultCallback.class));
        ok();
        users.login(phone, "changed12", cb(ILoginCallback.class));
        // The password from updatePassword is refused with this code after the reset.
        assertEquals(1001, error());
        users.login(phone, "reset1234", cb(ILoginCallback.class));
        ok();

        // The WeChat id is derived from the phone so that it is unique per run and can be looked
        // up again in the next call.
        users.bindWechat("wx-" + phone, "1", "Ann", "Hefei", cb(IResultCallback.class));
        ok();
        users.loginWithWechat("wx-" + phone, cb(ILoginCallback.class));
        assertEquals(phone, json(ok()).get("phone").getAsString());
        users.unBindWechat(cb(IResultCallback.class));
        ok();
        // Unbinding WeChat must clear the registration flag on the locally stored user.
        assertEquals(0, users.getLocalUserInfo().getIsRegister());

        users.alarmOnline(phone, fresh, "client-1", 1, cb(IResultCallback.class));
        ok();
        // The platform's stored user record carries the alarm push state, so the flag is read
        // there rather than through the SDK.
        assertTrue(platform().users.get(phone).get("alarmOnline").getAsBoolean());
        users.alarmOffLine(phone, fresh, "client-1", 1, cb(IResultCallback.class));
        ok();
        assertFalse(platform().users.get(phone).get("alarmOnline").getAsBoolean());

        File picture = picture("screen.jpg");
        // The feedback body is multipart; the assertion below finds the uploaded picture's file
        // name in it.
        users.feedback("It stops", phone, Collections.singletonList(picture.getPath()), cb(IResultCallback.class));
        ok();
        assertTrue(last("feedback").body.contains("filename=\"screen.jpg\""));

        users.logoutAccount(cb(IResultCallback.class));
        ok();
        // Self-delete removes the account from the platform, so the token that is still held is
        // refused next with 401.
        assertFalse(platform().users.containsKey(phone));
        users.getUserInfo(cb(ILoginCallback.class));
        assertEquals(401, error());
    }

    /** Alarm messages: a sync into the store with its watermark, pages, last and unread, read and delete, system messages. */
    @Test
    public void alarmMessagesSyncIntoTheStore() throws Exception {
        // Alarms are seeded straight into the platform for a fresh uid, one, two and three hours
        // before now, all within the one-day window that starts at from.
        signIn();
        String uid = "A" + SEQ.incrementAndGet(), host = platform().url();
        long now = System.currentTimeMillis(), from = now - 86_400_000L;
        alarm(uid, "r1-" + uid, now - 3_600_000L * 3);
        alarm(uid, "r2-" + uid, now - 3_600_000L * 2);
        alarm(uid, "r3-" + uid, now - 3_600_000L);
        IAlarmMessageManager alarms = sdk().getAlarmMessageManager();

        // Page size is 2 and page index 0, so the answer is the two newest alarms, newest first:
        // r3 then r2.
        alarms.getAlarmMsg(host, uid, String.valueOf(from), String.valueOf(now + 60_000), "all", 2, 0, "1", "", cb(ILocalMessageListCallback.class));
        assertEquals(Arrays.asList("r3-" + uid, "r2-" + uid), remoteIds(ok()));
        // One sync stores all three alarms in the LitePal store, although only two are returned
        // for the page.
        assertEquals(3, LitePal.where("uid = ?", uid).find(com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageModel.class).size());
        // Page index 1 holds what is left after the first two, so only r1 is returned.
        alarms.getAlarmMsg(host, uid, String.valueOf(from), String.valueOf(now + 60_000), "all", 2, 1, "1", "", cb(ILocalMessageListCallback.class));
        assertEquals(Collections.singletonList("r1-" + uid), remoteIds(ok()));

        // A newer alarm comes in after the watermark only.
        Thread.sleep(5);
        // r4 is timestamped after now, so only a sync that starts from the stored watermark picks
        // it up.
        alarm(uid, "r4-" + uid, System.currentTimeMillis());
        alarms.getAlarmMsg(host, uid, String.valueOf(from), String.valueOf(now + 60_000), "all", 2, 0, "1", "", cb(ILocalMessageListCallback.class));
        assertEquals(Arrays.asList("r4-" + uid, "r3-" + uid), remoteIds(ok()));
        // startTime is compared as a string; both are 13-digit millisecond values, so the string
        // order matches the numeric order. It shows the second sync asked only from the watermark
        // onward.
        assertTrue(last("getBatchAfterTime").query.get("startTime").compareTo(String.valueOf(now)) >= 0);

        // The from argument is the start of the one-day window and 60,000 is passed as a number of
        // milliseconds; the latest alarm, r4, is expected and flagged isNew.
        alarms.getLastAlarmWithUid(host, uid, from, 60_000, "1", "", cb(ILastMessageCallback.class));
        JsonObject lastMessage = json(ok());
        assertTrue(lastMessage.get("isNew").getAsBoolean());
        assertEquals("r4-" + uid, lastMessage.getAsJsonObject("message").get("id").getAsString());
        // Marking all of the uid's messages read must turn isNew off locally and set flagRead to 1
        // on the platform's first stored alarm.
        alarms.updateMsgReadFlagByUId(host, Collections.singletonList(uid), cb(IResultCallback.class));
        ok();
        alarms.getLastAlarmWithUid(host, uid, from, 60_000, "1", "", cb(ILastMessageCallback.class));
        assertFalse(json(ok()).get("isNew").getAsBoolean());
        assertEquals(1, platform().alarms.get(uid).get(0).getAsJsonObject().get("flagRead").getAsInt());

        // Deleting r4 leaves the three seeded earlier, both on the platform and in the full local
        // list read next.
        alarms.deleteMsgById(host, Collections.singletonList("r4-" + uid), cb(IResultCallback.class));
        ok();
        assertEquals(3, platform().alarms.get(uid).size());
        alarms.getAllAlarmMsg(host, uid, String.valueOf(from), String.valueOf(now + 60_000), "all", cb(ILocalMessageListCallback.class));
        assertEquals(3, remoteIds(ok()).size());

        // SEQ stays far below Integer.MAX_VALUE, so the cast keeps the value intact.
        int id = (int) SEQ.incrementAndGet();
        platform().systemMessages.add(JsonParser.parseString("{\"id\":" + id + "}"));
        alarms.getSystemMessage(1, 1000, cb(ISystemMessageListCallback.class));
        // The message list is serialized back to JSON text, and the system message is found by its
        // id in that text.
        assertTrue(new Gson().toJson(ok()).contains("\"id\":" + id));
        alarms.updateSystemMsgById(id, cb(IResultCallback.class));
        ok();
    }

    /** Vehicles: scan, bind, share with a second user, messages, trips, alarm details, records (serializable), app version, unbind. */
    @Test
    public void vehicleBoundSharedAndLet() throws Exception {
        // The owner signs in first; the vehicle is seeded with two messages, one trip, one alarm
        // and one record under a uid built from the VIN.
        String owner = signIn(), vin = "VIN" + SEQ.incrementAndGet(), uid = "car-" + vin;
        platform().vehicles.put(vin, JsonParser.parseString("{\"vin\":\"" + vin + "\",\"uid\":\"" + uid + "\",\"plateNo\":\"A12345\","
                + "\"messages\":[{\"id\":1,\"title\":\"Low battery\"},{\"id\":2,\"title\":\"Door open\"}],"
                + "\"trips\":[{\"begAddress\":\"Hefei\",\"endAddress\":\"Wuhu\",\"travelMileage\":98.5}],"
                + "\"alarms\":[{\"time\":\"20260101120000\",\"type\":1}],"
                + "\"records\":[{\"id\":5,\"channelNo\":1,\"filePath\":\"rec/5.mp4\"}]}").getAsJsonObject());
        ICarManger cars = sdk().getCarManger();
        cars.getVehicleInfo(vin, cb(Axc_GetVehicleInfo.class));
        assertEquals("A12345", json(ok()).getAsJsonObject("data").get("plateNo").getAsString());
        // bindApply is answered with a body whose code field is 200, checked here apart from the
        // onSuccess path.
        cars.bindApply(new RealGpsq(), cb(Axc_getshare.class));
        assertEquals(200, json(ok()).get("code").getAsInt());
        cars.getvehiclebind(new Vehicleq(), cb(Axc_Vehiclebind.class));
        ok();
        cars.getshare(new Sharq(), cb(Axc_getshare.class));
        ok();

        // signIn switches the SDK's session to a second account, which then applies to join the
        // same vehicle.
        String friend = signIn();
        cars.getVehicleInfo(vin, cb(Axc_GetVehicleInfo.class));
        ok();
        cars.bindApply(new RealGpsq(), cb(Axc_getshare.class));
        ok();
        cars.getApplyStatus(new BindAgree(), cb(Axc_getApplyStatus.class));
        // The application status is still 0 until the owner agrees.
        assertEquals(0, ((ApplicationStatus) ok()).getData().getStatus());
        // Agreeing must be done in the owner's session, so the test logs in as the owner and then
        // back in as the friend.
        login(owner);
        cars.bindAgree(new BindAgree(), cb(Axc_getshare.class));
        ok();
        login(friend);
        cars.unReadNum(cb(Axc_Responses.class));
        // The count 2 matches the two messages seeded on the vehicle.
        assertEquals(2, ((Responses) ok()).getData().getUnReadNum());
        cars.getInfo(new Obtainq(), cb(Axc_getInfo.class));
        JsonArray memberList = json(ok()).getAsJsonObject("data").getAsJsonArray("memberList");
        // The friend is expected at index 1 of the member list and marked as the current user
        // through isMe.
        assertEquals(friend, memberList.get(1).getAsJsonObject().get("phone").getAsString());
        assertTrue(memberList.get(1).getAsJsonObject().get("isMe").getAsBoolean());
        cars.CaxcMsgList(new MsgListq(), cb(CaxcMsgList.class));
        assertEquals(2, json(ok()).getAsJsonObject("data").get("unReadNum").getAsInt());
        // Reading the messages brings the unread count in the message list from 2 down to 0.
        cars.readMsg(new ReadMsgq(), cb(Axc_getshare.class));
        ok();
        cars.CaxcMsgList(new MsgListq(), cb(CaxcMsgList.class));
        assertEquals(0, json(ok()).getAsJsonObject("data").get("unReadNum").getAsInt());
        cars.CaxcTravel(new CaxTrackBackq(), cb(Axc_Travels.class));
        assertEquals("Wuhu", json(ok()).getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject().get("endAddress").getAsString());

        // The alarm detail's sign covers appid, time, type and uid, in that order.
        cars.getAlarmDetail(uid, 7, "20260101120000", "Asia/Shanghai", "1", cb(Axc_AlarmDetail.class));
        assertEquals(200, json(ok()).get("code").getAsInt());
        // The expected sign is the MD5 of appid, time, type and the lower-cased uid pairs,
        // followed by the appsecretkey pair. appid is the 7 and type the "1" passed to
        // getAlarmDetail above.
        assertEquals(CarManger.getMD5("appid=7time=20260101120000type=1uid=" + uid.toLowerCase() + "appsecretkey=YOUR_APP_SECRET_KEY"),
                last("getAlarmDetail").query.get("sign"));
        // Records are looked up under channel "1" in recordFile; the record seeded for channel 1
        // holds rec/5.mp4.
        cars.getRecord("10", 1, uid, "20260101", "Asia/Shanghai", "1", 7, 1, cb(Axc_getRecord.class));
        Records records = (Records) ok();
        assertEquals("rec/5.mp4", records.getData().getRecordFile().get("1").get(0).getFilePath());
        assertEquals(platform().url().substring("http://".length()), records.getData().getCloudServer()[0].getEndPoint());
        // Writing the Records with Java serialization throws NotSerializableException if any
        // object it reaches is not Serializable.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(records);

        versions();
        // With app type "car" and app id 2, the matching seeded entry is "car 2.1".
        cars.getLastedAppVersion("car", 2, cb(Car_IUpdateCallback.class));
        assertEquals("car 2.1", json(ok()).getAsJsonObject("data").getAsJsonObject("appVersion").get("name").getAsString());

        login(owner);
        // The owner unbinds; the friend's access goes with it, so the friend's bound-vehicle query
        // then fails with 1104.
        cars.unbind(new Unbindq(), cb(Axc_Unbind.class));
        ok();
        login(friend);
        cars.getvehiclebind(new Vehicleq(), cb(Axc_Vehiclebind.class));
        assertEquals(1104, error());
    }

    /** Leave a message: family members with a picture, plans by month, what was broadcast. */
    @Test
    public void messagesLeftForTheFamily() throws Exception {
        // Every call below acts on the signed-in account's family members and plans.
        signIn();
        ILeaveAMessageManager messages = sdk().getLeaveAMessageManager();
        // The member's picture is uploaded from a file written just before the call; the platform
        // keeps its file name.
        messages.addFamilyMember("Grandma", picture("grandma.jpg").getPath(), cb(IResultCallback.class));
        ok();
        messages.getFamilyMemberList(cb(IFamilyMemberListCallback.class));
        JsonObject member = json(ok()).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("grandma.jpg", member.get("fileName").getAsString());
        String memberId = member.get("id").getAsString();
        // A null picture path changes only the name; the assertions below show that the earlier
        // file name is kept.
        messages.updateFamilyMember(memberId, "Granny", null, cb(IResultCallback.class));
        ok();
        messages.getFamilyMemberList(cb(IFamilyMemberListCallback.class));
        member = json(ok()).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("Granny", member.get("name").getAsString());
        assertEquals("grandma.jpg", member.get("fileName").getAsString());

        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // today has the form yyyy-MM-dd, so characters 0–3 are the year and characters 5–6 are the
        // two-digit month.
        String year = today.substring(0, 4), month = today.substring(5, 7);
        // The plan runs today from 00:00 to 00:05, so it lands in the current month's plans and
        // broadcasts.
        messages.addMsgPlan(new AddMsgPlanReq("cam-1", memberId, "Pills", "Take the pills", 0, 0, today, "00:00", "00:05"), cb(IResultCallback.class));
        ok();
        // A plan for a member id that does not exist is refused with 1602, and the month keeps
        // only the first plan.
        messages.addMsgPlan(new AddMsgPlanReq("cam-1", "999999", "Nobody", "", 0, 0, today, "00:00", "00:05"), cb(IResultCallback.class));
        assertEquals(1602, error());
        messages.getMonthPlan(year, month, cb(IMonthPlanCallback.class));
        JsonObject plan = json(ok()).getAsJsonArray("monthList").get(0).getAsJsonObject();
        assertEquals("Pills", plan.get("title").getAsString());
        messages.getMonthBroadcast(year, month, cb(IMonthBroadcastCallback.class));
        // The broadcast list for the month refers back to the plan by planId.
        assertEquals(plan.get("id").getAsInt(), json(ok()).getAsJsonArray("list").get(0).getAsJsonObject().get("planId").getAsInt());

        messages.deleteMsgPlan(plan.get("id").getAsInt(), cb(IResultCallback.class));
        ok();
        messages.getMonthPlan(year, month, cb(IMonthPlanCallback.class));
        assertEquals(0, json(ok()).getAsJsonArray("monthList").size());
        // The member id is sent as an Integer list built from the string id read back from the
        // platform.
        messages.deleteFamilyMember(new ArrayList<>(Collections.singletonList(Integer.parseInt(memberId))), cb(IResultCallback.class));
        ok();
        messages.getFamilyMemberList(cb(IFamilyMemberListCallback.class));
        assertEquals(0, json(ok()).getAsJsonArray("list").size());
    }

    /** Cloud plans: the catalogue, a trial, an order that stays unpaid; then a cut of two clips joined, a cut inside one clip, two lenses grouped. */
    @Test
    public void cloudPlanOrderedAndClipsCut() throws Exception {
        // The test uses a fresh device uid, so the trial check, order list and status start empty
        // for it.
        signIn();
        String uid = "C" + SEQ.incrementAndGet();
        JsonObject device = platform().addDevice(uid, "C100", new JsonObject());
        // The package catalogue lives on the shared platform, so it is seeded once under its lock
        // and only when empty.
        synchronized (platform().cloudPackages) {
            if (platform().cloudPackages.size() == 0) {
                platform().cloudPackages.add(JsonParser.parseString("{\"id\":1,\"name\":\"Trial\",\"price\":0,\"recordType\":1,\"days\":7}"));
                platform().cloudPackages.add(JsonParser.parseString("{\"id\":2,\"name\":\"Month\",\"price\":30,\"autoPrice\":25,\"recordType\":1}"));
            }
        }
        ICloudManager cloud = sdk().getCloudManager();
        cloud.getPackageList(cb(PackageListCallback.class));
        assertEquals(2, json(ok()).getAsJsonArray("packageList").size());
        cloud.checkTrialPackage(uid, cb(IDeviceCheckTrialCallback.class));
        // isTrial is 1 while the device has never had a trial; a second trial order is then
        // refused with 1301.
        assertEquals(1, json(ok()).get("isTrial").getAsInt());
        cloud.orderTrialPackage(uid, cb(IResultCallback.class));
        ok();
        cloud.orderTrialPackage(uid, cb(IResultCallback.class));
        assertEquals(1301, error());
        cloud.getCloudStatus(uid, cb(ICloudStatusCallback.class));
        // After the trial is ordered, the cloud status is 1 and the current package is the trial.
        assertEquals(1, json(ok()).get("cloudStatus").getAsInt());
        cloud.getCurrentCloud(uid, cb(CurrentCloudCallback.class));
        assertEquals("Trial", json(ok()).getAsJsonArray("packageList").get(0).getAsJsonObject().get("packageName").getAsString());

        // Package 2 is ordered with third argument 1; the expected price is its autoPrice of 25,
        // not its price of 30.
        cloud.createCloudOrder(uid, 2, 1, cb(CreateCloudOrderCallback.class));
        JsonObject order = json(ok());
        assertEquals(25.0, order.get("price").getAsDouble(), 0.001);
        // orderParamsJson is a JSON document held inside a string, so it is parsed a second time
        // to reach orderId.
        String orderId = JsonParser.parseString(order.get("orderParamsJson").getAsString()).getAsJsonObject().get("orderId").getAsString();
        cloud.getCloudOrderList(uid, 1, 10, cb(ICloudOrderListCallback.class));
        // The total of 2 counts the trial order and this one.
        assertEquals(2, json(ok()).get("total").getAsInt());
        cloud.getPayResult(orderId, cb(IIntCallback.class));
        // The new order was never paid, so the pay result is 0.
        assertEquals(0, ok());

        // Two clips of 100 s; the cut runs from 75.45 s into the first to 90 s into the second.
        long t0 = 1_700_000_000_000L;
        BatchServerRecordModel records = new Gson().fromJson("{\"type\":1,\"cloudServer\":[{\"cloudServerId\":1,\"serverType\":1,"
                + "\"endPoint\":\"127.0.0.1:9\",\"bucket\":\"clips\",\"signVersion\":1,\"accessKeyId\":\"ak\",\"accessSecretKey\":\"sk\",\"pathStyle\":1}],"
                + "\"recordFile\":[[{\"beginTime\":" + t0 + ",\"endTime\":" + (t0 + 100_000) + ",\"filePath\":\"c/1.mp4\",\"serverId\":1},"
                + "{\"beginTime\":" + (t0 + 100_000) + ",\"endTime\":" + (t0 + 200_000) + ",\"filePath\":\"c/2.mp4\",\"serverId\":1}]]}",
                BatchServerRecordModel.class);
        ArrayList<CloudRecordFileModel> first = new ArrayList<>(), second = new ArrayList<>(), third = new ArrayList<>();
        // The call returns 1 here and fills the first list with the clip groups that the cuts
        // below use.
        assertEquals(1, cloud.processRecordFileModes(records, first, second, third));
        GetDeviceListRes.CameraModel camera = new Gson().fromJson(device, GetDeviceListRes.CameraModel.class);
        File save = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cut.mp4");
        // Sessions are counted before the call, so the new FFmpeg session sits at this index in
        // listSessions.
        int sessions = FFmpegKit.listSessions().size();
        cloud.conCatVideoFile(camera, first, second, third, t0 + 75_450, t0 + 190_000, save.getPath(), cb(ICloudDownloadCallback.class));
        // The call ends in onError with -10, yet the FFmpeg session and its arguments are still
        // recorded and checked.
        assertEquals(-10, error());
        List<String> args = Arrays.asList(FFmpegKit.listSessions().get(sessions).getArguments());
        // The start lies 75,450 ms into the first clip: 75.45 s is 1 min 15.45 s, written as
        // 00:01:15.45.
        assertEquals("00:01:15.45", args.get(args.indexOf("-ss") + 1));
        // The end lies 90 s into the second clip (190,000 − 100,000 ms), and -t carries those 90 s
        // as 00:01:30. Two -i inputs, one for each clip, are expected.
        assertEquals("00:01:30", args.get(args.indexOf("-t") + 1));
        assertEquals(2, Collections.frequency(args, "-i"));

        // A cut inside one clip: -t counts from the seek point, so it is the span, 30 s.
        sessions = FFmpegKit.listSessions().size();
        // Both ends fall in the first clip: 10 s to 40 s, so -t is 40 − 10 = 30 s, written as
        // 00:00:30.
        cloud.conCatVideoFile(camera, first, second, third, t0 + 10_000, t0 + 40_000, save.getPath(), cb(ICloudDownloadCallback.class));
        assertEquals(-10, error());
        args = Arrays.asList(FFmpegKit.listSessions().get(sessions).getArguments());
        assertEquals("00:00:30", args.get(args.indexOf("-t") + 1));

        // Two lenses where the first lens's last clip has no pair: the paired clips form the group.
        BatchServerRecordModel twoLenses = new Gson().fromJson("{\"cloudServer\":[],\"recordFile\":[[{\"beginTime\":0,\"endTime\":60000},{\"beginTime\":60000,\"endTime\":120000},"
                + "{\"beginTime\":120000,\"endTime\":180000}],[{\"beginTime\":0,\"endTime\":60000},{\"beginTime\":60000,\"endTime\":120000},"
                + "{\"beginTime\":200000,\"endTime\":260000},{\"beginTime\":260000,\"endTime\":320000}]]}", BatchServerRecordModel.class);
        // The lists are emptied so that they hold only this model's groups; third is not checked.
        first.clear();
        second.clear();
        assertEquals(1, cloud.processRecordFileModes(twoLenses, first, second, third));
        // Lens one has clips 0–60, 60–120 and 120–180 s; lens two has 0–60, 60–120, 200–260 and
        // 260–320 s. Only the 0–60 and 60–120 pairs start at the same times on both lenses, so
        // each list holds one group of two clips.
        assertEquals(Arrays.asList(1, 2, 1, 2), Arrays.asList(first.size(), first.get(0).getSubList().size(), second.size(), second.get(0).getSubList().size()));
    }

    /** Ads and upgrades: ad status put off, reports, incentive ads; app versions, firmware check and update. */
    @Test
    public void adsPutOffAndFirmwareUpdated() throws Exception {
        signIn();
        String uid = "U" + SEQ.incrementAndGet();
        // The device reports firmware 1.0.0 with 1.1.0 offered, which the firmware check below
        // reports as an update.
        JsonObject device = platform().addDevice(uid, "C100", new JsonObject());
        device.addProperty("version", "1.0.0");
        device.addProperty("updateVersion", "1.1.0");
        com.pelvatix.library_core.manager.ad.IAdManager ads = sdk().getAdManager();
        ads.getAdStatus(uid, cb(IBooleanCallback.class));
        assertEquals(true, ok());
        // Putting ads off for 3600 s answers false, and the status read right after is also false.
        ads.delayAdvert(3600, cb(IBooleanCallback.class));
        assertEquals(false, ok());
        ads.getAdStatus(uid, cb(IBooleanCallback.class));
        assertEquals(false, ok());
        ads.getBannerADList(cb(IBannerListCallback.class));
        assertEquals(3, ((List<?>) ok()).size());
        // The strings are the ad report's device and placement fields as the SDK's caller supplies
        // them.
        ads.adReport(uid, "splash", "Google", "Pixel", "14", "1.0", 0, "", cb(IResultCallback.class));
        ok();
        ads.reportIncentiveAd(new ReportIncentiveAdReq(uid, "ord-" + uid, 1000, 30), cb(IResultCallback.class));
        ok();
        ads.getIncentiveAdReceiveList(uid, cb(IIncentiveAdReceiveCallback.class));
        // sumTime is the sum of the incentive seconds reported, here the single report of 30.
        assertEquals(30, json(ok()).get("sumTime").getAsInt());

        versions();
        com.pelvatix.library_core.manager.upgrade.IUpgradeManager upgrades = sdk().getUpgradeManager();
        // With -1 the answer is the 3.0 entry, whose appId is 5; with 1 it is 2.0, the later of
        // the two appId 1 entries.
        upgrades.getLastedAppVersion("android", -1, cb(IUpdateCallback.class));
        assertEquals("3.0", json(ok()).get("name").getAsString());
        upgrades.getLastedAppVersion("android", 1, cb(IUpdateCallback.class));
        assertEquals("2.0", json(ok()).get("name").getAsString());
        upgrades.getDeviceSoft(uid, cb(IDeviceUpdateInfoCallback.class));
        assertEquals(1, json(ok()).get("isUpdate").getAsInt());
        upgrades.setDeviceUpdate(uid, cb(IResultCallback.class));
        ok();
        upgrades.getDeviceUpdateStatus(uid, cb(IDeviceUpdateStatusCallback.class));
        // Right after the update is set, the status is 1; once more than a second has passed, it
        // is expected to be 2.
        assertEquals(1, ok());
        Thread.sleep(1100);
        upgrades.getDeviceUpdateStatus(uid, cb(IDeviceUpdateStatusCallback.class));
        assertEquals(2, ok());
        upgrades.getDeviceSoft(uid, cb(IDeviceUpdateInfoCallback.class));
        JsonObject soft = json(ok());
        // The device now reports 1.1.0, so it has no further update.
        assertEquals("1.1.0", soft.get("version").getAsString());
        assertEquals(0, soft.get("isUpdate").getAsInt());
    }

    /** Device management: bind, the list with capability sets kept in the store, detail, name, share, push, reboot, forced sleep, a preset delete with no link, SIM cards, unbind. */
    @Test
    public void deviceOfAnAccount() throws Exception {
        // The friend exists only on the platform and is not signed in until the share is checked.
        String owner = signIn(), friend = phone(), uid = "D" + SEQ.incrementAndGet();
        platform().addUser(friend, PW);
        JsonObject device = platform().addDevice(uid, "C100", JsonParser.parseString("{\"Cap\":{}}").getAsJsonObject());
        IDeviceManagerManager devices = sdk().getDeviceManagerManager();
        devices.bindDevice(uid, cb(IBindDeviceCallback.class));
        // The bind answer's wanip is the platform's own URL.
        assertEquals(platform().url(), json(ok()).get("wanip").getAsString());
        // The dev_bind message may reach the platform after onSuccess, so the test waits for it
        // rather than checking once.
        assertTrue(settleUntil(() -> platform().received.stream().anyMatch(r -> String.valueOf(r.query.get("msg")).contains("dev_bind"))));

        devices.getDeviceListWithCapabilitySet(owner, 10, 1, cb(IDeviceListCallback.class));
        JsonObject listed = json(ok()).getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals(uid, listed.get("uid").getAsString());
        assertTrue(listed.has("deviceCapabilitySet"));
        // Listing with capability sets also stores each set in LitePal, keyed by uid.
        assertEquals("key-" + uid, LitePal.where("uid = ?", uid).findFirst(Capability.class).getCapabilityKey());
        // The detail call must reuse the stored capability set, so the number of getCapabilitySet
        // requests stays the same across it.
        int asked = count("getCapabilitySet");
        devices.getDeviceDetailInfo(uid, cb(IDeviceDetailInfoCallback.class));
        assertTrue(json(ok()).has("deviceCapabilitySet"));
        assertEquals(asked, count("getCapabilitySet"));

        devices.updateDeviceName(uid, "Porch", cb(IResultCallback.class));
        ok();
        devices.shareDevice(uid, friend, "Neighbour", 2, cb(IResultCallback.class));
        ok();
        devices.getDeviceShareList(uid, cb(IDeviceShareUserListCallback.class));
        assertEquals(friend, json(ok()).getAsJsonArray("list").get(0).getAsJsonObject().get("phone").getAsString());
        devices.changePushFlag(uid, 0, cb(IResultCallback.class));
        ok();
        devices.getPushFlag(uid, cb(IDevicePushFlagCallback.class));
        assertEquals(0, json(ok()).get("push_flag").getAsInt());
        GetDeviceListRes.CameraModel camera = new Gson().fromJson(device, GetDeviceListRes.CameraModel.class);
        // Control calls go through a manager built for the device parsed from the platform's
        // record, addressed by its ddnsHost.
        sdk().getDeviceControlManager(camera).rebootDevice(camera.ddnsHost, uid, cb(IResultCallback.class));
        ok();
        sdk().getDeviceControlManager(camera).forceDormancy(camera.ddnsHost, uid, cb(IResultCallback.class));
        ok();
        // Only the latest callback's thread is recorded; it must be the main looper's thread.
        assertEquals(Looper.getMainLooper().getThread(), answeredOn);
        // A preset deleted before any link to the camera is opened is refused and stays on the platform.
        platform().presets.put(uid, JsonParser.parseString("[{\"id\":1,\"presetIndex\":2,\"name\":\"Door\"}]").getAsJsonArray());
        sdk().getDeviceControlManager(camera).deleteDevicePreset(2, cb(IResultCallback.class));
        // The delete fails with -2 and makes no change on the platform, which still holds the one
        // preset.
        assertEquals(-2, error());
        assertEquals(1, platform().presets.get(uid).size());

        // In the friend's session, the shared device shows the new nickname, the share flag and
        // the purview 2 given above.
        login(friend);
        devices.getDeviceList(friend, 10, 1, cb(IDeviceListCallback.class));
        JsonObject shared = json(ok()).getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("Porch", shared.get("cameranickname").getAsString());
        assertEquals(1, shared.get("isShare").getAsInt());
        assertEquals(2, shared.get("purview").getAsInt());

        // SIM cards: the platform names the vendor, each vendor's own host answers for its cards.
        String iccid = "8986" + SEQ.incrementAndGet();
        platform().simCards.put(iccid + "1", JsonParser.parseString("{\"vendor\":\"zhongyi\",\"info\":{\"iccid\":\"" + iccid
                + "1\",\"residualFlow\":512.5},\"contacts\":[{\"mobile\":\"400-100\"},{\"wechat\":\"help\"}]}").getAsJsonObject());
        platform().simCards.put(iccid + "2", JsonParser.parseString("{\"vendor\":\"beiwei\",\"info\":{\"iccid\":\"" + iccid
                + "2\",\"cardStatus\":\"normal\"}}").getAsJsonObject());
        platform().simCards.put(iccid + "3", JsonParser.parseString("{\"vendor\":\"miaoyue\",\"info\":{\"totalFlow\":2048}}").getAsJsonObject());
        devices.getCardOrg(iccid + "1", cb(IStringCallback.class));
        assertEquals("zhongyi", ok());
        devices.get4gCardInfoForZhongYi(iccid + "1", cb(ICardDetailsCallback.class));
        assertEquals(512.5, json(ok()).get("residualFlow").getAsDouble(), 0.01);
        // The two contact entries are merged into one result carrying both mobile and wechat.
        devices.getCardCustomerServiceContactInfo(iccid + "1", cb(ICardCustomerServiceContactInfo.class));
        JsonObject contact = json(ok());
        assertEquals("400-100", contact.get("mobile").getAsString());
        assertEquals("help", contact.get("wechat").getAsString());
        devices.get4gCardInfoForBeiWei(iccid + "2", "app-secret", cb(ICardDetailsBeiWeiCallback.class));
        assertEquals("normal", json(ok()).get("cardStatus").getAsString());
        devices.get4gCardInfoForMiaoYue(iccid + "3", cb(ICardDetailsMiaoYueCallback.class));
        // The MiaoYue answer wraps the card info under an "object" member.
        assertEquals(2048, json(ok()).getAsJsonObject("object").get("totalFlow").getAsInt());

        login(owner);
        // After the owner unbinds, the owner's device list is empty.
        devices.unBindDevice(camera.ddnsHost, uid, cb(IResultCallback.class));
        ok();
        devices.getDeviceList(owner, 10, 1, cb(IDeviceListCallback.class));
        assertEquals(0, json(ok()).get("total").getAsInt());
    }

    /** Error replies reach the caller with the server's code: a capability set that is missing, firmware of an unknown device, a refused car code or email, a call list not kept. */
    @Test
    public void errorRepliesKeepTheServersCode() throws Exception {
        signIn();
        String uid = "E" + SEQ.incrementAndGet();
        // A null capability set makes the capability call fail with 1002.
        JsonObject device = platform().addDevice(uid, "C100", null);
        sdk().getDeviceManagerManager().getCapabilitySet(uid, cb(IDeviceCapabilityCallback.class));
        assertEquals(1002, error());
        sdk().getUpgradeManager().getDeviceSoft("no-such-" + uid, cb(IDeviceUpdateInfoCallback.class));
        // For an unknown device, the firmware check reaches onError with code 0.
        assertEquals(0, error());
        // The platform stand-in refuses the calls it does not serve with 404.
        sdk().getCarManger().sendCode("en", cb(IResultCallback.class));
        assertEquals(404, error());
        sdk().getCarManger().mailbox("ann@example.com", cb(IResultCallback.class));
        assertEquals(404, error());
        sdk().getDeviceControlManager(new Gson().fromJson(device, GetDeviceListRes.CameraModel.class)).getTheCallList("1", "android", cb(IDeviceCallSettingCallback.class));
        assertEquals(404, error());
    }

    // ---- helpers ----

    private static IZtAppSdk sdk() {
        // Each call returns the SDK singleton that the app started; every manager used in the
        // tests comes from it.
        return ZtAppSdk.getInstance();
    }

    private static PlatformServer platform() {
        return StandIns.platform();
    }

    /**
     * Gives 13,000,000,000 plus SEQ modulo 1,000,000,000, an 11-digit number starting with 13; SEQ
     * 12345679 gives 13012345679.
     */
    private static String phone() {
        return String.valueOf(13_000_000_000L + SEQ.incrementAndGet() % 1_000_000_000L);
    }

    /** A new account, signed in through the SDK. */
    private String signIn() {
        // The account is created on the platform directly, skipping registration, then signed in
        // so the SDK's session becomes this account.
        String phone = phone();
        platform().addUser(phone, PW);
        login(phone);
        return phone;
    }

    private void login(String phone) {
        // Switches the SDK session to the given account, whose password must be PW, and consumes
        // the success.
        sdk().getUserManager().login(phone, PW, cb(ILoginCallback.class));
        ok();
    }

    /** The code the phone got by SMS. */
    private static String code(String phone) {
        // Reads the latest code recorded for the phone; it throws NullPointerException if no code
        // was sent to it.
        return platform().codes.get(phone).get("code").getAsString();
    }

    private static void alarm(String uid, String remoteId, long time) {
        // Builds an alarm message with the fields the sync reads; alarmTime is milliseconds as a
        // string and flagRead starts at 0.
        JsonObject message = new JsonObject();
        message.addProperty("uid", uid);
        message.addProperty("id", remoteId);
        message.addProperty("alarmType", "motion");
        message.addProperty("alarmTime", String.valueOf(time));
        message.addProperty("imageUrl", uid + "/" + remoteId + ".jpg");
        message.addProperty("flagRead", 0);
        // The message is added under the map's own lock, so concurrent additions to the shared map
        // do not interleave.
        synchronized (platform().alarms) {
            platform().alarms.computeIfAbsent(uid, k -> new JsonArray()).add(message);
        }
    }

    private static void versions() {
        synchronized (platform().appVersions) {
            // The versions are seeded only once; if any exist, they are left as they are.
            if (platform().appVersions.size() > 0) return;
            for (String v : new String[]{"{\"id\":1,\"appType\":\"android\",\"appId\":\"1\",\"name\":\"1.0\"}",
                    "{\"id\":2,\"appType\":\"android\",\"appId\":\"1\",\"name\":\"2.0\",\"isUpdate\":1}",
                    "{\"id\":3,\"appType\":\"android\",\"appId\":\"5\",\"name\":\"3.0\"}",
                    "{\"id\":4,\"appType\":\"car\",\"appId\":\"2\",\"name\":\"car 2.1\"}"}) {
                platform().appVersions.add(JsonParser.parseString(v));
            }
        }
    }

    private static File picture(String name) throws Exception {
        // Writes four fixed bytes to the app's files dir, overwriting any earlier file of that
        // name, and returns the file for upload.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        return file;
    }

    private static List<String> remoteIds(Object models) {
        List<String> ids = new ArrayList<>();
        // Each model is turned into a JSON tree and its "id" member is read, in list order.
        for (Object model : (List<?>) models) ids.add(json(model).get("id").getAsString());
        return ids;
    }

    private static JsonObject json(Object o) {
        // Converts a callback's argument to a Gson tree; it throws IllegalStateException when the
        // value is not a JSON object, such as a string or a list.
        return new Gson().toJsonTree(o).getAsJsonObject();
    }

    private static PlatformServer.Received last(String pathEnd) {
        // Searches from the newest request backwards, so the latest request whose path ends with
        // pathEnd wins.
        for (int i = platform().received.size() - 1; i >= 0; i--) {
            if (platform().received.get(i).path.endsWith(pathEnd)) return platform().received.get(i);
        }
        throw new AssertionError("no request to " + pathEnd);
    }

    private static int count(String pathEnd) {
        // Counts every recorded request whose path ends with pathEnd.
        return (int) platform().received.stream().filter(r -> r.path.endsWith(pathEnd)).count();
    }

    /** A callback of any of the SDK's callback interfaces that keeps what it is called with. */
    @SuppressWarnings("unchecked")
    private <T> T cb(Class<T> type) {
        // Object's methods are answered without queueing: equals by identity, hashCode by identity
        // hash, toString with the interface's simple name.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.getName().equals("equals") ? proxy == args[0]
                    : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            // The thread is recorded for every callback method, including onProcess.
            answeredOn = Thread.currentThread();
            // onProcess calls are skipped so that ok and error see only final answers; a call with
            // no arguments is stored with an empty array.
            if (!method.getName().equals("onProcess")) calls.add(new Object[]{method.getName(), args == null ? new Object[0] : args});
            return null;
        });
    }

    private Object[] next() {
        // Waits through the base class's settleUntil until some callback has been queued, failing
        // with "no answer" if none arrives.
        assertTrue("no answer", settleUntil(() -> !calls.isEmpty()));
        return calls.poll();
    }

    /** What the next success carried (null for none); fails on an error. */
    private Object ok() {
        Object[] call = next();
        Object[] args = (Object[]) call[1];
        // The message shows the arguments, so a failed assertion reveals which error arrived
        // instead.
        assertEquals("onSuccess " + Arrays.toString(args), "onSuccess", call[0]);
        // A no-argument onSuccess yields null; otherwise the first argument is returned.
        return args.length > 0 ? args[0] : null;
    }

    /** The code of the next error; fails on a success. */
    private int error() {
        Object[] call = next();
        assertEquals("onError " + Arrays.toString((Object[]) call[1]), "onError", call[0]);
        // The first argument of onError is taken as the Integer code; any other type throws
        // ClassCastException.
        return (Integer) ((Object[]) call[1])[0];
    }
}
