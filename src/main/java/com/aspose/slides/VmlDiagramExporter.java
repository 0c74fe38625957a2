/*
 * Builds a VML group element that describes a legacy diagram and stores it on the diagram's VML
 * data for slide output. createLegacyDiagram makes a diagram and registers it by the frame's shape
 * id. writeDiagram builds the group only once, then writes the frame properties and sets a compat
 * spid from the slide context's component index. buildGroupShape copies the source group's escher
 * options into a diagram child element. It writes the first child as a picture shape and passes
 * each later connector or auto shape to a per-kind writer. Shape type definitions are added at
 * most once per name list held by the slide context.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.FormulasElement;
import com.aspose.slides.internal.odf.HandlesElementData;
import com.aspose.slides.internal.odf.IdProperty;
import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.GraphicFrameElementBase;
import com.aspose.slides.internal.odf.ShapeAttributes;
import com.aspose.slides.internal.odf.ShapeIdElement;
import com.aspose.slides.internal.odf.ShapeLockExtension;
import com.aspose.slides.internal.odf.VmlStroke;
import com.aspose.slides.internal.odf.VmlGroup;
import com.aspose.slides.internal.odf.VmlLine;
import com.aspose.slides.internal.odf.VmlOval;
import com.aspose.slides.internal.odf.VmlRect;
import com.aspose.slides.internal.odf.VmlRoundRect;
import com.aspose.slides.internal.odf.VmlShape;
import com.aspose.slides.internal.odf.VmlShapeType;
import com.aspose.slides.internal.odf.VmlTextBox;
import com.aspose.slides.internal.odf.VmlDiagramElement;
import com.aspose.slides.internal.ole2.ArrayProperty;
import com.aspose.slides.internal.ole2.PropertyContainer;
import com.aspose.slides.internal.ole2.ShapeProperty;
import com.aspose.slides.internal.ole2.ClientTextboxRecord;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.ByteConverter;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.UInt32;
import com.aspose.slides.ms.System.Xml.XmlConvert;

/**
 * Stateless helper: every member is static, and all shared state lives in the LegacyDiagram's VML
 * data and in the SlideContext passed in.
 */
class VmlDiagramExporter
{
	/**
	 * Creates the diagram inside the given collection, copies the frame's shape properties onto
	 * it, and registers it by shape id so later lookups of that id resolve to this diagram.
	 */
	public static ILegacyDiagram createLegacyDiagram(ShapeCollection shapes, GraphicFrameElementBase frame,
	                                                 ShapeRegistry shapeRegistry)
	{
		LegacyDiagram legacyDiagram = shapes.createLegacyDiagram();
		// Properties are applied before registration, so the registry never holds a diagram whose
		// frame data is still unset.
		GraphicalObjectTransformer.applyShapeProperties(legacyDiagram, frame, shapeRegistry);

		ShapeIdElement shapeId = frame.getNvGraphicFramePr().getCNvPr().getShapeIdElement();
		// A frame without a shape id element is still returned, but it is not added to the
		// registry and cannot be found through it.
		if (shapeId != null)
		{
			shapeRegistry.addNamedComponent(shapeId.getShapeId(), legacyDiagram);
		}
		return legacyDiagram;
	}

	/**
	 * Emits a legacy diagram into the given graphic frame, building and caching its VML group the
	 * first time if relation data is present.
	 */
	public static void writeDiagram(LegacyDiagram legacyDiagram, GraphicFrameElementBase graphicFrame,
	                                SlideContext slideContext)
		{
			// The group is built only when none is cached and relation data exists. A later call
			// reuses the stored group, and without relation data no group is made at all.
			if (legacyDiagram.getVmlData().getGroupElement() == null &&
				legacyDiagram.getVmlData().getRelationData() != null)
			{
				VmlGroup groupShape = buildGroupShape(legacyDiagram, slideContext);
				legacyDiagram.getVmlData().setGroupElement(groupShape);
			}

			// Shape properties are written on every call, whether or not the group was built just
			// now.
			GraphicalObjectTransformer.writeShapeProperties(legacyDiagram, graphicFrame, slideContext.getHandler());

			// The compat spid uses the D4 pattern, which zero-pads to at least four digits: index
			// 7 gives "_x0000_s0007", while 12345 stays "_x0000_s12345".
			int componentIdx = slideContext.assignComponentIndex(legacyDiagram);
			graphicFrame.getNvGraphicFramePr().getCNvPr().setCompatSpid(StringHelper.format("_x0000_s{0:D4}", componentIdx));
		}

