/*
 * Serializable summary of a song item: id, name, subtitle, cover and a list of label strings.
 */
package com.valsavia.hising.model.entity;

import java.io.Serializable;
import java.util.List;

public class SelectSingBean implements Serializable {
    public String id;
    public String song_name;
    public String sub_title;
    public String cover;
    public List<String> labelList;//标签
}
