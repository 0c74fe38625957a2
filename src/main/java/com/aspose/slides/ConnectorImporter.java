/*
 * Copies connector data between a Connector and a parsed shape element, in both directions.
 * applyConnectorTo reads the element into the connector, and applyConnectorFrom writes the
 * connector into an element. Both passes handle shape properties, non-visual data and info, locks,
 * style and extension lists. The extension lists are kept on the connector's geometry record, so
 * lists read on import are written back on export.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ConnectorParser;
import com.aspose.slides.internal.odf.ConnectorShapeElement;
import com.aspose.slides.internal.odf.ElementParserBase;
import com.aspose.slides.internal.odf.IdReferenceElement;
import com.aspose.slides.internal.odf.NonVisualConnectorPropertiesParser;
import com.aspose.slides.internal.odf.ShapeElementBase;

class ConnectorImporter
{
	public static void applyConnectorTo(IConnector connector, ElementParserBase odfShape, ShapeRegistry context)
	{
		// A null element leaves the connector untouched; applyConnectorFrom has no such guard.
		if (odfShape == null)
		{
			return;
		}

		ShapeRecord connectorGeometry = ((Connector)connector).getConnectorGeometry();
		ShapeFormatConverter.importFormat(connector, odfShape.getShapeProps(), context.getOwner());

		ShapeElementBase odfShape2 = odfShape.getNonVisualProps();
		ShapeSerializer.loadShapeData(connector, odfShape2.getNvPr(), context);
		ShapeSerializer.loadShapeInfo(connector, odfShape2.getCNvPr(), context);

		NonVisualConnectorPropertiesParser connPrs = odfShape2.getCNvCxnSpPr();
		// The connection properties are registered against the connector in the registry. The
		// start and end links are not read in this method.
		context.getConnectorFormats().addItem(connector, connPrs);

		ConnectorLockSerializer.read(connector.getConnectorLock(), connPrs.getCxnSpLocks());
		ShapeStyleConverter.importStyle(connector, odfShape.getStyle());

		// Both extension lists are stored unchanged on the geometry record so that export can
		// write them back.
		connectorGeometry.setConnectionExtensions(connPrs.getExtLst());
		connectorGeometry.setElementExtensions(odfShape.getExtLst());
	}

	public static void applyConnectorFrom(IConnector connector, ElementParserBase odfShape, PptxMediaExporter context)
	{
		ShapeRecord connectorGeometry = ((Connector)connector).getConnectorGeometry();

		// Element-level extensions are written only for ConnectorShapeElement; a ConnectorParser
		// element gets none.
		if (odfShape instanceof ConnectorShapeElement)
		{
			odfShape.getExtLstSetter().set(connectorGeometry.getElementExtensions());
		}
		else if (odfShape instanceof ConnectorParser)
		{

		}

		ShapeFormatConverter.exportFormat(connector, odfShape.getShapeProps(), context);

		ShapeElementBase odfShape2 = odfShape.getNonVisualProps();
		ShapeSerializer.saveShapeData(connector, odfShape2.getNvPr(), context);
		ShapeSerializer.saveShapeInfo(connector, odfShape2.getCNvPr(), context);

		NonVisualConnectorPropertiesParser connPrs = odfShape2.getCNvCxnSpPr();
		ConnectorLockSerializer.write(connector.getConnectorLock(), connPrs.getCxnSpLocksFactory());

		// A start reference is created only when a start shape is set. Its id is the target's
		// record unique id and its idx is the connection site index.
		if (connector.getStartShapeConnectedTo() != null)
		{
			IdReferenceElement d = connPrs.getStCxnFactory().create();
			d.setId(((Shape)connector.getStartShapeConnectedTo()).getRecord().getUniqueId());
			d.setIdx(connector.getStartShapeConnectionSiteIndex());
		}

		// The end reference follows the same rule as the start reference.
		if (connector.getEndShapeConnectedTo() != null)
		{
			IdReferenceElement d = connPrs.getEndCxnFactory().create();
			d.setId(((Shape)connector.getEndShapeConnectedTo()).getRecord().getUniqueId());
			d.setIdx(connector.getEndShapeConnectionSiteIndex());
		}

		ShapeStyleConverter.exportStyle(connector.getShapeStyle(), odfShape.getStyleAddDelegate());

		// Connection-level extensions saved on import are written back onto the connection
		// properties.
		connPrs.getExtLstSetter().set(connectorGeometry.getConnectionExtensions());
	}
}
