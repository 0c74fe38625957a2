/*
 * Reads the line style settings of a layout node from its source shape element and derives a style
 * index from the shape type.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AdjElementData;
import com.aspose.slides.internal.odf.ShapeElementData;
import com.aspose.slides.internal.odf.PresetGeometryCodec;

class LineStyleInfo extends LayoutNode2
{
		
	// int styleIndex | The allocated style index
	private int styleIndex;
	public final int getStyleIndex()
	{
		return styleIndex;
	}

	// bool connected | Set for the "conn" shape type
	private boolean connected;
	public final boolean isConnected()
	{
		return connected;
	}

	public final boolean isVisible()
	{
		return getProperties().getHideGeometry();
	}

	public final double getWeight()
	{
		return getProperties().getRotation();
	}

	public final int getDashType()
	{
		return getProperties().getZOrderOffset();
	}

	public final boolean hasArrow()
	{
		return getProperties().getLockTextEntry();
	}

	public final AdjElementData[] getStops()
	{
		// Returns null when the source has no adjustment list.
		return getProperties().getAdjList() != null ? getProperties().getAdjList().getAdjustments() : null;
	}

	public LineStyleInfo(ShapeElementData shapeElement)
	{
		// The type "conn" marks the node as connected with index -1. "none" gives -1 without the
		// connected flag, and any other type is parsed by PresetGeometryCodec.
		if ("conn".equals(shapeElement.getType()))
		{
			styleIndex = -1;
			connected = true;
		}
		else
		{
			styleIndex = "none".equals(shapeElement.getType()) ? -1 : PresetGeometryCodec.parse(shapeElement.getType());
		}
	}

	private ShapeElementData getProperties()
	{
		// Every property getter goes through this cast, so a source that is not a ShapeElementData
		// fails here.
		return (ShapeElementData) (Object)getSource();
	}
	
}
