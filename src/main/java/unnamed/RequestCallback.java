package unnamed;

public interface RequestCallback {

    void onClose();
    void onResult(int eCode,String msg,boolean success);
    void onCancel();
}
