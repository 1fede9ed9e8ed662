package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of getPayResult; isPay tells whether the order is paid.
 */
public class GetPayResultRes extends BaseRes<GetPayResultRes.PayResultInfo> {

    public class PayResultInfo {
        private int isPay;

        public int getIsPay() {
            return isPay;
        }
    }
}
