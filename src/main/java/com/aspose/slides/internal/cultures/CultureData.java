package com.aspose.slides.internal.cultures;

/**
 * The data of one culture: its id and name, whether it is neutral (a language without a
 * country or region), and its number formatting.
 */
public final class CultureData {
    /**
     * How a culture writes numbers, percentages and amounts of money. The pattern numbers are
     * those of the .NET NumberFormatInfo properties of the same names.
     */
    public static final class NumberFormatData {
        public int numberDecimalDigits;
        public String numberDecimalSeparator;
        public String numberGroupSeparator;
        public int[] numberGroupSizes;
        public int numberNegativePattern;
        public int percentDecimalDigits;
        public String percentDecimalSeparator;
        public String percentGroupSeparator;
        public int[] percentGroupSizes;
        public int percentPositivePattern;
        public int percentNegativePattern;
        public String percentSymbol;
        public String perMilleSymbol;
        public String currencySymbol;
        public int currencyDecimalDigits;
        public String currencyDecimalSeparator;
        public String currencyGroupSeparator;
        public int[] currencyGroupSizes;
        public int currencyPositivePattern;
        public int currencyNegativePattern;
        public String nanSymbol;
        public String positiveInfinitySymbol;
        public String negativeInfinitySymbol;
        public String positiveSign;
        public String negativeSign;
        public String[] nativeDigits;
    }

    public final int id;
    public final String name;
    public final boolean isNeutral;
    public final NumberFormatData numberFormat;

    public CultureData(int id, String name, boolean isNeutral, NumberFormatData numberFormat) {
        this.id = id;
        this.name = name;
        this.isNeutral = isNeutral;
        this.numberFormat = numberFormat;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CultureData && ((CultureData) obj).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
