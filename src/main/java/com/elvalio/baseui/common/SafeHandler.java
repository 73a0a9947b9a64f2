/*
 * Wraps an Android Handler so that its queue never strongly holds a posted Runnable or the message
 * Callback. Each post goes through wrap. wrap links a TaskNode holding the task into a list under
 * head and gives the Handler only that node's WeakRunnable. Messages reach the Callback through a
 * WeakReference. The SafeHandler itself keeps the strong references: the Callback in a field, and
 * the tasks through head. So tasks stay alive while it is reachable and do nothing once it is
 * collected. All nodes share one ReentrantLock, and a node leaves the list when its WeakRunnable
 * runs or when a remove method finds it.
 */
package com.elvalio.baseui.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Handler wrapper whose queued messages and runnables only reach the callback
 * and the posted tasks through weak references; this wrapper keeps the strong ones.
 */
public class SafeHandler {

    /**
     * Strong reference that keeps the Callback alive as long as this SafeHandler lives, because
     * the inner handler holds it only weakly.
     */
    private final Handler.Callback callback;
    private final WeakCallbackHandler handler;
    /**
     * Shared by head and by every node made in wrap, so all list edits serialize on one lock. It
     * must stay declared before head, because field initializers run in order and head reads it.
     */
    private Lock lock = new ReentrantLock();

    /**
     * Sentinel that is never unlinked and whose task is null. Live nodes follow it newest first,
     * because wrap always inserts right after it.
     */
    @VisibleForTesting
    public final TaskNode head = new TaskNode(lock, null);

    /**
     * The no-argument Handler binds to the calling thread's Looper. With no callback, every
     * message sent through this instance is dropped in handleMessage.
     */
    public SafeHandler() {
        this.callback = null;
        handler = new WeakCallbackHandler();
    }

    public SafeHandler(@NonNull Looper looper) {
        this.callback = null;
        handler = new WeakCallbackHandler(looper);
    }

    public SafeHandler(@Nullable Handler.Callback callback) {
        this.callback = callback;
        handler = new WeakCallbackHandler(new WeakReference<>(callback));
    }

    public SafeHandler(@NonNull Looper looper,
                       @NonNull Handler.Callback callback) {
        this.callback = callback;
        this.handler = new WeakCallbackHandler(
                looper,
                new WeakReference<>(callback));
    }

    /**
     * Internal callback implementation, when the
     * message arrives, pass to external processing
     */
    public static class WeakCallbackHandler extends Handler {
        /**
         * Null for the constructors without a callback. A reference made from a null callback also
         * yields null.
         */
        private final WeakReference<Callback> callbackRef;

        public WeakCallbackHandler() {
            this.callbackRef = null;
        }

        public WeakCallbackHandler(Looper looper) {
            super(looper);
            this.callbackRef = null;
        }

        public WeakCallbackHandler(WeakReference<Callback> callback) {
            this.callbackRef = callback;
        }

        public WeakCallbackHandler(Looper looper,
                                   WeakReference<Callback> callback) {
            super(looper);
            this.callbackRef = callback;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // A missing reference or a collected Callback both make the message silently dropped.
            if (callbackRef == null) {
                return;
            }
            Handler.Callback callback = callbackRef.get();
            if (callback == null) {
                return;
            }

            callback.handleMessage(msg);
        }
    }

    /**
     * Runnable handed to the handler; when run it unlinks its node
     * and runs the task if it is still reachable.
     */
    public static class WeakRunnable implements Runnable {
        /**
         * Both references are weak, so a queued handle keeps neither the task nor its node alive;
         * the list links from head are what keep them reachable.
         */
        private final WeakReference<Runnable> delegate;
        private final WeakReference<TaskNode> owner;

        public WeakRunnable(WeakReference<Runnable> delegate,
                            WeakReference<TaskNode> owner) {
            this.delegate = delegate;
            this.owner = owner;
        }

