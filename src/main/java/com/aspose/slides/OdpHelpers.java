/*
 * Static helpers that convert the string forms of attribute values to and from numbers, colors,
 * durations and angles, and that look up elements by name in arrays of NamedValue. Parsers for
 * lengths, percentages, colors, durations, angles and integer lists are paired with formatters
 * that write the same forms back. Examples are parseCentimeters with formatCentimeters, parseColor
 * with formatColor, and parseDuration with formatDuration. Lengths are scaled by fixed factors,
 * and parseLengthOrDefault reads a value with no recognized suffix as centimeters. A few methods
 * return results through single-element arrays, and the nested GetPropertyDelegate supplies the
 * string key used when named objects are gathered into a dictionary.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.delegates.AsyncTask;
import com.aspose.slides.internal.delegates.AsyncDispatcher;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.odf.ElementBase3;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.AsyncCallback;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IAsyncResult;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

class OdpHelpers {
    /**
     * Builds a rectangle from four length strings, each read with parseLength. The first two
     * become X and Y, and the last two become width and height.
     */
    public static FloatRectangle parseColorComponents(String red, String green, String blue, String gridSize) {
        FloatRectangle coloredRectangle = new FloatRectangle((float) OdpHelpers.parseLength(red),
                (float) OdpHelpers.parseLength(green), (float) OdpHelpers.parseLength(blue),
                (float) OdpHelpers.parseLength(gridSize));
        // parseLength returns NaN for null or empty text. Only X and Y are reset to 0, so a
        // missing width or height stays NaN and callers must check for it.
        if (FloatHelper.isNaN(coloredRectangle.getX())) {
            coloredRectangle.setX(0);
        }
        if (FloatHelper.isNaN(coloredRectangle.getY())) {
            coloredRectangle.setY(0);
        }
        return coloredRectangle;
    }

    /**
     * Returns the element of the first entry whose name equals huge under ordinal comparison;
     * later duplicates are ignored. When nothing matches, it returns whatever
     * TypeCasts.createDefaultOrNull yields for type. A null or empty name, or a null array, throws
     * ArgumentNullException.
     */
    public static
    <T extends ElementBase3>
    T findNamedObject(Class<T> type, String huge, NamedValue[] doubleArray) {
        if (StringHelper.isNullOrEmpty(huge)) {
            throw new ArgumentNullException("name");
        }
        if (doubleArray == null) {
            throw new ArgumentNullException("namedObjects");
        }
        for (NamedValue style : doubleArray) {
            if (StringHelper.equalsOrdinal(style.getName(), huge)) {
                return (T) style.getElement();
            }
        }
        return (T) TypeCasts.createDefaultOrNull(type);
    }

    /**
     * Looks the name up with findNamedObject. Only when that yields null does it ask nfno to
     * create a NamedValue for the name, and it then returns that value's element.
     */
    public static <T extends ElementBase3> T findOrCreateNamedObject(Class<T> type, String style,
                                                                     NamedValue[] namedObjects,
                                                                     NamedValue.Factory nfno) {
        ElementBase3 namedObject = findNamedObject(type, style, namedObjects);
        if (namedObject == null) {
            namedObject = nfno.create(style).getElement();
        }
        return (T) namedObject;
    }

    /**
     * Reads four space-separated integers into slot 0 of the four out arrays, in order.
     */
    public static void parseFourInts(String doubleArray, int[] doubleArray0, int[] doubleArray1, int[] doubleArray2, int[] doubleArray3) {
        // All outputs are reset to 0 before the empty check, so null or empty text yields four
        // zeros.
        doubleArray3[0] = 0;
        doubleArray2[0] = 0;
        doubleArray1[0] = 0;
        doubleArray0[0] = 0;
        if (StringHelper.isNullOrEmpty(doubleArray)) {
            return;
        }
        // The text needs at least four tokens, and each must parse with toInt32; otherwise this
        // throws after the zeros have been written.
        String[] intString = StringHelper.split(doubleArray, ' ');
        doubleArray0[0] = ByteBoxing.toInt32(intString[0]);
        doubleArray1[0] = ByteBoxing.toInt32(intString[1]);
        doubleArray2[0] = ByteBoxing.toInt32(intString[2]);
        doubleArray3[0] = ByteBoxing.toInt32(intString[3]);
    }

    /**
     * Uses tryParse and ignores its result, so a token that does not parse does not throw. The
     * text still needs at least two tokens.
     */
    public static void parseTwoInts(String doubleArray, int[] doubleArray0, int[] doubleArray1) {
        doubleArray1[0] = 0;
        doubleArray0[0] = 0;
        if (StringHelper.isNullOrEmpty(doubleArray)) {
            return;
        }
        String[] contentLength = StringHelper.split(doubleArray, ' ');
        Int32Helper.tryParse(contentLength[0], doubleArray0);
        Int32Helper.tryParse(contentLength[1], doubleArray1);
    }

    /**
     * Splits on spaces and commas and consumes the tokens two at a time, so "10,20 30,40" gives
     * [10,20] and [30,40]. An odd token count fails on the last pair. Null or empty text gives an
     * empty list.
     */
    public static List<int[]> parseIntPairList(String doubleArray) {
        List<int[]> params = new List<int[]>();
        if (!StringHelper.isNullOrEmpty(doubleArray)) {
            String[] intList = StringHelper.splitAny(doubleArray, ' ', ',');
            for (int i = 0; i < intList.length; i += 2) {
                int[] ints;
                params.addItem(ints = new int[2]);
                ints[0] = ByteBoxing.toInt32(intList[i]);
                ints[1] = ByteBoxing.toInt32(intList[i + 1]);
            }
        }
        return params;
    }

    /**
     * Works like findNamedObject but collects the elements of every entry with a matching name, in
     * array order. No match gives an empty array.
     */
    public static <T extends ElementBase3> Object[] findAllNamedObjects(String doubleArray, NamedValue[] doubleArray0) {
        if (StringHelper.isNullOrEmpty(doubleArray)) {
            throw new ArgumentNullException("name");
        }

        if (doubleArray0 == null) {
            throw new ArgumentNullException("namedObjects");
        }

        List result = new List<ElementBase3>();
        for (NamedValue namedValue : doubleArray0) {
            if (StringHelper.equalsOrdinal(namedValue.getName(), doubleArray)) {
                result.addItem(namedValue.getElement());
            }
        }
        return result.toArray(new Object[0]);
    }

    /**
     * Returns true when a percent sign appears anywhere in the text, so both "50%" and "%x" count.
     */
    public static boolean isPercent(String string) {
        if (StringHelper.isNullOrEmpty(string)) {
            return false;
        }
        if (StringHelper.indexOf(string, "%") > -1) {
            return true;
        }
        return false;
    }

    public static boolean hasText(String doubleArray0) {
        if (!StringHelper.isNullOrEmpty(doubleArray0)) {
            return true;
        }
        return false;
    }

    /**
     * Compares by reference with CodedName.getEmpty(), so an equal but distinct empty instance
     * counts as not default.
     */
    public static boolean isNotDefaultValue(CodedName style) {
        if (style != CodedName.getEmpty()) {
            return true;
        }
        return false;
    }

    public static int parsePercentInt(String string) {
        return parsePercentIntOrDefault(string, 100);
    }

    /**
     * Only text containing '%' is parsed. Text without one, or text whose number does not parse,
     * yields defaultValue.
     */
    public static int parsePercentIntOrDefault(String string, int defaultValue) {
        if (hasText(string) && isPercent(string)) {
            // Every percent sign is removed and the rest is parsed with the invariant culture, so
            // "50%" gives 50. The double is then converted to int by TypeCasts.toInt32.
            String str = StringHelper.replace(string, "%", "");
            double doubleValue = 0;
            double[] parsedValue = {0.0};
            boolean parsed = DoubleHelper.tryParse(str, 511, CultureInfo.getInvariantCulture(), parsedValue);
            doubleValue = parsedValue[0];
            if (parsed) {
                return TypeCasts.toInt32(doubleValue, 14);
            }
        } else {
            return defaultValue;
        }
        return defaultValue;
    }

    public static double parseLength(String contentLength) {
        return parseLengthOrDefault(contentLength, Double.NaN);
    }

    /**
     * The unit suffix chooses the parser: "in" is checked first, then "pt". Anything else,
     * including a bare number, goes to parseCentimeters. The suffix must not start the text (index
     * > 0). For example, "0.5in" gives 0.5 × 72.02813067150636 ≈ 36.014.
     */
    public static double parseLengthOrDefault(String string, double defaultValue) {
        if (!hasText(string)) {
            return defaultValue;
        } else if (StringHelper.indexOfCompare(string, "in", (short) 4) > 0) {
            return parseInches(string);
        } else if (StringHelper.indexOfCompare(string, "pt", (short) 4) > 0) {
            return parsePoints(string);
        } else {
            return parseCentimeters(string);
        }
    }

    public static double parseSignedLength(String string) {
        return parseSignedLengthOrDefault(string, Double.NaN);
    }

    /**
     * Encodes the kind of value in the sign. Percentages come back positive from parsePercentInt,
     * and lengths come back negated, so "2cm" gives about -56.696. formatLengthOrPercent reverses
     * this.
     */
    public static double parseSignedLengthOrDefault(String string, double defaultValue) {
        if (hasText(string)) {
            if (isPercent(string)) {
                return parsePercentInt(string);
            }
            return parseLength(string) * -1;
        } else {
            return defaultValue;
        }
    }

    /**
     * Removes every "in" and scales by the inch factor, so "2in" gives about 144.056.
     */
    public static double parseInches(String inString) {
        String string = inString;
        if (StringHelper.indexOf(string, "in") > 0) {
            string = StringHelper.replace(string, "in", "");
        }
        return 72.02813067150636 * DoubleHelper.parse(string, CultureInfo.getInvariantCulture());
    }

    /**
     * Uses the same scheme with "cm". A bare "1" is taken as centimeters and gives
     * 28.348214285714285.
     */
    public static double parseCentimeters(String inString) {
        String string = inString;
        if (StringHelper.indexOf(string, "cm") > 0) {
            string = StringHelper.replace(string, "cm", "");
        }
        return 28.348214285714285 * DoubleHelper.parse(string, CultureInfo.getInvariantCulture());
    }

    /**
     * Points are returned unscaled after "pt" is removed, so "12pt" gives 12.
     */
    public static double parsePoints(String pointString) {
        String lParam2 = pointString;
        if (StringHelper.indexOf(lParam2, "pt") > 0) {
            lParam2 = StringHelper.replace(lParam2, "pt", "");
        }
        return DoubleHelper.parse(lParam2, CultureInfo.getInvariantCulture());
    }

    /**
     * Replaces the alpha of a copy of colorRed with percent of 255, rounded; 40 gives 0.4 × 255 =
     * 102. The & 0xff passes the byte on as an int in 0–255.
     */
    public static ArgbColor withAlphaPercent(ArgbColor colorRed, int percent) {
        return ArgbColor.fromArgb(TypeCasts.toByte(SystemMath.round(((float) percent) / 100 * 255), 14) & 0xff,
                colorRed.copy());
    }

    /**
     * Falls back to the color from ArgbColor.fromInt(255) when the text is null or empty.
     */
    public static ArgbColor parseColorOrDefault(String contentChfmt) {
        return parseColor(contentChfmt, ArgbColor.fromInt(255).copy());
    }

    /**
     * Accepts "#rrggbb" or "#rgb", with or without the '#'. It also accepts "transparent" in any
     * letter case, which maps to ArgbColor.EMPTY.
     */
    public static ArgbColor parseColor(String colorType, ArgbColor colorRed) {
        if (!hasText(colorType)) {
            return colorRed;
        }
        // The "transparent" check runs only when no '#' was found.
        if (StringHelper.indexOfChar(colorType, '#') != -1) {
            colorType = StringHelper.replace(colorType, "#", "");
        } else if (StringHelper.equalsOrdinal(StringHelper.toLower(colorType), "transparent")) {
            return ArgbColor.EMPTY;
        }

        int redValue = 0;
        int greenValue = 0;
        int blueValue = 0;

        // Six characters are read as three pairs. Three characters are each doubled, so "f80"
        // becomes "ff", "88", "00", which is 255, 136, 0. Any other length leaves all three
        // components at 0.
        if (colorType.length() == 6) {
            redValue = Int32Helper.parseRadix(StringHelper.substring(colorType, 0, 2), 512);
            greenValue = Int32Helper.parseRadix(StringHelper.substring(colorType, 2, 2), 512);
            blueValue = Int32Helper.parseRadix(StringHelper.substring(colorType, 4, 2), 512);
        } else if (colorType.length() == 3) {
            // Short form: every hex digit is doubled.
            redValue = Int32Helper.parseRadix(StringHelper.concatObjects(colorType.charAt(0),
                    CharClass.valueOf(colorType.charAt(0))), 512);
            greenValue = Int32Helper.parseRadix(StringHelper.concatObjects(colorType.charAt(1),
                    CharClass.valueOf(colorType.charAt(1))), 512);
            blueValue = Int32Helper.parseRadix(StringHelper.concatObjects(colorType.charAt(2),
                    CharClass.valueOf(colorType.charAt(2))), 512);
        }
        return ArgbColor.fromRgb(redValue, greenValue, blueValue);
    }

    /**
     * ArgbColor.EMPTY becomes "transparent", matching parseColor. Any other color becomes "#" plus
     * two hex digits per channel; alpha is not written.
     */
    public static String formatColor(ArgbColor color) {
        if (ArgbColor.areEqual(color, ArgbColor.EMPTY)) {
            return "transparent";
        }
        // Masking turns the signed byte into 0–255, so a channel of 200 is not formatted as a
        // negative number.
        int redInt = color.getR() & 0xff;
        int greenInt = color.getG() & 0xff;
        int blueInt = color.getB() & 0xff;
        String red = ByteBoxing.toString(redInt, 16);
        String green = ByteBoxing.toString(greenInt, 16);
        String blue = ByteBoxing.toString(blueInt, 16);
        // Padding keeps exactly two digits per channel: R=5, G=18, B=0 gives "#051200".
        if (red.length() == 1) {
            red = StringHelper.concat("0", red);
        }
        if (green.length() == 1) {
            green = StringHelper.concat("0", green);
        }
        if (blue.length() == 1) {
            blue = StringHelper.concat("0", blue);
        }
        return StringHelper.concat("#", red, green, blue);
    }

    /**
     * Scales by 72 when "in" appears after the first character, and by 1 otherwise. "pt", "in" and
     * "%" are all stripped, so "2in" gives 144 and "50%" gives 50.
     */
    public static double parseLengthInPoints(String length) {
        double lParam1 = 1;
        if (StringHelper.indexOf(length, "in") > 0) {
            lParam1 = 72;
        }
        length = StringHelper.replace(length, "pt", "");
        length = StringHelper.replace(length, "in", "");
        length = StringHelper.replace(length, "%", "");
        return DoubleHelper.parse(length, CultureInfo.getInvariantCulture()) * lParam1;
    }

    /**
     * When namedObj has the given name, casts its element to clazz and stores it under the key
     * from getProperty. A failed cast throws InvalidOperationException, and an existing key keeps
     * its first object.
     */
    public static <T> void addNamedObjectToDictionary(Class<T> clazz, IGenericDictionary<String, T> dictionary,
                                                      String name, NamedValue namedObj,
                                                      OdpHelpers.GetPropertyDelegate<T> getProperty) {
        if (StringHelper.equalsOrdinal(namedObj.getName(), name)) {
            T obj = TypeCasts.cast(namedObj.getElement(), clazz);
            if (obj == null) {
                throw new InvalidOperationException();
            }
            // getProperty is invoked twice for a new key, so it must return the same key both
            // times.
            if (!dictionary.containsKey(getProperty.invoke(obj))) {
                dictionary.addItem(getProperty.invoke(obj), obj);
            }
        }
    }

    /**
     * List counterpart of addNamedObjectToDictionary, with the same name check and cast, but every
     * match is added, duplicates included.
     */
    public static <T> void addNamedObjectToList(Class<T> clazz, IGenericList<T> list, String name, NamedValue namedObj,
                                                OdpHelpers.GetPropertyDelegate<T> getProperty) {
        if (StringHelper.equalsOrdinal(namedObj.getName(), name)) {
            T obj = TypeCasts.cast(namedObj.getElement(), clazz);
            if (obj == null) {
                throw new InvalidOperationException();
            }
            list.addItem(obj);
        }
    }

    /**
     * The unit is chosen in the order cm, mm, in, pt, each needing index > 0. No suffix means a
     * factor of 1.
     */
    public static double parseMeasureToPoints(String lParam) {
        double toPoint = 1;
        if (StringHelper.indexOfCompare(lParam, "cm", (short) 4) > 0) {
            toPoint = 28.348214285714285;
        } else if (StringHelper.indexOfCompare(lParam, "mm", (short) 4) > 0) {
            toPoint = 2.8348214285714284;
        } else if (StringHelper.indexOfCompare(lParam, "in", (short) 4) > 0) {
            toPoint = 72.02813067150636;
        } else if (StringHelper.indexOfCompare(lParam, "pt", (short) 4) > 0) {
            toPoint = 1;
        }
        // Everything except digits, '.' and '-' is dropped before parsing, so "1.5mm" becomes
        // "1.5" × 2.8348214285714284 ≈ 4.252.
        String middlepoint = Regex.replace(lParam, "[^0-9.-]", "");
        return toPoint * DoubleHelper.parse(middlepoint, CultureInfo.getInvariantCulture());
    }

    /**
     * Multiplies by 0.0352755905511811, the reciprocal of parseCentimeters' factor, so
     * 28.348214285714285 formats as "1cm" up to floating-point error. The number is not rounded.
     */
    public static String formatCentimeters(double lParam1) {
        String formartedCentimeters =
                StringHelper.format("{0}cm", DoubleHelper.format(0.0352755905511811 * lParam1, CultureInfo.getInvariantCulture()));
        return formartedCentimeters;
    }

    /**
     * Divides by the same factor parseInches multiplies by, then rounds with roundTo to 5, so
     * 144.0562613 gives "2in".
     */
    public static String formatInches(double lParam1) {
        String formartedInches =
                StringHelper.format("{0}in", DoubleHelper.format(SystemMath.roundTo(lParam1 / 72.02813067150636, 5),
                        CultureInfo.getInvariantCulture()));
        return formartedInches;
    }

    /**
     * Formats with the invariant culture, so the decimal separator is '.' whatever the machine's
     * locale.
     */
    public static String formatPoints(double lParam1) {
        String formatedPoints =
                StringHelper.format("{0}pt", DoubleHelper.format(lParam1, CultureInfo.getInvariantCulture()));
        return formatedPoints;
    }

    public static byte booleanToByte(boolean lParam) {
        return lParam ? (byte) 1 : (byte) 0;
    }

    /**
     * NaN is written as "100%", which matches the default of parsePercentInt.
     */
    public static String formatPercent(double lParam1) {
        lParam1 = DoubleHelper.isNaN(lParam1) ? 100 : lParam1;
        String percent = DoubleHelper.format(lParam1, CultureInfo.getInvariantCulture());
        percent = StringHelper.concat(percent, "%");
        return percent;
    }

    /**
     * Reverses parseSignedLengthOrDefault. Zero or negative values are lengths, negated back and
     * written in centimeters; positive values are percentages. So -56.696 gives about "2cm" and 50
     * gives "50%".
     */
    public static String formatLengthOrPercent(double len) {
        if (len <= 0) {
            return formatCentimeters(len * -1);
        }
        return formatPercentInt(TypeCasts.toInt32(len, 14));
    }

    /**
     * Writes the shape's X, Y, width and height as centimeter text into slot 0 of the four arrays,
     * in that order.
     */
    public static void formatShapeBounds(IShape shape, String[] lParamArray0, String[] lParamArray1, String[] lParamArray2, String[] sParamArray3) {
        lParamArray0[0] = formatCentimeters(shape.getX());
        lParamArray1[0] = formatCentimeters(shape.getY());
        lParamArray2[0] = formatCentimeters(shape.getWidth());
        sParamArray3[0] = formatCentimeters(shape.getHeight());
    }

    /**
     * Produces the same text as formatPoints.
     */
    public static String formatPointValue(double lParam1) {
        String formatedPoints = DoubleHelper.format(lParam1, CultureInfo.getInvariantCulture());
        formatedPoints = StringHelper.concat(formatedPoints, "pt");
        return formatedPoints;
    }

    public static String formatPercentInt(int pattern) {
        String formattedPercentInt = StringHelper.concat(XmlValueConverter.intToString(pattern), "%");
        return formattedPercentInt;
    }

    /**
     * Null or empty text yields a new single-element array {0}.
     */
    public static int[] parseIntList(String aString) {
        return parseIntArray(aString, new int[]{0});
    }


    /**
     * CR and LF are removed before trimming, so text made only of line breaks and spaces counts as
     * blank.
     */
    public static boolean isBlankIgnoringLineBreaks(String str) {
        str = stripLineBreaks(str);
        str = StringHelper.trim(str);
        if (StringHelper.isNullOrEmpty(str)) {
            return true;
        }
        return false;
    }

    public static String stripLineBreaks(String str) {
        str = StringHelper.replace(str, "\r", "");
        str = StringHelper.replace(str, "\n", "");
        return str;
    }

    /**
     * Returns the NamedValue's value cast to String, not its element.
     */
    public static String getNamedObjectAsString(NamedValue namedValue) {
        return TypeCasts.cast(namedValue.getValue(), String.class);
    }

    // Parses a text position such as "super 58%" or "sub 33%"; subscript values come out negative.
    public static float parseEscapement(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            return 0.0F;
        }
        String s = value;
        // Everything from the first '%' onward is cut off, unless the '%' is the first character.
        int perCentindex = StringHelper.indexOfChar(s, '%');
        if (perCentindex > 0) {
            s = StringHelper.substring(s, 0, perCentindex);
        }
        // Six characters are skipped after "super", which covers the word and one separator; "sub"
        // skips three and then trims. So "super 58%" gives 58.
        if (StringHelper.startsWith(s, "super")) {
            s = StringHelper.trim(StringHelper.substringFrom(s, 6));
        } else if (StringHelper.startsWith(s, "sub")) {
            s = StringHelper.trim(StringHelper.substringFrom(s, 3));
            // A minus is added unless one is already there, so "sub 33%" gives -33. Text with
            // neither keyword is parsed as is, so "58%" gives 58.
            if (s.charAt(0) != '-') {
                s = StringHelper.concatObjects('-', s);
            }
        }

        return FloatHelper.parse(s, CultureInfo.getInvariantCulture().getNumberFormat());
    }

    /**
     * Splits on whitespace, parses each token as a double, rounds it and converts it to int, so
     * "1.6 2" gives [2, 2]. Empty text returns defValue itself.
     */
    public static int[] parseIntArray(String aString, int[] defValue) {
        if (!hasText(aString)) {
            return defValue;
        }
        String[] doubleArray0 = StringHelper.splitWhitespace(aString);
        int[] intArray = new int[doubleArray0.length];
        for (int i = 0; i < doubleArray0.length; i++) {
            intArray[i] = TypeCasts.toInt32(SystemMath.round(ByteBoxing.toDouble(doubleArray0[i],
                    CultureInfo.getInvariantCulture())), 14);
        }
        return intArray;
    }

    // Reads an ISO 8601 duration (PnYnMnDTnHnMnS); months before 'T' and minutes after it share the 'M' suffix.
    public static TimeSpan parseDuration(String aString) {
        String years = "0";
        String months = "0";
        String days = "0";
        String hours = "0";
        String minutes = "0";
        String seconds = "0";
        int timeIndex = StringHelper.indexOfChar(aString, 'T');
        // Each regex takes the first run of digits that sits directly before its letter.
        Match match = new Regex("[0-9]+(?=S)").match(aString);
        if (match.isSuccess()) {
            seconds = match.getValue();
        }
        match = new Regex("[0-9]+(?=H)").match(aString);
        if (match.isSuccess()) {
            hours = match.getValue();
        }
        match = new Regex("[0-9]+(?=D)").match(aString);
        if (match.isSuccess()) {
            days = match.getValue();
        }
        match = new Regex("[0-9]+(?=Y)").match(aString);
        if (match.isSuccess()) {
            years = match.getValue();
        }
        // With a 'T', minutes are searched from the 'T' onward and months only before it. Without
        // one, any M means months.
        Regex reg = new Regex("[0-9]+(?=M)");
        if (timeIndex >= 0 && timeIndex < aString.length()) {
            match = reg.matchFrom(aString, timeIndex);
            if (match.isSuccess()) {
                minutes = match.getValue();
            }
            if (timeIndex > 0) {
                match = reg.matchRange(aString, 0, timeIndex);
                if (match.isSuccess()) {
                    months = match.getValue();
                }
            }
        } else {
            match = reg.match(aString);
            if (match.isSuccess()) {
                months = match.getValue();
            }
        }

        // The span is built as a date offset from year 1, month 1, day 1, minus
        // DateTime.MIN_VALUE, so months count calendar days. "P1M" gives 31 days and "PT1H30M"
        // gives 1:30:00. Components are limited to what the DateTime constructor accepts.
        TimeSpan result_TimeSpan = DateTime.subtract(new DateTime(Int32Helper.parse(years) + 1,
                        Int32Helper.parse(months) + 1, Int32Helper.parse(days) + 1, Int32Helper.parse(hours),
                        Int32Helper.parse(minutes), Int32Helper.parse(seconds)),
                DateTime.MIN_VALUE).cloneValue();
        // The sign comes only from a leading '-'.
        if (StringHelper.indexOfChar(aString, '-') == 0) {
            result_TimeSpan.negate().cloneTo(result_TimeSpan);
        }

        return result_TimeSpan;
    }

    public static String formatDuration(TimeSpan duration) {
        String str = "P";
        TimeSpan timespan = duration;
        // The absolute span is read as a date from year 1. Subtracting 1 from year, month and day
        // recovers the counts parseDuration adds, so 31 days formats as "P1M".
        DateTime dateTime = new DateTime(timespan.duration().getTicks());
        // Negative spans get the "-P" prefix.
        if (TimeSpan.lessThan(timespan, TimeSpan.ZERO)) {
            str = "-P";
        }

        if (dateTime.getYear() - 1 > 0) {
            str = StringHelper.append(str, StringHelper.concat(Int32Helper.toString(dateTime.getYear() - 1), "Y"));
        }
        if (dateTime.getMonth() - 1 > 0) {
            str = StringHelper.append(str, StringHelper.concat(Int32Helper.toString(dateTime.getMonth() - 1), "M"));
        }
        if (dateTime.getDay() - 1 > 0) {
            str = StringHelper.append(str, StringHelper.concat(Int32Helper.toString(dateTime.getDay() - 1), "D"));
        }
        // The 'T' part is written only when some time field is nonzero, so a zero span gives just
        // "P". Milliseconds are not written.
        if (dateTime.getHour() > 0 || dateTime.getMinute() > 0 || dateTime.getSecond() > 0) {
            str = StringHelper.append(str, "T");
            if (dateTime.getHour() > 0) {
                str = StringHelper.append(str, StringHelper.concat(Int32Helper.toString(dateTime.getHour()), "H"));
            }
            if (dateTime.getMinute() > 0) {
                str = StringHelper.append(str, StringHelper.concat(Int32Helper.toString(dateTime.getMinute()), "M"));
            }
            if (dateTime.getSecond() > 0) {
                str = StringHelper.append(str, StringHelper.concat(Int32Helper.toString(dateTime.getSecond()), "S"));
            }
        }

        return str;
    }

    /**
     * Returns defaultValue for null or empty text. Otherwise the unit must follow the number
     * (index > 0).
     */
    public static float parseAngle(String value, float defaultValue) {
        if (StringHelper.isNullOrEmpty(value)) {
            return defaultValue;
        }
        float factor = 1.0F;
        // "grad" contains "rad", so it is checked first.
        if (StringHelper.indexOfCompare(value, "grad", (short) 4) > 0) {
            factor = 0.9F;
        } else if (StringHelper.indexOfCompare(value, "rad", (short) 4) > 0) {
            factor = 57.29578F;
        }
        // Non-numeric characters are stripped before parsing and the number is scaled. "100grad"
        // gives 90, "1rad" gives about 57.29578, and no unit gives a factor of 1.
        return FloatHelper.parse(Regex.replace(value, "[^0-9.-]", ""), CultureInfo.getInvariantCulture()) * factor;
    }

    /**
     * Yields the string key under which addNamedObjectToDictionary stores an object.
     */
    public abstract static class GetPropertyDelegate<T> extends Delegate {
        public abstract String invoke(T predicate);

        /**
         * This runs invoke with the element through AsyncDispatcher and stores the key with
         * pushResult. endInvoke reads it back.
         */
        public final IAsyncResult beginInvoke(final T element, AsyncCallback callback,
                                              Object object) {
            return AsyncDispatcher.begin(new AsyncTask(this, callback, object) {
                @Override
                public void beginInvoke() {
                    GetPropertyDelegate.this.pushResult(GetPropertyDelegate.this.invoke(element));
                }
            });
        }

        /**
         * Calls AsyncDispatcher.end with the result before reading peekResult, then casts the
         * stored key to String.
         */
        public final String endInvoke(IAsyncResult result) {
            AsyncDispatcher.end(this, result);
            return TypeCasts.castValue(peekResult(), String.class);
        }
    }
}
