package jobmanager.evelynsoftware.com.evelyn.ui.base.presenter;

import b.b.e_2;
import b.b.g_2;

/**
 * Base type for bus events; receivers tell the subclasses apart with instanceof.
 */
public class ViewEvent extends e_2 {
    @Override
    protected void b(g_2 observer) {
    }
}
