package com.aspose.slides.internal.runtime;

/**
 * Base of the classes that release resources when they are collected (a .NET finalizer): the
 * garbage collector calls finalize, which a subclass overrides and may also call itself.
 */
public abstract class FinalizableObject {
    protected FinalizableObject() {
    }

    @Override
    @SuppressWarnings("deprecation")
    public void finalize() throws Throwable {
        super.finalize();
    }
}
