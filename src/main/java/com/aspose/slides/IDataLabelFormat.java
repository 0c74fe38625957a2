package com.aspose.slides;

/**
 * Display settings for chart data labels. They cover a format, a number format that can be linked
 * to its source, an int position code and a separator string, plus one boolean getter and setter
 * pair for each thing a label can show: bubble size, category name, callout, cell value, leader
 * lines, legend key, percentage, series name and value.
 */
public interface IDataLabelFormat extends ISlideComponent, IFormattedTextContainer
{
	IFormat getFormat();
	String getNumberFormat();
	void setNumberFormat(String value);
	/**
	 * The matching getter is isNumberFormatLinkedToSource at the end of the interface, not a
	 * get-prefixed method.
	 */
	void setNumberFormatLinkedToSource(boolean value);
	int getPosition();
	void setPosition(int value);
	String getSeparator();
	void setSeparator(String value);
	boolean getShowBubbleSize();
	void setShowBubbleSize(boolean value);
	boolean getShowCategoryName();
	void setShowCategoryName(boolean value);
	boolean getShowLabelAsDataCallout();
	void setShowLabelAsDataCallout(boolean value);
	boolean getShowLabelValueFromCell();
	void setShowLabelValueFromCell(boolean value);
	boolean getShowLeaderLines();
	void setShowLeaderLines(boolean value);
	boolean getShowLegendKey();
	void setShowLegendKey(boolean value);
	boolean getShowPercentage();
	void setShowPercentage(boolean value);
	boolean getShowSeriesName();
	void setShowSeriesName(boolean value);
	boolean getShowValue();
	void setShowValue(boolean value);
	boolean isNumberFormatLinkedToSource();
}
