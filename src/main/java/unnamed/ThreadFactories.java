/*
 * Every thread a factory makes gets the same name, so the threads of one pool cannot be told apart
 * by name; daemon threads do not keep the JVM running.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factories for the dispatcher's pool.
 */
public class ThreadFactories {

    public static ThreadFactory createFactory(final String name, final boolean daemon) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, name);
                thread.setDaemon(daemon);
                return thread;
            }
        };
    }
}
