package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Pooled message node; next links messages into a chain.
 */
public final class Message2 {
    public Object payload;
    public MessageTarget target;
    public Message2 next;

    /**
     * Shared pool, guarded by synchronizing on the list itself.
     */
    public static final List<Message2> pool = new ArrayList<>();

    public Message2(Object payload, MessageTarget target) {
        this.payload = payload;
        this.target = target;
    }

    public static Message2 obtain(MessageTarget target, Object payload) {
        synchronized (pool) {
            int s = pool.size();
            if (s > 0) {
                // Taking from the end means the ArrayList shifts no elements.
                Message2 e = pool.remove(s - 1);
                e.payload = payload;
                e.target = target;
                e.next = null;
                return e;
            }
        }
        return new Message2(payload, target);
    }

    public static void recycle(Message2 e) {
        // Fields are cleared before pooling so pooled messages keep no payloads or targets alive.
        e.payload = null;
        e.target = null;
        e.next = null;
        synchronized (pool) {
            // The pool is capped at 10000; extra recycled messages are left to the garbage
            // collector.
            if (pool.size() < 10000) {
                pool.add(e);
            }
        }
    }
}
