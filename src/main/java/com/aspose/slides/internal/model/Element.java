package com.aspose.slides.internal.model;

/**
 * An element of a document model that is not one of the markup nodes; visitors receive it through
 * their visitNative hook.
 */
public abstract class Element {
    protected Element() {
    }
}
