/*
 * Runs a request's Callable as a FutureTask and, once it finishes, reports the outcome to that
 * request's ResponseListener. The request comes from the wrapper; the executor is only stored
 * here.
 */
package unnamed;

import com.alipay.android.phone.mrpc.core.HttpException;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

class RequestTask extends FutureTask<BaseResponse
> {

    final RequestExecutor  executor;
    final RequestWrapper wrapper;

    RequestTask(RequestExecutor executor, Callable<BaseResponse> callable, RequestWrapper requestWrapper) {
        super(callable);
        this.executor = executor;
        this.wrapper = requestWrapper;
    }

    @Override
    protected void done() {
        final BaseRequest request = wrapper.getRequest();
        final ResponseListener responseListener = request.getResponseListener();
        // Without a listener nothing is reported, and only the base done hook runs.
        if (null == responseListener) {
            super.done();
            return;
        }
        try {
            // done runs after completion, so get returns at once. A cancelled task throws
            // CancellationException, handled below, so the branch beneath is reached mainly when
            // only the request was cancelled.
            BaseResponse response = this.get();
            if (this.isCancelled()||request.isCancelled()) {
                request.cancel();
                if (!this.isCancelled() || !this.isDone()) {
                    this.cancel(false);
                }
                responseListener.onCancelled(request);
            } else {
                // A null response produces no callback at all.
                if (null != response) {
                    responseListener.onSuccess(request, response);
                }
            }
        } catch (InterruptedException e) {
            responseListener.onFailed(request, 7, String.valueOf(e));
        } catch (ExecutionException e) {
            // An HttpException cause keeps its own code and message; any other cause, or none, is
            // reported with code 6.
            if (null == e.getCause() || !(e.getCause() instanceof HttpException)) {
                responseListener.onFailed(request, 6, String.valueOf(e));
            } else {
                HttpException ex = (HttpException) e.getCause();
                responseListener.onFailed(request, ex.getCode(), ex.getMsg());
            }
        } catch (CancellationException e) {
        	request.cancel();//取消完毕之后，思考是否真的要调用这个请求
            responseListener.onCancelled(request);
            
        } catch (Throwable t) {
            // Any other throwable is wrapped and rethrown, so it escapes done rather than reaching
            // the listener.
            throw new RuntimeException("An error occured while executing http request", t);
        }
    }

}
