package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Utility class for Object type
 */
public final class ObjectUtil {

    /**
     * Returns true if the specified objects are equal. Specified objects can be null.
     *
     * @param a  the first <code>Object</code> to compare.
     * @param b  the second <code>Object</code> to compare.
     * @return  <code>true</code> if the arguments are equal.
     */
    public static boolean areEqual(Object a, Object b) {
        // a == b also covers both being null.
        return ((a == b) || ((a != null) && (b != null) &&
                a.equals(b)));
    }

    /**
     * Returns true if the specified objects are refer to the same object. Specified objects can be null.
     *
     * @param a  the first <code>Object</code> to compare.
     * @param b  the second <code>Object</code> to compare.
     * @return  <code>true</code> if the arguments refer to the same object.
     */
    public static boolean areSame(Object a, Object b) {
        return a == b;
    }

    public static ReflectType typeOf(Object target) {
        // Null is rejected with NullReferenceException instead of returning a type.
        if (target == null)
            throw new NullReferenceException();

        // A SystemArray2 is replaced by the result of SystemArray2.unwrap before its class is
        // looked up.
        if (target instanceof SystemArray2)
            target = SystemArray2.unwrap((SystemArray2) target);

        Class<?> objType = target.getClass();

        return TypeCasts.getTypeInfo(objType);
    }

    // Returns the type of int; the value itself is not used.
    public static ReflectType getPrimitiveType(int value) {
        return TypeCasts.getTypeInfo(int.class);
    }

    /** True only when a and b are the same object, or both null. */
    public static boolean referenceEquals(Object a, Object b) {
        return a == b;
    }

    /** Null-safe equality by equals, like areEqual. */
    public static boolean equals(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean guidEquals(Guid a, Guid b) {
        return Guid.equals(a, b);
    }

    /** The runtime type of a non-null object, like typeOf. */
    public static ReflectType getType(Object target) {
        return typeOf(target);
    }

    /** A new object, to be used as a lock or a unique token. */
    public static ObjectUtil getInstance() {
        return new ObjectUtil();
    }

    /** This object, to lock on. */
    public ObjectUtil getLockObject() {
        return this;
    }

    /** The simple name of the object's runtime type. */
    public static String getTypeName(Object target) {
        return typeOf(target).getName();
    }

    /** An object is a reference, so its copy is the object itself. */
    public ObjectUtil copy() {
        return this;
    }
}
