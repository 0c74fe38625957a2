/*
 * Keeps a value plus a baseline that the constructor and setValue both record, while setValueOnly,
 * copyValueFrom and the conditional setters change only the current value. setValueIf forwards to
 * setValueIfChanged when its condition holds, and that method writes only values that differ from
 * the baseline. Equality and hashing rely on the current value's own equals and hashCode.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

class EquatableValue<T> extends ValueBase {
    private T value;
    private T initialValue;
    private boolean hasInitialValue;

    public final T getValue() {
        return value;
    }

    public EquatableValue() {
    }

    EquatableValue(T value) {
        this.value = value;
        initialValue = this.value;
        hasInitialValue = true;
    }

    final void setValue(T value) {
        this.value = value;
        initialValue = this.value;
        hasInitialValue = true;
    }

    final void setValueOnly(T value) { this.value = value; }

    final void copyValueFrom(EquatableValue<T> source) { value = source.value; }

    final void setValueIf(boolean condition, PresentationParent owner, T newValue) {
        if (condition) {
            setValueIfChanged(owner, newValue);
        }
    }

    final void setValueIfChanged(PresentationParent owner, T newValue) {
        // The test is against initialValue, not the current value: with baseline 5 and value 7,
        // passing 5 leaves value at 7, while passing 9 sets it to 9.
        if (!ObjectUtil.areEqual(newValue, initialValue)) {
            value = newValue;
        }
    }

    public static <T> boolean areValuesEqual(EquatableValue<T> first, EquatableValue<T> second) {
        return first.isValueEqualTo(second.copy());
    }

    public static <T> boolean areValuesDifferent(EquatableValue<T> first, EquatableValue<T> second) {
        return !areValuesEqual(first, second);
    }

    public final boolean isValueEqualTo(EquatableValue<T> other) {
        // This side's value must be non-null, since its equals is called directly.
        return value.equals(other.value);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (!(TypeCasts.isInstance2(obj, EquatableValue.class)))
            return false;
        EquatableValue other = TypeCasts.checkNotNull(obj, EquatableValue.class);
        // The copy shares the other holder's value reference, so this compares the two current
        // values.
        return isValueEqualTo(other.copy());
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    public void copy(EquatableValue dest) {
        dest.value = value;
        dest.initialValue = initialValue;
        dest.hasInitialValue = hasInitialValue;
    }

    public EquatableValue copy() {
        EquatableValue objA = new EquatableValue();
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
        copy((EquatableValue) o);
    }
}
