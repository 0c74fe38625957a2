/*
 * Applies one unary operator, code 1 or 5, to a single operand expression in a formula tree.
 * evaluate turns the operand's result into a double and then negates it or divides it by 100.
 * toFormula and toString look up the operator's symbol in a static table and place it with
 * getFormatPattern, before the operand for code 1 and after it for code 5. For any other code,
 * evaluate and getFormatPattern throw CellUnsupportedDataException.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.StringHelper;

class UnaryOperatorNode implements Expression {
    /**
     * Maps each operator code to its symbol; only codes 1 and 5 have entries.
     */
    static private final IGenericDictionary<Integer, String> operatorSymbols;
    static {
        operatorSymbols = new Dictionary<Integer, String>();
        // unary negation
        operatorSymbols.addItem(Integer.valueOf(1),
                "-");

        // percentage
        operatorSymbols.addItem(Integer.valueOf(5),
                "%");
    }

    public final int getOperator() {
        return operator;
    }

    private final int operator;
    public final Expression getOperand() {
        return operand;
    }

    private final Expression operand;

    public UnaryOperatorNode(int op, Expression operand) {
        this.operator = op;
        this.operand = operand;
    }


    @Override
    public final EvalResult evaluate(EvaluationContext context) {
        // For example, an operand that evaluates to 50 gives -50.0 for code 1 and 0.5 for code 5.
        double x = getOperand().evaluate(context).copy().toDouble(context);
        switch (getOperator()) {
            // unary negation
            case 1:
                return new EvalResult(-x);

            // percentage
            case 5:
                return new EvalResult(x / 100.0);

            default:
                throw new CellUnsupportedDataException(StringHelper.format(
                        "Unknown unary operator '{0}' is encountered.",
                        EnumFormatter.formatEnum(BinaryOperatorType.class, getOperator())));
        }
    }

    @Override
    public final String toFormula(CellReference rc) {
        // The operand renders itself against rc, so code 5 over an operand that renders as A1
        // gives "A1%".
        String symbol = operatorSymbols.get_Item(getOperator());
        return StringHelper.format(getFormatPattern(), symbol,
                getOperand().toFormula(rc));
    }

    @Override
    public String toString() {
        String symbol = operatorSymbols.get_Item(getOperator());
        // Uses the same layout as toFormula, but the operand object is passed to the formatter as
        // it is instead of being rendered through toFormula.
        return StringHelper.format(getFormatPattern(), symbol,
                getOperand());
    }

    private String getFormatPattern() {
        switch (getOperator()) {
            // unary negation: symbol before operand
            case 1:
                return "{0}{1}";

            // percentage: symbol after operand
            case 5:
                return "{1}{0}";

            default:
                throw new CellUnsupportedDataException(StringHelper.format(
                        "Unknown unary operator '{0}' is encountered.",
                        EnumFormatter.formatEnum(BinaryOperatorType.class, getOperator())));
        }
    }
}
