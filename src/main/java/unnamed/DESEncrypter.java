/*
 * Encrypts and decrypts byte arrays with DES in ECB mode with PKCS7 padding, using the given key
 * bytes as they are. Both methods follow one pattern: reject a null or empty key, build the key
 * spec and a cipher, run a single doFinal, and turn each caught cipher failure into a logged error
 * and a null result. Callers must therefore treat null as failure. Decryption only reverses
 * encryption when both are called with the same key bytes.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class DESEncrypter {
    public static byte[] encrypt(byte[] data, byte[] key) {
        byte[] result = null;
        // A null or empty key is logged at info level and yields null without creating a cipher.
        if(key == null || key.length == 0) {
            LogUtil.logInfo("DESEncrypter", "Encrypt key is empty");
            return result;
        }
        else {
            SecretKeySpec desSpec = new SecretKeySpec(key, "DES/ECB/PKCS7Padding");
            try {
                // A new Cipher is obtained on every call, so no cipher state is shared between
                // calls or threads.
                Cipher desCipher = Cipher.getInstance("DES/ECB/PKCS7Padding");
                desCipher.init(Cipher.ENCRYPT_MODE, desSpec);
                // All of data is processed in one step, and the output is padded to the 8-byte DES
                // block. For example, 10 bytes become 16, and an already aligned 16 bytes become
                // 24 because a full padding block is added.
                result = desCipher.doFinal(data);
            } catch (NoSuchAlgorithmException e) {
                LogUtil.logErrorWithThrowable("DESEncrypter", "", e);
            } catch (NoSuchPaddingException e) {
                LogUtil.logErrorWithThrowable("DESEncrypter", "", e);
            } catch (InvalidKeyException e) {
                LogUtil.logErrorWithThrowable("DESEncrypter", "", e);
            } catch (IllegalBlockSizeException e) {
                LogUtil.logErrorWithThrowable("DESEncrypter", "", e);
            } catch (BadPaddingException e) {
                LogUtil.logErrorWithThrowable("DESEncrypter", "", e);
            } catch (IllegalStateException e) {
                LogUtil.logErrorWithThrowable("DESEncrypter", "", e);
            }
            // result is still null here if any of the caught exceptions occurred.
            return result;
        }
    }

    public static byte[] decrypt(byte[] data, byte[] key) {
        byte[] result = null;
        if(key == null || key.length == 0) {
            LogUtil.logInfo("DESEncrypter", "Decrypt key is empty");
            return result;
        }
        else {
            SecretKeySpec desSpec = new SecretKeySpec(key, "DES/ECB/PKCS7Padding");
            try {
                Cipher desCipher = Cipher.getInstance("DES/ECB/PKCS7Padding");
                desCipher.init(Cipher.DECRYPT_MODE, desSpec);
                // Input whose length is not a multiple of 8 fails with IllegalBlockSizeException,
                // and a key other than the encrypting key usually fails with BadPaddingException;
                // both end in a null result.
                result = desCipher.doFinal(data);
            } catch (NoSuchAlgorithmException e) {
                LogUtil.logErrorWithThrowable("DESEncrypter", "", e);
            } catch (NoSuchPaddingException e) {
                LogUtil.logErrorWithThrowable("DESEncrypter", "", e);
            } catch (InvalidKeyException e) {
                LogUtil.logErrorWithThrowable("DESEncrypter", "", e);
            } catch (IllegalBlockSizeException e) {
                LogUtil.logErrorWithThrowable("DESEncrypter", "", e);
            } catch (BadPaddingException e) {
                LogUtil.logErrorWithThrowable("DESEncrypter", "", e);
            } catch (IllegalStateException e) {
                LogUtil.logErrorWithThrowable("DESEncrypter", "", e);
            }
            return result;
        }
    }
}
