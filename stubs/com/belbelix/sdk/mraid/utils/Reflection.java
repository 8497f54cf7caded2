/*
 * Part of the Belbelix ad SDK whose source this project lacks: a small helper written plainly from
 * what its callers need.
 */
package com.belbelix.sdk.mraid.utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class Reflection {

    private Reflection() {
    }

    /**
     * Calls a method by name: on the target, or a static one of the class given to setStatic, with
     * the parameters added in order.
     */
    public static class MethodBuilder {

        private final Object target;
        private final String methodName;
        private Class<?> staticClass;
        private final List<Class<?>> types = new ArrayList<>();
        private final List<Object> values = new ArrayList<>();

        public MethodBuilder(Object target, String methodName) {
            this.target = target;
            this.methodName = methodName;
        }

        public MethodBuilder setStatic(Class<?> staticClass) {
            this.staticClass = staticClass;
            return this;
        }

        public MethodBuilder addParam(Class<?> type, Object value) {
            types.add(type);
            values.add(value);
            return this;
        }

        public Object execute() throws Exception {
            Class<?> owner = staticClass != null ? staticClass : target.getClass();
            Method method = owner.getMethod(methodName, types.toArray(new Class<?>[0]));
            return method.invoke(staticClass != null ? null : target, values.toArray());
        }
    }
}
