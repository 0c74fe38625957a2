/*
 * Holds the paragraph properties of a text list style in a ten-slot array indexed like levelNames,
 * plus an optional extension list. Building from XML goes through parseFrom and fills the slots in
 * parseElement; building empty goes through initDefaults. parseElement writes into the array that
 * reset allocates. initDelegates creates one adder per slot, each bound to its index and calling
 * addLevel. writeElement emits the filled slots in index order, then extLst, whatever order they
 * were read in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A text list style (a:lstStyle, p:defaultTextStyle, p:titleStyle, p:bodyStyle, p:otherStyle): the
 * optional defPPr, lvl1pPr to lvl9pPr and extLst children, each at most once.
 */
public class DefaultTextStyleData extends ElementBase3
{
	public static abstract class DefaultTextStyleFactory extends Delegate
	{
		public abstract DefaultTextStyleData get();
	}

	public static abstract class DefaultTextStyleSetter extends Delegate
	{
	}

	/**
	 * Index 0 is defPPr, 1 to 9 are lvl1pPr to lvl9pPr; the same index is used for the
	 * properties and their adders.
	 */
	private static final String[] levelNames = { "defPPr", "lvl1pPr", "lvl2pPr", "lvl3pPr", "lvl4pPr", "lvl5pPr", "lvl6pPr", "lvl7pPr", "lvl8pPr", "lvl9pPr" };

	/**
	 * One slot per entry of levelNames; null means the element is absent and is not written.
	 */
	private TextParagraphPropertiesData[] levels;

	/**
	 * Indexed like levels and built in initDelegates; each adder calls addLevel with its fixed
	 * index.
	 */
	private TextParagraphPropertiesData.AddDelegate[] levelAdders;

	/**
	 * Null when absent, in which case writeElement leaves it out.
	 */
	private ExtensionList2 extLst;

	public DefaultTextStyleData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public DefaultTextStyleData()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		// Saved before the loop so that only the end tag of this element, not that of a child,
		// ends it.
		String elementName = reader.getLocalName();
		// A self-closing element has no children and no end tag, so reading on would run past it.
		if (reader.isEmptyElement())
			return;
		// Starts false so the first loop test calls read() to move onto the first child.
		boolean skipped = false;
		// after skip() the reader already stands on the next node
		while ((skipped && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			skipped = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;
			// For example lvl3pPr gives 3 and an unlisted name gives -1. A repeated level read
			// here replaces the earlier one, unlike addLevel, which throws.
			int index = indexOf(reader.getLocalName());
			if (index >= 0)
				levels[index] = new TextParagraphPropertiesData(reader);
			else if (StringHelper.equalsOrdinal(reader.getLocalName(), "extLst"))
				extLst = new ExtensionList2(reader);
			else
			{
				// An unknown child is skipped with its whole subtree and is not written back.
				reader.skip();
				skipped = true;
			}
		}
	}

	/**
	 * Linear ordinal search over levelNames; returns the slot index or -1.
	 */
	private static int indexOf(String name)
	{
		for (int i = 0; i < levelNames.length; i++)
		{
			if (StringHelper.equalsOrdinal(levelNames[i], name))
				return i;
		}
		return -1;
	}

	@Override
	protected void reset()
	{
		// Allocates all ten slots as null, so no level is present yet.
		levels = new TextParagraphPropertiesData[levelNames.length];
		extLst = null;
	}

	@Override
	protected void initDelegates()
	{
		// Same length as levels, so a getter and an adder with the same index refer to the same
		// level.
		levelAdders = new TextParagraphPropertiesData.AddDelegate[levelNames.length];
		for (int i = 0; i < levelNames.length; i++)
		{
			// Copied to a final local so each anonymous adder captures its own index rather than
			// the changing loop variable.
			final int index = i;
			levelAdders[i] = new TextParagraphPropertiesData.AddDelegate()
			{
				@Override
				public TextParagraphPropertiesData create()
				{
					return addLevel(index);
				}
			};
		}
	}

	@Override
	protected void createChildren()
	{
	}

	/**
	 * A level can be added once; a second add throws.
	 */
	private TextParagraphPropertiesData addLevel(int index)
	{
		// A level read from XML also counts, so adding lvl1pPr after loading one throws too.
		if (levels[index] != null)
			throw new Exception(StringHelper.concat("Only one <", levelNames[index], "> element can be added."));
		levels[index] = new TextParagraphPropertiesData();
		return levels[index];
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		for (int i = 0; i < levelNames.length; i++)
		{
			// Levels are always written with the a prefix, whatever prefix this element uses, in
			// levelNames order.
			if (levels[i] != null)
				levels[i].writeElement("a", writer, levelNames[i]);
		}
		if (extLst != null)
			extLst.writeElement("a", writer, "extLst");
		writer.writeEndElement();
	}

	/**
	 * Each getter returns null when its level is absent; the adder at the same index creates it.
	 */
	public final TextParagraphPropertiesData getDefaultParagraphProperties() { return levels[0]; }
	public final TextParagraphPropertiesData getLevel1ParagraphProperties() { return levels[1]; }
	public final TextParagraphPropertiesData getLevel2ParagraphProperties() { return levels[2]; }
	public final TextParagraphPropertiesData getLevel3ParagraphProperties() { return levels[3]; }
	public final TextParagraphPropertiesData getLevel4ParagraphProperties() { return levels[4]; }
	public final TextParagraphPropertiesData getLevel5ParagraphProperties() { return levels[5]; }
	public final TextParagraphPropertiesData getLevel6ParagraphProperties() { return levels[6]; }
	public final TextParagraphPropertiesData getLevel7ParagraphProperties() { return levels[7]; }
	public final TextParagraphPropertiesData getLevel8ParagraphProperties() { return levels[8]; }
	public final TextParagraphPropertiesData getLevel9ParagraphProperties() { return levels[9]; }
	/**
	 * Adders are null until initDelegates has run, since levelAdders is assigned only there.
	 */
	public final TextParagraphPropertiesData.AddDelegate getDefaultParagraphPropertiesAdder() { return levelAdders[0]; }
	public final TextParagraphPropertiesData.AddDelegate getLevel1ParagraphPropertiesAdder() { return levelAdders[1]; }
	public final TextParagraphPropertiesData.AddDelegate getLevel2ParagraphPropertiesAdder() { return levelAdders[2]; }
	public final TextParagraphPropertiesData.AddDelegate getLevel3ParagraphPropertiesAdder() { return levelAdders[3]; }
	public final TextParagraphPropertiesData.AddDelegate getLevel4ParagraphPropertiesAdder() { return levelAdders[4]; }
	public final TextParagraphPropertiesData.AddDelegate getLevel5ParagraphPropertiesAdder() { return levelAdders[5]; }
	public final TextParagraphPropertiesData.AddDelegate getLevel6ParagraphPropertiesAdder() { return levelAdders[6]; }
	public final TextParagraphPropertiesData.AddDelegate getLevel7ParagraphPropertiesAdder() { return levelAdders[7]; }
	public final TextParagraphPropertiesData.AddDelegate getLevel8ParagraphPropertiesAdder() { return levelAdders[8]; }
	public final TextParagraphPropertiesData.AddDelegate getLevel9ParagraphPropertiesAdder() { return levelAdders[9]; }
}
