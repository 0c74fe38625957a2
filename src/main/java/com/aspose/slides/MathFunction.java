/*
 * A formula node that pairs a name element with a base element and carries its own portion-format
 * holder. The name and base are fixed once in the constructor. Each accept method passes the node
 * to the matching visitFunction call of the layout, measure, text or builder visitor.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase3;

public final class MathFunction extends MathElementBase implements IMathFunction {
    private PortionFormatHolder metrics;
    private IMathElement intlName;
    private IMathElement base;

    @Override
    public final IMathElement getName() {
        return intlName;
    }

    private void setName(IMathElement value) {
        intlName = value;
    }

    @Override
    public final IMathElement getBase() {
        return base;
    }

    private void setBase(IMathElement value) {
        base = value;
    }

    public MathFunction(IMathElement name, IMathElement bse) {
        setName(name);
        setBase(bse);
        metrics = new PortionFormatHolder();
    }

    public MathFunction(String name, IMathElement bse) {
        // A plain string name is wrapped in a MathematicalText. That constructor rejects a null
        // string, so a null name here fails before the base is stored.
        this(new MathematicalText(name), bse);
    }

    final PortionFormatHolder getMetrics() {
        return metrics;
    }

    @Override
    ElementBase3 acceptLayoutVisitor(ILayoutVisitor visitor) {
        return visitor.visitFunction(this);
    }

    @Override
    MathElementNode acceptMeasureVisitor(IMeasureVisitor visitor) {
        return visitor.visitFunction(this);
    }

    @Override
    String acceptTextVisitor(ITextVisitor visitor) {
        return visitor.visitFunction(this);
    }

    @Override
    void acceptBuilderVisitor(IBuilderVisitor visitor) {
        visitor.visitFunction(this);
    }
}
