/*
 * Brand record: name, cover, intro, status, promotion flag, owner user id, weight and creation
 * time text.
 */
package com.valsavia.baselibrary.bean;

public class BrandData {

    public long id;
    public String name;
    public String cover;
    public String intro;
    public int status;
    public int is_promote;
    public long user_id;
    public int weight;
    public String created_at;
}
