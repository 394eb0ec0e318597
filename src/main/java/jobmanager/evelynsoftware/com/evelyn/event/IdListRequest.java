package jobmanager.evelynsoftware.com.evelyn.event;

import java.util.ArrayList;

import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.ViewEvent;

/**
 * View event that carries a list of ids, kept by reference as passed.
 */
public class IdListRequest extends ViewEvent {
    ArrayList<Integer> ids;

    public IdListRequest(ArrayList ids) {
        this.ids = ids;
    }

    public ArrayList<Integer> getIds() {
        return ids;
    }
}
