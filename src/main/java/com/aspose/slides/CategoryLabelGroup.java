package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.SizeF;

/**
 * One tick label of an axis: the value it stands for, the text shown for it and its measured
 * size. Along the owner axis its size is the extent; across it, the base offset. A group label of
 * a multi-level category axis spans getWeight() leaf categories. It is measured and drawn as a
 * chart label, in the axis font and text color.
 */
class CategoryLabelGroup extends ChartLabelBase
{
	private static final String ELLIPSIS = "...";

	private Object value;
	private final AxisElementBase owner;
	private String text;
	private float rotation;
	private int leafCount = 1;
	private boolean truncated;

	CategoryLabelGroup(Object value, AxisElementBase owner)
	{
		this.value = value;
		this.owner = owner;
	}

	public final Object getValue()
	{
		return this.value;
	}

	public final void setValue(Object value)
	{
		this.value = value;
	}

	/**
	 * The content of the label (the category value, or the lines of a multi-level category built
	 * so far); null when the category has none.
	 */
	public final Object getTitleFormatter()
	{
		return this.value;
	}

	/**
	 * Sets the content of the label, which is then shown in the axis number format.
	 */
	public final void setDefaultFormat(Object format)
	{
		this.value = format;
	}

	public final void setLabel(String value)
	{
		this.text = value;
	}

	/**
	 * The shown text: the text set for the label, else the value in the axis number format.
	 */
	public final String getText()
	{
		if (this.text != null)
		{
			return this.text;
		}
		return this.value == null ? "" : AxisLabelLayout.formatAxisValue(this.value, this.owner);
	}

	/**
	 * The text cut at the end, with an ellipsis, until it fits the width of bounds on one line.
	 * Text that fits is returned whole.
	 */
	public final String getFormattedLabel(PointF bounds)
	{
		String full = this.getText();
		ManagedFont font = this.owner.getAxisRenderer().getAxisShape();
		if (TextShapeHelper.measureTextNoWrap(full, font).getWidth() <= bounds.getWidth())
		{
			return full;
		}
		for (int length = full.length() - 1; length > 0; length--)
		{
			String cut = full.substring(0, length) + ELLIPSIS;
			if (TextShapeHelper.measureTextNoWrap(cut, font).getWidth() <= bounds.getWidth())
			{
				return cut;
			}
		}
		return ELLIPSIS;
	}

	public final boolean isTruncated()
	{
		return this.truncated;
	}

	public final void setTruncated(boolean value)
	{
		this.truncated = value;
	}

	/**
	 * The label's own rotation when set, else the axis label rotation.
	 */
	public final float getRotation()
	{
		return this.rotation != 0 ? this.rotation : this.owner.getAxisRenderer().getLabelRotation();
	}

	public final void setRotation(float value)
	{
		this.rotation = value;
	}

	/**
	 * Number of leaf categories under this label; the label band is that many category units
	 * long.
	 */
	public final int getWeight()
	{
		return this.leafCount;
	}

	public final void setLeafCount(int value)
	{
		this.leafCount = value;
	}

	/**
	 * Measures the text in the axis font and label rotation (or this label's own rotation when
	 * set) within bounds, and takes the result as the label size.
	 */
	public final SizeF measure(PointF bounds)
	{
		SizeF size = this.measureText(this.getText(), bounds.getWidth(), bounds.getHeight()).copy();
		this.setWidth(size.getWidth());
		this.setHeight(size.getHeight());
		return size;
	}

	@Override
	protected ManagedFont getFontStyle()
	{
		return this.owner.getAxisRenderer().getAxisShape();
	}

	@Override
	protected ArgbColor getColorScheme()
	{
		return this.owner.getAxisRenderer().createAxisFill();
	}

	@Override
	protected void attachShape(AutoShape shape)
	{
	}

	public final void setSize(PointF size)
	{
		this.setWidth(size.getWidth());
		this.setHeight(size.getHeight());
	}

	/**
	 * Size along the owner axis.
	 */
	public final float getExtent()
	{
		return this.owner.isVertical() ? this.getHeight() : this.getWidth();
	}

	/**
	 * Size across the owner axis.
	 */
	public final float getBaseOffset()
	{
		return this.owner.isVertical() ? this.getWidth() : this.getHeight();
	}
}
