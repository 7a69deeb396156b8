/*
 * Holds the service base addresses as private static strings, each read through its own getter;
 * AppInfoManager takes its flow sale base from here, which is a separate field from the one in
 * AppUrls.
 */
package unnamed;

public class ServiceUrls {

    private static String callerUrl = "http://auth.example/getcaller";
    private static String flowSaleUrl = "http://flow.example/flowsale";
	private static String ctrUrl = "http://flow.example/ctr";
    private static String osspUrl = "http://ops.example/do";
    private static String logUrl = "http://stats.example/do";
    private static String noticeUrl = "http://bulletin.example/do.aspx";
	private static String feedbackUrl = "http://pages.example/resources/flowsale-page/feedback.html";
    
	public static String getLogUrl() {
		return logUrl;
	}
	public static String getOsspUrl() {
		return osspUrl;
	}
	public static String getFlowSaleUrl() {
		return flowSaleUrl;
	}
	public static String getCallerUrl() {
		return callerUrl;
	}
	/**
	 * Unlike the other entries, this is a page address rather than a service base.
	 */
	public static String getFeedbackUrl() {
		return feedbackUrl;
	}
	
	public static String getNoticeUrl() {
		return noticeUrl;
	}

	public static String getCtrUrl() {
		return ctrUrl;
	}
	

}
