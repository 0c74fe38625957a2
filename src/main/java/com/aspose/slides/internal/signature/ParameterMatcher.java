package com.aspose.slides.internal.signature;

import com.aspose.slides.internal.reflect.MethodBase;
import com.aspose.slides.internal.reflect.ParameterInfo;
import com.aspose.slides.ms.System.ReflectType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Compares parameter lists of methods and constructors.
 */
public final class ParameterMatcher {
    private ParameterMatcher() {
    }

    /**
     * Whether the arguments can be passed to the constructor: as many as it has parameters, each
     * an instance of its parameter type (the box of a primitive one), null only for a reference
     * type.
     */
    public static boolean matchesArguments(Constructor<?> constructor, Object[] arguments) {
        Class<?>[] types = constructor.getParameterTypes();
        int count = arguments == null ? 0 : arguments.length;
        if (types.length != count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            Object arg = arguments[i];
            if (arg == null) {
                if (types[i].isPrimitive()) {
                    return false;
                }
            } else if (!box(types[i]).isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether the method's parameter types are exactly the given ones.
     */
    public static boolean matchesParameterTypes(Method method, Class<?>[] types) {
        Class<?>[] own = method.getParameterTypes();
        if (own.length != types.length) {
            return false;
        }
        for (int i = 0; i < own.length; i++) {
            if (own[i] != types[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether the method's parameters have the given types, in order.
     */
    public static boolean matchesSignature(MethodBase method, ReflectType[] types) {
        ParameterInfo[] parameters = method.createParameters();
        if (parameters.length != types.length) {
            return false;
        }
        for (int i = 0; i < parameters.length; i++) {
            ReflectType type = parameters[i].getParameterType();
            if (type == null || !type.isSameType(types[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == byte.class) {
            return Byte.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == char.class) {
            return Character.class;
        }
        return Void.class;
    }
}
