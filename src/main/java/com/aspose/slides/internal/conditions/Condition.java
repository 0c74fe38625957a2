package com.aspose.slides.internal.conditions;

/**
 * A test on an item; negate() gives the opposite test.
 */
public abstract class Condition<T> {
    public abstract boolean matches(T item);

    /**
     * A condition that matches exactly the items this one does not.
     */
    public Condition<T> negate() {
        final Condition<T> inner = this;
        return new Condition<T>() {
            @Override
            public boolean matches(T item) {
                return !inner.matches(item);
            }
        };
    }
}
