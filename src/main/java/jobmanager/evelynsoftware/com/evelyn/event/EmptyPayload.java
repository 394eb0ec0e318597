package jobmanager.evelynsoftware.com.evelyn.event;

import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.ViewEvent;

/**
 * Used when we dont want to send any actual data with the event or trigger
 * action for a view
 */
public class EmptyPayload extends ViewEvent {
}
