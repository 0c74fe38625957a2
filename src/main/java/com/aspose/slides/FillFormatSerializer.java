/*
 * Converts between fill formats and DrawingML fill choice elements. readFillFormat maps the
 * element name to a table index, sets the matching fill type and hands the element to the colour,
 * gradient, picture or pattern reader. writeFillFormat goes the other way: it switches on the fill
 * type and creates at most one element through the factory, then has the same helpers fill it in.
 * rotWithShape is read and written only for gradient and picture fills, through two helpers that
 * act on the concrete FillFormat alone.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Reads and writes a fill format as one DrawingML fill choice: noFill, solidFill, gradFill,
 * blipFill, pattFill or grpFill.
 */
class FillFormatSerializer
{
	/**
	 * The table index selects the switch case: 0 noFill, 1 solidFill, 2 gradFill, 3 blipFill,
	 * 4 pattFill, 5 grpFill.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable FILL_ELEMENT_NAMES =
		new com.aspose.slides.internal.xmlnames.AttributeNameTable("noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill");

	/**
	 * A null source leaves the format untouched; an unknown element throws with the fill type
	 * left NotDefined.
	 */
	public static void readFillFormat(IFillFormat fillFormat, NamedValue source, PresentationLoadState loadState)
	{
		if (source == null) return;

		fillFormat.setFillType(FillType.NotDefined);
		// The name picks the case: "gradFill" gives index 2 and a gradient fill. A name not in the
		// table matches no case and reaches default.
		switch (FILL_ELEMENT_NAMES.indexOf(source.getName()))
		{
			case 0:
				fillFormat.setFillType(FillType.NoFill);
				break;
			case 1:
				// The element's type follows from its name, so each case casts to the element
				// class of its own fill.
				com.aspose.slides.internal.odf.ColorChoice colorChoice = (com.aspose.slides.internal.odf.ColorChoice)source.getElement();
				fillFormat.setFillType(FillType.Solid);
				ColorApplier.applyColorElement(fillFormat.getSolidFillColor(), colorChoice.getColor());
				break;
			case 2:
				com.aspose.slides.internal.odf.GradientFillProperties gradientFill = (com.aspose.slides.internal.odf.GradientFillProperties)source.getElement();
				fillFormat.setFillType(FillType.Gradient);
				// The gradient element's rotWithShape goes to the format before its stops and
				// angles are read; pattern fills carry no such flag here.
				setRotateWithShape(fillFormat, gradientFill.getRotWithShape());
				GradientFormatSerializer.readGradient(fillFormat.getGradientFormat(), gradientFill);
				break;
			case 3:
				com.aspose.slides.internal.odf.BlipFillPropertiesElementData blipFill = (com.aspose.slides.internal.odf.BlipFillPropertiesElementData)source.getElement();
				fillFormat.setFillType(FillType.Picture);
				setRotateWithShape(fillFormat, blipFill.getRotWithShape());
				// Only the picture reader takes the load state.
				PictureFillFormatXmlConverter.readXml(fillFormat.getPictureFillFormat(), blipFill, loadState);
				break;
			case 4:
				com.aspose.slides.internal.odf.PatternFill patternFill = (com.aspose.slides.internal.odf.PatternFill)source.getElement();
				fillFormat.setFillType(FillType.Pattern);
				PatternFormatSerializer.readPattern(fillFormat.getPatternFormat(), patternFill);
				break;
			case 5:
				// A grpFill element has no content; only the fill type is recorded.
				fillFormat.setFillType(FillType.Group);
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Unknown element \"", source.getName(), "\""));
		}
	}

	public static void writeFillFormat(IFillFormat fillFormat, NamedValue.Factory factory, PptxMediaExporter exporter)
	{
		// With required false, a NotDefined fill writes no element at all.
		writeFillFormat(fillFormat, factory, false, exporter);
	}

	/**
	 * With required set, a NotDefined fill is written as noFill, for parents whose schema needs
	 * one fill choice (the underline fill uFill).
	 */
	public static void writeFillFormat(IFillFormat fillFormat, NamedValue.Factory factory, boolean required, PptxMediaExporter exporter)
	{
		// Each defined fill type creates exactly one element; NotDefined creates one only when
		// required is set.
		switch (fillFormat.getFillType())
		{
			case FillType.NotDefined:
				if (required)
				{
					factory.create("noFill");
				}
				break;
			case FillType.NoFill:
				factory.create("noFill");
				break;
			case FillType.Solid:
				com.aspose.slides.internal.odf.ColorChoice colorChoice = (com.aspose.slides.internal.odf.ColorChoice)factory.create("solidFill").getElement();
				ColorApplier.writeColor(fillFormat.getSolidFillColor(), colorChoice.getColorFactory());
				break;
			case FillType.Gradient:
				com.aspose.slides.internal.odf.GradientFillProperties gradientFill = (com.aspose.slides.internal.odf.GradientFillProperties)factory.create("gradFill").getElement();
				GradientFormatSerializer.writeGradient(fillFormat.getGradientFormat(), gradientFill);
				// The flag is set after the gradient is written; for formats other than FillFormat
				// it is 0xFF.
				gradientFill.setRotWithShape(getRotateWithShape(fillFormat));
				break;
			case FillType.Picture:
				com.aspose.slides.internal.odf.BlipFillPropertiesElementData blipFill = (com.aspose.slides.internal.odf.BlipFillPropertiesElementData)factory.create("blipFill").getElement();
				// Only the picture writer takes the exporter.
				PictureFillFormatXmlConverter.writeXml(fillFormat.getPictureFillFormat(), blipFill, exporter);
				blipFill.setRotWithShape(getRotateWithShape(fillFormat));
				break;
			case FillType.Pattern:
				com.aspose.slides.internal.odf.PatternFill patternFill = (com.aspose.slides.internal.odf.PatternFill)factory.create("pattFill").getElement();
				PatternFormatSerializer.writePattern(fillFormat.getPatternFormat(), patternFill);
				break;
			case FillType.Group:
				factory.create("grpFill");
				break;
			default:
				// Any other fill type value throws, with no message.
				throw new com.aspose.slides.exceptions.Exception();
		}
	}

	/**
	 * Only the model's FillFormat keeps rotateWithShape; other formats ignore it.
	 */
	private static void setRotateWithShape(IFillFormat fillFormat, byte value)
	{
		// Other IFillFormat implementations are skipped rather than cast, so they never throw
		// ClassCastException here.
		if (fillFormat instanceof FillFormat)
		{
			((FillFormat)fillFormat).setRotateWithShape(value);
		}
	}

	/**
	 * 0xFF (not set) for formats that keep no rotateWithShape, so the attribute is left out.
	 */
	private static byte getRotateWithShape(IFillFormat fillFormat)
	{
		if (fillFormat instanceof FillFormat)
		{
			// The stored byte is returned unchanged.
			return ((FillFormat)fillFormat).getRotateWithShape();
		}
		return (byte)0xFF;
	}
}
