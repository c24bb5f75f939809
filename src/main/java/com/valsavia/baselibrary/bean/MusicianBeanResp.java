/*
 * Response with a count, an identifier and a list of MusicianBean entries.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class MusicianBeanResp {

    public int count;
    public String identifier;
    public List<MusicianBean> data;

}
