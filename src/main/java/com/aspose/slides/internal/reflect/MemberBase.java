package com.aspose.slides.internal.reflect;

import com.aspose.slides.ms.System.ReflectType;

/**
 * Base of the properties: a named member that belongs to an owner member, whose declaring type it
 * shares.
 */
public abstract class MemberBase extends AccessorBase {
    /** The member this property belongs to. */
    protected AccessorBase owner;
    /** The property name. */
    protected String name;

    protected MemberBase() {
    }

    protected MemberBase(AccessorBase owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public int getMemberType() {
        return 16;
    }

    @Override
    public ReflectType getReflectedType() {
        return getDeclaringType();
    }

    /**
     * The set accessor, or null when the property has none.
     */
    public abstract ReflectType getSetMethod();
}
