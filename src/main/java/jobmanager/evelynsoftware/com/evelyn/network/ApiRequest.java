/*
 * Bundles a request code, a response class and the Observable for one server call, set once
 * through Builder and read back through getters.
 */
package jobmanager.evelynsoftware.com.evelyn.network;

import io.reactivex.Observable;

import jobmanager.evelynsoftware.com.evelyn.model2.ApiResponse;
import retrofit2.Response;

/**
 * This class contains information about a request to the server, keeping its code, response class & call
 */
public class ApiRequest<T> {

    private int code;

    private Class<ApiResponse> responseClass;

    /**
     * Holds a request that has not been subscribed to yet; subscribing starts it.
     */
    private Observable<Response<T>> call;

    private ApiRequest(ApiRequest.Builder builder) {
        code = builder.code;
        responseClass = builder.responseClass;
        call = builder.call;
    }

    public Observable<Response<T>> getCall() {
        return call;
    }

    public int getCode() {
        return code;
    }


    public static class Builder<T> {

        private int code;

        private Class<ApiResponse> responseClass;

        private Observable<Response<T>> call;


        /**
         * responseClass is a raw Class, so any class is accepted without a compile-time check.
         */
        public Builder(int code, Class responseClass, Observable<Response<T>> call) {
            this.code = code;
            this.responseClass = responseClass;
            this.call = call;
        }


        /**
         * Returns a raw ApiRequest, so callers lose the type argument T.
         */
        public ApiRequest build() {
            return new ApiRequest(this);
        }
    }
}
