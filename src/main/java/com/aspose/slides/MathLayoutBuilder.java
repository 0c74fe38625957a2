/*
 * Turns each kind of math layout node into an ElementBase3 element through the ILayoutVisitor
 * callbacks. Most callbacks create the target element and pass it, with the node and the exporter
 * context given at construction, to a dedicated converter. The script callbacks and convertTextRun
 * build their elements inline. Plain text goes through convertText into convertTextRun, which
 * converts each text part and then serializes the formatting. The one context is handed along to
 * the converters, so they all work against the same export state.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AccElementData;
import com.aspose.slides.internal.odf.BarParser;
import com.aspose.slides.internal.odf.BorderBoxParser;
import com.aspose.slides.internal.odf.BoxElementData;
import com.aspose.slides.internal.odf.ElementBase3;
import com.aspose.slides.internal.odf.GroupChrElement;
import com.aspose.slides.internal.odf.RunElement;
import com.aspose.slides.internal.odf.MathElementData;
import com.aspose.slides.internal.odf.OMath;
import com.aspose.slides.internal.odf.PreScript;
import com.aspose.slides.internal.odf.PreScriptProperties;
import com.aspose.slides.internal.odf.SSubPrElement;
import com.aspose.slides.internal.odf.SSubSupElement;
import com.aspose.slides.internal.odf.SSubSupPrElement;
import com.aspose.slides.internal.odf.SSupElement;
import com.aspose.slides.internal.odf.SSupPrElement;
import com.aspose.slides.internal.odf.SubScript;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class MathLayoutBuilder implements ILayoutVisitor
{
	public MathLayoutBuilder(PptxMediaExporter context)
	{
		this.context = context;
	}
	
	/**
	 * Exporter context used by every conversion; it is set once in the constructor and never
	 * reassigned here.
	 */
	private PptxMediaExporter context;
	
	@Override
	public final ElementBase3 convertDelimiter(MathDelimiter diamiter)
	{
		return MathDelimiterConverter.toDelimiter(diamiter, context);
	}

	@Override
	public final ElementBase3 convertArray(MathArray array)
	{
		return MathArrayConverter.toMathNode(array, context);
	}

	@Override
	public final ElementBase3 convertFraction(MathFraction fraction)
	{
		return FractionConverter.toFractionModel(fraction, context);
	}

	@Override
	public final ElementBase3 convertFunction(MathFunction function)
	{
		return MathFunctionConverter.fromMathFunction(function, context);
	}

	@Override
	public final ElementBase3 convertLimit(MathLimit limit)
	{
		// The upper-limit flag alone decides which of the two limit converters handles the node.
		if (limit.getUpperLimit())
		{
			return MathUpperLimitConverter.toUpperLimit(limit, context);
		}

		return MathLimitConverter.toInternalLimit(limit, context);
	}

	@Override
	public final ElementBase3 convertText(MathematicalText text)
	{
		// Wraps the text value and its format in a MathTextElement and reuses the run path; the
		// format must be a HyperlinkPortionFormat, or the cast throws.
		return convertTextRun(new MathTextElement(text.getValue(), (HyperlinkPortionFormat)text.getFormat()));
	}

	@Override
	public final ElementBase3 convertNaryOperator(MathNaryOperator operator)
	{
		return MathNaryOperatorConverter.toNaryOperator(operator, context);
	}

	@Override
	public final ElementBase3 convertRadical(MathRadical radical)
	{
		return RadicalConverter.writeRadical(radical, context);
	}

	@Override
	public final ElementBase3 convertTextRun(MathTextElement run)
	{
		// Builds the run in three steps, text parts first, then portion formatting, then math text
		// properties, all added to the same RunElement.
		RunElement argumentList = new RunElement();

		// A single converter, built from the run's portion format, handles every text part.
		TextRunItemConverter itemConverter = new TextRunItemConverter(run.getPortionFormat2());
		Iterator iterator = run.getContent().iterator();
		try
		{
			while (iterator.hasNext())
			{
				argumentList.addText(itemConverter.convertItem((MathTextPart)iterator.next()));
			}
		}
		finally
		{
			// Iterators that also implement IDisposable are disposed even when converting a part
			// throws.
			if (TypeCasts.isInstance(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		PortionFormatSerializer.serialize(run.getPortionFormat2(), argumentList.getTextPropertiesAdder(), context);

		MathTextProperties textProperties = new MathTextProperties();
		// Only the font style is set, so isDefault below decides whether any math properties are
		// written; a default style adds no properties element.
		textProperties.setFontStyle(MathematicalText.getFontStyleCode(run.getPortionFormat2()));

		if (!textProperties.isDefault())
		{
			MathTextPropertiesSerializer.writeProperties(textProperties, argumentList.getMathPropertiesAdder(), this.context);
		}

		return argumentList;
	}
	

		@Override
		public final ElementBase3 convertSubscript(MathSubscriptElement element)
		{
			// Base and subscript are both optional, and a null part leaves its slot empty; control
			// properties are added only when the portion format is set.
			SubScript subScript = new SubScript();

			//Saving Base
			if(element.getBase() != null)
			{
				MathArgumentConverter.writeArgument(subScript.getSubArgument(), element.getBase(), context);
			}

			//Saving Subscript
			if(element.getSubscript() != null)
			{
				MathArgumentConverter.writeArgument(subScript.getSubScriptBase(), element.getSubscript(), context);
			}

			if(!element.getProperties().isPortionFormatNull())
			{
				//Saving Props
				SSubPrElement ssubPr = subScript.getSSubPrAdder().createSSubPr();
				MathArgumentWriter.writeControlProperties(element.getProperties(), ssubPr.getAddCtrlPrDelegate(), context);
			}

			return subScript;
		}

		@Override
		public final ElementBase3 convertSuperscript(MathSuperscriptElement element)
		{
			// Uses the same pattern as convertSubscript: base and superscript are written only
			// when present, and properties depend on the portion format.
			SSupElement ssup = new SSupElement();

			if(element.getBase() != null)
			{
				MathArgumentConverter.writeArgument(ssup.getEElement(), element.getBase(), context);
			}

			if(element.getSuperscript() != null)
			{
				MathArgumentConverter.writeArgument(ssup.getSupElement(), element.getSuperscript(), context);
			}

			if(!element.getProperties().isPortionFormatNull())
			{
				SSupPrElement ssupPr = ssup.getAddSSupPrDelegate().createSSupPr();
				MathArgumentWriter.writeControlProperties(element.getProperties(), ssupPr.getAddCtrlPrDelegate(), context);
			}

			return ssup;
		}

		@Override
		public final ElementBase3 convertRightSubSuperscript(MathRightSubSuperscriptElement element)
		{
			SSubSupElement subSupElement = new SSubSupElement();

			// Unlike the other script callbacks, here the properties element is always created and
			// attached, because it also carries the align-scripts flag; control properties are
			// written even when the portion format is null.
			SSubSupPrElement subSupPr = new SSubSupPrElement();

			// The align-scripts setting is stored as a flag value before the properties are
			// attached to the element.
			subSupPr.getSetAlnScrDelegate().apply(FlagHelper.createFlag(element.getAlignScripts()));

			MathArgumentWriter.writeControlProperties(element.getProperties(), subSupPr.getAddCtrlPrDelegate(), context);

			// The properties are attached before base, subscript and superscript are written into
			// the element.
			subSupElement.getSetSSubSupPrDelegate().apply(subSupPr);

			if(element.getBase() != null)
			{
				MathArgumentConverter.writeArgument(subSupElement.getEElement(), element.getBase(), context);
			}

			if (element.getSubscript() != null)
			{
				MathArgumentConverter.writeArgument(subSupElement.getSubElement(), element.getSubscript(), context);
			}

			if(element.getSuperscript() != null)
			{
				MathArgumentConverter.writeArgument(subSupElement.getSupElement(), element.getSuperscript(), context);
			}

			return subSupElement;
			
		}

		@Override
		public final ElementBase3 convertLeftSubSuperscript(MathLeftSubSuperscriptElement element)
		{
			// Pre-scripts follow the same rule as convertSubscript: missing parts are skipped, and
			// the properties element depends on the portion format.
			PreScript preScript = new PreScript();

			if(element.getBase() != null)
			{
				MathArgumentConverter.writeArgument(preScript.getBase(), element.getBase(), context);
			}

			if (element.getSubscript() != null)
			{
				MathArgumentConverter.writeArgument(preScript.getSub(), element.getSubscript(), context);
			}

			if(element.getSuperscript() != null)
			{
				MathArgumentConverter.writeArgument(preScript.getSup(), element.getSuperscript(), context);
			}

			if (!element.getProperties().isPortionFormatNull())
			{
				PreScriptProperties preScriptProperties = preScript.getSPrePrAdder().create();
				MathArgumentWriter.writeControlProperties(element.getProperties(), preScriptProperties.getCtrlPrAdder(), context);
			}

			return preScript;
		}

		@Override
		public final ElementBase3 convertBlock(MathBlock block)
		{
			// This callback and the ones after it create an empty target element, let a converter
			// fill it in place and then return it.
			OMath omath = new OMath();

			MathBlockSerializer.saveMathBlock(block, omath, context);

			return omath;
		}

		@Override
		public final ElementBase3 convertAccent(MathAccent accent)
		{
			AccElementData accElement = new AccElementData();

			MathAccentConverter.saveMathAccent(accent, accElement, context);

			return accElement;
		}

		@Override
		public final ElementBase3 convertBar(MathBar bar)
		{
			BarParser barParser = new BarParser();

			MathBarConverter.updateMathBar(bar, barParser, context);

			return barParser;
		}

		@Override
		public final ElementBase3 convertBox(MathBox box)
		{
			BoxElementData boxElement = new BoxElementData();

			MathBoxSerializer.writeMathBox(box, boxElement, context);

			return boxElement;
		}

		@Override
		public final ElementBase3 convertGroupingCharacter(MathGroupingCharacter character)
		{
			GroupChrElement groupChr = new GroupChrElement();

			MathGroupingCharacterConverter.writeGroupingCharacter(character, groupChr, context);

			return groupChr;
		}

		@Override
		public final ElementBase3 convertBorderBox(MathBorderBox box)
		{
			BorderBoxParser borderBoxParser = new BorderBoxParser();

			MathBorderBoxConverter.writeBorderBox(box, borderBoxParser, context);

			return borderBoxParser;
		}

		@Override
		public final ElementBase3 convertMatrix(MathMatrix matrix)
		{
			MathElementData mathElement = new MathElementData();

			MathMatrixConverter.writeMatrix(matrix, mathElement, context);

			return mathElement;
		}
}
