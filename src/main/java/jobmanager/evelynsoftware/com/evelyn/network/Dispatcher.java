/*
 * Defines running an ApiRequest and reporting its outcome to a TypedResultListener.
 */
package jobmanager.evelynsoftware.com.evelyn.network;

public interface Dispatcher {
    void handle(ApiRequest request, TypedResultListener listener);
}
