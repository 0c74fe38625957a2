/*
 * Keeps the limit-location choice of a math element as an integer code, parsed from the m:val
 * attribute and written back as its name. parseAttributes maps the attribute text through
 * LIM_LOC_NAMES, trying the reported name first and then the qualifiedName form. parseElement then
 * skips each child until the matching end tag. writeElement turns the code back into a name
 * through the same table, so reading and writing share one mapping.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * holds the m:val of m:limLoc (undOvr, subSup) as its 1-based code; every child element is skipped
 */
public class IntValElement5 extends ElementBase3
{
	private int val;

	/**
	 * m:val of m:limLoc (ST_LimLoc): the code is the 1-based position of the value; an unknown
	 * value gives 0.
	 */
	private static final NameIndexTable LIM_LOC_NAMES = new NameIndexTable(1, new String[]{ "undOvr", "subSup" });

	private static int parseLimLoc(String value)
	{
		// A null value, or any name that is not in the table, gives 0. For example, "subSup"
		// yields 2 and "over" yields 0.
		return value != null && LIM_LOC_NAMES.contains(value) ? LIM_LOC_NAMES.indexOf(value) : 0;
	}

	private static final AttributeNameTable attrNames = new AttributeNameTable
	(
		"m:val"
	);

	@Override
	protected void parseElement(XmlReader reader)
	{
		// The captured local name marks the end tag that stops the content loop; same-named
		// descendants are consumed by skip and cannot end it early.
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) return;
		boolean handled = false;
		// after a skip the reader already stands on the next node; node type 1 starts an element, 15 ends one
		while ((handled && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			handled = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// The switch has only a default branch, so each child element is skipped together
				// with its subtree.
				switch (attrNames.lookup(reader.getLocalName()))
				{
                    default:
                        reader.skip();
                        handled = true;
						break;
				}
				
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are ignored, so they never reach parseLimLoc.
			if ("xmlns".equals(reader.getPrefix())) continue;
			boolean handled = true;
			switch (attrNames.lookup(reader.getName()))
			{
				case 0:
                    val = parseLimLoc(reader.getValue());
					break;
				default:
					handled = false;
					break;
			}
            
            // This is a second lookup under qualifiedName(reader) for names that did not match as
            // reported. Both matches map the value identically.
            if (!handled)
            {
				switch (attrNames.lookup(qualifiedName(reader)))
				{
                    case 0:
                        val = parseLimLoc(reader.getValue());
						break;
				}
				
            }
		}
		// This returns the reader to the element node so that parseElement can test isEmptyElement
		// and read the content.
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		// This clears the code to 0, the same value that an unknown or null m:val produces.
		val = 0;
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
	public void writeElement( String prefix,  UriMappingWriter writer,  String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// The code is mapped back by position, so 1 writes "undOvr" and 2 writes "subSup". The
		// attribute is emitted on every call.
		writer.writeUriAttribute("m:val", LIM_LOC_NAMES.nameAt(val));
		writer.writeEndElement();
	}
	
	public IntValElement5()
	{
		initDefaults();
	}
	
	public IntValElement5(XmlReader reader)
	{
		parseFrom(reader);
	}

	public abstract static class IntSetter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void apply(IntValElement5 obj);

	};

	public abstract static class IntProvider extends com.aspose.slides.ms.System.Delegate
	{
	};

	public final int getVal()
	{
		return val;
	}
	/**
	 * The code is stored as given, with no check against LIM_LOC_NAMES; writeElement resolves it
	 * later through nameAt.
	 */
	public final void setVal( int value)
	{
		val = value;
	}
	
	

}
