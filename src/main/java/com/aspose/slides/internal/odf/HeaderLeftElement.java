/*
 * Models a header region with an optional display flag, up to six declaration blocks, an ordered
 * list of mixed text content, and left, center and right region containers. parseElement
 * dispatches each child tag by its index in elementNames. Declarations and regions go into single
 * fields, while content such as headings, paragraphs, lists, tables, indexes and change marks is
 * appended to children as name and value pairs. writeElement replays this state in a fixed order:
 * the display attribute, then the declarations, then the content in list order, then the regions.
 * createChild, reached through addContentElementsDelegate, builds an empty content element by name
 * and appends it to the same list that reset creates.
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

public class HeaderLeftElement extends ElementBase3
{
	/**
	 * This flag is true after reset, and writeElement emits it only when it is false, so a header
	 * that is shown produces no style:display attribute.
	 */
	private boolean displayed;
	/**
	 * Each declaration block fills one field. A repeated tag in the input replaces the earlier
	 * object, and writeElement emits each non-null block once.
	 */
	private TrackedChangesElement trackedChanges;
	private VariableDeclsElement variableDecls;
	private SequenceDeclsElement sequenceDecls;
	private UserFieldDeclsElement userFieldDecls;
	private DdeConnectionDecls ddeConnectionDecls;
	private OdfXlinkElement alphabeticalIndexAutoMarkFile;
	/**
	 * Mixed content is kept in document order. Each pair's name is one of the table entries 6 to
	 * 21, which writeElement and createChild use to pick the element type.
	 */
	private List<NamedValue> children;
	/**
	 * The region containers are written after all content, whatever position they had among the
	 * children in the input.
	 */
	private ParagraphContainer regionLeft;
	private ParagraphContainer regionCenter;
	private ParagraphContainer regionRight;

	/**
	 * These are add and set delegate pairs, one pair per single-valued child. The anonymous
	 * classes built in initDelegates only supply an id string, apart from the content factory,
	 * which also creates children.
	 */
	private TrackedChangesElement.AddChangedRegionDelegate addTrackedChangesDelegate;
	private TrackedChangesElement.AppendChangedRegionDelegate setTrackedChangesDelegate;
	private VariableDeclsElement.AddHandler addVariableDeclsDelegate;
	private VariableDeclsElement.AppendHandler setVariableDeclsDelegate;
	private SequenceDeclsElement.AddSequenceDeclDelegate addSequenceDeclsDelegate;
	private SequenceDeclsElement.AppendSequenceDeclDelegate setSequenceDeclsDelegate;
	private UserFieldDeclsElement.AddUserFieldDeclsDelegate addUserFieldDeclsDelegate;
	private UserFieldDeclsElement.AppendUserFieldDeclsDelegate setUserFieldDeclsDelegate;
	private DdeConnectionDecls.AddDelegate addDdeConnectionDeclsDelegate;
	private DdeConnectionDecls.AppendDelegate setDdeConnectionDeclsDelegate;
	private OdfXlinkElement.TypeHandler addAlphabeticalIndexAutoMarkFileDelegate;
	private OdfXlinkElement.HrefHandler setAlphabeticalIndexAutoMarkFileDelegate;
	private NamedValue.Factory addContentElementsDelegate;
	private ParagraphContainer.AddParagraphDelegate addRegionLeftDelegate;
	private ParagraphContainer.AppendParagraphDelegate setRegionLeftDelegate;
	private ParagraphContainer.AddParagraphDelegate addRegionCenterDelegate;
	private ParagraphContainer.AppendParagraphDelegate setRegionCenterDelegate;
	private ParagraphContainer.AddParagraphDelegate addRegionRightDelegate;
	private ParagraphContainer.AppendParagraphDelegate setRegionRightDelegate;
	/**
	 * This one table serves both elements and the attribute. Indexes 0 to 24 are child tag names
	 * and index 25 is the style:display attribute, so the element switch and the attribute switch
	 * use disjoint cases.
	 */
	private static final AttributeNameTable elementNames;
	public static abstract class Adder extends Delegate
	{
	}

	public static abstract class Setter extends Delegate
	{
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		// The name is captured before the attributes are read, so the loop can stop at this
		// element's own end tag by ordinal name match.
		String elementName = reader.getName();
		readAttributes(reader);
		// A self-closing header has no children or end tag, so it returns with only its attributes
		// set.
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skip = false;
		// After reader.skip() the reader already sits on the node following the skipped subtree.
		// With skip set to true, the next pass tests that node instead of calling read() again.
		// For example, with an unknown child followed by a p: skip() lands on p, and the next pass
		// dispatches it to case 7 rather than losing it.
		while ((skip && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName))
			{
				break;
			}

			skip = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// In the declaration and region cases the field is overwritten, so a repeated tag
				// keeps only the last one. The content cases append, so repeated content tags are
				// all kept in input order.
				switch (elementNames.indexOf(reader.getName()))
				{
					case 0:
					{
						trackedChanges = new TrackedChangesElement(reader);
						break;
					}
					case 1:
					{
						variableDecls = new VariableDeclsElement(reader);
						break;
					}
					case 2:
					{
						sequenceDecls = new SequenceDeclsElement(reader);
						break;
					}
					case 3:
					{
						userFieldDecls = new UserFieldDeclsElement(reader);
						break;
					}
					case 4:
					{
						ddeConnectionDecls = new DdeConnectionDecls(reader);
						break;
					}
					case 5:
					{
						alphabeticalIndexAutoMarkFile = new OdfXlinkElement(reader);
						break;
					}
					case 6:
					{
						// Each content child is parsed by its own constructor, which consumes it
						// through its end tag. It is then stored under its tag name so
						// writeElement can emit the same name again.
						HeadingElement headingElement = new HeadingElement(reader);
						children.addItem(new NamedValue("h", headingElement));
						break;
					}
					case 7:
					{
						ParagraphElement paragraph = new ParagraphElement(reader);
						children.addItem(new NamedValue("p", paragraph));
						break;
					}
					case 8:
					{
						ListElement listElement = new ListElement(reader);
						children.addItem(new NamedValue("list", listElement));
						break;
					}
					case 9:
					{
						TableElement tableElement = new TableElement(reader);
						children.addItem(new NamedValue("table", tableElement));
						break;
					}
					case 10:
					{
						SectionElement sectionElement = new SectionElement(reader);
						children.addItem(new NamedValue("section", sectionElement));
						break;
					}
					case 11:
					{
						TableOfContent tableOfContent = new TableOfContent(reader);
						children.addItem(new NamedValue("table-of-content", tableOfContent));
						break;
					}
					case 12:
					{
						IllustrationIndex illustrationIndex = new IllustrationIndex(reader);
						children.addItem(new NamedValue("illustration-index", illustrationIndex));
						break;
					}
					case 13:
					{
						TableIndexElement tableIndex = new TableIndexElement(reader);
						children.addItem(new NamedValue("table-index", tableIndex));
						break;
					}
					case 14:
					{
						ObjectIndex objectIndex = new ObjectIndex(reader);
						children.addItem(new NamedValue("object-index", objectIndex));
						break;
					}
					case 15:
					{
						UserIndexElement userIndex = new UserIndexElement(reader);
						children.addItem(new NamedValue("user-index", userIndex));
						break;
					}
					case 16:
					{
						AlphabeticalIndexSourceElement alphabeticalIndex = new AlphabeticalIndexSourceElement(
								reader);
						children.addItem(new NamedValue("alphabetical-index", alphabeticalIndex));
						break;
					}
					case 17:
					{
						OdfBibliographySource bibliography = new OdfBibliographySource(reader);
						children.addItem(new NamedValue("bibliography", bibliography));
						break;
					}
					case 18:
					{
						IndexTitleElement indexTitle = new IndexTitleElement(reader);
						children.addItem(new NamedValue("index-title", indexTitle));
						break;
					}
					case 19:
					{
						// The three change tags share OdfChangeId, and only the stored name
						// distinguishes them when they are written back.
						OdfChangeId change = new OdfChangeId(reader);
						children.addItem(new NamedValue("change", change));
						break;
					}
					case 20:
					{
						OdfChangeId change = new OdfChangeId(reader);
						children.addItem(new NamedValue("change-start", change));
						break;
					}
					case 21:
					{
						OdfChangeId change = new OdfChangeId(reader);
						children.addItem(new NamedValue("change-end", change));
						break;
					}
					case 22:
					{
						// All three regions use the same container type; the field that receives
						// it records which side it belongs to.
						regionLeft = new ParagraphContainer(reader);
						break;
					}
					case 23:
					{
						regionCenter = new ParagraphContainer(reader);
						break;
					}
					case 24:
					{
						regionRight = new ParagraphContainer(reader);
						break;
					}
					default:
					{
						// Unknown child elements, including one whose name happens to be
						// style:display, are consumed whole with their subtree.
						reader.skip();
						skip = true;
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
			// Only the bare default namespace declaration is passed over; prefixed declarations
			// fall through both lookups to default.
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			}

			boolean done = true;
			// Both branches apply the same boolean parse, so whichever name form matches, the flag
			// is set the same way.
			switch (elementNames.indexOf(reader.getLocalName()))
			{
				case 25:
				{
					// parseBoolean turns the attribute text into the flag; when the attribute is
					// absent, the reset default of true stays in place.
					displayed = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				default:
				{
					done = false;
					break;
				}
			}
			// Fall back to the resolved (prefixed) attribute name
			if (!done)
			{
				switch (elementNames.indexOf(qualifiedName(reader)))
				{
					case 25:
					{
						displayed = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}
					default:
					{
						break;
					}
				}
			}
		}

		// This returns the reader from the last attribute to the element node, which parseElement
		// needs before it calls isEmptyElement and reads children.
		reader.moveToElement();
	}

	/**
	 * Builds the header by parsing the element at the reader's current position.
	 */
	public HeaderLeftElement(XmlReader reader)
	{
		super();
		parseFrom(reader);
	}

	/**
	 * Builds a header without input, going through initDefaults instead of parsing.
	 */
	public HeaderLeftElement()
	{
		super();
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// displayed starts as true, and children receives a fresh list, which parseElement and
		// createChild need before they can append to it. The declaration and region fields are not
		// cleared here.
		displayed = true;
		children = new List<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate is an anonymous subclass that returns a fixed id string; only the content
		// factory below adds a create method.
		this.addTrackedChangesDelegate = new TrackedChangesElement.AddChangedRegionDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddTrackedChangesInternal()";
			}
		};
		this.setTrackedChangesDelegate = new TrackedChangesElement.AppendChangedRegionDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetTrackedChangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData)";
			}
		};
		this.addVariableDeclsDelegate = new VariableDeclsElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddVariableDeclsInternal()";
			}
		};
		this.setVariableDeclsDelegate = new VariableDeclsElement.AppendHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
			}
		};
		this.addSequenceDeclsDelegate = new SequenceDeclsElement.AddSequenceDeclDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddSequenceDeclsInternal()";
			}
		};
		this.setSequenceDeclsDelegate = new SequenceDeclsElement.AppendSequenceDeclDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
			}
		};
		this.addUserFieldDeclsDelegate = new UserFieldDeclsElement.AddUserFieldDeclsDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddUserFieldDeclsInternal()";
			}
		};
		this.setUserFieldDeclsDelegate = new UserFieldDeclsElement.AppendUserFieldDeclsDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
			}
		};
		this.addDdeConnectionDeclsDelegate = new DdeConnectionDecls.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddDdeConnectionDeclsInternal()";
			}
		};
		this.setDdeConnectionDeclsDelegate = new DdeConnectionDecls.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
			}
		};
		this.addAlphabeticalIndexAutoMarkFileDelegate = new OdfXlinkElement.TypeHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
			}
		};
		this.setAlphabeticalIndexAutoMarkFileDelegate = new OdfXlinkElement.HrefHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
			}
		};
		// The content factory forwards to createChild, so an element built through it is already
		// appended to children when it is returned.
		addContentElementsDelegate = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddContentElementsInternal(System.String)";
			}

			@Override
			public NamedValue create(String name)
			{
				return HeaderLeftElement.this.createChild(name);
			}
		};
		this.addRegionLeftDelegate = new ParagraphContainer.AddParagraphDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddRegionLeftInternal()";
			}
		};
		this.setRegionLeftDelegate = new ParagraphContainer.AppendParagraphDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetRegionLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
			}
		};
		this.addRegionCenterDelegate = new ParagraphContainer.AddParagraphDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddRegionCenterInternal()";
			}
		};
		this.setRegionCenterDelegate = new ParagraphContainer.AppendParagraphDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetRegionCenterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
			}
		};
		this.addRegionRightDelegate = new ParagraphContainer.AddParagraphDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddRegionRightInternal()";
			}
		};
		this.setRegionRightDelegate = new ParagraphContainer.AppendParagraphDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetRegionRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String tagName)
	{
		writer.writeStartElement(prefix, tagName, null);
		// The attribute is written only when the flag is false, as the text "false"; the true case
		// is left implicit.
		if (!displayed)
		{
			writer.writeUriAttribute("style:display", String.valueOf(displayed));
		}

		// Declarations go out under the text prefix in this fixed order, whatever order they had
		// in the input.
		if (trackedChanges != null)
		{
			trackedChanges.writeElement("text", writer, "tracked-changes");
		}
		if (variableDecls != null)
		{
			variableDecls.writeElement("text", writer, "variable-decls");
		}
		if (sequenceDecls != null)
		{
			sequenceDecls.writeElement("text", writer, "sequence-decls");
		}
		if (userFieldDecls != null)
		{
			userFieldDecls.writeElement("text", writer, "user-field-decls");
		}
		if (ddeConnectionDecls != null)
		{
			ddeConnectionDecls.writeElement("text", writer, "dde-connection-decls");
		}
		if (alphabeticalIndexAutoMarkFile != null)
		{
			alphabeticalIndexAutoMarkFile.writeElement("text", writer,
					"alphabetical-index-auto-mark-file");
		}

		// Content goes out in list order. The stored name is both the switch key and the tag
		// written: for example, a pair named "p" has index 7, is cast to ParagraphElement and is
		// written as text:p.
		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue namedValue = (NamedValue) iterator.next();
				switch (elementNames.indexOf(namedValue.getName()))
				{
					case 6:
					{
						((HeadingElement) namedValue.getValue()).writeElement("text", writer,
								namedValue.getName());
						break;
					}
					case 7:
					{
						((ParagraphElement) namedValue.getValue()).writeElement("text", writer,
								namedValue.getName());
						break;
					}
					case 8:
					{
						((ListElement) namedValue.getValue()).writeElement("text", writer,
								namedValue.getName());
						break;
					}
					// Tables are the one content kind written under the table prefix instead of
					// text.
					case 9:
					{
						((TableElement) namedValue.getValue()).writeElement("table", writer,
								namedValue.getName());
						break;
					}
					case 10:
					{
						((SectionElement) namedValue.getValue()).writeElement("text", writer,
								namedValue.getName());
						break;
					}
					case 11:
					{
						((TableOfContent) namedValue.getValue()).writeElement("text", writer,
								namedValue.getName());
						break;
					}
					case 12:
					{
						((IllustrationIndex) namedValue.getValue()).writeElement("text", writer,
								namedValue.getName());
						break;
					}
					case 13:
					{
						((TableIndexElement) namedValue.getValue()).writeElement("text", writer,
								namedValue.getName());
						break;
					}
					case 14:
					{
						((ObjectIndex) namedValue.getValue()).writeElement("text", writer,
								namedValue.getName());
						break;
					}
					case 15:
					{
						((UserIndexElement) namedValue.getValue()).writeElement("text", writer,
								namedValue.getName());
						break;
					}
					case 16:
					{
						((AlphabeticalIndexSourceElement) namedValue.getValue()).writeElement("text",
								writer, namedValue.getName());
						break;
					}
					case 17:
					{
						((OdfBibliographySource) namedValue.getValue()).writeElement("text", writer,
								namedValue.getName());
						break;
					}
					case 18:
					{
						((IndexTitleElement) namedValue.getValue()).writeElement("text", writer,
								namedValue.getName());
						break;
					}
					case 19:
					{
						((OdfChangeId) namedValue.getValue()).writeElement("text", writer,
								namedValue.getName());
						break;
					}
					case 20:
					{
						((OdfChangeId) namedValue.getValue()).writeElement("text", writer,
								namedValue.getName());
						break;
					}
					case 21:
					{
						((OdfChangeId) namedValue.getValue()).writeElement("text", writer,
								namedValue.getName());
						break;
					}
					// Entries are added only by parseElement and createChild, which use names with
					// indexes 6 to 21, so neither of them produces an entry that lands here.
					default:
					{
						break;
					}
				}
			}
		}
		finally
		{
			// Release the iterator if it holds resources
			if (TypeCasts.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		// The regions close the element under the style prefix, after all content.
		if (regionLeft != null)
		{
			regionLeft.writeElement("style", writer, "region-left");
		}
		if (regionCenter != null)
		{
			regionCenter.writeElement("style", writer, "region-center");
		}
		if (regionRight != null)
		{
			regionRight.writeElement("style", writer, "region-right");
		}

		writer.writeEndElement();
	}

	/**
	 * Creates an empty content element for a name at index 6 to 21 in elementNames, appends it to
	 * children and returns the pair. For example, "list" gives index 8 and a new ListElement
	 * stored under "list". Any other name, such as the region tag "region-left" at index 22 or a
	 * name absent from the table, throws an exception whose message is "Wrong element: " followed
	 * by the name.
	 */
	private NamedValue createChild(String name)
	{
		NamedValue namedValue;
		switch (HeaderLeftElement.elementNames.indexOf(name))
		{
			case 6:
			{
				namedValue = new NamedValue("h", new HeadingElement());
				break;
			}
			case 7:
			{
				namedValue = new NamedValue("p", new ParagraphElement());
				break;
			}
			case 8:
			{
				namedValue = new NamedValue("list", new ListElement());
				break;
			}
			case 9:
			{
				namedValue = new NamedValue("table", new TableElement());
				break;
			}
			case 10:
			{
				namedValue = new NamedValue("section", new SectionElement());
				break;
			}
			case 11:
			{
				namedValue = new NamedValue("table-of-content", new TableOfContent());
				break;
			}
			case 12:
			{
				namedValue = new NamedValue("illustration-index", new IllustrationIndex());
				break;
			}
			case 13:
			{
				namedValue = new NamedValue("table-index", new TableIndexElement());
				break;
			}
			case 14:
			{
				namedValue = new NamedValue("object-index", new ObjectIndex());
				break;
			}
			case 15:
			{
				namedValue = new NamedValue("user-index", new UserIndexElement());
				break;
			}
			case 16:
			{
				namedValue = new NamedValue("alphabetical-index", new AlphabeticalIndexSourceElement());
				break;
			}
			case 17:
			{
				namedValue = new NamedValue("bibliography", new OdfBibliographySource());
				break;
			}
			case 18:
			{
				namedValue = new NamedValue("index-title", new IndexTitleElement());
				break;
			}
			case 19:
			{
				namedValue = new NamedValue("change", new OdfChangeId());
				break;
			}
			case 20:
			{
				namedValue = new NamedValue("change-start", new OdfChangeId());
				break;
			}
			case 21:
			{
				namedValue = new NamedValue("change-end", new OdfChangeId());
				break;
			}
			default:
			{
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
			}
		}

		// Appending happens only after a name has matched, so a thrown exception leaves children
		// unchanged.
		children.addItem(namedValue);
		return namedValue;
	}

	static
	{
		// The order of these names defines the indexes used by every switch in this class.
		// Inserting or moving a name shifts those indexes, and the change must be matched in
		// parseElement, readAttributes, writeElement and createChild.
		elementNames =
				new AttributeNameTable("tracked-changes", "variable-decls", "sequence-decls", "user-field-decls", "dde-connection-decls", "alphabetical-index-auto-mark-file", "h", "p", "list", "table", "section", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "index-title", "change", "change-start", "change-end", "region-left", "region-center", "region-right", "style:display");
	}
}
