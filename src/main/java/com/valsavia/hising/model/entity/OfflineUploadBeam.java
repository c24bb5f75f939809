/*
 * Holds a demo url, an activity id as text and a numeric id.
 */
package com.valsavia.hising.model.entity;

public class OfflineUploadBeam {
    public String demo_url;//人声试音url
    public String activity_id;//活动id
    public int id;
}