        @Override
        public void run() {
            // Reading both referents into locals holds the task strongly for the rest of run, even
            // after the node stops referencing it.
            Runnable runnable = delegate.get();
            TaskNode taskNode = owner.get();

            // The node is unlinked before the task runs. A task that re-posts itself gets a fresh
            // node, and a task that throws has still left the list.
            if (taskNode != null) {
                taskNode.unlink();
            }
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * Doubly linked list entry that strongly owns one posted task and the WeakRunnable handed to
     * the Handler for it. token is used only for matching in findAndUnlink and unlinkAll.
     */
    public static class TaskNode {
        @NonNull
        public final WeakRunnable handle;
        @NonNull
        public final Runnable task;
        @NonNull
        public Lock lock;
        @Nullable
        public TaskNode next;
        @Nullable
        public TaskNode prev;
        @Nullable
        public Object token;

        public TaskNode(@NonNull Lock lock, @NonNull Runnable task) {
            this.task = task;
            this.lock = lock;

            handle = new WeakRunnable(
                    new WeakReference<>(task),
                    new WeakReference<>(this));
        }

        /**
         * Inserts the candidate directly after this node.
         */
        public void insertAfter(@NonNull TaskNode candidate) {
            lock.lock();
            try {
                // Points the old first node's back link at the candidate before the forward links
                // are rewired.
                if (this.next != null) {
                    this.next.prev = candidate;
                }

                candidate.next = this.next;
                this.next = candidate;
                candidate.prev = this;
            } finally {
                lock.unlock();
            }
        }

        /**
         * Does nothing on a node already unlinked, whose prev and next are null. The lock is
         * reentrant, so findAndUnlink and unlinkAll can call this while holding it. The handle is
         * returned so callers can remove it from the Handler queue.
         */
        public WeakRunnable unlink() {
            lock.lock();
            try {
                if (prev != null) {
                    this.prev.next = this.next;
                }
                if (next != null) {
                    this.next.prev = this.prev;
                }
                // Clearing both links makes a second unlink a no-op and drops this node's
                // references into the list.
                prev = null;
                next = null;
            } finally {
                lock.unlock();
            }

            return handle;
        }

        /**
         * Matches by identity, not equals, and unlinks only the first match, which is the newest
         * node for the task; a null token matches any node. Returns null when no node holds the
         * task.
         */
        @Nullable
        public WeakRunnable findAndUnlink(Runnable target, @Nullable Object token) {
            lock.lock();
            try {
                // Starts after the sentinel, so head, whose task is null, is never matched.
                TaskNode node = this.next;
                while (node != null) {
                    if (node.task == target && (token == null || node.token == token)) {
                        return node.unlink();
                    }
                    node = node.next;
                }
            } finally {
                lock.unlock();
            }

            return null;
        }

        /**
         * Unlinks every node posted with the token, or every node when the token is null.
         */
        public void unlinkAll(@Nullable Object token) {
            lock.lock();
            try {
                TaskNode node = this.next;
                while (node != null) {
                    // next is saved before unlink clears it; otherwise the walk would stop at the
                    // first removed node.
                    TaskNode following = node.next;
                    if (token == null || node.token == token) {
                        node.unlink();
                    }
                    node = following;
                }
            } finally {
                lock.unlock();
            }
        }
    }

    private WeakRunnable wrap(@NonNull Runnable task) {
        return wrap(task, null);
    }

    /**
     * Posting A twice and then B leaves head, B, A, A in the list, each with its own handle, so
     * the Handler sees three distinct Runnables.
     */
    private WeakRunnable wrap(@NonNull Runnable task, @Nullable Object token) {
        Objects.requireNonNull(task, "Runnable can't be null");

        TaskNode taskNode = new TaskNode(lock, task);
        taskNode.token = token;
        // The node is linked before the caller enqueues the handle, so the handle's owner is
        // reachable from head when it runs.
        head.insertAfter(taskNode);

        return taskNode.handle;
    }

    public final Looper getLooper() {
        return handler.getLooper();
    }

    public final boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }

    public final boolean hasMessagesWithObject(int what, Object object) {
        return handler.hasMessages(what, object);
    }

    /**
     * Each post method enqueues only the handle from wrap, so the task's lifetime follows this
     * SafeHandler, not the queue.
     */
    public final boolean post(@NonNull Runnable task) {
        return handler.post(wrap(task));
    }

    public final boolean postAtFrontOfQueue(Runnable task) {
        return handler.postAtFrontOfQueue(wrap(task));
    }

    public final boolean postAtTime(@NonNull Runnable task,
                                    long uptimeMillis) {
        return handler.postAtTime(wrap(task), uptimeMillis);
    }

    public final boolean postAtTimeWithToken(Runnable task,
                                             Object token,
                                             long uptimeMillis) {
        // The token goes both on the node and to the Handler, so the token-based remove methods
        // can filter the list and the queue by the same object.
        return handler.postAtTime(wrap(task, token), token, uptimeMillis);
    }

    public final boolean postDelayed(Runnable task, long delayMillis) {
        return handler.postDelayed(wrap(task), delayMillis);
    }

    /**
     * Loops because each call unlinks only one node. With A posted twice, the first pass removes
     * the newer handle from the queue, the second removes the older one, and the third finds
     * nothing. The handle is removed rather than the task because the queue never saw the task.
     */
    public final void removeCallbacks(Runnable task) {
        WeakRunnable runnable;
        while ((runnable = head.findAndUnlink(task, null)) != null) {
            handler.removeCallbacks(runnable);
        }
    }

    public final void removeCallbacksWithToken(Runnable task, Object token) {
        WeakRunnable runnable;
        // A null token matches every node for the task.
        while ((runnable = head.findAndUnlink(task, token)) != null) {
            handler.removeCallbacks(runnable, token);
        }
    }

    /**
     * Clears the queue first, then unlinks the nodes posted with the same token. A null token
     * empties both the queue and the whole list.
     */
    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
        head.unlinkAll(token);
    }

    /**
     * Message methods bypass wrap and the node list; only the weak Callback in handleMessage
     * applies to them.
     */
    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public final void removeMessagesWithObject(int what, Object object) {
        handler.removeMessages(what, object);
    }

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public final boolean sendMessageAtFrontOfQueue(Message msg) {
        return handler.sendMessageAtFrontOfQueue(msg);
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return handler.sendMessageAtTime(msg, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return handler.sendMessageDelayed(msg, delayMillis);
    }
}
