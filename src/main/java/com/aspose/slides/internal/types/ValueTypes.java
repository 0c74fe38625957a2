package com.aspose.slides.internal.types;

import com.aspose.slides.internal.xmlnames.ValueBase;

/**
 * Which Java classes stand for .NET value types, and the boxes of the primitive classes.
 */
public final class ValueTypes {
    private ValueTypes() {
    }

    /**
     * Gets the class when it stands for a .NET value type (a ValueBase subclass: a struct that is
     * copied, not shared), otherwise null. Primitive classes and their boxes give null: a box
     * may hold null, like a nullable value.
     */
    public static Class<?> getValueTypeInfo(Class<?> type) {
        if (type == null) {
            return null;
        }
        return ValueBase.class.isAssignableFrom(type) ? type : null;
    }

    /**
     * Gets the box of a primitive class (int.class gives Integer.class); any other class is
     * returned as is.
     */
    public static Class<?> toWrapperClass(Class<?> type) {
        if (type == null || !type.isPrimitive()) {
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
        } else if (type == void.class) {
            return Void.class;
        }
        return type;
    }
}
