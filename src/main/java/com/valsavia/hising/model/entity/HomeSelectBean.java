/*
 * Holds a set of filter choices: a sort value with its display text, language and sex selections,
 * a style text, a tag list and a boolean flag.
 */
package com.valsavia.hising.model.entity;

import com.valsavia.baselibrary.bean.IdentifierBeanResp;

import java.util.ArrayList;
import java.util.List;

public class HomeSelectBean {
    public String sortValue;//排序索引
    public String sortStr;//显示内容

    public String langStr;//语种选择
    public List<IdentifierBeanResp> selectLangList;

    public String sexStr;//性别列表
    public List<IdentifierBeanResp> selectSexList;

    public String styleStr;//想演唱风格

    public List<SingTag> selectTaList;
    public boolean selectListened = false;

    public void setSelectLang(List<IdentifierBeanResp> langs) {
        // Each setter builds a new list and copies into it, so the bean never shares the caller's
        // list, and a null argument yields an empty list rather than null.
        selectLangList = new ArrayList<>();
        if (langs != null) {
            selectLangList.addAll(langs);
        }
    }

    public void setSelectSex(List<IdentifierBeanResp> sexes) {
        selectSexList = new ArrayList<>();
        if (sexes != null) {
            selectSexList.addAll(sexes);
        }
    }

    public void setSelectTagList(List<SingTag> singTags) {
        selectTaList = new ArrayList<>();
        if (singTags != null) {
            selectTaList.addAll(singTags);
        }

    }
}
