/*
 * Gives every activity the shared event channel and a subscription to it for the activity's whole
 * life. Dependencies are injected, then the subscription is opened under the class name.
 * Subclasses react by overriding onBusEvent, which only ever receives ViewEvent instances.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import jobmanager.evelynsoftware.com.evelyn.EvelynApplication;
import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.EventChannel;
import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.SubscriptionHolder;
import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.ViewEvent;
import jobmanager.evelynsoftware.com.evelyn.util.Logger;

/**
 * Injects the event bus and hands every ViewEvent posted on it to onBusEvent, from onCreate until
 * onDestroy, so activities further down the stack hear events too.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected EventChannel eventBus;

    private final SubscriptionHolder busSubscription = new SubscriptionHolder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come first because the subscription opened below reads eventBus.
        EvelynApplication.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        busSubscription.subscribe(eventBus, getClass().getName(), event -> {
            if (event instanceof ViewEvent) {
                onBusEvent((ViewEvent) event);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops events from reaching an activity that is being
        // torn down.
        busSubscription.dispose();
        super.onDestroy();
    }

    protected void onBusEvent(ViewEvent event) {
    }

    protected void trackScreen(String screenName) {
        Logger.logInfo("screen", screenName);
    }
}
