/*
 * Wraps a single list of identifier entries under the field selectSex.
 */
package com.valsavia.hising.model.entity;

import com.valsavia.baselibrary.bean.IdentifierBeanResp;

import java.util.List;

public class IdentifierBeanSp {
    public List<IdentifierBeanResp> selectSex;
}
