/*
 * Parses the space-separated path attributes shared by "when", presentation-of and for-each layout
 * elements into parallel lists: axis codes, node types, three integer lists and boolean flags. The
 * three constructors read the same six attributes, so an object built from any of these elements
 * can be passed where node collection needs a path, as LayoutConditionEvaluator does.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.DiagramNodeType;
import com.aspose.slides.internal.odf.ForEachElement;
import com.aspose.slides.internal.odf.PresentationOfElement;
import com.aspose.slides.internal.odf.WhenElementData;
import com.aspose.slides.internal.markup.NameIndexTable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

class PathAxisList
{
	/**
	 Interested axes of the relation
	*/
	private List<Integer> axes;

	public final List<Integer> getAxes()
	{
		return axes;
	}

	/**
	 * Parsed from the cnt attribute, one integer per token.
	 */
	private List<Integer> ancestors;

	public final List<Integer> getAncestors()
	{
		return ancestors;
	}

	private List<Integer> levels;

	public final List<Integer> getLevels()
	{
		return levels;
	}

	/**
	 * Parsed from the st attribute, one integer per token.
	 */
	private List<Integer> descendants;

	public final List<Integer> getDescendants()
	{
		return descendants;
	}

	/**
	 * Parsed from the step attribute, one integer per token.
	 */
	private List<Integer> siblings;

	public final List<Integer> getSiblings()
	{
		return siblings;
	}

	/**
	 Hide Last Transition section
	*/
	private List<Boolean> enabled;

	public final List<Boolean> getEnabled()
	{
		return enabled;
	}

	/**
	 An axes list and related segments for the "when" element

	 @param element Source element data
	*/
	public PathAxisList(WhenElementData element)
	{
		levels = parseLevels(element.getPtType());
		axes = parseAxes(element.getAxis());
		ancestors = parseCounts(element.getCnt());
		descendants = parseCounts(element.getSt());
		siblings = parseCounts(element.getStep());
		enabled = parseFlags(element.getHideLastTrans());
	}

	public PathAxisList(PresentationOfElement element)
	{
		levels = parseLevels(element.getPtType());
		axes = parseAxes(element.getAxis());
		ancestors = parseCounts(element.getCnt());
		descendants = parseCounts(element.getSt());
		siblings = parseCounts(element.getStep());
		enabled = parseFlags(element.getHideLastTrans());
	}

	public PathAxisList(ForEachElement element)
	{
		levels = parseLevels(element.getPtType());
		axes = parseAxes(element.getAxis());
		ancestors = parseCounts(element.getCnt());
		descendants = parseCounts(element.getSt());
		siblings = parseCounts(element.getStep());
		enabled = parseFlags(element.getHideLastTrans());
	}

	private static List<Integer> parseAxes(String s)
	{
		List<Integer> list = new List<Integer>();
		list.clear();
		String[] ss = StringHelper.splitOn(s, ' ');
		for (String variable : ss)
		{
			// Empty tokens from repeated spaces are skipped, so "ch  des" yields [3, 4].
			if (variable.length() == 0) continue;
			list.addItem(AXIS_NAMES.indexOf(variable));
		}
		return list;
	}

	private static List<Integer> parseLevels(String s)
	{
		List<Integer> list = new List<Integer>();

		String[] ss = StringHelper.split(s, ' ');
		for (String variable : ss)
		{
			if (variable.length() == 0) continue;
			// Each token is turned into a node type code by DiagramNodeType.parseNodeType.
			list.addItem(DiagramNodeType.parseNodeType(variable));
		}
		return list;
	}

	private static List<Integer> parseCounts(String s)
	{
		List<Integer> list = new List<Integer>();

		String[] ss = StringHelper.split(s, ' ');
		for (String variable : ss)
		{
			if (variable.length() == 0) continue;
			// Each non-empty token is converted with Int32Helper.parse, so every token is expected
			// to be an integer string.
			list.addItem(Int32Helper.parse(variable));
		}
		return list;
	}

	private static List<Boolean> parseFlags(String s)
	{
		List<Boolean> list = new List<Boolean>();

		String[] ss = StringHelper.split(s, ' ');
		for (String variable : ss)
		{
			if (variable.length() == 0) continue;
			// Only "false", "0", "False" and "f" give false; any other token, such as "true", "1"
			// or "FALSE", gives true, so "1 f x" yields [true, false, true].
			boolean parsedFlag = !("false".equals(variable) || "0".equals(variable) || "False".equals(variable) ||
					"f".equals(variable));

			list.addItem(parsedFlag);
		}
		return list;
	}

	/**
	 * A name's index here is its stored axis code, so reordering this table changes the meaning of
	 * every parsed axis list.
	 */
	private static final NameIndexTable AXIS_NAMES = new NameIndexTable(new String[]
	{ 
	               "none", 
	               "ancst", 
	               "ancstOrSelf", 
	               "ch", 
	               "des", 
	               "desOrSelf", 
	               "follow", 
	               "followSib", 
	               "par", 
	               "preced", 
	               "precedSib", 
	               "root", 
	               "self"
	});

}
