package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;

/**
 * A number written in a formula. It is written back with the invariant culture, as parsed.
 */
class NumberLiteral implements Expression {
    private final double value;

    public NumberLiteral(double value) {
        this.value = value;
    }

    public final double getValue() {
        return value;
    }

    @Override
    public final EvalResult evaluate(EvaluationContext context) {
        return new EvalResult(value);
    }

    @Override
    public final String toFormula(CellReference cell) {
        return toString();
    }

    @Override
    public String toString() {
        return DoubleHelper.format(value, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
    }
}
