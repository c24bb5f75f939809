package com.tencent.karaoke.recordsdk.media.audio;

/**
 * State of a player or recorder thread: one int value, which threads may wait on. Callers
 * synchronize on the object itself around check-then-set sequences.
 */
public final class SourceState {
    private int state;

    public SourceState() {
        this(1);
    }

    public SourceState(int state) {
        this.state = state;
    }

    public synchronized int getState() {
        return state;
    }

    public synchronized void setState(int state) {
        this.state = state;
        notifyAll();
    }

    /** True when the state is any of the given values. */
    public synchronized boolean isState(int... states) {
        for (int s : states) {
            if (s == state) {
                return true;
            }
        }
        return false;
    }

    /** Blocks while the state is any of the given values. */
    public synchronized void waitWhileState(int... states) {
        while (isState(states)) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    @Override
    public synchronized String toString() {
        return "State[" + state + "]";
    }
}
