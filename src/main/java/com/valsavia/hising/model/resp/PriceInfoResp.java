/*
 * Wraps one price_info record of ids and flag fields, an optional province and city address, and a
 * ValueBean with reward terms; only ValueBean.year is private, read through a getter that adds a
 * suffix.
 */
package com.valsavia.hising.model.resp;

import android.text.TextUtils;

public class PriceInfoResp {
    /**
     * price_info : {"activity_id":"1","address":{},"address_id":"","is_hide":"1","is_talk":1,"user_id":"1","id":1556,"is_accept_address":1,"is_deduct":1,"value":{"is_reward":1,"ratio":"200元","amounts":20,"is_dividend":1}}
     */

    public PriceInfoBean price_info;

    public static class PriceInfoBean {
        /**
         * activity_id : 1
         * address : {}
         * address_id :
         * is_hide : 1
         * is_talk : 1
         * user_id : 1
         * id : 1556
         * is_accept_address : 1
         * is_deduct : 1
         * value : {"is_reward":1,"ratio":"200元","amounts":20,"is_dividend":1}
         */

        public long activity_id;
        public AddressBean address;
        public String address_id;
        /**
         * Kept as a String while is_talk, is_accept_address and is_deduct are ints, so compare it
         * as text.
         */
        public String is_hide;
        public int is_talk;
        public long user_id;
        public long id;
        public int is_accept_address;
        public int is_deduct;
        public ValueBean value;

    }

    public static class AddressBean {
        public String province;
        public String city;
    }

    public static class ValueBean {
        /**
         * is_reward : 1
         * ratio : 200元
         * amounts : 20
         * is_dividend : 1
         */

        public int is_reward;
        public String ratio;
        public int amounts;
        public int is_dividend;
        private String year;

        /**
         * Returns year with 年 appended when it is non-empty and holds no 年 anywhere; null, empty
         * or already marked values come back unchanged. Example: "3" gives "3年", while "3年" stays
         * "3年".
         */
        public String getYear() {
            if (!TextUtils.isEmpty(year)) {
                if (!year.contains("年")) {
                    return year + "年";
                }
            }
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
