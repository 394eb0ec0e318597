/*
 * Turns each server call into an ApiRequest through one lazily created instance. Each method calls
 * the injected ApiService, which only builds an Observable, and wraps it with a numeric request
 * code and ApiResponse as the response class. The request runs only when something subscribes to
 * the request's call. uploadImage, addRfqRequest, changeJobStatus and getAllRfqs all use code 129,
 * so that code alone does not tell their results apart.
 */
package jobmanager.evelynsoftware.com.evelyn.network;

import java.io.File;

import jobmanager.evelynsoftware.com.evelyn.EvelynApplication;
import jobmanager.evelynsoftware.com.evelyn.model2.ApiResponse;
import jobmanager.evelynsoftware.com.evelyn.model2.ChangePasswordForm;
import jobmanager.evelynsoftware.com.evelyn.model2.LoginForm;
import jobmanager.evelynsoftware.com.evelyn.model.request.JobPayload;
import jobmanager.evelynsoftware.com.evelyn.model.request.NoteRequest;
import jobmanager.evelynsoftware.com.evelyn.model.request.StatusResult;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApiRepository {

    private static ApiRepository instance;

    protected ApiService api;

    /**
     * Private, so instances come only from getInstance; injection fills api before any request
     * method can run.
     */
    private ApiRepository() {
        EvelynApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static ApiRepository getInstance() {
        if (instance == null) {
            instance = new ApiRepository();
        }

        return instance;
    }

    /**
     * Sends the file as form field "image" under its own name, e.g. photo.jpg goes as part image
     * with filename photo.jpg, and the body is typed multipart/form-data.
     */
    public ApiRequest uploadImage(File file, String path) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        return new ApiRequest.Builder(129, ApiResponse.class, api.uploadFile(body)).build();
    }


    /**
     * jobNumber fills the {id} path segment of the notes URL.
     */
    public ApiRequest getNotes(String jobNumber) {
        return new ApiRequest.Builder(130, ApiResponse.class, api.getNotes(jobNumber)).build();
    }

    public ApiRequest addRfqRequest(JobPayload payload) {
        return new ApiRequest.Builder(129, ApiResponse.class, api.addRfqRequest(payload)).build();
    }

    public ApiRequest changeJobStatus(StatusResult statusResult) {
        // The job id in the URL path comes from statusResult.getData(), and the whole object is
        // also sent as the body.
        return new ApiRequest.Builder(129, ApiResponse.class, api.changeJobStatus(statusResult.getData(), statusResult)).build();
    }

    public ApiRequest addNote(NoteRequest noteRequest) {
        return new ApiRequest.Builder(131, ApiResponse.class, api.addNote(noteRequest)).build();
    }

    public ApiRequest changePassword(ChangePasswordForm changePasswordForm) {
        return new ApiRequest.Builder(128, ApiResponse.class, api.changePassword(changePasswordForm)).build();
    }

    /**
     * login user
     *
     * @param loginForm
     */
    public ApiRequest login(LoginForm loginForm) {
        return new ApiRequest.Builder(126, ApiResponse.class, api.login(loginForm)).build();
    }

    /**
     * fetch jobs from server
     */
    public ApiRequest getMyJobs() {
        return new ApiRequest.Builder(127, ApiResponse.class, api.getMyJobs()).build();
    }


    public ApiRequest getAllRfqs() {
        return new ApiRequest.Builder(129, ApiResponse.class, api.getAllRfqs()).build();
    }


    public ApiRequest logout() {
        return new ApiRequest.Builder(132, ApiResponse.class, api.logout()).build();
    }
}
