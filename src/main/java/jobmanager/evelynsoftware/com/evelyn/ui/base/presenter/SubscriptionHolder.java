package jobmanager.evelynsoftware.com.evelyn.ui.base.presenter;

/**
 * Holds one subscription at a time; dispose clears the field, so a second dispose call does
 * nothing.
 */
public class SubscriptionHolder {
    private b.b.g.a_2<Object> subscription;

    public void dispose() {
        if (this.subscription != null && !this.subscription.c()) {
            this.subscription.a();
            this.subscription = null;
        }
    }

    /**
     * A null channel leaves the holder unchanged. Errors and completion are ignored; only items
     * reach the callback.
     */
    public void subscribe(EventChannel eventChannel, String str, final ResultCallback resultCallback) {
        if (eventChannel != null) {
            this.subscription = new b.b.g.a_2<Object>() {
                @Override
                public void a(Throwable th) {
                }

                @Override
                public void a_(Object obj) {
                    resultCallback.onResult(obj);
                }

                @Override
                public void h_() {
                }
            };
            eventChannel.observable().d().c(this.subscription);
        }
    }
}
