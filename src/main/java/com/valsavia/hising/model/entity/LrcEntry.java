package com.valsavia.hising.model.entity;

/**
 * One lyric line: its start time in ms and its text.
 */
public class LrcEntry implements Comparable<LrcEntry> {
    public long time;
    public String text;

    public LrcEntry(long time, String text) {
        this.time = time;
        this.text = text;
    }

    public long getTime() {
        return time;
    }

    public String getText() {
        return text;
    }

    @Override
    public int compareTo(LrcEntry other) {
        return Long.compare(time, other.time);
    }
}
