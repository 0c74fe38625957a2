/*
 * Tracks a value against the baseline recorded by the constructor or setValue. setValueOnly,
 * copyValueFrom and the conditional setters move only the current value, and isUnchanged reports
 * whether it is still the same reference as the baseline. The constructor refuses values whose
 * runtime type matches SystemArray2 or ColorResolution by throwing InvalidOperationException.
 * Equality tolerates null values and otherwise compares current values with equals.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;

class TrackedValue<T> extends ValueBase {
    private T value;
    private T initialValue;
    private boolean hasInitialValue;

    public final T getValue() { return value; }

    public TrackedValue() {
    }

    TrackedValue(T value) {
        // Each check compares the runtime type info of value against one class; a null value skips
        // every check and is stored as is.
        if ((value != null) && (TypeCasts.getTypeInfo(value.getClass()) == TypeCasts.getTypeInfo(SystemArray2.class))) {
            throw new InvalidOperationException("Use special TrackedArray<T> class instead.");
        } else if ((value != null) && (TypeCasts.getTypeInfo(value.getClass()) == TypeCasts
                .getTypeInfo(ColorResolution.class))) {
            throw new InvalidOperationException(
                    "BaseEffectiveData (i.e. IEffectiveData) objects are already trackable.");
        } else if ((value != null) && (TypeCasts.getTypeInfo(value.getClass()) == TypeCasts
                .getTypeInfo(ColorResolution.class))) {
            throw new InvalidOperationException("ColorEffectiveData is already trackable.");
        }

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

    final void copyValueFrom(TrackedValue<T> source) { value = source.value; }

    final void setValueIf(boolean condition, PresentationParent owner, T newValue) {
        if (condition) {
            setValueIfChanged(owner, newValue);
        }
    }

    final void setValueIfChanged(PresentationParent owner, T newValue) {
        // The comparison is with the baseline, not the current value: with baseline 5 and value 7,
        // a new value of 5 leaves value at 7.
        if (!ObjectUtil.areEqual(newValue, initialValue)) {
            value = newValue;
        }
    }

    public static <T> boolean areValuesEqual(TrackedValue<T> first, TrackedValue<T> second) {
        return first.isValueEqualTo(second.copy());
    }

    public final boolean isValueEqualTo(TrackedValue<T> other) {
        // Two nulls are equal, and a null left side never equals a non-null one; with a non-null
        // left side the result comes from its equals, which also receives a null right value.
        if ((value == null) && (other.value == null)) {
            return true;
        } else if ((value == null) && (other.value != null)) {
            return false;
        } else {
            return value.equals(other.value);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (!(TypeCasts.isInstance2(obj, TrackedValue.class)))
            return false;
        TrackedValue other = TypeCasts.checkNotNull(obj, TrackedValue.class);
        return isValueEqualTo(other.copy());
    }

    @Override
    public int hashCode() {
        // A null value hashes to zero.
        return value == null ? 0 : value.hashCode();
    }

    public final boolean isUnchanged() {
        // Reference identity, not equals: an equal but distinct object assigned through
        // setValueOnly still counts as changed.
        return value == initialValue;
    }

    public void copy(TrackedValue dest) {
        // A shallow copy; dest shares the same value and baseline references.
        dest.value = value;
        dest.initialValue = initialValue;
        dest.hasInitialValue = hasInitialValue;
    }

    public TrackedValue copy() {
        TrackedValue objA = new TrackedValue();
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
        copy((TrackedValue) o);
    }
}
