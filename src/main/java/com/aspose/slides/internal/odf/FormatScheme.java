/*
 * Reads and writes a style-scheme element made of an optional name attribute and four child style
 * lists: fill, line, effect and background fill. Parsing reads the attributes first, then walks
 * the child elements, handing each recognised one to its own class constructed on the same reader
 * and skipping anything else. Writing emits the name only when it is non-empty, then the four
 * lists in a fixed order under the "a" prefix. One lookup table serves both element and attribute
 * names, so indexes 0 to 3 mean child elements and 4 means the name attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 Defines the styles associated with a graphics document. 
*/
public class FormatScheme extends ElementBase3
{

    private String name;
    private FillStyleListParser fillStyleLst;
    private LineStyleList lnStyleLst;
    private EffectStyleList effectStyleLst;
    private BackgroundFillStyleListParser bgFillStyleLst;

    @Override
    protected void parseElement(XmlReader reader)
	{
		// Remembers the element's own local name so the loop stops at its matching end tag rather
		// than at the first end element of some child.
		String endTag = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children to read, so the four list fields keep whatever
		// values they held before this call.
		if (reader.isEmptyElement())
		{
			return;
		}

		// after skip() the reader already stands on the next node; node type 1 is an element, 15 an end element
		boolean callRead = false;
		// Each pass either reuses the node left by skip() or advances with read(); the loop ends
		// when read() returns false or the reader reaches an end element whose local name equals
		// endTag.
		while ((callRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), endTag)))
		{
			callRead = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Matches on the local name, so a prefixed child such as a:lnStyleLst lands on
				// index 1; a child named "name" (index 4) or a name missing from the table falls
				// to default and is skipped whole.
				switch (knownAttributes.indexOf(reader.getLocalName()))
				{
					case 0: fillStyleLst = new FillStyleListParser(reader); break;
					case 1: lnStyleLst = new LineStyleList(reader); break;
					case 2: effectStyleLst = new EffectStyleList(reader); break;
					case 3: bgFillStyleLst = new BackgroundFillStyleListParser(reader); break;
					default:
						reader.skip();
						callRead = true;
						break;
				}
			}
		}
	}

    private void readAttributes(XmlReader reader)
	{
        // Visits every attribute of the current element; namespace declarations, which carry the
        // xmlns prefix, are passed over.
        while ((reader.moveToNextAttribute()))
        {
            if (("xmlns").equals(reader.getPrefix()))
            {
                continue;
            }
            boolean readAttr = true;
            // The raw name is tried first; when it misses index 4 the form built by
            // qualifiedName(reader) is tried as a second chance, so the name attribute is picked
            // up either way.
            switch (knownAttributes.indexOf(reader.getName()))
            {
				case 4: name = reader.getValue(); break;
				default: readAttr = false; break;
			}

            if (!(readAttr))
            {
                switch (knownAttributes.indexOf(qualifiedName(reader)))
                {
					case 4: name = reader.getValue(); break;
				}
            }
        }
        // Returns the reader from the last attribute to the element node, which parseElement
        // relies on before testing isEmptyElement and reading children.
        reader.moveToElement();
    }

    public FormatScheme(XmlReader reader)
	{
		parseFrom(reader);
	}

    public FormatScheme()
	{
		initDefaults();
	}

    @Override
    protected void reset()
	{
	    // An empty string stands for no name: writeElement leaves the attribute out when name
	    // equals "".
	    name = "";
	}

     /**
      * Shared by child-element and attribute lookups; the switch cases depend on these positions,
      * so reordering the entries changes what each case matches.
      */
     private static final AttributeNameTable knownAttributes = new AttributeNameTable("fillStyleLst", "lnStyleLst", "effectStyleLst", "bgFillStyleLst", "name");

     @Override
     protected void initDelegates()
     {
    }

    @Override
    protected void createChildren()
	{
		// Gives a default-built scheme four empty lists, which writeElement needs because it calls
		// writeElement on each list without a null check.
		fillStyleLst = new FillStyleListParser();
		lnStyleLst = new LineStyleList();
		effectStyleLst = new EffectStyleList();
		bgFillStyleLst = new BackgroundFillStyleListParser();
	}

    @Override
    public void writeElement(String tagPrefix, UriMappingWriter w, String name)
	{
        w.writeStartElement(tagPrefix, name, null);
        // Example: after reset name is "", so only the four lists are written; after
        // setName("Scheme1") the start tag also carries name="Scheme1".
        if (!("").equals(this.name))
        {
            w.writeUriAttribute("name", this.name);
        }
        // Children always go out in this order and with the "a" prefix, whatever prefix the scheme
        // element itself was written with.
        fillStyleLst.writeElement("a", w, "fillStyleLst");
        lnStyleLst.writeElement("a", w, "lnStyleLst");
        effectStyleLst.writeElement("a", w, "effectStyleLst");
        bgFillStyleLst.writeElement("a", w, "bgFillStyleLst");
        w.writeEndElement();
    }

    public abstract static class Adder extends Delegate
    {
        public abstract FormatScheme get();
    }

   
    public abstract static class FormatSchemeSetter extends Delegate
    {
    }

    public final String getName()
	{
        return name;
    }

    public final void setName(String value)
	{
        name = value;
    }

    public final FillStyleListParser getFillStyleLst()
	{
        return fillStyleLst;
    }

    public final LineStyleList getLnStyleLst()
	{
        return lnStyleLst;
    }

    public final EffectStyleList getEffectStyleLst()
	{
        return effectStyleLst;
    }

    public final BackgroundFillStyleListParser getBgFillStyleLst()
	{
        return bgFillStyleLst;
    }

	

	public static abstract class FormatSchemeAdder extends com.aspose.slides.ms.System.Delegate
	{
		public abstract FormatScheme create();
	}
}
