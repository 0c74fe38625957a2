package com.aspose.slides;

import com.aspose.slides.internal.odf.HandoutMasterIdListElement;
import com.aspose.slides.internal.odf.NotesMasterIdListElement;
import com.aspose.slides.internal.odf.PresentationElementData;
import com.aspose.slides.internal.odf.SlideIdList;
import com.aspose.slides.internal.odf.SlideIdListEntry;
import com.aspose.slides.internal.odf.SlideMasterIdList;
import com.aspose.slides.internal.odf.SlideMasterIdListEntry;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.RelationshipCollection;

/**
 * Writes the presentation part (/ppt/presentation.xml) once the parts of the masters, the notes
 * and handout masters and the slides exist: their id lists, which refer to those parts through
 * the presentation part's relationships, the slide and notes sizes, the first slide number, the
 * default text style and the extension list (with the sections).
 */
class PresentationSerializer extends ChartParserBase
{
	PresentationSerializer(PackageItem part, PptxMediaExporter exporter)
	{
		super(part, exporter);
	}

	final void writePresentation(IPresentation presentation)
	{
		Presentation pres = (Presentation) presentation;
		PptxMediaExporter exporter = getExporter();
		RelationshipCollection relationships = getPart().createRelationships();
		PresentationElementData element = new PresentationElementData();

		if (pres.getMasters().size() > 0)
		{
			SlideMasterIdList masters = element.getSlideMasterIdListFactory().create();
			for (int i = 0; i < pres.getMasters().size(); i++)
			{
				IMasterSlide master = pres.getMasters().get_Item(i);
				SlideMasterIdListEntry entry = masters.getEntryFactory().create();
				// Master ids share one range with the layout ids, above 2147483647.
				entry.setMasterId(pres.getIdGenerator().nextId());
				entry.setRelationshipId(relationships.getOrAddForPart(getSlidePart(exporter, master)).getId());
			}
		}

		IMasterNotesSlide notesMaster = pres.getMasterNotesSlideManager().getMasterNotesSlide();
		if (notesMaster != null)
		{
			NotesMasterIdListElement notesMasters = element.getNotesMasterIdListFactory().get();
			notesMasters.getNotesMasterIdAdder().get().setRelId(relationships.getOrAddForPart(getSlidePart(exporter, notesMaster)).getId());
		}

		IMasterHandoutSlide handoutMaster = pres.getMasterHandoutSlideManager().getMasterHandoutSlide();
		if (handoutMaster != null)
		{
			HandoutMasterIdListElement handoutMasters = element.getHandoutMasterIdListFactory().get();
			handoutMasters.getHandoutMasterIdGetter().get().setRelationshipId(relationships.getOrAddForPart(getSlidePart(exporter, handoutMaster)).getId());
		}

		if (pres.getSlides().size() > 0)
		{
			SlideIdList slides = element.getSlideIdListFactory().create();
			for (int i = 0; i < pres.getSlides().size(); i++)
			{
				ISlide slide = pres.getSlides().get_Item(i);
				SlideIdListEntry entry = slides.getSlideIdFactory().create();
				entry.setSlideId(slide.getSlideId());
				entry.setRelationshipId(relationships.getOrAddForPart(getSlidePart(exporter, slide)).getId());
			}
		}

		SlideSizeUtil.writeSize(pres.getSlideSize(), element.getSlideSizeFactory());
		NotesSizeConverter.writeNotesSize(pres.getNotesSize(), element.getNotesSize());
		element.setFirstSlideNum(pres.getFirstSlideNumber());
		TextStyleCopier.copyToTextStyle(pres.getDefaultTextStyle(), element.getDefaultTextStyleFactory(), exporter);

		PresentationSections.writeSections(pres);
		if (pres.getPresentationData().getExtList() != null)
		{
			element.getExtensionListSetter().set(pres.getPresentationData().getExtList());
		}

		beginWrite();
		element.writeXml(null, getWriter(), "presentation");
		endWrite();
	}

	/**
	 * The part a master, notes master, handout master or slide was written to.
	 */
	private static PackageItem getSlidePart(PptxMediaExporter exporter, IBaseSlide slide)
	{
		return exporter.getContext().getPart(exporter.getSlideNames().get_Item(slide));
	}
}
