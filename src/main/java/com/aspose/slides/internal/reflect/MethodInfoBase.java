package com.aspose.slides.internal.reflect;

import com.aspose.slides.ms.System.ReflectType;

/**
 * A method (.NET MethodInfo) backed by a java.lang.reflect.Method.
 */
public abstract class MethodInfoBase extends MethodBase {
    protected MethodInfoBase() {
    }

    @Override
    public int getMemberType() {
        return 8;
    }

    public abstract java.lang.reflect.Method getMethod();

    /**
     * The topmost declaration of this method in the base types, or this method.
     */
    public abstract MethodInfoBase findBaseDefinition();

    public abstract ReflectType getReturnType();

    /**
     * The return value as a parameter.
     */
    public abstract ParameterInfo getReturnInfo();

    /**
     * The method this one was made from, or null.
     */
    public abstract MethodInfoBase getParentMethod();
}
