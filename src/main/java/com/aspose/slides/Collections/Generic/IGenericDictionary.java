package com.aspose.slides.Collections.Generic;

public interface IGenericDictionary<TKey, TValue> extends IGenericCollection<KeyValuePair<TKey, TValue>> {
    TValue get_Item(TKey key);

    void set_Item(TKey key, TValue value);

    IGenericCollection<TKey> getKeys();

    IGenericCollection<TValue> getValues();

    boolean containsKey(TKey key);

    void addItem(TKey key, TValue value);

    boolean removeItemByKey(TKey key);

    /**
     * Stores the value of key in value[0] and returns true; returns false when key is absent.
     */
    boolean tryGetValue(TKey key, Object[] value);
}
