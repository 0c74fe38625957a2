/*
 * Reads and writes an auto-filter element made of a "ref" attribute, any number of filterColumn
 * children, and one kept sortState and one kept extLst. During parsing, parseElement first calls
 * readAttributes for the attribute. It then walks the child nodes, hands the reader to the
 * FilterColumn, SortState or ExtensionList constructor, and skips anything else. writeElement
 * writes the same data back in a fixed order. The filterColumns list is created only by reset, so
 * reset must have run before parseElement adds to it or writeElement iterates it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class AutoFilterElement extends ElementBase3
{
	private String reference;
	private List<FilterColumn> filterColumns;
	private SortState sortState;
	private ExtensionList extList;
	private FilterColumn.FilterColumnFactory addFilterColumnDelegate;
	private FilterColumn.FilterColumnDelegate appendFilterColumnDelegate;
	private SortState.SortStateFactory addSortStateDelegate;
	private SortState.SortStateCallback setSortStateDelegate;
	private ExtensionList.ItemAdder addExtLstDelegate;
	private ExtensionList.ItemAppender setExtLstDelegate;
	/**
	 * One table serves both child elements and attributes. Indices 0 to 2 are child names and 3 is
	 * the only attribute, so a child named "ref" falls into the default branch and is skipped, and
	 * an attribute named "sortState" is ignored.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable("filterColumn", "sortState", "extLst", "ref");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The name is captured before the attribute loop moves the reader, so the loop below can
		// stop at this element's own end tag.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no children, so no filter columns are added and sortState and
		// extList keep whatever they held.
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean readNode = false;
		// After a skip the reader already stands on the next node, so no read is needed.
		while ((readNode && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			readNode = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// Each filterColumn child adds one entry, so three filterColumn children
						// give a three-item list in document order.
						FilterColumn filterColumn = new FilterColumn(reader);
						filterColumns.addItem(filterColumn);
						break;
					case 1:
						// A later sortState replaces an earlier one, and the same holds for extLst
						// below, so only the last of each is kept.
						sortState = new SortState(reader);
						break;
					case 2:
						extList = new ExtensionList(reader);
						break;
					default:
						reader.skip();
						readNode = true;
						break;
				}
			}
		}
	}

	/**
	 * Sets reference from the "ref" attribute, ignores namespace declarations and unknown
	 * attributes, and finishes with the reader back on the element.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		boolean handled = false;
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			handled = true;
			// Inside the switch, continue acts on the attribute loop. A match on the first lookup
			// therefore goes straight to the next attribute, and only a miss reaches the retry
			// below.
			switch (elementNames.indexOf(reader.getName()))
			{
				case 3:
					this.reference = reader.getValue();
					continue;
				default:
					handled = false;
					break;
			}
			// Retry the lookup with the attribute's local name.
			if (!handled)
			{
				switch (elementNames.indexOf(qualifiedName(reader)))
				{
					case 3:
						this.reference = reader.getValue();
						break;
					default:
						break;
				}
			}
		}
		// Puts the reader back on the element node, so that the empty-element check in
		// parseElement looks at the element and not at its last attribute.
		reader.moveToElement();
	}

	public AutoFilterElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public AutoFilterElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Only the list is created here; reference, sortState and extList are left as they are.
		this.filterColumns = new List<FilterColumn>();
	}

	@Override
	protected void initDelegates()
	{
		this.addFilterColumnDelegate = new FilterColumn.FilterColumnFactory() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData.AddFilterColumnInternal()";
			}
		};
		this.appendFilterColumnDelegate = new FilterColumn.FilterColumnDelegate() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData.AppendFilterColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FilterColumnElementData)";
			}
		};
		this.addSortStateDelegate = new SortState.SortStateFactory() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData.AddSortStateInternal()";
			}
		};
		this.setSortStateDelegate = new SortState.SortStateCallback() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData.SetSortStateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SortStateElementData)";
			}
			@Override
			public void apply(SortState sortState)
			{
				setSortState(sortState);
			}
		};
		this.addExtLstDelegate = new ExtensionList.ItemAdder() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData.AddExtLstInternal()";
			}
		};
		this.setExtLstDelegate = new ExtensionList.ItemAppender() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}
			@Override
			public void apply(ExtensionList extensionList)
			{
				setExtLst(extensionList);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		// The ref attribute must be written right after the start tag, before any child element.
		// The children follow in a fixed order: filter columns, then sortState, then extLst,
		// always with the "ssml" prefix whatever prefix this element was given.
		writer.writeStartElement(prefix, localName, null);
		if (reference != null)
		{
			// The attribute is left out when no "ref" was read, so the output then has no ref
			// attribute at all.
			writer.writeUriAttribute("ref", reference);
		}
		Iterator iterator = filterColumns.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((FilterColumn) iterator.next()).writeElement("ssml", writer, "filterColumn");
			}
		}
		finally
		{
			// The finally block disposes the iterator only when it implements IDisposable, and it
			// does so even when writing a column throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		if (sortState != null)
		{
			sortState.writeElement("ssml", writer, "sortState");
		}
		if (extList != null)
		{
			extList.writeElement("ssml", writer, "extLst");
		}
		writer.writeEndElement();
	}

	private void setSortState(SortState sortState)
	{
		this.sortState = sortState;
	}

	private void setExtLst(ExtensionList extList)
	{
		this.extList = extList;
	}

	public static abstract class ChildSetter extends com.aspose.slides.ms.System.Delegate {
		public abstract void apply(AutoFilterElement container);
	}

	public static abstract class ChildAdder extends com.aspose.slides.ms.System.Delegate {
	}

}
