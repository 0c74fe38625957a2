package com.aspose.slides.Collections;

import com.aspose.slides.ms.System.SystemArray2;

public interface ICollection extends IEnumerable {
    int size();

    boolean isSynchronized();

    Object getSyncRoot();

    /**
     * Copies the elements into array, starting at index of the array.
     */
    void copyTo(SystemArray2 array, int index);
}
