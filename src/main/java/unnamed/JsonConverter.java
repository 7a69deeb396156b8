/*
 * Converters are tried in array order, and the first whose canConvert accepts the raw class wins,
 * so ArrayConverter is checked before JsonSetAdapter.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Turns JSON node values into Java values of a given type through the converter that accepts the
 * type: ArrayConverter for arrays, JsonSetAdapter for sets.
 */
public final class JsonConverter {

	private static final JsonDeserializer[] CONVERTERS = { new ArrayConverter(), new JsonSetAdapter() };

	public static Object fromJson(Object json, Type type) {
		return deserialize(json, type);
	}

	/**
	 * null stays null, and a value whose type no converter accepts (a string, a number) is returned
	 * as it is.
	 */
	public static Object deserialize(Object json, Type type) {
		// For a parameterized type such as Set<String>, the raw Set is matched, but the converter
		// still gets the full type. A type variable or generic array type is not a Class, so such
		// values pass through unchanged.
		Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
		if (json != null && raw instanceof Class) {
			for (JsonDeserializer converter : CONVERTERS) {
				if (converter.canConvert((Class<?>) raw)) {
					return converter.deserialize(json, type);
				}
			}
		}
		return json;
	}
}
