/*
 * A binary comparison node in a formula expression tree. Evaluation evaluates both operands, asks
 * a ResultComparer for an ordering number, and maps that number to a boolean according to operator
 * type 0 to 5. The same operator type picks the symbol used when the expression is printed as
 * formula text or as a debug string.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.StringHelper;

class ComparisonOperation implements Expression {
    /**
     * Maps each operator type to its symbol for toFormula and toString; it has entries for types 0
     * through 5 only.
     */
    private static final IGenericDictionary<Integer, String> operatorSymbols;
    static {
        operatorSymbols = new Dictionary<Integer, String>();
        operatorSymbols.addItem(Integer.valueOf(0), "=");
        operatorSymbols.addItem(Integer.valueOf(1), "<>");
        operatorSymbols.addItem(Integer.valueOf(2), "<");
        operatorSymbols.addItem(Integer.valueOf(3), "<=");
        operatorSymbols.addItem(Integer.valueOf(4), ">");
        operatorSymbols.addItem(Integer.valueOf(5), ">=");
    }

    private final int operatorType;

    public final int getOperatorType() {
        return operatorType;
    }

    private final Expression left;

    public final Expression getLeft() {
        return left;
    }

    private final Expression right;

    public final Expression getRight() {
        return right;
    }

    public ComparisonOperation(int operatorType, Expression left, Expression right) {
        this.operatorType = operatorType;
        this.left = left;
        this.right = right;
    }

    @Override
    public final EvalResult evaluate(EvaluationContext evaluationContext) {
        EvalResult leftOperand = getLeft().evaluate(evaluationContext).copy();
        EvalResult rightOperand = getRight().evaluate(evaluationContext).copy();
        // Only comparer result type 1 is accepted, because the next step reads the value as a
        // double. Any other type throws with both operand values in the message.
        EvalResult result = new ResultComparer(evaluationContext).compare(leftOperand.copy(), rightOperand.copy()).copy();
        if (result.getType() != 1) {
            throw new InvalidOperationException(StringHelper.format("A comparison operation is failed for operands: '{0}', '{1}'.",
                    leftOperand.getValue().toString(), rightOperand.getValue().toString()));
        }

        double numResult = TypeCasts.checkNotNull(result.getValue(), double.class).doubleValue();
        boolean evaluationResult;
        // The switch reads a negative number as left below right, zero as equal, and positive as
        // left above right. Less-or-equal tests numResult < 1 and greater-or-equal tests numResult
        // > -1, so a result of 0 satisfies both, while -1 satisfies only the former.
        switch (getOperatorType()) {
            case 0:
                evaluationResult = numResult == 0;
                break;

            case 1:
                evaluationResult = numResult != 0;
                break;

            case 2:
                evaluationResult = numResult < 0;
                break;

            case 3:
                evaluationResult = numResult < 1;
                break;

            case 4:
                evaluationResult = numResult > 0;
                break;

            case 5:
                evaluationResult = numResult > -1;
                break;

            default:
                String message = "Unknown comparison operator '{0}' is encountered.";
                throw new CellUnsupportedDataException(StringHelper.format("Unknown comparison operator '{0}' is encountered.",
                        EnumFormatter.formatEnum(ComparisonOperator.class, getOperatorType())));
        }

        return new EvalResult(evaluationResult);
    }

    @Override
    public final String toFormula(CellReference cell) {
        return StringHelper.format(
                "{0} {1} {2}",
                getLeft().toFormula(cell),
                operatorSymbols.get_Item(getOperatorType()),
                getRight().toFormula(cell));
    }

    @Override
    public String toString() {
        return StringHelper.format(
                "{0} {1} {2}",
                getLeft(),
                operatorSymbols.get_Item(getOperatorType()),
                getRight());
    }
}
