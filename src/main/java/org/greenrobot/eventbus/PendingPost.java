/*
 * Recycles PendingPost objects through a static pool shared by all threads. obtainPendingPost
 * takes one off the end of the list, or allocates a new one when the list is empty.
 * releasePendingPost clears a post and returns it to the pool. A caller must not use a post after
 * releasing it, since the next obtain may hand it out again.
 */
package org.greenrobot.eventbus;

import java.util.ArrayList;
import java.util.List;

// Pooled holder pairing an event with the subscription it is to be delivered to
final class PendingPost {
     private static final List<PendingPost> pendingPostPool = new ArrayList<PendingPost>();
    Object event;
    Subscription subscription;
    PendingPost next;

    private PendingPost(Object event, Subscription subscription) {
        this.event = event;
        this.subscription = subscription;
    }

    static PendingPost obtainPendingPost(Subscription subscription, Object event) {
        synchronized (pendingPostPool) {
            int size = pendingPostPool.size();
            if (size > 0) {
                // Removing the last element avoids shifting the backing array.
                PendingPost pendingPost = pendingPostPool.remove(size - 1);
                pendingPost.event = event;
                pendingPost.subscription = subscription;
                pendingPost.next = null;
                return pendingPost;
            }
        }
        // Allocation happens outside the lock, since a new object needs no shared state.
        return new PendingPost(event, subscription);
    }

    static void releasePendingPost(PendingPost pendingPost) {
        // Cleared before pooling so an idle post keeps no event or subscription reachable.
        pendingPost.event = null;
        pendingPost.subscription = null;
        pendingPost.next = null;
        // Once 10000 posts are pooled, further released ones are dropped and left to the garbage
        // collector.
        synchronized (pendingPostPool) {
            // Don't let the pool grow indefinitely
            if (pendingPostPool.size() < 10000) {
                pendingPostPool.add(pendingPost);

            }
        }
    }

}
