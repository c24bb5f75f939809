/*
 * Customer service contact whose chat id depends on the build mode.
 */
package com.valsavia.baselibrary.bean;

import unnamed.AppContextHolder;

public class CustomerServiceBean {
    public long id;
    public String nick_name;
    public String avatar;
    public String info;


    /**
     * Prefixes the id with "test" in debug mode, so id 15 gives "test15"; otherwise it gives just
     * "15".
     */
    public String getNewId() {
        if (AppContextHolder.isDebug) {
            return "test" + id;
        } else {
            return String.valueOf(id);
        }
    }
}
