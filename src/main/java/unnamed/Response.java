/*
 * Mutable result holder for a status code and body bytes. Only the content has a getter.
 */
package unnamed;

public class Response {
    private int code;
    private byte[] content;

    public byte[] getContent() {
        return content;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

}
