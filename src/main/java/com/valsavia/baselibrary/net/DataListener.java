/*
 * Callback that receives each result wrapped in a BaseEvent carrying data of type T.
 */
package com.valsavia.baselibrary.net;

public interface DataListener<T> {
    void onDataReturn(BaseEvent<T> event);
}
