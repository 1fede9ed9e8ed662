/*
 * Describes a reply whose payload type, passed to BaseRes, is CardOrgInfo, which holds a single
 * cardOrg string.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * @describe ：cardOrg
 */
public class GetCardOrgRes extends BaseRes<GetCardOrgRes.CardOrgInfo> {

    /**
     * A non-static inner class: each instance keeps a reference to an enclosing GetCardOrgRes, so
     * outside code must create it as outer.new CardOrgInfo(...).
     */
    public class CardOrgInfo {

        private String cardOrg;

        public CardOrgInfo(String cardOrg) {
            this.cardOrg = cardOrg;
        }

        public String getCardOrg() {
            return cardOrg;
        }

        public void setCardOrg(String cardOrg) {
            this.cardOrg = cardOrg;
        }

        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("CardOrgInfo{");
            sb.append("cardOrg='").append(cardOrg).append('\'');
            sb.append('}');
            return sb.toString();
        }


    }
}
