package com.aspose.slides.internal.reflect;

import com.aspose.slides.ms.System.ReflectType;

/**
 * A property found as its get_ and set_ accessor methods; either may be missing, not both.
 */
public class MemberPair {
    private final ReflectedMethod getter;
    private final ReflectedMethod setter;
    private final int bindingFlags;

    /**
     * @param getter       the get_ method, or null
     * @param setter       the set_ method, or null
     * @param bindingFlags the BindingFlags of the accessors (RuntimeType.computeFlags)
     */
    MemberPair(ReflectedMethod getter, ReflectedMethod setter, int bindingFlags) {
        this.getter = getter;
        this.setter = setter;
        this.bindingFlags = bindingFlags;
    }

    /**
     * The property name: the accessor name without its four-character prefix ("get_Name" gives
     * "Name").
     */
    public String getName() {
        String accessor = getter != null ? getter.getName() : setter.getName();
        return accessor.length() > 4 ? accessor.substring(4) : accessor;
    }

    public ReflectedMethod getGetter() {
        return getter;
    }

    public ReflectedMethod getSetter() {
        return setter;
    }

    public int getBindingFlags() {
        return bindingFlags;
    }

    public ReflectType getDeclaringType() {
        return (getter != null ? getter : setter).getDeclaringType();
    }

    public boolean canRead() {
        return getter != null;
    }

    public boolean canWrite() {
        return setter != null;
    }

    @Override
    public String toString() {
        return getName();
    }
}
