/*
 * Wraps a single ActivityMaterials object in the field data.
 */
package com.valsavia.baselibrary.bean;

public class MaterialResp {

    public ActivityMaterials data;
}
