package com.aspose.slides;

/**
 * Character format of chart text (titles, legend, data labels, axis labels, data table). Its
 * effective values are resolved through ChartPortionEffectiveData from the chart part that owns
 * it.
 */
class ChartPortionFormat extends BasePortionFormat implements IChartPortionFormat {
    ChartPortionFormat(PresentationParent parent) {
        super(parent);
    }

    /**
     * The chart part whose text this is: the owner of the chart text format that holds this
     * format, or the direct parent otherwise.
     */
    final PresentationParent getOwner() {
        PresentationParent parent = getParent_Immediate();
        if (parent instanceof ChartTextFormat) {
            return parent.getParent_Immediate();
        }
        return parent;
    }

    /** Effective values, resolved from the chart part that owns this format. */
    final ChartPortionEffectiveData getEffective() {
        return ChartPortionEffectiveData.forFormat(this);
    }
}
