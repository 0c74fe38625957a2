/*
 * A formula node that attaches a grouping character to one base element. The character, position
 * and vertical justification are plain settable values. The base is wrapped once in an
 * ElementHolder and read back through it. Each accept method routes the node to the visitor's
 * visitGroupingCharacter.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase3;

public final class MathGroupingCharacter extends MathElementBase implements IMathGroupingCharacter {
    private char character;
    private int position;
    private int verticalJustification;
    private PortionFormatHolder metrics;
    @Override
    public final IMathElement getBase() {
        return baseHolder.getElement();
    }

    /**
     * Assigned only in the constructor, so getBase always reads through the same holder.
     */
    final private ElementHolder baseHolder;

    @Override
    public final char getCharacter() {
        return this.character;
    }

    @Override
    public final void setCharacter(char value) {
        this.character = value;
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final void setPosition(int value) {
        this.position = value;
    }

    @Override
    public final int getVerticalJustification() {
        return this.verticalJustification;
    }

    @Override
    public final void setVerticalJustification(int value) {
        this.verticalJustification = value;
    }

    public MathGroupingCharacter(IMathElement argument) {
        // The one-argument form supplies a fixed character, position 2 and vertical justification
        // 1 through the full constructor.
        this(argument, (char)0x23DF, 2, 1);
    }

    public MathGroupingCharacter(IMathElement argument, char character, int position, int verticalJustification) {
        baseHolder = ElementHolder.wrap(argument, (byte) 0);

        setCharacter(character);
        setPosition(position);
        setVerticalJustification(verticalJustification);

        // Created last and never replaced, so every getMetrics call returns this same holder.
        this.metrics = new PortionFormatHolder();
    }

    final PortionFormatHolder getMetrics() {
        return metrics;
    }

    @Override
    ElementBase3 acceptLayoutVisitor(ILayoutVisitor visitor) {
        return visitor.visitGroupingCharacter(this);
    }

    @Override
    MathElementNode acceptMeasureVisitor(IMeasureVisitor visitor) {
        return visitor.visitGroupingCharacter(this);
    }

    @Override
    String acceptTextVisitor(ITextVisitor visitor) {
        return visitor.visitGroupingCharacter(this);
    }

    @Override
    void acceptBuilderVisitor(IBuilderVisitor visitor) {
        visitor.visitGroupingCharacter(this);
    }
}
