/*
 * Describes a reply whose payload type, passed to BaseRes, is CardInvestPath, a wrapper around a
 * single CardOrg record. CardOrg carries an id, name, code, an integer investType, an investPath
 * string, a domain address and two long timestamps. Neither nested class declares a no-argument
 * constructor, so code can build them only through their all-argument constructors. CardOrg's
 * fields are public and also have getters and setters, so direct field access and the accessors
 * read and write the same values.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * @describe ：cardInvestPath - cardOrg
 */
public class GetCardInvestPathRes extends BaseRes<GetCardInvestPathRes.CardInvestPath> {

    /**
     * Static nested, so it can be created without a GetCardInvestPathRes instance.
     */
    public static class CardOrg {

        public int id;
        public String name;
        public String code;
        public int investType;
        public String investPath;
        public String domainAddress;
        /**
         * Both timestamps are primitive longs stored exactly as given, with no unit conversion in
         * this class.
         */
        public long gmtCreate;
        public long gmtModify;

        /**
         * Takes eight positional parameters; name, code, investPath and domainAddress are all
         * Strings, and id and investType are both ints, so a swapped argument compiles silently.
         */
        public CardOrg(int id, String name, String code, int investType, String investPath, String domainAddress, long gmtCreate, long gmtModify) {
            this.id = id;
            this.name = name;
            this.code = code;
            this.investType = investType;
            this.investPath = investPath;
            this.domainAddress = domainAddress;
            this.gmtCreate = gmtCreate;
            this.gmtModify = gmtModify;
        }

        public String getCode() {
            return code;
        }

        public String getDomainAddress() {
            return domainAddress;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public long getGmtModify() {
            return gmtModify;
        }

        public int getId() {
            return id;
        }

        public String getInvestPath() {
            return investPath;
        }

        public int getInvestType() {
            return investType;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDomainAddress(String domainAddress) {
            this.domainAddress = domainAddress;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModify(long gmtModify) {
            this.gmtModify = gmtModify;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvestPath(String investPath) {
            this.investPath = investPath;
        }

        public void setInvestType(int investType) {
            this.investType = investType;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // Prints in declaration order; String fields are single-quoted and a null String
            // prints as null.
            final StringBuffer sb = new StringBuffer("CardOrg{");
            sb.append("id=").append(id);
            sb.append(", name='").append(name).append('\'');
            sb.append(", code='").append(code).append('\'');
            sb.append(", investType=").append(investType);
            sb.append(", investPath='").append(investPath).append('\'');
            sb.append(", domainAddress='").append(domainAddress).append('\'');
            sb.append(", gmtCreate=").append(gmtCreate);
            sb.append(", gmtModify=").append(gmtModify);
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * A static nested holder for one CardOrg; a null cardOrg is stored as is and prints as null.
     */
    public static class CardInvestPath {

        private CardOrg cardOrg;

        public CardInvestPath(CardOrg cardOrg) {
            this.cardOrg = cardOrg;
        }

        public CardOrg getCardOrg() {
            return cardOrg;
        }

        public void setCardOrg(CardOrg cardOrg) {
            this.cardOrg = cardOrg;
        }

        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("CardInvestPath{");
            sb.append("cardOrg=").append(cardOrg);
            sb.append('}');
            return sb.toString();
        }
    }


}
