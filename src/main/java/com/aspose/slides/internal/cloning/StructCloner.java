package com.aspose.slides.internal.cloning;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotSupportedException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Copies value-type objects (classes marked as structs) the way a struct is copied: a new object
 * of the same class whose fields hold the same values; objects the fields refer to are shared,
 * not copied.
 */
public final class StructCloner {
    private StructCloner() {
    }

    /**
     * A member-wise copy of the object. The copy is made with the class's constructor that takes
     * the fewest arguments (given zeros, false and nulls), then every instance field, the class's
     * own and its superclasses', is set to the original's value.
     *
     * @throws NotSupportedException when the class has no constructor that runs with such arguments
     */
    public static Object copy(Object source) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }
        Class<?> type = source.getClass();
        Object copy = newInstance(type);
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(copy, field.get(source));
                } catch (IllegalAccessException | RuntimeException e) {
                    throw new NotSupportedException("Cannot copy field " + field.getName() + " of " + type.getName() + ".", e);
                }
            }
        }
        return copy;
    }

    private static Object newInstance(Class<?> type) {
        Constructor<?>[] constructors = type.getDeclaredConstructors();
        Arrays.sort(constructors, Comparator.comparingInt(Constructor::getParameterCount));
        RuntimeException failure = null;
        for (Constructor<?> constructor : constructors) {
            Class<?>[] parameterTypes = constructor.getParameterTypes();
            Object[] arguments = new Object[parameterTypes.length];
            for (int i = 0; i < parameterTypes.length; i++) {
                arguments[i] = defaultValue(parameterTypes[i]);
            }
            try {
                constructor.setAccessible(true);
                return constructor.newInstance(arguments);
            } catch (InstantiationException | IllegalAccessException | RuntimeException e) {
                failure = new NotSupportedException("Cannot create a copy of " + type.getName() + ".", e);
            } catch (InvocationTargetException e) {
                failure = new NotSupportedException("Cannot create a copy of " + type.getName() + ".", e.getCause());
            }
        }
        throw failure != null ? failure : new NotSupportedException("Cannot create a copy of " + type.getName() + ".");
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive()) {
            return null;
        }
        if (type == boolean.class) {
            return Boolean.FALSE;
        }
        if (type == char.class) {
            return '\0';
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        return 0d;
    }
}
