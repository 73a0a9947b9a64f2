/*
 * Wraps an Android Handler so that the message queue keeps neither posted runnables nor the
 * message callback reachable. Each posted runnable goes into a RunnableNode linked after the
 * sentinel head in a doubly linked list guarded by one shared lock, and the handler receives only
 * the node's WeakRunnable, which reaches runnable and node through weak references. The list keeps
 * both alive while this SafeHandler is reachable; running a WeakRunnable unlinks its node, and the
 * remove methods search the list to cancel matching handles on the handler.
 */
package com.bradevik.basic.utils;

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

public class SafeHandler {
    private final CallbackHandler handler;
    /**
     * Strong reference keeping the callback alive as long as this object, since CallbackHandler
     * holds it only weakly.
     */
    private final Handler.Callback callback;
    @VisibleForTesting
    public final RunnableNode head;
    public static class CallbackHandler extends Handler{
        /**
         * Held weakly so a queued message does not keep the callback reachable.
         */
        private final WeakReference<Callback> callbackRef;
        /**
         * Handler constructors without a Looper bind to the calling thread's Looper, so the
         * SafeHandler() and SafeHandler(Callback) constructors need a thread that has one.
         */
        public CallbackHandler(){
            callbackRef= null;
        }
        @Override
        public void handleMessage(@NonNull Message msg) {
            // With no callback given, or after it was collected, messages are dropped.
            if(callbackRef==null){
                return;
            }
            Callback callback = callbackRef.get();
            if(callback==null){
                return;
            }
            callback.handleMessage(msg);
        }
        public CallbackHandler(WeakReference<Callback> callbackRef) {
            this.callbackRef = callbackRef;
        }

        public CallbackHandler(Looper looper) {
            super(looper);
            callbackRef=null;

        }

        public CallbackHandler(Looper looper, WeakReference<Callback> callbackRef) {
            super(looper);
            this.callbackRef = callbackRef;
        }
    }
    public SafeHandler(){
        // The lock field initializer runs before any constructor body, so head already holds the
        // lock every tracked node will share.
        head=new RunnableNode(lock,null);
        callback=null;
        handler=new CallbackHandler();
    }
    public SafeHandler(@Nullable Handler.Callback callback){
        head=new RunnableNode(lock,null);
        this.callback=callback;
        handler=new CallbackHandler(new WeakReference<Handler.Callback>(callback));
    }
    public SafeHandler(@NonNull Looper looper) {
        head=new RunnableNode(lock,null);
        callback=null;
        handler=new CallbackHandler(looper);
    }

    public SafeHandler(@NonNull Looper looper, @NonNull Handler.Callback callback) {
        head=new RunnableNode(lock,null);
        this.callback=callback;
        handler=new CallbackHandler(looper,new WeakReference<Handler.Callback>(callback));
    }

    public static class WeakRunnable implements Runnable{
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<RunnableNode> nodeRef;

        public WeakRunnable(WeakReference<Runnable> runnableRef, WeakReference<RunnableNode> nodeRef) {
            this.runnableRef = runnableRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            // The node is unlinked before the task runs, so the list drops its strong reference
            // even if the task throws; once the SafeHandler is collected both references are empty
            // and nothing runs.
            Runnable runnable = runnableRef.get();
            RunnableNode runnableNode = nodeRef.get();
            if(runnableNode!=null){
                runnableNode.unlink();
            }
            if(runnable!=null){
                runnable.run();
            }
        }
    }
    public static class RunnableNode{
        @Nullable
        public RunnableNode prev,next;
        @NonNull
        public final Runnable runnable;
        @NonNull
        public Lock lock;
        @Nullable
        public Object token;

