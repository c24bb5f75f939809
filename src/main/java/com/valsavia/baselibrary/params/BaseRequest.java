/*
 * Treats an event as successful only when its code is 200, 200000 or 201000; any other code
 * returns false.
 */
package com.valsavia.baselibrary.params;

import com.valsavia.baselibrary.net.BaseEvent;

public class BaseRequest {
    public boolean checkSuccess(BaseEvent event) {
        if (event.code == 200
                || event.code == 200000
                || event.code == 201000
        ) {
            return true;
        }
        return false;
    }
}
