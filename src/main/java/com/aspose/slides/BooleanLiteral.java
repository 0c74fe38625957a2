/*
 * Holds a fixed boolean that evaluates to itself in any context and writes back as the upper-case
 * word, whatever cell the formula sits in.
 */
package com.aspose.slides;

/**
 * TRUE or FALSE written in a formula.
 */
class BooleanLiteral implements Expression {
    private final boolean value;

    public BooleanLiteral(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return value;
    }

    @Override
    public final EvalResult evaluate(EvaluationContext context) {
        return new EvalResult(value);
    }

    @Override
    public final String toFormula(CellReference cell) {
        // The cell is ignored, since a literal has no references to shift.
        return toString();
    }

    @Override
    public String toString() {
        return value ? "TRUE" : "FALSE";
    }
}
