/*
 * Points at a numbered PDF object by object number and generation, and can also hold the object it
 * resolves to.
 */
package com.aspose.slides.internal.pdf;

public class IndirectReference extends PdfObject {
    private NumericValue objectNumber;

    public final NumericValue getObjectNumber() {
        return objectNumber;
    }

    public final void setObjectNumber(NumericValue value) {
        objectNumber = value;
    }

    private NumericValue generation;

    public final NumericValue getGeneration() {
        return generation;
    }

    public final void setGeneration(NumericValue value) {
        generation = value;
    }

    private PdfObject object;

    public final PdfObject getObject() {
        return object;
    }

    public final void setObject(PdfObject value) {
        object = value;
    }

    /**
     * Wraps an already known object; number and generation stay unset.
     */
    public IndirectReference(PdfObject object) {
        setObject(object);
    }

    /**
     * Creates an entry known only by its numbers, whose object is filled in later.
     */
    public IndirectReference(long number, long generation) {
        setObject(null);
        setObjectNumber(new NumericValue(number));
        setGeneration(new NumericValue(generation));
    }

    @Override
    public String toString() {
        return com.aspose.slides.ms.System.StringHelper.format("{0} {1} R", getObjectNumber().getIntValue(), getGeneration().getIntValue());
    }
}
