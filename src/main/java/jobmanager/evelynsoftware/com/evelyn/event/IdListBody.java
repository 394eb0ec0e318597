package jobmanager.evelynsoftware.com.evelyn.event;

import java.util.ArrayList;

import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.ViewEvent;

/**
 * Used to package the ID list into a stand alone body
 */
public class IdListBody extends ViewEvent {
    ArrayList<Integer> ids;

    /**
     * Keeps the caller's list itself, so later changes to it show through getIds.
     */
    public IdListBody(ArrayList ids) {
        this.ids = ids;
    }

    public ArrayList<Integer> getIds() {
        return ids;
    }
}
