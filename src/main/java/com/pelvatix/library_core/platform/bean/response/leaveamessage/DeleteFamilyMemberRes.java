package com.pelvatix.library_core.platform.bean.response.leaveamessage;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of deleteFamilyMember. Callers read only code and message.
 */
public class DeleteFamilyMemberRes extends BaseRes<Object> {
}
