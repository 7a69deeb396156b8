/*
 * Turns a parsed JSON array node into a HashSet, converting each element through JsonConverter
 * with the set's declared element type; canConvert accepts any Set type.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public final class JsonSetAdapter implements JsonDeserializer {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Object deserialize(Object val, Type valType) {
		Set result = null;
		// Anything other than exactly an ArrayNode yields null, not an empty set.
		if(val.getClass().equals(ArrayNode.class)) {
			ArrayNode node = (ArrayNode)val;
			result = new HashSet();
			// A raw Set carries no type argument, so its elements convert as Object.
			if (valType instanceof ParameterizedType) {
				valType = ((ParameterizedType) valType)
						.getActualTypeArguments()[0];
			} else {
				valType = Object.class;
			}
			for(int i=0;i<node.size();++i) {
				Object ele = JsonConverter.deserialize(node.get(i), valType);
				result.add(ele);
			}
		}
		return result;
	}

	@Override
	public boolean canConvert(Class<?> type) {
		return Set.class.isAssignableFrom(type);
	}
	
}
