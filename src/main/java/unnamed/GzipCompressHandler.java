/*
 * Gzip-compresses and expands byte arrays in memory for the ByteTransform contract. encode streams
 * the input through a GZIPOutputStream into a growing byte buffer. decode reads a GZIPInputStream
 * back out chunk by chunk. Both log an IOException instead of throwing it, and both close their
 * streams in finally while ignoring any close failure.
 */
package unnamed;

import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipCompressHandler implements ByteTransform {

    @Override
    public byte[] encode(byte[] dataByte) {
        byte[] retByte = null;
        ByteArrayInputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        GZIPOutputStream gzipOutputStream = null;
        try {
            inputStream = new ByteArrayInputStream(dataByte);
            byteArrayOutputStream = new ByteArrayOutputStream();
            gzipOutputStream = new GZIPOutputStream(
                    byteArrayOutputStream);
            byte[] buf = new byte[8192];
            // 出错时返回此缓冲区
            retByte = buf;
            int len;
            while ((len = inputStream.read(buf)) != -1) {
                gzipOutputStream.write(buf, 0, len);
            }
            // finish writes the gzip trailer, so the bytes copied out below form a complete
            // stream. The flush that follows is skipped when the SDK level equals KITKAT.
            gzipOutputStream.finish();
            // Build.VERSION.SDK is a string. A non-numeric value is caught below as
            // NumberFormatException, and then retByte stays the scratch buffer.
            int sdkInt = Integer.parseInt(Build.VERSION.SDK);
            if (sdkInt != Build.VERSION_CODES.KITKAT) {
                gzipOutputStream.flush();
            }
            // Copied only after finish, so the output includes the trailer.
            retByte = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            LogUtil.logErrorWithThrowable(GzipCompressHandler.class.getSimpleName(), "gZip() error!", e);
        } catch (NumberFormatException e) {
            LogUtil.logErrorWithThrowable(GzipCompressHandler.class.getSimpleName(), "gZip() error!", e);
        } finally {
            // Each stream is closed separately, and a failure on one does not stop the others from
            // closing.
            if (gzipOutputStream != null) {
                try {
                    gzipOutputStream.close();
                } catch (IOException e) {
                }
            }

            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return retByte;
    }


    @Override
    public byte[] decode(byte[] dataByte) {
        // The output grows as it is read, so data of any ratio comes back whole. A null dataByte
        // throws NullPointerException here, outside the try.
        ByteArrayOutputStream out = new ByteArrayOutputStream(dataByte.length * 2);
        byte[] b = new byte[1024];
        byte[] retByte = null;
        ByteArrayInputStream in = null;
        GZIPInputStream gzipInputStream = null;
        DataInputStream dataInputStream = null;
        int readByteSize = 1024;
        try {
            in = new ByteArrayInputStream(dataByte);
            gzipInputStream = new GZIPInputStream(in);
            dataInputStream = new DataInputStream(gzipInputStream);
            int count;
            // Reads at most 1024 bytes per call.
            while ((count = dataInputStream.read(b, 0, readByteSize)) != -1) {
                out.write(b, 0, count);
            }
            // If the input has no valid gzip header or is truncated, an IOException skips this
            // line, and decode returns null.
            retByte = out.toByteArray();
        } catch (IOException e) {
            LogUtil.logErrorWithThrowable(GzipCompressHandler.class.getSimpleName(), "unGZip() error!", e);
        } finally {
            // Closing the outer DataInputStream also closes the streams it wraps. The closes that
            // follow repeat that, and any IOException from them is ignored.
            if (dataInputStream != null) {
                try {
                    dataInputStream.close();
                } catch (IOException e) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
            if (gzipInputStream != null) {
                try {
                    gzipInputStream.close();
                } catch (IOException e) {
                }
            }
        }

        return retByte;
    }
}
