package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.xmlnames.ValueBase;

import java.util.UUID;

/**
 * A 128-bit identifier with the layout of .NET System.Guid: a 32-bit field a, 16-bit fields b
 * and c, and eight bytes d..k. The text form is a-b-c-de-fghijk in hex ("D" format); the byte
 * form (toByteArray) stores a, b and c little-endian, then d..k in order. Instances are values:
 * copyTo and CloneTo overwrite the target in place.
 */
@StructAttribute
public class Guid extends ValueBase<Guid> implements Comparable {
    public static final Guid EMPTY = new Guid();
    public static final Guid Empty = EMPTY;
    public static final Guid NONE = EMPTY;
    public static final Guid emptyId = EMPTY;

    private int a;
    private short b;
    private short c;
    private final byte[] d = new byte[8];

    public Guid() {
    }

    /**
     * Reads the 16 bytes in the order that toByteArray writes them.
     */
    public Guid(byte[] bytes) {
        if (bytes == null) {
            throw new ArgumentNullException("b");
        }
        if (bytes.length != 16) {
            throw new ArgumentException("Byte array for GUID must be exactly 16 bytes long.");
        }
        a = (bytes[0] & 0xff) | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
        b = (short) ((bytes[4] & 0xff) | (bytes[5] & 0xff) << 8);
        c = (short) ((bytes[6] & 0xff) | (bytes[7] & 0xff) << 8);
        System.arraycopy(bytes, 8, d, 0, 8);
    }

    /**
     * Parses the "D" (dddddddd-dddd-dddd-dddd-dddddddddddd), "N" (32 digits), "B" ({D}), "P" ((D))
     * and "X" ({0x...,0x...,0x...,{0x..,...}}) forms; hex digits of either case, surrounding white
     * space ignored.
     */
    public Guid(String g) {
        if (g == null) {
            throw new ArgumentNullException("g");
        }
        Guid parsed = parseCore(g.trim());
        if (parsed == null) {
            throw new FormatException("Guid should contain 32 digits with 4 dashes (xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx).");
        }
        parsed.copyTo(this);
    }

    private static Guid parseCore(String s) {
        if (s.length() == 0) {
            return null;
        }
        if (s.startsWith("{0x") || s.startsWith("{0X")) {
            return parseHexForm(s);
        }
        String digits;
        if (s.length() == 32) {
            digits = s;
        } else {
            String body = s;
            if (s.length() == 38 && ((s.charAt(0) == '{' && s.charAt(37) == '}') || (s.charAt(0) == '(' && s.charAt(37) == ')'))) {
                body = s.substring(1, 37);
            }
            if (body.length() != 36 || body.charAt(8) != '-' || body.charAt(13) != '-' || body.charAt(18) != '-' || body.charAt(23) != '-') {
                return null;
            }
            digits = body.substring(0, 8) + body.substring(9, 13) + body.substring(14, 18) + body.substring(19, 23) + body.substring(24);
        }
        for (int i = 0; i < digits.length(); i++) {
            if (Character.digit(digits.charAt(i), 16) < 0) {
                return null;
            }
        }
        Guid g = new Guid();
        g.a = (int) Long.parseLong(digits.substring(0, 8), 16);
        g.b = (short) Integer.parseInt(digits.substring(8, 12), 16);
        g.c = (short) Integer.parseInt(digits.substring(12, 16), 16);
        for (int i = 0; i < 8; i++) {
            g.d[i] = (byte) Integer.parseInt(digits.substring(16 + 2 * i, 18 + 2 * i), 16);
        }
        return g;
    }

    private static Guid parseHexForm(String s) {
        String t = s.replaceAll("\\s", "");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(
                "\\{0[xX]([0-9a-fA-F]{1,8}),0[xX]([0-9a-fA-F]{1,4}),0[xX]([0-9a-fA-F]{1,4}),\\{((?:0[xX][0-9a-fA-F]{1,2},){7}0[xX][0-9a-fA-F]{1,2})\\}\\}").matcher(t);
        if (!m.matches()) {
            return null;
        }
        Guid g = new Guid();
        g.a = (int) Long.parseLong(m.group(1), 16);
        g.b = (short) Integer.parseInt(m.group(2), 16);
        g.c = (short) Integer.parseInt(m.group(3), 16);
        String[] bytes = m.group(4).split(",");
        for (int i = 0; i < 8; i++) {
            g.d[i] = (byte) Integer.parseInt(bytes[i].substring(2), 16);
        }
        return g;
    }

    /** A new random (version 4) Guid. */
    public static Guid newGuid() {
        return fromUUID(UUID.randomUUID());
    }

