package com.aspose.slides.internal.cssom;

/**
 * Hands out the font that its supplier makes, typed as T.
 */
public class FontFactory<T> {
    private final FontSupplier supplier;

    public FontFactory(FontSupplier supplier) {
        this.supplier = supplier;
    }

    @SuppressWarnings("unchecked")
    public T create() {
        return (T) supplier.create();
    }
}
