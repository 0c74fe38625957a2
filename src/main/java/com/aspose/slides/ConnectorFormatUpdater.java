/*
 * Fills a connector from a binary shape record held in a shape record context. It reuses the
 * connector already in the context's wrapper, or appends a new one. It loads the preset geometry
 * for the record's shape type, then applies fill, line and effect formatting from the wrapper.
 * Last, it overwrites the geometry's adjustment guides from the record's shape options.
 */
package com.aspose.slides;

import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.ShapeProperty;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

class ConnectorFormatUpdater extends ShapeGeometryConverter
{
	static void updateConnector(ShapeRecordContext context)
	{
		SlideComponentWrapper wrapper = context.getHandler();
		OleDocumentSummaryProperty treeImpl = TypeCasts.cast(context.getDataContainer(), OleDocumentSummaryProperty.class);
		Connector connector = TypeCasts.cast(wrapper.getComponent(), Connector.class);

		// When the wrapper holds no connector, a new one is appended to the slide shapes and
		// stored back in the wrapper, so later steps work on it.
		if (connector == null)
		{
			connector = context.getSlideShapes().appendConnector();
			wrapper.setComponent(connector);
		}

		// Black-and-white mode is read before the template loads and before the formats are
		// applied.
		readBlackWhiteMode(context);

		int preset = AutoShapeHelper.normalizeShapeType(treeImpl.getShapeRecord().getShapeType());
		connector.getGeometry().loadTemplate(preset);

		FillFormatApplier2.apply(connector.getFillFormat(), wrapper);

		IShapeFrame frame = connector.getFrame();
		// The boolean argument is true when exactly one of the horizontal or vertical flips is
		// set.
		LineFormatApplier.apply(connector.getLineFormat(), (byte)2, frame.getFlipH() == 1 ^ frame.getFlipV() == 1, wrapper);

		EffectFormatApplier2.apply(connector.getEffectFormat(), wrapper);

		if (connector.getGeometry().getGuides() != null)
		{
			for (int i = 0; i < connector.getGeometry().getGuides().length; i++)
			{
				// adjustment values are read from the shape options starting at id 327
				ShapeProperty shapeProperty = (treeImpl.getOptions() != null) ?
						TypeCasts.cast(treeImpl.getOptions().getProperties()
								.getById((i + 327)), ShapeProperty.class) : null;
				AdjustmentValue gAdjustmentValue = connector.getGeometry().getGuides()[i];

				if (shapeProperty != null)
				{
					// An option's value is rescaled from a 21600 range to 100000, so 10800 becomes
					// 50000. The guide keeps its existing name, or gets "adj" plus the index when
					// the slot is empty.
					connector.getGeometry().getGuides()[i] = new AdjustmentValue(
							(gAdjustmentValue != null ? gAdjustmentValue.getName() : StringHelper.concat("adj", Int32Helper.toString(i))),
							TypeCasts.convertNumber(Double.valueOf((int) shapeProperty.getValue() / 21600.0 * 100000.0), 14));
				}
				else if (gAdjustmentValue == null)
				{
					// A guide slot with no option and no existing value gets zero under a
					// generated name such as "adj0".
					connector.getGeometry().getGuides()[i] = new AdjustmentValue(StringHelper.concat("adj", Int32Helper.toString(i)), 0L);
				}
			}
		}
	}
}