		/**
		 * Builds the VML group for the diagram's source group shape. Group attributes and the
		 * diagram element are always written. Child shapes and shape types are written only when
		 * the group's tertiary options container and its property list are both non-null.
		 */
		private static VmlGroup buildGroupShape(LegacyDiagram legacyDiagram, SlideContext slideContext)
		{
			VmlGroup groupShape = new VmlGroup();

			GroupShape msGroupShape = legacyDiagram.getGroupShape();

			// The style name is "_s" followed by the spid as unsigned decimal text, for example
			// "_s1025". The category type uses the D4 zero-padded "_x0000_s" form of the same
			// spid.
			String groupShapeId = StringHelper.concat4("_s", UInt32.toText(msGroupShape.getEscherContainer().getShapeRecord().getSpid()));
			String groupShapeTail = StringHelper.format("_x0000_s{0:D4}", msGroupShape.getEscherContainer().getShapeRecord().getSpid());
			groupShape.setStyleName(groupShapeId);

			groupShape.setCategoryType(groupShapeTail);
			// Child-frame left and top are multiplied by 12700 and converted to int. A left of 1.5
			// gives 19050, so the origin reads "19050,<top>".
			groupShape.setCoordOrigin(StringHelper.concat4(Int32Helper.toString(TypeCasts.toInt32(msGroupShape.getChildFrame().getLeft() * 12700.0, 14)), ",", Int32Helper.toString(TypeCasts.toInt32(msGroupShape.getChildFrame().getTop() * 12700.0, 14))));
			// Width and height are scaled by 12700 in the same way as the origin, so origin and
			// size share one unit.
			groupShape.setCoordSize(StringHelper.concat4(Int32Helper.toString(TypeCasts.toInt32(msGroupShape.getChildFrame().getWidth() * 12700.0, 14)), ",", Int32Helper.toString(TypeCasts.toInt32(msGroupShape.getChildFrame().getHeight() * 12700.0, 14))));
			ShapeFrameCss.writeShapeFrameCss(groupShape, legacyDiagram.getFrame());

			// The diagram element is created before the options check. A group with no tertiary
			// options still gets an empty diagram child with ext 2.
			VmlDiagramElement diagram = (VmlDiagramElement)groupShape.getChildElements().createElement("diagram").getElement();
			diagram.setExt(2);

			PropertyContainer itemOfByte = msGroupShape.getEscherContainer().getTertiaryOptions();
			if (itemOfByte != null && itemOfByte.getProperties() != null)
			{
				ShapeProperty lineGeom = TypeCasts.cast(itemOfByte.getProperties().getById(1280), ShapeProperty.class);
				if (lineGeom != null)
				{
					// Values 0 to 6 map to layouts 1 to 7, so a stored 3 becomes layout 4. Any
					// other value, negative ones included, gives layout 0.
					switch ((int)lineGeom.getValue())
					{
						case 0:
							groupShape.setDiagramLayout(1);
							break;
						case 1:
							groupShape.setDiagramLayout(2);
							break;
						case 2:
							groupShape.setDiagramLayout(3);
							break;
						case 3:
							groupShape.setDiagramLayout(4);
							break;
						case 4:
							groupShape.setDiagramLayout(5);
							break;
						case 5:
							groupShape.setDiagramLayout(6);
							break;
						case 6:
							groupShape.setDiagramLayout(7);
							break;
						default:
							groupShape.setDiagramLayout(0);
							break;
					}
				}

				// Each of the ids 1281, 1285, 1286 and 1287 is optional. An absent property leaves
				// the matching diagram attribute unset instead of writing a default.
				ShapeProperty lineWidth = TypeCasts.cast(itemOfByte.getProperties().getById(1281), ShapeProperty.class);
				if (lineWidth != null)
				{
					diagram.setDgmStyle((int)lineWidth.getValue());
				}
				ShapeProperty depthScale = TypeCasts.cast(itemOfByte.getProperties().getById(1285), ShapeProperty.class);
				if (depthScale != null)
				{
					diagram.setDgmScaleX((int)depthScale.getValue());
				}
				ShapeProperty depthOrigin = TypeCasts.cast(itemOfByte.getProperties().getById(1286), ShapeProperty.class);
				if (depthOrigin != null)
				{
					diagram.setDgmScaleY((int)depthOrigin.getValue());
				}
				ShapeProperty perspectiveOrigin = TypeCasts.cast(itemOfByte.getProperties().getById(1287), ShapeProperty.class);
				if (perspectiveOrigin != null)
				{
					diagram.setDgmFontSize((int)perspectiveOrigin.getValue());
				}
				// The relation table takes the diagram's relation data. writeDiagram only builds
				// the group when that data is non-null.
				diagram.getRelationTableHandler().apply(legacyDiagram.getVmlData().getRelationData());

				ArrayProperty lineWidthBytes = TypeCasts.cast(itemOfByte.getProperties().getById(1288), ArrayProperty.class);
				// Only an array whose low 16 bits of count equal exactly 4 is used. Any other
				// length, or a missing property, falls back to "0,0,0,0".
				if (lineWidthBytes != null && (lineWidthBytes.getCount() & 0xFFFF) == 4)
				{
					String adjParam = StringHelper.EMPTY;
					// Reads an int from offset 0 of each element and joins the values with commas,
					// without a leading separator. Elements 5, 0, 10 and 20 give "5,0,10,20".
					for (int i = 0; i < (lineWidthBytes.getCount() & 0xFFFF); i++)
					{
						if (!StringHelper.equalsOrdinal(adjParam, StringHelper.EMPTY))
						{
							adjParam = StringHelper.concat6(adjParam, ",");
						}

						adjParam = StringHelper.concat2(adjParam, ByteConverter.readInt(lineWidthBytes.getElement(i), 0));
					}

					diagram.setConstrainBounds(adjParam);
				}
				else
				{
					diagram.setConstrainBounds("0,0,0,0");
				}
				// These flags stop this loop from calling an add*Type method again within one
				// group. The add methods also check typeIds, so a type already defined elsewhere
				// on the slide is not redefined either.
				boolean shapetypeStraigthConnFlag = false;
				boolean shapetypeElbowConnFlag = false;
				boolean shapetypeArrowConnFlag = false;
				boolean shapetypeDblArrowFlag = false;
				boolean shapetypeDonutFlag = false;
				boolean shapetypeCalloutFlag = false;

				// The slide context's used-name list is shared across groups and is changed here.
				// Each add*Type method appends the type id it writes.
				List<String> typeIds = slideContext.getUsedNames();

				// The picture shape type is appended to the group's children before the shape that
				// references it, so the definition comes first in document order.
				addPictureShapeType(groupShape, typeIds);

				// The first child is written as a picture shape
				Shape firstChild = (Shape)msGroupShape.getShapes().get_Item(0);
				// The group must hold at least one child here, because item 0 is read without a
				// check. That child is always written as a "#_x0000_t75" shape with position, fill
				// and line, but with no adjust values or text.
				VmlShape pictureShape = (VmlShape)groupShape.getChildElements().createElement("shape").getElement();
				pictureShape.setStyleName(StringHelper.concat4("_s", UInt32.toText(firstChild.getEscherContainer().getShapeRecord().getSpid())));
				pictureShape.setCategoryType(StringHelper.format("_x0000_s{0:D4}", firstChild.getEscherContainer().getShapeRecord().getSpid()));
				pictureShape.setType(StringHelper.concat4("#", "_x0000_t75"));
				writePositionStyle(pictureShape, firstChild, firstChild.getRenderContext());
				FillAndLineWriter.writeFillAndLine(pictureShape, firstChild.getFillFormat(), firstChild.getLineFormat(), legacyDiagram.getVmlData(), slideContext);

				// Text data relation counter. It starts at 1, so the first child with a text
				// record gets "rId1", the next "rId2", and so on across all auto shapes in the
				// group.
				int shaopeIdCount = 1;

				// Starts at index 1 because the first child was already written as the picture.
				// Children that are neither connectors nor auto shapes, and shape types not
				// matched below, produce no element.
				for (int i = 1; i < msGroupShape.getShapes().size(); i++)
				{
					Shape child = (Shape)msGroupShape.getShapes().get_Item(i);

					PropertyContainer childProperties = child.getEscherContainer().getPrimaryOptions();

					if (TypeCasts.isInstance2(child, Connector.class))
					{
						Connector connector = (Connector)child;

						switch (connector.getShapeType())
						{
							case 1:
								// When the group's edit-as value is 3, a line element with
								// explicit start and end points is written. Otherwise a shape
								// referencing the straight connector type is written, and that
								// type is defined first if needed.
								if (groupShape.getEditAs() == 3)
								{
									VmlLine lineConnector = (VmlLine)groupShape.getChildElements().createElement("line").getElement();
									writeLineConnector(lineConnector, connector, childProperties, slideContext);
								}
								else
								{
									if (!shapetypeStraigthConnFlag)
									{
										addStraightShapeType(groupShape, typeIds);
										shapetypeStraigthConnFlag = true;
									}
									VmlShape connectorShape = (VmlShape)groupShape.getChildElements().createElement("shape").getElement();
									connectorShape.setType(StringHelper.concat4("#", "_x0000_t32"));
									writeConnector(connectorShape, connector, childProperties, slideContext);
								}
								break;
							// Type 98 maps to the "_x0000_t34" shape type and type 97 to
							// "_x0000_t33". Each type definition is ensured before its first use
							// in this group.
							case 98:
							{
								if (!shapetypeElbowConnFlag)
								{
									addElbowConnectorType(groupShape, typeIds);
									shapetypeElbowConnFlag = true;
								}
								VmlShape connectorShape = (VmlShape)groupShape.getChildElements().createElement("shape").getElement();
								connectorShape.setType(StringHelper.concat4("#", "_x0000_t34"));
								writeConnector(connectorShape, connector, childProperties, slideContext);
								break;
							}
							case 97:
							{
								if (!shapetypeArrowConnFlag)
								{
									addArrowConnectorType(groupShape, typeIds);
									shapetypeArrowConnFlag = true;
								}
								VmlShape connectorShape = (VmlShape)groupShape.getChildElements().createElement("shape").getElement();
								connectorShape.setType(StringHelper.concat4("#", "_x0000_t33"));
								writeConnector(connectorShape, connector, childProperties, slideContext);
								break;
							}
						}
					}
					else if (TypeCasts.isInstance2(child, AutoShape.class))
					{
						AutoShape autoShape = (AutoShape)child;

						switch (autoShape.getShapeType())
						{
							case 5: // rectangle
							{
								VmlRect autoShapePath = (VmlRect)groupShape.getChildElements().createElement("rect").getElement();
								// A one-element array acts as a reference parameter.
								// writeAutoShape may increment it when it stores text data, and
								// the new value is copied back so the next shape gets the next
								// rId.
								int[] count = {shaopeIdCount};
								writeAutoShape(autoShapePath, autoShape, legacyDiagram, slideContext, count);
								shaopeIdCount = count[0];
								break;
							}
							case 26: // rounded rectangle
							{
								VmlRoundRect autoShapePath = (VmlRoundRect)groupShape.getChildElements().createElement("roundrect").getElement();
								int[] count = {shaopeIdCount};
								writeAutoShape(autoShapePath, autoShape, legacyDiagram, slideContext, count);
								shaopeIdCount = count[0];
								break;
							}
							case 35: // ellipse
							{
								VmlOval autoShapePath = (VmlOval)groupShape.getChildElements().createElement("oval").getElement();
								int[] count = {shaopeIdCount};
								writeAutoShape(autoShapePath, autoShape, legacyDiagram, slideContext, count);
								shaopeIdCount = count[0];
								break;
							}
							// For shape type 0 the escher shape atom decides. Only instance 8 is
							// written, as a "_x0000_t8" shape; a missing atom or any other
							// instance writes nothing.
							case 0:
								if (child.getEscherContainer().getShapeAtom() != null)
								{
									switch (child.getEscherContainer().getShapeAtom().getInstance())
									{
										case 8:
										{
											if (!shapetypeDblArrowFlag)
											{
												addDoubleArrowType(groupShape, typeIds);
												shapetypeDblArrowFlag = true;
											}
											VmlShape boxShape = (VmlShape)groupShape.getChildElements().createElement("shape").getElement();
											boxShape.setType(StringHelper.concat4("#", "_x0000_t8"));
											int[] count = {shaopeIdCount};
											writeAutoShape(boxShape, autoShape, legacyDiagram, slideContext, count);
											shaopeIdCount = count[0];
											break;
										}
									}
								}
								break;
							// Types 42 and 106 follow the same pattern: ensure the shape type
							// once, create a shape referencing it, then write the shape and carry
							// the rId counter forward.
							case 42: // donut
							{
								if (!shapetypeDonutFlag)
								{
									addDonutShapeType(groupShape, typeIds);
									shapetypeDonutFlag = true;
								}
								VmlShape boxShape = (VmlShape)groupShape.getChildElements().createElement("shape").getElement();
								boxShape.setType(StringHelper.concat4("#", "_x0000_t23"));
								int[] count = {shaopeIdCount};
								writeAutoShape(boxShape, autoShape, legacyDiagram, slideContext, count);
								shaopeIdCount = count[0];
								break;
							}
							case 106:
							{
								if (!shapetypeCalloutFlag)
								{
									addCalloutShapeType(groupShape, typeIds);
									shapetypeCalloutFlag = true;
								}
								VmlShape boxShape = (VmlShape)groupShape.getChildElements().createElement("shape").getElement();
								boxShape.setType(StringHelper.concat4("#", "_x0000_t42"));
								int[] count = {shaopeIdCount};
								writeAutoShape(boxShape, autoShape, legacyDiagram, slideContext, count);
								shaopeIdCount = count[0];
								break;
							}
						}
					}
				}
			}

			return groupShape;
		}

