/*
 * Turns shape-guide formula text into an operator code plus up to three resolved operands, and can
 * write a stored guide back out as infix expression text. The first constructor splits the text at
 * spaces through parseFormula and parseOperand. Each operand token is resolved by
 * Geometry2DPPTXUnsupportedProps.resolveGuideValue, which is given the parameter indices and the
 * formulas list. The other constructors take already-resolved values. toExpression maps the
 * operation code to its operator name and then to a case. Each operand is rendered with
 * Geometry2DPPTXUnsupportedProps.formatOperand.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.NameIndexTable;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Holds one shape guide: an operator index into operatorNames and up to three operand values, each
 * produced by resolveGuideValue. Operands the operator does not use are 0.
 */
final class GuideFormula
{
    String name;
    /**
     * Index into operatorNames; toExpression reads it masked with 0xff, so it is treated as
     * unsigned.
     */
    private byte operation;
    private long arg1;
    private long arg2;
    private long arg3;

    /**
     * Stays false unless the six-argument constructor sets it; nothing else in this class changes
     * it.
     */
    private boolean flag;

    /**
     * Each name's position is its operation code, so this order must match operandCounts and
     * operatorIndex, whose indices the toExpression switch is keyed to.
     */
    static final NameIndexTable operatorNames = new NameIndexTable(
        new String[] { "*/", "+-", "+/", "?:", "abs", "at2", "cat2", "cos", 
			"max", "min", "mod", "pin", "sat2", "sin", "sqrt", "tan", "val" });
    static final int[] operandCounts = { 3, 3, 3, 3, 1, 2, 3, 2, 2, 2, 3, 3, 3, 2, 1, 2, 1 };

    public GuideFormula(String name, String formula, Dictionary<String, Integer> parameterIndices,
    		List<GuideFormula> formulas)
    {
        this.name = name;
        // The arrays start from the fields' default zeros, carry the parse results out, and are
        // copied back into the fields below.
        byte[] byRefOperation = new byte[] { operation };
        long[] byRefArg1 = new long[] { arg1 };
        long[] byRefArg2 = new long[] { arg2 };
        long[] byRefArg3 = new long[] { arg3 };
        // The operand count written by parseFormula is not needed here, so a throwaway array
        // receives it.
        parseFormula(formula, parameterIndices, formulas, byRefOperation, new int[] { 0 }, byRefArg1, byRefArg2,
        		byRefArg3);
        operation = byRefOperation[0];
        arg1 = byRefArg1[0];
        arg2 = byRefArg2[0];
        arg3 = byRefArg3[0];
    }

