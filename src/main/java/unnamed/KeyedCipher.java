/*
 * Declares keyed encryption and decryption of byte arrays; DesCipher and XorCipher implement it.
 */
package unnamed;

/**
 * 加解密
 */
public interface KeyedCipher {

	byte[] encrypt(byte[] data, byte[] key);

	byte[] decrypt(byte[] data, byte[] key);
}
