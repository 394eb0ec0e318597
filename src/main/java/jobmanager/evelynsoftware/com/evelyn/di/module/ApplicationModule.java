/*
 * Holds the Application given at startup and hands it out as the app-wide Context.
 */
package jobmanager.evelynsoftware.com.evelyn.di.module;

import android.app.Application;
import android.content.Context;

public class ApplicationModule {

    Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    Context provideContext() {
        return application;
    }
}
