/*
 * Has no fields, so parsing it keeps nothing from the reply body.
 */
package com.valsavia.hising.model.resp;

public class SetUserTagResp {
}
