package com.aspose.slides.internal.collections;

/**
 * Converts one value into another.
 */
public interface Converter<TArg, TResult> {
    TResult accept(TArg arg);
}
