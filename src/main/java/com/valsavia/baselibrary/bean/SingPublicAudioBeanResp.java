/*
 * Pairs a count with a list of SingPublicAudioBean entries.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class SingPublicAudioBeanResp {

  public int count;
  public List<SingPublicAudioBean> data;

}
