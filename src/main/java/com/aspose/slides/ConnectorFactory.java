/*
 * Builds a connector inside a shape collection from a parsed ODF connector element. It maps the
 * element's type code to a shape type, turns the two end points into a box with positive size plus
 * flip flags, and applies the element's style if one is named. It then links each end to a shape
 * looked up by name in the style context. A target can only be linked if it is already in that
 * name map when this runs.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.OdfConnectorElement;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;

class ConnectorFactory
{
	public static Shape addConnector(ShapeCollection shapes, OdfConnectorElement shape, OdpStyleContext context)
	{
		// shape type of the created connector
		int connectorType;
		// Type codes 1, 2 and any unknown code all give shape type 98; code 3 gives 96 and code 4
		// gives 102.
		switch (shape.getType())
		{
			case 1:
				connectorType = 98;
				break;
			case 2:
				connectorType = 98;
				break;
			case 3:
				connectorType = 96;
				break;
			case 4:
				connectorType = 102;
				break;
			default:
				connectorType = 98;
				break;
		}

		float x1 = (float)OdpHelpers.parseLength(shape.getX1());
		float y1 = (float)OdpHelpers.parseLength(shape.getY1());
		float x2 = (float)OdpHelpers.parseLength(shape.getX2());
		float y2 = (float)OdpHelpers.parseLength(shape.getY2());

		// Width and height come out negative when the end point lies left of or above the start
		// point.
		float w = x2 - x1;
		float h = y2 - y1;

		int flipH = 0;
		int flipV = 0;

		// Example: x1=5 and x2=2 give w=-3, so the box starts at x=2 and flipH records that the
		// line runs from right to left.
		if (w < 0)
		{
			x1 += w;
			flipH = 1;
		}

		if (h < 0)
		{
			y1 += h;
			flipV = 1;
		}

		// The absolute sizes keep the frame's extent positive, while the flip flags carry the
		// direction.
		Connector connector = (Connector)shapes.addConnector(connectorType, x1, y1, SystemMath.absFloat(w), SystemMath.absFloat(h));

		// The frame is rebuilt only when a flip is needed. It keeps the created frame's position,
		// size and rotation and adds only the flip bytes.
		if ((flipH == 1) || (flipV == 1))
		{
			IShapeFrame frame = connector.getFrame();
			connector.setFrame(new ShapeFrame(frame.getX(), frame.getY(), frame.getWidth(),
				frame.getHeight(), (byte)flipH, (byte)flipV, frame.getRotation()));
		}

		// draw:style-name is optional: a connector without one keeps the default line.
		if (!StringHelper.isNullOrEmpty(shape.getStyleName()))
			ShapeStyleApplier.applyConnectorStyle(connector, shape.getStyleName(), context);

		// glue point indexes are treated as unsigned 32-bit values
		if (!StringHelper.isNullOrEmpty(shape.getStartShape()))
		{
			// A start shape name that is not in the context's map leaves the start end
			// unconnected, without error.
			if (context.getShapesByName().containsKey(shape.getStartShape()))
			{
				Shape startShape = context.getShapesByName().get_Item(shape.getStartShape());
				// A target with no connection sites is not linked at all, so the glue point is
				// never read for it.
				if (startShape.getConnectionSiteCount() > 0)
				{
					connector.setStartShapeConnectedTo(startShape);

					long startGluePoint = shape.getStartGluePoint();
					// A glue point of 0, or one at or above the site count, leaves the site index
					// unset. Otherwise the index counts back from the site count: with 4 sites,
					// glue point 1 gives index 3. The 0xffffffffL masks read the values as
					// unsigned 32-bit.
					if ((startGluePoint & 0xffffffffL) > 0 && (startGluePoint & 0xffffffffL) < startShape.getConnectionSiteCount())
					{
						long startShapeConnectionSiteIndex = (startShape.getConnectionSiteCount() & 0xffffffffL) - (startGluePoint & 0xffffffffL) & 0xffffffffL;
						connector.setStartShapeConnectionSiteIndex(startShapeConnectionSiteIndex);
					}
				}
			}
		}

		// The end side follows the same lookup, site-count check and index rule as the start side.
		if (!StringHelper.isNullOrEmpty(shape.getEndShape()))
		{
			if (context.getShapesByName().containsKey(shape.getEndShape()))
			{
				Shape endShape = context.getShapesByName().get_Item(shape.getEndShape());
				if (endShape.getConnectionSiteCount() > 0)
				{
					connector.setEndShapeConnectedTo(endShape);

					long endGluePoint = shape.getEndGluePoint();
					if ((endGluePoint & 0xffffffffL) > 0 && (endGluePoint & 0xffffffffL) < endShape.getConnectionSiteCount())
					{
						long endShapeConnectionSiteIndex = (endShape.getConnectionSiteCount() & 0xffffffffL) - (endGluePoint & 0xffffffffL) & 0xffffffffL;
						connector.setEndShapeConnectionSiteIndex(endShapeConnectionSiteIndex);
					}
				}
			}
		}

		return connector;
	}
}
