/*
 * Compares two evaluation results of any type pair and returns the outcome as a number-typed
 * EvalResult whose sign gives the order. compare copies both operands and hands them to
 * compareValues, which dispatches on the pair of type codes. Mirrored pairs reuse one helper with
 * the operands swapped and negate its answer. Reference operands are resolved against the
 * context's current cell, looked up on that cell's sheet, and passed to the *Value helpers, which
 * switch on the cell's result type. Errors travel back through a one-element String array as text,
 * with Integer.MIN_VALUE as the return value; compare then throws them as a FormulaException.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.cells.CellType;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

class ResultComparer
{
    /**
     * The context supplies the current cell whose location and sheet are used to resolve every
     * reference operand.
     */
    private EvaluationContext context;

    public ResultComparer(EvaluationContext context)
    {
        this.context = context;
    }

    public final EvalResult compare(EvalResult a, EvalResult b)
    {
        // The one-element array is an out parameter: helpers put error text in it and return
        // Integer.MIN_VALUE.
        String[] error = new String[] { null };
        int result = compareValues(a.copy(), b.copy(), error);
        // Only the error slot decides failure, not the returned number. On success the int widens
        // into the double constructor, so the result is number-typed.
        if (StringHelper.isNullOrEmpty(error[0]))
            return new EvalResult(result);
        else
            throw new FormulaException(error[0]);
    }

    // Result types: 0 - logical, 1 - number, 2 - string, 3 - reference
    private int compareValues(EvalResult a, EvalResult b, String[] error)
    {
        // The slot is reset on entry, and each *Value helper resets it too, so only an error from
        // this comparison remains.
        error[0] = null;
        if (a.getType() == 0)
        {
            if (b.getType() == 0)
                return compareBooleans(TypeCasts.unbox(a.getValue(), boolean.class).booleanValue(), TypeCasts.unbox(b.getValue(), boolean.class).booleanValue());
            else if (b.getType() == 1)
                return compareBooleanNumber(TypeCasts.unbox(a.getValue(), boolean.class).booleanValue(), new Nullable<>((Double)b.getValue()));
            else if (b.getType() == 2)
                return compareBooleanText(TypeCasts.unbox(a.getValue(), boolean.class).booleanValue(), (String)b.getValue());
            else if (b.getType() == 3)
                return compareBooleanRef(TypeCasts.unbox(a.getValue(), boolean.class).booleanValue(), (Reference)b.getValue(), error);
            else
                throw new CellUnsupportedDataException(StringHelper.format("Unknown node result type '{0}' is encountered.", EnumFormatter.formatEnum(FormulaResultType.class, b.getType())));
        }
        else if (a.getType() == 1)
        {
            // The pair is swapped and the result negated: 5 against TRUE gives
            // -compareBooleanNumber(TRUE, 5) = -1, so the number ranks below the boolean.
            if (b.getType() == 0)
                return -compareBooleanNumber(TypeCasts.unbox(b.getValue(), boolean.class).booleanValue(), new Nullable<>((Double)a.getValue()));
            else if (b.getType() == 1)
                return compareNumbers(new Nullable<>((Double)a.getValue()), new Nullable<>((Double)b.getValue()));
            else if (b.getType() == 2)
                return compareNumberText(new Nullable<>((Double)a.getValue()), (String)b.getValue());
            else if (b.getType() == 3)
                return compareNumberRef(new Nullable<>((Double)a.getValue()), (Reference)b.getValue(), error);
            else
                throw new CellUnsupportedDataException(StringHelper.format("Unknown node result type '{0}' is encountered.", EnumFormatter.formatEnum(FormulaResultType.class, b.getType())));
        }
        else if (a.getType() == 2)
        {
            // Text against a number is negated the same way: "abc" against 3 gives -(-1) = 1, so
            // text ranks above numbers.
            if (b.getType() == 0)
                return -compareBooleanText(TypeCasts.unbox(b.getValue(), boolean.class).booleanValue(), (String)a.getValue());
            else if (b.getType() == 1)
                return -compareNumberText(new Nullable<>((Double)b.getValue()), (String)a.getValue());
            else if (b.getType() == 2)
                return compareTexts((String)a.getValue(), (String)b.getValue());
            else if (b.getType() == 3)
                return compareTextRef((String)a.getValue(), (Reference)b.getValue(), error);
            else
                throw new CellUnsupportedDataException(StringHelper.format("Unknown node result type '{0}' is encountered.", EnumFormatter.formatEnum(FormulaResultType.class, b.getType())));
        }
        else if (a.getType() == 3)
        {
            // With a reference on the left, the right-hand helpers are reused and negated. An
            // error still reaches compare through the array, and in int arithmetic negating
            // Integer.MIN_VALUE leaves it unchanged.
            if (b.getType() == 0)
                return -compareBooleanRef(TypeCasts.unbox(b.getValue(), boolean.class).booleanValue(), (Reference)a.getValue(), error);
            else if (b.getType() == 1)
                return -compareNumberRef(new Nullable<>((Double)b.getValue()), (Reference)a.getValue(), error);
            else if (b.getType() == 2)
                return -compareTextRef((String)b.getValue(), (Reference)a.getValue(), error);
            else if (b.getType() == 3)
                return compareRefs((Reference)a.getValue(), (Reference)b.getValue(), error);
            else
                throw new CellUnsupportedDataException(StringHelper.format("Unknown node result type '{0}' is encountered.", EnumFormatter.formatEnum(FormulaResultType.class, b.getType())));
        }
        else
            throw new CellUnsupportedDataException(StringHelper.format("Unknown node result type '{0}' is encountered.", EnumFormatter.formatEnum(FormulaResultType.class, a.getType())));
    }

    // Assuming that FALSE < TRUE
    private int compareBooleans(boolean a, boolean b)
    {
        // TRUE against FALSE gives 1, FALSE against TRUE gives -1, and equal values give 0.
        if (a)
            return b ? 0 : 1;
        else
            return b ? -1 : 0;
    }

    // Booleans are greater than numbers
    private int compareBooleanNumber(boolean a, Nullable<Double> b)
    {
        // Any present number ranks below any boolean, so FALSE against 100 gives 1. With no
        // number, TRUE gives 1 and FALSE gives 0.
        if (b.hasValue())
            return 1;
        else
            return a ? 1 : 0;
    }

    // Assuming that boolean values are greater than text
    private int compareBooleanText(boolean a, String b)
    {
        // Both operands are ignored, so every boolean ranks above every text, including the empty
        // string.
        return 1;
    }

    private int compareBooleanRef(boolean a, Reference refB, String[] error)
    {
        // The reference is resolved relative to the current cell, and an unresolvable one is
        // reported as #VALUE!.
        CellReference refAddressB = refB.resolve(context.getCurrentCell().getLocation());
        if (refAddressB == null)
        {
            error[0] = "#VALUE!";
            return Integer.MIN_VALUE;
        }

        return compareBooleanValue(a, context.getCurrentCell().getSheet().getCell(refAddressB.getColumn().getIndex(), refAddressB.getRow().getIndex()), error);
    }

    // Missing numbers count as zero
    private int compareNumbers(Nullable<Double> a, Nullable<Double> b)
    {
        // A missing number on either side becomes 0.0, so a missing number equals 0.0.
        double operandA = a.hasValue() ? a.getValue() : 0.0;
        // For example, 0.1 + 0.2 against 0.3 differs by about 5.6E-17, which is under the
        // tolerance, so the result is 0.
        double operandB = b.hasValue() ? b.getValue() : 0.0;
        // values closer than 1E-15 are equal
        return SystemMath.abs(operandA - operandB) < 1E-15 ? 0
            : operandA < operandB ? -1 : 1;
    }

    // Assumes that numbers are less than text
    private int compareNumberText(Nullable<Double> a, String b)
    {
        // A present number always ranks below text, so 0 against "" gives -1, but a missing number
        // against the empty string gives 0.
        return a.hasValue() ? -1 : "".equals(b) ? 0 : -1;
    }

    private int compareNumberRef(Nullable<Double> a, Reference refB, String[] error)
    {
        CellReference refAddressB = refB.resolve(context.getCurrentCell().getLocation());
        if (refAddressB == null)
        {
            error[0] = "#VALUE!";
            return Integer.MIN_VALUE;
        }

        CellRef rightValue = context.getCurrentCell().getSheet().getCell(refAddressB.getColumn().getIndex(), refAddressB.getRow().getIndex());
        // The cell is read from the current sheet by column and row index, and the comparison
        // takes a copy of the number.
        return compareNumberValue(a.copy(), rightValue, error);
    }

    // Texts are compared in lowercase
    private int compareTexts(String a, String b)
    {
        // Lower-casing makes "Apple" and "apple" equal. The sign comes from StringHelper.compare,
        // whose magnitude is not limited to 1.
        return StringHelper.compare(StringHelper.toLower(a), StringHelper.toLower(b));
    }

    private int compareTextRef(String a, Reference refB, String[] error)
    {
        CellReference refAddressB = refB.resolve(context.getCurrentCell().getLocation());
        if (refAddressB == null)
        {
            error[0] = "#VALUE!";
            return Integer.MIN_VALUE;
        }

        return compareTextValue(a, context.getCurrentCell().getSheet().getCell(refAddressB.getColumn().getIndex(), refAddressB.getRow().getIndex()), error);
    }

    private int compareRefs(Reference refA, Reference refB, String[] error)
    {
        // Both references are resolved before any cell is read, and either one failing stops the
        // comparison with #VALUE!.
        CellReference refAddressA = refA.resolve(context.getCurrentCell().getLocation());
        if (refAddressA == null)
        {
            error[0] = "#VALUE!";
            return Integer.MIN_VALUE;
        }

        CellReference refAddressB = refB.resolve(context.getCurrentCell().getLocation());
        if (refAddressB == null)
        {
            error[0] = "#VALUE!";
            return Integer.MIN_VALUE;
        }

        // The left cell's type drives the dispatch in compareValueValue, and the right cell is
        // then handled by the matching *Value helper.
        return compareValueValue(
            context.getCurrentCell().getSheet().getCell(refAddressA.getColumn().getIndex(), refAddressA.getRow().getIndex()),
            context.getCurrentCell().getSheet().getCell(refAddressB.getColumn().getIndex(), refAddressB.getRow().getIndex()),
            error);
    }

    // Cell types: 0 - boolean, 1 - number, 2 - error, 3 to 5 - text
    private int compareBooleanValue(boolean a, CellRef right, String[] error)
    {
        error[0] = null;
        // An empty right cell acts like FALSE: TRUE gives 1 and FALSE gives 0, the same as
        // compareBooleans against false.
        if (right.getValue() == null)
            return a ? 1 : 0;

        switch (right.getResultType())
        {
            case 0:
                return compareBooleans(a, TypeCasts.unbox(right.getValue(), boolean.class).booleanValue());
            case 1:
                return compareBooleanNumber(a, new Nullable<>((Double)right.getValue()));
            case 2:
                // An error cell makes its own stored text the error, which compare then throws.
                error[0] = (String)right.getValue();
                return Integer.MIN_VALUE;
            case 3:
            case 4:
            case 5:
                return compareBooleanText(a, (String)right.getValue());
            default:
                throw new ArgumentException(StringHelper.concat("Unexpected cell type ", EnumFormatter.formatEnum(CellType.class, right.getResultType()), " is encountered."));
        }
    }

    private int compareNumberValue(Nullable<Double> a, CellRef right, String[] error)
    {
        error[0] = null;
        // An empty cell counts as zero, whatever its stored type.
        if (right.getValue() == null)
            return compareNumbers(a.copy(), new Nullable<>(0.0));

        switch (right.getResultType())
        {
            case 0:
                // A boolean cell against the number is swapped and negated, so 7 against a TRUE
                // cell gives -1.
                return -compareBooleanNumber(TypeCasts.unbox(right.getValue(), boolean.class).booleanValue(), a.copy());
            case 1:
                return compareNumbers(a.copy(), new Nullable<>((Double)right.getValue()));
            case 2:
                error[0] = (String)right.getValue();
                return Integer.MIN_VALUE;
            case 3:
            case 4:
            case 5:
                return compareNumberText(a.copy(), (String)right.getValue());
            default:
                throw new ArgumentException(StringHelper.concat("Unexpected cell type ", EnumFormatter.formatEnum(CellType.class, right.getResultType()), " is encountered."));
        }
    }

    private int compareTextValue(String a, CellRef right, String[] error)
    {
        error[0] = null;
        // The equality shortcut applies only when the text is null or empty and the cell is empty
        // at the same time.
        if (StringHelper.isNullOrEmpty(a) && right.getValue() == null)
            return 0;

        switch (right.getResultType())
        {
            case 0:
                // A boolean cell against the text is negated, so the text ranks below it and the
                // result is -1.
                return -compareBooleanText(TypeCasts.unbox(right.getValue(), boolean.class).booleanValue(), a);
            case 1:
                // A number cell against the text is negated, so the text ranks above it unless the
                // cell holds no number and the text is empty.
                return -compareNumberText(new Nullable<>((Double)right.getValue()), a);
            case 2:
                error[0] = (String)right.getValue();
                return Integer.MIN_VALUE;
            case 3:
            case 4:
            case 5:
                return compareTexts(a, (String)right.getValue());
            default:
                throw new ArgumentException(StringHelper.concat("Unexpected cell type ", EnumFormatter.formatEnum(CellType.class, right.getResultType()), " is encountered."));
        }
    }

    private int compareValueValue(CellRef left, CellRef right, String[] error)
    {
        error[0] = null;
        // The left cell's stored type chooses the helper, and its value is unboxed or cast to
        // match before the right cell is examined.
        switch (left.getResultType())
        {
            case 0:
                return compareBooleanValue(TypeCasts.unbox(left.getValue(), boolean.class).booleanValue(), right, error);
            case 1:
                // A null value in a left number cell gives a Nullable, so it is treated as a
                // missing number and compareNumbers counts it as zero.
                return compareNumberValue(new Nullable<>((Double)left.getValue()), right, error);
            case 2:
                // An error in the left cell is reported before the right cell is looked at.
                error[0] = (String)left.getValue();
                return Integer.MIN_VALUE;
            case 3:
            case 4:
            case 5:
                return compareTextValue((String) left.getValue(), right, error);
            default:
                throw new ArgumentException(StringHelper.concat("Unexpected cell type ", EnumFormatter.formatEnum(CellType.class, left.getResultType()), " is encountered."));
        }
    }
}
