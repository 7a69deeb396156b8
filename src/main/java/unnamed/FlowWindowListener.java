/*
 * Calls the window view makes on close, on a button press, or on feedback.
 */
package unnamed;

public interface FlowWindowListener {

    void onClose();
    void onResult(int action,String url,boolean isLeftBtn);
    void onFeedback();
}
