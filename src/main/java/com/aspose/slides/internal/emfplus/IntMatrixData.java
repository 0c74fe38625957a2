/*
 * Wraps a two-dimensional int array with content-based equality and hashing, and reports a fixed
 * size of 100 whatever the array holds.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;

public class IntMatrixData extends DataBase {
    private int[][] data;

    public final void setData(int[][] data) {
        this.data = data;
    }

    protected final boolean dataEquals(IntMatrixData other) {
        // The nested arrays are compared through ArrayComparer rather than by reference.
        return ArrayComparer.arraysEqual(this.data, other.data);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // Both must report the same type from ObjectUtil.typeOf, so subclass instances do not
        // equal this class.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return dataEquals((IntMatrixData) obj);
    }

    @Override
    public int hashCode() {
        return data != null ? SystemArray2.wrap(data, 1, true).hashCode() : 0;
    }

    @Override
    public int getSize() {
        // Fixed value, independent of the array's dimensions.
        return 100;
    }
}
