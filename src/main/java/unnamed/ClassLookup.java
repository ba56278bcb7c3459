package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Methods looked up by reflection, kept by call-site key, and the loader of the runtime's hidden classes.
 */
public class ClassLookup {
    /**
     * A plain HashMap, so concurrent writers need outside synchronization.
     */
    public static Map<Integer, Object> methodCache = new HashMap<>();

    /**
     * Loads the hidden class whose name is stored at the given offset of the class table.
     * This build carries no class table, so there is nothing to load.
     */
    public static Object loadClass(int classOffset, char classKey, int classNameLength) {
        // Throws for every input, so no class object is ever returned.
        throw new IllegalStateException("class table is empty in this build");
    }

    /** Same lookup as {@link #loadClass}, with the key first. */
    public static Object find(char classKey, int classOffset, int classNameLength) {
        // This only reorders the arguments before delegating, so it throws the same exception.
        return loadClass(classOffset, classKey, classNameLength);
    }
}
