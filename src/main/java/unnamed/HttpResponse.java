/*
 * Carries one HTTP result: the response header object, status code, message and raw bytes. The
 * bytes go into the data field inherited from BaseResponse. Send time, receive time and a trace id
 * are filled in afterwards through their setters.
 */
package unnamed;

import com.alipay.android.phone.mrpc.core.HttpUrlHeader;

public class HttpResponse extends BaseResponse{
	private HttpUrlHeader header;
	private int statusCode;
	private String message;
	private long sendTime;
	private long receiveTime;
    private String traceId;
    
    public HttpResponse(HttpUrlHeader header,int statusCode,String message,byte[] data){
    	this.header = header;
    	this.statusCode = statusCode;
    	this.message = message;
    	this.data = data;
    }

    public HttpUrlHeader getHeader() {
        return header;
    }
    
    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }
}
