/*
 * XORs the first key-length bytes of the input with the key, changing the caller's array in place
 * and returning it, while later bytes pass through unchanged. Encrypt and decrypt are the same
 * operation, so applying it twice with one key restores the data. Input shorter than the key
 * yields a new empty array, and the input is left untouched.
 */
package unnamed;

public class XorCipher implements KeyedCipher {

    @Override
    public byte[] encrypt(byte[] src, byte[] key) {
        byte[] srcBuf = src;
        int srcLen = srcBuf.length;
        int keyLen = key.length;
        if (srcLen < keyLen) {
            srcBuf = new byte[0];
        } else {
            for (int index = 0; index < keyLen; ++index) {
                srcBuf[index] = (byte) (srcBuf[index] ^ key[index]);
            }
        }
        return srcBuf;
    }

    @Override
    public byte[] decrypt(byte[] src, byte[] key) {
        byte[] srcBuf = src;
        int srcLen = srcBuf.length;
        int keyLen = key.length;
        if (srcLen < keyLen) {
            srcBuf = new byte[0];
        } else {
            for (int index = 0; index < keyLen; ++index) {
                srcBuf[index] = (byte) (srcBuf[index] ^ key[index]);
            }
        }
        return srcBuf;
    }
}
