package com.aspose.slides.ms.System;

import com.aspose.slides.internal.reflect.DefaultBinder;
import com.aspose.slides.internal.reflect.MethodInfoBase;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;

import java.lang.reflect.TypeVariable;

/**
 * The runtime description of a type (the .NET System.Type), built on the Java class it stands
 * for. One instance exists per class (see TypeCasts.getTypeInfo), so types may be compared with
 * ==. Primitive classes and their boxes are treated alike where .NET has only one type.
 */
public abstract class ReflectType {
    private static DefaultBinder defaultBinder;

    private Class<?> javaClass;

    protected ReflectType() {
    }

    protected ReflectType(Class<?> javaClass) {
        this.javaClass = javaClass;
    }

    /** The Java class of this type. */
    public Class<?> getJavaClass() {
        return javaClass;
    }

    /** The type itself: a runtime type is its own underlying system type. */
    public static ReflectType toReflectType(ReflectType type) {
        return type;
    }

    /** The binder that reflection uses when none is given. */
    public static synchronized DefaultBinder defaultBinder() {
        if (defaultBinder == null) {
            defaultBinder = new DefaultBinder();
        }
        return defaultBinder;
    }

    /** The type of the class with the given fully qualified name, or null when there is none. */
    public static ReflectType findType(String typeName) {
        if (typeName == null) {
            return null;
        }
        try {
            return TypeCasts.getTypeInfo(Class.forName(typeName));
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    private static Class<?> boxed(Class<?> c) {
        if (!c.isPrimitive()) {
            return c;
        }
        if (c == int.class) {
            return Integer.class;
        }
        if (c == long.class) {
            return Long.class;
        }
        if (c == short.class) {
            return Short.class;
        }
        if (c == byte.class) {
            return Byte.class;
        }
        if (c == char.class) {
            return Character.class;
        }
        if (c == boolean.class) {
            return java.lang.Boolean.class;
        }
        if (c == float.class) {
            return Float.class;
        }
        if (c == double.class) {
            return Double.class;
        }
        return Void.class;
    }

    /**
     * The .NET TypeCode of the type: 0 Empty (null type), 1 Object, 3 Boolean, 4 Char, 6 Byte,
     * 7 Int16, 9 Int32, 11 Int64, 13 Single, 14 Double, 15 Decimal, 16 DateTime, 18 String. An
     * enum has the code of its underlying type.
     */
    public static int getTypeCode(ReflectType type) {
        if (type == null) {
            return 0;
        }
        Class<?> c = boxed(type.getJavaClass());
        if (type.isEnum() && EnumBase.class.isAssignableFrom(c)) {
            return getTypeCode(EnumBase.getUnderlyingType(type));
        }
        if (c == java.lang.Boolean.class) {
            return 3;
        }
        if (c == Character.class) {
            return 4;
        }
        if (c == Byte.class) {
            return 6;
        }
        if (c == Short.class) {
            return 7;
        }
        if (c == Integer.class) {
            return 9;
        }
        if (c == Long.class) {
            return 11;
        }
        if (c == Float.class) {
            return 13;
        }
        if (c == Double.class) {
            return 14;
        }
        if (c == Decimal.class) {
            return 15;
        }
        if (c == DateTime.class) {
            return 16;
        }
        if (c == String.class) {
            return 18;
        }
        return 1;
    }

    // ---- names ----

    /** The simple name, such as "Int32Helper" or "int[]". */
    public String getName() {
        return getJavaClass().getSimpleName();
    }

    /** The fully qualified name. */
    public String getFullName() {
        return getJavaClass().getName();
    }

    @Override
    public String toString() {
        return getFullName();
    }

    // ---- relations ----

    /** The type of the superclass, or null for Object, interfaces and primitives. */
    public ReflectType getBaseType() {
        Class<?> s = getJavaClass().getSuperclass();
        return s == null ? null : TypeCasts.getTypeInfo(s);
    }

    /** The element type of an array type, or null. */
    public ReflectType getElementType() {
        Class<?> e = getJavaClass().getComponentType();
        return e == null ? null : TypeCasts.getTypeInfo(e);
    }

    /** The types of the interfaces that the class implements directly. */
    public ReflectType[] getParameterTypes() {
        Class<?>[] interfaces = getJavaClass().getInterfaces();
        ReflectType[] result = new ReflectType[interfaces.length];
        for (int i = 0; i < interfaces.length; i++) {
            result[i] = TypeCasts.getTypeInfo(interfaces[i]);
        }
        return result;
    }

    /**
     * The method declared by this type with the name and parameter types, or null. The runtime
     * type that reflects over the class's members supplies it.
     */
    public abstract MethodInfoBase getDeclaredMethod(String name, ReflectType[] parameterTypes);

    /**
     * Whether a value of type c can be stored in a variable of this type. A primitive class and
     * its box are one type here.
     */
    public boolean isAssignableFrom(ReflectType c) {
        if (c == null) {
            return false;
        }
        return boxed(getJavaClass()).isAssignableFrom(boxed(c.getJavaClass()));
    }

    /** Whether this type is other or derives from it. */
    public boolean isType(ReflectType other) {
        return other != null && other.isAssignableFrom(this);
    }

    /** Whether this type derives from c, c itself excluded. */
    public boolean isSubclassOf(ReflectType c) {
        return c != null && !isSameType(c) && c.isAssignableFrom(this);
    }

    public boolean isSubtypeOf(ReflectType c) {
        return isSubclassOf(c);
    }

    public boolean isSameType(ReflectType other) {
        return other != null && boxed(getJavaClass()) == boxed(other.getJavaClass());
    }

    public boolean equalsType(ReflectType other) {
        return isSameType(other);
    }

    public boolean isEquivalentTo(ReflectType other) {
        return isSameType(other);
    }

    /** A runtime type is its own underlying system type. */
    public ReflectType getUnderlyingType() {
        return this;
    }

    public ReflectType getRuntimeClass() {
        return this;
    }

    public ReflectType getRawType() {
        return this;
    }

    // ---- kinds ----

    public boolean isArray() {
        return getJavaClass().isArray();
    }

    /** Whether the type holds elements of another type (an array). */
    public boolean isPrivateType() {
        return getJavaClass().isArray();
    }

    /** Whether this is the root type Object, which every other type is more specific than. */
    public boolean isObjectType() {
        return getJavaClass() == Object.class;
    }

    public boolean isDefaultType() {
        return getJavaClass() == Object.class;
    }

    /** A Java enum or a registered EnumBase subclass. */
    public boolean isEnum() {
        Class<?> c = getJavaClass();
        return c.isEnum() || (EnumBase.class.isAssignableFrom(c) && c != EnumBase.class && !java.lang.reflect.Modifier.isAbstract(c.getModifiers()));
    }

    /** A primitive class or its box: boolean, char, byte, short, int, long, float, double. */
    public boolean isPrimitiveType() {
        Class<?> c = boxed(getJavaClass());
        return c == java.lang.Boolean.class || c == Character.class || c == Byte.class || c == Short.class
                || c == Integer.class || c == Long.class || c == Float.class || c == Double.class;
    }

    /** A .NET value type: a primitive, an enum, or a struct (ValueBase, Decimal, DateTime...). */
    public boolean isValueType() {
        Class<?> c = getJavaClass();
        return isPrimitiveType() || isEnum() || ValueBase.class.isAssignableFrom(c) || c.isAnnotationPresent(StructAttribute.class);
    }

    /** Whether the class is declared inside another class. */
    public boolean isInnerClass() {
        return getJavaClass().getEnclosingClass() != null;
    }

    /** Whether the class declares type parameters. */
    public boolean isGenericType() {
        return getJavaClass().getTypeParameters().length > 0;
    }

    /** Generic arguments are erased in Java, so the class is its own definition. */
    public ReflectType getGenericTypeDefinition() {
        return this;
    }

    /** The erased bounds of the class's type parameters. */
    public ReflectType[] getGenericArguments() {
        TypeVariable<?>[] parameters = getJavaClass().getTypeParameters();
        ReflectType[] result = new ReflectType[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            java.lang.reflect.Type bound = parameters[i].getBounds()[0];
            Class<?> c = bound instanceof Class ? (Class<?>) bound
                    : bound instanceof java.lang.reflect.ParameterizedType
                    ? (Class<?>) ((java.lang.reflect.ParameterizedType) bound).getRawType() : Object.class;
            result[i] = TypeCasts.getTypeInfo(c);
        }
        return result;
    }
}
