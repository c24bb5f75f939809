/*
 * A pooled message that ties a payload to an EventBus Subscription, with next for chaining
 * messages. obtain reuses the last recycled message, under a lock on pool, or creates a new one.
 * recycle clears a message and returns it to the pool while the pool holds fewer than 10000.
 */
package unnamed;

import org.greenrobot.eventbus.Subscription;

import java.util.ArrayList;
import java.util.List;

public final class Message2 {
    public Object payload;
    public Subscription target;
    public Message2 next;

    public static final List<Message2> pool = new ArrayList<>();

    public Message2(Object payload, Subscription target) {
        this.payload = payload;
        this.target = target;
    }

    public static Message2 obtain(Subscription target, Object payload) {
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                // Taking the last element means ArrayList does not have to shift any others.
                Message2 message = pool.remove(size - 1);
                message.payload = payload;
                message.target = target;
                message.next = null;
                return message;
            }
        }
        return new Message2(payload, target);
    }

    public static void recycle(Message2 message) {
        // Fields are cleared before pooling so that a pooled message holds no reference to a
        // payload or subscription.
        message.payload = null;
        message.target = null;
        message.next = null;
        synchronized (pool) {
            if (pool.size() < 10000) {
                pool.add(message);
            }
        }
    }
}
