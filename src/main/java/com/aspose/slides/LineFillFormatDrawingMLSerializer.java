/*
 * Converts a line fill to and from DrawingML fill elements named noFill, solidFill, gradFill and
 * pattFill, whose table positions match the switch cases. Reading picks the branch from the
 * element name and hands the element's color, gradient or pattern content to the matching helper.
 * Writing creates the element through the factory and fills it the same way.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.StringHelper;

class LineFillFormatDrawingMLSerializer
{
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable FILL_ELEMENT_NAMES = 
		new com.aspose.slides.internal.xmlnames.AttributeNameTable("noFill", "solidFill", "gradFill", "pattFill");

	public static void readFill(ILineFillFormat tt, com.aspose.slides.internal.odf.NamedValue source)
	{
		if (source == null) return;

		// Because the type is reset first, an unknown name leaves the target not defined when the
		// exception is thrown. A null source returns earlier and changes nothing.
		tt.setFillType(FillType.NotDefined);
		switch (FILL_ELEMENT_NAMES.indexOf(source.getName()))
		{
			case 0:
				tt.setFillType(FillType.NoFill);
				break;
			case 1:
				com.aspose.slides.internal.odf.ColorChoice colorChoice = ((com.aspose.slides.internal.odf.ColorChoice)source.getElement());
				tt.setFillType(FillType.Solid);
				ColorApplier.applyColorElement(tt.getSolidFillColor(), colorChoice.getColor());
				break;
			case 2:
				com.aspose.slides.internal.odf.GradientFillProperties gradientFill = ((com.aspose.slides.internal.odf.GradientFillProperties)source.getElement());
				tt.setFillType(FillType.Gradient);
				// Only the gradient element supplies rotate-with-shape; solid and pattern reads
				// leave the flag as it was.
				tt.setRotateWithShape(gradientFill.getRotWithShape());
				GradientFormatSerializer.readGradient(tt.getGradientFormat(), gradientFill);
				break;
			case 3:
				com.aspose.slides.internal.odf.PatternFill patternFill = (com.aspose.slides.internal.odf.PatternFill)source.getElement();
				tt.setFillType(FillType.Pattern);
				PatternFormatSerializer.readPattern(tt.getPatternFormat(), patternFill);
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Unknown element \"", source.getName(), "\""));
		}
	}

	public static void writeFill(ILineFillFormat tt, com.aspose.slides.internal.odf.NamedValue.Factory factory)
	{
		// A not-defined fill writes no element at all. Picture, Group and any other type reach the
		// default branch and throw.
		if (tt.getFillType() == FillType.NotDefined)
		{
			return;
		}

		switch (tt.getFillType())
		{
			case FillType.NoFill:
				factory.create("noFill");
				break;
			case FillType.Solid:
				com.aspose.slides.internal.odf.ColorChoice colorChoice = ((com.aspose.slides.internal.odf.ColorChoice)factory.create("solidFill").getElement());
				ColorApplier.writeColor(tt.getSolidFillColor(), colorChoice.getColorFactory());
				break;
			case FillType.Gradient:
				com.aspose.slides.internal.odf.GradientFillProperties gradientFill = ((com.aspose.slides.internal.odf.GradientFillProperties)factory.create("gradFill").getElement());
				GradientFormatSerializer.writeGradient(tt.getGradientFormat(), gradientFill);
				// The flag is set after the gradient body is written; pattern output never carries
				// it.
				gradientFill.setRotWithShape(tt.getRotateWithShape());
				break;
			case FillType.Pattern:
				com.aspose.slides.internal.odf.PatternFill patternFill = (com.aspose.slides.internal.odf.PatternFill)factory.create("pattFill").getElement();
				PatternFormatSerializer.writePattern(tt.getPatternFormat(), patternFill);
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception();
		}
	}
}
