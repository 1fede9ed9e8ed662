package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of getAdStatus; status 1 means ads are on.
 */
public class GetAdStatusRes extends BaseRes<GetAdStatusRes.AdStatusInfo> {

    /**
     * Non-static inner class, like the payloads of the other responses.
     */
    public class AdStatusInfo {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
