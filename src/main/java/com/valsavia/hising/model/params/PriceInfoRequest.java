/*
 * Request parameters for an activity's price terms. It holds deduct and talk flags, whether a
 * certificate may be mailed, the address id to use, and a nested ValueBean.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class PriceInfoRequest extends BaseRequest {

    /**
     * is_deduct : 1
     * is_talk : 1
     * activity_id : 1
     * value : {"year":"1","is_reward":1,"is_dividend":1,"amounts":1,"ratio":1}
     * is_accept_address : 3 邮寄证书
     * address_id : 2 收获地址id
     */

    public long activity_id;
    public int is_deduct;
    public int is_talk;
    /**
     * 是否接受邮寄证书（传1就是同意，传0就是不同意）
     */
    public int is_accept_address;
    public ValueBean value;

    /**
     * 收获地址id
     */
    public String address_id;

    /**
     * Nested value block: year as a string, int reward and dividend flags, a long amounts and an
     * int ratio.
     */
    public static class ValueBean {
        /**
         * year : 1
         * is_reward : 1
         * is_dividend : 1
         * amounts : 1
         * ratio : 1
         */

        public String year;
        public int is_reward;
        public int is_dividend;
        public long amounts;
        public int ratio;

    }
}
