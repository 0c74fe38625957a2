package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase3;

/**
 * Base, subscript and superscript are set only in the constructor. Operator character, limit
 * location, growth and hide flags all live in operatorProperties, and the accessors here only
 * delegate to it.
 */
public final class MathNaryOperator extends MathElementBase implements IMathNaryOperator {
    private IMathElement base;
    private NaryOperatorProperties operatorProperties;
    private ElementHolder subscriptHolder;
    private ElementHolder superscriptHolder;

    /**
     * Gets the determining operand.
     * @return the determining operand.
     */
    @Override
    public final IMathElement getBase() {
        return base;
    }

    private void setBase(IMathElement value) {
        base = value;
    }

    /**
     * Gets the lower limit.
     * @return the lower limit.
     */
    @Override
    public final IMathElement getSubscript() {
        return subscriptHolder != null ? subscriptHolder.getElement() : null;
    }

    /**
     * Gets the upper limit.
     * @return the upper limit.
     */
    @Override
    public final IMathElement getSuperscript() {
        return superscriptHolder != null ? superscriptHolder.getElement() : null;
    }

    /**
     * Gets the math operator (n-ary operator) for the operator.
     * @return the math operator (n-ary operator) for the operator.
     */
    @Override
    public final char getOperator() {
        return operatorProperties.getOperator();
    }

    /**
     * Sets the math operator (n-ary operator) for the operator.
     * @param value The math operator (n-ary operator) for the operator.
     */
    @Override
    public final void setOperator(char value) {
        // Writes go to operatorProperties, the same object getMetrics reads from, so operator
        // settings and metrics share one holder.
        operatorProperties.setOperator(value);
    }

    /**
     * Gets the limit location for the operator.
     * @return the limit location.
     */
    @Override
    public final int getLimitLocation() {
        return operatorProperties.getLimitLocation();
    }

    /**
     * Sets the limit location for the operator.
     * @param value The limit location.
     */
    @Override
    public final void setLimitLocation(int value) {
        operatorProperties.setLimitLocation(value);
    }

    /**
     * Gets a value indicating whether the operator grows to the height of its argument.
     * @return If the operator grows.
     */
    @Override
    public final boolean getGrowToMatchOperandHeight() {
        return operatorProperties.getGrowToMatchOperandHeight();
    }

    /**
     * Sets a value indicating whether the operator grows to the height of its argument.
     * @param value If the operator grows.
     */
    @Override
    public final void setGrowToMatchOperandHeight(boolean value) {
        operatorProperties.setGrowToMatchOperandHeight(value);
    }

    /**
     * Gets a value indicating whether the subscript is hidden.
     * @return If the subscript is hidden.
     */
    @Override
    public final boolean getHideSubscript() {
        return operatorProperties.getHideSubscript();
    }

    /**
     * Sets a value indicating whether the subscript is hidden.
     * @param value If the subscript is hidden.
     */
    @Override
    public final void setHideSubscript(boolean value) {
        operatorProperties.setHideSubscript(value);
    }

    /**
     * Gets a value indicating whether superscript is hidden.
     * @return If superscript is hidden.
     */
    @Override
    public final boolean getHideSuperscript() {
        return operatorProperties.getHideSuperscript();
    }

    /**
     * Sets a value indicating whether superscript is hidden.
     * @param value If superscript is hidden.
     */
    @Override
    public final void setHideSuperscript(boolean value) {
        operatorProperties.setHideSuperscript(value);
    }

    /**
     * Provides access to metrics of nary operator node.
     * @return Metrics of nary operator node.
     */
    final PortionFormatHolder getMetrics() {
        // Metrics belong to the operator properties, not to a field of this node as in the other
        // math elements.
        return operatorProperties.getMetrics();
    }

    /**
     * Initializes the {@link MathNaryOperator} class.
     * @param argument The base argument.
     * @param lowerLimit The lower limit.
     * @param upperLimit The upper limit.
     * @param properties The operator properties to copy, or null for defaults.
     */
    MathNaryOperator(IMathElement argument, IMathElement lowerLimit, IMathElement upperLimit, IMathNaryOperatorProperties properties) {
        setBase(argument);

        subscriptHolder = ElementHolder.wrap(lowerLimit, (byte) -1);
        superscriptHolder = ElementHolder.wrap(upperLimit, (byte) -1);

        // A new NaryOperatorProperties is always built, from properties when given or with
        // defaults when null, so this node never keeps the caller's object.
        operatorProperties = properties != null ? new NaryOperatorProperties(properties) : new NaryOperatorProperties();
    }

    /**
     * Initializes the {@link MathNaryOperator} class.
     * @param operator The operator character.
     * @param argument The base argument.
     * @param lowerLimit The lower limit.
     * @param upperLimit The upper limit.
     */
    public MathNaryOperator(char operator, IMathElement argument, IMathElement lowerLimit, IMathElement upperLimit) {
        // The flags passed are lowerLimit == null and upperLimit == null, so which limits were
        // left out is recorded in the properties from the start.
        this(argument, lowerLimit, upperLimit, new NaryOperatorProperties(operator, lowerLimit == null, upperLimit == null));
    }

    /**
     * Initializes the {@link MathNaryOperator} class.
     * @param operator The operator character.
     * @param argument The base argument.
     * @param lowerLimit The lower limit.
     */
    public MathNaryOperator(char operator, IMathElement argument, IMathElement lowerLimit) {
        // No upper limit is passed, so the second flag is computed from a null upperLimit.
        this (operator, argument, lowerLimit, null);
    }

    /**
     * Initializes the {@link MathNaryOperator} class.
     * @param operator The operator character.
     * @param argument The base argument.
     */
    public MathNaryOperator(char operator, IMathElement argument) {
        // Neither limit is passed, so both flags are computed from null limits.
        this (operator, argument, null, null);
    }

    final boolean isOperatorFlagSet() {
        return operatorProperties.isFlagSet();
    }

    /**
     * Allows implementing visitor pattern for layout calculation.
     * @param visitor Instance of the visitor.
     * @return Return value of visitor.
     */
    @Override
    ElementBase3 acceptLayoutVisitor(ILayoutVisitor visitor) {
        return visitor.visitNaryOperator(this);
    }

    /**
     * Allows implementing visitor pattern for text dimensions calculation.
     * @param visitor Instance of the visitor.
     * @return Math element node.
     */
    @Override
    MathElementNode acceptMeasureVisitor(IMeasureVisitor visitor) {
        return visitor.visitNaryOperator(this);
    }

    /**
     * Allows implementing visitor pattern for text output.
     * @param visitor Instance of the visitor.
     * @return Return value of visitor.
     */
    @Override
    String acceptTextVisitor(ITextVisitor visitor) {
        return visitor.visitNaryOperator(this);
    }

    @Override
    void acceptBuilderVisitor(IBuilderVisitor visitor) {
        visitor.visitNaryOperator(this);
    }
}
