/*
 * Builds the label text for a numbered item from the source SeriesFormat's index and style code,
 * then lays it out as one span. The span uses settings derived by ContentLayout. The style code
 * picks letters, decimal digits or Roman numerals, each wrapped as "(x)", "x)" or "x.". Any style
 * code not handled throws.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.StringHelper;

final class NumberingLayout extends ContentLayout {
    public NumberingLayout(SeriesFormat item, SourceKind source, LengthKind height, FontKind brush, LayoutSettings settingsBase, SizeD outline) {
        super(item, source, height, brush, settingsBase);
        // createSettings reads the selectors stored by the super constructor, so it must run after
        // super.
        LayoutSettings settings = createSettings();
        TextSpanLayout group = new TextSpanLayout(settings, outline);
        String numberText = buildNumberText();
        for (int i = 0; i < numberText.length(); i++)
            group.appendChar(numberText.charAt(i));
        addChild(group);
    }

    @Override
    public SizeD getBounds() {
        // The only child is the span added in the constructor.
        return getChildren()[0].getBounds();
    }

    // 1 -> A, 26 -> Z, 27 -> AA
    private String toColumnLabel(int index) {
        MutableString value = new MutableString();
        int num1 = index;
        // Trace for 28: (28 - 1) % 26 = 1 inserts 'B', then num1 becomes 27 / 26 = 1 and inserts
        // 'A' in front, giving "AB". An index of 0 or less gives an empty string.
        for (; num1 > 0; num1 = (num1 - 1) / 26) {
            value.insertChar(0, (char) (65 + (num1 - 1) % 26));
        }
        return value.toString();
    }

    private String buildNumberText() {
        String str = null;
        int value = ((SeriesFormat) getSource()).getIndex().getValue();
        // Codes 0 to 5 use lowercase letters, 10 to 12 decimal digits, 29 to 31 lowercase Roman
        // numerals and 32 to 34 uppercase ones. Example: index 4 with style 30 gives "IV)",
        // lowercased to "iv)".
        switch (((SeriesFormat) getSource()).getStyle()) {
            case 0:
                str = StringHelper.format("({0})", StringHelper.toLower(toColumnLabel(value)));
                break;
            case 1:
                str = StringHelper.format("{0})", StringHelper.toLower(toColumnLabel(value)));
                break;
            case 2:
                str = StringHelper.format("{0}.", StringHelper.toLower(toColumnLabel(value)));
                break;
            case 3:
                str = StringHelper.format("({0})", StringHelper.toLower(toColumnLabel(value)));
                break;
            case 4:
                str = StringHelper.format("{0})", StringHelper.toLower(toColumnLabel(value)));
                break;
            case 5:
                str = StringHelper.format("{0}.", StringHelper.toLower(toColumnLabel(value)));
                break;
            case 10:
                str = StringHelper.format("({0})", value);
                break;
            case 11:
                str = StringHelper.format("{0})", value);
                break;
            case 12:
                str = StringHelper.format("{0}.", value);
                break;
            case 29:
                str = StringHelper.toLower(StringHelper.format("({0})", toRomanNumeral(value)));
                break;
            case 30:
                str = StringHelper.toLower(StringHelper.format("{0})", toRomanNumeral(value)));
                break;
            case 31:
                str = StringHelper.toLower(StringHelper.format("{0}.", toRomanNumeral(value)));
                break;
            case 32:
                str = StringHelper.format("({0})", toRomanNumeral(value));
                break;
            case 33:
                str = StringHelper.format("{0})", toRomanNumeral(value));
                break;
            case 34:
                str = StringHelper.format("{0}.", toRomanNumeral(value));
                break;
            default:
                throw new ArgumentNullException();
        }
        return str;
    }

    private static String toRomanNumeral(int num) {
        // Accepts -9998 to 9998 and throws otherwise. Zero returns "NUL", and a negative number
        // gets a leading '-' before its absolute value is converted.
        if (-9999 < num && num < 9999) {
            if (num == 0) {
                return "NUL";
            }
            MutableString str = new MutableString(10);
            if (num < 0) {
                str.appendChar('-');
                num *= -1;
            }
            String[][] strArr = {new String[]{"", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX"}, new String[]{"", "X", "XX", "XXX", "XL", "L", "LX", "LXX", "LXXX", "XC"}, new String[]{"", "C", "CC", "CCC", "CD", "D", "DC", "DCC", "DCCC", "CM"}, new String[]{"", "M", "MM", "MMM", "M(V)", "(V)", "(V)M", "(V)MM", "(V)MMM", "M(X)"}};
            // num2 steps through 1000, 100, 10 and 1 while num3 picks the matching table row, from
            // thousands down to units. Example: 1994 gives "M", "CM", "XC" and "IV", joined as
            // "MCMXCIV".
            int num2 = 1000;
            int num3 = 3;
            while (num2 > 0) {
                int num4 = num / num2;
                str.appendString(strArr[num3][num4]);
                num -= num4 * num2;
                num2 /= 10;
                num3--;
            }
            return str.toString();
        }
        throw new ArgumentOutOfRangeException("num");
    }
}
