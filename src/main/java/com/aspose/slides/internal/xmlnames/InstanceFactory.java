package com.aspose.slides.internal.xmlnames;

/**
 * Makes new instances of one type (a value type that TypeCasts.createDefault fills arrays with).
 * A factory overrides one of createInstance, newInstance, createObject or create; each of them
 * calls the next one in that order, so calling any of them reaches the one overridden.
 */
public abstract class InstanceFactory<T> {
    public Object createInstance() {
        return newInstance();
    }

    public Object newInstance() {
        return createObject();
    }

    public Object createObject() {
        return create();
    }

    public Object create() {
        throw new IllegalStateException("The factory overrides none of createInstance, newInstance, createObject and create.");
    }
}
