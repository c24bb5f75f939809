/*
 * Serializable search entry whose natural order puts the newest searchTime first.
 */
package com.valsavia.baselibrary.bean;

import java.io.Serializable;

public class SearchHistoryBean implements Comparable<SearchHistoryBean>, Serializable {
    public String searchKey;//搜索关键字
    public long searchTime;//搜索时间
    /**
     * Compares in descending order, so a time of 200 sorts before 100, and equal times compare as
     * 0.
     */
    @Override
    public int compareTo(SearchHistoryBean o) {
        if (this.searchTime > o.searchTime) {
            return -1;
        }else if(this.searchTime == o.searchTime){
            return 0;
        }else {
            return 1;
        }
    }
}
