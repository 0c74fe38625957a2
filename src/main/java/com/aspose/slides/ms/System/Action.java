package com.aspose.slides.ms.System;

/**
 * A delegate that takes one argument and returns nothing.
 */
public abstract class Action<T> extends DelegateBase {
    public abstract void invoke(T obj);
}
