/*
 * Gathers fixed service and page addresses as static strings. Only the flow sale base has a
 * getter; the guide, notify, pay-done and pay-waiting page addresses are public fields read
 * directly.
 */
package unnamed;

public class AppUrls {
	
    private static String flowSaleUrl = "http://flow.example/flowsale";
    private static String newsUrl = "http://news.example/news/do";
    private static String passportUrl = "http://auth.example/account";
    private static String osspUrl = "http://ops.example/do";
    private static String logUrl = "http://stats.example/do";
    private static String noticeUrl = "http://bulletin.example/do.aspx";
	public static String guideUrl = "http://pages.example/resources/flowManagement/guide.html";
	public static String notifyUrl = "http://pages.example/resources/flowManagement/notify_luckrecharge.html";
	/**
	 * It ends with a question mark so callers can append query parameters straight onto it, as
	 * AlipayManager does with the two trade numbers.
	 */
	public static String paydoneUrl = "http://flow.example/flowsale/paydone?";
	public static String payWaitingUrl = "http://pages.example/resources/flowsale-page/pay-waiting.html";
    
	public static String getFlowSaleUrl() {
		return flowSaleUrl;
	}
}