    public static Guid NewGuid() {
        return newGuid();
    }

    public static Guid generate() {
        return newGuid();
    }

    /** A new empty Guid. */
    public static Guid create() {
        return new Guid();
    }

    /** The Guid with the same text form as the UUID. */
    public static Guid fromUUID(UUID uuid) {
        long msb = uuid.getMostSignificantBits();
        long lsb = uuid.getLeastSignificantBits();
        Guid g = new Guid();
        g.a = (int) (msb >>> 32);
        g.b = (short) (msb >>> 16);
        g.c = (short) msb;
        for (int i = 0; i < 8; i++) {
            g.d[i] = (byte) (lsb >>> (56 - 8 * i));
        }
        return g;
    }

    /** The UUID with the same text form as the Guid. */
    public static UUID toUUID(Guid g) {
        long msb = (g.a & 0xffffffffL) << 32 | (g.b & 0xffffL) << 16 | (g.c & 0xffffL);
        long lsb = 0;
        for (int i = 0; i < 8; i++) {
            lsb = lsb << 8 | (g.d[i] & 0xff);
        }
        return new UUID(msb, lsb);
    }

    /** The 16 bytes: a, b and c little-endian, then d..k. */
    public byte[] toByteArray() {
        byte[] r = new byte[16];
        r[0] = (byte) a;
        r[1] = (byte) (a >> 8);
        r[2] = (byte) (a >> 16);
        r[3] = (byte) (a >> 24);
        r[4] = (byte) b;
        r[5] = (byte) (b >> 8);
        r[6] = (byte) c;
        r[7] = (byte) (c >> 8);
        System.arraycopy(d, 0, r, 8, 8);
        return r;
    }

    public byte[] toBytes() {
        return toByteArray();
    }

    public byte[] getBytes() {
        return toByteArray();
    }

    // ---- formatting ----

    private static void appendHex(StringBuilder sb, long value, int digits) {
        for (int i = digits - 1; i >= 0; i--) {
            sb.append(Character.forDigit((int) ((value >>> (4 * i)) & 0xf), 16));
        }
    }

    /**
     * The text form in lower-case hex: "D" or null/empty for 8-4-4-4-12, "N" for 32 digits, "B"
     * in braces, "P" in parentheses, "X" as hex values in braces.
     */
    public String format(String format) {
        if (format == null || format.length() == 0) {
            format = "D";
        }
        if (format.length() != 1) {
            throw new FormatException("Format String can be only \"D\", \"d\", \"N\", \"n\", \"P\", \"p\", \"B\", \"b\", \"X\" or \"x\".");
        }
        StringBuilder sb = new StringBuilder(68);
        char f = Character.toUpperCase(format.charAt(0));
        if (f == 'X') {
            sb.append("{0x");
            appendHex(sb, a & 0xffffffffL, 8);
            sb.append(",0x");
            appendHex(sb, b & 0xffffL, 4);
            sb.append(",0x");
            appendHex(sb, c & 0xffffL, 4);
            sb.append(",{");
            for (int i = 0; i < 8; i++) {
                if (i > 0) {
                    sb.append(',');
                }
                sb.append("0x");
                appendHex(sb, d[i] & 0xff, 2);
            }
            sb.append("}}");
            return sb.toString();
        }
        boolean dashes;
        char open = 0;
        char close = 0;
        switch (f) {
            case 'D':
                dashes = true;
                break;
            case 'N':
                dashes = false;
                break;
            case 'B':
                dashes = true;
                open = '{';
                close = '}';
                break;
            case 'P':
                dashes = true;
                open = '(';
                close = ')';
                break;
            default:
                throw new FormatException("Format String can be only \"D\", \"d\", \"N\", \"n\", \"P\", \"p\", \"B\", \"b\", \"X\" or \"x\".");
        }
        if (open != 0) {
            sb.append(open);
        }
        appendHex(sb, a & 0xffffffffL, 8);
        if (dashes) {
            sb.append('-');
        }
        appendHex(sb, b & 0xffffL, 4);
        if (dashes) {
            sb.append('-');
        }
        appendHex(sb, c & 0xffffL, 4);
        if (dashes) {
            sb.append('-');
        }
        appendHex(sb, d[0] & 0xff, 2);
        appendHex(sb, d[1] & 0xff, 2);
        if (dashes) {
            sb.append('-');
        }
        for (int i = 2; i < 8; i++) {
            appendHex(sb, d[i] & 0xff, 2);
        }
        if (close != 0) {
            sb.append(close);
        }
        return sb.toString();
    }

    /** The provider is not used: a Guid's text does not depend on the culture. */
    public String format(String format, FormatProvider provider) {
        return format(format);
    }

