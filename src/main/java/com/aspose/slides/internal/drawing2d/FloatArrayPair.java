package com.aspose.slides.internal.drawing2d;

/**
 * Represents a pair of float arrays.
 */
public final class FloatArrayPair {

    private float[] primaryValues;
    private float[] secondaryValues;
    /**
     * Once locked, the public setters silently ignore new arrays. The package-private assign
     * methods still replace them, and the getters return the live arrays, so elements stay
     * writable.
     */
    boolean locked = false;

    public FloatArrayPair() {
        primaryValues = new float[1];
        secondaryValues = new float[1];
    }

    /**
     * Initializes a new instance of the {@code FloatArrayPair} class with the
     * specified array size.
     * 
     * @param size
     *            The size of the arrays.
     */
    public FloatArrayPair(int size) {
        // A negative size makes Java array creation throw NegativeArraySizeException.
        primaryValues = new float[size];
        secondaryValues = new float[size];
    }

    void lock() {
        locked = true;
    }

    /**
     * Gets an array of values.
     * 
     * @return float[] An array of values.
     */
    public float[] getSecondaryValues() {
        return secondaryValues;
    }

    /**
     * Gets an array of values.
     * 
     * @return float[] An array of values.
     */
    public float[] getPrimaryValues() {
        return primaryValues;
    }

    public void setSecondaryValues(float[] value) {
        if (locked)
            return;

        secondaryValues = value;
    }

    public void setPrimaryValues(float[] value) {
        if (locked)
            return;

        primaryValues = value;
    }

    void assignSecondaryValues(float[] value) {
        secondaryValues = value;
    }

    void assignPrimaryValues(float[] value) {
        primaryValues = value;
    }

    /**
     * For a gradient blend: the positions, which are the primary values.
     */
    public float[] getPositions() {
        return primaryValues;
    }

    /**
     * For a gradient blend: the factors, which are the secondary values.
     */
    public float[] getFactors() {
        return secondaryValues;
    }
}
