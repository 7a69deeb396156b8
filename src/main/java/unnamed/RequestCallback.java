package unnamed;

public interface RequestCallback {

    void onStart();
    void onResult(int eCode,String msg,boolean success);
    void onCancel();
}
