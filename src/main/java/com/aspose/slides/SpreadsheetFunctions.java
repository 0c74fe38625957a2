/*
 * Evaluates a fixed set of spreadsheet formula functions over argument results the caller has
 * already produced. evaluate looks up the function name's position in the functionNames table and
 * dispatches to one private implementation per name. Most implementations begin by checking the
 * argument count against a SpreadsheetFunction spec. Errors surface as FormulaException carrying a
 * spreadsheet error code, or as CellUnsupportedDataException for forms that are not handled.
 * LOOKUP, VLOOKUP, MATCH and INDEX resolve a reference result to a CalcExpression through the
 * workbook. The first three locate a cell with the shared approximateMatchIndex or exactMatchIndex
 * scan, which returns a zero-based offset within a single row or column.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

class SpreadsheetFunctions
{
    /**
     * The case numbers are positions in functionNames, so adding or reordering a name there needs
     * the matching case here; any position without a case falls to the default and raises #NAME?.
     */
    public static EvalResult evaluate(String name, IGenericList<EvalResult> args, EvaluationContext context)
    {
        switch (functionNames.indexOf(name))
        {
            case 0:
                return abs(args, context);
            case 1:
                return average(args, context);
            case 2:
                return ceiling(args, context);
            case 3:
                return choose(args, context);
            case 4:
                return date(args, context);
            case 5:
                return days(args, context);
            case 6:
                return find(args, context);
            case 7:
                return findb(args, context);
            case 8:
                return ifFunction(args, context);
            case 9:
                return index(args, context);
            case 10:
                return lookup(args, context);
            case 11:
                return match(args, context);
            case 12:
                return max(args, context);
            case 13:
                return sum(args, context);
            case 14:
                return vlookup(args, context);
            case 15:
                return or(args, context);
            case 16:
                return and(args, context);
            default:
                throw new FormulaException("#NAME?");
        }
    }

    /**
     * Returns silently when the count lies within minArgs..maxArgs; otherwise it builds a message
     * and throws CellInvalidFormulaException together with the address the calculator returns. The
     * wording depends on the spread: equal bounds name one count, a spread of one gives "2 or 3",
     * a spread of two gives "1,2 or 3", and wider spreads say "at least" or "at most" depending on
     * which side was missed.
     */
    private static void checkArgumentCount(SpreadsheetFunction spec, IGenericList<EvalResult> args, EvaluationContext context)
    {
        int actualArgumentCount = args.size();
        if (spec.minArgs <= actualArgumentCount && actualArgumentCount <= spec.maxArgs)
        {
            return;
        }
        String message;
        if (spec.minArgs == spec.maxArgs)
        {
            message = StringHelper.format("The {0} function must have {1} argument(s).", spec.name, spec.minArgs);
        }
        else if (spec.minArgs + 1 == spec.maxArgs)
        {
            message = StringHelper.format("The {0} function must have {1} argument(s).", spec.name, StringHelper.concat(com.aspose.slides.ms.System.Int32Helper.toString(spec.minArgs), " or ", com.aspose.slides.ms.System.Int32Helper.toString(spec.maxArgs)));
        }
        else if (spec.minArgs + 2 == spec.maxArgs)
        {
            message = StringHelper.format("The {0} function must have {1} argument(s).", spec.name, StringHelper.format("{0},{1} or {2}", spec.minArgs, spec.minArgs + 1, spec.maxArgs));
        }
        else if (actualArgumentCount < spec.minArgs)
        {
            message = StringHelper.format("The {0} function must have at least {1} argument(s).", spec.name, spec.minArgs);
        }
        else
        {
            message = StringHelper.format("The {0} function must have at most {1} argument(s).", spec.name, spec.maxArgs);
        }

        String formula = context.getCalculator().getAddress(0, true);
        throw new CellInvalidFormulaException(message, formula);
    }

    private static EvalResult abs(IGenericList<EvalResult> args, EvaluationContext context)
    {
        SpreadsheetFunctions.checkArgumentCount(SpreadsheetFunction.ABS, args, context);
        double arg = args.get_Item(0).toDouble(context);
        return new EvalResult(SystemMath.abs(arg));
    }

    /**
     * toOperand expands each argument into a sequence of numbers, so the mean is taken over all
     * yielded values, not over the argument count. Example: an argument yielding 2 and another
     * yielding 4 and 6 give sum 12, count 3, result 4.
     */
    private static EvalResult average(IGenericList<EvalResult> args, EvaluationContext context)
    {
        SpreadsheetFunctions.checkArgumentCount(SpreadsheetFunction.AVERAGE, args, context);
        double sum = 0.0;
        int count = 0;
        Iterator iterator = args.iterator();
        try
        {
            while (iterator.hasNext())
            {
                com.aspose.slides.Collections.Generic.IGenericEnumerator<Double> op = ((EvalResult) iterator.next()).toOperand(context);
                while (op.hasNext())
                {
                    sum += op.next().doubleValue();
                    ++count;
                }
            }
        }
        finally
        {
            // Disposing in finally releases the enumeration even when a conversion inside the loop
            // throws; the same pattern guards every scan below.
            if (TypeCasts.is(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        // When no argument yielded any number, the division would be by zero, so #DIV/0! is raised
        // instead.
        if (count == 0)
        {
            throw new FormulaException("#DIV/0!");
        }

        return new EvalResult(sum / count);
    }

    private static EvalResult ceiling(IGenericList<EvalResult> args, EvaluationContext context)
    {
        SpreadsheetFunctions.checkArgumentCount(SpreadsheetFunction.CEILING, args, context);
        double f0 = args.get_Item(0).toDouble(context);
        double f1 = args.get_Item(1).toDouble(context);
        // A positive number with a negative significance is rejected, while a negative number with
        // a positive significance is accepted.
        if (f0 > 0.0 && f1 < 0.0)
        {
            throw new FormulaException("#NUM!");
        }

        // A zero significance returns 0 before the division below could divide by zero.
        if (f1 == 0.0)
        {
            return new EvalResult(0.0);
        }

        // Example: f0 = 2.5, f1 = 1 gives ceil(2.5) * 1 = 3; f0 = -2.5, f1 = 1 gives ceil(-2.5) =
        // -2; f0 = -2.5, f1 = -1 gives ceil(2.5) * -1 = -3.
        double result = SystemMath.ceiling(f0 / f1) * f1;
        return new EvalResult(result);
    }

    /**
     * The first argument is a one-based selector into the remaining arguments, and the chosen
     * argument is returned as is, without conversion. Example: CHOOSE(2, a, b, c) has size 4, 2
     * lies in 1..3, and args[2] = b is returned; a selector of 0 or 4 gives #VALUE!.
     */
    private static EvalResult choose(IGenericList<EvalResult> args, EvaluationContext context)
    {
        SpreadsheetFunctions.checkArgumentCount(SpreadsheetFunction.CHOOSE, args, context);
        int index = args.get_Item(0).toInt(context);
        if (index < 1 || index > args.size() - 1)
        {
            throw new FormulaException("#VALUE!");
        }

        return args.get_Item(index);
    }

    /**
     * Builds a serial date. The month is brought into 1..12 by carrying whole years, and
     * DateConverter returns the serial of the first of that month in the workbook's date system.
     * day - 1 is then added, so days past the month's end roll forward into later months.
     */
    private static EvalResult date(IGenericList<EvalResult> args, EvaluationContext context)
    {
        SpreadsheetFunctions.checkArgumentCount(SpreadsheetFunction.DATE, args, context);
        int year = args.get_Item(0).toInt(context);
        int month = args.get_Item(1).toInt(context);
        int day = args.get_Item(2).toInt(context);
        if (year < 0)
        {
            throw new FormulaException("#NUM!");
        }

        // Years 0 through 1899 are taken as offsets from 1900, so 5 becomes 1905; negative years
        // were rejected just above.
        if (year < 1900)
        {
            year += 1900;
        }

        if (month <= 0)
        {
            throw new FormulaException("#NUM!");
        }

        // Day 0 passes and lands one day before the first of the month.
        if (day < 0)
        {
            throw new FormulaException("#NUM!");
        }

        // Example: month 14 gives dYear = 13 / 12 = 1, so month becomes 2 and the year advances by
        // one; month 12 gives dYear = 0 and stays unchanged.
        int dYear = (month - 1) / 12;
        month = month - dYear * 12;
        year = year + dYear;
        int epoch = context.getCalculator().getSheet().getWorkbook().getDateSystem();
        Nullable date = new Nullable<>(DateConverter.toSerialDate(year, month, 1, epoch));
        if (!date.hasValue())
        {
            throw new FormulaException("#VALUE!");
        }

        // Example: year 2020, month 3, day 10 yields the serial of 1 March 2020 plus 9.
        double result = (Double) date.getValue() + day - 1.0;
        return new EvalResult(result);
    }

    /**
     * Both serials are converted with toInt before subtracting; the result is end minus start and
     * is negative when the start is later.
     */
    private static EvalResult days(IGenericList<EvalResult> args, EvaluationContext context)
    {
        SpreadsheetFunctions.checkArgumentCount(SpreadsheetFunction.DAYS, args, context);
        int endDate = args.get_Item(0).toInt(context);
        int startDate = args.get_Item(1).toInt(context);
        double result = (double) endDate - startDate;
        return new EvalResult(result);
    }

    /**
     * Returns the one-based position of the first occurrence of findText in withinText, searching
     * from startNumber, which defaults to 1.
     */
    private static EvalResult find(IGenericList<EvalResult> args, EvaluationContext context)
    {
        SpreadsheetFunctions.checkArgumentCount(SpreadsheetFunction.FIND, args, context);
        String findText = args.get_Item(0).toText(context);
        String withinText = args.get_Item(1).toText(context);
        EvalResult startNumberArg = (args.size() < 3) ?
            new EvalResult(1.0) :
            args.get_Item(2);
        int startNumber = startNumberArg.copy().toInt(context);
        // textLength is the largest allowed start: the text length, plus one when findText is
        // empty so that the start may point just past the end. An empty withinText keeps it at 1.
        int textLength = 1;
        if (!StringHelper.equalsOrdinal(withinText, StringHelper.Empty))
        {
            textLength = withinText.length();
            if (StringHelper.equalsOrdinal(findText, StringHelper.Empty))
            {
                ++textLength;
            }

        }

        if (startNumber < 1 || startNumber > textLength)
        {
            throw new FormulaException("#VALUE!");
        }

        // An empty findText matches at the start position itself. Example: FIND("", "abc", 4)
        // passes the bound 3 + 1 = 4 and returns 4.
        if (StringHelper.equalsOrdinal(findText, StringHelper.Empty))
        {
            return new EvalResult(startNumber);
        }

        if (StringHelper.equalsOrdinal(withinText, StringHelper.Empty))
        {
            throw new FormulaException("#VALUE!");
        }

        // indexOf takes a zero-based offset, hence startNumber - 1, and the match is turned back
        // into a one-based position. Example: FIND("b", "abcb", 3) searches from offset 2, finds
        // offset 3 and returns 4.
        int index = StringHelper.indexOf(withinText, findText, startNumber - 1);
        if (index == -1)
        {
            throw new FormulaException("#VALUE!");
        }

        return new EvalResult(index + 1.0);
    }

    /**
     * Works like find, but the start and the result are byte positions in the text encoded with
     * the ANSI code page of the workbook culture, so a character that encodes to two bytes moves
     * positions by two.
     */
    private static EvalResult findb(IGenericList<EvalResult> args, EvaluationContext context)
    {
        SpreadsheetFunctions.checkArgumentCount(SpreadsheetFunction.FINDB, args, context);
        String findText = args.get_Item(0).toText(context);
        String withinText = args.get_Item(1).toText(context);
        EvalResult startNumberArg = (args.size() < 3) ?
            new EvalResult(1.0) :
            args.get_Item(2);
        int startNumber = startNumberArg.copy().toInt(context);
        Encoding2 enco = Encoding2.getEncoding(context.getCalculator().getSheet().getWorkbook().getCulture().getTextInfo().getANSICodePage());
        char[] withinTextChars = StringHelper.toCharArray(withinText);
        int textLength = 1;
        if (!StringHelper.equalsOrdinal(withinText, StringHelper.Empty))
        {
            textLength += enco.getByteCount(withinTextChars, 0, withinTextChars.length - 1);
            if (StringHelper.equalsOrdinal(findText, StringHelper.Empty))
            {
                ++textLength;
            }

        }

        if (startNumber < 1 || startNumber > textLength)
        {
            throw new FormulaException("#VALUE!");
        }

        if (StringHelper.equalsOrdinal(findText, StringHelper.Empty))
        {
            return new EvalResult(startNumber);
        }

        if (StringHelper.equalsOrdinal(withinText, StringHelper.Empty))
        {
            throw new FormulaException("#VALUE!");
        }

        // convert the byte-based start position into a character position
        int glyphPosition = 0;
        // Each step adds the byte count of one character until the byte position reaches
        // startNumber. Example: with single-byte characters and startNumber 3, bytePosition goes
        // 1, 2, 3 and glyphPosition ends at 2.
        for (int bytePosition = 1; bytePosition < startNumber; bytePosition += enco.getByteCount(withinTextChars, glyphPosition++, 1))
        {
        }
        int index = StringHelper.indexOf(withinText, findText, glyphPosition);
        if (index == -1)
        {
            throw new FormulaException("#VALUE!");
        }

        // The character offset of the match is turned back into bytes by encoding the prefix
        // before it and adding one. Example: if the characters before the match encode to 3 bytes,
        // the result is 4.
        int byteIndex = enco.getByteCount(StringHelper.subString(withinText, 0, index)) + 1;
        return new EvalResult(byteIndex);
    }

    /**
     * The condition is converted with toBoolean, and a branch argument whose value is null is
     * replaced by 0. A false condition with no third argument returns FALSE.
     */
    private static EvalResult ifFunction(IGenericList<EvalResult> args, EvaluationContext context)
    {
        SpreadsheetFunctions.checkArgumentCount(SpreadsheetFunction.IF, args, context);
        boolean arg0 = args.get_Item(0).toBoolean(context);
        EvalResult trueArg = (args.get_Item(1).getValue() == null) ?
            new EvalResult(0.0) :
            args.get_Item(1);
        trueArg = trueArg.copy();
        if (arg0)
        {
            return trueArg;
        }
        else if (args.size() < 3)
        {
            return new EvalResult(false);
        }

        return (args.get_Item(2).getValue() == null) ?
            new EvalResult(0.0) :
            args.get_Item(2);
    }

    /**
     * Runs no argument-count check. A null or empty list returns FALSE; otherwise the scan stops
     * at the first argument that converts to true, so later arguments are never converted.
     */
    private static EvalResult or(IGenericList<EvalResult> args, EvaluationContext context)
    {
        if (args == null || args.size() == 0)
        {
            return new EvalResult(false);
        }

        for (int i = 0; i < args.size(); ++i)
        {
            if (args.get_Item(i).toBoolean(context))
            {
                return new EvalResult(true);
            }

        }

        return new EvalResult(false);
    }

    /**
     * A null or empty list returns FALSE, not TRUE. The scan stops at the first argument that
     * converts to false and returns TRUE only when every argument converts to true.
     */
    private static EvalResult and(IGenericList<EvalResult> args, EvaluationContext context)
    {
        if (args == null || args.size() == 0)
        {
            return new EvalResult(false);
        }

        for (int i = 0; i < args.size(); ++i)
        {
            if (!args.get_Item(i).toBoolean(context))
            {
                return new EvalResult(false);
            }

        }

        return new EvalResult(true);
    }

    /**
     * Supports only the reference form. The first argument must resolve to a range through the
     * workbook, and the result is a single cell, a whole row or column of that range, or the range
     * itself. row and column are one-based within the range, and 0 selects a whole row or column.
     */
    private static EvalResult index(IGenericList<EvalResult> args, EvaluationContext context)
    {
        SpreadsheetFunctions.checkArgumentCount(SpreadsheetFunction.INDEX, args, context);
        EvalResult array = args.get_Item(0);
        array = array.copy();
        int row = args.get_Item(1).toInt(context);
        Nullable<EvalResult> column = new Nullable<EvalResult>();
        if (args.size() > 2)
        {
            column = new Nullable<EvalResult>(args.get_Item(2).copy());
        }

        Nullable<EvalResult> area = new Nullable<EvalResult>();
        if (args.size() > 3)
        {
            area = new Nullable<EvalResult>(args.get_Item(3).copy());
        }

        // result type 3 holds a cell reference
        if (array.getType() != 3)
        {
            throw new CellUnsupportedDataException("The INDEX function supports the reference form only.");
        }

        Reference addr = (Reference) array.getValue();
        CalcExpression expr = context.getCalculator().getSheet().getWorkbook().getRange(addr);
        if (expr == null)
        {
            throw new FormulaException("#VALUE!");
        }

        if (row < 0)
        {
            throw new FormulaException("#VALUE!");
        }

        // For a single-row range with no column argument, row counts along that row, so it is
        // bounded by the column count instead of the row count.
        if (expr.isSingleRow() && !column.hasValue())
        {
            if (row > expr.getColumnCount())
            {
                throw new FormulaException("#REF!");
            }
        }
        else if (row > expr.getRowCount())
        {
            throw new FormulaException("#REF!");
        }

        int columnValue = -1;
        if (column.hasValue())
        {
            columnValue = column.getValue().toInt(context);
            if (columnValue < 0)
            {
                throw new FormulaException("#VALUE!");
            }

            if (columnValue > expr.getColumnCount())
            {
                throw new FormulaException("#REF!");
            }

        }

        // An area argument is checked for sign and then rejected in every case as unsupported.
        int areaValue = -1;
        if (area.hasValue())
        {
            areaValue = area.getValue().toInt(context);
            if (areaValue < 0)
            {
                throw new FormulaException("#VALUE!");
            }

            throw new CellUnsupportedDataException("The INDEX function does not support reference areas.");
        }

        // Row 0 without a column returns the whole range, which is allowed only for a single row
        // or column. With column 0 it also returns the whole range, and with column k it returns
        // the k-th column of the range.
        if (row == 0)
        {
            if (!column.hasValue())
            {
                if (!expr.isSingleRow() && !expr.isSingleColumn())
                {
                    throw new FormulaException("#REF!");
                }

                return array;
            }
            else
            {
                if (columnValue == 0)
                {
                    return array;
                }

                return new EvalResult(expr.getColumnRange(columnValue).getValue());
            }
        }
        else if (!column.hasValue())
        {
            // Example: INDEX(A1:C1, 2) is a single row with no column, so getCell(1, 2) returns
            // the second cell; for a single column, row picks the cell down the column.
            if (expr.isSingleRow())
            {
                return new EvalResult(expr.getCell(1, row).getLocation());
            }
            else if (expr.isSingleColumn())
            {
                return new EvalResult(expr.getCell(row, 1).getLocation());
            }
            else
            {
                throw new FormulaException("#REF!");
            }

        }
        else
        {
            // With both given, column 0 returns the whole row of the range; otherwise the single
            // cell at row, column is returned.
            if (columnValue == 0)
            {
                return new EvalResult(expr.getRowRange(row).getValue());
            }
            else
            {
                return new EvalResult(expr.getCell(row, columnValue).getLocation());
            }
        }

    }

    /**
     * Vector form only. The lookup vector must be one row or column, and approximateMatchIndex
     * returns the offset of the last accepted cell before the first positive comparison. The same
     * offset is then applied to the result vector, which defaults to the lookup vector itself.
     */
    private static EvalResult lookup(IGenericList<EvalResult> args, EvaluationContext context)
    {
        SpreadsheetFunctions.checkArgumentCount(SpreadsheetFunction.LOOKUP, args, context);
        EvalResult lookupValue = args.get_Item(0).dereference(context.getCalculator()).copy();
        EvalResult lookupVector = args.get_Item(1);
        lookupVector = lookupVector.copy();
        EvalResult resultVector = (args.size() < 3) ?
            lookupVector :
            args.get_Item(2);
        resultVector = resultVector.copy();
        if (lookupVector.getType() != 3)
        {
            throw new CellUnsupportedDataException("The LOOKUP function supports the vector form only.");
        }

        Reference addr = (Reference) lookupVector.getValue();
        CalcExpression expr = context.getCalculator().getSheet().getWorkbook().getRange(addr);
        if (expr == null)
        {
            throw new FormulaException("#VALUE!");
        }

        if (!expr.isSingleRow() && !expr.isSingleColumn())
        {
            throw new CellUnsupportedDataException("The LOOKUP function does not support two-dimensional cell ranges.");
        }

        int lookupArrayOffset = approximateMatchIndex(lookupValue.copy(), expr, true, context);
        if (lookupArrayOffset == -1)
        {
            throw new FormulaException("#N/A");
        }

        CellRef findResult = null;
        if (resultVector.getType() == 3)
        {
            addr = (Reference) resultVector.getValue();
            expr = context.getCalculator().getSheet().getWorkbook().getRange(addr);
            if (expr == null)
            {
                throw new FormulaException("#VALUE!");
            }

            int firstRow;
            int firstColumn;
            if (!expr.isSingleRow() && !expr.isSingleColumn())
            {
                throw new FormulaException("#N/A");
            }

            firstRow = expr.getFirstRow();
            firstColumn = expr.getFirstColumn();
            // The offset is added along the result vector's own orientation, so a row may be
            // looked up to read from a column. Example: offset 2 into a result column whose first
            // row is 5 reads row 7.
            if (expr.isSingleRow())
            {
                firstColumn += lookupArrayOffset;
            }
            else
            {
                firstRow += lookupArrayOffset;
            }

            findResult = expr.getSheet().getCell(firstRow, firstColumn);
        }
        else
        {
            throw new CellUnsupportedDataException("The LOOKUP function supports the vector form only.");
        }

        // A null cell from getCell also gives #N/A.
        if (findResult == null)
        {
            throw new FormulaException("#N/A");
        }

        return EvalResult.fromCell(findResult);
    }

    /**
     * Searches the first column of the table range and returns the cell in the matched row at
     * one-based column colIndexNum. The fourth argument defaults to TRUE, which selects the
     * approximate scan; FALSE selects the exact scan.
     */
    private static EvalResult vlookup(IGenericList<EvalResult> args, EvaluationContext context)
    {
        SpreadsheetFunctions.checkArgumentCount(SpreadsheetFunction.VLOOKUP, args, context);
        EvalResult lookupValue = args.get_Item(0).dereference(context.getCalculator()).copy();
        EvalResult tableArray = args.get_Item(1);
        tableArray = tableArray.copy();
        int colIndexNum = args.get_Item(2).toInt(context);
        EvalResult rangeLookupArg = (args.size() < 4) ?
            new EvalResult(true) :
            args.get_Item(3);
        boolean rangeLookup = rangeLookupArg.copy().toBoolean(context);
        if (tableArray.getType() != 3)
        {
            throw new CellUnsupportedDataException("The VLOOKUP function requires a cell range reference as the second argument.");
        }

        Reference addr = (Reference) tableArray.getValue();
        CalcExpression expr = context.getCalculator().getSheet().getWorkbook().getRange(addr);
        if (expr == null)
        {
            throw new FormulaException("#VALUE!");
        }

        // colIndexNum must lie in 1..column count: a lower value gives #VALUE! and a higher one
        // gives #REF!.
        if (colIndexNum < 1)
        {
            throw new FormulaException("#VALUE!");
        }

        if (colIndexNum > expr.getColumnCount())
        {
            throw new FormulaException("#REF!");
        }

        int index;
        if (rangeLookup)
        {
            index = approximateMatchIndex(lookupValue.copy(), expr.getColumnRange(1), true, context);
        }
        else
        {
            index = exactMatchIndex(lookupValue.copy(), expr.getColumnRange(1), context);
        }

        if (index == -1)
        {
            throw new FormulaException("#N/A");
        }

        // Example: for a table whose first row and first column are both 2, a match at offset 4
        // with colIndexNum 3 reads the cell at row 6, column 4.
        int row = expr.getFirstRow() + index;
        int column = expr.getFirstColumn() + colIndexNum - 1;
        return EvalResult.fromCell(expr.getSheet().getCell(row, column));
    }

    /**
     * Returns the one-based position of the match within a single row or column. The match type
     * defaults to 1: a negative type scans with findGreaterMatch false, a positive type with true,
     * and 0 uses the exact scan.
     */
    private static EvalResult match(IGenericList<EvalResult> args, EvaluationContext context)
    {
        SpreadsheetFunctions.checkArgumentCount(SpreadsheetFunction.MATCH, args, context);
        EvalResult lookupValue = args.get_Item(0).dereference(context.getCalculator()).copy();
        EvalResult lookupArray = args.get_Item(1);
        lookupArray = lookupArray.copy();
        EvalResult matchTypeArg = (args.size() < 3) ?
            new EvalResult(1.0) :
            args.get_Item(2);
        double matchType = matchTypeArg.copy().toDouble(context);
        if (lookupArray.getType() != 3)
        {
            throw new CellUnsupportedDataException("The MATCH function supports the vector form only.");
        }

        Reference addr = (Reference) lookupArray.getValue();
        CalcExpression expr = context.getCalculator().getSheet().getWorkbook().getRange(addr);
        if (expr == null)
        {
            throw new FormulaException("#VALUE!");
        }

        if (!expr.isSingleRow() && !expr.isSingleColumn())
        {
            throw new FormulaException("#N/A");
        }

        int index;
        if (matchType < 0.0)
        {
            index = approximateMatchIndex(lookupValue.copy(), expr, false, context);
        }
        else if (matchType > 0.0)
        {
            index = approximateMatchIndex(lookupValue.copy(), expr, true, context);
        }
        else
        {
            index = exactMatchIndex(lookupValue.copy(), expr, context);
        }

        if (index == -1)
        {
            throw new FormulaException("#N/A");
        }

        // The scans return zero-based offsets, so one is added; a match in the first cell returns
        // 1.
        return new EvalResult(index + 1.0);
    }

    /**
     * The maximum starts at -Double.MAX_VALUE and rises with each larger number yielded by the
     * operands. If it never rises, which includes the case where no number was yielded, the result
     * is 0.
     */
    private static EvalResult max(IGenericList<EvalResult> args, EvaluationContext context)
    {
        SpreadsheetFunctions.checkArgumentCount(SpreadsheetFunction.MAX, args, context);
        double max = -Double.MAX_VALUE;
        Iterator iterator = args.iterator();
        try
        {
            while (iterator.hasNext())
            {
                com.aspose.slides.Collections.Generic.IGenericEnumerator<Double> op = ((EvalResult) iterator.next()).toOperand(context);
                while (op.hasNext())
                {
                    double value = op.next().doubleValue();
                    if (value > max)
                    {
                        max = value;
                    }

                }
            }
        }
        finally
        {
            if (TypeCasts.is(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        if (max == -Double.MAX_VALUE)
        {
            max = 0.0;
        }

        return new EvalResult(max);
    }

    /**
     * Adds every number yielded by each argument's operand enumeration, and returns 0 when none is
     * yielded.
     */
    private static EvalResult sum(IGenericList<EvalResult> args, EvaluationContext context)
    {
        SpreadsheetFunctions.checkArgumentCount(SpreadsheetFunction.SUM, args, context);
        double sum = 0.0;
        Iterator iterator = args.iterator();
        try
        {
            while (iterator.hasNext())
            {
                com.aspose.slides.Collections.Generic.IGenericEnumerator<Double> op = ((EvalResult) iterator.next()).toOperand(context);
                while (op.hasNext())
                {
                    sum += op.next().doubleValue();
                }
            }
        }
        finally
        {
            if (TypeCasts.is(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        return new EvalResult(sum);
    }

    /**
     * Scans one row or column in order and returns the zero-based offset of the last accepted cell
     * before the stop condition, or -1 when no cell was accepted. Cells whose value conversion
     * throws FormulaException, or whose result type differs from the lookup value's, are skipped
     * without ending the scan.
     */
    private static int approximateMatchIndex(EvalResult value, CalcExpression range, boolean findGreaterMatch, EvaluationContext context)
    {
        Debug.assertTrue(range.isSingleRow() || range.isSingleColumn());
        Debug.assertTrue(context != null);
        int index = -1;
        CellRef result = null;
        // prevComparison is only read once a cell has been accepted, so its starting value never
        // decides a stop.
        int prevComparison = Integer.MIN_VALUE;
        ResultComparer comparer = new ResultComparer(context);
        Iterator iterator = range.iterator();
        try
        {
            while (iterator.hasNext())
            {
                CellRef cell = (CellRef) iterator.next();
                EvalResult rangeValue = new EvalResult();
                try
                {
                    EvalResult.fromCell(cell).copyTo(rangeValue);
                }
                catch (FormulaException e)
                {
                    continue;
                }

                if (rangeValue.getType() != value.getType())
                {
                    continue;
                }

                EvalResult cmpResult = comparer.compare(rangeValue.copy(), value.copy()).copy();
                // the comparison must yield a number (result type 1)
                if (cmpResult.getType() != 1)
                {
                    throw new InvalidOperationException(StringHelper.format("An unknown type of comparison operation result for operands: \'{0}\', \'{1}\'.", rangeValue.getValue().toString(), value.getValue().toString()));
                }

                int comparison = TypeCasts.castToInt32(TypeCasts.unboxing(cmpResult.getValue(), double.class), 14);
                // With findGreaterMatch the scan stops at the first positive comparison. Example:
                // comparisons -1, 0, 1 accept the first two cells and stop at the third, giving
                // offset 1.
                if (findGreaterMatch)
                {
                    if (comparison > 0)
                    {
                        break;
                    }

                }
                else if (comparison < 0 || result != null && prevComparison == 0)
                {
                    break;
                }

                // Without findGreaterMatch the scan stops at the first negative comparison, or
                // right after an accepted cell that compared equal, so that equal cell is kept.
                // Example: comparisons 1, 0, 1 accept the first two cells and stop at the third
                // with offset 1.
                result = cell;
                prevComparison = comparison;
            }
        }
        finally
        {
            if (TypeCasts.is(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        if (result == null)
        {
            return -1;
        }

        // Offsets are measured from the range's first column for a single row and from its first
        // row otherwise.
        if (range.isSingleRow())
        {
            return result.getColumn() - range.getFirstColumn();
        }

        return result.getRow() - range.getFirstRow();
    }

    /**
     * Returns the zero-based offset of the first cell whose comparison equals 0, or -1 when none
     * does. Failing or differently typed cells are skipped as in the approximate scan, and the
     * order of the range does not affect the result.
     */
    private static int exactMatchIndex(EvalResult value, CalcExpression range, EvaluationContext context)
    {
        Debug.assertTrue(range.isSingleRow() || range.isSingleColumn());
        Debug.assertTrue(context != null);
        int index = -1;
        CellRef result = null;
        ResultComparer comparer = new ResultComparer(context);
        Iterator iterator = range.iterator();
        try
        {
            while (iterator.hasNext())
            {
                CellRef cell = (CellRef) iterator.next();
                EvalResult rangeValue = new EvalResult();
                try
                {
                    EvalResult.fromCell(cell).copyTo(rangeValue);
                }
                catch (FormulaException e)
                {
                    continue;
                }

                if (rangeValue.getType() != value.getType())
                {
                    continue;
                }

                EvalResult cmpResult = comparer.compare(rangeValue.copy(), value.copy()).copy();
                if (cmpResult.getType() != 1)
                {
                    throw new InvalidOperationException(StringHelper.format("An unknown type of comparison operation result for operands: \'{0}\', \'{1}\'.", rangeValue.getValue().toString(), value.getValue().toString()));
                }

                int intCmpResult = TypeCasts.castToInt32(TypeCasts.unboxing(cmpResult.getValue(), double.class), 14);
                if (intCmpResult == 0)
                {
                    result = cell;
                    break;
                }

            }
        }
        finally
        {
            if (TypeCasts.is(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        if (result == null)
        {
            return -1;
        }

        if (range.isSingleRow())
        {
            return result.getColumn() - range.getFirstColumn();
        }

        return result.getRow() - range.getFirstRow();
    }

    /**
     * Each name's position here is its case number in evaluate, so the order must stay aligned
     * with the switch.
     */
    private static final AttributeNameTable functionNames = new AttributeNameTable("ABS", "AVERAGE", "CEILING", "CHOOSE", "DATE", "DAYS", "FIND", "FINDB", "IF", "INDEX", "LOOKUP", "MATCH", "MAX", "SUM", "VLOOKUP", "OR", "AND");
}
