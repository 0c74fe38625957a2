package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.logging.DebugLog;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.ms.System.AsyncPredicate;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.Uri;

import java.io.ByteArrayOutputStream;

/**
 * Static helpers shared by the ported code: logging of exceptions that are caught and not
 * rethrown, .NET-style value equality, clamps and small conversions.
 */
public final class ExceptionLogger {
    /** The largest difference at which approxEquals still takes two values as equal. */
    private static final float APPROX_TOLERANCE = 1e-4f;

    /** The code page of ANSI strings in OLE structures. */
    private static final int ANSI_CODE_PAGE = 1252;

    private static final String FILE_PREFIX = "file:///";

    private ExceptionLogger() {
    }

    // ---- exception logging -----------------------------------------------------------------

    /**
     * Writes a caught exception with its stack trace to the debug log. Nothing is printed, and
     * logging never throws.
     */
    public static void logException(Throwable e) {
        if (e == null) {
            return;
        }
        DebugLog.logException(e.toString(), e);
    }

    public static void log(Throwable e) {
        logException(e);
    }

    public static void handle(Throwable e) {
        logException(e);
    }

    public static void handleException(Throwable e) {
        logException(e);
    }

    /**
     * A false condition writes the message to the debug log; with assertions enabled (-ea) it
     * also fails as Debug.assertTrue does.
     */
    public static void assertTrue(boolean condition, String message) {
        if (!condition) {
            DebugLog.debug("Assertion failed: " + message);
        }
        Debug.assertTrue(condition, message);
    }

    // ---- equality ------------------------------------------------------------------------------

    /**
     * Value equality as .NET Equals: two nulls are equal, otherwise a.equals(b).
     */
    public static boolean areEqual(Object a, Object b) {
        if (a == b) {
            return true;
        }
        return a != null && b != null && a.equals(b);
    }

    public static boolean areEqual(boolean a, boolean b) {
        return a == b;
    }

    /** Integral values of any width are widened and compared exactly. */
    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    /**
     * As .NET Single.Equals: NaN equals NaN, and 0.0 equals -0.0.
     */
    public static boolean areEqual(float a, float b) {
        return a == b || (Float.isNaN(a) && Float.isNaN(b));
    }

    /**
     * As .NET Double.Equals: NaN equals NaN, and 0.0 equals -0.0.
     */
    public static boolean areEqual(double a, double b) {
        return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }

