package com.aspose.slides;

class QuotedString implements Expression {
    private final String value;

    public final String getValue() {
        return value;
    }

    public QuotedString(String value) {
        this.value = value;
    }

    @Override
    public final EvalResult evaluate(EvaluationContext ctx) {
        return new EvalResult(this.getValue());
    }

    @Override
    public final String toFormula(CellReference ctx) {
        return this.toString();
    }

    @Override
    public String toString() {
        // Quotes inside the value are doubled, so a"b becomes "a""b", as the parser reads it.
        return com.aspose.slides.ms.System.StringHelper.format("\"{0}\"", this.getValue().replace("\"", "\"\""));
    }
}
