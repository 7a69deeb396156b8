/*
 * Checks that JsonConverter turns the same ArrayNode into a String array and into a Set.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class JsonConvertersTest {

    @Test
    public void arrayNodeBecomesAnArrayAndASet() {
        ArrayNode node = new ArrayNode();
        node.addAll(Arrays.asList("a", "b", "a"));

        assertArrayEquals(new String[] {"a", "b", "a"}, (String[]) JsonConverter.fromJson(node, String[].class));
        // The duplicate "a" stays in the array but collapses into one entry in the set.
        assertEquals(new HashSet<Object>(Arrays.asList("a", "b")), (Set<?>) JsonConverter.fromJson(node, Set.class));
    }
}
