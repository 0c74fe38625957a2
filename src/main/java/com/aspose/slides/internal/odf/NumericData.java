/*
 * Models a numeric data dimension: an integer type code, an optional formula and an optional
 * number format (both Direction elements), and an ordered list of NumericCache levels. Parsing
 * reads the "type" attribute through FormatApplier.parse and then sends child elements by name.
 * "f" and "nf" each fill their single slot, "lvl" appends a NumericCache, and anything else is
 * skipped. writeElement writes the type, then f, nf and every level in that order, each under the
 * "cx" prefix. The adder and setter delegates give outside code a second way to fill the same
 * fields that parsing and writing use.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class NumericData extends ElementBase3
{
	/**
	 * Set to 0 by reset and written on every writeElement call through FormatApplier.format.
	 */
	private int type;
	private Direction formula;
	private Direction numberFormat;
	private com.aspose.slides.Collections.Generic.List<NumericCache> levels;
	protected void parseElement(XmlReader reader)
	{
		String startName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean isEmpty = false;
		// Runs until the end tag that has the start tag's name. After reader.skip() has moved past
		// a subtree, isEmpty stops read() from being called again.
		while ((isEmpty && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), startName)))
		{
			isEmpty = false;
			switch(reader.getNodeType())
			{
				case XmlReader.ELEMENT :
				{
					switch(names.indexOf(reader.getName()))
					{
						case 0 :
						{
							// A repeated <f> child replaces the earlier one without error.
							// addFormula, by contrast, throws when the slot is already taken.
							formula = new Direction(reader);
							break;
						}
						case 1 :
						{
							numberFormat = new Direction(reader);
							break;
						}
						case 2 :
						{
							// Levels are kept in document order, and writeElement writes them back
							// in the same order.
							NumericCache level = new NumericCache(reader);
							levels.addItem(level);
							break;
						}
						default :
						{
							reader.skip();
							isEmpty = true;
							break;
						}
					}
					break;
				}
			}
		}
	}
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if (!"xmlns".equals(reader.getPrefix()))
			{
				boolean readAttr = true;
				// Only index 3 ("type") is handled as an attribute. The local name is tried first,
				// then qualifiedName as a fallback; names at indexes 0 to 2 are ignored as
				// attributes.
				switch(names.indexOf(reader.getLocalName()))
				{
					case 3 :
					{
						type = FormatApplier.parse(reader.getValue());
						break;
					}
					default :
					{
						readAttr = false;
						break;
					}
				}
				if (!readAttr)
				{
					switch(names.indexOf(qualifiedName(reader)))
					{
						case 3 :
						{
							type = FormatApplier.parse(reader.getValue());
							break;
						}
					}
				}
			}
		}
		reader.moveToElement();
	}
	public NumericData(XmlReader reader)
	{
		parseFrom(reader);
	}
	public NumericData()
	{
		initDefaults();
	}
	protected void reset()
	{
		type = 0;
		// Formula and number format are not cleared here; on a new object they are null only
		// because of Java field defaults.
		levels = new com.aspose.slides.Collections.Generic.List<NumericCache>();
	}
	private Direction.DirectionFactory formulaAdder;
	private Direction.DirectionHandler formulaSetter;
	private Direction.DirectionFactory numberFormatAdder;
	private Direction.DirectionHandler numberFormatSetter;
	private NumericCache.NumericCacheAdder levelAdder;
	private NumericCache.NumericCacheSetter levelSetter;
	/**
	 * Each delegate carries a fixed identifier string and forwards to a private method of this
	 * instance, so changes through a delegate land in the same fields that writeElement reads.
	 */
	protected void initDelegates()
	{
		formulaAdder = new Direction.DirectionFactory() {
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericDimensionElementData.AddFInternal()";
			}
			public Direction create()
			{
				return addFormula();
			}
		}
		;
		formulaSetter = new Direction.DirectionHandler() {
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericDimensionElementData.SetFInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormulaElementData)";
			}
			public void handle(Direction value)
			{
				setFormula(value);
			}
		}
		;
		numberFormatAdder = new Direction.DirectionFactory() {
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericDimensionElementData.AddNfInternal()";
			}
			public Direction create()
			{
				return addNumberFormat();
			}
		}
		;
		numberFormatSetter = new Direction.DirectionHandler() {
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericDimensionElementData.SetNfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormulaElementData)";
			}
			public void handle(Direction value)
			{
				setNumberFormat(value);
			}
		}
		;
		levelAdder = new NumericCache.NumericCacheAdder() {
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericDimensionElementData.AddLvlInternal()";
			}
			public NumericCache create()
			{
				return addLevel();
			}
		}
		;
		levelSetter = new NumericCache.NumericCacheSetter() {
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericDimensionElementData.AppendLvlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericLevelElementData)";
			}
		}
		;
	}
	protected void createChildren()
	{
		;
	}
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		// The output order is fixed: the type attribute, then f, then nf, then the levels. A null
		// formula or number format is left out.
		writer.writeStartElement(prefix, elementName, (String)null);
		writer.writeUriAttribute("type", FormatApplier.format(type));
		if (formula != null)
		{
			formula.writeElement("cx", writer, "f");
		}
		if (numberFormat != null)
		{
			numberFormat.writeElement("cx", writer, "nf");
		}
		Iterator iterator = levels.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((NumericCache)iterator.next()).writeElement("cx", writer, "lvl");
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}
	public final Direction.DirectionFactory getFormulaAdder()
	{
		return formulaAdder;
	}
	public final Direction.DirectionHandler getFormulaSetter()
	{
		return formulaSetter;
	}
	/**
	 * Throws if a formula already exists, so the adder can create at most one. setFormula has no
	 * such check and replaces whatever is there.
	 */
	private Direction addFormula()
	{
		if (formula != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <f> element can be added.");
		}
		formula = new Direction();
		return formula;
	}
	private void setFormula(Direction value)
	{
		formula = value;
	}
	private Direction addNumberFormat()
	{
		if (numberFormat != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <nf> element can be added.");
		}
		numberFormat = new Direction();
		return numberFormat;
	}
	private void setNumberFormat(Direction value)
	{
		numberFormat = value;
	}
	public final NumericCache.NumericCacheAdder getLevelAdder()
	{
		return levelAdder;
	}
	/**
	 * Appends a new NumericCache built with the no-argument constructor and returns it for the
	 * caller to fill.
	 */
	private NumericCache addLevel()
	{
		NumericCache item = new NumericCache();
		levels.addItem(item);
		return item;
	}
	public final int getType()
	{
		return type;
	}
	public final void setType(int value)
	{
		type = value;
	}
	public final Direction getFormula()
	{
		return formula;
	}
	public final NumericCache[] getLevels()
	{
		return levels.toArray(new NumericCache[0]);
	}
	private static final AttributeNameTable names = new AttributeNameTable("f", "nf", "lvl", "type");
}
