package com.pelvatix.library_core.platform.bean.response.leaveamessage;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of updateFamilyMember. Callers read only code and message.
 */
public class UpdateFamilyMemberRes extends BaseRes<Object> {
}
