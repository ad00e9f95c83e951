/*
 * Singly linked node holding one event.
 */
package queue;

public class QueueNode {
    public final Object event;
    public QueueNode next;

    public QueueNode(Object event) {
        this.event = event;
    }
}
