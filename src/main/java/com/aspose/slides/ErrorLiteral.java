package com.aspose.slides;

/**
 * An error value in a formula, such as #N/A, or #NAME? for a name the parser does not know.
 * Evaluating it raises that error, the way every other formula error is raised.
 */
class ErrorLiteral implements Expression {
    private final String errorText;

    public ErrorLiteral(String errorText) {
        this.errorText = errorText;
    }

    public final String getErrorText() {
        return errorText;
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
