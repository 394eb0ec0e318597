package jobmanager.evelynsoftware.com.evelyn.network;

import io.reactivex.Scheduler;

/**
 * Contains common schedulers used by application infrastructure and dispatchers.
 */
public class Schedulers {

    /**
     * Common scheduler used for listening to changes in UI side. On Android it
     * contains the reference to the UI thread.
     */
    public static Scheduler mainThread() {
        // Delegates on every call. Nothing is cached here.
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }

    /**
     * Common IO scheduler to run all requests and process.
     */
    public static Scheduler io() {
        // Delegates on every call. Nothing is cached here.
        return io.reactivex.schedulers.Schedulers.io();
    }

}
