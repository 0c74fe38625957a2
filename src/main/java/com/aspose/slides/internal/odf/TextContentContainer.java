/*
 * Reads and writes an XML element whose children are declaration blocks, a run of text-content
 * blocks and three region blocks, plus one optional style:display attribute. parseElement first
 * reads attributes through readAttributes, then walks child nodes up to the element's own end tag.
 * It dispatches on each child's position in the elementNames table: declaration and region
 * children go to single fields, while content children are appended to items as NamedValue pairs
 * in document order. writeElement emits the same structure back: the attribute, the declaration
 * fields, items in list order, then the regions. createItem, reached through the
 * addContentElements factory, appends a blank content entry, so reset must have created the items
 * list first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class TextContentContainer extends ElementBase3
{
	// Attributes
	private boolean visible;
	
	// Values
	private TrackedChangesElement trackedChanges;
	private VariableDeclsElement variableDecls;
	private SequenceDeclsElement sequenceDecls;
	private UserFieldDeclsElement userFieldDecls;
	private DdeConnectionDecls ddeConnectionDecls;
	private OdfXlinkElement alphabeticalIndexAutoMarkFile;
	/**
	 * Ordered content blocks keyed by element local name; writeElement and createItem switch on
	 * that name, so it must be one of table entries 6 to 21 or the entry is never written.
	 */
	private List<NamedValue> items;
	/**
	 * Region children are kept apart from items and are always written after them, with the style
	 * prefix.
	 */
	private ParagraphContainer regionLeft;
	private ParagraphContainer regionCenter;
	private ParagraphContainer regionRight;

	// Delegates
	private TrackedChangesElement.AddChangedRegionDelegate addTrackedChanges;
	private TrackedChangesElement.AppendChangedRegionDelegate setTrackedChanges;
	private VariableDeclsElement.AddHandler addVariableDecls;
	private VariableDeclsElement.AppendHandler setVariableDecls;
	private SequenceDeclsElement.AddSequenceDeclDelegate addSequenceDecls;
	private SequenceDeclsElement.AppendSequenceDeclDelegate setSequenceDecls;
	private UserFieldDeclsElement.AddUserFieldDeclsDelegate addUserFieldDecls;
	private UserFieldDeclsElement.AppendUserFieldDeclsDelegate setUserFieldDecls;
	private DdeConnectionDecls.AddDelegate addDdeConnectionDecls;
	private DdeConnectionDecls.AppendDelegate setDdeConnectionDecls;
	private OdfXlinkElement.TypeHandler addAlphabeticalIndexAutoMarkFile;
	private OdfXlinkElement.HrefHandler setAlphabeticalIndexAutoMarkFile;
	private NamedValue.Factory addContentElements;
	private ParagraphContainer.AddParagraphDelegate addRegionLeft;
	private ParagraphContainer.AppendParagraphDelegate setRegionLeft;
	private ParagraphContainer.AddParagraphDelegate addRegionCenter;
	private ParagraphContainer.AppendParagraphDelegate setRegionCenter;
	private ParagraphContainer.AddParagraphDelegate addRegionRight;
	private ParagraphContainer.AppendParagraphDelegate setRegionRight;
	
	/**
	 * Position in this table is the case number used by every switch in the class: 0 to 5 are
	 * declaration blocks, 6 to 18 content blocks, 19 to 21 change marks, 22 to 24 regions and 25
	 * the display attribute. Inserting or reordering an entry shifts all of those numbers.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable(
		"tracked-changes", 
		"variable-decls", 
		"sequence-decls", 
		"user-field-decls", 
		"dde-connection-decls", 
		"alphabetical-index-auto-mark-file", 
		
		"h", 
		"p", 
		"list", 
		"table", 
		"section", 
		"table-of-content", 
		"illustration-index", 
		"table-index", 
		"object-index", 
		"user-index", 
		"alphabetical-index", 
		"bibliography", 
		"index-title", 
		
		"change", 
		"change-start", 
		"change-end",
		"region-left", 
		"region-center", 
		"region-right", 

		"style:display"
	);
	
	@Override
	protected void parseElement(XmlReader reader)
	{
		// Captured before attributes are read so the loop can recognise the matching end tag by
		// its local name.
		String elementName = reader.getLocalName();
		// readAttributes ends with moveToElement, so isEmptyElement below is asked of the element
		// itself rather than of its last attribute.
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			// An empty element has no children and no end tag; the fields keep whatever values
			// they held before this call.
			return;
		}
		// Set once reader.skip() has already moved to the next node, so the loop condition must
		// examine that node as it is instead of calling read() and passing over it.
		boolean skipNext = false;
		// Node type 15 is an end element: reading stops at this element's own end tag
		while (((skipNext && !reader.isEof()) || reader.read())
			&& (reader.getNodeType() != XmlReader.END_ELEMENT 
				|| !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			// Cleared at once so that only a skip in this pass can suppress the next read().
			skipNext = false;
			// Node type 1 is a start element
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Dispatch is by position in elementNames, not by namespace; a child is matched on
				// its local name alone.
				switch(elementNames.indexOf(reader.getLocalName()))
				{
					// A repeated declaration child replaces the earlier one, so only the last
					// occurrence is kept.
					case 0: trackedChanges = new TrackedChangesElement(reader); break;
					case 1: variableDecls = new VariableDeclsElement(reader); break;
					case 2: sequenceDecls = new SequenceDeclsElement(reader); break;
					case 3: userFieldDecls = new UserFieldDeclsElement(reader); break;
					case 4: ddeConnectionDecls = new DdeConnectionDecls(reader); break;
					case 5: alphabeticalIndexAutoMarkFile = new OdfXlinkElement(reader); break;
					case 6: 
						HeadingElement heading = new HeadingElement(reader);
						// Content children keep document order and duplicates; for example p, h, p
						// yields three items in exactly that order.
						items.addItem(new NamedValue("h", heading));
						break;
					case 7: 
						ParagraphElement paragraph = new ParagraphElement(reader);
						items.addItem(new NamedValue("p", paragraph));
						break;
					case 8: 
						ListElement list = new ListElement(reader);
						items.addItem(new NamedValue("list", list));
						break;
					case 9: 
						TableElement table = new TableElement(reader);
						items.addItem(new NamedValue("table", table));
						break;
					case 10: 
						SectionElement section = new SectionElement(reader);
						items.addItem(new NamedValue("section", section));
						break;
					case 11: 
						TableOfContent tableOfContent = new TableOfContent(reader);
						items.addItem(new NamedValue("table-of-content", tableOfContent));
						break;
					case 12: 
						IllustrationIndex illustrationIndex = new IllustrationIndex(reader);
						items.addItem(new NamedValue("illustration-index", illustrationIndex));
						break;
					case 13: 
						TableIndexElement tableIndex = new TableIndexElement(reader);
						items.addItem(new NamedValue("table-index", tableIndex));
						break;
					case 14: 
						ObjectIndex objectIndex = new ObjectIndex(reader);
						items.addItem(new NamedValue("object-index", objectIndex));
						break;
					case 15: 
						UserIndexElement userIndex = new UserIndexElement(reader);
						items.addItem(new NamedValue("user-index", userIndex));
						break;
					case 16: 
						AlphabeticalIndexSourceElement alphabeticalIndex = new AlphabeticalIndexSourceElement(reader);
						items.addItem(new NamedValue("alphabetical-index", alphabeticalIndex));
						break;
					case 17: 
						OdfBibliographySource bibliography = new OdfBibliographySource(reader);
						items.addItem(new NamedValue("bibliography", bibliography));
						break;
					case 18: 
						IndexTitleElement indexTitle = new IndexTitleElement(reader);
						items.addItem(new NamedValue("index-title", indexTitle));
						break;
					case 19: 
						// The three change marks share the OdfChangeId type, so the stored name is
						// the only thing that tells them apart when written.
						OdfChangeId change = new OdfChangeId(reader);
						items.addItem(new NamedValue("change", change));
						break;
					case 20: 
						OdfChangeId changeStart = new OdfChangeId(reader);
						items.addItem(new NamedValue("change-start", changeStart));
						break;
					case 21: 
						OdfChangeId changeEnd = new OdfChangeId(reader);
						items.addItem(new NamedValue("change-end", changeEnd));
						break;
					// As with declarations, a repeated region child overwrites the previous one.
					case 22: regionLeft = new ParagraphContainer(reader); break;
					case 23: regionCenter = new ParagraphContainer(reader); break;
					case 24: regionRight = new ParagraphContainer(reader); break;
					default:
						// Unknown children are skipped along with their subtree. Example: for
						// children a then p, skip on a moves to p, skipNext becomes true, and the
						// next check reads p's node type without calling read(), so p is still
						// parsed.
						reader.skip();
						skipNext = true;
						break;
				}	
			}
		}
	}
	
	/**
	 * Sets visible from a style:display attribute; namespace declarations named xmlns are passed
	 * over and any other attribute is ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getName()))
            {
                continue;
            }
            boolean read = true;
            // The first lookup tries the bare local name against the table.
            switch(elementNames.indexOf(reader.getLocalName()))
            {
            	case 25: visible = XmlValueConverter.parseBoolean(reader.getValue()); break;
				default:
					read = false;
					break;
            }
            if (!read)
            {
            	// When the local name finds no match, the lookup is repeated with
            	// qualifiedName(reader), so a prefixed table entry such as style:display can still
            	// reach case 25.
            	switch(elementNames.indexOf(qualifiedName(reader)))
            	{
            		case 25: visible = XmlValueConverter.parseBoolean(reader.getValue()); break;
            	}
            }
        }
        // Returns the reader to the element node so parseElement can test isEmptyElement and read
        // children from there.
        reader.moveToElement();
	}
	
	@Override
	protected void reset()
	{
		// The default of true is the value that writeElement treats as nothing to write, so
		// style:display appears only after it has been set to false.
		visible = true;
		// parseElement and createItem both append to this list, so it must exist before either of
		// them runs.
		items = new List<NamedValue>();
	}
	
	@Override
	protected void initDelegates()
	{
		// Each delegate here only reports an id string through getDelegateId; only
		// addContentElements carries behaviour as well.
		addTrackedChanges = new TrackedChangesElement.AddChangedRegionDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddTrackedChangesInternal()";
			}
		};
		setTrackedChanges = new TrackedChangesElement.AppendChangedRegionDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetTrackedChangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData)";
			}
		};
		addVariableDecls = new VariableDeclsElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddVariableDeclsInternal()";
			}
		};
		setVariableDecls = new VariableDeclsElement.AppendHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
			}
		};
		addSequenceDecls = new SequenceDeclsElement.AddSequenceDeclDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddSequenceDeclsInternal()";
			}
		};
		setSequenceDecls = new SequenceDeclsElement.AppendSequenceDeclDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
			}
		};
		addUserFieldDecls = new UserFieldDeclsElement.AddUserFieldDeclsDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddUserFieldDeclsInternal()";
			}
		};
		setUserFieldDecls = new UserFieldDeclsElement.AppendUserFieldDeclsDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
			}
		};
		addDdeConnectionDecls = new DdeConnectionDecls.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddDdeConnectionDeclsInternal()";
			}
		};
		setDdeConnectionDecls = new DdeConnectionDecls.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
			}
		};
		addAlphabeticalIndexAutoMarkFile = new OdfXlinkElement.TypeHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
			}
		};
		setAlphabeticalIndexAutoMarkFile = new OdfXlinkElement.HrefHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
			}
		};
		// create(name) builds, stores and returns a blank content item by forwarding to
		// createItem, so it throws for the same names createItem rejects.
		addContentElements = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddContentElementsInternal(System.String)";
			}
			@Override
			public NamedValue create(String name)
			{
				return TextContentContainer.this.createItem(name);
			}
		};
		addRegionLeft = new ParagraphContainer.AddParagraphDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddRegionLeftInternal()";
			}
		};
		setRegionLeft = new ParagraphContainer.AppendParagraphDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetRegionLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
			}
		};
		addRegionCenter = new ParagraphContainer.AddParagraphDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddRegionCenterInternal()";
			}
		};
		setRegionCenter = new ParagraphContainer.AppendParagraphDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetRegionCenterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
			}
		};
		addRegionRight = new ParagraphContainer.AddParagraphDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddRegionRightInternal()";
			}
		};
		setRegionRight = new ParagraphContainer.AppendParagraphDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetRegionRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
			}
		};
	}
	
	/**
	 * Left empty because content entries are made either by parseElement or on request through
	 * createItem.
	 */
	@Override
	protected void createChildren()
	{
		
	}
	
	/**
	 * Builds the element from the reader's current position through the inherited parseFrom.
	 */
	public TextContentContainer(XmlReader reader)
	{
		this.parseFrom(reader);
	}
	
	/**
	 * Builds an element without input, relying on the inherited initDefaults.
	 */
	public TextContentContainer()
	{
		initDefaults();
	}
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		// The caller chooses the prefix and local name. After this come the display attribute when
		// visible is false, then non-null declaration fields in table order, then items, then
		// non-null regions.
		writer.writeStartElement(prefix, localName, null);
		// Attributes
		if (!visible)
			writer.writeUriAttribute("style:display", visible ? "true" : "false");
		// Values
		if (trackedChanges != null)
			trackedChanges.writeElement("text", writer, "tracked-changes");
		if (variableDecls != null)
			variableDecls.writeElement("text", writer, "variable-decls");
		if (sequenceDecls != null)
			sequenceDecls.writeElement("text", writer, "sequence-decls");
		if (userFieldDecls != null)
			userFieldDecls.writeElement("text", writer, "user-field-decls");
		if (ddeConnectionDecls != null)
			ddeConnectionDecls.writeElement("text", writer, "dde-connection-decls");
		if (alphabeticalIndexAutoMarkFile != null)
			alphabeticalIndexAutoMarkFile.writeElement("text", writer, 
				"alphabetical-index-auto-mark-file");
		// Items are written in list order; an item whose name falls outside entries 6 to 21
		// matches no case and is dropped without error. Tables use the table prefix and all other
		// content the text prefix.
		Iterator iterator = items.iterator();
		try
		{
			while (iterator.hasNext())
			{
				// Each case casts the value to the type that parseElement and createItem pair with
				// that name; an entry whose value type differs from its name would fail here.
				NamedValue item = (NamedValue) iterator.next();
				switch (elementNames.indexOf(item.getName()))
				{
					case 6: ((HeadingElement)item.getValue()).writeElement("text", writer, item.getName()); break;
					case 7: ((ParagraphElement)item.getValue()).writeElement("text", writer, item.getName()); break;
					case 8: ((ListElement)item.getValue()).writeElement("text", writer, item.getName()); break;
					case 9: ((TableElement)item.getValue()).writeElement("table", writer, item.getName()); break;
					case 10: ((SectionElement)item.getValue()).writeElement("text", writer, item.getName()); break;
					case 11: ((TableOfContent)item.getValue()).writeElement("text", writer, item.getName()); break;
					case 12: ((IllustrationIndex)item.getValue()).writeElement("text", writer, item.getName()); break;
					case 13: ((TableIndexElement)item.getValue()).writeElement("text", writer, item.getName()); break;
					case 14: ((ObjectIndex)item.getValue()).writeElement("text", writer, item.getName()); break;
					case 15: ((UserIndexElement)item.getValue()).writeElement("text", writer, item.getName()); break;
					case 16: ((AlphabeticalIndexSourceElement)item.getValue()).writeElement("text", writer, item.getName()); break;
					case 17: ((OdfBibliographySource)item.getValue()).writeElement("text", writer, item.getName()); break;
					case 18: ((IndexTitleElement)item.getValue()).writeElement("text", writer, item.getName()); break;
					case 19: ((OdfChangeId)item.getValue()).writeElement("text", writer, item.getName()); break;
					case 20: ((OdfChangeId)item.getValue()).writeElement("text", writer, item.getName()); break;
					case 21: ((OdfChangeId)item.getValue()).writeElement("text", writer, item.getName()); break;
				}
			}
		}
		finally
		{
			// Disposes the iterator when it implements IDisposable, and does so even if one of the
			// item writes throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		// Regions are written last, after every item, with the style prefix.
		if (regionLeft != null)
			regionLeft.writeElement("style", writer, "region-left");
		if (regionCenter != null)
			regionCenter.writeElement("style", writer, "region-center");
		if (regionRight != null)
			regionRight.writeElement("style", writer, "region-right");
		// Closes the element opened at the start, after all children have been written.
		writer.writeEndElement();
	}
	
	/**
	 * Only names at table positions 6 to 21 are accepted; declaration names, region names and any
	 * other string raise an Exception that carries the offending name. For example,
	 * createItem("p") appends a new ParagraphElement as the last item and returns that same entry
	 * so the caller can fill it in place.
	 */
	private NamedValue createItem(String name)
	{
		NamedValue newItem;
		switch (elementNames.indexOf(name))
		{
			case 6: newItem = new NamedValue("h", new HeadingElement()); break;
			case 7: newItem = new NamedValue("p", new ParagraphElement()); break;
			case 8: newItem = new NamedValue("list", new ListElement()); break;
			case 9: newItem = new NamedValue("table", new TableElement()); break;
			case 10: newItem = new NamedValue("section", new SectionElement()); break;
			case 11: newItem = new NamedValue("table-of-content", new TableOfContent()); break;
			case 12: newItem = new NamedValue("illustration-index", new IllustrationIndex()); break;
			case 13: newItem = new NamedValue("table-index", new TableIndexElement()); break;
			case 14: newItem = new NamedValue("object-index", new ObjectIndex()); break;
			case 15: newItem = new NamedValue("user-index", new UserIndexElement()); break;
			case 16: newItem = new NamedValue("alphabetical-index", new AlphabeticalIndexSourceElement()); break;
			case 17: newItem = new NamedValue("bibliography", new OdfBibliographySource()); break;
			case 18: newItem = new NamedValue("index-title", new IndexTitleElement()); break;
			case 19: newItem = new NamedValue("change", new OdfChangeId()); break;
			case 20: newItem = new NamedValue("change-start", new OdfChangeId()); break;
			case 21: newItem = new NamedValue("change-end", new OdfChangeId()); break;
			default: throw new Exception(StringHelper.concat4("Wrong element: ", name));
		}
		// Appended before being returned, so the new entry is written by writeElement even if the
		// caller never touches it again.
		items.addItem(newItem);
		return newItem;
	}
}
