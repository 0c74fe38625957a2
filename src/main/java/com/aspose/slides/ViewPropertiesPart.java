/*
 * Loads and saves the presentationml viewPr element of a view properties package part. Reading
 * scans the XML for viewPr and parses it into element data. It stores a fresh ViewPropertiesState
 * on the presentation data and maps each outline-view slide entry to its loaded slide and collapse
 * flag. Writing takes that stored state, rebuilds the outline slide list from the save state's
 * slide parts, and writes the element. Writing relies on that state and its element data being
 * present on the presentation.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.odf.OutlineViewSlideEntryParser;
import com.aspose.slides.internal.odf.OutlineViewSlideListParser;
import com.aspose.slides.internal.odf.ViewPropertiesElementData;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.ms.System.Xml.XmlReader;

class ViewPropertiesPart extends ChartParserBase
{

	void readViewProperties(IPresentation presentation)
	{
		openReader();
		while (getReader().read())
		{
			// Every matching viewPr replaces the stored state, so the last one in the part wins.
			if ( getReader().getNodeType() == XmlReader.ELEMENT 
                    && ("http://schemas.openxmlformats.org/presentationml/2006/main".equals(getReader().getNamespaceURI())) 
                    && ( getReader().getLocalName().equals("viewPr")) )
			{
				ViewPropertiesElementData viewProperties = new ViewPropertiesElementData( getReader() );
				((Presentation)presentation).getPresentationData().setViewPropertiesState( new ViewPropertiesState() );
				ViewPropertiesState viewPropertiesState = ((Presentation)presentation).getPresentationData().getViewPropertiesState();

				// Fill in slidesOrder.
				if (viewProperties.getOutlineViewProperties() != null && viewProperties.getOutlineViewProperties().getSldList() != null
                        && viewProperties.getOutlineViewProperties().getSldList().getSlides().length > 0)
				{
					viewPropertiesState.setSlidesOrder(new Dictionary<>());
					for (OutlineViewSlideEntryParser slideEntry : viewProperties.getOutlineViewProperties().getSldList().getSlides())
					{
						// The relationship id resolves to a target part name, which is looked up
						// among the loaded slides; the collapse flag becomes the value.
						viewPropertiesState.getSlidesOrder().addItem( getLoadState().getSlidesByName()
                                .get_Item(getPart().getRelationships().getById(slideEntry.getRelId()).getTargetPart().getName()), 
                            slideEntry.getCollapse());
					}
				}

				// Update viewState.
				viewPropertiesState.setViewProperties(viewProperties);
			}
		}
		closeReader();
	}

	void writeViewProperties(IPresentation presentation)
	{
		openWriter();

		ViewPropertiesState state = ((Presentation)presentation).getPresentationData().getViewPropertiesState();
		ViewPropertiesElementData elementData = state.getViewProperties();

		// Update slidesOrder.
		if (elementData.getOutlineViewProperties() != null)
		{
			// Clear out existing slides order.
			elementData.getOutlineViewProperties().setSldLstDelegate.invoke(null);

			Dictionary slidesOrder = state.getSlidesOrder();
			if (slidesOrder != null)
			{
				
				// Iterating the save state's slide parts makes entries follow the saved slide
				// order; a saved part missing from slidesOrder gets no entry.
				for(KeyValuePair slidePart : getSaveState().getSlideParts())
				{
					if (slidesOrder.containsKey(slidePart.getKey()))
				    {
						// The list is created lazily, so when no saved slide is in slidesOrder,
						// the outline properties keep no slide list.
						if (elementData.getOutlineViewProperties().getSldList() == null)
					    {
						    elementData.getOutlineViewProperties().setSldLstDelegate.invoke(new OutlineViewSlideListParser());
					    }

					    OutlineViewSlideEntryParser slide = elementData.getOutlineViewProperties().getSldList().getSlideFactory().create();

						// The relationship id is the view properties part's own relationship to
						// the slide part at save time, not the loaded entry's.
						slide.setRelId(getPart().getRelationships().getOrAddForPart((PackageItem) slidePart.getValue()).getId());
						slide.setCollapse((Boolean) slidesOrder.get_Item(slidePart.getKey()));
				    }
				}
			}
		}

		// The element is written only after the slide list is rebuilt, so it reflects the slides
		// being saved.
		elementData.writeElement(null, getWriter(), "viewPr");

		closeWriter();
	}

	/**
	 * This constructor is used for loading and carries the load state used by readViewProperties.
	 */
	public ViewPropertiesPart(PackageItem part, PresentationLoadState loadState)
	{
		super(part, loadState);
	}

	/**
	 * This constructor is used for saving and supplies the media exporter.
	 */
	public ViewPropertiesPart(PackageItem part, PptxMediaExporter mediaExporter)
	{
		super(part, mediaExporter);
	}

}
