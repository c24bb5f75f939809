/*
 * Thread-safe FIFO queue of Message2 nodes, chained through their next field, with head and tail
 * guarded by the object's monitor. Producers call enqueue, which wakes any consumer blocked in
 * poll. Consumers take items with dequeue or poll.
 */
package unnamed;

public final class MessageQueue {
    public Message2 head;
    public Message2 tail;

    public synchronized void enqueue(Message2 job) {
        if (job == null) {
            throw new NullPointerException("null cannot be enqueued");
        }
        // Invariant: tail is null only when head is also null, so an empty queue takes the else
        // branch.
        if (tail != null) {
            tail.next = job;
            tail = job;
        } else {
            if (head != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            tail = job;
            head = job;
        }
        // Wakes threads waiting in poll so they can recheck the queue.
        notifyAll();
    }

    public synchronized Message2 dequeue() {
        Message2 result = head;
        // Returns null when the queue is empty and clears tail once the last node is taken.
        if (head != null) {
            head = head.next;
            if (head == null) {
                tail = null;
            }
        }
        return result;
    }

    public synchronized Message2 poll(int timeoutMs) throws InterruptedException {
        // Waits only when the queue is empty, and still returns null if the timeout passes with
        // nothing queued. A timeout of 0 waits until notified.
        if (head == null) {
            wait(timeoutMs);
        }
        return dequeue();
    }
}
