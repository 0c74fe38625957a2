package com.aspose.slides.internal.cultures;

import com.aspose.slides.internal.calendar.CultureInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The data of the cultures by culture id, taken from the JDK's locale data for the culture's
 * name. Each culture's data is built once and then shared.
 */
public final class CultureDataTable {
    private static final ConcurrentHashMap<Integer, CultureData> byId = new ConcurrentHashMap<Integer, CultureData>();

    private CultureDataTable() {
    }

    /**
     * The data of the culture, or null for an id that names no culture.
     */
    public static CultureData getCultureData(int cultureId) {
        CultureData data = byId.get(cultureId);
        if (data == null) {
            String name = CultureInfo.getCultureName(cultureId);
            if (name == null) {
                return null;
            }
            data = new CultureData(cultureId, name, isNeutralName(name), createNumberFormat(toLocale(name)));
            CultureData prior = byId.putIfAbsent(cultureId, data);
            if (prior != null) {
                data = prior;
            }
        }
        return data;
    }

    /**
     * A culture name without a country or region: a language ("en"), or a language and script
     * ("zh-Hans"). The invariant culture's empty name is not neutral.
     */
    static boolean isNeutralName(String name) {
        if (name.length() == 0) {
            return false;
        }
        int dash = name.lastIndexOf('-');
        if (dash < 0) {
            return true;
        }
        String last = name.substring(dash + 1);
        boolean region = (last.length() == 2 && Character.isLetter(last.charAt(0)) && Character.isLetter(last.charAt(1)))
                || (last.length() == 3 && Character.isDigit(last.charAt(0)));
        return !region;
    }

    /**
     * The JDK locale of a culture name such as "en-US", "sr-Latn-RS" or "" (the root locale).
     */
    public static Locale toLocale(String name) {
        return name.length() == 0 ? Locale.ROOT : Locale.forLanguageTag(name);
    }

    private static CultureData.NumberFormatData createNumberFormat(Locale locale) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
        CultureData.NumberFormatData f = new CultureData.NumberFormatData();
        String decimal = String.valueOf(symbols.getDecimalSeparator());
        String group = String.valueOf(symbols.getGroupingSeparator());
        int groupSize = groupingSize(NumberFormat.getNumberInstance(locale));

        f.numberDecimalDigits = 2;
        f.numberDecimalSeparator = decimal;
        f.numberGroupSeparator = group;
        f.numberGroupSizes = new int[]{groupSize};
        f.numberNegativePattern = 1; // -n

        f.percentDecimalDigits = 2;
        f.percentDecimalSeparator = decimal;
        f.percentGroupSeparator = group;
        f.percentGroupSizes = new int[]{groupSize};
        f.percentSymbol = String.valueOf(symbols.getPercent());
        f.perMilleSymbol = String.valueOf(symbols.getPerMill());
        String percentPattern = pattern(NumberFormat.getPercentInstance(locale));
        if (percentPattern == null) {
            percentPattern = "#,##0%";
        }
        if (percentPattern.indexOf('%') == 0) {
            f.percentPositivePattern = 2; // %n
            f.percentNegativePattern = 2; // -%n
        } else if (percentPattern.contains(" %") || percentPattern.contains("\u00a0%")) {
            f.percentPositivePattern = 0; // n %
            f.percentNegativePattern = 0; // -n %
        } else {
            f.percentPositivePattern = 1; // n%
            f.percentNegativePattern = 1; // -n%
        }

        f.currencySymbol = symbols.getCurrencySymbol();
        Currency currency = symbols.getCurrency();
        int digits = currency != null ? currency.getDefaultFractionDigits() : -1;
        f.currencyDecimalDigits = digits >= 0 ? digits : 2;
        f.currencyDecimalSeparator = String.valueOf(symbols.getMonetaryDecimalSeparator());
        f.currencyGroupSeparator = group;
        f.currencyGroupSizes = new int[]{groupSize};
        f.currencyPositivePattern = currencyPositivePattern(pattern(NumberFormat.getCurrencyInstance(locale)));
        // The minus sign leads, in the place that keeps the symbol where the positive pattern has it.
        switch (f.currencyPositivePattern) {
            case 1:
                f.currencyNegativePattern = 5; // -n$
                break;
            case 2:
                f.currencyNegativePattern = 9; // -$ n
                break;
            case 3:
                f.currencyNegativePattern = 8; // -n $
                break;
            default:
                f.currencyNegativePattern = 1; // -$n
                break;
        }

        f.nanSymbol = symbols.getNaN();
        f.positiveInfinitySymbol = symbols.getInfinity();
        f.negativeInfinitySymbol = symbols.getMinusSign() + symbols.getInfinity();
        f.positiveSign = "+";
        f.negativeSign = String.valueOf(symbols.getMinusSign());
        String[] digitsOfCulture = new String[10];
        for (int i = 0; i < 10; i++) {
            digitsOfCulture[i] = String.valueOf((char) (symbols.getZeroDigit() + i));
        }
        f.nativeDigits = digitsOfCulture;
        return f;
    }

    private static String pattern(NumberFormat format) {
        return format instanceof DecimalFormat ? ((DecimalFormat) format).toPattern() : null;
    }

    private static int groupingSize(NumberFormat format) {
        if (format instanceof DecimalFormat) {
            int size = ((DecimalFormat) format).getGroupingSize();
            if (size > 0) {
                return size;
            }
        }
        return 3;
    }

    /**
     * 0 for "$n", 1 for "n$", 2 for "$ n", 3 for "n $", read from where the currency sign (U+00A4)
     * stands in the JDK pattern.
     */
    private static int currencyPositivePattern(String pattern) {
        if (pattern == null) {
            return 0;
        }
        int semicolon = pattern.indexOf(';');
        if (semicolon >= 0) {
            pattern = pattern.substring(0, semicolon);
        }
        int sign = pattern.indexOf('\u00a4');
        if (sign < 0) {
            return 0;
        }
        boolean before = sign == 0 || pattern.substring(0, sign).trim().isEmpty();
        if (before) {
            boolean space = sign + 1 < pattern.length() && Character.isSpaceChar(pattern.charAt(sign + 1));
            return space ? 2 : 0;
        }
        boolean space = sign > 0 && Character.isSpaceChar(pattern.charAt(sign - 1));
        return space ? 3 : 1;
    }
}