		/**
		 * Writes one auto shape into an already created VML element: ids, adjust values, position
		 * style, fill and line, two tertiary values, and an optional text box with its text data.
		 * shaopeIdCount[0] is read and incremented only when a text record exists.
		 */
		private static void writeAutoShape(VmlShape autoShape, Shape child, LegacyDiagram legacyDiagram, SlideContext slideContext, int[] shaopeIdCount)
		{
			String shapeId = StringHelper.concat4("_s", UInt32.toText(child.getEscherContainer().getShapeRecord().getSpid()));
			String shapeTail = StringHelper.format("_x0000_s{0:D4}", child.getEscherContainer().getShapeRecord().getSpid());
			autoShape.setStyleName(shapeId);
			autoShape.setCategoryType(shapeTail);

			// Adjust values
			PropertyContainer childProperties = child.getEscherContainer().getPrimaryOptions();

			if(childProperties != null)
			{
				// Adjust values come from ids 0x147 to 0x14E in order, each followed by a comma.
				// An absent id is skipped rather than left blank, so values 10800 and 5400 from
				// the first and third ids give "10800,5400".
				String adjParam = StringHelper.EMPTY;

				ShapeProperty adj1 = TypeCasts.cast(childProperties.getProperties().getById(0x147), ShapeProperty.class);
				if (adj1 != null)
				{
					adjParam = StringHelper.concat6(adjParam, StringHelper.concat4(Int32Helper.toString((int)adj1.getValue()),
							","));
				}

				ShapeProperty adj2 = TypeCasts.cast(childProperties.getProperties().getById(0x148), ShapeProperty.class);
				if (adj2 != null)
				{
					adjParam = StringHelper.concat6(adjParam, StringHelper.concat4(Int32Helper.toString((int)adj2.getValue()),
							","));
				}

				ShapeProperty adj3 = TypeCasts.cast(childProperties.getProperties().getById(0x149), ShapeProperty.class);
				if (adj3 != null)
				{
					adjParam = StringHelper.concat6(adjParam, StringHelper.concat4(Int32Helper.toString((int)adj3.getValue()),
							","));
				}

				ShapeProperty adj4 = TypeCasts.cast(childProperties.getProperties().getById(0x14A), ShapeProperty.class);
				if (adj4 != null)
				{
					adjParam = StringHelper.concat6(adjParam, StringHelper.concat4(Int32Helper.toString((int)adj4.getValue()),
							","));
				}

				ShapeProperty adj5 = TypeCasts.cast(childProperties.getProperties().getById(0x14B), ShapeProperty.class);
				if (adj5 != null)
				{
					adjParam = StringHelper.concat6(adjParam, StringHelper.concat4(Int32Helper.toString((int)adj5.getValue()),
							","));
				}

				ShapeProperty adj6 = TypeCasts.cast(childProperties.getProperties().getById(0x14C), ShapeProperty.class);
				if (adj6 != null)
				{
					adjParam = StringHelper.concat6(adjParam, StringHelper.concat4(Int32Helper.toString((int)adj6.getValue()),
							","));
				}

				ShapeProperty adj7 = TypeCasts.cast(childProperties.getProperties().getById(0x14D), ShapeProperty.class);
				if (adj7 != null)
				{
					adjParam = StringHelper.concat6(adjParam, StringHelper.concat4(Int32Helper.toString((int)adj7.getValue()),
							","));
				}

				ShapeProperty adj8 = TypeCasts.cast(childProperties.getProperties().getById(0x14E), ShapeProperty.class);
				if (adj8 != null)
				{
					adjParam = StringHelper.concat6(adjParam, StringHelper.concat4(Int32Helper.toString((int)adj8.getValue()),
							","));
				}

				// The trailing comma is removed only when at least one value was found. With none,
				// the base name is not set.
				if (!StringHelper.equalsOrdinal(adjParam, StringHelper.EMPTY))
				{
					autoShape.setBaseName(StringHelper.substring(adjParam, 0, adjParam.length() - 1));
				}
			}

			writePositionStyle(autoShape, child, child.getRenderContext());

			ShapeProperty lineWeight;
			ShapeProperty joinStyle;
			// Fill and line are written after the position style. This overload also takes the
			// diagram's VML data, unlike the connector writers.
			FillAndLineWriter.writeFillAndLine(autoShape, child.getFillFormat(), child.getLineFormat(), legacyDiagram.getVmlData(), slideContext);

			PropertyContainer byteEnc = child.getEscherContainer().getTertiaryOptions();
			// Ids 0x309 and 0x30A are read only when the tertiary container exists. Each one that
			// is missing leaves its attribute unset.
			if (byteEnc != null)
			{
				lineWeight = TypeCasts.cast(byteEnc.getProperties().getById(0x309), ShapeProperty.class);
	            if (lineWeight != null)
	            {
	              autoShape.setPriority((int)lineWeight.getValue());
	            }

				joinStyle = TypeCasts.cast(byteEnc.getProperties().getById(0x30A), ShapeProperty.class);
				if (joinStyle != null)
	            {
	              autoShape.setMaxCount((int)joinStyle.getValue());
	            }
			}

			// A text box and a text data element are added only when the escher container has a
			// component record. The text data id uses the current counter value, for example
			// "rId3".
			if (child.getEscherContainer().getComponentRecord() != null)
			{
				VmlTextBox textBox = (VmlTextBox)autoShape.getChildElements().createElement("textbox").getElement();
				textBox.setInnerXml("<v:textbox inset=\"0,0,0,0\"/>");

				IdProperty textData = (IdProperty)autoShape.getChildElements().createElement("textdata").getElement();
				textData.setId(StringHelper.concat4("rId", Int32Helper.toString(shaopeIdCount[0])));

				ClientTextboxRecord localChild = child.getEscherContainer().getComponentRecord();

				// Sets the header type on the record held by the child's own escher container
				// before writing it. The change therefore stays on that record after this call.
				localChild.getHeader().setType(0x1022);
				// The buffer is sized exactly to header plus data length, so the write must fit
				// into a fixed-size memory stream over this array.
				byte[] byteArr = new byte[localChild.getHeaderSize() + localChild.getDataLength()];
				MemoryStream memInit = new MemoryStream(byteArr);
				try
				{
					localChild.write(new BinaryWriter(memInit));
				}
				finally
				{
					// The stream is disposed in finally, so it is released even if the record
					// write throws. The byte array itself stays usable afterwards.
					if (memInit != null)
					{
						memInit.dispose();
					}
				}

				// The bytes are stored with the text data element, then the counter moves on so
				// the next text record gets a new rId.
				legacyDiagram.getVmlData().getTextData().addItem(textData, byteArr);
				shaopeIdCount[0]++;
			}
		}

