package unnamed;

import java.lang.reflect.Type;

public interface JsonConverter2 {

    boolean canConvert(Class<?> type);

    Object deserialize(Object parent, Type type);
}
