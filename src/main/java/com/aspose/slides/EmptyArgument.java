package com.aspose.slides;

/**
 * A function argument left empty, as in F(1,,2). It evaluates to a missing value.
 */
class EmptyArgument implements Expression {
    @Override
    public final EvalResult evaluate(EvaluationContext context) {
        return EvalResult.ofMissing();
    }

    @Override
    public final String toFormula(CellReference cell) {
        return "";
    }

    @Override
    public String toString() {
        return "";
    }
}
