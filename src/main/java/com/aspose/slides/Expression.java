package com.aspose.slides;

/**
 * A node of a parsed chart-workbook formula: it evaluates to a result and writes itself back as
 * formula text, with references made relative to the given cell.
 */
interface Expression {
    EvalResult evaluate(EvaluationContext context);

    String toFormula(CellReference cell);
}
