/*
 * Wraps a single ActivityMaterials object in the field activity.
 */
package com.valsavia.baselibrary.bean;

public class MaterialResult {

    public ActivityMaterials activity;
}
