/*
 * Compares, tests equality of and hashes strings, either ordinally or ignoring case, as chosen
 * once by the constructor flag. The Object overloads cast their arguments to String and forward to
 * the string methods.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;

final class CaseAwareStringComparer extends StringComparer {
    /**
     * Fixed at construction; every comparison, equality test and hash made by this instance
     * follows it.
     */
    private boolean ignoreCase;

    public CaseAwareStringComparer(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
    }

    @Override
    public int compareStrings(String x, String y) {
        if (ignoreCase)
            return x.compareToIgnoreCase(y);
        return x.compareTo(y);
    }

    @Override
    public boolean equalsStrings(String x, String y) {
        // Equality ignoring case is derived from compareStrings, so both methods agree on which
        // strings match.
        if (ignoreCase)
            return compareStrings(x, y) == 0;
        return StringHelper.equalsOrdinal(x, y);
    }

    @Override
    public int hashCodeOf(String s) {
        if (s == null) throw new ArgumentNullException("s");

        // Lower-casing first gives "Abc" and "aBC" the same hash, so strings that differ only in
        // case land in the same hash bucket.
        if (ignoreCase)
            return s.toLowerCase().hashCode();
        return s.hashCode();
    }

    @Override
    public int compare(Object x, Object y) {
        // An argument that is not a String throws ClassCastException.
        return compareStrings((String) x, (String) y);
    }

    @Override
    public int hashCodeT(Object s) {
        return hashCodeOf((String) s);
    }

    @Override
    public boolean equalsT(Object s1, Object s2) {
        return equalsStrings((String) s1, (String) s2);
    }
}
