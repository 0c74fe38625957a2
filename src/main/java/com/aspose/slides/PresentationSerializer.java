package com.aspose.slides;

import com.aspose.slides.internal.odf.HandoutMasterIdListElement;
import com.aspose.slides.internal.odf.NotesMasterIdListElement;
import com.aspose.slides.internal.odf.PresentationElementData;
import com.aspose.slides.internal.odf.SlideIdList;
import com.aspose.slides.internal.odf.SlideIdListEntry;
import com.aspose.slides.internal.odf.SlideMasterIdList;
import com.aspose.slides.internal.odf.SlideMasterIdListEntry;
import com.aspose.slides.internal.opc.HandoutMasterPart;
import com.aspose.slides.internal.opc.NotesMasterPart;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.opc.RelationshipCollection;

/**
 * Writes the presentation part (/ppt/presentation.xml) once the parts of the masters, the notes
 * and handout masters and the slides exist: their id lists, which refer to those parts through
 * the presentation part's relationships, the slide and notes sizes, the first slide number, the
 * default text style, the embedded fonts and the extension list (with the sections).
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

		// The notes and handout masters have fixed part names and were related to this part when
		// they were written.
		Relationship[] notesMasters = relationships.getByType(NotesMasterPart.relationshipType);
		if (pres.getMasterNotesSlideManager().getMasterNotesSlide() != null && notesMasters.length > 0)
		{
			NotesMasterIdListElement notesMasterList = element.getNotesMasterIdListFactory().get();
			notesMasterList.getNotesMasterIdAdder().get().setRelId(notesMasters[0].getId());
		}

		Relationship[] handoutMasters = relationships.getByType(HandoutMasterPart.relationshipType);
		if (pres.getMasterHandoutSlideManager().getMasterHandoutSlide() != null && handoutMasters.length > 0)
		{
			HandoutMasterIdListElement handoutMasterList = element.getHandoutMasterIdListFactory().get();
			handoutMasterList.getHandoutMasterIdGetter().get().setRelationshipId(handoutMasters[0].getId());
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
		element.setEmbedTrueTypeFonts(pres.getPresentationData().getSaveWithFonts());
		pres.getProtectionManager().getWriteProtection().writeEncryptionInfo(element.getModifyVerifierSetter());
		// What the model does not hold is written back as read. The smart tags part is kept with
		// its relationship id; the custom shows are not, as they refer to the slides by relationship
		// ids that this save numbers anew.
		PresentationElementData read = pres.getPresentationData().getPresentationElement();
		if (read != null)
		{
			element.setServerZoom(read.getServerZoom());
			element.setShowSpecialPlsOnTitleSld(read.getShowSpecialPlsOnTitleSld());
			element.setRtl(read.getRtl());
			element.setRemovePersonalInfoOnSave(read.getRemovePersonalInfoOnSave());
			element.setCompatMode(read.getCompatMode());
			element.setStrictFirstAndLastChars(read.getStrictFirstAndLastChars());
			element.setSaveSubsetFonts(read.getSaveSubsetFonts());
			element.setAutoCompressPictures(read.getAutoCompressPictures());
			element.setBookmarkIdSeed(read.getBookmarkIdSeed());
			element.getSmartTagsSetter().setElement(read.getSmartTags());
			element.getPhotoAlbumSetter().setElement(read.getPhotoAlbum());
			element.getKinsokuSetter().setElement(read.getKinsoku());
		}

		PresentationSections.writeSections(pres);
		if (pres.getPresentationData().getExtList() != null)
		{
			element.getExtensionListSetter().set(pres.getPresentationData().getExtList());
		}

		beginWrite();
		// After beginWrite, so the tags part is related to this part.
		CustomDataSerializer.saveCustomData(pres.getCustomData(), element.getCustomerDataListFactory(), exporter);
		EmbeddedFontCollection fonts = pres.getFontsManager().getFontData();
		if (fonts != null && fonts.getCount() > 0)
		{
			EmbeddedFontHelper.writeFontDataParts(fonts, element.getEmbeddedFontListFactory(), exporter);
		}
		element.writeElement(null, getWriter(), "presentation");
		endWrite();
	}

	/**
	 * The part a master or slide was written to.
	 */
	private static PackageItem getSlidePart(PptxMediaExporter exporter, IBaseSlide slide)
	{
		return exporter.getContext().getPart(exporter.getSlideNames().get_Item(slide));
	}
}
