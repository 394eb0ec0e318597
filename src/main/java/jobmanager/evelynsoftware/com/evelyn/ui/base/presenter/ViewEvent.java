/*
 * Base type for the events posted on an EventChannel. Subscribing to one directly emits nothing,
 * because subscribeActual is empty.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.base.presenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class ViewEvent extends Observable {
    @Override
    protected void subscribeActual(Observer observer) {
    }
}
