package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase3;

/**
 * base is final and the degree has no setter. Only hideDegree changes after construction, and it
 * starts false.
 */
public final class MathRadical extends MathElementBase implements IMathRadical {
    private final IMathElement base;
    private ElementHolder degreeHolder;
    private boolean hideDegree;
    private PortionFormatHolder metrics;

    /**
     * Gets the argument of the radical.
     * @return the argument of the radical.
     */
    @Override
    public final IMathElement getBase() {
        return this.base;
    }

    /**
     * Gets the degree of root.
     * @return the degree of root.
     */
    @Override
    public final IMathElement getDegree() {
        return degreeHolder != null ? degreeHolder.getElement() : null;
    }

    /**
     * Gets a value indicating whether the degree is hidden. By default returns <e>false</e>.
     * @return If the degree is hidden.
     */
    @Override
    public final boolean getHideDegree() {
        return this.hideDegree;
    }

    /**
     * Sets a value indicating whether the degree is hidden. By default returns <e>false</e>.
     * @param value If the degree is hidden.
     */
    @Override
    public final void setHideDegree(boolean value) {
        this.hideDegree = value;
    }

    /**
     * Returns <c>true</c> when the degree is not hidden and the metrics check of the node holds.
     */
    final boolean isDegreeShown() {
        return !this.getHideDegree() && getMetrics().isPortionFormatNull();
    }

    /**
     * Provides access to metrics of the node.
     * @return Metrics of the node.
     */
    final PortionFormatHolder getMetrics() {
        return metrics;
    }

    /**
     * Initializes a new instance of the {@link MathRadical} class.
     * @param argument The argument of the radical.
     * @param degree The degree of root.
     */
    public MathRadical(IMathElement argument, IMathElement degree) {
        // The argument is stored as given, not wrapped, so getBase returns the caller's reference.
        this.base = argument;
        // The degree is wrapped with (byte) -2, unlike the -1 used for limits and 0 for
        // grouping-character bases. getDegree reads it back through the holder.
        this.degreeHolder = ElementHolder.wrap(degree, (byte) -2);
        this.metrics = new PortionFormatHolder();
    }

    /**
     * Allows implementing visitor pattern for layout calculation.
     * @param visitor Instance of the visitor.
     * @return Return value of visitor.
     */
    @Override
    ElementBase3 acceptLayoutVisitor(ILayoutVisitor visitor) {
        return visitor.visitRadical(this);
    }

    /**
     * Allows implementing visitor pattern for text dimensions calculation.
     * @param visitor Instance of the visitor.
     * @return Math element node.
     */
    @Override
    MathElementNode acceptMeasureVisitor(IMeasureVisitor visitor) {
        return visitor.visitRadical(this);
    }

    /**
     * Allows implementing visitor pattern for text output.
     * @param visitor Instance of the visitor.
     * @return Return value of visitor.
     */
    @Override
    String acceptTextVisitor(ITextVisitor visitor) {
        return visitor.visitRadical(this);
    }

    @Override
    void acceptBuilderVisitor(IBuilderVisitor visitor) {
        visitor.visitRadical(this);
    }
}
