/*
 * Response holding an integer count and a list of ActivityData items.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class BrandActivityDataResp {

    public int count;
    public List<ActivityData> data;

}
