/*
 * Holds the settings used to format and parse numbers, percentages and currency: separators, group
 * sizes, signs, symbols, pattern codes, decimal digit counts and native digits. Each instance is
 * filled once in the main constructor, either from built-in defaults when the culture id is 127 or
 * from the culture table. After that, setters change single fields, but only after their null and
 * range checks pass and only while the read-only flag is off. getInstance picks an instance for a
 * provider, and copy and deepClone make writable copies with the arrays cloned. equals and
 * hashCode cover every setting plus the culture id, and ignore the read-only flag.
 */
package com.aspose.slides.internal.calendar;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.cultures.CultureData;
import com.aspose.slides.internal.cultures.CultureDataTable;
import com.aspose.slides.ms.System.DeepCloneable;
import com.aspose.slides.ms.System.StructAttribute;
import com.aspose.slides.ms.System.FormatProvider;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.ReflectType;

import java.util.Arrays;

@StructAttribute()
public final class NumberFormatInfo implements DeepCloneable, com.aspose.slides.ms.System.FormatProvider, Cloneable {
    /**
     * When true, every setter throws InvalidOperationException. Only the constructors and the
     * static factories set it, and copy and deepClone always clear it on the new object.
     */
    private boolean readOnly;
    private int cultureId;
    private String currencySymbol;
    private int currencyDecimalDigits;
    private String currencyDecimalSeparator;
    private String currencyGroupSeparator;
    private String nanSymbol;
    private String negativeInfinitySymbol;
    private String negativeSign;
    private int numberDecimalDigits;
    private String numberDecimalSeparator;
    private String numberGroupSeparator;
    private int currencyPositivePattern;
    private int currencyNegativePattern;
    private int numberNegativePattern;
    private int percentPositivePattern;
    private int percentNegativePattern;
    private String percentSymbol;
    private String percentDecimalSeparator;
    private String percentGroupSeparator;
    private String perMilleSymbol;
    private String positiveInfinitySymbol;
    private String positiveSign;
    /**
     * Group-size arrays from the culture table are held by reference. Public getters hand out
     * clones so callers cannot change the stored data.
     */
    private int[] currencyGroupSizes;
    private int[] numberGroupSizes;
    private int percentDecimalDigits;
    private int[] percentGroupSizes;
    /**
     * Stays null until the constructor fills it from the defaults or the culture table.
     */
    private String[] nativeDigits = null;
    /**
     * Not taken from the culture data. Every new instance starts at 1, and only the setter or copy
     * changes it.
     */
    private int digitSubstitution = 1;

