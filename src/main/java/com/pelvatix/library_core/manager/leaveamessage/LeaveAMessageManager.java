/*
 * Sends the leave-a-message requests for family members, message plans, monthly broadcasts and
 * companions through PlatformManager.getRequestService(), and reports each outcome to the caller's
 * callback. Every method follows the same path: log the call, build the request, run it on the
 * RxJava io scheduler and deliver the result on the Android main thread. Response code 200 becomes
 * onSuccess, carrying getData() for the queries; any other code goes to onError with the server's
 * code and message, and a thrown error goes to onError with 10191010 and the exception text. No
 * state is kept between calls, and the Disposable is dropped, so a request can't be cancelled from
 * here.
 */
package com.pelvatix.library_core.manager.leaveamessage;

import com.pelvatix.library_core.callback.ICompanionListCallback;
import com.pelvatix.library_core.callback.IFamilyMemberListCallback;
import com.pelvatix.library_core.callback.IMonthBroadcastCallback;
import com.pelvatix.library_core.callback.IMonthPlanCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.leaveamessage.AddMsgPlanReq;
import com.pelvatix.library_core.platform.bean.request.leaveamessage.DeleteMsgPlanReq;
import com.pelvatix.library_core.platform.bean.request.leaveamessage.UpdateMsgPlanReq;
import com.pelvatix.library_core.platform.bean.response.leaveamessage.AddFamilyMemberRes;
import com.pelvatix.library_core.platform.bean.response.leaveamessage.AddMsgPlanRes;
import com.pelvatix.library_core.platform.bean.response.leaveamessage.DeleteFamilyMemberRes;
import com.pelvatix.library_core.platform.bean.response.leaveamessage.DeleteMsgPlanRes;
import com.pelvatix.library_core.platform.bean.response.leaveamessage.GetCompanionListRes;
import com.pelvatix.library_core.platform.bean.response.leaveamessage.GetFamilyMemberListRes;
import com.pelvatix.library_core.platform.bean.response.leaveamessage.GetMonthBroadcastRes;
import com.pelvatix.library_core.platform.bean.response.leaveamessage.GetMonthPlanRes;
import com.pelvatix.library_core.platform.bean.response.leaveamessage.UpdateFamilyMemberRes;
import com.pelvatix.library_core.platform.bean.response.leaveamessage.UpdateMsgPlanRes;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LeaveAMessageManager implements ILeaveAMessageManager {
    /**
     * Tags every log line with the class's simple name.
     */
    private static final String TAG = LeaveAMessageManager.class.getSimpleName();

    /**
     * Uploads a photo together with a name as one multipart request. filePath must not be null,
     * since new File(null) throws NullPointerException before any request starts; callback must
     * not be null either, because every outcome calls it.
     */
    @Override
    public void addFamilyMember(String name, String filePath, IResultCallback callback)
    {
        ZtLog.getInstance().d(TAG, "<addFamilyMember> name = " + name + " fileName = " + filePath);

        File file = new File(filePath);
        RequestBody requestFile =  RequestBody.create(file, MediaType.parse("image/*"));
        // The part is sent under the form field "file", with the file's own name as its file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The name travels as its own text body; the field it is sent under comes from the service
        // interface, not from this method.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), name);

        // subscribeOn moves the network work to the io pool, and observeOn makes every handler
        // below run on the main thread, so callbacks may update views directly.
        PlatformManager.getRequestService().addFamilyMember(requestBody, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddFamilyMemberRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddFamilyMemberRes addBroadcastRes) {
                        // The response is logged before any branching, so the log keeps the
                        // server's answer even if the callback then fails.
                        ZtLog.getInstance().d(TAG, "<addFamilyMember> res=" + addBroadcastRes.toString());
                        // Only code 200 counts as success; any other code from the response body,
                        // with its message, goes to onError unchanged.
                        if (addBroadcastRes.getCode() == 200) {
                            callback.onSuccess();
                        }else {
                            callback.onError(addBroadcastRes.getCode(), addBroadcastRes.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing failures arrive here instead of onNext; the caller
                        // gets 10191010 and e.toString(), which is the exception class name
                        // followed by its message, such as a socket timeout.
                        ZtLog.getInstance().d(TAG, "<addFamilyMember> res=" + e);
                        callback.onError(10191010, e.toString());

                    }

                    // Nothing remains to do once the response has been handled in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getMonthBroadcast(String year, String month, IMonthBroadcastCallback callback) {
        ZtLog.getInstance().d(TAG, "<getMonthBroadcast> uid = " + year + " month = " + month);

        // Plain string arguments go straight to the service, so no multipart body is built here.
        PlatformManager.getRequestService().getMonthBroadcast(year, month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMonthBroadcastRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetMonthBroadcastRes res) {
                        ZtLog.getInstance().e(TAG, "getMonthBroadcast --> " + res);
                        if (res.getCode() == 200) {
                            // getData() is passed on as the response holds it; no filtering or
                            // sorting happens here.
                            callback.onSuccess(res.getData());
                        }else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        ZtLog.getInstance().d(TAG, "<getMonthBroadcast> res=" + e);
                        // Failures use the same fixed code as every other method in this class;
                        // only the message text tells them apart.
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getMonthPlan(String year, String month, IMonthPlanCallback callback) {
        ZtLog.getInstance().d(TAG, "<getMonthPlan> uid = " + year + " month = " + month);
        PlatformManager.getRequestService().getMonthPlan(year, month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMonthPlanRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetMonthPlanRes res) {
                        // Logged at error level even on success, as in getMonthBroadcast and
                        // getCompanionList.
                        ZtLog.getInstance().e(TAG, "getMonthPlanRes --> " + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        }else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        ZtLog.getInstance().d(TAG, "<getMonthPlan> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateFamilyMember(String memberId, String name, String filePath, IResultCallback callback) {

        ZtLog.getInstance().d(TAG, "<updateFamilyMember> name = " + name + " fileName = " + (filePath == null ? "" : filePath) + " memberId = " + memberId);
        MultipartBody.Part part = null;

        // Checking null before isEmpty keeps a null path away from new File, which would throw.
        if (filePath != null && !filePath.isEmpty()) {
            File file = new File(filePath);
            RequestBody requestFile =  RequestBody.create(file, MediaType.parse("image/*"));
            part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        }

        // Both id and name go as text bodies; memberId is a String here, while deleteFamilyMember
        // takes Integer ids.
        RequestBody nameBody = RequestBody.create(MediaType.parse("multipart/form-data"), name);
        RequestBody memberIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), memberId);

        PlatformManager.getRequestService().updateFamilyMember(memberIdBody, nameBody, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateFamilyMemberRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpdateFamilyMemberRes updateFamilyMemberRes) {
                        ZtLog.getInstance().d(TAG, "<updateFamilyMember> res=" + updateFamilyMemberRes.toString());
                        // As with the add call, a success gives no data back, only the signal that
                        // the server answered 200.
                        if (updateFamilyMemberRes.getCode() == 200) {
                            callback.onSuccess();
                        }else {
                            callback.onError(updateFamilyMemberRes.getCode(), updateFamilyMemberRes.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<updateFamilyMember> res=" + e);
                        callback.onError(10191010, e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addMsgPlan(AddMsgPlanReq addMsgPlanReq, IResultCallback callback) {


        ZtLog.getInstance().d(TAG, "<addMsgPlan> addMsgPlanReq = " + addMsgPlanReq);

        PlatformManager.getRequestService().addMsgPlan(addMsgPlanReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddMsgPlanRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddMsgPlanRes addMsgPlanRes) {
                        ZtLog.getInstance().d(TAG, "<addMsgPlan> res=" + addMsgPlanRes.toString());
                        if (addMsgPlanRes.getCode() == 200) {
                            callback.onSuccess();
                        }else {
                            callback.onError(addMsgPlanRes.getCode(), addMsgPlanRes.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<addMsgPlan> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void deleteFamilyMember(ArrayList<Integer> memberIdList, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<deleteFamilyMember> memberIdList = " + memberIdList);

        PlatformManager.getRequestService().deleteFamilyMember(memberIdList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteFamilyMemberRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeleteFamilyMemberRes deleteFamilyMemberRes) {
                        ZtLog.getInstance().d(TAG, "<deleteFamilyMember> res=" + deleteFamilyMemberRes.toString());
                        if (deleteFamilyMemberRes.getCode() == 200) {
                            callback.onSuccess();
                        }else {
                            callback.onError(deleteFamilyMemberRes.getCode(), deleteFamilyMemberRes.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<deleteFamilyMember> res=" + e);
                        callback.onError(10191010, e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void deleteMsgPlan(int msgPlanId, IResultCallback callback) {

        ZtLog.getInstance().d(TAG, "<deleteMsgPlan> id = " + msgPlanId);

        // The bare id is wrapped in a request object, unlike deleteFamilyMember, which hands its
        // list to the service directly.
        DeleteMsgPlanReq deleteMsgPlanReq = new DeleteMsgPlanReq(msgPlanId);

        PlatformManager.getRequestService().deleteMsgPlan(deleteMsgPlanReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteMsgPlanRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeleteMsgPlanRes deleteMsgPlanRes) {
                        ZtLog.getInstance().d(TAG, "<deleteMsgPlan> res=" + deleteMsgPlanRes.toString());
                        if (deleteMsgPlanRes.getCode() == 200) {
                            callback.onSuccess();
                        }else {
                            callback.onError(deleteMsgPlanRes.getCode(), deleteMsgPlanRes.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        ZtLog.getInstance().d(TAG, "<deleteMsgPlan> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getCompanionList(String uid, ICompanionListCallback callback) {
        ZtLog.getInstance().d(TAG, "<getCompanionList> uid = " + uid);

        PlatformManager.getRequestService().getCompanionList(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetCompanionListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetCompanionListRes getCompanionListRes) {
                        ZtLog.getInstance().e(TAG, "getCompanionList --> " + getCompanionListRes);
                        if (getCompanionListRes.getCode() == 200) {
                            callback.onSuccess(getCompanionListRes.getData());
                        }else {
                            callback.onError(getCompanionListRes.getCode(), getCompanionListRes.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getCompanionList> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getFamilyMemberList(IFamilyMemberListCallback callback) {
        ZtLog.getInstance().d(TAG, "<getFamilyMemberList>");

        PlatformManager.getRequestService().getFamilyMemberList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetFamilyMemberListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetFamilyMemberListRes getFamilyMemberListRes) {

                        // Unlike the other handlers, a successful response is not logged here;
                        // only failures reach the log, in onError below.
                        if (getFamilyMemberListRes.getCode() == 200) {
                            callback.onSuccess(getFamilyMemberListRes.getData());
                        }else {
                            callback.onError(getFamilyMemberListRes.getCode(), getFamilyMemberListRes.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getFamilyMemberList> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateMsgPlan(UpdateMsgPlanReq updateMsgPlanReq, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<updateMsgPlan> UpdateMsgPlanReq = " + updateMsgPlanReq);

        PlatformManager.getRequestService().updateMsgPlan(updateMsgPlanReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateMsgPlanRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpdateMsgPlanRes updateMsgPlanRes) {
                        ZtLog.getInstance().d(TAG, "<updateMsgPlan> res=" + updateMsgPlanRes.toString());
                        if (updateMsgPlanRes.getCode() == 200) {
                            callback.onSuccess();
                        }else {
                            callback.onError(updateMsgPlanRes.getCode(), updateMsgPlanRes.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        ZtLog.getInstance().d(TAG, "<updateMsgPlan> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
