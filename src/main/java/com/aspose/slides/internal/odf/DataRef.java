/*
 * Reads and writes a single data reference element whose ref, name, sheet and r:id attributes are
 * each kept as a raw string. parseElement reads the attributes with the two-step table lookup and
 * then skips every child element. writeElement writes each attribute only when its field is not
 * null, and before r:id it makes sure a prefix is bound to the relationships namespace.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class DataRef extends ElementBase3
{
	/**
	 * The four string fields stay null unless their attribute is read, since reset leaves them
	 * alone; null means the attribute is not written.
	 */
	private String ref;
	private String name;
	private String sheet;
	private String relationId;

	/**
	 * Indexes 0 to 3 match the cases in readAttributes; the table holds no child element names.
	 */
	private static final AttributeNameTable attributeNames;

	@Override
	protected void parseElement(XmlReader xmlReader)
	{
		final String elementName = xmlReader.getName();
		// readAttributes ends with moveToElement, so the isEmptyElement check that follows is made
		// on the element and not on its last attribute.
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement()) return;
		boolean skipped = false;
		// node type 1 is a start element, 15 the end element of this one
		while ((skipped && !xmlReader.isEof() || xmlReader.read())
				&& (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(xmlReader.getName(), elementName)))
		{
			skipped = false;
			if (xmlReader.getNodeType() == XmlReader.ELEMENT)
			{
				// Every child reaches the default case, so each child subtree is skipped; the flag
				// keeps the next loop test from reading past the node that skip already moved to.
				switch (DataRef.attributeNames.indexOf(xmlReader.getName()))
				{
					default:
						xmlReader.skip();
						skipped = true;
						break;
				}
			}
		}
	}

	/**
	 * Case numbers follow the order of attributeNames. "r:id" sits at index 3 and is matched by
	 * the same two-step lookup: first getName, then getPrefixedName.
	 */
	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if (!"xmlns".equals(xmlReader.getPrefix()))
			{
				final boolean known;
				switch (DataRef.attributeNames.indexOf(xmlReader.getName()))
				{
					case 0:
						ref = xmlReader.getValue();
						known = true;
						break;
					case 1:
						name = xmlReader.getValue();
						known = true;
						break;
					case 2:
						sheet = xmlReader.getValue();
						known = true;
						break;
					case 3:
						relationId = xmlReader.getValue();
						known = true;
						break;
					default:
						known = false;
						break;
				}
				if (!known)
				{
					// retry with the prefixed attribute name
					switch (DataRef.attributeNames.indexOf(qualifiedName(xmlReader)))
					{
						case 0:
							ref = xmlReader.getValue();
							continue;
						case 1:
							name = xmlReader.getValue();
							continue;
						case 2:
							sheet = xmlReader.getValue();
							continue;
						case 3:
							relationId = xmlReader.getValue();
							continue;
						default:
							continue;
					}
				}
			}
		}
		xmlReader.moveToElement();
	}

	public DataRef(final XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	public DataRef()
	{
		initDefaults();
	}

	/**
	 * Nothing to restore, as every field is a string that starts as null.
	 */
	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(final String prefix, final UriMappingWriter writer, final String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (ref != null)
		{
			writer.writeUriAttribute("ref", ref);
		}
		if (name != null)
		{
			writer.writeUriAttribute("name", name);
		}
		if (sheet != null)
		{
			writer.writeUriAttribute("sheet", sheet);
		}
		if (relationId != null)
		{
			// When no prefix is yet bound to the relationships namespace, an xmlns:r declaration
			// is written first so that the r:id attribute after it has a defined prefix.
			if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			{
				writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			}
			writer.writeUriAttribute("r:id", relationId);
		}
		writer.writeEndElement();
	}

	static
	{
		attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("ref", "name", "sheet", "r:id");
	}

	public abstract static class AppendDataRefDelegate extends DelegateBase
	{

	}

	public abstract static class AddDataRefDelegate extends DelegateBase
	{

	}
}
