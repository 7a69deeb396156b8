/*
 * Runs one RequestTask at a time, built from a RequestExecutor, a call and a wrapped HttpRequest,
 * and records which ResponseListener callback fires. A call that returns should give onSuccess,
 * one that throws HttpException should give onFailed with that exception's code and message, and
 * cancel(true) before running should give onCancelled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.alipay.android.phone.mrpc.core.HttpException;
import com.alipay.android.phone.mrpc.core.HttpUrlHeader;

import java.util.concurrent.Callable;

import org.junit.Test;

public class RequestTaskTest {

    /**
     * Returns everything the listener heard, so a doubled or extra callback would show in the
     * string.
     */
    private static String run(Callable<BaseResponse> call, boolean cancel) {
        final StringBuilder heard = new StringBuilder();
        HttpRequest request = new HttpRequest("http://server.example/order");
        request.setResponseListener(new ResponseListener() {
            public void onSuccess(BaseRequest r, BaseResponse response) { heard.append("success"); }
            public void onFailed(BaseRequest r, int code, String msg) { heard.append("failed " + code + " " + msg); }
            public void onCancelled(BaseRequest r) { heard.append("cancelled"); }
        });
        RequestTask task = new RequestTask(new RequestExecutor(), call, new RequestWrapper(request));
        if (cancel) task.cancel(true); else task.run();
        return heard.toString();
    }

    @Test
    public void reportsSuccessFailureAndCancel() {
        final HttpResponse response = new HttpResponse(new HttpUrlHeader(), 200, "OK", new byte[0]);

        assertEquals("success", run(() -> response, false));
        assertEquals("failed 404 not found", run(() -> { throw new HttpException(404, "not found"); }, false));
        assertEquals("cancelled", run(() -> response, true));
    }
}
