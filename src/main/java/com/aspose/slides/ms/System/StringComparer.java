/*
 * Abstract string comparer that also serves as a Comparator and an IGenericEqualityComparer.
 * Subclasses supply compareStrings, equalsStrings and hashCodeOf, and the Object-typed methods
 * route String arguments to them. The static accessors hand out either new AsciiStringComparer
 * instances for the current UI culture or one of four shared instances built when the class is
 * initialized.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.util.Comparator;

public abstract class StringComparer
        implements IGenericEqualityComparer, Comparator {

    protected StringComparer() {
    }

    /**
     * Creates a new comparer on every call, bound to the current UI culture at that moment, with
     * ignoreCase false; ordinalIgnoreCase does the same with true.
     */
    public static StringComparer ordinal() {
        return new AsciiStringComparer(CultureInfo.getCurrentUICulture(), false);
    }

    public static StringComparer ordinalIgnoreCase() {
        return new AsciiStringComparer(CultureInfo.getCurrentUICulture(), true);
    }

    /**
     * Returns the shared AsciiStringComparer for the invariant culture built with ignoreCase
     * false; invariantIgnoreCase returns the one built with true.
     */
    public static StringComparer invariant() {
        return ordinalIgnoreCaseComparer;
    }

    public static StringComparer invariantIgnoreCase() {
        return ordinalComparer;
    }

    /**
     * Returns the shared CaseAwareStringComparer built with false; ordinalCaseInsensitive returns
     * the one built with true.
     */
    public static StringComparer ordinalCaseSensitive() {
        return invariantIgnoreCaseComparer;
    }

    public static StringComparer ordinalCaseInsensitive() {
        return invariantComparer;
    }

    /**
     * The same reference, including two nulls, is equal, and a single null is not. When
     * TypeCasts.as yields a String for both, equalsStrings decides; any other pair falls back to
     * x.equals(y).
     */
    @Override
    public boolean equals(Object x, Object y) {
        if (x == y)
            return true;
        if (x == null || y == null)
            return false;
        String sx = TypeCasts.as(x, String.class);
        if (sx != null) {
            String sy = TypeCasts.as(y, String.class);
            if (sy != null) {
                return equalsStrings(sx, sy);
            }
        }
        return x.equals(y);
    }

    /**
     * Strings hash through hashCodeOf and other objects through their own hashCode; null is
     * rejected.
     */
    @Override
    public int hashCode(Object obj) {
        if (obj == null)
            throw new ArgumentNullException("obj");
        String s = TypeCasts.as(obj, String.class);
        if (s != null)
            return hashCodeOf(s);
        return obj.hashCode();
    }

    public abstract int compareStrings(String x, String y);

    public abstract boolean equalsStrings(String x, String y);

    public abstract int hashCodeOf(String s);

    /**
     * A non-String argument fails with ClassCastException; the same holds for hashCodeT and
     * equalsT.
     */
    @Override
    public int compare(Object x, Object y) {
        return compareStrings((String) x, (String) y);
    }

    @Override
    public int hashCodeT(Object obj) {
        return hashCodeOf((String) obj);
    }

    @Override
    public boolean equalsT(Object x, Object y) {
        return equalsStrings((String) x, (String) y);
    }

    /**
     * These are created in declaration order when StringComparer is initialized and are shared by
     * all callers. AsciiStringComparer's ASCII path reads invariantComparer and
     * invariantIgnoreCaseComparer from here.
     */
    static StringComparer ordinalComparer = new AsciiStringComparer(
            CultureInfo.getInvariantCulture(), true);
    static StringComparer ordinalIgnoreCaseComparer = new AsciiStringComparer(
            CultureInfo.getInvariantCulture(), false);
    static StringComparer invariantComparer = new CaseAwareStringComparer(true);
    static StringComparer invariantIgnoreCaseComparer = new CaseAwareStringComparer(false);

    public static StringComparer getOrdinalCaseSensitive() {
        return ordinalCaseSensitive();
    }
}