    /**
     * Fills every setting from one of two sources chosen by cultureId. readOnly is stored first,
     * but fields are assigned directly rather than through setters, so a read-only instance is
     * still fully filled.
     */
    NumberFormatInfo(int cultureId, boolean readOnly) {
        this.cultureId = cultureId;
        this.readOnly = readOnly;
        // 127 selects the built-in default settings; any other id is looked up in the culture table
        if (cultureId == 127) {
            numberDecimalDigits = 2;
            numberDecimalSeparator = ".";
            numberGroupSeparator = ",";
            numberGroupSizes = new int[] { 3 };
            percentPositivePattern = 0;
            percentNegativePattern = 0;
            currencySymbol = "\u00a4";
            nanSymbol = "NaN";
            negativeInfinitySymbol = "-Infinity";
            negativeSign = "-";
            currencyDecimalDigits = 2;
            currencyDecimalSeparator = ".";
            currencyGroupSeparator = ",";
            currencyGroupSizes = new int[] { 3 };
            numberNegativePattern = 1;
            percentDecimalDigits = 2;
            percentDecimalSeparator = ".";
            percentGroupSeparator = ",";
            percentGroupSizes = new int[] { 3 };
            currencyNegativePattern = 0;
            currencyPositivePattern = 0;
            percentSymbol = "%";
            perMilleSymbol = "\u2030";
            positiveInfinitySymbol = "Infinity";
            positiveSign = "+";
            nativeDigits = new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
        } else {
            // If the table has no entry for the id, no field is set, so strings and arrays stay
            // null and ints stay 0.
            CultureData data = CultureDataTable.getCultureData(cultureId);
            if (data != null) {
                // Neutral cultures are rejected before any field is copied, so no partly filled
                // instance escapes.
                if (data.isNeutral) {
                    throw new InvalidOperationException(
                          StringHelper.format(
                           "Culture '{0}' is a neutral culture. It cannot be used in formatting and parsing and therefore cannot be set as the thread's current ",
                           data.name));
                }
                numberDecimalDigits = data.numberFormat.numberDecimalDigits;
                numberDecimalSeparator = data.numberFormat.numberDecimalSeparator;
                numberGroupSeparator = data.numberFormat.numberGroupSeparator;
                // The group-size and native-digit arrays are shared with the culture data, not
                // copied. That is why the public array getters clone and why copy clones again.
                numberGroupSizes = data.numberFormat.numberGroupSizes;
                percentPositivePattern = data.numberFormat.percentPositivePattern;
                percentNegativePattern = data.numberFormat.percentNegativePattern;
                currencySymbol = data.numberFormat.currencySymbol;
                nanSymbol = data.numberFormat.nanSymbol;
                negativeInfinitySymbol = data.numberFormat.negativeInfinitySymbol;
                negativeSign = data.numberFormat.negativeSign;
                currencyDecimalDigits = data.numberFormat.currencyDecimalDigits;
                currencyDecimalSeparator = data.numberFormat.currencyDecimalSeparator;
                currencyGroupSeparator = data.numberFormat.currencyGroupSeparator;
                currencyGroupSizes = data.numberFormat.currencyGroupSizes;
                numberNegativePattern = data.numberFormat.numberNegativePattern;
                percentDecimalDigits = data.numberFormat.percentDecimalDigits;
                percentDecimalSeparator = data.numberFormat.percentDecimalSeparator;
                percentGroupSeparator = data.numberFormat.percentGroupSeparator;
                percentGroupSizes = data.numberFormat.percentGroupSizes;
                currencyNegativePattern = data.numberFormat.currencyNegativePattern;
                currencyPositivePattern = data.numberFormat.currencyPositivePattern;
                percentSymbol = data.numberFormat.percentSymbol;
                perMilleSymbol = data.numberFormat.perMilleSymbol;
                positiveInfinitySymbol = data.numberFormat.positiveInfinitySymbol;
                positiveSign = data.numberFormat.positiveSign;
                nativeDigits = data.numberFormat.nativeDigits;
            }
        }
    }

    /**
     * Always uses culture 127, the built-in defaults.
     */
    NumberFormatInfo(boolean readOnly) {
        this(127, readOnly);
    }

    /**
     * Creates a writable instance with the built-in default settings.
     */

    public NumberFormatInfo() {
        this(false);
    }

    public int getCultureId() {
        return cultureId;
    }

    public int getNumberDecimalDigits() {
        return numberDecimalDigits;
    }

    public String getNumberDecimalSeparator() {
        return numberDecimalSeparator;
    }

