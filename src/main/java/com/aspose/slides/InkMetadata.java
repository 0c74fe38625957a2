/*
 * Holds descriptive values for an ink item: a label, a numeric timestamp, a source id, a weight
 * and a DateTime kept in metrics.
 */
package com.aspose.slides;

class InkMetadata {
    private String label;
    private long timestamp;
    private String sourceId;
    private com.aspose.slides.ms.System.DateTime metrics = new com.aspose.slides.ms.System.DateTime();
    private double weight = 0.0;

    public final String getLabel() {
        return this.label;
    }


    public final void setLabel(String value) {
        this.label = value;
    }


    public final long getTimestamp() {
        return this.timestamp;
    }


    public final void setTimestamp(long value) {
        this.timestamp = value;
    }


    public final String getSourceId() {
        return this.sourceId;
    }


    public final void setSourceId(String value) {
        this.sourceId = value;
    }

    /**
     * Returns the held DateTime itself, so changes a caller makes to it show up in this object.
     */
    public final com.aspose.slides.ms.System.DateTime getMetrics() {
        return metrics;
    }

    /**
     * Hands this object's DateTime to value.copyFrom, so value must not be null.
     */
    public final void copyMetricsTo (com.aspose.slides.ms.System.DateTime value)
    {
        value.copyFrom (this.metrics);
    }

    public final double getWeight() {
        return this.weight;
    }


    public final void setWeight(double value) {
        this.weight = value;
    }
}
