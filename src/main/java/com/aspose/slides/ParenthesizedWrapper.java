/*
 * Keeps explicit parentheses around a formula expression. Evaluation passes straight through to
 * the inner expression, while formula and string output wrap the inner text in brackets.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.StringHelper;

class ParenthesizedWrapper implements Expression {
    private final Expression inner;

    public final Expression getInner() {
        return inner;
    }

    public ParenthesizedWrapper(Expression inner) {
        this.inner = inner;
    }

    @Override
    public final EvalResult evaluate(EvaluationContext context) {
        return getInner().evaluate(context);
    }

    @Override
    public final String toFormula(CellReference relativeTo) {
        // The pattern assembles to "({0})", so an inner formula A1+B1 comes out as (A1+B1).
        return StringHelper.format("(" + '{' + "0}" + ')', getInner().toFormula(relativeTo));
    }

    @Override
    public String toString() {
        return StringHelper.format("(" + '{' + "0}" + ')', getInner());
    }
}
