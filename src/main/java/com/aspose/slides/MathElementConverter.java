/*
 * Converts parsed, named math nodes into model elements, and converts model elements back.
 * addElement looks up the node's name in typeNames to get an index. It casts the node's value to
 * the parsed type for that index, calls the matching converter, and appends the result to the
 * list, passing the load state through unchanged. toInternalElement goes the other way: a tag
 * visitor gives the name, and a fresh layout builder gives the value.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class MathElementConverter
{
	public static void addElement(final NamedValue el, final IMathElementCollection list, final PresentationLoadState ec)
	{
		// The index of the name in typeNames picks the case; an index with no case goes to
		// default. For example, "sSup" sits at index 4, so its value is cast to SSupElement and
		// built by createSuperscript.
		switch (typeNames.getIndex(el.getName()))
		{
			case 0:
			{
				// One run is read into a single MathTextElement, whose content can hold several
				// parts.
				MathTextElement runs = MathRunConverter.readRun((com.aspose.slides.internal.odf.RunElement)el.getValue(), ec);
				Iterator iterator = runs.getContent().iterator();
				try
				{
					while (iterator.hasNext())
					{
						// Only parts that cast to MathTextRun become elements; parts for which the
						// cast yields null are skipped. Each kept run becomes its own
						// MathematicalText, and every one of them shares the run's portion format.
						MathTextRun c = TypeCasts.cast((MathTextPart)iterator.next(), MathTextRun.class);
						if (c != null)
						{
							list.add(new MathematicalText(c.getText(), (HyperlinkPortionFormat)runs.getPortionFormat2()));
						}
					}
				}
				finally
				{
					// The iterator is disposed in the finally block, so disposal happens even when
					// a cast or add throws.
					if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
					{
						((IDisposable)iterator).dispose();
					}
				}
				break;
			}
			case 1:
				list.add(FractionConverter.toMathFraction((com.aspose.slides.internal.odf.Fraction)el.getValue(), ec));
				break;
			case 2:
				list.add(MathDelimiterConverter.toMathDelimiter((com.aspose.slides.internal.odf.Delimiter)el.getValue(), ec));
				break;
			case 3:
				list.add(MathElementFactory.createSubscript((com.aspose.slides.internal.odf.SubScript)el.getValue(), ec));
				break;
			case 4:
				list.add(MathElementFactory.createSuperscript((com.aspose.slides.internal.odf.SSupElement)el.getValue(), ec));
				break;
			case 5:
				list.add(MathElementFactory.createRightSubSuperscript((com.aspose.slides.internal.odf.SSubSupElement)el.getValue(), ec));
				break;
			case 6:
				list.add(MathElementFactory.createLeftSubSuperscript((com.aspose.slides.internal.odf.PreScript)el.getValue(), ec));
				break;
			case 7:
				list.add(RadicalConverter.readRadical((com.aspose.slides.internal.odf.Radical)el.getValue(), ec));
				break;
			case 8:
				list.add(MathArrayConverter.toMathArray((com.aspose.slides.internal.odf.EqArray)el.getValue(), ec));
				break;
			case 9:
				list.add(MathFunctionConverter.toMathFunction((com.aspose.slides.internal.odf.FuncElement)el.getValue(), ec));
				break;
			case 10:
				list.add(MathNaryOperatorConverter.toMathNaryOperator((com.aspose.slides.internal.odf.NaryElement)el.getValue(), ec));
				break;
			case 11:
				list.add(MathLimitConverter.toMathLimit((com.aspose.slides.internal.odf.LimLowElement)el.getValue(), ec));
				break;
			case 12:
				list.add(MathUpperLimitConverter.toMathLimit((com.aspose.slides.internal.odf.LimUppElement)el.getValue(), ec));
				break;
			case 13:
				list.add(MathAccentConverter.toMathAccent((com.aspose.slides.internal.odf.AccElementData)el.getValue(), ec));
				break;
			case 14:
				list.add(MathBarConverter.createMathBar((com.aspose.slides.internal.odf.BarParser)el.getValue(), ec));
				break;
			case 15:
				list.add(MathBoxSerializer.createMathBox((com.aspose.slides.internal.odf.BoxElementData)el.getValue(), ec));
				break;
			case 16:
				list.add(MathGroupingCharacterConverter.readGroupingCharacter((com.aspose.slides.internal.odf.GroupChrElement)el.getValue(), ec));
				break;
			case 17:
				list.add(MathBorderBoxConverter.toMathBorderBox((com.aspose.slides.internal.odf.BorderBoxParser)el.getValue(), ec));
				break;
			case 18:
				list.add(MathMatrixConverter.toMathMatrix((com.aspose.slides.internal.odf.MathElementData)el.getValue(), ec));
				break;
			case 19:
			{
				// A block inside a block, written as an oMath in its oMath (MathLayoutBuilder.convertBlock)
				MathBlock block = new MathBlock();
				MathBlockSerializer.loadMathBlock(block, (com.aspose.slides.internal.odf.OMath)el.getValue(), ec);
				list.add(block);
				break;
			}
			default:
			// The unmatched name goes into the message so the failing node type can be seen.
			throw new NotSupportedException(StringHelper.format("The type {0} not yet supported", el.getName()));
		}
	}

	/**
	 * Twenty names, at indexes 0 to 19, matching the switch cases above.
	 */
	private static final AttributeNameTable typeNames = new AttributeNameTable("r", "f", "d", "sSub", "sSup", "sSubSup", "sPre", "rad", "eqArr", "func", "nary", "limLow", "limUpp", "acc", "bar", "box", "groupChr", "borderBox", "m", "oMath");

	public static NamedValue toInternalElement(IMathElement el, final PptxMediaExporter pme)
	{
		// Each call creates its own layout builder bound to the given exporter.
		MathLayoutBuilder mlb = new MathLayoutBuilder(pme);
		// el is cast to MathElementBase, so an element of another type throws ClassCastException
		// here.
		return new NamedValue((((MathElementBase)el).acceptTextVisitor(MathTagProvider.getInstance())), (((MathElementBase)el).acceptLayoutVisitor(mlb)));
	}
}
