package jobmanager.evelynsoftware.com.evelyn.ui.base.presenter;

import b.b.e_2;

/**
 * Every post goes to the one subject that observable() returns, so all subscribers share it.
 */
public class DefaultEventChannel implements EventChannel {
    private final b.b.j.a_2<Object> subject = b.b.j.a_2.g();

    @Override
    public e_2<Object> observable() {
        return this.subject;
    }

    @Override
    public void post(ViewEvent viewEvent) {
        this.subject.a_(viewEvent);
    }
}
