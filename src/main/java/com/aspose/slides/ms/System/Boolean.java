package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.calendar.CultureInfo;

/** <summary>The Boolean structure is a value type that represents boolean (true or false) values. Its value is true or false.</summary>*/
public final class Boolean {
    /**
     * Compare two Boolean objects.
     *
     * @param a First object.
     * @param b Second object.
     * @return An integer that indicates the lexical relationship between the two comparands:<br>
     * Value 			Condition<br>
     * Less than zero 	a.Value is false and b.Value is true. <br>
     * Zero 			a and b are equal (a.Value is false and b.Value is false, or a.Value is true and b.Value is true). <br>
     * Greater than zero a.Value is true and b.Value is false.
     */
    public static int compare(boolean a, boolean b) {
        // Orders false before true.
        if (a == b)
            return 0;

        if (!a)
            return -1;

        return 1;
    }

    /**
     * Compares this instance to a specified Object object and indicates whether this instance is greater than, equal to, or less than the specified object.
     */
    public static int compareTo(boolean v, Object obj) {
        // Any value ranks above null. Anything that is not exactly a boxed java.lang.Boolean
        // throws.
        if (obj == null)
            return 1;

        if (obj.getClass() != java.lang.Boolean.class)
            throw new ArgumentException("Object is not a Boolean.");

        boolean objBool = ByteBoxing.toBoolean(obj);

        if (v && !objBool)
            return 1;

        if (v == objBool)
            return 0;

        return -1;

    }

    /**
     * Compare two Boolean objects.
     */
    public static boolean areEqual(boolean a, boolean b) {
        return a == b;
    }

    /**
     * Converts boolean value to integer.
     */
    public static int toInt(boolean v) {
        return v ? 1 : 0;
    }

    /**
     * The hash code of a bool as in .NET: 1 for true, 0 for false.
     */
    public static int hashOf(boolean v) {
        return v ? 1 : 0;
    }

    /**
     * Trims, then compares case-insensitively in the invariant culture, so " TRUE " parses as
     * true. "1" and "yes" throw FormatException.
     */
    public static boolean parse(String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        value = StringHelper.trim(value);
        if (StringHelper.compareWithCulture(value, "True", true, CultureInfo.getInvariantCulture()) == 0) {
            return true;
        } else if (StringHelper.compareWithCulture(value, "False", true, CultureInfo.getInvariantCulture()) == 0) {
            return false;
        }
        throw new FormatException("Value is not equivalent to either TrueString or FalseString.");
    }

    /**
     * Converts the string representation of a logical value to its binary equivalent. A return value indicates whether the conversion succeeded or failed.
     */
    public static boolean tryParse(String value, boolean[] result) {

        // result[0] is false on every failure path. Null returns false without throwing, and only
        // FormatException is caught.
        result[0] = false;
        if (value == null) {
            return false;
        }

        value = StringHelper.trim(value);
        try {
            result[0] = parse(value);
            return true;
        }
        catch(FormatException e) {
            return false;
        }
    }

    /**
     * Converts boolean value to string.
     */
    public static String formatBoolean(boolean v) {
        // Produces the capitalized "True"/"False" that parse accepts.
        if (!v)
            return "False";
        else
            return "True";
    }
}
