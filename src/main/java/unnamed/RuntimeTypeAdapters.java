/*
 * Chooses the Gson TypeAdapter used to write a field value, preferring the value's runtime class
 * over its declared type. A custom adapter for the declared type wins when the runtime class has
 * only a ModelTypeAdapter or Gson's reflective adapter.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class RuntimeTypeAdapters {

    public static TypeAdapter getRuntimeAdapter(
            Gson gson,
            Class type,
            Object value
    ) {
        Class runtimeType = type;
        // Because type is a Class, any non-null value switches the lookup to its runtime class;
        // for example long.class with the value 5L becomes Long.class.
        if (value != null && (type == Object.class || type instanceof Class)) {
            runtimeType = value.getClass();
        }

        TypeAdapter adapter = gson.getAdapter(TypeToken.get((Type) runtimeType));
        if (type != runtimeType && !isCustomAdapter(adapter)) {
            TypeAdapter fallback = gson.getAdapter(type);
            if (isCustomAdapter(fallback)) {
                return fallback;
            }
        }

        return adapter;
    }

    private static boolean isCustomAdapter(TypeAdapter adapter) {
        return !(adapter instanceof ModelTypeAdapter)
                && !(adapter instanceof ReflectiveTypeAdapterFactory.Adapter);
    }
}
