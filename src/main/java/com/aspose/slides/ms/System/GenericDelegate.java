package com.aspose.slides.ms.System;

/**
 * A delegate that handles an event whose data is of type T.
 */
public abstract class GenericDelegate<T> extends DelegateBase {
    public abstract void invoke(T e);
}
