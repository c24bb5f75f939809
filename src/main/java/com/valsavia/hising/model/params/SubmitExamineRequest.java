/*
 * Request parameters for an examination submission, all strings. It has the same profile fields as
 * RegisterRequest but drops area code, phone, SMS code and role, keeping business id, names,
 * referee flag, sound, remarks, email and company.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class SubmitExamineRequest extends BaseRequest {


    /**
     * business_id : 1
     * real_name : 1
     * nick_name : 1
     * is_referee : 1
     * sound : 1
     * remarks : 1
     * email : 1
     * company : 1
     */

    public String business_id;
    public String real_name;
    public String nick_name;
    public String is_referee;
    public String sound;
    public String remarks;
    public String email;
    public String company;


}
