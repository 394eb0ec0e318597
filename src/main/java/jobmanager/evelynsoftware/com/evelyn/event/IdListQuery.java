package jobmanager.evelynsoftware.com.evelyn.event;

import java.util.ArrayList;

import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.ViewEvent;

/**
 * View event carrying a list of ids; the caller's list itself is stored.
 */
public class IdListQuery extends ViewEvent {
    ArrayList<Integer> ids;

    public IdListQuery(ArrayList ids) {
        this.ids = ids;
    }

    public ArrayList<Integer> getIds() {
        return ids;
    }
}
