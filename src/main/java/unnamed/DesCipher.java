/*
 * Encrypts and decrypts byte arrays with DES in ECB mode with PKCS7 padding, using the raw key
 * bytes as the secret key. Each call builds a fresh Cipher, so the class holds no state and calls
 * need no particular order. Every failure, including a null or empty key, is logged and returned
 * to the caller as null rather than thrown.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * 使用DES 加解密类
 * 
 */

public class DesCipher implements KeyedCipher {


    @Override
    public byte[] encrypt(byte[] content, byte[] encryptKey) {
        byte[] result = null;
        // A null or zero-length key skips the cipher entirely, so the method returns null after an
        // info log.
        if (encryptKey != null && encryptKey.length != 0) {
            SecretKeySpec sKey = new SecretKeySpec(encryptKey, "DES/ECB/PKCS7Padding");
            try {
                Cipher cipher = Cipher.getInstance("DES/ECB/PKCS7Padding");
                cipher.init(Cipher.ENCRYPT_MODE, sKey);
                // Output is padded up to the next multiple of the 8-byte DES block and always
                // gains at least one byte: 13 input bytes become 16, and 16 become 24.
                result = cipher.doFinal(content);
            } catch (NoSuchAlgorithmException e) {
                // Each catch only logs and leaves result null, so callers must null-check the
                // return instead of catching exceptions.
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
        } else {
            LogUtil.logInfo("DESEncrypter", "Encrypt key is empty");
        }

        return result;

    }

    @Override
    public byte[] decrypt(byte[] content, byte[] decryptKey) {
        byte[] result = null;
        if (decryptKey != null && decryptKey.length != 0) {


            SecretKeySpec sKey = new SecretKeySpec(decryptKey, "DES/ECB/PKCS7Padding");

            try {
                Cipher cipher = Cipher.getInstance("DES/ECB/PKCS7Padding");
                cipher.init(Cipher.DECRYPT_MODE, sKey);
                // Input whose length is not a multiple of 8 fails with IllegalBlockSizeException,
                // and a wrong key usually fails the padding check with BadPaddingException; both
                // end in a null return.
                result = cipher.doFinal(content);
                return result;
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
        } else {
            LogUtil.logInfo("DESEncrypter", "Decrypt key is empty");
        }

        return result;
    }

}
