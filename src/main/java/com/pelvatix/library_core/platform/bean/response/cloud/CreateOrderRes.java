/*
 * Types a BaseRes whose payload is an OrderInfo holding a price and a block of order parameters as
 * JSON text.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 描述：新版创建订单
 */
public class CreateOrderRes extends BaseRes<CreateOrderRes.OrderInfo> {
    /**
     * Inner, not static: building one outside this class needs an enclosing CreateOrderRes
     * instance.
     */
    public class OrderInfo {
        private double price;
        /**
         * Kept as raw JSON text; nothing here parses it, so callers decode it themselves.
         */
        private String orderParamsJson;

        public OrderInfo() {
        }

        public OrderInfo(double price, String orderParamsJson) {
            this.price = price;
            this.orderParamsJson = orderParamsJson;
        }

        public String getOrderParamsJson() {
            return orderParamsJson;
        }

        public double getPrice() {
            return price;
        }

        public void setOrderParamsJson(String orderParamsJson) {
            this.orderParamsJson = orderParamsJson;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        @Override
        public String toString() {
            return "OrderInfo{" +
                    "price=" + price +
                    ", orderParamsJson='" + orderParamsJson + '\'' +
                    '}';
        }
    }
}
