/*
 * canConvert decides by raw class, and deserialize then gets the full type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface JsonDeserializer {

    boolean canConvert(Class<?> type);

    Object deserialize(Object parent, Type type);
}
