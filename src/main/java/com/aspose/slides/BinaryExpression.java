/*
 * Represents one binary arithmetic node of a formula tree and can evaluate it, render it as
 * formula text, or render it for debugging. The integer operator code selects both the arithmetic
 * in evaluate and the symbol drawn from the shared static table when rendering. Evaluation
 * recurses into both child expressions before combining them. Spreadsheet-style error codes are
 * raised as exceptions rather than returned as values.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

class BinaryExpression implements Expression {
    /**
     * Maps operator codes 0 to 4 onto "+", "-", "*", "/" and "^". The table is filled once by the
     * static block and only read afterwards, by both text renderers.
     */
    private static final IGenericDictionary<Integer, String> operatorSymbols = new Dictionary<Integer, String>();

    static {
        operatorSymbols.addItem(0, "+");
        operatorSymbols.addItem(1, "-");
        operatorSymbols.addItem(2, "*");
        operatorSymbols.addItem(3, "/");
        operatorSymbols.addItem(4, "^");
    }

    /**
     * Operator code, expected in 0..4. A code outside that range survives construction and fails
     * only when evaluate reaches the default branch.
     */
    private final int operator;

    public final int getOperator() {
        return operator;
    }

    private final Expression left;

    public final Expression getLeft() {
        return left;
    }

    private final Expression right;

    public final Expression getRight() {
        return right;
    }

    public BinaryExpression(int operator, Expression left, Expression right) {
        this.operator = operator;
        this.left = left;
        this.right = right;
    }

    @Override
    public final EvalResult evaluate(EvaluationContext context) {
        double l = getLeft().evaluate(context).copy().toDouble(context);
        double r = getRight().evaluate(context).copy().toDouble(context);

        switch (getOperator()) {
            case 0:
                return new EvalResult(l + r);
            case 1:
                return new EvalResult(l - r);
            case 2:
                return new EvalResult(l * r);
            case 3:
                // Division by zero raises "#DIV/0!" instead of producing infinity. For example, l
                // = 6 and r = 0 throws, while l = 6 and r = 3 returns 2.0.
                if (r == 0) {
                    throw new FormulaException("#DIV/0!");
                }

                return new EvalResult(l / r);
            case 4:
                // Only the exact case 0 ^ 0 raises "#NUM!". A zero base with any other exponent,
                // for example 0 ^ -1, passes this check and goes to SystemMath.pow.
                if (l == 0 && r == 0) {
                    throw new FormulaException("#NUM!");
                }

                return new EvalResult(SystemMath.pow(l, r));
            // Reports the unknown code by its BinaryOperatorType name in the exception message.
            default:
                throw new CellUnsupportedDataException(StringHelper.format(
                        "Unknown binary operator '{0}' is encountered.",
                        EnumBase.toString(BinaryOperatorType.class, getOperator())));
        }
    }

    @Override
    public final String toFormula(CellReference referencedCell) {
        // Joins the child formulas and the symbol with single spaces and adds no parentheses, so
        // left "A1", code 2 and right "B1" give "A1 * B1".
        return StringHelper.format("{0} {1} {2}", getLeft().toFormula(referencedCell),
                operatorSymbols.get_Item(getOperator()), getRight().toFormula(referencedCell));
    }

    @Override
    public String toString() {
        return StringHelper.format("{0} {1} {2}", getLeft(), operatorSymbols.get_Item(getOperator()), getRight());
    }
}
