/*
 * Contract for a channel that takes ViewEvents through post and hands them to the subscribers of
 * observable.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.base.presenter;

import io.reactivex.Observable;

public interface EventChannel {
    Observable<Object> observable();

    void post(ViewEvent viewEvent);
}
