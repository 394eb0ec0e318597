/*
 * Checks how ErrorMapper turns throwables into ApiError codes, and how BaseViewModel's loading and
 * error signals reach a live login screen. The first test maps one exception of each kind through
 * the code helper. The second posts loading, loading done and a code-only error directly on the
 * view model. It then checks that the progress dialog is shown and then hidden, and that the code
 * becomes a readable message.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import retrofit2.HttpException;
import retrofit2.Response;

import jobmanager.evelynsoftware.com.evelyn.TestApp;
import jobmanager.evelynsoftware.com.evelyn.network.ApiError;
import jobmanager.evelynsoftware.com.evelyn.network.ErrorMapper;
import jobmanager.evelynsoftware.com.evelyn.ui.login.LoginActivity;

/** ErrorMapper's codes, and a code-only ApiError reaching the user as a message. */
@RunWith(RobolectricTestRunner.class)
public class ApiErrorTest {

    private static int code(Throwable throwable) {
        // Every mapping is made with the same second argument, 126, so only the throwable differs
        // between checks.
        return new ErrorMapper().toApiError(throwable, 126).getCode();
    }

    @Test
    public void errorMapperCodes() {
        // A Retrofit HttpException built from a 401 response with an empty JSON body.
        ApiError http = new ErrorMapper().toApiError(new HttpException(
                Response.error(401, ResponseBody.create(MediaType.parse("application/json"), "{}"))), 126);
        assertEquals(401, http.getCode());
        // The message starts with the HTTP status, which is the text SessionJobsTest expects on
        // screen.
        assertTrue(http.getMessage().startsWith("HTTP 401"));
        assertEquals(701, code(new SSLHandshakeException("handshake")));
        assertEquals(701, code(new SSLPeerUnverifiedException("peer")));
        // ConnectException and SocketTimeoutException are IOException subclasses yet keep their
        // own codes, so the specific mappings take effect before the general 2000.
        assertEquals(2007, code(new ConnectException("refused")));
        assertEquals(2001, code(new SocketTimeoutException("timeout")));
        assertEquals(2000, code(new IOException("reset")));
        assertEquals(2002, code(new JsonSyntaxException("shape")));
        // A throwable outside the known kinds gets code 0.
        assertEquals(0, code(new IllegalStateException()));
        // A connection failure carries a code but no message, so the screen must derive the text
        // from the code, as the second test checks.
        assertNull(new ErrorMapper().toApiError(new ConnectException(), 126).getMessage());
    }

    @Test
    public void codeOnlyErrorShowsAsMessageAndProgressGoes() throws Exception {
        LoginActivity login = (LoginActivity) TestApp.launch().get();
        BaseViewModel viewModel = login.getViewModel();
        // The progress dialog appears only once the looper runs the posted update.
        viewModel.postLoading();
        TestApp.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        viewModel.postLoadingDone();
        // Done is posted before the error, so after one idle the dialog is hidden and the message
        // for the connection code is shown.
        viewModel.postError(new ErrorMapper().toApiError(new ConnectException(), 126));
        TestApp.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TestApp.screenText(login.findViewById(android.R.id.content))
                .contains("Could not connect to the server"));
    }
}