    public String toString2(String format, FormatProvider provider) {
        return format(format);
    }

    public String toString(String format) {
        return format(format);
    }

    public String asString() {
        return format("D");
    }

    @Override
    public String toString() {
        return format("D");
    }

    // ---- equality and ordering ----

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Guid)) {
            return false;
        }
        Guid g = (Guid) obj;
        return g.a == a && g.b == b && g.c == c && java.util.Arrays.equals(g.d, d);
    }

    @Override
    public int hashCode() {
        return a ^ ((b << 16) | (c & 0xffff)) ^ (((d[2] & 0xff) << 24) | (d[7] & 0xff));
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean equals(Guid x, Guid y) {
        return x == null ? y == null : x.equals(y);
    }

    public static boolean areEqual(Guid x, Guid y) {
        return equals(x, y);
    }

    public static boolean isEqual(Guid x, Guid y) {
        return equals(x, y);
    }

    public static boolean isSame(Guid x, Guid y) {
        return equals(x, y);
    }

    public static boolean matchGuid(Guid x, Guid y) {
        return equals(x, y);
    }

    public static boolean op_Equality(Guid x, Guid y) {
        return equals(x, y);
    }

    public static boolean isNotEqual(Guid x, Guid y) {
        return !equals(x, y);
    }

    public static boolean notEqual(Guid x, Guid y) {
        return !equals(x, y);
    }

    public static boolean notEquals(Guid x, Guid y) {
        return !equals(x, y);
    }

    public static boolean op_Inequality(Guid x, Guid y) {
        return !equals(x, y);
    }

    public boolean isEqualTo(Guid other) {
        return equals(other);
    }

    /**
     * Orders as .NET does: by a, b, c and then d..k, each compared as unsigned.
     */
    @Override
    public int compareTo(Object value) {
        if (value == null) {
            return 1;
        }
        if (!(value instanceof Guid)) {
            throw new ArgumentException("Object must be of type GUID.");
        }
        Guid g = (Guid) value;
        if (g.a != a) {
            return Integer.compareUnsigned(a, g.a) < 0 ? -1 : 1;
        }
        if (g.b != b) {
            return (b & 0xffff) < (g.b & 0xffff) ? -1 : 1;
        }
        if (g.c != c) {
            return (c & 0xffff) < (g.c & 0xffff) ? -1 : 1;
        }
        for (int i = 0; i < 8; i++) {
            if (g.d[i] != d[i]) {
                return (d[i] & 0xff) < (g.d[i] & 0xff) ? -1 : 1;
            }
        }
        return 0;
    }

    // ---- copying ----

    public void copyTo(Guid target) {
        target.a = a;
        target.b = b;
        target.c = c;
        System.arraycopy(d, 0, target.d, 0, 8);
    }

    public void cloneTo(Guid target) {
        copyTo(target);
    }

    /** Copies this value into target. */
    public void setKey(Guid target) {
        copyTo(target);
    }

    /** Copies this value into target (target = this). */
    public void set(Guid target) {
        copyTo(target);
    }

    /** Copies this value into target (target = this). */
    public void appendTo(Guid target) {
        copyTo(target);
    }

    /** Copies this value into target (target = this). */
    public void assignFrom(Guid target) {
        copyTo(target);
    }

    /** A copy of this value. */
    public Guid getValue() {
        return copy();
    }

    /** A copy of this value. */
    public Guid getGuid() {
        return copy();
    }

    public Guid copy() {
        Guid g = new Guid();
        copyTo(g);
        return g;
    }

    /** Copies source into this value (this = source). */
    public void copyFrom(Guid source) {
        source.copyTo(this);
    }

    /** A copy of this value, the class id written as 16 bytes by toBytes. */
    public Guid getEncoded() {
        return copy();
    }

    /** The text form ("D" format), as a class id is looked up by name. */
    public String getName() {
        return toString();
    }

    /**
     * The empty Guid, which stands for "no known class id": markFailed resets a class id to it and
     * matches tests for it.
     */
    public static final Guid knownNames = EMPTY;

    /** Overwrites target with this value (target = this), as copyTo does. */
    public void markFailed(Guid target) {
        copyTo(target);
    }

    /** Value equality; two nulls are equal. */
    public static boolean matches(Guid x, Guid y) {
        return equals(x, y);
    }

    /** A copy of this value. */
    public Guid getKey() {
        return copy();
    }

    /** A copy of this value, the class id it stands for. */
    public Guid getClassId() {
        return copy();
    }

    @Override
    public Guid Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Guid that) {
        copyTo(that);
    }

    @Override
    public Guid clone() {
        return copy();
    }
}
