/*
 * Evaluates one diagram layout "when" condition at a node. computeValue walks the axis path
 * inherited from PathAxisList, starting at the site, to build the left operand as text chosen by
 * the function code, and evaluate compares it with the condition's value using the operator code.
 * Numeric comparison applies when the left operand parses as an integer; otherwise only equality
 * and inequality work, as ordinal text comparison.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.odf.WhenElementData;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.NameIndexTable;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class LayoutConditionEvaluator extends PathAxisList
{
	private WhenElementData whenData;
	private int argIndex;
	private ShapeRuleLayout rule;

	private static final NameIndexTable CONDITION_NAMES = new NameIndexTable(new String[]
	{ 
	               "none", 
	               "animLvl", 
	               "animOne", 
	               "bulEnabled", 
	               "chMax", 
	               "chPref", 
	               "dir", 
	               "hierBranch", 
	               "orgChart", 
	               "resizeHandles"
	});

	public LayoutConditionEvaluator(WhenElementData args, ShapeRuleLayout rule)
	{
		super(args);
		whenData = args;
		// argIndex is the position of the arg name in CONDITION_NAMES and is passed to
		// resolveString for function 6.
		argIndex = CONDITION_NAMES.indexOf(whenData.getArg());
		this.rule = rule;
	}

	final boolean evaluate(LayoutKind site, LayoutNode context)
	{
		String leftOp = computeValue(site, context);
		int lv = 0;
		int rv = 0;
		int[] parsedLeft = new int[1];
		// The right value is parsed only when the left one is an integer; e.g. left "3", value "2"
		// and operator 3 give 3 > 2, true.
		boolean isInteger = Int32Helper.tryParse(leftOp, parsedLeft);
		lv = parsedLeft[0];
		if (isInteger)
		{
			int[] parsedRight = new int[1];
			Int32Helper.tryParse(whenData.getVal(), parsedRight);
			rv = parsedRight[0];
		}

		boolean flag = false;
		// operator code of the condition
		switch (whenData.getOp())
		{
			case 1:

				if (isInteger)
				{
					flag = lv == rv;
				}
				else
				{
					flag = StringHelper.equalsOrdinal(leftOp, whenData.getVal());
				}
				break;

			case 2:

				if (isInteger)
				{
					flag = lv != rv;
				}
				else
				{
					flag = !StringHelper.equalsOrdinal(leftOp, whenData.getVal());
				}
				break;

			// Operators 3 to 6 need an integer left operand; a text operand throws instead of
			// comparing.
			case 3:

				if (!isInteger)
				{
					throw new PptxException("operator \"if\" expression is invalid");
				}
				flag = lv > rv;
				break;

			case 4:

				if (!isInteger)
				{
					throw new PptxException("operator \"if\" expression is invalid");
				}
				flag = lv < rv;
				break;

			case 5:

				if (!isInteger)
				{
					throw new PptxException("operator \"if\" expression is invalid");
				}
				flag = lv >= rv;
				break;

			case 6:

				if (!isInteger)
				{
					throw new PptxException("operator \"if\" expression is invalid");
				}
				flag = lv <= rv;
				break;
		}

		// An operator code outside 1 to 6 leaves the result false.
		return flag;
	}

	private String computeValue(LayoutKind site, LayoutNode context)
	{
		// Collects the nodes reached along this object's axes; the site itself is included only
		// when the context has a filter that asks for it.
		List<LayoutKind> stack = site.collectNodes(this, context.getFilter() != null
				? context.getFilter().isIncludeSelf()
				: false);
		// function code of the condition
		switch (whenData.getFunc())
		{
			case 1:

				// Numbers are formatted with the invariant culture so that evaluate can parse them
				// back as integers.
				return Int32Helper.toStringStyle(stack.size(), CultureInfo.getInvariantCulture());

			case 2:

				return Int32Helper.toStringStyle(site.getPosition(), CultureInfo.getInvariantCulture());

			case 3:

				int scNum = site.getCount();
				// A site with code 6 reports one less than its count.
				if (site.getCode() == 6)
				{
					scNum = scNum - 1;
				}
				return Int32Helper.toStringStyle(scNum, CultureInfo.getInvariantCulture());

			case 4:

				// Functions 4 and 5 return "1" for even or odd position respectively, and only
				// when the site is among the collected nodes; otherwise "0".
				return site.getPosition() % 2 == 0 && stack.containsItem(site) ? "1" : "0";

			case 5:

				return site.getPosition() % 2 != 0 && stack.containsItem(site) ? "1" : "0";

			case 6:

				return rule.findAncestor(LayoutGroup.class).resolveString(argIndex, context);

			case 7:

					return Int32Helper.toStringStyle(site.getDepth(), (CultureInfo.getInvariantCulture()));

			case 8:

				// Function 8 returns the greatest depth among collected nodes minus the depth of a
				// reference node; e.g. deepest depth 5 and site depth 2 give "3".
				int d = 0;
				Iterator iterator = site.collectNodes(this, false).iterator();
				try
				{
					while (iterator.hasNext())
					{
						LayoutKind ch = (LayoutKind) iterator.next();
						if (ch.getDepth() > d)
						{
							d = ch.getDepth();
						}
					}
				}
				finally
				{
					if (TypeCasts.isInstance(iterator, IDisposable.class))
					{
						((IDisposable) iterator).dispose();
					}
				}
				LayoutKind deepestNode = site;
				// With more than one axis, the reference node becomes the first node collected at
				// index 0, if there is one; otherwise the site.
				if (this.getAxes().size() > 1)
				{
					List<LayoutKind> deepCr = site.collectNodesAt(this, false, 0, false);
					if (deepCr.size() > 0)
					{
						deepestNode = deepCr.get_Item(0);
					}
				}
				return Int32Helper.toStringStyle(d - deepestNode.getDepth(),
						CultureInfo.getInvariantCulture());
		}
		// Any other function code gives an empty string, which evaluate can only compare as text.
		return StringHelper.EMPTY;
	}
}
