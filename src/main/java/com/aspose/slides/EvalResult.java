/*
 * Holds one formula evaluation result as a value plus a type code and converts it on demand to
 * boolean, int, double or text. A null value converts to false, 0 or empty text whatever the type.
 * Reference results are resolved against the EvaluationContext's current cell through
 * evaluateReference, which looks up the target cell on that cell's sheet. An unresolvable
 * reference raises a #VALUE! FormulaException, and a target cell of result type 2 rethrows that
 * cell's own value as the error text. dereference and toOperand turn a result into a plain value
 * or into an iterator of doubles, and ResultComparer reads the value and type directly.
 */
package com.aspose.slides;

import com.aspose.slides.internal.cells.CellType;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

class EvalResult extends com.aspose.slides.internal.xmlnames.ValueBase
{
    // Result types: 0 - logical, 1 - number, 2 - string, 3 - reference
    private Object value = null;
    /**
     * The default of 0 makes a result from the no-argument constructor logical with a null value,
     * which every converter treats as false, 0 or empty text.
     */
    private int type = 0;

    public EvalResult()
    {
        value = null;
        type = 0;
    }

    public final Object getValue()
    {
        return value;
    }

    public final int getType()
    {
        return type;
    }


    private EvalResult(Object value, int type)
    {
        this.value = value;
        this.type = type;
    }

    public static EvalResult ofMissing()
    {
        return new EvalResult(null, 1);
    }

    /**
     * The double is boxed into a Double, which ResultComparer later casts back with (Double).
     */
    public EvalResult(double value)
    {
        this.value = value;
        this.type = 1;
    }

    public EvalResult(boolean value)
    {
        this.value = value;
        this.type = 0;
    }

    public EvalResult(String value)
    {
        this.value = value;
        this.type = 2;
    }

    public EvalResult(Reference value)
    {
        this.value = value;
        this.type = 3;
    }

    /**
     * The cell's type goes through toResultType, so a cell of type 2 throws #VALUE! here instead
     * of producing a result.
     */
    public static EvalResult fromCell(CellRef cell)
    {
        return new EvalResult(cell.getValue(), toResultType(cell.getResultType()));
    }

    /**
     Converts the result to a boolean.
    */
    public final boolean toBoolean(EvaluationContext ec)
    {
        // The null check runs before the type switch, so a missing number from ofMissing gives
        // false rather than reaching the unboxing.
        if (getValue() == null)
            return false;

        switch (getType())
        {
            case 0:
                return TypeCasts.unbox(getValue(), boolean.class).booleanValue();
            case 1:
                // Any nonzero number is true, so -0.5 gives true and 0.0 gives false.
                return TypeCasts.unbox(getValue(), double.class).doubleValue() != 0.0;
            case 2:
                {
                    String strOperand = (String)getValue();
                    // Upper-casing makes the match case-insensitive, so "True" gives true, while
                    // text such as "1" or "yes" raises #VALUE!.
                    String strUp = StringHelper.toUpper(strOperand);
                    if ("FALSE".equals(strUp))
                        return false;
                    else if ("TRUE".equals(strUp))
                        return true;
                    else
                        throw new FormulaException("#VALUE!");
                }
            case 3:
                {
                    CellRef cellValue = evaluateReference(ec.getCurrentCell(), (Reference)getValue());
                    // The checks run in order: no cell gives #VALUE!, an error cell rethrows its
                    // own text, and a cell whose getBooleanValue is null gives #VALUE!.
                    if (cellValue == null)
                        throw new FormulaException("#VALUE!");
                    else if (cellValue.getResultType() == 2)
                        throw new FormulaException(cellValue.getValue().toString());
                    else if (cellValue.getBooleanValue() == null)
                        throw new FormulaException("#VALUE!");
                    else
                        return cellValue.getBooleanValue();
                }
            default:
                throw new CellUnsupportedDataException(StringHelper.format("Unknown result type '{0}' is encountered in calculation.", com.aspose.slides.ms.System.EnumFormatter.formatEnum(FormulaResultType.class, getType())));
        }
    }

    /**
     Converts the result to an int.
    */
    public final int toInt(EvaluationContext ec)
    {
        if (getValue() == null)
            return 0;

        double doubleOperand = toDouble(ec);
        return TypeCasts.convert(doubleOperand, 14);
    }

    /**
     Converts the result to a double.
    */
    public final double toDouble(EvaluationContext ec)
    {
        if (getValue() == null)
            return 0.0;

        switch (getType())
        {
            case 0:
                return TypeCasts.unbox(getValue(), boolean.class).booleanValue() ? 1.0 : 0.0;
            case 1:
                return TypeCasts.unbox(getValue(), double.class).doubleValue();
            case 2:
                {
                    // Text is parsed with the culture of the sheet that owns the current cell, and
                    // text that does not parse raises #VALUE!.
                    Double numberOperand = NumberParser.parse(
                        (String)getValue(), ec.getCurrentCell().getSheet().getCulture());
                    if (numberOperand == null)
                        throw new FormulaException("#VALUE!");
                    else
                        return numberOperand;
                }
            case 3:
                {
                    CellRef cellValue = evaluateReference(ec.getCurrentCell(), (Reference)getValue());
                    if (cellValue == null)
                        throw new FormulaException("#VALUE!");
                    else if (cellValue.getResultType() == 2)
                        throw new FormulaException(cellValue.getValue().toString());
                    else if (cellValue.getNumber() == null)
                        throw new FormulaException("#VALUE!");
                    else
                        return cellValue.getNumber();
                }
            default:
                throw new CellUnsupportedDataException(StringHelper.format("Unknown result type '{0}' is encountered in calculation.", com.aspose.slides.ms.System.EnumFormatter.formatEnum(FormulaResultType.class, getType())));
        }
    }

