/*
 * The action string that intents opening the web page use.
 */
package unnamed;

public class IntentConstants {
    /**
     * 打开网页的Activity（CommonWebViewActivity）的action，extras为wapUrl等
     */
    public static final String WAP_ACTION = "com.iflytek.ctrnotice.open";
}
