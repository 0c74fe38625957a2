package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * What a presentation keeps from the file it was loaded from, so that saving can write it back:
 * the source format, the parts no reader consumed (the part store) and the presentation part's
 * relationships to them, the VBA project and comment author bytes, the view properties and the
 * flags of the binary format.
 */
class PresentationData
{
	private int sourceFormat;
	private final FontResourceCollection partStore = new FontResourceCollection();
	private final List<RelationshipSpec> relationshipSpecs = new List<RelationshipSpec>();
	private byte[] vbaProjectData;
	private byte[] vbaProjectInfo;
	private byte[] commentAuthorsData;
	private byte[] presentationPartData;
	private ViewPropertiesState viewPropertiesState;
	private com.aspose.slides.internal.odf.ExtensionListParser extList;
	private com.aspose.slides.internal.odf.PresentationElementData presentationElement;
	private boolean saveWithFonts;
	private boolean showTitleHeaderFooter;
	private final PresentationContext tableStyles;
	private final PresentationParent owner;

	PresentationData()
	{
		this(null);
	}

	/**
	 * owner is the presentation, the parent of the table styles.
	 */
	PresentationData(PresentationParent owner)
	{
		tableStyles = new PresentationContext(owner);
		this.owner = owner;
	}

	/**
	 * The format the presentation was loaded as (see PresentationFormats); 0 for a new one.
	 */
	final int getSourceFormat()
	{
		return sourceFormat;
	}

	final void setSourceFormat(int value)
	{
		sourceFormat = value;
	}

	/**
	 * The parts of the loaded package that no reader consumed, by part name, written back when
	 * the presentation is saved.
	 */
	final FontResourceCollection getPartStore()
	{
		return partStore;
	}

	/**
	 * The relationships of the loaded presentation part, and those of the package that point at
	 * stored parts.
	 */
	final List<RelationshipSpec> getRelationshipSpecs()
	{
		return relationshipSpecs;
	}

	/**
	 * The bytes of the VBA project part as loaded.
	 */
	final byte[] getVbaProjectData()
	{
		return vbaProjectData;
	}

	final void setVbaProjectData(byte[] value)
	{
		vbaProjectData = value;
	}

	/**
	 * The VBA project's data at load time, to tell whether it was changed since.
	 */
	final byte[] getVbaProjectInfo()
	{
		return vbaProjectInfo;
	}

	final void setVbaProjectInfo(byte[] value)
	{
		vbaProjectInfo = value;
	}

	/**
	 * The bytes of the comment authors part as loaded.
	 */
	final byte[] getCommentAuthorsData()
	{
		return commentAuthorsData;
	}

	final void setCommentAuthorsData(byte[] value)
	{
		commentAuthorsData = value;
	}

	/**
	 * The bytes of the VBA project signature part of an imported package.
	 */
	final byte[] getPresentationPartData()
	{
		return presentationPartData;
	}

	final void setPresentationPartData(byte[] value)
	{
		presentationPartData = value;
	}

	/**
	 * The view properties read from the package; null until read or first saved.
	 */
	final ViewPropertiesState getViewPropertiesState()
	{
		return viewPropertiesState;
	}

	final void setViewPropertiesState(ViewPropertiesState value)
	{
		viewPropertiesState = value;
	}

	/**
	 * The extension list of the presentation element (sections and the extensions no reader
	 * handles), written back on saving; null when the presentation has none.
	 */
	final com.aspose.slides.internal.odf.ExtensionListParser getExtList()
	{
		return extList;
	}

	final void setExtList(com.aspose.slides.internal.odf.ExtensionListParser value)
	{
		extList = value;
	}

	/**
	 * The presentation element as read from a PPTX package, so that what the model does not hold
	 * (kinsoku, photo album, the flags) is written back; null otherwise.
	 */
	final com.aspose.slides.internal.odf.PresentationElementData getPresentationElement()
	{
		return presentationElement;
	}

	final void setPresentationElement(com.aspose.slides.internal.odf.PresentationElementData value)
	{
		presentationElement = value;
	}

	/**
	 * Whether the binary document asks to save its fonts with it.
	 */
	final boolean getSaveWithFonts()
	{
		return saveWithFonts;
	}

	final void setSaveWithFonts(boolean value)
	{
		saveWithFonts = value;
	}

	/**
	 * Whether the binary document shows the header and footer on its title slide.
	 */
	final boolean getShowTitleHeaderFooter()
	{
		return showTitleHeaderFooter;
	}

	final void setShowTitleHeaderFooter(boolean value)
	{
		showTitleHeaderFooter = value;
	}

	/**
	 * Ends the loading of a binary document's slides (an inference from the loader's call after
	 * its last slide): when the document omits the header and footer on its title slide, every
	 * slide that follows a title layout (type 1) hides its date, slide number and footer
	 * placeholders; the loader reads the header and footer flags of the other slides after this.
	 */
	final void finishSlides()
	{
		if (showTitleHeaderFooter || !(owner instanceof Presentation))
		{
			return;
		}
		SlideCollection slides = ((Presentation) owner).getSlides();
		for (int i = 0; i < slides.size(); i++)
		{
			Slide slide = (Slide) slides.get_Item(i);
			if (slide.getLayoutSlide() != null && slide.getLayoutSlide().getLayoutType() == 1)
			{
				slide.getHeaderFooterManager().setDateTimeVisibility(false);
				slide.getHeaderFooterManager().setSlideNumberVisibility(false);
				slide.getHeaderFooterManager().setFooterVisibility(false);
			}
		}
	}

	/**
	 * The presentation's table styles and the id of its default one.
	 */
	final PresentationContext getTableStyles()
	{
		return tableStyles;
	}
}
