package com.aspose.slides.internal.xmlnames;

/**
 * Base of the classes that stand for .NET value types (structs). Such a value is copied, not
 * shared, when it is assigned or stored in an array: Clone makes a new copy and CloneTo copies
 * this value's fields into an existing instance of the same type.
 */
public abstract class ValueBase<T> {
    public abstract void CloneTo(T that);

    public abstract T Clone();
}
