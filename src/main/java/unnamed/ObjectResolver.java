/*
 * Contract for converters: callers check canConvert for a type before passing a value to convert.
 */
package unnamed;

/**
 * Converts objects of the types it accepts.
 */
public interface ObjectResolver {
    boolean canConvert(Class<?> type);
    Object convert(Object original);
}