		/**
		 * Writes a connector as a line element. The style holds only absolute positioning,
		 * rotation and flip. The start is (x, y) and the end is (x + width, y + height), both
		 * scaled by 12700.
		 */
		private static void writeLineConnector(ElementBase connector, Connector child, PropertyContainer childProperties, SlideContext slideContext)
		{
			String shapeId = StringHelper.concat4("_s", UInt32.toText(child.getEscherContainer().getShapeRecord().getSpid()));
			String shapeTail = StringHelper.format("_x0000_s{0:D4}", child.getEscherContainer().getShapeRecord().getSpid());
			connector.setStyleName(shapeId);
			connector.setCategoryType(shapeTail);

			ShapeTransform transform = child.getRenderContext();

			MutableString style = new MutableString("position:absolute");

			// Rotation is added only when it is neither NaN nor zero, so unrotated connectors
			// carry no rotation entry.
			if (!DoubleHelper.isNaN(transform.getRotation()) && transform.getRotation() != 0.0f)
			{
				style.appendFormat(";rotation:{0}", XmlConvert.floatToString(transform.getRotation()));
			}

			// Flip becomes "x", "y" or "xy". Its entry is added only when at least one of the two
			// flags equals 1.
			if (transform.getHorizontalFlip() == 1 || transform.getVerticalFlip() == 1)
			{
				style.appendString(";flip:");
				if (transform.getHorizontalFlip() == 1)
				{
					style.appendString("x");
				}

				if (transform.getVerticalFlip() == 1)
				{
					style.appendString("y");
				}
			}

			connector.setLayoutId(style.toString());

			// A transform at x 10, y 0 gives the start "127000,0". With width 20 and height 5, the
			// end is "381000,63500".
			String source = StringHelper.concat4(XmlConvert.intToString(TypeCasts.toInt32(transform.getX() * 12700.0, 14)), ",", XmlConvert.intToString(TypeCasts.toInt32(transform.getY() * 12700.0, 14)));

            connector.setSourceName(source);

			String target = StringHelper.concat4(XmlConvert.intToString(TypeCasts.toInt32((transform.getX() + transform.getWidth()) * 12700.0, 14)), ",", XmlConvert.intToString(TypeCasts.toInt32((transform.getY() + transform.getHeight()) * 12700.0, 14)));

			connector.setTargetName(target);

			// Fill/Outline

			FillAndLineWriter.writeFillAndLine(connector, child.getFillFormat(), child.getLineFormat(), slideContext);
		}

