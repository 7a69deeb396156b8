/*
 * Declares paired encode and decode operations that each map one byte array to another.
 */
package unnamed;

public interface ByteTransform {
    byte[] encode(byte[] content);

    byte[] decode(byte[] content);
}
