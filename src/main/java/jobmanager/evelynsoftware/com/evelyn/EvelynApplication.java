/*
 * Keeps a process-wide reference to the application and to the dependency graph built from it.
 * instance and appComponent are only set in onCreate, so getInstance and getAppComponent return
 * null if read earlier. Activities such as BaseActivity inject themselves from the graph in their
 * own onCreate.
 */
package jobmanager.evelynsoftware.com.evelyn;

import android.app.Application;

import jobmanager.evelynsoftware.com.evelyn.di.AppComponent;
import jobmanager.evelynsoftware.com.evelyn.di.AppComponentImpl;
import jobmanager.evelynsoftware.com.evelyn.di.module.ApplicationModule;

/**
 * Builds the application component once, in onCreate; the other modules take their defaults.
 */
public class EvelynApplication extends Application {

    private static EvelynApplication instance;

    private AppComponent appComponent;

    public static EvelynApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = AppComponentImpl.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
