/*
 * Keeps one RxJava subscription to an EventChannel and forwards each emitted event to a
 * ResultCallback until dispose is called.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.base.presenter;

import io.reactivex.observers.DisposableObserver;

public class SubscriptionHolder {
    private DisposableObserver<Object> subscription;

    public void dispose() {
        // Only a live subscription is disposed and cleared, so calling dispose twice, or before
        // subscribe, does nothing.
        if (this.subscription != null && !this.subscription.isDisposed()) {
            this.subscription.dispose();
            this.subscription = null;
        }
    }

    public void subscribe(EventChannel eventChannel, String tag, final ResultCallback resultCallback) {
        // A null channel leaves the holder without a subscription.
        if (eventChannel != null) {
            // Errors and completion are ignored, so only onNext ever reaches the callback.
            this.subscription = new DisposableObserver<Object>() {
                @Override
                public void onError(Throwable th) {
                }

                @Override
                public void onNext(Object obj) {
                    resultCallback.onResult(obj);
                }

                @Override
                public void onComplete() {
                }
            };
            // hide keeps subscribers from seeing the channel's underlying subject type.
            eventChannel.observable().hide().subscribeWith(this.subscription);
        }
    }
}
