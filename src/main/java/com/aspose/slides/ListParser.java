package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.MatchCollection;

/**
 * Reads the text items of a slide, layout or master part for the arranged text mode: one
 * TextLayout2 per shape or graphic frame, with its position and size (a:off, a:ext), its
 * placeholder type and index (kept as font name and font path, by which a slide's placeholder
 * finds the layout's or master's one) and its lines. Shapes inside a group are moved by the group's
 * offset less its child offset.
 */
final class ListParser
{
	private ListParser()
	{
	}

	static List<TextLayout2> parse(String content)
	{
		List<TextLayout2> items = new List<TextLayout2>();
		parseShapes(content, 0, 0, items);
		return items;
	}

	private static void parseShapes(String content, long dx, long dy, List<TextLayout2> items)
	{
		Match shape = RegexPatterns.groupShapePattern.match(content);
		while (shape.isSuccess())
		{
			MatchCollection groups = shape.getGroups();
			if (groups.get(2).isSuccess())
			{
				String group = groups.get(3).getValue();
				long gx = dx, gy = dy;
				Match offset = RegexPatterns.shapeOffsetPattern.match(group);
				if (offset.isSuccess())
				{
					MatchCollection o = offset.getGroups();
					gx += toLong(o.get(2).getValue()) - toLong(o.get(4).getValue());
					gy += toLong(o.get(3).getValue()) - toLong(o.get(5).getValue());
				}
				parseShapes(group, gx, gy, items);
			}
			else
			{
				items.addItem(parseShape(groups.get(5).isSuccess() ? groups.get(5).getValue()
						: groups.get(7).getValue(), dx, dy, items.size()));
			}
			shape = shape.nextMatch();
		}
	}

	private static TextLayout2 parseShape(String shape, long dx, long dy, int index)
	{
		TextLayout2 item = new TextLayout2(index);
		Match m = RegexPatterns.shapePropertiesPattern.match(shape);
		while (m.isSuccess())
		{
			MatchCollection g = m.getGroups();
			if (g.get(1).isSuccess())
			{
				item.layoutText(m);
			}
			else if (g.get(2).isSuccess())
			{
				// the first position found is the shape's own
				if (item.isUnset())
				{
					item.setLeftMargin(toLong(g.get(3).getValue()) + dx);
					item.setTopMargin(toLong(g.get(4).getValue()) + dy);
					item.setRightMargin(toLong(g.get(5).getValue()));
					item.setBottomMargin(toLong(g.get(6).getValue()));
				}
			}
			else if (g.get(8).isSuccess())
			{
				item.setFontName(g.get(9).getValue());
				item.setFontPath(g.get(10).getValue());
			}
			else if (g.get(11).isSuccess())
			{
				item.setFontName(g.get(12).getValue());
			}
			else if (g.get(13).isSuccess())
			{
				item.setFontPath(g.get(14).getValue());
			}
			m = m.nextMatch();
		}
		return item;
	}

	private static long toLong(String digits)
	{
		return Long.parseLong(digits);
	}
}
