package jobmanager.evelynsoftware.com.evelyn.network;

import b.b.h_2;

/**
 * Contains common schedulers used by application infrastructure and dispatchers.
 */
public class Schedulers {

    /**
     * Common scheduler used for listening to changes in UI side. On Android it
     * contains the reference to the UI thread.
     */
    public static h_2 mainThread() {
        // Delegates on every call. Nothing is cached here.
        return b.b.a.b.a_2.a();
    }

    /**
     * Common IO scheduler to run all requests and process.
     */
    public static h_2 io() {
        // Delegates on every call. Nothing is cached here.
        return b.b.i.a_2.a();
    }

}
