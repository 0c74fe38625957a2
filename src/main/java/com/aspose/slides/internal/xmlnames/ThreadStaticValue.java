package com.aspose.slides.internal.xmlnames;

/**
 * A value of which each thread has its own copy, starting at the initial value given (a .NET
 * thread-static field).
 */
public class ThreadStaticValue<T> {
    private final ThreadLocal<T> value;

    public ThreadStaticValue(final T initialValue) {
        this.value = ThreadLocal.withInitial(() -> initialValue);
    }

    public T get() {
        return value.get();
    }

    public void set(T newValue) {
        value.set(newValue);
    }
}
