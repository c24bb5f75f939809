/*
 * Holds a preview's id, its url and the activity id it belongs to.
 */
package com.valsavia.hising.model.entity;

public class MixinPreviewResult {

    public long id;
    public String url;
    public long activity_id;
}
