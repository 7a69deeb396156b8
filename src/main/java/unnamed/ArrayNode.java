package unnamed;

import java.util.ArrayList;

/**
 * A JSON array node: its elements are the node values in order.
 */
public class ArrayNode extends ArrayList<Object> {
}
