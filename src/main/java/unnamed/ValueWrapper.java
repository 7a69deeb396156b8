/*
 * The reverse of JsonConverter for arrays: null, and any class ArrayConverter does not accept,
 * comes back unchanged.
 */
package unnamed;

/**
 * Turns a Java value back into a JSON node value: arrays through ArrayConverter, any other value
 * as it is.
 */
public final class ValueWrapper {

	private static final ObjectResolver ARRAYS = new ArrayConverter();

	public static Object wrap(Object value) {
		return value != null && ARRAYS.canConvert(value.getClass()) ? ARRAYS.convert(value) : value;
	}
}
