/*
 * Reads and writes a chart user-shapes element whose children form an ordered list of anchors,
 * each stored as a NamedValue pairing the element name with its parsed object. parseElement fills
 * the anchors list from the reader, and addAnchor, reached through the factory built in
 * initDelegates, appends empty anchors when building in code. writeElement emits the anchors in
 * list order under the cdr prefix. The list is created in reset, so that must have run before
 * parsing or adding, and anchors keep the order in which they were read or added.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class UserShapesElementData extends ElementBase3
{
    /**
     * Delegate exposed by getAnchorFactory; its create call appends a new anchor through
     * addAnchor.
     */
    private NamedValue.Factory anchorFactory;

    /**
     * Only the names relSizeAnchor and absSizeAnchor are ever added, so every entry matches a case
     * in writeElement.
     */
    private List<NamedValue> anchors;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader parser)
    {
        String parentElement = parser.getLocalName();

        skipAttributes(parser);

        if (parser.isEmptyElement())
            return;

        // Set after parser.skip(), which already leaves the reader on the next node; the loop then
        // examines that node instead of calling read() and passing over it.
        boolean needStep = false;
        while ((needStep && !parser.isEof()) || parser.read())
        {
            needStep = false;
            // node type 15 is an end element, 1 is an element
            if ((parser.getNodeType() != XmlReader.END_ELEMENT) || (!StringHelper.areEqual(parser.getLocalName(), parentElement)))
            {
                if (parser.getNodeType() == XmlReader.ELEMENT)
                {
                    // The case numbers are positions in anchorKinds, so reordering that table
                    // changes which parser handles each name; unknown children such as an extLst
                    // are skipped.
                    switch (anchorKinds.indexOf(parser.getLocalName()))
                    {
                        case 0: // relSizeAnchor
                            RelSizeAnchorParser relSizeAnchor = new RelSizeAnchorParser(parser);
                            anchors.addItem(new NamedValue("relSizeAnchor", relSizeAnchor));
                            break;
                        case 1: // absSizeAnchor
                            ShapeTreeElement absSizeAnchor = new ShapeTreeElement(parser);
                            anchors.addItem(new NamedValue("absSizeAnchor", absSizeAnchor));
                            break;
                        default:
                            parser.skip();
                            needStep = true;
                            break;
                    }
                }
            }
            else
                break;
        }
    }

    /**
     * Consumes no attributes, so any attributes on the element are ignored and the reader stays on
     * the element for the isEmptyElement check.
     */
    private void skipAttributes(com.aspose.slides.ms.System.Xml.XmlReader parser)
    {

    }

    public UserShapesElementData(com.aspose.slides.ms.System.Xml.XmlReader partParser)
    {
        parseFrom(partParser);
    }

    public UserShapesElementData()
    {
        initDefaults();
    }

    /**
     * Index 0 is relSizeAnchor and 1 is absSizeAnchor; parseElement, writeElement and addAnchor
     * all switch on these positions.
     */
    private static final AttributeNameTable anchorKinds = new AttributeNameTable(
        "relSizeAnchor",
        "absSizeAnchor");

    @Override
    protected void reset()
    {
        anchors = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
        anchorFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.UserShapesElementData.AddAnchorInternal(System.String)";
            }
            @Override
            public NamedValue create(String elementName)
            {
                return addAnchor(elementName);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String elementName, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
    {
        writer.writeStartElement("c", name, "http://schemas.openxmlformats.org/drawingml/2006/chart");

        // Each namespace is declared here only when the writer has no prefix for it yet, so an
        // ancestor's declaration is reused rather than repeated.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing") == null)
            writer.writeAttribute("xmlns", "cdr", null, "http://schemas.openxmlformats.org/drawingml/2006/chartDrawing");

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
            writer.writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math") == null)
            writer.writeAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null)
            writer.writeAttribute("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null)
            writer.writeAttribute("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");

        if (writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main") == null)
            writer.writeAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/markup-compatibility/2006") == null)
            writer.writeAttribute("xmlns", "mc", null, "http://schemas.openxmlformats.org/markup-compatibility/2006");

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/presentationml/2006/main") == null)
            writer.writeAttribute("xmlns", "p", null, "http://schemas.openxmlformats.org/presentationml/2006/main");

        Iterator iterator = anchors.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue anchor = (NamedValue)iterator.next();
                // Anchors carry their element name, so each is written back under the name it was
                // read or added with, e.g. "absSizeAnchor" becomes cdr:absSizeAnchor.
                switch (anchorKinds.indexOf(anchor.getName()))
                {
                    case 0: // relSizeAnchor
                        RelSizeAnchorParser relSizeAnchor = (RelSizeAnchorParser)anchor.getValue();
                        relSizeAnchor.writeElement("cdr", writer, anchor.getName());
                        break;
                    case 1: // absSizeAnchor
                        ShapeTreeElement absSizeAnchor = (ShapeTreeElement)anchor.getValue();
                        absSizeAnchor.writeElement("cdr", writer, anchor.getName());
                        break;
                }
            }
        }
        finally
        {
            // Disposes the iterator only when it implements IDisposable, and does so even if a
            // write throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        writer.writeEndElement();
    }

    public final NamedValue.Factory getAnchorFactory()
    {
        return anchorFactory;
    }

    /**
     * Appends an empty anchor of the named kind and returns it for the caller to fill; a name
     * outside anchorKinds, e.g. "foo", reaches the default and throws "Wrong element: foo" without
     * changing the list.
     */
    private NamedValue addAnchor(String elementName)
    {
        NamedValue anchor;

        switch (anchorKinds.indexOf(elementName))
        {
            case 0: // relSizeAnchor
                anchor = new NamedValue("relSizeAnchor", new RelSizeAnchorParser());
                break;
            case 1: // absSizeAnchor
                anchor = new NamedValue("absSizeAnchor", new ShapeTreeElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", elementName));
        }
        anchors.addItem(anchor);
        return anchor;
    }

    /**
     * Returns the anchors as an array in list order; an empty list gives an empty array.
     */
    public final NamedValue[] getAnchors()
    {
        return anchors.toArray(new NamedValue[0]);
    }
}
