/*
 * The request is fixed when the wrapper is made and can never change; nothing checks it for null.
 */
package unnamed;

/**
 * Holds the request that a RequestTask runs.
 */
public class RequestWrapper {

    private final BaseRequest request;

    public RequestWrapper(BaseRequest request) {
        this.request = request;
    }

    public BaseRequest getRequest() {
        return request;
    }
}
