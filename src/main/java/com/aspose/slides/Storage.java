package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.InvalidOperationException;

public final class Storage {
    private final Dictionary<String, Object> values = new Dictionary<String, Object>();

    /** <p>Puts the specified key and value to storage.</p>
     * @param key
     * @param value 
     * @param <TValue> Type of value.
     * */
    public final <TValue> void put(String key, TValue value) {
        // Replaces any value already stored under the key.
        values.set_Item(key, value);
    }

    /** <p>Returns a value by specified key.</p>
     * @param key
     * @param <TValue> Type of value for reading or writing.
     * @return Returns the value associated with the key.
     * */
    public final <TValue> TValue get(String key) {
        // A missing key throws instead of returning null. A stored null is returned as null.
        if (!values.containsKey(key)) {
            throw new InvalidOperationException(com.aspose.slides.ms.System.StringHelper.format("{0} not found", key));
        }
        // Unchecked cast. A wrong TValue fails only where the caller uses the result.
        return (TValue) values.get_Item(key);
    }

    /** <p>Returns true if a key exists in the storage, otherwise - false.</p>
     * @param key
     * @return Returns true if a key exists in the storage, otherwise - false.*/
    public final boolean containsKey(String key) {
        return values.containsKey(key);
    }
}
