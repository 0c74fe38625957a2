/*
 * Holds a spreadsheet sort state: two boolean flags, a sort method code, a ref string, an ordered
 * list of sort conditions and an optional extension list. It is built either from an XmlReader
 * through parseFrom or with defaults through initDefaults. parseElement reads the attributes first
 * and then the child elements, and writeElement emits them back in that same order. Attributes
 * that still hold their default values are left out of the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

/** 
 Represents a sort state element with its sort conditions.
*/
public class SortState extends ElementBase3
{
    /**
     * This is the parsed value of "none". reset assigns it, and writeElement omits sortMethod
     * whenever the field still equals it.
     */
    public static final int DEFAULT_SORT_METHOD = (SortMethodConverter.parse("none"));

	private boolean columnSort;
    private boolean caseSensitive;
    private int sortMethod;
    private String ref;
    /**
     * Filled in document order as sortCondition children are parsed, and written back in that
     * order.
     */
    private List<SortCondition> sortConditions;
    /**
     * Stays null unless an extLst child is parsed or one is set through setExtLstDelegate; while
     * null, no extLst element is written.
     */
    private ExtensionList extLst;

	public static abstract class SortStateFactory extends Delegate
	{
	}
	
	public static abstract class SortStateCallback extends Delegate
	{
		public abstract void apply(SortState instance);
	}
	/**
	 * Built in initDelegates. Only setExtLstDelegate forwards to a member, setExtLst; the other
	 * three only report an id.
	 */
	private SortCondition.SortConditionFactory addSortConditionDelegate;
	private SortCondition.SortConditionHandler appendSortConditionDelegate;
	private ExtensionList.ItemAdder addExtLstDelegate;
	private ExtensionList.ItemAppender setExtLstDelegate;

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		// Attributes are read before the empty-element check, so an empty element still gets its
		// attributes applied.
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean nextElement = false;
		// After a skip the reader already stands on the next node, unless the end of input was reached.
		while (((nextElement && !reader.isEof()) || reader.read()) && !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			nextElement = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Children are matched by local name against ATTRIBUTES indices 0 and 1. Every
				// sortCondition accumulates, while a later extLst replaces an earlier one.
				switch (ATTRIBUTES.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						SortCondition element = new SortCondition(reader);
						sortConditions.addItem(element);
						break;
					}
					case 1:
					{
						extLst = new ExtensionList(reader);
						break;
					}
					default:
					{
						// Unknown children are discarded along with their subtrees and are not
						// written back.
						reader.skip();
						nextElement = true;
						break;
					}

				}
			}
		}
	}
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Only a declaration named exactly "xmlns" is ignored; prefixed declarations fall
			// through to the name lookups.
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			}
			boolean found = true;
			// The first lookup uses the local name. If it misses, a second lookup by qualifiedName
			// catches attributes whose table entry includes a prefix, and it sets the same fields.
			switch (ATTRIBUTES.indexOf(reader.getLocalName()))
			{
				case 2:
				{
					columnSort = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				case 3:
				{
					caseSensitive = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				case 4:
				{
					sortMethod = SortMethodConverter.parse(reader.getValue());
					break;
				}
				case 5:
				{
					// If the attribute is absent, ref keeps whatever it held before, because reset
					// never assigns it.
					ref = reader.getValue();
					break;
				}
				default:
				{
					found = false;
					break;
				}

			}
			if (!found)
			{
				switch (ATTRIBUTES.indexOf(qualifiedName(reader)))
				{
					case 2:
					{
						columnSort = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}
					case 3:
					{
						caseSensitive = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}
					case 4:
					{
						sortMethod = SortMethodConverter.parse(reader.getValue());
						break;
					}
					case 5:
					{
						ref = reader.getValue();
						break;
					}

				}
			}
		}
		// Returns the reader to the element node, so isEmptyElement and read in parseElement act
		// on the element rather than its last attribute.
		reader.moveToElement();
	}
	/** 
	 Creates a new object with data read from the reader provided.
	 
	 @param reader Reader instance to read object data from.
	*/
	public SortState(XmlReader reader)
	{		parseFrom(reader);
	}

	/** 
	 Creates a new object with default content.
	*/
	public SortState()
	{		initDefaults();
	}

	/**
	 * Leaves ref and extLst untouched.
	 */
	@Override
	protected void reset()
	{
		columnSort = false;
		caseSensitive = false;
		sortMethod = DEFAULT_SORT_METHOD;
		sortConditions = new List<SortCondition>();
	}

	@Override
	protected void initDelegates()
	{
		addSortConditionDelegate = new SortCondition.SortConditionFactory()
	   {
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SortStateElementData.AddSortConditionInternal()";
		}

	};
		appendSortConditionDelegate = new SortCondition.SortConditionHandler()
	   {
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SortStateElementData.AppendSortConditionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SortConditionElementData)";
		}

	};
		addExtLstDelegate = new ExtensionList.ItemAdder()
	   {
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SortStateElementData.AddExtLstInternal()";
		}

	};
		setExtLstDelegate = new ExtensionList.ItemAppender()
	   {
		@Override
		public void apply(ExtensionList parm) {
					setExtLst(parm);
		}

		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SortStateElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
		}

	};
    }

	@Override
	protected void createChildren()
	{
    }
	/** 
	 Serializes the object to XML using the writer provided.
	 
	 @param tagPrefix Prefix to use for the tag name.
	 @param writer Writer instance used for serialization.
	 @param tagName The outer element tag name.
	*/
	@Override
	public void writeElement(String tagPrefix, UriMappingWriter writer, String tagName)
	{
		// The outer tag uses the caller's prefix and no namespace URI, while every child is
		// written with the fixed "ssml" prefix.
		writer.writeStartElement(tagPrefix, tagName, null);
		// Both flags are written only when true, which means the written value is always "1" and
		// false is left as the implied default.
		if (columnSort)
		{
			writer.writeUriAttribute("columnSort", columnSort ? "1" : "0");
		}
		if (caseSensitive)
		{
			writer.writeUriAttribute("caseSensitive", caseSensitive ? "1" : "0");
		}
		if (sortMethod != DEFAULT_SORT_METHOD)
		{
			writer.writeUriAttribute("sortMethod", SortMethodConverter.format(sortMethod));
		}
		// Written unconditionally, even when ref was never set.
		writer.writeUriAttribute("ref", ref);
		{
			Iterator<SortCondition> item = sortConditions.iterator();
			try {
				while (item.hasNext())
				{
					item.next().writeElement("ssml", writer, "sortCondition");
				}
			}
			finally
			{
				// The iterator is disposed only when it implements IDisposable; the finally block
				// makes this run even if a child write throws.
				if (TypeCasts.isDisposableIterator(item, IDisposable.class))
				{
					((IDisposable)item).dispose();
				}
			}
		}
		if (extLst != null)
		{
			extLst.writeElement("ssml", writer, "extLst");
		}
		writer.writeEndElement();
	}

	/**
	 * Reached only through setExtLstDelegate, and it replaces any parsed extension list.
	 */
	private void setExtLst(ExtensionList parmExtLst)
	{
		extLst = parmExtLst;
	}

	private final static AttributeNameTable ATTRIBUTES = new AttributeNameTable(
		"sortCondition", 
		"extLst", 
		"columnSort", 
		"caseSensitive", 
		"sortMethod", 
		"ref");
}