    /**
     Converts the result to a String.
    */
    public final String toText(EvaluationContext ec)
    {
        if (getValue() == null)
            return StringHelper.Empty;

        switch (getType())
        {
            case 0:
                // Boolean.toString gives "true" or "false", so the output is "TRUE" or "FALSE",
                // the same words toBoolean accepts back.
                return StringHelper.toUpper(getValue().toString());
            case 1:
                return DoubleHelper.format(TypeCasts.unbox(getValue(), double.class).doubleValue(),
                    com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
            case 2:
                return (String)getValue();
            case 3:
                {
                    CellRef cellValue = evaluateReference(ec.getCurrentCell(), (Reference)getValue());
                    if (cellValue == null)
                        throw new FormulaException("#VALUE!");
                    else if (cellValue.getResultType() == 2)
                        throw new FormulaException(cellValue.getValue().toString());
                    else
                        return cellValue.getString();
                }
            default:
                throw new CellUnsupportedDataException(StringHelper.format("Unknown result type '{0}' is encountered in calculation.", com.aspose.slides.ms.System.EnumFormatter.formatEnum(FormulaResultType.class, getType())));
        }
    }

    /**
     Substitutes a reference node result with an appropriate actual value of the node.
     Returns this result if it is not a reference.
    */
    public final EvalResult dereference(CellRef baseCell)
    {
        // A non-reference result comes back as this same instance, not as a copy.
        if (getType() != 3)
            return this;

        CellRef cellValue = evaluateReference(baseCell, (Reference)getValue());
        if (cellValue == null)
            throw new FormulaException("#VALUE!");

        // A blank cell of number type becomes 0.0, so a blank numeric cell yields EvalResult(0.0,
        // 1); blank cells of other types keep a null value.
        Object evalValue = cellValue.getValue() != null || cellValue.getResultType() != 1 ?
            cellValue.getValue() :
            (double)0;

        return new EvalResult(evalValue, toResultType(cellValue.getResultType()));
    }

    public final com.aspose.slides.Collections.Generic.IGenericEnumerator<Double> toOperand(EvaluationContext ec)
    {
        if (getType() != 3)
        {
            // The iterator gets its own copy, so later copyTo calls that write into this instance
            // do not change what it yields.
            return new SeriesValueIterator(copy(), ec);
        }
        else
        {
            // A reference is expanded to a range built against the current cell's sheet, and the
            // iterator walks that range's cells.
            CellRangeFactory factory = new CellRangeFactory(ec.getCurrentCell().getSheet());
            CalcExpression range = ((Reference)getValue()).toRange(factory);
            return new CellValueIterator(range, ec);
        }
    }

    /**
     Converts a cell type to a result type.
    */
    public static int toResultType(byte cellType)
    {
        // Logical and number codes map to themselves and the three text codes 3 to 5 all map to 2,
        // while an error cell (2) raises #VALUE! and any other code throws
        // CellUnsupportedDataException.
        switch (cellType)
        {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                throw new FormulaException("#VALUE!");
            case 3:
            case 4:
            case 5:
                return 2;
            default:
                throw new CellUnsupportedDataException(StringHelper.format("Unknown cell type '{0}' is encountered in calculation.", com.aspose.slides.ms.System.EnumFormatter.formatEnum(CellType.class, cellType)));
        }
    }

    private CellRef evaluateReference(CellRef cell, Reference reference)
    {
        // The reference is resolved relative to the given cell's location, and a null return here
        // is turned into #VALUE! by every caller.
        CellReference refAddress = reference.resolve(cell.getLocation());
        if (refAddress == null)
            return null;

        // getCell takes the column index first and the row index second.
        return cell.getSheet().getCell(refAddress.getColumn().getIndex(), refAddress.getRow().getIndex());
    }


    /**
     * Only the fields are assigned, so source and target hold the same value object.
     */
    public void copyTo(EvalResult target)
    {
        target.value = this.value;
        target.type = this.type;
    }

    public EvalResult copy() { EvalResult tmp = new EvalResult(); copyTo(tmp); return tmp; }

    @Override
    public Object clone() { return copy(); }


    /**
     * Two results are equal only when both the values match through ObjectUtil.areEqual and the
     * type codes match, so a logical and a number result with equal values still differ.
     */
    private boolean valueEquals(EvalResult instance)
    {
        return ObjectUtil.areEqual(instance.value, this.value)
            && instance.type == this.type;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (ObjectUtil.areSame(this, obj))
            return true;
        if (!(obj instanceof EvalResult))
            return false;
        return valueEquals((EvalResult)obj);
    }

    /**
     * Both clone and Clone go through copy, so each returns a fresh EvalResult sharing the same
     * value object.
     */
    @Override
    public Object Clone()
    {
        return this.copy();
    }

    @Override
    public void CloneTo(Object target)
    {
        this.copyTo((EvalResult)target);
    }

}
