package com.aspose.slides;

/**
 * The state of one formula evaluation: the formula cell being calculated, from which references
 * are resolved and the workbook is reached.
 */
final class EvaluationContext {
    private final FormulaCell currentCell;

    EvaluationContext(FormulaCell currentCell) {
        this.currentCell = currentCell;
    }

    /**
     * The cell whose formula is evaluated.
     */
    final FormulaCell getCurrentCell() {
        return currentCell;
    }

    /**
     * The cell that runs the calculation; it gives access to the workbook and its settings.
     */
    final FormulaCell getCalculator() {
        return currentCell;
    }
}
