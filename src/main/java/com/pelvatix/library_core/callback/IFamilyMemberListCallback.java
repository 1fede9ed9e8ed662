/*
 * Reports the family member list model nested in its response class, or an error code and message
 * on failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.leaveamessage.GetFamilyMemberListRes;

/**
 * Family member list.
 */
public interface IFamilyMemberListCallback {

    void onSuccess(GetFamilyMemberListRes.FamilyMemberListModel familyMemberListModel);

    void onError(int code, String msg);
}
