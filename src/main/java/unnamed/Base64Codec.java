/*
 * Implements ByteCodec with Android Base64 in DEFAULT mode, so encoded output is padded and
 * wrapped into lines.
 */
package unnamed;

import android.util.Base64;

public class Base64Codec implements ByteCodec {

	@Override
	public byte[] encode(byte[] content) {
		return Base64.encode(content, Base64.DEFAULT);
	}

	@Override
	public byte[] decode(byte[] content) {
		return Base64.decode(content, Base64.DEFAULT);
	}

}
