package jobmanager.evelynsoftware.com.evelyn.ui.base.presenter;

import b.b.e_2;

/**
 * Views post ViewEvents here, and subscribers read them from observable().
 */
public interface EventChannel {
    e_2<Object> observable();

    void post(ViewEvent viewEvent);
}