        @NonNull
        public final WeakRunnable handle;
        public RunnableNode(@NonNull Lock lock,@NonNull Runnable runnable) {
            this.runnable=runnable;
            this.lock=lock;
            handle=new WeakRunnable(new WeakReference<>(runnable),new WeakReference<RunnableNode>(this));
        }
        /**
         * The node's old links are overwritten without unlinking it, so it must not already sit in
         * a list.
         */
        public void insertAfter(@NonNull RunnableNode node){
            lock.lock();
            try {
                RunnableNode next=this.next;
                if(next!=null){
                    next.prev=node;
                }
                node.next=next;
                this.next=node;
                node.prev=this;
            }finally {
                lock.unlock();
            }
        }
        /**
         * On an already unlinked node both links are null and nothing changes; the handle is
         * returned either way so the caller can cancel it on the handler.
         */
        public WeakRunnable unlink(){
            lock.lock();
            try {
                RunnableNode prev=this.prev;
                if(prev!=null){
                    prev.next=next;
                }
                RunnableNode next=this.next;
                if(next!=null){
                    next.prev=prev;
                }
                this.prev=this.next=null;
            }finally {
                lock.unlock();
            }
            return handle;
        }
        @Nullable
        public WeakRunnable unlinkFor(Runnable runnable){
            return unlinkFor(runnable,null);
        }
        @Nullable
        public WeakRunnable unlinkFor(Runnable runnable,@Nullable Object token){
            // The lock is reentrant, which lets p.unlink take it again while this search holds it.
            lock.lock();
            try {
                for(RunnableNode p=next;p!=null;p=p.next){
                    // Runnables are compared by identity and a null token matches any node token;
                    // the first match is the most recently posted one.
                    if(p.runnable==runnable&&(token==null||p.token==token)){
                        return p.unlink();
                    }
                }
                return null;
            }finally {
                lock.unlock();
            }
        }
        public void unlinkAllWith(@Nullable Object token){
            lock.lock();
            try {
                RunnableNode p=next;
                while(p!=null){
                    // Saved first because unlink clears p.next.
                    RunnableNode n=p.next;
                    if(token==null||p.token==token){
                        p.unlink();
                    }
                    p=n;
                }
            }finally {
                lock.unlock();
            }
        }
    }
    private Lock lock=new ReentrantLock();
    /** 把任务挂到链表中，返回交给Handler的弱引用包装 */
    private WeakRunnable track(@NonNull Runnable runnable){
        return track(runnable,null);
    }
    private WeakRunnable track(@NonNull Runnable runnable,@Nullable Object token){
        // A null runnable throws NullPointerException before any node is created.
        Objects.requireNonNull(runnable,"Runnable can't be null");
        RunnableNode node=new RunnableNode(lock,runnable);
        node.token=token;
        head.insertAfter(node);
        return node.handle;
    }
    public final Looper getLooper(){
        return handler.getLooper();
    }
    public final boolean hasPendingMessage(int what){
        return handler.hasMessages(what);
    }
    public final boolean hasPendingMessageWith(int what, Object object){
        return handler.hasMessages(what,object);
    }
    public final boolean postTask(@NonNull Runnable runnable){
        return handler.post(track(runnable));
    }
    public final boolean postTaskAtFront(Runnable runnable){
        return handler.postAtFrontOfQueue(track(runnable));
    }
    public final boolean postTaskAtTime(@NonNull Runnable runnable, long uptimeMillis){
        return handler.postAtTime(track(runnable),uptimeMillis);
    }
    public final boolean postTaskAtTimeWith(Runnable runnable, Object token, long uptimeMillis){
        // The token goes to both the node and the queued message, so removeTaskWith and
        // removeAllTasks can match it in both places.
        return handler.postAtTime(track(runnable,token),token,uptimeMillis);
    }
    public final boolean postTaskDelayed(Runnable runnable,long delayMillis){
        return handler.postDelayed(track(runnable),delayMillis);
    }
    public final void removeTask(Runnable runnable){
       WeakRunnable handle;
       // Each post made its own WeakRunnable, so the search repeats until no node holds this
       // runnable; posting it three times means three handles removed.
       while((handle= head.unlinkFor(runnable))!=null){
           handler.removeCallbacks(handle);
       }
    }
    public final void removeTaskWith(Runnable runnable, Object token){
        WeakRunnable handle;
        while((handle= head.unlinkFor(runnable,token))!=null){
            handler.removeCallbacks(handle,token);
        }
    }
    public final void removeAllTasks(Object token){
        // A null token clears every callback and message on the handler and unlinks every node;
        // otherwise only those posted with that token go.
        handler.removeCallbacksAndMessages(token);
        head.unlinkAllWith(token);
    }
    public final void removePendingMessage(int what){
        handler.removeMessages(what);
    }
    public final void removePendingMessageWith(int what, Object object){
        handler.removeMessages(what,object);
    }
    /**
     * Messages bypass the node list and are delivered only while the weakly held callback is
     * reachable.
     */
    public final boolean sendEmpty(int what){
        return handler.sendEmptyMessage(what);
    }
    public final boolean sendEmptyAtTime(int what,long uptimeMillis){
        return handler.sendEmptyMessageAtTime(what,uptimeMillis);
    }
    public final boolean sendEmptyDelayed(int what,long delayMillis){
        return handler.sendEmptyMessageDelayed(what,delayMillis);
    }
    public final boolean sendMsg(Message message){
        return handler.sendMessage(message);
    }
    public final boolean sendMsgAtFront(Message message){
        return handler.sendMessageAtFrontOfQueue(message);
    }
    public boolean sendMsgAtTime(Message message,long uptimeMillis){
        return handler.sendMessageAtTime(message,uptimeMillis);
    }
    public final boolean sendMsgDelayed(Message message,long delayMillis){
        return handler.sendMessageDelayed(message,delayMillis);
    }
}
