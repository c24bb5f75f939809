/*
 * Holds a list of IdentifierBeanResp entries in selectLang.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class IdentifierLangSp {

    public List<IdentifierBeanResp> selectLang;
}
