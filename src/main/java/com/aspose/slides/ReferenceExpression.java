package com.aspose.slides;

/**
 * A cell, row, column or range reference in a formula. It evaluates to the reference itself;
 * the function or operator that uses it reads the cells.
 */
class ReferenceExpression implements Expression {
    private final Reference reference;

    public ReferenceExpression(Reference reference) {
        this.reference = reference;
    }

    public final Reference getReference() {
        return reference;
    }

    @Override
    public final EvalResult evaluate(EvaluationContext context) {
        // relative parts are offsets from the cell being calculated
        return new EvalResult(reference.resolveAgainst(context.getCurrentCell().getLocation()));
    }

    @Override
    public final String toFormula(CellReference cell) {
        return reference.toA1String(cell);
    }

    @Override
    public String toString() {
        return reference.toString();
    }
}
