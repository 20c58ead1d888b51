package net.it.work.common.manager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A generic type such as List&lt;Bean&gt; built from its classes, for Gson.
 */
public class ParameterizedTypeAdapter implements ParameterizedType {
    private final Class<?> raw;
    private final Type[] args;

    public ParameterizedTypeAdapter(Class<?> raw, Type... args) {
        this.raw = raw;
        this.args = args;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args;
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
