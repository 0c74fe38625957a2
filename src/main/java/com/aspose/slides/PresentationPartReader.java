package com.aspose.slides;

import com.aspose.slides.internal.odf.PresentationElementData;
import com.aspose.slides.internal.odf.SlideIdListEntry;
import com.aspose.slides.internal.odf.SlideMasterIdListEntry;
import com.aspose.slides.internal.opc.NotesSlidePart;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.opc.RelationshipCollection;
import com.aspose.slides.internal.opc.SlideLayoutPart;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reads the presentation part (/ppt/presentation.xml) into the presentation: the slide and notes
 * sizes, the first slide number, the default text style, the write protection and the embedded
 * fonts, then the masters with their layouts,
 * the handout master and the slides, in the order of the part's id lists, and last the sections.
 * Every slide read is registered in the load state under its part name.
 */
class PresentationPartReader extends ChartParserBase
{
	private static final String PRESENTATIONML_NAMESPACE = "http://schemas.openxmlformats.org/presentationml/2006/main";

	PresentationPartReader(PackageItem part, PresentationLoadState loadState)
	{
		super(part, loadState);
	}

	final void read(IPresentation presentation)
	{
		Presentation pres = (Presentation) presentation;
		PresentationElementData element = readElement();
		pres.getPresentationData().setPresentationElement(element);
		pres.getPresentationData().setSaveWithFonts(element.getEmbedTrueTypeFonts());
		pres.getProtectionManager().getWriteProtection().setEncryptionInfo(element.getModifyVerifier());

		SlideSizeUtil.applySize(pres.getSlideSize(), element.getSlideSize());
		NotesSizeConverter.readNotesSize(pres.getNotesSize(), element.getNotesSize());
		pres.setFirstSlideNumber(element.getFirstSlideNum());
		if (element.getDefaultTextStyle() != null)
		{
			TextStyleCopier.copyFromTextStyle(pres.getDefaultTextStyle(), element.getDefaultTextStyle(), getLoadState());
		}

		RelationshipCollection relationships = getPart().createRelationships();
		// The presentation's tags and custom XML are referred to through this part's relationships.
		getLoadState().setRelationships(relationships);
		CustomDataSerializer.loadCustomData(pres.getCustomData(), element.getCustomerDataList(), getLoadState());
		EmbeddedFontHelper.installEmbeddedFonts(pres.getFontsManager(), element.getEmbeddedFontList(), getLoadState());
		if (element.getSlideMasterIdList() != null)
		{
			for (SlideMasterIdListEntry entry : element.getSlideMasterIdList().getEntries())
			{
				readMaster(pres, getTarget(relationships, entry.getRelationshipId()));
			}
		}
		if (element.getHandoutMasterIdList() != null && element.getHandoutMasterIdList().getHandoutMasterId() != null)
		{
			readHandoutMaster(pres, getTarget(relationships, element.getHandoutMasterIdList().getHandoutMasterId().getRelationshipId()));
		}
		if (element.getSlideIdList() != null)
		{
			for (SlideIdListEntry entry : element.getSlideIdList().getSlideIds())
			{
				readSlide(pres, getTarget(relationships, entry.getRelationshipId()), entry.getSlideId());
			}
		}
		PresentationSections.readSections(pres, element, getLoadState());
	}

	/**
	 * The presentation element of the part; a part without one is not a presentation.
	 */
	private PresentationElementData readElement()
	{
		beginRead();
		try
		{
			while (getReader().read())
			{
				// Node type 1 is an element.
				if (getReader().getNodeType() == XmlReader.ELEMENT
						&& PRESENTATIONML_NAMESPACE.equals(getReader().getNamespaceURI())
						&& "presentation".equals(getReader().getLocalName()))
				{
					return new PresentationElementData(getReader());
				}
			}
		}
		finally
		{
			endRead();
		}
		throw new PptxReadException("The presentation part holds no presentation element.");
	}

	/**
	 * The part an id of the id lists refers to.
	 */
	private static PackageItem getTarget(RelationshipCollection relationships, String relationshipId)
	{
		Relationship relationship = relationships.getById(relationshipId);
		if (relationship == null || relationship.getTargetPart() == null)
		{
			throw new PptxReadException(com.aspose.slides.ms.System.StringHelper.concat("The presentation part refers to a missing part: ", relationshipId));
		}
		return relationship.getTargetPart();
	}

	private void readMaster(Presentation pres, PackageItem part)
	{
		getLoadState().getInterruptionToken().throwIfInterruptionRequested();
		MasterSlide master = new MasterSlide(pres.getMasters());
		pres.getMasters().addMasterInternal(master);
		getLoadState().getSlidesByName().set_Item(part.getName(), master);
		getLoadState().setRelationships(part.getRelationships());
		new MasterSlideSerializer(part, getLoadState()).LoadMasterSlide(master);
		// The master and its layouts take slide ids, which the PPT writer lists them by.
		master.completeCreation();
		part.setProcessed(true);
	}

	private void readHandoutMaster(Presentation pres, PackageItem part)
	{
		IMasterHandoutSlide handoutMaster = pres.getMasterHandoutSlideManager().setDefaultMasterHandoutSlide();
		getLoadState().getSlidesByName().set_Item(part.getName(), handoutMaster);
		getLoadState().setRelationships(part.getRelationships());
		new HandoutMasterLoader(part, getLoadState()).loadHandoutMaster(handoutMaster);
		part.setProcessed(true);
	}

	/**
	 * A slide takes the layout its part is related to, which its master has loaded before.
	 */
	private void readSlide(Presentation pres, PackageItem part, long slideId)
	{
		getLoadState().getInterruptionToken().throwIfInterruptionRequested();
		Slide slide = new Slide(pres.getSlides());
		Relationship[] layouts = part.getRelationships() != null
				? part.getRelationships().getByType(SlideLayoutPart.relationshipType) : new Relationship[0];
		if (layouts.length > 0 && getLoadState().getSlidesByName().containsKey(layouts[0].getTarget()))
		{
			slide.setLayoutSlide((ILayoutSlide) getLoadState().getSlidesByName().get_Item(layouts[0].getTarget()));
		}
		slide.setSlideId(slideId);
		pres.getSlides().addSlideInternal(slide);
		getLoadState().getSlidesByName().set_Item(part.getName(), slide);
		getLoadState().setRelationships(part.getRelationships());
		new SlideLoader2(part, getLoadState()).readSlide(slide);
		part.setProcessed(true);
		Relationship[] notes = part.getRelationships() != null
				? part.getRelationships().getByType(NotesSlidePart.relationshipType) : new Relationship[0];
		if (notes.length > 0)
		{
			readNotesSlide(slide, notes[0].getTargetPart());
		}
	}

	/**
	 * The notes slide of a slide, from the first notes part its slide part is related to.
	 */
	private void readNotesSlide(Slide slide, PackageItem part)
	{
		NotesSlide notesSlide = ((NotesSlideManager) slide.getNotesSlideManager()).createNotesSlide();
		getLoadState().getSlidesByName().set_Item(part.getName(), notesSlide);
		getLoadState().setRelationships(part.getRelationships());
		new NotesSlidePartSerializer(part, getLoadState()).readNotesSlide(notesSlide);
		part.setProcessed(true);
	}
}
