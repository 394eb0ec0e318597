/*
 * Broadcasts each posted ViewEvent to whoever is subscribed at that moment through one
 * PublishSubject. A PublishSubject keeps no past values, so an event posted while nobody is
 * subscribed is dropped.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.base.presenter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class DefaultEventChannel implements EventChannel {
    private final PublishSubject<Object> subject = PublishSubject.create();

    @Override
    public Observable<Object> observable() {
        return this.subject;
    }

    @Override
    public void post(ViewEvent viewEvent) {
        this.subject.onNext(viewEvent);
    }
}
