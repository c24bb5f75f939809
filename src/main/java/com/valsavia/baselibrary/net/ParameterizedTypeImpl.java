package com.valsavia.baselibrary.net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * A generic type built at run time (raw type plus type arguments), so Gson can parse
 * BaseEvent&lt;T&gt; and BaseEvent&lt;List&lt;T&gt;&gt; for a T known only as a Class.
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class<?> raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class<?> raw, Type[] args) {
        this.raw = raw;
        this.args = args != null ? args : new Type[0];
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args.clone();
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ParameterizedType && raw.equals(((ParameterizedType) o).getRawType())
                && ((ParameterizedType) o).getOwnerType() == null
                && Arrays.equals(args, ((ParameterizedType) o).getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(args) ^ raw.hashCode();
    }
}
