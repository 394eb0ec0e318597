/*
 * Sends an ApiRequest through a new ScheduledRequest when NetworkUtils reports the device online.
 * Otherwise it hands the listener an ApiError and sends nothing. The constructor has the
 * application component fill context and eventBus, so an instance is ready to use as soon as it is
 * built.
 */
package jobmanager.evelynsoftware.com.evelyn.request;

import android.content.Context;

import jobmanager.evelynsoftware.com.evelyn.EvelynApplication;
import jobmanager.evelynsoftware.com.evelyn.network.ApiError;
import jobmanager.evelynsoftware.com.evelyn.network.ApiRequest;
import jobmanager.evelynsoftware.com.evelyn.network.Dispatcher;
import jobmanager.evelynsoftware.com.evelyn.network.TypedResultListener;
import jobmanager.evelynsoftware.com.evelyn.request.impl.ScheduledRequest;
import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.EventChannel;
import jobmanager.evelynsoftware.com.evelyn.util.NetworkUtils;

public class RequestDispatcher {

	/**
	 * Fields stay package-visible because RequestDispatcherMembersInjector assigns context and
	 * eventBus directly.
	 */
	Dispatcher executor;

	Context context;

	EventChannel eventBus;

	public RequestDispatcher() {
		// Asks the application component to inject this instance, so EvelynApplication must
		// already be initialised when a dispatcher is constructed.
		EvelynApplication.getInstance().getAppComponent().inject(this);
	}

	public void execute(ApiRequest request, TypedResultListener listener) {
		if(NetworkUtils.isOnline()) {
			// A fresh ScheduledRequest is made on every call and overwrites executor, so the field
			// only ever refers to the most recent request's handler.
			executor = new ScheduledRequest();
			executor.handle(request, listener);
		} else {
			ApiError error = new ApiError();
			// In this branch handle is never called; the listener's onError receives an error
			// whose code is -111 and nothing else set.
			error.setCode(-111);
			listener.onError(error);
		}

	}

}
