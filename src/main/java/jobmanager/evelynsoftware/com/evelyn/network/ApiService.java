/*
 * Declares the server endpoints for Retrofit, each path relative to the base URL set where the
 * service is built. Every method returns an RxJava Observable of ApiResponse, typed with a data
 * class where the response carries one. The HTTP call is made when the Observable is subscribed.
 */
package jobmanager.evelynsoftware.com.evelyn.network;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

import jobmanager.evelynsoftware.com.evelyn.model2.ApiResponse;
import jobmanager.evelynsoftware.com.evelyn.model2.ChangePasswordForm;
import jobmanager.evelynsoftware.com.evelyn.model2.LoginForm;
import jobmanager.evelynsoftware.com.evelyn.model.request.JobPayload;
import jobmanager.evelynsoftware.com.evelyn.model.request.NoteRequest;
import jobmanager.evelynsoftware.com.evelyn.model.request.StatusResult;
import jobmanager.evelynsoftware.com.evelyn.model.response.data.ImageData;
import jobmanager.evelynsoftware.com.evelyn.model.response.data.JobListData;
import jobmanager.evelynsoftware.com.evelyn.model.response.data.LoginData;
import jobmanager.evelynsoftware.com.evelyn.model.response.data.NoteListData;
import jobmanager.evelynsoftware.com.evelyn.model.response.data.OptionsData;

import okhttp3.MultipartBody;

public interface ApiService {

    @POST("api/v1/auth/login")
    Observable<ApiResponse<LoginData>> login(@Body LoginForm loginForm);

    @GET("api/v1/job/myJob")
    Observable<ApiResponse<JobListData>> getMyJobs();

    /**
     * encoded = true puts id into the path without URL-encoding, so a slash in id would add a path
     * level.
     */
    @GET("api/v1/note/all/{id}")
    Observable<ApiResponse<NoteListData>> getNotes(@Path(value = "id", encoded = true) String id);

    @POST("api/v1/note/add")
    Observable<ApiResponse> addNote(@Body NoteRequest noteRequest);

    /**
     * The single part carries its own form field name and filename, as built by
     * ApiRepository.uploadImage.
     */
    @Multipart
    @POST("api/upload")
    Observable<ApiResponse<ImageData>> uploadFile(@Part MultipartBody.Part file);

    /**
     * A POST with no body parameter.
     */
    @POST("api/v1/auth/logout")
    Observable<ApiResponse> logout();

    @GET("api/v1/rfq/all")
    Observable<ApiResponse<OptionsData>> getAllRfqs();

    @POST("api/v1/rfqRequest/add")
    Observable<ApiResponse> addRfqRequest(@Body JobPayload payload);

    /**
     * jobId goes into the path unencoded, and the StatusResult is sent as the JSON body.
     */
    @PUT("api/v1/job/changeStatus/{id}")
    Observable<ApiResponse> changeJobStatus(@Path(value = "id", encoded = true) String jobId, @Body StatusResult result);

    @PUT("api/v1/users/changePassword")
    Observable<ApiResponse> changePassword(@Body ChangePasswordForm changePasswordForm);
}
