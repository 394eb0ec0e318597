/*
 * Supplies the EventChannel implementation; every call returns a new DefaultEventChannel, so
 * sharing relies on the caller caching it.
 */
package jobmanager.evelynsoftware.com.evelyn.di.module;

import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.DefaultEventChannel;
import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.EventChannel;

public class UiModule {

    EventChannel provideUiHelper() {
        return new DefaultEventChannel();
    }
}
