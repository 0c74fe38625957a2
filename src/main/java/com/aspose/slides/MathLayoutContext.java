/*
 * Builds the measured node tree for one math line by visiting each element type. The line context
 * given at construction is passed to every node created here, so all nodes of one tree share it.
 * Composite elements other than blocks and matrices are reduced to a MathGroupLayout over a list
 * of their parts. Each visitor fixes the order of those parts, for example subscript, superscript,
 * then base for an n-ary operator.
 */
package com.aspose.slides;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Measures the math elements of one line into layout nodes. Fractions, scripts and text have
 * layouts of their own; a block and every other element are laid out as a row of their parts
 * (a paragraph holding such elements is drawn by the text fallback, see
 * MathParagraph.isLayoutSupported).
 */
class MathLayoutContext implements IMeasureVisitor
{
	private final MathLineContext line;

	MathLayoutContext(MathLineContext line)
	{
		this.line = line;
	}

	final MathLineContext getLine()
	{
		return line;
	}

	/**
	 * Collects the given parts into a new list in the order the caller passes them; the group
	 * receives that list together with the owning element.
	 */
	private MathElementNode row(IMathElement element, IMathElement... parts)
	{
		List<IMathElement> list = new ArrayList<IMathElement>();
		for (IMathElement part : parts)
			list.add(part);
		return new MathGroupLayout(line, element, list);
	}

	/**
	 * Copies the collection's items by index from 0 to getCount() - 1, so an empty collection
	 * gives a group with an empty part list.
	 */
	private MathElementNode row(IMathElement element, IMathElementCollection parts)
	{
		List<IMathElement> list = new ArrayList<IMathElement>();
		for (int i = 0; i < parts.getCount(); i++)
			list.add(parts.get_Item(i));
		return new MathGroupLayout(line, element, list);
	}

	public MathElementNode visit(MathAccent accent)
	{
		return row(accent, accent.getBase());
	}

	public MathElementNode visit(MathArray array)
	{
		return row(array, array.getArguments());
	}

	public MathElementNode visit(MathBar bar)
	{
		return row(bar, bar.getBase());
	}

	public MathElementNode visitBorderBox(MathBorderBox borderBox)
	{
		return row(borderBox, borderBox.getBase());
	}

	public MathElementNode visitBlock(MathBlock block)
	{
		// A block is handed to the group whole rather than as a part list, unlike the other group
		// visits here.
		return new MathGroupLayout(line, block);
	}

	public MathElementNode visitBox(MathBox box)
	{
		return row(box, box.getBase());
	}

	public MathElementNode visitDelimiter(MathDelimiter delimiter)
	{
		return row(delimiter, delimiter.getArguments());
	}

	public MathElementNode visitFraction(MathFraction fraction)
	{
		return new FractionDrawingElement(line, fraction);
	}

	public MathElementNode visitFunction(MathFunction mathFunction)
	{
		return row(mathFunction, mathFunction.getName(), mathFunction.getBase());
	}

	public MathElementNode visitGroupingCharacter(MathGroupingCharacter groupingCharacter)
	{
		return row(groupingCharacter, groupingCharacter.getBase());
	}

	public MathElementNode visitLimit(MathLimit limit)
	{
		return row(limit, limit.getBase(), limit.getLimit());
	}

	public MathElementNode visitMathematicalText(MathematicalText mathematicalText)
	{
		return new MathTextPortion(line, mathematicalText);
	}

	/**
	 * The cells row by row.
	 */
	public MathElementNode visitMatrix(MathMatrix matrix)
	{
		// A 2 by 3 matrix gives the list (0,0), (0,1), (0,2), (1,0), (1,1), (1,2): six cells, with
		// each row complete before the next.
		List<IMathElement> cells = new ArrayList<IMathElement>();
		for (int r = 0; r < matrix.getRowCount(); r++)
			for (int c = 0; c < matrix.getColumnCount(); c++)
				cells.add(matrix.get_Item(r, c));
		return new MathGroupLayout(line, matrix, cells);
	}

	public MathElementNode visitNaryOperator(MathNaryOperator naryOperator)
	{
		return row(naryOperator, naryOperator.getSubscript(), naryOperator.getSuperscript(), naryOperator.getBase());
	}

	public MathElementNode visitRadical(MathRadical radical)
	{
		return row(radical, radical.getDegree(), radical.getBase());
	}

	/**
	 * Each text run of the element becomes a text of the element's portion format.
	 */
	public MathElementNode visitTextElement(MathTextElement textElement)
	{
		List<IMathElement> texts = new ArrayList<IMathElement>();
		Iterator it = textElement.getContent().iterator();
		while (it.hasNext())
		{
			Object part = it.next();
			// Content items of any other type are dropped here and contribute no part to the
			// group.
			if (part instanceof MathTextRun)
				texts.add(new MathematicalText(((MathTextRun) part).getText(), textElement.getPortionFormat2()));
		}
		return new MathGroupLayout(line, textElement, texts);
	}

	public MathElementNode visitSubscript(MathSubscriptElement subscriptElement)
	{
		// The four script kinds all share MathScriptLayout, which receives the element itself
		// rather than a list of its parts.
		return new MathScriptLayout(line, subscriptElement);
	}

	public MathElementNode visitSuperscript(MathSuperscriptElement superscriptElement)
	{
		return new MathScriptLayout(line, superscriptElement);
	}

	public MathElementNode visitRightSubSuperscript(MathRightSubSuperscriptElement rightSubSuperscriptElement)
	{
		return new MathScriptLayout(line, rightSubSuperscriptElement);
	}

	public MathElementNode visitLeftSubSuperscript(MathLeftSubSuperscriptElement leftSubSuperscriptElement)
	{
		return new MathScriptLayout(line, leftSubSuperscriptElement);
	}
}
