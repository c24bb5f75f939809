/*
 * Holds a saved version's id, its demo url and its activity id.
 */
package com.valsavia.hising.model.entity;

public class SaveAuditionVersionResult {

    public int id;
    public String demo_url;
    public int activity_id;
}
