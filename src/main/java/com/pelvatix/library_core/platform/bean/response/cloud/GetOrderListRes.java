package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of getOrderList.
 */
public class GetOrderListRes extends BaseRes<OrderDetailModel> {
}
