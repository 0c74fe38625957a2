/*
 * Moves slide content between parsed slide data and the slide model in both directions. copySlide
 * reads the background and shape tree into the slide and gives fresh ids to shapes queued in the
 * ShapeRegistry. It then numbers queued placeholders, attaches connectors to the shapes they name,
 * and reads controls, custom data, extensions and VML drawings. saveSlide writes shapes,
 * background, name, controls, custom data and extensions back, and adds a VML drawing part when
 * the context holds component indexes. The registry filled by readShapes is shared state: every
 * later step of copySlide reads or clears its collections, so readShapes must come first.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.odf.CommonSlideDataParser;
import com.aspose.slides.internal.odf.ElementBase2;
import com.aspose.slides.internal.odf.ExtensionLookup;
import com.aspose.slides.internal.odf.NonVisualConnectorPropertiesParser;
import com.aspose.slides.internal.opc.DocumentFormatBase;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.opc.VmlDrawingPart;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.UInt32;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

class SlideCopier
{

	public static void copySlide(IBaseSlide slide, CommonSlideDataParser slideData, ShapeRegistry context)
	{
		// Null slide data leaves the slide as it is.
		if (slideData == null)
			return;

		IBackground background = slide.getBackground();
		BackgroundSerializer.readBackground(background, slideData.getBackground(), context.getOwner());

		ShapeSerializer.readShapes(slide.getShapes().getParentGroup(), slideData.getShapeTree(), context);

		// Takes the largest numeric key among the named components; keys that do not parse as
		// UInt32 are skipped. With keys "2", "7" and "abc", maxId is 7 and the slide's next shape
		// id becomes 8.
		long maxId = 0;
		Iterator idIterator = context.getNamedComponents().getKeys().iterator();
		try
		{
			while (idIterator.hasNext())
			{
				String key = (String)idIterator.next();
				long[] shapeId = { 0 };
				if (UInt32.tryParse(key, shapeId) && (maxId) < (shapeId[0]))
					maxId = (shapeId[0]);
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable; the same pattern
			// closes every loop below.
			if (TypeCasts.isAssignable(idIterator, IDisposable.class))
				((IDisposable)idIterator).dispose();
		}

		((BaseSlide)slide).setMaxShapeId((maxId + 1) & 0xFFFFFFFFL, false);

		//update shapeIds
		Iterator componentIterator = context.getComponents().iterator();
		try
		{
			while (componentIterator.hasNext())
			{
				ISlideComponent component = (ISlideComponent)componentIterator.next();
				if (TypeCasts.isInstance(component, Shape.class))
				{
					((Shape)component).ensureAttached();
					// A shape here had an id taken by another shape (or 0): it gets the slide's next free id.
					((Shape)component).setId(((BaseSlide)slide).getCurrentShapeId());
					// Registering the shape under its new id lets the connector loop below find it
					// by that id.
					context.addNamedComponent(XmlValueConverter.uintToString(((Shape)component).getShapeId()), component);
				}
			}
		}
		finally
		{
			if (TypeCasts.isAssignable(componentIterator, IDisposable.class))
				((IDisposable)componentIterator).dispose();
		}
		// Emptying the queue keeps these shapes from being renumbered by a later copy into the
		// same registry.
		context.getComponents().clear();

		if (context.getPlaceholders().size() > 0)
		{
			// Master, notes-master and handout-master slides take the else branch. Among the
			// others, only layout and notes slides renumber their queued placeholders; for any
			// other slide the queue is left untouched.
			if (!TypeCasts.isInstance(slide, MasterSlide.class) && !TypeCasts.isInstance(slide, MasterNotesSlide.class) && !TypeCasts.isInstance(slide, MasterHandoutSlide.class))
			{
				if (TypeCasts.isInstance(slide, LayoutSlide.class) || TypeCasts.isInstance(slide, NotesSlide.class))
				{
					long maxIndex=0;
					Iterator pairIterator = context.getPlaceholdersById().iterator();
					try
					{
						while (pairIterator.hasNext())
						{
							KeyValuePair dataPair = (KeyValuePair)pairIterator.next();
							long placeHolderIndex = (Long)dataPair.getKey();
							IPlaceholder placeHolderData = (IPlaceholder)dataPair.getValue();
							// maxIndex becomes the largest placeholder id compared unsigned,
							// ignoring 0xFFFFFFFF and entries whose placeholder index is 10, 11 or
							// 12.
							if ((maxIndex & 0xFFFFFFFFL) < (placeHolderIndex & 0xFFFFFFFFL) && (placeHolderIndex & 0xFFFFFFFFL) != 0xFFFFFFFFL && (placeHolderData.getIndex() & 0xFFFFFFFFL) != 10 && (placeHolderData.getIndex() & 0xFFFFFFFFL) != 11 && (placeHolderData.getIndex() & 0xFFFFFFFFL) != 12)
								maxIndex = placeHolderIndex;
						}
					}
					finally
					{
						if (TypeCasts.isAssignable(pairIterator, IDisposable.class))
							((IDisposable)pairIterator).dispose();
					}
					// Placeholders of types 4, 5 and 6 are numbered upward from 10.
					long i = 10;
					Iterator placeholderIterator = context.getPlaceholders().iterator();
					try
					{
						while (placeholderIterator.hasNext())
						{
							Placeholder d = (Placeholder)placeholderIterator.next();

							// When the top index is 9, the next general index skips to 13, so 10
							// to 12 stay free for the types handled below. For example, maxIndex 9
							// becomes 12, and the next body placeholder gets 13.
							if ((maxIndex & 0xFFFFFFFFL) == 9)
								maxIndex = 12;

							// These types take the lowest index from i upward that is not yet a
							// key. With 10 taken, the first one gets 11 and i moves to 12.
							if (d.getType() == 4 || d.getType() == 6 || d.getType() == 5)
							{
								while (context.getPlaceholdersById().containsKey(i))
									i++;
								d.setIndex(i++);
							}
							else
								d.setIndex(++maxIndex);

							// Each renumbered placeholder is registered under its new index.
							context.addPlaceholder(d.getIndex(), d, false);
						}
					}
					finally
					{
						if (TypeCasts.isAssignable(placeholderIterator, IDisposable.class))
							((IDisposable)placeholderIterator).dispose();
					}
					context.getPlaceholders().clear();
				}
			}
			else
			{
				// On master slides every queued placeholder follows the largest existing key,
				// ignoring 0xFFFFFFFF. With keys 1, 3 and 0xFFFFFFFF, the queued placeholders get
				// 4, 5 and so on.
				long maxIndex = 0;
				Iterator keyIterator = context.getPlaceholdersById().getKeys().iterator();
				try
				{
					while (keyIterator.hasNext())
					{
						long key = TypeCasts.unbox(keyIterator.next(), long.class).longValue();
						if ((maxIndex & 0xFFFFFFFFL) < (key & 0xFFFFFFFFL) && (key & 0xFFFFFFFFL) != 0xFFFFFFFFL)
							maxIndex = key;
					}
				}
				finally
				{
					if (TypeCasts.isAssignable(keyIterator, IDisposable.class))
						((IDisposable)keyIterator).dispose();
				}

				for (IPlaceholder value : context.getPlaceholders().toArray(new IPlaceholder[0]))
				{
					((Placeholder)value).setIndex(++maxIndex);
					context.addPlaceholder(((Placeholder)value).getIndex(), ((Placeholder)value));
				}
				context.getPlaceholders().clear();
			}
		}

		Iterator connectorIterator = context.getConnectorFormats().iterator();
		try
		{
			while (connectorIterator.hasNext())
			{
				KeyValuePair pair = (KeyValuePair)connectorIterator.next();
				// Checking for interruption on each connector lets a long load be stopped between
				// connectors.
				context.getOwner().getInterruptionToken().throwIfInterruptionRequested();

				Connector connector = (Connector)pair.getKey();
				NonVisualConnectorPropertiesParser cnx = (NonVisualConnectorPropertiesParser)pair.getValue();
				// A start connection is applied only when the named shape is known and the site
				// index, taken unsigned, is below that shape's site count. Index 4 on a shape with
				// 4 sites is ignored.
				if (cnx.getStCxn() != null)
				{
					String connectedShapeId = XmlValueConverter.uintToString(cnx.getStCxn().getId());
					if (context.getNamedComponents().containsKey(connectedShapeId))
					{
						IShape shape = (IShape)context.getNamedComponents().get_Item(connectedShapeId);
						long index = cnx.getStCxn().getIdx();
						if ((index & 0xFFFFFFFFL) >= 0 && (index & 0xFFFFFFFFL) < shape.getConnectionSiteCount())
						{
							connector.updateStartShape(shape);
							connector.updateStartSiteIndex(index);
						}
					}
				}

				// End connections follow the same rules as start connections.
				if (cnx.getEndCxn() != null)
				{
					String connectedShapeId = XmlValueConverter.uintToString(cnx.getEndCxn().getId());
					if (context.getNamedComponents().containsKey(connectedShapeId))
					{
						IShape shape = (IShape)context.getNamedComponents().get_Item(connectedShapeId);
						long index = cnx.getEndCxn().getIdx();
						if ((index & 0xFFFFFFFFL) >= 0 && (index & 0xFFFFFFFFL) < shape.getConnectionSiteCount())
						{
							connector.updateEndShape(shape);
							connector.updateEndSiteIndex(index);
						}
					}
				}

				// Endpoints are refreshed for every connector, whether or not either end was
				// attached.
				connector.refreshEndpoints();
			}
		}
		finally
		{
			if (TypeCasts.isAssignable(connectorIterator, IDisposable.class))
				((IDisposable)connectorIterator).dispose();
		}

		// The name is set only after shapes and connectors are loaded.
		slide.setName(slideData.getSlideName());

		// Extras read the load state's relationships, so they come after the main content.
		copySlideExtras(slide, slideData, context);
	}

	private static void copySlideExtras(IBaseSlide slide, CommonSlideDataParser data, ShapeRegistry context)
	{
		SlideInfo slideInfo = ((BaseSlide)slide).getSlideInfo();
		PresentationLoadState dataHandler = context.getOwner();

		//Read controls
		ControlSerializer.readControls(slide.getControls(), data.getControls(), context);

		//Custom data
		if (!dataHandler.isDirty())
			CustomDataSerializer.loadCustomData(slide.getCustomData(), data.getCustDataList(), dataHandler);

		//ExtList
		slideInfo.setExtLst(data.getExtLst());

		//apply val
		applyValAttribute(slide, data.getExtLst(), context);

		//VML drawing
		Relationship[] relationships = dataHandler.getRelationships().getByType(VmlDrawingPart.vmlRelType);
		// Only the first VML drawing relationship is read.
		if (relationships.length > 0)
		{
			PackageItem vmlItem = relationships[0].getTargetPart();
			new VmlDrawingSerializer(vmlItem, dataHandler).readDiagrams(slide, context);
		}
	}

	static void applyValAttribute(IBaseSlide slide, ElementBase2 slideExtLst, ShapeRegistry context)
	{
		// A slide without this extension element keeps its current slide number.
		XmlElement creationId = getCreationId(slideExtLst);
		if (creationId != null)
		{
			// The val attribute text is parsed as an unsigned 32-bit slide number.
			String slideNumber = creationId.getAttribute("val");
			((BaseSlide)slide).setSlideNumber(UInt32.parse(slideNumber));
		}
	}

	public static void saveSlide(IBaseSlide slide, CommonSlideDataParser data, SlideContext context)
	{
		// Shapes are written before the background, name and extras.
		PptxMediaExporter dataHandler = context.getHandler();

		//Write shapes
		ShapeSerializer.writeShapes(slide.getShapes().getParentGroup(), data.getShapeTree(), context, null);

		//Background
		BackgroundSerializer.writeBackground(slide.getBackground(), data.getBackgroundGetter(), dataHandler);

		// Master slides do not get their name written into the data.
		if (!TypeCasts.isInstance(slide, MasterSlide.class))
		{
			data.setSlideName(slide.getName());
		}

		saveSlideExtras(slide, data, context);
	}

	private static void saveSlideExtras(IBaseSlide slide, CommonSlideDataParser data, SlideContext context)
	{
		SlideInfo slideInfo = ((BaseSlide)slide).getSlideInfo();
		PptxMediaExporter dataHandler = context.getHandler();

		//controls
		ControlSerializer.writeControls(slide.getControls(), data.getControlsGetter(), context);

		//Custom data
		CustomDataSerializer.saveCustomData(slide.getCustomData(), data.getCustDataListGetter(), dataHandler);

		//SlideInfo info
		if (!context.getHandler().isInitialized())
			data.getExtLstSetter().set(slideInfo.getExtLst());

		// A VML drawing part is created only when the context collected component indexes.
		if (context.getComponentIndexes().size() > 0)
		{
			PptxMediaExporter finalDataHandler1 = dataHandler;
			final PptxMediaExporter finalDataHandler = finalDataHandler1;
			// The number that fills {0} in the part name comes from the exporter's nextDoubleId.
			PackageItem vmlFile = finalDataHandler1.getContext().createPart("/ppt/drawings/vmlDrawing{0}.vml", new DocumentFormatBase.FormatProbe()
			{
				@Override
				public String getDelegateId()
				{
					return System.identityHashCode(finalDataHandler) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextVmlDrawingFileNumber()";
				}

				@Override
				public int detect()
				{
					return finalDataHandler.nextDoubleId();
				}
			}, new VmlDrawingPart());
			// The drawing is written before the part is added to the package and linked to the
			// slide.
			new VmlDrawingSerializer(vmlFile, dataHandler).writeDrawing(context);
			dataHandler.getPackage().addPart(vmlFile);
			// The slide reaches its VML drawing only through this relationship (the spid of the
			// Choice branch names a shape in it).
			dataHandler.getIdMap().addRelationship(vmlFile);
		}
	}

	private static XmlElement getCreationId(ElementBase2 slideExtLst)
	{
		// Looks for the creationId element inside the extension that carries this GUID, in the
		// PowerPoint 2010 namespace.
		XmlElement creationId = findXmlNode(slideExtLst, "creationId", "{BB962C8B-B14F-4D97-AF65-F5344CB8AC3E}", "http://schemas.microsoft.com/office/powerpoint/2010/main");
		return creationId;
	}

	private static XmlElement findXmlNode(ElementBase2 slideExtLst, String elementName, String extGuid, String extNamespace)
	{
		// A null or empty extension list gives null, as does a missing extension document or root.
		if (slideExtLst == null || slideExtLst.getChildren().length == 0)
			return null;

		XmlDocument creationIdDocument = ExtensionLookup.findExtDocument(slideExtLst, extGuid);
		if (creationIdDocument == null || creationIdDocument.getDocumentElement()==null)
			return null;

		XmlElement creationId = (XmlElement)XmlNodeHelper.selectChildElement(creationIdDocument.getDocumentElement(), elementName, extNamespace);
		return creationId;
	}
}
