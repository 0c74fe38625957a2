package com.aspose.slides;

/**
 * Stands for a name the formula parser does not know. It evaluates to the #NAME? error, and the
 * parser returns it without reading further operators.
 */
class ErrorValue implements Expression {
    private final String errorText;

    public ErrorValue(String errorText) {
        this.errorText = errorText;
    }

    @Override
    public final EvalResult evaluate(EvaluationContext context) {
        throw new FormulaException(errorText);
    }

    @Override
    public final String toFormula(CellReference cell) {
        return errorText;
    }

    @Override
    public String toString() {
        return errorText;
    }
}
