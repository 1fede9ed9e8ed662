/*
 * Describes a reply whose payload type, passed to BaseRes, is CustomerContact, which wraps one
 * CustomerServer record with an id, a contactPath string and a long creation timestamp. Both
 * nested classes are non-static inner classes with only all-argument constructors. Building them
 * in code therefore needs an enclosing GetCustomerContactRes instance and every value up front.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * @describe ：联系电话
 */
public class GetCustomerContactRes extends BaseRes<GetCustomerContactRes.CustomerContact> {

    public class CustomerContact {

        /**
         * Null unless set; toString then prints customerServer=null.
         */
        private CustomerServer customerServer;

        public CustomerContact(CustomerServer customerServer) {
            this.customerServer = customerServer;
        }

        public CustomerServer getCustomerServer() {
            return customerServer;
        }

        public void setCustomerServer(CustomerServer customerServer) {
            this.customerServer = customerServer;
        }

        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("CustomerContact{");
            sb.append("customerServer=").append(customerServer);
            sb.append('}');
            return sb.toString();
        }
    }

    public class CustomerServer {

        private int id;

        private String contactPath;

        private long gmtCreate;

        /**
         * The parameters run int, String, long; an int passed for gmtCreate widens to long without
         * a compile error.
         */
        public CustomerServer(int id, String contactPath, long gmtCreate) {
            this.id = id;
            this.contactPath = contactPath;
            this.gmtCreate = gmtCreate;
        }

        public String getContactPath() {
            return contactPath;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public int getId() {
            return id;
        }

        public void setContactPath(String contactPath) {
            this.contactPath = contactPath;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public String toString() {
            // contactPath is single-quoted; id and gmtCreate print as plain numbers.
            final StringBuffer sb = new StringBuffer("CustomerServer{");
            sb.append("id=").append(id);
            sb.append(", contactPath='").append(contactPath).append('\'');
            sb.append(", gmtCreate=").append(gmtCreate);
            sb.append('}');
            return sb.toString();
        }
    }
}
