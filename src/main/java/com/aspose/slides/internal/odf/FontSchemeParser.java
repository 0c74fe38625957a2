/*
 * Models a font scheme: a name attribute, a major and a minor font collection (each a
 * FontSchemeFontsParser), and an optional extension list. Reading takes name from the attributes
 * and builds the two collections and the extension list from child elements. Writing emits name,
 * majorFont, minorFont and extLst in that order under the "a" prefix. createChildren supplies
 * empty collections so a scheme built in code can be written, and the extLst supplier and setter
 * let callers add or replace the extension list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FontSchemeParser extends ElementBase3 {
	/**
	 * Delegate type whose create returns a FontSchemeParser.
	 */
	public static abstract class FontSchemeExtLstFactory extends Delegate {
		public abstract FontSchemeParser create();
	}

	/**
	 * Delegate type that declares no members beyond those of Delegate.
	 */
	public static abstract class FontSchemeExtLstSetter extends Delegate {

	}

	private String name;
    private FontSchemeFontsParser majorFont;
    private FontSchemeFontsParser minorFont;
    private ExtensionList2 extLst;

    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;

    public final ElementBase2.ElementSetter getExtLstSetter() {
        return this.extLstSetter;
    }

    /**
     * Only one extension list may be created; a second call throws while one is stored.
     */
    private ElementBase2 createExtLst() {
        if (extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * Replaces the stored list without that check; the cast throws ClassCastException for any
     * other ElementBase2 subtype.
     */
    private void setExtLst(ElementBase2 elem) {
        extLst = (ExtensionList2) elem;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String newName) {
        this.name = newName;
    }

    public final FontSchemeFontsParser getMajorFont() {
        return this.majorFont;
    }

    public final FontSchemeFontsParser getMinorFont() {
        return this.minorFont;
    }

    public final ElementBase2 getExtLst() {
        return this.extLst;
    }

	/**
	 * The three child names share this table with the "name" attribute at index 3, so the parse
	 * switch has no case 3 and a child element called name is skipped.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable("majorFont", "minorFont", "extLst", "name");

    @Override
    protected void parseElement(XmlReader reader) {
        String parentName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node
        boolean abandoned = false;
        while ((abandoned && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), parentName))) {
            abandoned = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (FontSchemeParser.childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // Each collection parses its own subtree; a repeated majorFont or
                        // minorFont child replaces the one before it.
                        majorFont = new FontSchemeFontsParser(reader);
                        break;
                    case 1:
                        minorFont = new FontSchemeFontsParser(reader);
                        break;
                    case 2:
                        extLst = new ExtensionList2(reader);
                        break;
                    default:
                        reader.skip();
                        abandoned = true;
                        break;
                }	// switch
            }
        }	// while
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean flag = true;
            // Only name is read, matched by reader.getName() first and by qualifiedName on a miss;
            // other attributes are ignored.
            switch (FontSchemeParser.childNames.indexOf(reader.getName()))
            {
                case 3:
                    name = reader.getValue();
                    break;
                default:
                    flag = false;
                    break;
            }	// switch
            if (flag) {
                continue;
            }
            switch (FontSchemeParser.childNames.indexOf(qualifiedName(reader)))
            {
                case 3:
                    name = reader.getValue();
                    break;
            }	// switch
        }
        // Back on the element node so the isEmptyElement test that follows refers to the element,
        // not its last attribute.
        reader.moveToElement();
    }

    public FontSchemeParser(XmlReader reader) {
        parseFrom(reader);
    }

    public FontSchemeParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        this.extLstFactory = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontSchemeElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return createExtLst();
            }
        };

        this.extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontSchemeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 elem) {
                setExtLst(elem);
            }
		};
    }

    @Override
    protected void createChildren() {
        // Empty collections let writeElement call majorFont and minorFont unconditionally.
        this.majorFont = new FontSchemeFontsParser();
        this.minorFont = new FontSchemeFontsParser();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // The name attribute is passed even when name was never set.
        writer.writeUriAttribute("name", name);
        majorFont.writeElement("a", writer, "majorFont");
        minorFont.writeElement("a", writer, "minorFont");
        if (extLst != null) {
            extLst.writeElement("a", writer, "extLst");
        }
        writer.writeEndElement();
    }
}
