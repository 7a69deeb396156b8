/*
 * Caps concurrent asynchronous calls at maxRequests. enqueue starts a call on the lazily built
 * pool while the running deque has room, and otherwise parks it in the ready deque. When a call
 * reports finished, it leaves the running deque, and promoteCalls moves waiting calls across in
 * arrival order until the cap is reached again. Every read and write of both deques happens under
 * the dispatcher's monitor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 任务分发
 */
class CallDispatcher {

    private int maxRequests = 10;
    private ExecutorService executorService;
    //等待队列
    private final Deque<RealCall.AsyncCall> readyAsyncCalls = new ArrayDeque<>();
    //执行队列
    private final Deque<RealCall.AsyncCall> runningAsyncCalls = new ArrayDeque<>();

    synchronized ExecutorService executorService() {
        if (executorService == null) {
            // The pool has zero core threads, a SynchronousQueue and at most maxRequests threads.
            // With no queue, each execute needs a free or new thread, and idle threads end after
            // 60 seconds.
            executorService = new ThreadPoolExecutor(0, maxRequests, 60, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(), ThreadFactories.createFactory("AsyncDispatcher", false));
        }
        return executorService;
    }

    /**
     * 入队
     */
    synchronized void enqueue(RealCall.AsyncCall call) {
        if (runningAsyncCalls.size() < maxRequests) {
            runningAsyncCalls.add(call);
            executorService().execute(call);
        } else {
            readyAsyncCalls.add(call);
        }
    }

    /**
     * 异步任务执行完成后,从执行队列中移除,并将等待队列中的任务提升到执行队列
     */
    synchronized void finished(RealCall.AsyncCall call) {
        // A call that finishes twice, or was never started through this dispatcher, fails with an
        // AssertionError instead of silently freeing a slot.
        if (!runningAsyncCalls.remove(call)) {
            throw new AssertionError("AsyncCall wasn't running!");
        }
        promoteCalls();
    }

    /**
     * 等待队列中的任务进入执行队列执行
     */
    private void promoteCalls() {
        if (runningAsyncCalls.size() >= maxRequests) {
            return; // Already running max capacity.
        }
        if (readyAsyncCalls.isEmpty()) {
            return; // No ready calls to promote.
        }

        // Removing through the iterator keeps the deque consistent while walking it. Promotion
        // stops as soon as the cap is reached: with 9 running, 3 waiting and a cap of 10, only the
        // first waiting call moves.
        for (Iterator<RealCall.AsyncCall> i = readyAsyncCalls.iterator(); i.hasNext(); ) {
            RealCall.AsyncCall call = i.next();
            i.remove();
            runningAsyncCalls.add(call);
            executorService().execute(call);
            if (runningAsyncCalls.size() >= maxRequests) return; // Reached max capacity.
        }
    }


}
