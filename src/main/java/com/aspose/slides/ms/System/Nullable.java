package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;

/** <summary>Nullable object representation.</summary>
 *  <typeparam name="T">ValueType parameter.</typeparam>
 */
/// <summary>Nullable object representation.</summary>
/// <typeparam name="T">ValueType parameter.</typeparam>
@StructAttribute
public class Nullable<T> extends ValueBase {
    /** <summary>Represents the value specified as a ValueType parameter.</summary>*/
    private T value;

    /**
     * Throws when no value is set; use hasValue or getValueOrDefault to avoid the exception.
     */
    public final T getValue()
    {
        if (!hasValue)
            throw new InvalidOperationException("Nullable object must have a value.");

        return value;
    }

    /** <summary>Receives the information that the object has a specific ValueType assigned to it.</summary>*/
    private boolean hasValue;

    public final boolean hasValue() {
        return hasValue;
    }

    /** <summary>Initializes a new instance of the Nullable</summary> object.*/
    public Nullable() {
    }

    /** <summary>Initializes a new instance of the Nullable</summary> object to the specified value.
    /// <param name="value">A ValueType parameter.</param></summary>*/
    public Nullable(T value) {
        // Null is rejected, so whenever hasValue is true, value is non-null; equals and hashCode
        // rely on this.
        if (value == null) {
            throw new InvalidOperationException("Nullable object must have a value.");
        }

        this.value = value;
        hasValue = true;
    }

    /** <summary>NULLABLE TYPES SPECIFIC: Handle "GetValueOrDefault" operation for .NET API compatibility.</summary>
    /// <param name="t">Template type instance.</param>
    /// <returns>Value or default for the type.</returns>*/
    public final T getValueOrNew(Class<?> t) {
        // When empty, returns a default created from type t rather than the stored field.
        return hasValue() ? value : (T) TypeCasts.createDefaultOrNull(t);
    }

    /** <summary>Checks for the value existence, return the value or default.</summary>
    /// <param name="defaultValue">Default value.</param>
    /// <returns>Value or default.</returns>*/
    public final T getValueOrDefault(T defaultValue) {
        return hasValue() ? value : defaultValue;
    }

    /** Returns a value that indicates whether the value of the current Nullable T>
    * object is equal to a specified object.
    *
    * @param other An object or null.
    * @return true if the "other parameter is null and the "this object is null; or if the "other
    * parameter is a Nullable T> object and its underlying value is equal to the value of
    * the current Nullable object; otherwise, false.
    */
    @Override
    public boolean equals(Object other)
    {
        // A null reference and an empty Nullable count alike. An empty instance equals either one,
        // and a non-empty instance equals neither.
        boolean otherIsNull = other == null;

        if (other instanceof Nullable)
        {
            otherIsNull |= !((Nullable<?>)other).hasValue();
        }

        // Both are null or both are not null
        //
        if (!hasValue)
        {
            return otherIsNull;
        }

        if (otherIsNull)
        {
            return false;
        }

        if (other instanceof Nullable)
        {
            return value.equals(((Nullable<?>) other).value);
        }
        // A non-empty instance also compares against a bare value, so new Nullable<>(5).equals(5)
        // is true. The reverse call, Integer.equals on a Nullable, is false.
        return value.equals(other);
    }

    /// <summary>Returns the hash code for the value of the current object.</summary>
    /// <value>The hash code of the underlying value, or 0 if the underlying value is null.</value>
    @Override
    public int hashCode()
    {
        // Empty instances all hash to 0, which matches equals treating them as equal.
        if (!hasValue)
        {
            return 0;
        }

        return value.hashCode();
    }

    /// <summary>Creates and returns a string representation of the current object.</summary>
    /// <value>The string representation of the value of the current object if the value has a value, or an empty string ("") if the object has no value.</value>
    @Override
    public String toString()
    {
        if (!hasValue)
        {
            return "";
        }

        return value.toString();
    }

    /** Copies the state of this object to the target.
    *
    * @param target target instance
    */
    public void copyTo(Nullable<T> target)
    {
        Nullable<T> dst = target == null ? new Nullable<T>() : target;
        dst.hasValue = this.hasValue;
        // The value reference is shared, not cloned.
        dst.value = this.value;
    }

    /** Clone method.
    *
    * @return new instance
    */
    public Nullable<T> copy()
    {
        Nullable<T> dst = new Nullable<T>();
        this.copyTo(dst);
        return dst;
    }

    /** Clone method.
    *
    * @return new instance
    */
    @Override
    public Object Clone()
    {
        return this.copy();
    }

    @Override
    public void CloneTo(Object target)
    {
        // A target that is not a Nullable throws ClassCastException.
        this.copyTo((Nullable<T>)target);
    }

    @Override
    public Object clone()
    {
        return this.copy();
    }

    public static boolean valueEquals(
            Nullable<?> value1,
            Nullable<?> value2)
    {
        // A null reference is treated like an empty Nullable, so null and an empty instance
        // compare equal.
        if (value1 == null || value2 == null)
        {
            if (value1 == null && value2 == null)
                return true;
            if (value1 == null)
                return !value2.hasValue();
            return !value1.hasValue();
        }

        if (!value1.hasValue && !value2.hasValue)
            return true;
        if (value1.hasValue && !value2.hasValue ||
                !value1.hasValue && value2.hasValue)
            return false;

        return value1.value.equals(value2.value);
    }

    public static boolean valueNotEquals(
            Nullable<?> value1,
            Nullable<?> value2)
    {
        return !valueEquals(value1, value2);
    }
    public static boolean notEquals(
            Nullable<?> value1,
            Nullable<?> value2)
    {
        return valueNotEquals(value1, value2);
    }
    /** Null-safe value equality, as valueEquals. */
    public static <T> boolean equals(Nullable<T> value1, Nullable<T> value2)
    {
        return valueEquals(value1, value2);
    }

    public void cloneTo(Nullable<T> target)
    {
        this.copyTo(target);
    }

    public Object deepClone()
    {
        return this.copy();
    }
    public static <T> boolean areEqual(Nullable<T> value1, Nullable<T> value2)
    {
        return valueEquals(value1, value2);
    }
}
