/*
 * Result of the phone-number request: RequestError's code and description, plus the number and the
 * credibility score that AutoCallerManager.parseResult fills in.
 */
package unnamed;

/**
 * 手机号码信息
 */
public class TelephonyPhoneInfo extends RequestError {

    private String caller; // 手机号码

    private int credibility; // 可信度

    public void setCredibility(int credibility) {
        this.credibility = credibility;
    }

    public String getCaller() {
        return caller;
    }

    public void setCaller(String phoneNumber) {
        this.caller = phoneNumber;
    }

    @Override
    public String toString() {
        return super.toString() + "TelephonyPhoneInfo [mCaller=" + caller + "]";
    }

}
