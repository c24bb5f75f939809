/*
 * Pairs the activities list of ReceptionSongBean entries with a count.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class ReceptionSongResp {


    public List<ReceptionSongBean> activities;


    public int count;


}
