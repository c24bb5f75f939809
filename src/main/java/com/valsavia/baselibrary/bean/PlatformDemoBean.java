/*
 * List item whose getItemType reports showType, so the item's type is whatever showType holds, 0
 * by default.
 */
package com.valsavia.baselibrary.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PlatformDemoBean implements MultiItemEntity {
    public int showType;

    @Override
    public int getItemType() {
        return showType;
    }
}
