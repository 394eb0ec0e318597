/*
 * Single-method callback that SubscriptionHolder calls with each object the subscribed channel
 * emits.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.base.presenter;

public interface ResultCallback {
    void onResult(Object obj);
}
