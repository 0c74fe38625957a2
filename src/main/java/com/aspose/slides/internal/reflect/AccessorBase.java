package com.aspose.slides.internal.reflect;

import com.aspose.slides.ms.System.ReflectType;

import java.lang.annotation.Annotation;

/**
 * A member of a type (.NET MemberInfo): a constructor, method, field or property, with its name,
 * the type that declares it and its custom attributes (Java annotations).
 */
public abstract class AccessorBase {
    protected AccessorBase() {
    }

    /**
     * The kind of member, as .NET MemberTypes: 1 constructor, 4 field, 8 method, 16 property.
     */
    public abstract int getMemberType();

    public abstract ReflectType getDeclaringType();

    public abstract String getName();

    /**
     * The type the member was obtained from.
     */
    public abstract ReflectType getReflectedType();

    /**
     * Whether an attribute of the type (or a subtype) is applied to the member.
     */
    public abstract boolean isDefined(ReflectType attributeType, boolean inherit);

    /**
     * The attributes of the type (or a subtype) applied to the member.
     */
    public abstract Object[] getCustomAttributes(ReflectType attributeType, boolean inherit);

    /**
     * All annotations present on the member.
     */
    public abstract Annotation[] getAnnotations();

    @Override
    public String toString() {
        return getName();
    }
}
