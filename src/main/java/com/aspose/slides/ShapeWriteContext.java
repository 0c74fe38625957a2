/*
 * Holds the per-shape data records used while writing a shape: text info, property container,
 * backdrop, text style, color, line, fill, effect, geometry, picture, table, shadow, connection
 * and group data, plus a z-order, a flag byte and element info. Every setter stores the given
 * reference directly, with no copying, validation or null check. Only text info, properties,
 * backdrop and element info have getters here. Nothing in this class enforces an order for the set
 * calls.
 */
package com.aspose.slides;

import com.aspose.slides.internal.ole2.ElementInfo;

/** @exclude */
class ShapeWriteContext extends AdjustmentBase
{
	private com.aspose.slides.internal.ole2.ShapeTextInfo textInfo;
	public final com.aspose.slides.internal.ole2.ShapeTextInfo getTextInfo()
	{
		return textInfo;
	}
	public final void setTextInfo(com.aspose.slides.internal.ole2.ShapeTextInfo value)
	{
		textInfo = value;
	}
	private com.aspose.slides.internal.ole2.PropertyContainer properties;
	public final com.aspose.slides.internal.ole2.PropertyContainer getProperties()
	{
		return properties;
	}
	public final void setProperties(com.aspose.slides.internal.ole2.PropertyContainer value)
	{
		properties = value;
	}
	public final void setShapeData(com.aspose.slides.internal.ole2.ShapeData value)
	{
		shapeData = value;
	}
	private com.aspose.slides.internal.ole2.ShapeData shapeData;
	private com.aspose.slides.internal.ole2.BackdropContext backdrop;
	public final com.aspose.slides.internal.ole2.BackdropContext getBackdrop()
	{
		return backdrop;
	}
	public final void setBackdrop(com.aspose.slides.internal.ole2.BackdropContext value)
	{
		backdrop = value;
	}
	public final void setTextStyle(com.aspose.slides.internal.ole2.TextStyleData value)
	{
		textStyle = value;
	}
	private com.aspose.slides.internal.ole2.TextStyleData textStyle;
	public final void setColorData(com.aspose.slides.internal.ole2.ColorData value)
	{
		colorData = value;
	}
	private com.aspose.slides.internal.ole2.ColorData colorData;
	public final void setLineData(com.aspose.slides.internal.ole2.LineData value)
	{
		lineData = value;
	}
	private com.aspose.slides.internal.ole2.LineData lineData;
	public final void setFillData(com.aspose.slides.internal.ole2.FillData value)
	{
		fillData = value;
	}
	private com.aspose.slides.internal.ole2.FillData fillData;
	public final void setEffectData(com.aspose.slides.internal.ole2.EffectData value)
	{
		effectData = value;
	}
	private com.aspose.slides.internal.ole2.EffectData effectData;
	public final void setGeometryData(com.aspose.slides.internal.ole2.GeometryData value)
	{
		geometryData = value;
	}
	private com.aspose.slides.internal.ole2.GeometryData geometryData;
	public final void setPictureData(com.aspose.slides.internal.ole2.PictureData value)
	{
		pictureData = value;
	}
	private com.aspose.slides.internal.ole2.PictureData pictureData;
	public final void setTableData(com.aspose.slides.internal.ole2.TableData value)
	{
		tableData = value;
	}
	private com.aspose.slides.internal.ole2.TableData tableData;
	/**
	 * Stored as given. No range check is applied.
	 */
	private int zOrder;
	public final void setZOrder(int value)
	{
		zOrder = value;
	}
	/**
	 * A single byte of flags, stored as given with no masking.
	 */
	private byte flags;
	public final void setFlags(byte value)
	{
		flags = value;
	}
	public final void setShadowData(com.aspose.slides.internal.ole2.ShadowData value)
	{
		shadowData = value;
	}
	private com.aspose.slides.internal.ole2.ShadowData shadowData;
	public final void setConnectionData(com.aspose.slides.internal.ole2.ConnectionData value)
	{
		connectionData = value;
	}
	private com.aspose.slides.internal.ole2.ConnectionData connectionData;
	public final void setGroupData(com.aspose.slides.internal.ole2.GroupData value)
	{
		groupData = value;
	}
	private com.aspose.slides.internal.ole2.GroupData groupData;

	private ElementInfo elementInfo;

	public final ElementInfo getElementInfo()
	{
		return elementInfo;
	}

	public final void setElementInfo(ElementInfo value)
	{
		elementInfo = value;
	}
}
