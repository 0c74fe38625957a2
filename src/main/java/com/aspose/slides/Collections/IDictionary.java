/*
 * A collection whose enumerator also reads the current key/value entry.
 */
package com.aspose.slides.Collections;

public interface IDictionary extends ICollection {
    @Override
    IDictionaryEnumerator iterator();
}
