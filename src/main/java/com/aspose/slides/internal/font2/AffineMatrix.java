/*
 * Holds six double coefficients behind getters and setters and implements Transformable by copying
 * and shifting them. The constructor takes the coefficients in the order A to F. copy and
 * deepClone both build a fresh matrix from the current six values, while translate changes this
 * instance in place. A FontTableCollection can be attached through the package-private setContext.
 */
package com.aspose.slides.internal.font2;

public class AffineMatrix implements Transformable {
    private double elementA;
    private double elementB;
    private double elementC;
    private double elementD;
    private double elementE;
    private double elementF;
    private FontTableCollection context;

    public AffineMatrix(double elementA, double elementB, double elementC, double elementD, double elementE, double elementF) {
        this.elementA = elementA;
        this.elementB = elementB;
        this.elementC = elementC;
        this.elementD = elementD;
        this.elementE = elementE;
        this.elementF = elementF;
    }

    public final double getElementA() {
        return elementA;
    }

    public final void setElementA(double value) {
        elementA = value;
    }

    public final double getElementB() {
        return elementB;
    }

    public final void setElementB(double value) {
        elementB = value;
    }

    public final double getElementC() {
        return elementC;
    }

    public final void setElementC(double value) {
        elementC = value;
    }

    public final double getElementD() {
        return elementD;
    }

    public final void setElementD(double value) {
        elementD = value;
    }

    public final double getElementE() {
        return elementE;
    }

    public final void setElementE(double value) {
        elementE = value;
    }

    public final double getElementF() {
        return elementF;
    }

    public final void setElementF(double value) {
        elementF = value;
    }

    /**
     * Returns a separate matrix with the same six values. The attached context is not passed on,
     * so the copy starts with none.
     */
    @Override
    public final Transformable copy() {
        return new AffineMatrix(elementA, elementB, elementC, elementD, elementE, elementF);
    }

    /**
     * Adds the first argument to A, C and E and the second to B, D and F. For example,
     * translate(2, 3) on an all-zero matrix gives A=C=E=2 and B=D=F=3.
     */
    @Override
    public final void translate(double divide, double expected) {
        elementA += divide;
        elementB += expected;
        elementC += divide;
        elementD += expected;
        elementE += divide;
        elementF += expected;
    }

    final void setContext(FontTableCollection context) {
        this.context = context;
    }

    /**
     * Same result as copy: a new matrix built from the six current values, without the context.
     */
    @Override
    public final Object deepClone() {
        return new AffineMatrix(elementA, elementB, elementC, elementD, elementE, elementF);
    }
}