    public GuideFormula(String name, byte operation, long arg1, long arg2, long arg3)
    {
        this.name = name;
        this.operation = operation;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    public GuideFormula(String name, byte operation, long arg1, long arg2, long arg3, boolean flag)
    {
        this(name, operation, arg1, arg2, arg3);
        this.flag = flag;
    }

    // Parses "<operator> <operand> [<operand> [<operand>]]"; byRefIndex receives the operator's operand count.
    static void parseFormula(String formula, Dictionary<String, Integer> parameterIndices,
    		List<GuideFormula> formulas, byte[] byRefOperation, int[] byRefIndex, long[] byRefArg1, long[] byRefArg2,
			long[] byRefArg3)
    {
        int index = 0;
        int length = formula.length();
        // The operator is the text before the first space, or the whole string if there is no
        // space.
        while ((index < length) && (formula.charAt(index) != ' '))
            ++index;
        byRefOperation[0] = (byte)operatorNames.indexOf(StringHelper.substring(formula, 0, index));
        // This count decides how many operands are parsed. For example, "+- w 0 h" gives operator
        // 1 with count 3 and operands "w", "0" and "h".
        byRefIndex[0] = operandCounts[byRefOperation[0]];
        int[] tempRef_index2 = new int[] { index };
        // The first operand is always parsed, since every entry in operandCounts is at least 1.
        byRefArg1[0] = parseOperand(formula, parameterIndices, formulas, tempRef_index2);
        index = tempRef_index2[0];
        if (byRefIndex[0] > 1)
        {
            tempRef_index2 = new int[] { index };
            byRefArg2[0] = parseOperand(formula, parameterIndices, formulas, tempRef_index2);
            index = tempRef_index2[0];
            if (byRefIndex[0] > 2)
            {
                tempRef_index2 = new int[] { index };
                byRefArg3[0] = parseOperand(formula, parameterIndices, formulas, tempRef_index2);
                index = tempRef_index2[0];
            }
            else
                byRefArg3[0] = 0;
        }
        else
            byRefArg3[0] = byRefArg2[0] = 0;
    }

    private static long parseOperand(String formula, Dictionary<String, Integer> parameterIndices,
    		List<GuideFormula> formulas, int[] byRefIndex)
    {
        int length = formula.length();
        while ((byRefIndex[0] < length) && (formula.charAt(byRefIndex[0]) == ' '))
            ++byRefIndex[0];
        int start = byRefIndex[0];
        while ((byRefIndex[0] < length) && (formula.charAt(byRefIndex[0]) != ' '))
            byRefIndex[0]++;

        return Geometry2DPPTXUnsupportedProps.resolveGuideValue(StringHelper.substring(formula, start, byRefIndex[0] - start), parameterIndices, formulas);
    }

    public final String getName()
    {
        return name;
    }

    public final boolean getFlag()
    {
        return flag;
    }

    public final long getArg1()
    {
        return arg1;
    }

    /**
     * The setters let callers replace resolved operands after construction.
     */
    public final void setArg1(long value)
    {
        arg1 = value;
    }

    public final long getArg2()
    {
        return arg2;
    }

    public final void setArg2(long value)
    {
        arg2 = value;
    }

    public final long getArg3()
    {
        return arg3;
    }

    public final void setArg3(long value)
    {
        arg3 = value;
    }

    public final byte getOperation()
    {
        return operation;
    }

    /**
     * Holds the same names in the same order as operatorNames; toExpression goes code → name →
     * index here to pick the switch case.
     */
    private static final AttributeNameTable operatorIndex = new AttributeNameTable("*/", "+-", "+/", "?:", "abs", "at2", "cat2", "cos",
			"max", "min", "mod", "pin", "sat2", "sin", "sqrt", "tan", "val");

    /**
     * Renders the guide as expression text, with each operand formatted against the given
     * formulas, adjustment values and parameter names. For example, operation 0 with operands
     * rendered as a, b and c yields "a*b/c".
     */
    public final String toExpression(GuideFormula[] formulas, AdjustmentValue[] avLookup, String[] parameterLookup)
    {
        MutableString builder = new MutableString(32);
        switch (operatorIndex.indexOf(operatorNames.nameAt(operation & 0xff)))
        {
            case 0: builder.appendFormat("{0}*{1}/{2}", Geometry2DPPTXUnsupportedProps.formatOperand(arg1, formulas, avLookup, parameterLookup),
					Geometry2DPPTXUnsupportedProps.formatOperand(arg2, formulas, avLookup, parameterLookup), 
					Geometry2DPPTXUnsupportedProps.formatOperand(arg3, formulas, avLookup, parameterLookup)); break;
            case 1: builder.appendFormat("{0}+{1}-{2}", Geometry2DPPTXUnsupportedProps.formatOperand(arg1, formulas, avLookup, parameterLookup), 
            		Geometry2DPPTXUnsupportedProps.formatOperand(arg2, formulas, avLookup, parameterLookup), 
					Geometry2DPPTXUnsupportedProps.formatOperand(arg3, formulas, avLookup, parameterLookup)); break;
            case 2: builder.appendFormat("{0}+{1}/{2}", Geometry2DPPTXUnsupportedProps.formatOperand(arg1, formulas, avLookup, parameterLookup), 
            		Geometry2DPPTXUnsupportedProps.formatOperand(arg2, formulas, avLookup, parameterLookup), 
					Geometry2DPPTXUnsupportedProps.formatOperand(arg3, formulas, avLookup, parameterLookup)); break;
            // The ?: operator is written as an if(...) call with its three operands in order.
            case 3: builder.appendFormat("if({0},{1},{2})", Geometry2DPPTXUnsupportedProps.formatOperand(arg1, formulas, avLookup, parameterLookup), 
            		Geometry2DPPTXUnsupportedProps.formatOperand(arg2, formulas, avLookup, parameterLookup), 
					Geometry2DPPTXUnsupportedProps.formatOperand(arg3, formulas, avLookup, parameterLookup)); break;
            case 4: builder.appendFormat("abs({0})", Geometry2DPPTXUnsupportedProps.formatOperand(arg1, formulas, avLookup, parameterLookup)); break;
            case 5: builder.appendFormat("atan2({0},{1})", Geometry2DPPTXUnsupportedProps.formatOperand(arg1, formulas, avLookup, parameterLookup), 
            		Geometry2DPPTXUnsupportedProps.formatOperand(arg2, formulas, avLookup, parameterLookup)); break;
            // cat2 uses the third operand over the second inside atan, so operands x, y and z give
            // x*(cos(atan(z / y))).
            case 6: builder.appendFormat("{0}*(cos(atan({2} / {1})))", Geometry2DPPTXUnsupportedProps.formatOperand(arg1 , formulas, avLookup, parameterLookup), 
            		Geometry2DPPTXUnsupportedProps.formatOperand(arg2, formulas, avLookup, parameterLookup), 
					Geometry2DPPTXUnsupportedProps.formatOperand(arg3, formulas, avLookup, parameterLookup)); break;
            case 7: builder.appendFormat("{0}*cos({1})", Geometry2DPPTXUnsupportedProps.formatOperand(arg1, formulas, avLookup, parameterLookup),
					Geometry2DPPTXUnsupportedProps.formatOperand(arg2, formulas, avLookup, parameterLookup)); break;
            case 8: builder.appendFormat("max({0},{1})", Geometry2DPPTXUnsupportedProps.formatOperand(arg1, formulas, avLookup, parameterLookup), 
            		Geometry2DPPTXUnsupportedProps.formatOperand(arg2, formulas, avLookup, parameterLookup)); break;
            case 9: builder.appendFormat("min({0},{1})", Geometry2DPPTXUnsupportedProps.formatOperand(arg1, formulas, avLookup, parameterLookup), 
            		Geometry2DPPTXUnsupportedProps.formatOperand(arg2, formulas, avLookup, parameterLookup)); break;
            // mod is written as the square root of the sum of the three operands' squares.
            case 10: builder.appendFormat("sqrt({0}*{0} + {1}*{1} + {2}*{2})", Geometry2DPPTXUnsupportedProps.formatOperand(arg1, formulas, avLookup, parameterLookup), 
            		Geometry2DPPTXUnsupportedProps.formatOperand(arg2, formulas, avLookup, parameterLookup), 
					Geometry2DPPTXUnsupportedProps.formatOperand(arg3, formulas, avLookup, parameterLookup)); break;
            // pin is written as max of the first operand and the min of the other two.
            case 11: builder.appendFormat("max({0},min({1},{2}))", Geometry2DPPTXUnsupportedProps.formatOperand(arg1, formulas, avLookup, parameterLookup), 
            		Geometry2DPPTXUnsupportedProps.formatOperand(arg2, formulas, avLookup, parameterLookup), 
					Geometry2DPPTXUnsupportedProps.formatOperand(arg3, formulas, avLookup, parameterLookup)); break;
            case 12: builder.appendFormat("{0}*(sin(atan({2} / {1})))", Geometry2DPPTXUnsupportedProps.formatOperand(arg1, formulas, avLookup, parameterLookup), 
            		Geometry2DPPTXUnsupportedProps.formatOperand(arg2, formulas, avLookup, parameterLookup), 
					Geometry2DPPTXUnsupportedProps.formatOperand(arg3, formulas, avLookup, parameterLookup)); break;
            case 13: builder.appendFormat("{0}*sin({1})", Geometry2DPPTXUnsupportedProps.formatOperand(arg1, formulas, avLookup, parameterLookup), 
            		Geometry2DPPTXUnsupportedProps.formatOperand(arg2, formulas, avLookup, parameterLookup)); break;
            case 14: builder.appendFormat("sqrt({0})", Geometry2DPPTXUnsupportedProps.formatOperand(arg1, formulas, avLookup, parameterLookup)); break;
            case 15: builder.appendFormat("{0}*tan({1})", Geometry2DPPTXUnsupportedProps.formatOperand(arg1, formulas, avLookup, parameterLookup), 
            		Geometry2DPPTXUnsupportedProps.formatOperand(arg2, formulas, avLookup, parameterLookup)); break;
            case 16: builder.appendFormat("{0}", Geometry2DPPTXUnsupportedProps.formatOperand(arg1, formulas, avLookup, parameterLookup)); break;
            // Any index not covered above is written as the constant 0.
            default: builder.appendString("0"); break;
        }

        return builder.toString();
    }
}
