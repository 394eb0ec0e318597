package jobmanager.evelynsoftware.com.evelyn.network;

import b.b.e_2;

import d.c.o;
import d.c.p;
import d.c.q;
import d.c.s;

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

/**
 * Endpoints called by ApiRepository. Path placeholders named id are filled by the String parameter
 * marked "id".
 */
public interface ApiService {

    @o(a = "api/v1/auth/login")
    e_2<ApiResponse<LoginData>> login(@d.c.a_2 LoginForm loginForm);

    @d.c.f(a = "api/v1/job/myJob")
    e_2<ApiResponse<JobListData>> getMyJobs();

    /**
     * ApiRepository.getNotes passes a job number here, not a note id.
     */
    @d.c.f(a = "api/v1/note/all/{id}")
    e_2<ApiResponse<NoteListData>> getNotes(@s(a = "id", b = true) String id);

    @o(a = "api/v1/note/add")
    e_2<ApiResponse> addNote(@d.c.a_2 NoteRequest noteRequest);

    /**
     * Receives the part named "image" built by ApiRepository.uploadImage.
     */
    @d.c.l
    @o(a = "api/upload")
    e_2<ApiResponse<ImageData>> uploadFile(@q MultipartBody.Part file);

    /**
     * Takes no body. The login state it ends is not passed in.
     */
    @o(a = "api/v1/auth/logout")
    e_2<ApiResponse> logout();

    @d.c.f(a = "api/v1/rfq/all")
    e_2<ApiResponse<OptionsData>> getAllRfqs();

    @o(a = "api/v1/rfqRequest/add")
    e_2<ApiResponse> addRfqRequest(@d.c.a_2 JobPayload payload);

    /**
     * The id comes from StatusResult.getData(), and the same object is sent as the body.
     */
    @p(a = "api/v1/job/changeStatus/{id}")
    e_2<ApiResponse> changeJobStatus(@s(a = "id", b = true) String jobId, @d.c.a_2 StatusResult result);

    @p(a = "api/v1/users/changePassword")
    e_2<ApiResponse> changePassword(@d.c.a_2 ChangePasswordForm changePasswordForm);
}