		/**
		 * Writes a connector as a shape element that references a connector shape type set by the
		 * caller. It reads only the first three adjust values and uses the full position style.
		 */
		private static void writeConnector(ElementBase connector, Connector child, PropertyContainer childProperties, SlideContext slideContext)
		{
			String shapeId = StringHelper.concat4("_s", UInt32.toText(child.getEscherContainer().getShapeRecord().getSpid()));
			String shapeTail = StringHelper.format("_x0000_s{0:D4}", child.getEscherContainer().getShapeRecord().getSpid());
			connector.setStyleName(shapeId);
			connector.setCategoryType(shapeTail);

			connector.setDepth(3);

			// Adjust values

			if (childProperties != null)
			{
				// Only ids 0x147 to 0x149 are read for connectors, using the same comma-joining
				// and skip-absent rule as for auto shapes.
				String adjParam = StringHelper.EMPTY;
				ShapeProperty adj1 = TypeCasts.cast(childProperties.getProperties().getById(0x147), ShapeProperty.class);
				if (adj1 != null)
				{
					adjParam = StringHelper.concat6(adjParam, StringHelper.concat4(Int32Helper.toString((int)adj1.getValue()),
							","));
				}

				ShapeProperty adj2 = TypeCasts.cast(childProperties.getProperties().getById(0x148), ShapeProperty.class);
				if (adj2 != null)
				{
					adjParam = StringHelper.concat6(adjParam, StringHelper.concat4(Int32Helper.toString((int)adj2.getValue()),
							","));
				}

				ShapeProperty adj3 = TypeCasts.cast(childProperties.getProperties().getById(0x149), ShapeProperty.class);
				if (adj3 != null)
				{
					adjParam = StringHelper.concat6(adjParam, StringHelper.concat4(Int32Helper.toString((int)adj3.getValue()),
							","));
				}

				if (!StringHelper.equalsOrdinal(adjParam, StringHelper.EMPTY))
				{
					connector.setBaseName(StringHelper.substring(adjParam, 0, adjParam.length() - 1));
				}
			}

			// Position is written after the adjust values and before fill and line, as in
			// writeAutoShape.
			writePositionStyle(connector, child, child.getRenderContext());

			// Fill/Outline

			FillAndLineWriter.writeFillAndLine(connector, child.getFillFormat(), child.getLineFormat(), slideContext);
		}

