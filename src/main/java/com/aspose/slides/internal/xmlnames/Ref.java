package com.aspose.slides.internal.xmlnames;

/**
 * A holder for a value that a method reads and replaces, as a .NET ref parameter does.
 */
public final class Ref<T> {
    public T value;

    public Ref() {
    }

    public Ref(T value) {
        this.value = value;
    }
}
