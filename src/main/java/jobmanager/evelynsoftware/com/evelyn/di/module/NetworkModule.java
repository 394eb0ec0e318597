/*
 * Builds the networking stack. The OkHttp client gets 60-second read and connect timeouts, the
 * platform default TLS socket factory, and then the auth interceptor followed by the logging
 * interceptor. Retrofit wraps that client with Gson conversion and RxJava2 call adapters to
 * implement ApiService. The auth interceptor adds fixed client headers and the current auth token
 * to every outgoing request.
 */
package jobmanager.evelynsoftware.com.evelyn.di.module;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import jobmanager.evelynsoftware.com.evelyn.EvelynApplication;
import jobmanager.evelynsoftware.com.evelyn.network.ApiService;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    ApiService provideApiService(OkHttpClient okHttpClient) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "http://203.0.113.10:8000/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(ApiService.class);
    }

    OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
                                     AuthInterceptor authInterceptor) {

        // If building throws, this stays null: the exception is printed and null is returned,
        // which OkHttpClientFactory then rejects.
        OkHttpClient client = null;

        try {
            //connection timeout and read timeout
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS);


            httpClient.sslSocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault());

            // Interceptors run in the order they are added, so the logging interceptor sees the
            // request after the auth headers are attached.
            httpClient.addInterceptor(authInterceptor);
            httpClient.addInterceptor(loggingInterceptor);

            client = httpClient.build();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return client;
    }


    HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // At Level.NONE the interceptor stays in the chain but logs nothing, so raising the level
        // here is enough to see traffic.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }

    //add header
    AuthInterceptor provideAuthInterceptor() {
        return new AuthInterceptor();
    }

    class AuthInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {

            Request original = chain.request();

            Request.Builder requestBuilder = original.newBuilder()
                    //add custom header here
                    .addHeader("os", "android")
                    .addHeader("app-version", "1.1")
                    .addHeader("Content-Type", "application/json")
                    .addHeader("version-code", String.valueOf(2))
                    .addHeader("Authorization", EvelynApplication.getInstance().getAppComponent().getRepository().getAuthToken())
                    ;
            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    }
}
