/*
 * Reads and writes an element in the table namespace that carries a change's type, position, table
 * index, spanned deletion count, id, acceptance state and rejecting change id, plus up to four
 * child elements. Parsing reads the attributes first, returns the reader to the element, then
 * walks the children, building each known child from the same reader and skipping any other. One
 * name table serves both steps: child local names sit at indices 0 to 3 and prefixed attribute
 * names at 4 to 10. Writing emits the attributes, leaving some out while they hold their defaults,
 * then the children in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ChangeRegion extends ElementBase3
{
	/**
	 * Indices follow the argument order, as the switches below use them. A child lookup by local
	 * name can never hit an attribute entry (4 to 10), because a local name carries no prefix.
	 */
	private static final AttributeNameTable attributes = new AttributeNameTable("change-info", "dependencies", "deletions",
			"cut-offs", "table:type", "table:position", "table:table", "table:multi-deletion-spanned", "table:id",
			"table:acceptance-state", "table:rejecting-change-id");
	/**
	 * Resolved once at class load. reset uses it as the default, and writeElement leaves out
	 * table:acceptance-state while the field still equals it. So a document that states "pending"
	 * and one that omits the attribute are written back the same way.
	 */
	public static final int pendingState = AcceptanceState.fromString("pending");
	/**
	 * Holds the integer ChangeType.fromString returns; writeElement always turns it back into a
	 * name with ChangeType.toName.
	 */
	private int type;
	private int position;
	private int table;
	private int multiDeletionSpanned;
	private String id;
	private int acceptanceState;
	private String rejectingChangeId;
	/**
	 * Always written with the office prefix, so it must be non-null by the time writeElement runs;
	 * createChildren assigns an empty one.
	 */
	private ChangeInfoElement changeInfo;
	/**
	 * Optional children: this and the two fields below stay null unless their element is parsed,
	 * and writeElement skips any that are null.
	 */
	private Dependencies dependencies;
	private Deletions deletions;
	private CutOffsElementData cutOffs;
	private Dependencies.DependencyAdder dependencyAdder;
	private Dependencies.DependencyAppender dependenciesSetter;
	private Deletions.ItemAdder deletionsAdder;
	private Deletions.ItemAppender deletionsSetter;
	private CutOffsElementData.CutOffsAddDelegate cutOffsAdder;
	private CutOffsElementData.CutOffsSetDelegate cutOffsSetter;

	@Override
	protected void parseElement(XmlReader reader)
	{
		// Saved before the attributes are read, so the loop can stop at the end tag with this same
		// local name.
		String startName = reader.getLocalName();
		// readAttributes leaves the reader back on the element node, which the isEmptyElement
		// check below depends on.
		readAttributes(reader);
		// A self-closing element has no children and no end tag to wait for, so parsing ends after
		// the attributes.
		if ((reader.isEmptyElement()) == false)
		{
			boolean flag = false;
			// flag means a skip already moved the reader; node type 1 is an element start, 15 an element end
			while (((flag == true) && (reader.isEof() == false)) || (reader.read() == true))
			{
				flag = false;
				if (reader.getNodeType() == XmlReader.ELEMENT)
				{
					// A recognised child is built by its own constructor from the current reader
					// position. A repeated child of the same kind replaces the earlier one, since
					// each case only assigns a field.
					switch (attributes.lookup(reader.getLocalName()))
					{
					case 0:
						changeInfo = new ChangeInfoElement(reader);
						break;
					case 1:
						dependencies = new Dependencies(reader);
						break;
					case 2:
						deletions = new Deletions(reader);
						break;
					case 3:
						cutOffs = new CutOffsElementData(reader);
						break;
					default:
						reader.skip();
						flag = true;
						break;
					}
				}
				else if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), startName))
				{
					// Stops only at this element's end tag; other end tags, text and similar nodes
					// are passed over.
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute() == true)
		{
			// Namespace declarations carry no data for this element and are skipped before any
			// lookup.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean flag = true;
			// The first lookup uses the name exactly as written in the document; for example,
			// table:position="3" sets position to 3.
			switch (attributes.lookup(reader.getName()))
			{
			case 4:
				type = ChangeType.fromString(reader.getValue());
				break;
			case 5:
				position = XmlValueConverter.parseInt(reader.getValue());
				break;
			case 6:
				table = XmlValueConverter.parseInt(reader.getValue());
				break;
			case 7:
				multiDeletionSpanned = XmlValueConverter.parseInt(reader.getValue());
				break;
			case 8:
				id = reader.getValue();
				break;
			case 9:
				acceptanceState = AcceptanceState.fromString(reader.getValue());
				break;
			case 10:
				rejectingChangeId = reader.getValue();
				break;
			default:
				flag = false;
				break;
			}
			// When the raw name is not in the table, a second lookup uses the name built by the
			// base class's qualifiedName. An attribute that misses both lookups is ignored.
			if (flag == false)
			{
				switch (attributes.lookup(qualifiedName(reader)))
				{
				case 4:
					type = ChangeType.fromString(reader.getValue());
					break;
				case 5:
					position = XmlValueConverter.parseInt(reader.getValue());
					break;
				case 6:
					table = XmlValueConverter.parseInt(reader.getValue());
					break;
				case 7:
					multiDeletionSpanned = XmlValueConverter.parseInt(reader.getValue());
					break;
				case 8:
					id = reader.getValue();
					break;
				case 9:
					acceptanceState = AcceptanceState.fromString(reader.getValue());
					break;
				case 10:
					rejectingChangeId = reader.getValue();
					break;
				}
			}
		}
		// Moves back from the last attribute to the element node, so the caller's isEmptyElement
		// and read calls start from the element.
		reader.moveToElement();
	}

	/**
	 * Parses the reader's current element through the base class's parseFrom.
	 */
	public ChangeRegion(XmlReader reader)
	{
		parseFrom(reader);
	}

	/**
	 * Builds an unparsed instance through the base class's initDefaults.
	 */
	public ChangeRegion()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Sets the numeric defaults: zero type, table and spanned count, and pending acceptance.
		// Position, the strings and the children are not touched here.
		type = 0;
		table = 0;
		multiDeletionSpanned = 0;
		acceptanceState = pendingState;
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate built here overrides only getDelegateId, returning a fixed identifier
		// string.
		dependencyAdder = new Dependencies.DependencyAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionElementData.AddDependenciesInternal()";
			}
		};
		dependenciesSetter = new Dependencies.DependencyAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionElementData.SetDependenciesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependenciesElementData)";
			}
		};
		deletionsAdder = new Deletions.ItemAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionElementData.AddDeletionsInternal()";
			}
		};
		deletionsSetter = new Deletions.ItemAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionElementData.SetDeletionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionsElementData)";
			}
		};
		cutOffsAdder = new CutOffsElementData.CutOffsAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionElementData.AddCutOffsInternal()";
			}
		};
		cutOffsSetter = new CutOffsElementData.CutOffsSetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionElementData.SetCutOffsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CutOffsElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
		changeInfo = new ChangeInfoElement();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// Type and position are written unconditionally, so position appears even when it is 0.
		writer.writeUriAttribute("table:type", ChangeType.toName(type));
		writer.writeUriAttribute("table:position", XmlValueConverter.intToString(position));
		// Zero is the default and is left out, so a parsed table:table="0" is not written back;
		// the spanned count below follows the same rule.
		if (table != 0)
		{
			writer.writeUriAttribute("table:table", XmlValueConverter.intToString(table));
		}
		if (multiDeletionSpanned != 0)
		{
			writer.writeUriAttribute("table:multi-deletion-spanned", XmlValueConverter.intToString(multiDeletionSpanned));
		}
		writer.writeUriAttribute("table:id", id);
		if (acceptanceState != pendingState)
		{
			writer.writeUriAttribute("table:acceptance-state", AcceptanceState.toName(acceptanceState));
		}
		// The rejecting change id is written only when one was parsed or set.
		if (rejectingChangeId != null)
		{
			writer.writeUriAttribute("table:rejecting-change-id", rejectingChangeId);
		}
		// Children follow a fixed order, with change-info first, whatever order they had in the
		// input.
		changeInfo.writeElement("office", writer, "change-info");
		if (dependencies != null)
		{
			dependencies.writeElement("table", writer, "dependencies");
		}
		if (deletions != null)
		{
			deletions.writeElement("table", writer, "deletions");
		}
		if (cutOffs != null)
		{
			cutOffs.writeElement("table", writer, "cut-offs");
		}
		writer.writeEndElement();
	}
}
