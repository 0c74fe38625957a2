package com.aspose.slides;

/**
 * The data label of one point of a point series (scatter, line markers, bubbles), laid out next to
 * the element drawn for the point; a leader line may join the two.
 */
class LeaderLineSeries extends DataLabelLayout4
{
	private final ChartElementLayout2 elementLayout;

	LeaderLineSeries(ChartElementLayout2 elementLayout)
	{
		super(elementLayout.getContext(), new DataLabelText(elementLayout.getContext()));
		this.elementLayout = elementLayout;
	}

	/** The element of the point the label belongs to. */
	final ChartElementLayout2 getElementLayout()
	{
		return elementLayout;
	}
}
