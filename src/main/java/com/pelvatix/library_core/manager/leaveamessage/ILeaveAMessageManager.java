/*
 * Declares the asynchronous leave-a-message operations. Each method takes its inputs plus a
 * callback and returns void, so any result reaches the caller through that callback. Family-member
 * calls pair a display name with a file path string. Plan calls take request beans the caller
 * builds beforehand.
 */
package com.pelvatix.library_core.manager.leaveamessage;

import com.pelvatix.library_core.callback.ICompanionListCallback;
import com.pelvatix.library_core.callback.IFamilyMemberListCallback;
import com.pelvatix.library_core.callback.IMonthBroadcastCallback;
import com.pelvatix.library_core.callback.IMonthPlanCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.request.leaveamessage.AddMsgPlanReq;
import com.pelvatix.library_core.platform.bean.request.leaveamessage.UpdateMsgPlanReq;

import java.util.ArrayList;

/**
 * Family members and message plans for leave-a-message devices.
 */
public interface ILeaveAMessageManager {

    void addFamilyMember(String name, String filePath, IResultCallback callback);

    void getMonthBroadcast(String year, String month, IMonthBroadcastCallback callback);

    void getMonthPlan(String year, String month, IMonthPlanCallback callback);

    void updateFamilyMember(String memberId, String name, String filePath, IResultCallback callback);

    void addMsgPlan(AddMsgPlanReq addMsgPlanReq, IResultCallback callback);

    /**
     * Takes a list of ids, so several members can be removed in one call. These ids are ints,
     * while updateFamilyMember takes its member id as a String.
     */
    void deleteFamilyMember(ArrayList<Integer> memberIdList, IResultCallback callback);

    void deleteMsgPlan(int msgPlanId, IResultCallback callback);

    void getCompanionList(String uid, ICompanionListCallback callback);

    void getFamilyMemberList(IFamilyMemberListCallback callback);

    void updateMsgPlan(UpdateMsgPlanReq updateMsgPlanReq, IResultCallback callback);
}
