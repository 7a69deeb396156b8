/*
 * Subclasses fill data; until they do, it stays null.
 */
package unnamed;

/**
 * A response; data holds its raw bytes.
 */
public abstract class BaseResponse {

    protected byte[] data;
}