		/**
		 * Builds the inline style for a child element, starting with "position:absolute". Each
		 * coordinate is scaled by 12700 and added only when it is not NaN. A transform of x 10 and
		 * width 20 gives ";left:127000;...;width:254000".
		 */
		private static void writePositionStyle(ElementBase elementBase, Shape child, ShapeTransform transform)
		{
			MutableString style = new MutableString("position:absolute");

			if (!DoubleHelper.isNaN(transform.getX()))
			{
				style.appendFormat(";left:{0}", XmlConvert.intToString(TypeCasts.toInt32(transform.getX() * 12700.0, 14)));
			}
			if (!DoubleHelper.isNaN(transform.getY()))
			{
				style.appendFormat(";top:{0}", XmlConvert.intToString(TypeCasts.toInt32(transform.getY() * 12700.0, 14)));
			}
			if (!DoubleHelper.isNaN(transform.getWidth()))
			{
				style.appendFormat(";width:{0}", XmlConvert.intToString(TypeCasts.toInt32(transform.getWidth() * 12700.0, 14)));
			}
			if (!DoubleHelper.isNaN(transform.getHeight()))
			{
				style.appendFormat(";height:{0}", XmlConvert.intToString(TypeCasts.toInt32(transform.getHeight() * 12700.0, 14)));
			}
			if (!DoubleHelper.isNaN(transform.getRotation()) && transform.getRotation() != 0.0f)
			{
				style.appendFormat(";rotation:{0}", XmlConvert.floatToString(transform.getRotation()));
			}

			if (transform.getHorizontalFlip() == 1 || transform.getVerticalFlip() == 1)
			{
				style.appendString(";flip:");
				if (transform.getHorizontalFlip() == 1)
				{
					style.appendString("x");
				}

				if (transform.getVerticalFlip() == 1)
				{
					style.appendString("y");
				}
			}

			// Text layout entries are added only for auto shapes that have a text frame.
			// Connectors and other shapes get none.
			if (TypeCasts.isInstance2(child, AutoShape.class) && ((AutoShape)child).getTextFrame() != null)
			{
				AutoShape autoShape = (AutoShape)child;
				ITextFrameFormat textFrameFormat = autoShape.getTextFrame().getTextFrameFormat();

				// A wrap value of 0 adds "mso-wrap-style:none". Other values add nothing.
				if (textFrameFormat.getWrapText() == 0)
				{
					style.appendString(";mso-wrap-style:none");
				}

				// Anchoring 1 gives middle and 2 gives bottom. Every other value adds no entry and
				// leaves the VML default.
				switch (textFrameFormat.getAnchoringType())
				{
					case 1:
						style.appendString(";v-text-anchor:middle");
						break;
					case 2:
						style.appendString(";v-text-anchor:bottom");
						break;
				}
			}
			elementBase.setLayoutId(style.toString());

		}

		/**
		 * Adds the "_x0000_t75" picture shape type to the group unless the slide's name list
		 * already has it, and then records the name so no later group repeats it.
		 */
		private static void addPictureShapeType(VmlGroup groupShape, List<String> typeIds)
		{
			if (typeIds.containsItem("_x0000_t75"))
			{
	          return;
			}

			VmlShapeType shapetype = (VmlShapeType)groupShape.getChildElements().createElement("shapetype").getElement();
			shapetype.setCoordSize("21600,21600");
			shapetype.setStyleName("_x0000_t75");
			shapetype.setSpt(75.0F);
			shapetype.setPreferRelative(2);
			shapetype.setPath("m@4@5l@4@11@9@11@9@5xe");
			shapetype.setFilled(2);
			shapetype.setStroked(2);

			VmlStroke stroke = (VmlStroke)shapetype.getChildElements().createElement("stroke").getElement();
			stroke.setJoinstyle((byte)2);

			// The twelve equations are added in order. Later equations refer to earlier ones by
			// their position (@0, @1, and so on), so reordering or removing one would change every
			// reference after it.
			FormulasElement formulas = (FormulasElement)shapetype.getChildElements().createElement("formulas").getElement();
	        formulas.getAddDelegate().create().setEquation("if lineDrawn pixelLineWidth 0");
	        formulas.getAddDelegate().create().setEquation("sum @0 1 0");
	        formulas.getAddDelegate().create().setEquation("sum 0 0 @1");
	        formulas.getAddDelegate().create().setEquation("prod @2 1 2");
	        formulas.getAddDelegate().create().setEquation("prod @3 21600 pixelWidth");
	        formulas.getAddDelegate().create().setEquation("prod @3 21600 pixelHeight");
	        formulas.getAddDelegate().create().setEquation("sum @0 0 1");
	        formulas.getAddDelegate().create().setEquation("prod @6 1 2");
	        formulas.getAddDelegate().create().setEquation("prod @7 21600 pixelWidth");
	        formulas.getAddDelegate().create().setEquation("sum @8 21600 0");
	        formulas.getAddDelegate().create().setEquation("prod @7 21600 pixelHeight");
	        formulas.getAddDelegate().create().setEquation("sum @10 21600 0");

			ShapeAttributes path = (ShapeAttributes)shapetype.getChildElements().createElement("path").getElement();
			path.setExtrusionOk(2);
			path.setGradientShapeOk(1);
			path.setConnectType(2);

			ShapeLockExtension lock = (ShapeLockExtension)shapetype.getChildElements().createElement("lock").getElement();
			lock.setExtension(2);
			lock.setAspectRatio(1);

			// The name is recorded only after the whole definition is built, so the containsItem
			// guard at the top stays in step with what was emitted.
			typeIds.addItem("_x0000_t75");
		}

