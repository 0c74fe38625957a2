package com.aspose.slides.Collections;

/**
 * An enumerator over a dictionary; getKey, getValue and getEntry read the current element.
 */
public interface IDictionaryEnumerator<T> extends IEnumerator<T> {
    DictionaryEntry getEntry();

    Object getKey();

    Object getValue();
}
