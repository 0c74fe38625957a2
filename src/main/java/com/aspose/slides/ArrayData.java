/*
 * Holds an array together with a baseline array recorded whenever the array is set, so callers can
 * tell a fresh assignment apart from later overrides. The constructor and setItems write both the
 * current and baseline arrays, while setItemsOnly touches only the current one. copyItemsFrom and
 * updateItems take a new element copy only when the incoming array differs from the baseline.
 * Equality compares the current arrays, and every copy shares array references with its source.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;
import java.lang.reflect.Array;
import java.lang.reflect.ParameterizedType;

class ArrayData<T> extends ValueBase {
    private T[] items;
    /**
     * Baseline array; only the constructor, setItems and copy write it, so the override methods
     * have a fixed point to compare against.
     */
    private T[] initialItems;
    private boolean hasInitialItems;

    public final T[] getItems() {
        return items;
    }

    public ArrayData() {
    }

    ArrayData(T[] value) {
        items = value;
        initialItems = value;
        hasInitialItems = true;
    }

    final void setItems(T[] value) {
        items = value;
        initialItems = value;
        hasInitialItems = true;
    }

    final void setItemsOnly(T[] items) {
        this.items = items;
    }

    /**
     * Starts from initialItems. It takes a fresh element copy of source only when source differs
     * from that baseline. The new array has the runtime component type of source's array.
     */
    final void copyItemsFrom(ArrayData<T> source) {
        // Resetting to the baseline first means a source equal to the baseline leaves this holder
        // on the baseline array itself rather than on a copy.
        items = initialItems;
        if (!ObjectUtil.areEqual(source.items, initialItems)) {
            items = (T[])Array.newInstance((Class<?>)source.items.getClass().getComponentType(), source.items.length);
            SystemArray2.<T>wrap(source.items).copyTo(SystemArray2.<T>wrap(items), 0);
        }
    }

    final void updateItems(PresentationParent presParent, T[] value) {
        // Unlike copyItemsFrom, a value equal to the baseline leaves items untouched, so an
        // earlier override survives the call.
        if (!ObjectUtil.areEqual(value, initialItems)) {
            items = (T[])Array.newInstance((Class<?>)value.getClass().getComponentType(), value.length);
            SystemArray2.<T>wrap(value).copyTo(SystemArray2.<T>wrap(items), 0);
        }
    }

    public static <T> boolean areItemsEqual(ArrayData<T> self, ArrayData<T> other) {
        return self.hasSameItems(other.copy());
    }

    public final boolean hasSameItems(ArrayData<T> other) {
        return ExceptionLogger.<T>areArraysEqual(items, other.items);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (!(TypeCasts.isInstance2(obj, ArrayData.class)))
            return false;
        ArrayData<T> other = (ArrayData<T>)TypeCasts.checkNotNull(obj, ArrayData.class);
        return hasSameItems(other.copy());
    }

    @Override
    public int hashCode() {
        return SystemArray2.<T>wrap(items).hashCode();
    }

    public void copy(ArrayData dest) {
        // Only references are assigned: dest then shares the same arrays, so element writes
        // through either holder show in both.
        dest.items = items;
        dest.initialItems = initialItems;
        dest.hasInitialItems = hasInitialItems;
    }

    public ArrayData copy() {
        ArrayData objA = new ArrayData();
        copy(objA);
        return objA;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object o) {
        copy((ArrayData) o);
    }
}
