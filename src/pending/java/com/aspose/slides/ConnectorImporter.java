package com.aspose.slides;

import com.aspose.slides.internal.odf.ConnectorParser;
import com.aspose.slides.internal.odf.ConnectorShapeElement;
import com.aspose.slides.internal.odf.ElementParserBase;
import com.aspose.slides.internal.odf.IdReferenceElement;
import com.aspose.slides.internal.odf.NonVisualConnectorPropertiesParser;
import com.aspose.slides.internal.odf.ShapeElementBase;

class ConnectorImporter
{
	/**
	 * Reads an ODF connector element into the connector. A null element leaves the connector
	 * unchanged.
	 */
	public static void applyConnectorTo(IConnector connector, ElementParserBase odfShape, ShapeRegistry context)
	{
		if (odfShape == null)
		{
			return;
		}

		// The connector must be a Connector instance, or this cast throws.
		ShapeRecord connectorGeometry = ((Connector)connector).getConnectorGeometry();
		ShapePropertiesSerializer.read(connector, odfShape.getShapeProperties(), context.getOwner());

		ShapeElementBase odfShape2 = odfShape.getNonVisualProperties();
		ShapeSerializer.loadShapeData(connector, odfShape2.getDrawingProperties(), context);
		ShapeSerializer.loadShapeInfo(connector, odfShape2.getApplicationProperties(), context);

		NonVisualConnectorPropertiesParser connPrs = odfShape2.getConnectorProperties();
		// Only reading registers the connector with its connection properties in the context.
		context.getConnectorFormats().addItem(connector, connPrs);

		ConnectorLockSerializer.read(connector.getConnectorLock(), connPrs.getLocks());
		ShapeStyleSerializer.read(connector, odfShape.getStyle());

		// Both extension sets are kept on the geometry so that applyConnectorFrom can write them
		// back unchanged.
		connectorGeometry.setConnectionExtensions(connPrs.getExtensions());
		connectorGeometry.setElementExtensions(odfShape.getExtensions());
	}

	/**
	 * The reverse of applyConnectorTo. There is no null check here, so odfShape must be non-null.
	 */
	public static void applyConnectorFrom(IConnector connector, ElementParserBase odfShape, PptxMediaExporter context)
	{
		ShapeRecord connectorGeometry = ((Connector)connector).getConnectorGeometry();

		// Only ConnectorShapeElement targets receive element extensions.
		if (odfShape instanceof ConnectorShapeElement)
		{
			odfShape.getExtensionsHolder().setValue(connectorGeometry.getElementExtensions());
		}
		else if (odfShape instanceof ConnectorParser)
		{

		}

		ShapePropertiesSerializer.write(connector, odfShape.getShapeProperties(), context);

		ShapeElementBase odfShape2 = odfShape.getNonVisualProperties();
		ShapeSerializer.saveShapeData(connector, odfShape2.getDrawingProperties(), context);
		ShapeSerializer.saveShapeInfo(connector, odfShape2.getApplicationProperties(), context);

		NonVisualConnectorPropertiesParser connPrs = odfShape2.getConnectorProperties();
		ConnectorLockSerializer.write(connector.getConnectorLock(), connPrs.getLocksTarget());

		// Connection elements are created only for connected ends. The connected shape must be a
		// Shape and supplies the id.
		if (connector.getStartShapeConnectedTo() != null)
		{
			IdReferenceElement d = connPrs.getStartConnection().getOrCreate();
			d.setId(((Shape)connector.getStartShapeConnectedTo()).getDrawingInfo().getId());
			d.setIdx(connector.getStartShapeConnectionSiteIndex());
		}

		if (connector.getEndShapeConnectedTo() != null)
		{
			IdReferenceElement d = connPrs.getEndConnection().getOrCreate();
			d.setId(((Shape)connector.getEndShapeConnectedTo()).getDrawingInfo().getId());
			d.setIdx(connector.getEndShapeConnectionSiteIndex());
		}

		ShapeStyleSerializer.write(connector.getShapeStyle(), odfShape.getStyleTarget());

		connPrs.getExtensionsHolder().setValue(connectorGeometry.getConnectionExtensions());
	}
}