    public static boolean isEqualValue(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean isEqualValue(boolean a, boolean b) {
        return areEqual(a, b);
    }

    public static boolean isEqualValue(long a, long b) {
        return areEqual(a, b);
    }

    public static boolean isEqualValue(float a, float b) {
        return areEqual(a, b);
    }

    public static boolean isEqualValue(double a, double b) {
        return areEqual(a, b);
    }

    public static boolean areEqualValues(long a, long b) {
        return areEqual(a, b);
    }

    public static boolean isSameValue(boolean a, boolean b) {
        return areEqual(a, b);
    }

    public static boolean isEqualObject(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean objectEquals(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean areObjectsEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean equalsObject(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean areBoxedEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean floatEquals(float a, float b) {
        return areEqual(a, b);
    }

    public static boolean equalsFloat(float a, float b) {
        return areEqual(a, b);
    }

    public static boolean isEqualFloat(float a, float b) {
        return areEqual(a, b);
    }

    public static boolean areFloatsEqual(float a, float b) {
        return areEqual(a, b);
    }

    public static boolean areEqualFloat(float a, float b) {
        return areEqual(a, b);
    }

    public static boolean compareFloats(float a, float b) {
        return areEqual(a, b);
    }

    public static boolean isEqual(double a, double b) {
        return areEqual(a, b);
    }

    public static boolean isEqualDouble(double a, double b) {
        return areEqual(a, b);
    }

    public static boolean equalsDouble(double a, double b) {
        return areEqual(a, b);
    }

    public static boolean doubleEq(double a, double b) {
        return areEqual(a, b);
    }

    public static boolean doublesEqual(double a, double b) {
        return areEqual(a, b);
    }

    /**
     * Whether a and b differ by at most APPROX_TOLERANCE. NaN equals nothing here.
     */
    public static boolean approxEquals(float a, float b) {
        return Math.abs(a - b) <= APPROX_TOLERANCE;
    }

    /**
     * Element by element with areEqual; two null arrays are equal, a null and a non-null one are
     * not.
     */
    public static boolean areFloatArraysEqual(float[] a, float[] b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (!areEqual(a[i], b[i])) {
                return false;
            }
        }
        return true;
    }

    public static boolean arraysEqual(Object[] a, Object[] b) {
        return areArraysEqual(a, b);
    }

    /**
     * Element by element with areEqual(Object, Object); two null arrays are equal, a null and a
     * non-null one are not.
     */
    public static <T> boolean areArraysEqual(T[] a, T[] b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (!areEqual(a[i], b[i])) {
                return false;
            }
        }
        return true;
    }

    // ---- clamps --------------------------------------------------------------------------------

    /**
     * As .NET Math.Clamp: min below the range, max above it, else the value (NaN stays NaN).
     */
    public static float clamp(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    public static double clamp(double value, double min, double max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    public static float clampFloat(float value, float min, float max) {
        return clamp(value, min, max);
    }

    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    // ---- conversions -----------------------------------------------------------------------------

    public static byte[] toByteArray(IGenericList<? extends Number> list) {
        byte[] result = new byte[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get_Item(i).byteValue();
        }
        return result;
    }

    public static int[] toIntArray(IGenericList<? extends Number> list) {
        int[] result = new int[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get_Item(i).intValue();
        }
        return result;
    }

    public static long[] toLongArray(IGenericList<? extends Number> list) {
        long[] result = new long[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get_Item(i).longValue();
        }
        return result;
    }

    public static float[] toFloatArray(IGenericList<? extends Number> list) {
        float[] result = new float[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get_Item(i).floatValue();
        }
        return result;
    }

    public static double[] toDoubleArray(IGenericList<? extends Number> list) {
        double[] result = new double[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get_Item(i).doubleValue();
        }
        return result;
    }

    /** A new array with the list's values, as List.ToArray. */
    public static double[] toArray(List<Double> list) {
        return toDoubleArray(list);
    }

    /**
     * A new array with the list's values, as List.ToArray. Declared on the interface so that its
     * erasure differs from the List&lt;Double&gt; overload.
     */
    public static long[] toArray(IGenericList<Long> list) {
        return toLongArray(list);
    }

    /** A copy of the positions, so later changes of the list do not reach the array. */
    public static float[] copyArray(IGenericList<? extends Number> list) {
        return toFloatArray(list);
    }

    /** The bytes boxed one by one. */
    public static Byte[] toBoxedBytes(byte[] bytes) {
        Byte[] result = new Byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = bytes[i];
        }
        return result;
    }

    /** The encoded bytes boxed for a List&lt;Byte&gt;. */
    public static Byte[] prepareBytes(byte[] bytes) {
        return toBoxedBytes(bytes);
    }

    /**
     * The low 16 bits of a ushort field. Java values carry no byte order; the writer stores them
     * little-endian.
     */
    public static int toLittleEndian(int value) {
        return value & 0xFFFF;
    }

    /**
     * As .NET Convert.ToUInt16: a value outside 0 to 65535 throws OverflowException.
     */
    public static int convert(int value) {
        if (value < 0 || value > 0xFFFF) {
            throw new OverflowException("Value was either too large or too small for a UInt16.");
        }
        return value;
    }

    /** The number of set bits. */
    public static long bitCount(long value) {
        return Long.bitCount(value);
    }

    /**
     * A colour from a COLORREF record value (red in the low byte, then green, then blue) with the
     * given alpha. The high byte of the value is ignored.
     */
    public static ArgbColor toColor(int alpha, long colorRef) {
        return ArgbColor.fromArgb(alpha, (int) (colorRef & 0xFF), (int) ((colorRef >> 8) & 0xFF),
                (int) ((colorRef >> 16) & 0xFF));
    }

    /** An opaque colour from a COLORREF record value. */
    public static ArgbColor toArgbColor(long colorRef) {
        return toColor(255, colorRef);
    }

    /**
     * The COLORREF record value (red in the low byte, then green, then blue) of a packed ARGB
     * value; alpha is dropped.
     */
    public static long toColorValue(int argb) {
        long red = (argb >> 16) & 0xFF;
        long green = (argb >> 8) & 0xFF;
        long blue = argb & 0xFF;
        return red | green << 8 | blue << 16;
    }

    // ---- strings ---------------------------------------------------------------------------------

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /** Decoded text for a property; a missing string becomes empty. */
    public static String toText(String value) {
        return nullToEmpty(value);
    }

    /**
     * A font name as a CSS string body: backslashes and double quotes are escaped.
     */
    public static String escapeFontName(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == '\\' || c == '"') {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * The relationship target of a linked file. A local file path becomes a "file:///" URI with
     * "%20" turned back into spaces and '%', '#' and '?' escaped, so the URI reads back to the
     * path; a path that already starts with the file scheme keeps it. Anything that is not a file
     * URI, and null, is returned as given.
     */
    public static String normalizePath(String path) {
        if (path == null) {
            return null;
        }
        Uri[] uri = new Uri[] { null };
        if (Uri.parseUri(path, 1, uri) && Uri.scheme.equalsIgnoreCase(Uri.toUri(uri[0]).getScheme())) {
            String unescaped = path.replace("%20", " ");
            if (unescaped.regionMatches(true, 0, Uri.scheme + ":", 0, Uri.scheme.length() + 1)) {
                return unescaped;
            }
            return FILE_PREFIX + unescaped.replace("%", "%25").replace("#", "%23").replace("?", "%3F");
        }
        return path;
    }

    /** The href of a linked object: its link path as normalizePath gives it. */
    public static String getLinkHref(String linkPath) {
        return normalizePath(linkPath);
    }

    /**
     * Reads a null-terminated ANSI (code page 1252) string; the terminator is consumed and not
     * returned. The end of the stream throws as the reader does.
     */
    public static String readAnsiString(BinaryReader reader) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte b;
        while ((b = reader.readByte()) != 0) {
            bytes.write(b);
        }
        return Encoding2.getEncoding(ANSI_CODE_PAGE).decode(bytes.toByteArray());
    }

    public static String readString(BinaryReader reader) {
        return readAnsiString(reader);
    }

    // ---- search ----------------------------------------------------------------------------------

    /** The index of the first item that matches, or -1. */
    public static <T> int findIndex(T[] items, AsyncPredicate<T> match) {
        return SystemArray2.findIndex(items, match);
    }
}
