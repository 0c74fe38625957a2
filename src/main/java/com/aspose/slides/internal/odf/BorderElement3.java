/*
 * Reads a spreadsheet-style border element from an XmlReader and writes it back through a
 * UriMappingWriter. parseAttributes fills the diagonalUp, diagonalDown and outline fields.
 * parseElement then turns each known side child (left, right, top, bottom, diagonal, vertical,
 * horizontal) into a BorderPrElement and skips any other child. reset sets the markers that mean
 * "not given", and writeElement leaves out any attribute still holding its marker and any side
 * that is still null. The delegate fields only carry identifier strings; nothing in this class
 * invokes them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class BorderElement3 extends ElementBase3 {
    /**
     * Tri-state held in a byte: -1 means unset (see reset). On write, 1 becomes "1" and any other
     * value except -1 becomes "0".
     */
    private byte diagonalUp;
    private byte diagonalDown;
    /**
     * Defaults to true in reset and is written only when false, so a document that omits it reads
     * back as true.
     */
    private boolean outline;
    /**
     * Each side stays null until its child element is read, and null sides are not written, so a
     * missing side survives a read/write round trip.
     */
    private BorderPrElement left;
    private BorderPrElement right;
    private BorderPrElement top;
    private BorderPrElement bottom;
    private BorderPrElement diagonal;
    private BorderPrElement vertical;
    private BorderPrElement horizontal;
    /**
     * Each add/set delegate pair is an anonymous Delegate subclass whose only behaviour is to
     * return a fixed identifier string.
     */
    private AddDelegate addLeftDelegate;
    private SetDelegate setLeftDelegate;
    private AddDelegate addRightDelegate;
    private SetDelegate setRightDelegate;
    private AddDelegate addTopDelegate;
    private SetDelegate setTopDelegate;
    private AddDelegate addBottomDelegate;
    private SetDelegate setBottomDelegate;
    private AddDelegate addDiagonalDelegate;
    private SetDelegate setDiagonalDelegate;
    private AddDelegate addVerticalDelegate;
    private SetDelegate setVerticalDelegate;
    private AddDelegate addHorizontalDelegate;
    private SetDelegate setHorizontalDelegate;
    /**
     * One table serves two lookups: indices 0–6 are matched against child element names in
     * parseElement, and 7–9 against attribute names in parseAttributes. So a child named "outline"
     * (index 9) falls to the default branch and is skipped, and an attribute named "left" (index
     * 0) matches no case and is ignored.
     */
    private static final AttributeNameTable sideNames = new AttributeNameTable("left", "right", "top", "bottom", "diagonal", "vertical", "horizontal", "diagonalUp", "diagonalDown", "outline");

    @Override
    protected void parseElement(XmlReader reader) {
        // The element's own name is captured before the attributes are read, so the loop can
        // recognise its matching end tag.
        String end = reader.getLocalName();
        parseAttributes(reader);
        // An empty element has neither children nor an end tag, so calling read() here would
        // consume the next sibling's nodes.
        if (reader.isEmptyElement())
            return;
        // set after skipping an unknown child, when the reader already stands on the next node
        boolean flag = false;
        // After skip() the reader already stands on the node following the skipped subtree, so
        // flag makes the loop examine that node without calling read() again. If skip() reached
        // end of file, read() is evaluated instead and returns false, which ends the loop.
        while (flag && !reader.isEof() || reader.read()) {
            // The end tag is matched by ordinal local-name comparison only, ignoring the prefix.
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), end))
                break;
            // Cleared so that the next iteration advances with read() unless another skip happens.
            flag = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // A repeated side child, such as two <left> elements, replaces the earlier object,
                // so the last one wins.
                switch (sideNames.indexOf(reader.getLocalName())) {
                    case 0:
                        left = new BorderPrElement(reader);
                        break;
                    case 1:
                        right = new BorderPrElement(reader);
                        break;
                    case 2:
                        top = new BorderPrElement(reader);
                        break;
                    case 3:
                        bottom = new BorderPrElement(reader);
                        break;
                    case 4:
                        diagonal = new BorderPrElement(reader);
                        break;
                    case 5:
                        vertical = new BorderPrElement(reader);
                        break;
                    case 6:
                        horizontal = new BorderPrElement(reader);
                        break;
                    default:
                        // Skips the unknown child together with its whole subtree.
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // flag records whether the plain attribute name matched; only unmatched names get the
            // second, qualified-name lookup.
            boolean flag = true;
            switch (sideNames.indexOf(reader.getName())) {
                case 7:
                    diagonalUp = parseTriState(reader.getValue());
                    break;
                case 8:
                    diagonalDown = parseTriState(reader.getValue());
                    break;
                case 9:
                    outline = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    flag = false;
                    break;
            }
            if (!flag) {
                // The lookup is retried with the name from qualifiedName. An attribute matched by
                // neither lookup is silently ignored.
                switch (sideNames.indexOf(this.qualifiedName(reader))) {
                    case 7:
                        diagonalUp = parseTriState(reader.getValue());
                        break;
                    case 8:
                        diagonalDown = parseTriState(reader.getValue());
                        break;
                    case 9:
                        outline = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Moves the reader back from the last attribute to the element node, so parseElement's
        // isEmptyElement and read() act on the element itself.
        reader.moveToElement();
    }

    /**
     * Reader-based construction hands the reader to parseFrom; the no-argument form below calls
     * initDefaults instead.
     */
    public BorderElement3(XmlReader reader) {
        this.parseFrom(reader);
    }

    public BorderElement3() {
        this.initDefaults();
    }

    @Override
    protected void reset() {
        // -1 marks an attribute that was not set
        diagonalUp = -1;
        diagonalDown = -1;
        outline = true;
    }

    /**
     * Only builds the identifier-carrying delegates; none is called from this class.
     */
    @Override
    protected void initDelegates() {
        this.addLeftDelegate = new AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.AddLeftInternal()";
            }
        };
        this.setLeftDelegate = new SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.SetLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData)";
            }
        };
        this.addRightDelegate = new AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.AddRightInternal()";
            }
        };
        this.setRightDelegate = new SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.SetRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData)";
            }
        };
        this.addTopDelegate = new AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.AddTopInternal()";
            }
        };
        this.setTopDelegate = new SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.SetTopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData)";
            }
        };
        this.addBottomDelegate = new AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.AddBottomInternal()";
            }
        };
        this.setBottomDelegate = new SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.SetBottomInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData)";
            }
        };
        this.addDiagonalDelegate = new AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.AddDiagonalInternal()";
            }
        };
        this.setDiagonalDelegate = new SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.SetDiagonalInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData)";
            }
        };
        this.addVerticalDelegate = new AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.AddVerticalInternal()";
            }
        };
        this.setVerticalDelegate = new SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.SetVerticalInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData)";
            }
        };
        this.addHorizontalDelegate = new AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.AddHorizontalInternal()";
            }
        };
        this.setHorizontalDelegate = new SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData.SetHorizontalInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData)";
            }
        };
    }

    /**
     * No child objects are created up front; the sides are created only while parsing.
     */
    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String nsPrefix, UriMappingWriter out, String elementName) {
        // Writes the start tag with a null namespace argument; the prefix is the caller's.
        out.writeStartElement(nsPrefix, elementName, null);
        // Each diagonal flag is written only when it is not -1, so unset flags stay absent in the
        // output.
        if (this.diagonalUp != -1)
            out.writeUriAttribute("diagonalUp", this.diagonalUp == 1 ? "1" : "0");
        if (this.diagonalDown != -1)
            out.writeUriAttribute("diagonalDown", this.diagonalDown == 1 ? "1" : "0");
        // Because this branch runs only when outline is false, the ternary always yields "0".
        if (!this.outline)
            out.writeUriAttribute("outline", this.outline ? "1" : "0");
        // Sides are written in the fixed order left, right, top, bottom, diagonal, vertical,
        // horizontal, whatever order they were read in. They always use the "ssml" prefix,
        // regardless of nsPrefix.
        if (this.left != null)
            this.left.writeElement("ssml", out, "left");
        if (this.right != null)
            this.right.writeElement("ssml", out, "right");
        if (this.top != null)
            this.top.writeElement("ssml", out, "top");
        if (this.bottom != null)
            this.bottom.writeElement("ssml", out, "bottom");
        if (this.diagonal != null)
            this.diagonal.writeElement("ssml", out, "diagonal");
        if (this.vertical != null)
            this.vertical.writeElement("ssml", out, "vertical");
        if (this.horizontal != null)
            this.horizontal.writeElement("ssml", out, "horizontal");
        out.writeEndElement();
    }

    /**
     * Empty abstract Delegate subclasses that serve only as types for the delegate fields.
     */
    public static abstract class GetDelegate extends Delegate {
    }

    public static abstract class SetDelegate extends Delegate {
    }

    public static abstract class AddDelegate extends Delegate {
    }
}
