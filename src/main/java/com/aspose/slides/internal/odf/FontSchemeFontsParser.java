/*
 * Models a font collection: latin, east Asian and complex script typefaces, any number of
 * supplemental fonts, and an optional extension list. parseElement fills these from child elements
 * in whatever order they appear. writeElement always emits them in the fixed order latin, ea, cs,
 * fonts, extLst under the "a" prefix. Code that builds the element gets new supplemental fonts
 * through fontFactory and the extension list through the extLst supplier and setter made in
 * initDelegates. writeElement reads the list from reset and the three typefaces without null
 * checks.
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

import java.util.Iterator;

public class FontSchemeFontsParser extends ElementBase3 {

    private TypefaceElementData latinFont;
    private TypefaceElementData eaFont;
    private TypefaceElementData csFont;
    private List<SupplementalFont> fonts;
    private ExtensionList2 extLst;

    private SupplementalFont.SupplementalFontFactory fontFactory;
    private SupplementalFont.SupplementalFontAppender fontAppender;
    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;

    public final SupplementalFont.SupplementalFontFactory getFontFactory() {
        return this.fontFactory;
    }

    /**
     * Appends a new empty SupplementalFont and returns it for the caller to fill; each call adds
     * one more entry.
     */
    private SupplementalFont createFont() {
        SupplementalFont result = new SupplementalFont();
        fonts.addItem(result);
        return result;
    }

    public final ElementBase2.ElementSetter getExtLstSetter() {
        return this.extLstSetter;
    }

    /**
     * Allows one extension list per element: the first call creates and stores it, and later calls
     * throw while one is stored.
     */
    private ElementBase2 createExtLst() {
        if (extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * Replaces any stored list without the single-instance check; the cast throws
     * ClassCastException for an ElementBase2 that is not an ExtensionList2.
     */
    private void setExtLst(ElementBase2 extLst) {
        this.extLst = (ExtensionList2)extLst;
    }

    public final TypefaceElementData getLatinFont() {
        return this.latinFont;
    }

    public final TypefaceElementData getEaFont() {
        return this.eaFont;
    }

    public final TypefaceElementData getCsFont() {
        return this.csFont;
    }

    public final SupplementalFont[] getFonts() {
        return fonts.toArray(new SupplementalFont[0]);
    }

    public final ElementBase2 getExtLst() {
        return this.extLst;
    }

	/**
	 * Child element names in switch order; "font" at index 3 is the only child that accumulates
	 * rather than replaces.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable("latin", "ea", "cs", "font", "extLst");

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
                // A typeface child overwrites the default from createChildren or an earlier child
                // of the same name. Font children are appended in order. A parsed extLst replaces
                // any earlier one without the check in createExtLst.
                switch (FontSchemeFontsParser.childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        latinFont = new TypefaceElementData(reader);
                        break;
                    case 1:
                        eaFont = new TypefaceElementData(reader);
                        break;
                    case 2:
                        csFont = new TypefaceElementData(reader);
                        break;
                    case 3:
                        fonts.addItem(new SupplementalFont(reader));
                        break;
                    case 4:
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

    }

    public FontSchemeFontsParser(XmlReader reader) {
        parseFrom(reader);
    }

    public FontSchemeFontsParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Starts fonts empty; both createFont and parseElement append to it.
        this.fonts = new List<SupplementalFont>();
    }

    @Override
    protected void initDelegates() {
        this.fontFactory = new SupplementalFont.SupplementalFontFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontCollectionElementData.AddFontInternal()";
			}

			@Override
			public SupplementalFont create() {
				return createFont();
			}
		};

        this.fontAppender = new SupplementalFont.SupplementalFontAppender() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontCollectionElementData.AppendFontInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SupplementalFontElementData)";
			}
		};

        this.extLstFactory = new ElementBase2.ElementSupplier() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontCollectionElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get() {
				return createExtLst();
			}
		};

        this.extLstSetter = new ElementBase2.ElementSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontCollectionElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 obj) {
				setExtLst(obj);
			}
		};
    }

    @Override
    protected void createChildren() {
        // Gives each typeface a default object so writeElement can write latin, ea and cs
        // unconditionally.
        this.latinFont = new TypefaceElementData();
        this.eaFont = new TypefaceElementData();
        this.csFont = new TypefaceElementData();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        latinFont.writeElement("a", writer, "latin");
        eaFont.writeElement("a", writer, "ea");
        csFont.writeElement("a", writer, "cs");
        // Supplemental fonts are written in list order, each under the element name "font".
        Iterator iterator = fonts.iterator();
        try {
            while (iterator.hasNext()) {
                ((SupplementalFont) iterator.next()).writeElement("a", writer, "font");
            }
        } finally {
            // In finally, so a disposable iterator is released even if writing a font throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
		// The extension list is optional and is written only when one was parsed, created or set.
		if (extLst != null) {
            extLst.writeElement("a", writer, "extLst");
        }
        writer.writeEndElement();
    }
}
