/*
 * Copies text-frame settings between a parsed text body (body properties, list style, paragraphs)
 * and the frame model, in both directions. importTextFrame fills the frame format field by field,
 * then the list style, the paragraphs and the 3D format, and finally clears the frame's refresh
 * flag. exportTextFrame walks the same fields the other way, writing optional values only when the
 * frame marks them as set (-1 or NaN mean unset), so absent elements stay absent after a round
 * trip. Autofit, font scale, spacing reduction and wrap use matching encodings on both sides.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.LineWidthParser;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.NormAutofitElement;
import com.aspose.slides.internal.odf.Scene3dElementData;
import com.aspose.slides.internal.odf.Shape3DElementData;
import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.internal.odf.TextBodyPropertiesParser;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class TextFrameSerializer
{
	/**
	 * Indexes 0, 1 and 2 become autofit raw values 0, 1 and 2 on import; export maps those values
	 * back to the same element names.
	 */
	private static final AttributeNameTable autofitKeys = new AttributeNameTable("noAutofit", "normAutofit", "spAutoFit");

	public static void importTextFrame(ITextFrame newTextFrame, TextBody textBody, PresentationLoadState loadState)
	{
		// A null body leaves the frame fully untouched, including its refresh flag.
		if (textBody == null)
			return;

		TextBodyPropertiesParser bodyPr = textBody.getBodyProperties();

		((TextFrame) newTextFrame).frameFormat.getParagraphStyleHolder().setParagraphStyle(bodyPr.getExtLst());

		// Autofit is first reset to -1 (unset); it stays so when the body carries no autofit
		// element, and export's case -1 then writes none.
		ITextFrameFormat frameFmt = newTextFrame.getTextFrameFormat();
		((TextFrameFormatImpl) frameFmt).setAutofitTypeRaw((byte) -1);
		if (bodyPr.getTextAutofit() != null)
		{
			// An autofit element with any other name throws, with the element name in the message.
			switch (autofitKeys.getIndex(bodyPr.getTextAutofit().getName()))
			{
				case 0:
					((TextFrameFormatImpl) frameFmt).setAutofitTypeRaw((byte) 0);
					break;
				case 1:
					// Font scale and line spacing reduction arrive in percent and are stored as
					// fractions: a font scale of 75 becomes 0.75, and export multiplies by 100 to
					// get 75 back.
					NormAutofitElement nom = (NormAutofitElement) bodyPr.getTextAutofit().getElement();
					((TextFrameFormatImpl) frameFmt).setAutofitTypeRaw((byte) 1);
					((TextFrameFormatImpl) frameFmt).setFitFontScale(nom.getFontScale() / 100F);
					((TextFrameFormatImpl) frameFmt).setFitSpacingReduction(nom.getLineSpacingReduction() / 100F);
					break;
				case 2:
					((TextFrameFormatImpl) frameFmt).setAutofitTypeRaw((byte) 2);
					break;
				default:
					throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Unknown element \"", bodyPr.getTextAutofit().getName(), "\""));
			}
		}

		((TextFrameFormatImpl) frameFmt).setColumnCount(bodyPr.getNumColumns());
		((TextFrameFormatImpl) frameFmt).setColumnSpacing(bodyPr.getColumnSpacing());
		((TextFrameFormatImpl) frameFmt).setRtlCol(bodyPr.getRtlCol());

		((TextFrameFormatImpl) frameFmt).setRotationAngle(bodyPr.getRotation());
		((TextFrameFormatImpl) frameFmt).setHorzOverflow(bodyPr.getHorzOverflow());

		// Warp is read into the frame settings, which writeWarp reads again on export.
		PresetTextShapeSerialization.readWarp(((TextFrameFormatImpl) frameFmt).getTextFrameSettings(), bodyPr.getPrstTxWarp());
		((TextFrameFormatImpl) frameFmt).setFirstLastParagraph(bodyPr.getFirstLastParagraph());
		((TextFrameFormatImpl) frameFmt).setVertOverflow(bodyPr.getVertOverflow());
		((TextFrameFormatImpl) frameFmt).setFromWordArt(bodyPr.getFromWordArt());
		((TextFrameFormatImpl) frameFmt).setForceAA(bodyPr.getForceAA());
		((TextFrameFormatImpl) frameFmt).setUpright(bodyPr.getUpright());
		((TextFrameFormatImpl) frameFmt).setCompatLnSpc(bodyPr.getCompatLnSpc());

		frameFmt.setTextVerticalType(bodyPr.getVert());
		frameFmt.setMarginLeft(bodyPr.getLeftInset());
		frameFmt.setMarginTop(bodyPr.getTopInset());
		frameFmt.setMarginRight(bodyPr.getRightInset());
		frameFmt.setMarginBottom(bodyPr.getBottomInset());
		// wrap: 0 = not set, 1 = none, 2 = square
		if (bodyPr.getWrap() != 0)
			newTextFrame.getTextFrameFormat().setWrapText((byte) (bodyPr.getWrap() == 2 ? 1 : 0));

		frameFmt.setAnchoringType(bodyPr.getAnchor());
		frameFmt.setCenterText(bodyPr.getAnchorCtr());

		TextStyleCopier.copyFromTextStyle(frameFmt.getTextStyle(), textBody.getListStyle(), loadState);

		PortionBuilder.fillParagraphs(newTextFrame.getParagraphs(), textBody.getParagraphArray(), loadState);

		// Both typed views are taken from the one text3d value, which export fills with either an
		// sp3d payload or a flatTx payload, so at most one of the two views fits its type.
		ThreeDFormatPPTXSerialization.readThreeDFormat(
			frameFmt.getThreeDFormat(),
			bodyPr.getScene3d(),
			bodyPr.getText3d() == null ? null : TypeCasts.as(bodyPr.getText3d().getValue(), Shape3DElementData.class),
			bodyPr.getText3d() == null ? null : TypeCasts.as(bodyPr.getText3d().getValue(), LineWidthParser.class));

		((TextFrame) newTextFrame).setNeedsRefresh(false);
	}

	/**
	 * The null check comes before textBody.create(), so a null frame never causes a text body to
	 * be built.
	 */
	public static void exportTextFrameFromBuilder(ITextFrame textFrame, TextBody.TextBodyFactory textBody, PptxMediaExporter pptxExporter)
	{
		if (textFrame == null)
			return;

		exportTextFrame(textFrame, textBody.create(), pptxExporter);
	}

	/**
	 * textBody is used without a check and must not be null; a null frame is simply skipped.
	 */
	public static void exportTextFrame(ITextFrame textFrame, TextBody textBody, PptxMediaExporter pptxExporter)
	{
		if (textFrame == null)
			return;

		TextBodyPropertiesParser bodyPr = textBody.getBodyProperties();

		ParagraphStyleHolder paraStyleHolder = ((TextFrame) textFrame).frameFormat.getParagraphStyleHolder();

		// Raw autofit 2 writes spAutoFit, 1 writes normAutofit, 0 writes noAutofit and -1 writes
		// nothing; any other value throws.
		switch (textFrame.getTextFrameFormat().getAutofitType())
		{
			case 2:
				bodyPr.getTextAutofitFactory().create("spAutoFit");
				break;
			case 1:
				{
					NormAutofitElement autoNom = (NormAutofitElement) bodyPr.getTextAutofitFactory().create("normAutofit").getElement();
					// NaN marks a value as unset and it is then left out; set values are turned
					// back into percent, so 0.2 becomes a line spacing reduction of 20.
					if (!com.aspose.slides.ms.System.FloatHelper.isNaN(((TextFrame) textFrame).frameFormat.getFitFontScale()))
						autoNom.setFontScale(((TextFrame) textFrame).frameFormat.getFitFontScale() * 100F);

					if (!com.aspose.slides.ms.System.FloatHelper.isNaN(((TextFrame) textFrame).frameFormat.getFitSpacingReduction()))
						autoNom.setLineSpacingReduction(((TextFrame) textFrame).frameFormat.getFitSpacingReduction() * 100F);
					break;
				}
			case 0:
				bodyPr.getTextAutofitFactory().create("noAutofit");
				break;
			case -1:
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception();
		}

		ITextFrameFormat frameFmt = textFrame.getTextFrameFormat();

		bodyPr.setVert(frameFmt.getTextVerticalType());
		bodyPr.setLeftInset(frameFmt.getMarginLeft());
		bodyPr.setTopInset(frameFmt.getMarginTop());
		bodyPr.setRightInset(frameFmt.getMarginRight());
		bodyPr.setBottomInset(frameFmt.getMarginBottom());
		// Wrap -1 means unset and writes no attribute; otherwise wrapText 1 becomes wrap 2 and any
		// other value wrap 1, the reverse of the import mapping.
		if (textFrame.getTextFrameFormat().getWrapText() != -1)
			bodyPr.setWrap((textFrame.getTextFrameFormat().getWrapText() == 1 ? 2 : 1));

		bodyPr.setAnchor(frameFmt.getAnchoringType());
		bodyPr.setAnchorCtr(frameFmt.getCenterText());

		// The list style is written before the paragraphs, the same order import uses when reading
		// them.
		TextStyleCopier.copyToTextStyle(frameFmt.getTextStyle(), textBody.getListStyleAdder(), pptxExporter);

		PortionBuilder.readParagraphs(textFrame.getParagraphs(), textBody.getParagraphAdder(), pptxExporter);


		// A column count of 0 or less omits both the count and the spacing.
		if (((TextFrameFormatImpl) frameFmt).getColumnCount() > 0)
		{
			bodyPr.setNumColumns(((TextFrameFormatImpl) frameFmt).getColumnCount());
			bodyPr.setColumnSpacing(((TextFrameFormatImpl) frameFmt).getColumnSpacing());
		}
		bodyPr.setRtlCol(((TextFrameFormatImpl) frameFmt).getRtlCol());

		bodyPr.setRotation(((TextFrameFormatImpl) frameFmt).getRotationAngle());
		bodyPr.setHorzOverflow(((TextFrameFormatImpl) frameFmt).getHorzOverflow());
		PresetTextShapeSerialization.writeWarp(((TextFrameFormatImpl) frameFmt).getTextFrameSettings(), bodyPr.getPrstTxWarpFactory(), pptxExporter);
		bodyPr.setFirstLastParagraph(((TextFrameFormatImpl) frameFmt).getFirstLastParagraph());
		bodyPr.setVertOverflow(((TextFrameFormatImpl) frameFmt).getVertOverflow());
		bodyPr.setFromWordArt(((TextFrameFormatImpl) frameFmt).getFromWordArt());
		bodyPr.setForceAA(((TextFrameFormatImpl) frameFmt).getForceAA());
		bodyPr.setUpright(((TextFrameFormatImpl) frameFmt).getUpright());
		bodyPr.setCompatLnSpc(((TextFrameFormatImpl) frameFmt).getCompatLnSpc());

		ThreeDFormatImpl threeDFormat = (ThreeDFormatImpl) ((TextFrameFormatImpl) frameFmt).getThreeDFormat();
		//write 3D if one of it props is not null
		if (threeDFormat.getCamera().getCameraType() != -1 || threeDFormat.getLightRig().getLightType() != -1)
		{
			// Scene data is written only when the camera or the light rig type is set, -1 being
			// unset for both.
			Scene3dElementData xamlScene3D = new Scene3dElementData();
			CameraDataMapper.extractCameraData(threeDFormat.getCamera(), xamlScene3D.getCamera());
			LightRigConverter.save(threeDFormat.getLightRig(), xamlScene3D.getLightRig());
			bodyPr.getScene3dSetter().apply(xamlScene3D);
		}
		// Material -1 or 14 alone does not trigger shape 3D output; any nonzero contour width or
		// extrusion height, or a set extrusion or contour colour, does.
		if (threeDFormat.getMaterial() != -1 && threeDFormat.getMaterial() != 14
				|| threeDFormat.getContourWidth() != 0.0 || threeDFormat.getExtrusionHeight() != 0.0 || threeDFormat.getExtrusionColor().getColorType() != -1 || threeDFormat.getContourColor().getColorType() != -1)
		{
			Shape3DElementData sp3d = new Shape3DElementData();
			sp3d.setContourWidth(threeDFormat.getContourWidth());
			sp3d.setExtrusionHeight(threeDFormat.getExtrusionHeight());
			sp3d.setDepth(threeDFormat.getDepth());
			// An unset material (-1) is written as 14.
			sp3d.setPresetMaterial(threeDFormat.getMaterial() == -1 ? 14 : threeDFormat.getMaterial());
			BevelSerializer.writeBevel(threeDFormat.getBevelTop(), sp3d.getAddBevelTopDelegate());
			BevelSerializer.writeBevel(threeDFormat.getBevelBottom(), sp3d.getAddBevelBottomDelegate());
			ColorApplier.applyColorIfSet(threeDFormat.getExtrusionColor(), sp3d.getAddExtrusionColorDelegate());
			ColorApplier.applyColorIfSet(threeDFormat.getContourColor(), sp3d.getAddContourColorDelegate());
			bodyPr.setText3d(new NamedValue("sp3d", sp3d));
		}
		// This runs after the sp3d branch, so when the text is kept flat the flatTx value is the
		// last one given to setText3d.
		if (frameFmt.getKeepTextFlat())
		{
			LineWidthParser lineWidthParser = new LineWidthParser();
			lineWidthParser.setWidth(0.0);
			bodyPr.setText3d(new NamedValue("flatTx", lineWidthParser));
		}
		// The extension list comes from the paragraph style holder, the same holder import fills
		// from the body's extLst.
		bodyPr.getExtLstSetter().set(paraStyleHolder.getParagraphStyle());
	}
}
