/*
 * Converts arrays to and from JSON form. The convert method wraps each element through
 * ValueWrapper.wrap into a list. The deserialize method builds a typed Java array from an
 * ArrayNode, converting each element with JsonConverter.fromJson and the array's component type.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class ArrayConverter implements JsonDeserializer, ObjectResolver {
	@Override
	public final Object convert(Object obj) {
		// Only arrays of reference types pass this cast; an int[] would not.
		Object[] array = (Object[]) obj;
		List<Object> mJSONArray = new ArrayList<Object>();
		for (Object mObj : array) {
			mJSONArray.add(ValueWrapper.wrap(mObj));
		}
		return mJSONArray;
	}

	@Override
	public final Object deserialize(Object object, Type type) {
		Object result = null;
		// Input whose class is not exactly ArrayNode, subclasses included, returns null.
		if (object.getClass().equals(ArrayNode.class)) {
			ArrayNode mArray = (ArrayNode) object;
			if (type instanceof GenericArrayType) {
				throw new IllegalArgumentException(
						"Does not support generic array!");
			}
			Class<?> componentType = ((Class<?>) type).getComponentType();
			result = Array.newInstance(componentType, mArray.size());
			for (int i = 0, len = mArray.size(); i < len; i++) {
				Array.set(result, i,
						JsonConverter.fromJson(mArray.get(i), componentType));
			}
		}

		return result;
	}

	@Override
	public final boolean canConvert(Class<?> klass) {
		return klass.isArray();
	}
}