    /**
     * The null check runs before the read-only check, so passing null to a read-only instance
     * raises ArgumentNullException rather than InvalidOperationException. The other string setters
     * keep the same order.
     */
    public void setNumberDecimalSeparator(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (readOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        numberDecimalSeparator = value;
    }

    public String getNumberGroupSeparator() {
        return numberGroupSeparator;
    }

    /**
     * Same as getNumberGroupSeparator.
     */
    public String getGroupSeparator() {
        return getNumberGroupSeparator();
    }

    /**
     * The list separator of the culture ("," or ";", for example): what separates the parts of a
     * list, such as the parts of a chart data label.
     */
    public String getIdentifier() {
        // For any id other than 127, a new CultureInfo is built on every call, and the list
        // separator comes from its text info.
        CultureInfo culture = cultureId == 127 ? CultureInfo.getInvariantCulture() : new CultureInfo(cultureId);
        return culture.getTextInfo().getListSeparator();
    }

    /**
     * Same as getIdentifier.
     */
    public String getName() {
        return getIdentifier();
    }

    public int[] getNumberGroupSizes() {
        // Returns a copy, so writing into the result leaves this instance unchanged.
        return getNumberGroupSizesInternal().clone();
    }

    /**
     * Returns the live array without copying it. Any change a caller makes to it changes this
     * instance and, for table-based instances, the shared culture data.
     */
    int[] getNumberGroupSizesInternal() {
        return numberGroupSizes;
    }

    public int getPercentPositivePattern() {
        return percentPositivePattern;
    }

    public int getPercentNegativePattern() {
        return percentNegativePattern;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * The number format of the current culture.
     */
    public static NumberFormatInfo getCurrent() {
        // Resolves through getInstance, so the result depends on what the current culture provider
        // yields there.
        return getInstance(CultureInfo.getCurrentCulture());
    }

    /**
     * Same as getNumberDecimalSeparator.
     */
    public String getDecimalSeparator() {
        return getNumberDecimalSeparator();
    }

    /**
     * Returns a new instance with the built-in default settings, marked read-only.
     */
    public static NumberFormatInfo getInvariantInfo() {
        NumberFormatInfo nfi = new NumberFormatInfo(127, false);
        // The flag is set on a fresh instance, so no shared object is affected.
        nfi.readOnly = true;
        return nfi;
    }

    /**
     * Each call builds a fresh, writable instance with the culture 127 defaults, the same as the
     * public no-argument constructor.
     */
    public static NumberFormatInfo createMutable() {
        return new NumberFormatInfo(false);
    }

    public String getNanSymbol() {
        return nanSymbol;
    }

    public void setNanSymbol(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (readOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        nanSymbol = value;
    }

    public String[] getNativeDigits() {
        // Returns a copy of the ten digit strings. With the defaults this is "0" through "9".
        return nativeDigits.clone();
    }

    public int getDigitSubstitution() {
        return digitSubstitution;
    }

    /**
     * Only the read-only flag is checked. Any int is stored, with no range check.
     */
    public void setDigitSubstitution(int value) {
        if (readOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        digitSubstitution = value;
    }

    public String getNegativeInfinitySymbol() {
        return negativeInfinitySymbol;
    }

    public void setNegativeInfinitySymbol(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (readOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        negativeInfinitySymbol = value;
    }

    public String getNegativeSign() {
        return negativeSign;
    }

    public void setNegativeSign(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (readOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        negativeSign = value;
    }

    public int getCurrencyDecimalDigits() {
        return currencyDecimalDigits;
    }

    public void setCurrencyDecimalDigits(int value) {
        // The range is checked before the read-only flag. For example, 100 raises
        // ArgumentOutOfRangeException even on a read-only instance, while 0 and 99 pass.
        if (value < 0 || value > 99)
            throw new ArgumentOutOfRangeException(
             "The value specified for the property is less than 0 or greater than 99");
        if (readOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        currencyDecimalDigits = value;
    }

    public String getCurrencyDecimalSeparator() {
        return currencyDecimalSeparator;
    }

    public void setCurrencyDecimalSeparator(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (readOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        currencyDecimalSeparator = value;
    }

    public String getCurrencyGroupSeparator() {
        return currencyGroupSeparator;
    }

    public void setCurrencyGroupSeparator(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (readOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        currencyGroupSeparator = value;
    }

    public int[] getCurrencyGroupSizes() {
        return getCurrencyGroupSizesInternal().clone();
    }

    /**
     * Public entry that delegates all checks and the store to validateAndSetCurrencyGroupSizes.
     */
    public void setCurrencyGroupSizes(final int[] value) {
        validateAndSetCurrencyGroupSizes(value);
    }

    int[] getCurrencyGroupSizesInternal() {
        return currencyGroupSizes;
    }

    /**
     * Checks in this order: null, read-only, empty, then each element. A value that fails any
     * check leaves the stored sizes unchanged.
     */
    void validateAndSetCurrencyGroupSizes(final int[] value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (readOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        // An empty array is accepted and stored as a new empty array, not as the caller's
        // instance.
        if (value.length == 0) {
            currencyGroupSizes = new int[] {};
            return;
        }
        // index holds the last position, so the loop covers every element except the last and
        // requires each one to be 1 to 9. For {3, 2}, only 3 is checked here, and 2 is checked on
        // the next test.
        for (int index1 = 0, index = value.length - 1; index1 < index; ++index1) {
            if (value[index1] < 1 || value[index1] > 9) {
                throw new ArgumentOutOfRangeException(
                 "One of the elements in the array specified is not between 1 and 9");
            }
        }
        // Only the last element may be 0. So {3, 0} is accepted, while {0, 3} fails in the loop
        // above.
        if (value[value.length - 1] < 0 || value[value.length - 1] > 9) {
            throw new ArgumentOutOfRangeException(
             "Last element in the array specified is not between 0 and 9");
        }
        // The array is cloned, so later changes the caller makes to its own array do not reach
        // this instance.
        currencyGroupSizes = value.clone();
    }

    public int getNumberNegativePattern() {
        return numberNegativePattern;
    }

    public int getPercentDecimalDigits() {
        return percentDecimalDigits;
    }

    public String getPercentDecimalSeparator() {
        return percentDecimalSeparator;
    }

    public String getPercentGroupSeparator() {
        return percentGroupSeparator;
    }

    public int[] getPercentGroupSizes() {
        return getPercentGroupSizesInternal().clone();
    }

    int[] getPercentGroupSizesInternal() {
        return percentGroupSizes;
    }

    public int getCurrencyNegativePattern() {
        return currencyNegativePattern;
    }

    public int getCurrencyPositivePattern() {
        return currencyPositivePattern;
    }

    public String getPercentSymbol() {
        return percentSymbol;
    }

    public void setPercentSymbol(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (readOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        percentSymbol = value;
    }

    public String getPerMilleSymbol() {
        return perMilleSymbol;
    }

    public void setPerMilleSymbol(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (readOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        perMilleSymbol = value;
    }

    public String getPositiveInfinitySymbol() {
        return positiveInfinitySymbol;
    }

    public void setPositiveInfinitySymbol(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (readOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        positiveInfinitySymbol = value;
    }

    public String getPositiveSign() {
        return positiveSign;
    }

    @Override
    public Object getFormat(ReflectType type) {
        // Matches only when the requested type's Java class is exactly NumberFormatInfo. Any other
        // type yields null.
        return type.getJavaClass().equals(NumberFormatInfo.class) ? this : null;
    }

    @Override
    public Object deepClone() {
        // copy already builds a writable instance. Clearing the flag again guarantees the clone is
        // writable even when the source was read-only.
        NumberFormatInfo nfi = (NumberFormatInfo) copy();
        nfi.readOnly = false;
        return nfi;
    }

    public static NumberFormatInfo getInstance(FormatProvider provider) {
        // A NumberFormatInfo provider is returned itself, not copied, so callers share its state
        // and its read-only flag.
        if (provider != null) {
            if (provider instanceof CultureInfo)
            {
                return ((CultureInfo) provider).getCompareInfo();
            }
            if (provider instanceof NumberFormatInfo)
            {
                return (NumberFormatInfo) provider;
            }
        }
        // A null provider, or one of any other type, gets a new read-only instance with the
        // culture 127 defaults on each call.
        return getInvariantInfo();
    }

    protected Object copy() {
        // Reruns the constructor for the same culture id, then overwrites every field, so changes
        // made through setters carry over. Strings are shared because they are immutable.
        NumberFormatInfo nfi = new NumberFormatInfo(getCultureId(), false);
        nfi.numberDecimalDigits = numberDecimalDigits;
        nfi.numberDecimalSeparator = numberDecimalSeparator;
        nfi.numberGroupSeparator = numberGroupSeparator;
        // Each array is cloned so the copy and the source never share group-size data.
        nfi.numberGroupSizes = numberGroupSizes.clone();
        nfi.percentPositivePattern = percentPositivePattern;
        nfi.percentNegativePattern = percentNegativePattern;
        nfi.currencySymbol = currencySymbol;
        nfi.nanSymbol = nanSymbol;
        nfi.negativeInfinitySymbol = negativeInfinitySymbol;
        nfi.negativeSign = negativeSign;
        nfi.currencyDecimalDigits = currencyDecimalDigits;
        nfi.currencyDecimalSeparator = currencyDecimalSeparator;
        nfi.currencyGroupSeparator = currencyGroupSeparator;
        nfi.currencyGroupSizes = currencyGroupSizes.clone();
        nfi.numberNegativePattern = numberNegativePattern;
        nfi.percentDecimalDigits = percentDecimalDigits;
        nfi.percentDecimalSeparator = percentDecimalSeparator;
        nfi.percentGroupSeparator = percentGroupSeparator;
        nfi.percentGroupSizes = percentGroupSizes.clone();
        nfi.currencyNegativePattern = currencyNegativePattern;
        nfi.currencyPositivePattern = currencyPositivePattern;
        nfi.percentSymbol = percentSymbol;
        nfi.perMilleSymbol = perMilleSymbol;
        nfi.positiveInfinitySymbol = positiveInfinitySymbol;
        nfi.positiveSign = positiveSign;
        // nativeDigits is cloned like the group sizes, so changes to one object's digits cannot
        // reach the other.
        nfi.nativeDigits = nativeDigits.clone();
        // digitSubstitution is copied explicitly because the constructor always resets it to 1.
        nfi.digitSubstitution = digitSubstitution;
        return nfi;
    }

    @Override
    public boolean equals(Object value) {
        // Subclasses cannot exist because the class is final, so instanceof here means the exact
        // class.
        if (value == null || !(value instanceof NumberFormatInfo)) {
            return false;
        } else {
            NumberFormatInfo that = (NumberFormatInfo) value;
            // Fields are compared through the getters, so the arrays are compared by content on
            // clones and the strings ordinally. readOnly is not compared, so a read-only instance
            // and its writable deepClone are equal.
            return that.getCultureId() == this.getCultureId() &&
                   that.getNumberDecimalDigits() == this.getNumberDecimalDigits() &&
                   StringHelper.equalsOrdinal(that.getNumberDecimalSeparator(), this.getNumberDecimalSeparator()) &&
                   StringHelper.equalsOrdinal(that.getNumberGroupSeparator(), this.getNumberGroupSeparator()) &&
                   Arrays.equals(that.getNumberGroupSizes(), this.getNumberGroupSizes()) &&
                   that.getPercentPositivePattern() == this.getPercentPositivePattern() &&
                   that.getPercentNegativePattern() == this.getPercentNegativePattern() &&
                   StringHelper.equalsOrdinal(that.getCurrencySymbol(), this.getCurrencySymbol()) &&
                   StringHelper.equalsOrdinal(that.getNanSymbol(), this.getNanSymbol()) &&
                   StringHelper.equalsOrdinal(that.getNegativeInfinitySymbol(), this.getNegativeInfinitySymbol()) &&
                   StringHelper.equalsOrdinal(that.getNegativeSign(), this.getNegativeSign()) &&
                   that.getCurrencyDecimalDigits() == this.getCurrencyDecimalDigits() &&
                   StringHelper.equalsOrdinal(that.getCurrencyDecimalSeparator(), this.getCurrencyDecimalSeparator()) &&
                   StringHelper.equalsOrdinal(that.getCurrencyGroupSeparator(), this.getCurrencyGroupSeparator()) &&
                   Arrays.equals(that.getCurrencyGroupSizes(), this.getCurrencyGroupSizes()) &&
                   that.getNumberNegativePattern() == this.getNumberNegativePattern() &&
                   that.getPercentDecimalDigits() == this.getPercentDecimalDigits() &&
                   StringHelper.equalsOrdinal(that.getPercentDecimalSeparator(), this.getPercentDecimalSeparator()) &&
                   StringHelper.equalsOrdinal(that.getPercentGroupSeparator(), this.getPercentGroupSeparator()) &&
                   Arrays.equals(that.getPercentGroupSizes(), this.getPercentGroupSizes()) &&
                   that.getCurrencyNegativePattern() == this.getCurrencyNegativePattern() &&
                   that.getCurrencyPositivePattern() == this.getCurrencyPositivePattern() &&
                   StringHelper.equalsOrdinal(that.getPercentSymbol(), this.getPercentSymbol()) &&
                   StringHelper.equalsOrdinal(that.getPerMilleSymbol(), this.getPerMilleSymbol()) &&
                   StringHelper.equalsOrdinal(that.getPositiveInfinitySymbol(), this.getPositiveInfinitySymbol()) &&
                   StringHelper.equalsOrdinal(that.getPositiveSign(), this.getPositiveSign()) &&
                   Arrays.deepEquals(that.getNativeDigits(), this.getNativeDigits()) &&
                   that.getDigitSubstitution() == this.getDigitSubstitution();
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain in the same field order as equals, with null fields
        // counted as 0. For the defaults, numberDecimalDigits 2 gives 2. Then "." (hash 46) gives
        // 31*2+46 = 108, and "," (hash 44) gives 31*108+44 = 3392.
        int result = 0;
        result = 31 * result + numberDecimalDigits;
        result = 31 * result + (numberDecimalSeparator != null ? numberDecimalSeparator.hashCode() : 0);
        result = 31 * result + (numberGroupSeparator != null ? numberGroupSeparator.hashCode() : 0);
        // Arrays are hashed by content, which matches the content comparison in equals.
        result = 31 * result + (numberGroupSizes != null ? Arrays.hashCode(numberGroupSizes) : 0);
        result = 31 * result + percentPositivePattern;
        result = 31 * result + percentNegativePattern;
        result = 31 * result + (currencySymbol != null ? currencySymbol.hashCode() : 0);
        result = 31 * result + (nanSymbol != null ? nanSymbol.hashCode() : 0);
        result = 31 * result + (negativeInfinitySymbol != null ? negativeInfinitySymbol.hashCode() : 0);
        result = 31 * result + (negativeSign != null ? negativeSign.hashCode() : 0);
        result = 31 * result + currencyDecimalDigits;
        result = 31 * result + (currencyDecimalSeparator != null ? currencyDecimalSeparator.hashCode() : 0);
        result = 31 * result + (currencyGroupSeparator != null ? currencyGroupSeparator.hashCode() : 0);
        result = 31 * result + (currencyGroupSizes != null ? Arrays.hashCode(currencyGroupSizes) : 0);
        result = 31 * result + numberNegativePattern;
        result = 31 * result + percentDecimalDigits;
        result = 31 * result + (percentDecimalSeparator != null ? percentDecimalSeparator.hashCode() : 0);
        result = 31 * result + (percentGroupSeparator != null ? percentGroupSeparator.hashCode() : 0);
        result = 31 * result + (percentGroupSizes != null ? Arrays.hashCode(percentGroupSizes) : 0);
        result = 31 * result + currencyNegativePattern;
        result = 31 * result + currencyPositivePattern;
        result = 31 * result + (percentSymbol != null ? percentSymbol.hashCode() : 0);
        result = 31 * result + (perMilleSymbol != null ? perMilleSymbol.hashCode() : 0);
        result = 31 * result + (positiveInfinitySymbol != null ? positiveInfinitySymbol.hashCode() : 0);
        result = 31 * result + (positiveSign != null ? positiveSign.hashCode() : 0);
        result = 31 * result + (nativeDigits != null ? Arrays.hashCode(nativeDigits) : 0);
        result = 31 * result + digitSubstitution;
        // cultureId is mixed in last. readOnly is left out, keeping the hash consistent with
        // equals.
        result = 31 * result + cultureId;
        return result;
    }
}
