package com.aspose.slides.ms.System.Xml;

/**
 * Conversions between XML Schema lexical strings and Java values, under the names the callers
 * use; the work is done by XmlValueConverter. Parsing rejects text that is not in the lexical
 * space of the type.
 */
public final class XmlConvert {
    private XmlConvert() {
    }

    /** Parses an xs:boolean: true, false, 1 or 0, surrounded by XML whitespace. */
    public static boolean toBoolean(String s) {
        return XmlValueConverter.parseBoolean(s);
    }

    /** Parses an xs:boolean: true, false, 1 or 0, surrounded by XML whitespace. */
    public static boolean ToBoolean(String s) {
        return XmlValueConverter.parseBoolean(s);
    }

    /** Parses an xs:boolean: true, false, 1 or 0, surrounded by XML whitespace. */
    public static boolean parseBoolean(String s) {
        return XmlValueConverter.parseBoolean(s);
    }

    /** Parses an xs:double; INF and -INF are the infinities. */
    public static double toDouble(String s) {
        return XmlValueConverter.parseDouble(s);
    }

    /** Parses an xs:int. */
    public static int toInt32(String s) {
        return XmlValueConverter.parseInt(s);
    }

    /** Parses an xs:int. */
    public static int parseInt(String s) {
        return XmlValueConverter.parseInt(s);
    }

    /** Parses an xs:int. */
    public static int toInteger(String s) {
        return XmlValueConverter.parseInt(s);
    }

    /** Parses an xs:long. */
    public static long toInt64(String s) {
        return XmlValueConverter.parseLong(s);
    }

    /** Parses an xs:long. */
    public static long parseLong(String s) {
        return XmlValueConverter.parseLong(s);
    }

    /** Parses an xs:unsignedInt; the result carries its 32 bits, so callers mask it with 0xFFFFFFFFL. */
    public static int toUInt32(String s) {
        return (int) XmlValueConverter.parseUInt(s);
    }

    /** Parses an xs:unsignedInt; the result carries its 32 bits, so callers mask it with 0xFFFFFFFFL. */
    public static int parseUInt32(String s) {
        return (int) XmlValueConverter.parseUInt(s);
    }

    /** Parses an xs:unsignedByte (0 to 255) into the byte's 8 bits. */
    public static byte toByte(String s) {
        return XmlValueConverter.parseByte(s);
    }

    /** Formats an int in the invariant culture. */
    public static String toString(int value) {
        return XmlValueConverter.intToString(value);
    }

    /** Formats an int in the invariant culture. */
    public static String intToString(int value) {
        return XmlValueConverter.intToString(value);
    }

    /** Formats an int in the invariant culture. */
    public static String formatInt32(int value) {
        return XmlValueConverter.intToString(value);
    }

    /** Formats a long in the invariant culture. */
    public static String toString(long value) {
        return XmlValueConverter.longToString(value);
    }

    /** Formats a long in the invariant culture. */
    public static String longToString(long value) {
        return XmlValueConverter.longToString(value);
    }

    /** Formats an unsigned 32-bit value held in a long. */
    public static String uintToString(long value) {
        return XmlValueConverter.uintToString(value);
    }

    /** Formats an unsigned 32-bit value held in a long. */
    public static String formatUInt32(long value) {
        return XmlValueConverter.uintToString(value);
    }

    /** Formats an unsigned 32-bit value held in a long. */
    public static String fromUInt32(long value) {
        return XmlValueConverter.uintToString(value);
    }

    /** Formats an unsigned 32-bit value held in a long. */
    public static String toXmlString(long value) {
        return XmlValueConverter.uintToString(value);
    }

    /** Formats a float as an xs:float (INF and -INF for the infinities). */
    public static String toString(float value) {
        return XmlValueConverter.floatToString(value);
    }

    /** Formats a float as an xs:float (INF and -INF for the infinities). */
    public static String floatToString(float value) {
        return XmlValueConverter.floatToString(value);
    }

    /** Formats a double as an xs:double (INF and -INF for the infinities). */
    public static String toString(double value) {
        return XmlValueConverter.doubleToString(value);
    }

    /** Formats an unsigned byte. */
    public static String fromByte(byte value) {
        return XmlValueConverter.byteToString(value);
    }

    /** Formats a GUID in the 8-4-4-4-12 form. */
    public static String toString(com.aspose.slides.ms.System.Guid value) {
        return XmlValueConverter.guidToString(value);
    }

    /** Same as toString(double): an xs:double. */
    public static String writeDoubleValue(double value) {
        return XmlValueConverter.doubleToString(value);
    }

    /** Parses an xs:unsignedInt into a long (0 to 4294967295). */
    public static long parseUInt(String s) {
        return XmlValueConverter.parseUInt(s);
    }
}
