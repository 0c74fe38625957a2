package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase3;

/**
 * Represents a mathematical limit.
 */
public final class MathLimit extends MathElementBase implements IMathLimit {
    /**
     * Only the limit goes through an ElementHolder. base keeps the caller's reference as passed,
     * and getBase returns it unchanged.
     */
    private ElementHolder limitHolder;
    private boolean upperLimit;
    private IMathElement base;
    private PortionFormatHolder metrics;

    /**
     * Gets the base element.
     * @return the base.
     */
    @Override
    public final IMathElement getBase() {
        return base;
    }

    /**
     * Gets the limit.
     * @return the limit.
     */
    @Override
    public final IMathElement getLimit() {
        return limitHolder != null ? limitHolder.getElement() : null;
    }

    /**
     * Gets a value indicating whether the limit is placed as upper limit.
     * @return An upper limit location value.
     */
    @Override
    public final boolean getUpperLimit() {
        return this.upperLimit;
    }

    /**
     * Sets a value indicating whether the limit is placed as upper limit.
     * @param value An upper limit location value.
     */
    @Override
    public final void setUpperLimit(boolean value) {
        this.upperLimit = value;
    }

    /**
     * Initializes a new instance of the {@link MathLimit} class.
     * @param argument The base element.
     * @param limit The limit.
     * @param upper Whether the limit is an upper limit.
     */
    public MathLimit(IMathElement argument, IMathElement limit, boolean upper) {
        this.base = argument;
        this.limitHolder = ElementHolder.wrap(limit, (byte) -1);
        // After construction upperLimit is the only state this class can change; base, limit and
        // metrics have no setters.
        setUpperLimit(upper);
        this.metrics = new PortionFormatHolder();
    }

    /**
     * Initializes a new instance of the {@link MathLimit} class with a lower limit.
     * @param argument The base element.
     * @param limit The limit.
     */
    public MathLimit(IMathElement argument, IMathElement limit) {
        // Delegates with upper set to false, so the limit starts as a lower limit. setUpperLimit
        // can move it afterwards.
        this(argument, limit, false);
    }

    /**
     * Provides access to metrics of the node.
     * @return Metrics of the node.
     */
    final PortionFormatHolder getMetrics() {
        return metrics;
    }

    /**
     * Allows implementing visitor pattern for layout calculation.
     * @param visitor Instance of the visitor.
     * @return Return value of visitor.
     */
    @Override
    ElementBase3 acceptLayoutVisitor(ILayoutVisitor visitor) {
        return visitor.visitLimit(this);
    }

    /**
     * Allows implementing visitor pattern for text dimensions calculation.
     * @param visitor Instance of the visitor.
     * @return Math element node.
     */
    @Override
    MathElementNode acceptMeasureVisitor(IMeasureVisitor visitor) {
        return visitor.visitLimit(this);
    }

    /**
     * Allows implementing visitor pattern for text output.
     * @param visitor Instance of the visitor.
     * @return Return value of visitor.
     */
    @Override
    String acceptTextVisitor(ITextVisitor visitor) {
        return visitor.visitLimit(this);
    }

    @Override
    void acceptBuilderVisitor(IBuilderVisitor visitor) {
        visitor.visitLimit(this);
    }
}