		/**
		 * Adds the "_x0000_t32" straight connector type once per name list. It is a
		 * one-dimensional path with arrows allowed and fill turned off.
		 */
		private static void addStraightShapeType(VmlGroup groupShape, List<String> typeIds)
		{
			if (typeIds.containsItem("_x0000_t32")) // st_straightConnector1
			{
				return;
			}

			VmlShapeType shapetype = (VmlShapeType)groupShape.getChildElements().createElement("shapetype").getElement();
			shapetype.setCoordSize("21600,21600");
			shapetype.setStyleName("_x0000_t32");
			shapetype.setSpt(32.0F);
			shapetype.setOneDimensional(1);
			shapetype.setPath("m,l21600,21600e");
			shapetype.setFilled(2);

			ShapeAttributes path = (ShapeAttributes)shapetype.getChildElements().createElement("path").getElement();
			path.setArrowOk(1);
			path.setFillOk(2);
			path.setConnectType(1);

			ShapeLockExtension lock = (ShapeLockExtension)shapetype.getChildElements().createElement("lock").getElement();
			lock.setExtension(2);
			lock.setShapeType(1);

			typeIds.addItem("_x0000_t32");
		}

		/**
		 * Adds the "_x0000_t33" connector type once per name list. It has the same path flags and
		 * lock as the straight type, plus a stroke join style.
		 */
		private static void addArrowConnectorType(VmlGroup groupShape, List<String> typeIds)
		{			
			if (typeIds.containsItem("_x0000_t33")) 
			{
				return;
			}

			VmlShapeType shapetype = (VmlShapeType)groupShape.getChildElements().createElement("shapetype").getElement();
			shapetype.setCoordSize("21600,21600");
			shapetype.setStyleName("_x0000_t33");
			shapetype.setSpt(33.0F);
			shapetype.setOneDimensional(1);
			shapetype.setPath("m,l21600,r,21600e");
			shapetype.setFilled(2);

			VmlStroke stroke = (VmlStroke)shapetype.getChildElements().createElement("stroke").getElement();
			stroke.setJoinstyle((byte)2);

			ShapeAttributes path = (ShapeAttributes)shapetype.getChildElements().createElement("path").getElement();
			path.setArrowOk(1);
			path.setFillOk(2);
			path.setConnectType(1);

			ShapeLockExtension lock = (ShapeLockExtension)shapetype.getChildElements().createElement("lock").getElement();
			lock.setExtension(2);
			lock.setShapeType(1);

			typeIds.addItem("_x0000_t33");
		}

		private static void addElbowConnectorType(VmlGroup groupShape, List<String> typeIds)
		{			
            // st_bentConnector3
			if (typeIds.containsItem("_x0000_t34")) 
			{
				return;
			}

			VmlShapeType shapetype = (VmlShapeType)groupShape.getChildElements().createElement("shapetype").getElement();
			shapetype.setCoordSize("21600,21600");
			shapetype.setStyleName("_x0000_t34");
			shapetype.setSpt(34.0F);
			shapetype.setOneDimensional(1);
			shapetype.setBaseName("10800");
			shapetype.setPath("m,l@0,0@0,21600,21600,21600e");
			shapetype.setFilled(2);

			VmlStroke stroke = (VmlStroke)shapetype.getChildElements().createElement("stroke").getElement();
			stroke.setJoinstyle((byte)2);

			FormulasElement formulas = (FormulasElement)shapetype.getChildElements().createElement("formulas").getElement();
			formulas.getAddDelegate().create().setEquation("val #0");

			ShapeAttributes path = (ShapeAttributes)shapetype.getChildElements().createElement("path").getElement();
			path.setArrowOk(1);
			path.setFillOk(2);
			path.setConnectType(1);

			HandlesElementData handels = (HandlesElementData)shapetype.getChildElements().createElement("handles").getElement();
			handels.getAddHandler().create().setPosition("#0,center");

			ShapeLockExtension lock = (ShapeLockExtension)shapetype.getChildElements().createElement("lock").getElement();
			lock.setExtension(2);
			lock.setShapeType(1);

			typeIds.addItem("_x0000_t34");
		}

		/**
		 * Adds the "_x0000_t8" shape type once per name list. It has a default adjust of 5400, a
		 * thirteen-step formula chain, four connection points, three text box rectangles, and a
		 * handle limited to 0 to 10800.
		 */
		private static void addDoubleArrowType(VmlGroup groupShape, List<String> typeIds)
		{
			if (typeIds.containsItem("_x0000_t8"))
			{
				return;
			}
			VmlShapeType shapetype = (VmlShapeType)groupShape.getChildElements().createElement("shapetype").getElement();
			shapetype.setCoordSize("21600,21600");
			shapetype.setStyleName("_x0000_t8");
			shapetype.setSpt(8.0F);
			shapetype.setBaseName("5400");
			shapetype.setPath("m0,0l@0,21600@1,21600,21600,0xe");

			VmlStroke stroke = (VmlStroke)shapetype.getChildElements().createElement("stroke").getElement();
			stroke.setJoinstyle((byte)2);

			// Formulas are indexed by their position: @1 is the second equation, @2 the third, and
			// so on. The path, connection points and later equations all depend on this order.
			FormulasElement formulas = (FormulasElement)shapetype.getChildElements().createElement("formulas").getElement();
			formulas.getAddDelegate().create().setEquation("val #0");
			formulas.getAddDelegate().create().setEquation("sum width 0 #0");
			formulas.getAddDelegate().create().setEquation("prod #0 1 2");
			formulas.getAddDelegate().create().setEquation("sum width 0 @2");
			formulas.getAddDelegate().create().setEquation("mid #0 width");
			formulas.getAddDelegate().create().setEquation("mid @1 0");
			formulas.getAddDelegate().create().setEquation("prod height width #0");
			formulas.getAddDelegate().create().setEquation("prod @6 1 2");
			formulas.getAddDelegate().create().setEquation("sum height 0 @7");
			formulas.getAddDelegate().create().setEquation("prod width 1 2");
			formulas.getAddDelegate().create().setEquation("sum #0 0 @9");
			formulas.getAddDelegate().create().setEquation("if @10 @8 0");
			formulas.getAddDelegate().create().setEquation("if @10 @7 height");

			ShapeAttributes path = (ShapeAttributes)shapetype.getChildElements().createElement("path").getElement();
			path.setGradientShapeOk(1);
			path.setConnectType(4);
			path.setConnectLocs("@3,10800;10800,21600;@2,10800;10800,0");
			path.setTextboxRect("1800,1800,19800,19800;4500,4500,17100,17100;7200,7200,14400,14400");

			HandlesElementData handels = (HandlesElementData)shapetype.getChildElements().createElement("handles").getElement();
			handels.getAddHandler().create().setPosition("#0,bottomRight");
			handels.getAddHandler().create().setXRange("0,10800");

			typeIds.addItem("_x0000_t8");
		}

		private static void addDonutShapeType(VmlGroup groupShape, List<String> typeIds)
		{
			if (typeIds.containsItem("_x0000_t23"))
			{
				return;
			}
			VmlShapeType shapetype = (VmlShapeType)groupShape.getChildElements().createElement("shapetype").getElement();
			shapetype.setCoordSize("21600,21600");
			shapetype.setStyleName("_x0000_t23");
			shapetype.setSpt(23.0F);
			shapetype.setBaseName("5400");
			shapetype.setPath("m0,10800qy10800,,21600,10800,10800,21600,,10800xm@0,10800qy10800@2@1,10800,10800@0@0,10800xe");

			FormulasElement formulas = (FormulasElement)shapetype.getChildElements().createElement("formulas").getElement();
			formulas.getAddDelegate().create().setEquation("val #0");
			formulas.getAddDelegate().create().setEquation("sum width 0 #0");
			formulas.getAddDelegate().create().setEquation("sum height 0 #0");
			formulas.getAddDelegate().create().setEquation("prod @0 2929 10000");
			formulas.getAddDelegate().create().setEquation("sum width 0 @3");
			formulas.getAddDelegate().create().setEquation("sum height 0 @3");

			ShapeAttributes path = (ShapeAttributes)shapetype.getChildElements().createElement("path").getElement();
			path.setConnectType(4);
			path.setConnectLocs("10800,0;3163,3163;0,10800;3163,18437;10800,21600;18437,18437;21600,10800;18437,3163");
			path.setTextboxRect("3163,3163,18437,18437");

			HandlesElementData handels = (HandlesElementData)shapetype.getChildElements().createElement("handles").getElement();
			handels.getAddHandler().create().setPosition("#0,center");
			handels.getAddHandler().create().setXRange("0,10800");

			typeIds.addItem("_x0000_t23");
		}

		private static void addCalloutShapeType(VmlGroup groupShape, List<String> typeIds)
		{
			if (typeIds.containsItem("_x0000_t42"))
			{
				return;
			}
			VmlShapeType shapetype = (VmlShapeType)groupShape.getChildElements().createElement("shapetype").getElement();
			shapetype.setCoordSize("21600,21600");
			shapetype.setStyleName("_x0000_t42");
			shapetype.setSpt(42.0F);
			shapetype.setBaseName("-10080,24300,-3600,4050,-1800,4050");
			shapetype.setPath("m@0@1l@2@3@4@5nfem0,0l21600,,21600,21600,,21600nsxe");

			VmlStroke stroke = (VmlStroke)shapetype.getChildElements().createElement("stroke").getElement();
			stroke.setJoinstyle((byte)2);

			FormulasElement formulas = (FormulasElement)shapetype.getChildElements().createElement("formulas").getElement();
			formulas.getAddDelegate().create().setEquation("val #0");
			formulas.getAddDelegate().create().setEquation("val #1");
			formulas.getAddDelegate().create().setEquation("val #2");
			formulas.getAddDelegate().create().setEquation("val #3");
			formulas.getAddDelegate().create().setEquation("val #4");
			formulas.getAddDelegate().create().setEquation("val #5");

			ShapeAttributes path = (ShapeAttributes)shapetype.getChildElements().createElement("path").getElement();
			path.setArrowOk(1);
			path.setGradientShapeOk(1);
			path.setExtrusionOk(2);
			path.setConnectType(4);
			path.setConnectLocs("@0,@1;10800,0;10800,21600;0,10800;21600,10800");

			HandlesElementData handels = (HandlesElementData)shapetype.getChildElements().createElement("handles").getElement();
			handels.getAddHandler().create().setPosition("#0,#1");
			handels.getAddHandler().create().setPosition("#2,#3");
			handels.getAddHandler().create().setPosition("#4,#5");

			typeIds.addItem("_x0000_t42");
		}
	}
