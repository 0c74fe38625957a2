/*
 * Holds an ordered list of Path2DElement paths read from path child elements and writes them back
 * as a:path children. Parsing builds a Path2DElement for each path element and skips any other
 * child. The path creator set in initDelegates appends a new, empty Path2DElement and returns it
 * for the caller to fill. getPaths returns the list's contents as an array in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PathList extends ElementBase3
{
    private List<Path2DElement> paths;

    /**
     * Only the local name path maps to index 0.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeIndex = new com.aspose.slides.internal.xmlnames.AttributeNameTable("path");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        int attrsStage = 0;
        while ((attrsStage != 0 && !reader.isEof()) || reader.read())
        {
            attrsStage = 0;
            // node type 1 is an element, 15 an end element
            if (reader.getNodeType() != XmlReader.ELEMENT)
            {
                if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), startName)) 
                    break;

                continue;
            }
        
            switch (attributeIndex.indexOf(reader.getLocalName()))
            {
                case 0:
                    // The flag stays 0, so the next pass calls read() to move on from where the
                    // Path2DElement parse stopped.
                    Path2DElement childItem = new Path2DElement(reader);
                    paths.addItem(childItem);
                    break;
                default:
                    // Unknown children are skipped whole, and the flag makes the next pass examine
                    // the node that skip() landed on.
                    reader.skip();
                    attrsStage = 1;
                    break;
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    public PathList(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public PathList() {
        initDefaults();
    }

    @Override
    protected void reset() {
        paths = new List();
    }

    @Override
    protected void initDelegates() {
        // Paths made through this creator go into the same list as parsed ones, so both are
        // written.
        pathCreator = new Path2DElement.PathFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Path2DListElementData.AddPathInternal()";
            }

            @Override
            public Path2DElement create() {
                return addNewPath();
            }
        };

        pathAppender = new Path2DElement.PathAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Path2DListElementData.AppendPathInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Path2DElementData)";
            }
    
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String ns) {
        // The third argument is the local name; no namespace URI is passed.
        writer.writeStartElement(prefix, ns, null);

        Iterator iterator = paths.iterator();
        try {
            // Each path is written with prefix a and local name path, in list order.
            while (iterator.hasNext()) {
                ((Path2DElement) iterator.next()).writeElement("a", writer, "path");
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, even if writing
            // throws.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Returns null if initDelegates has not run.
     */
    public final Path2DElement.PathFactory getPathCreator() {
        return pathCreator;
    }
    private Path2DElement.PathFactory pathCreator;

    private Path2DElement addNewPath() {
        Path2DElement result = new Path2DElement();
        paths.addItem(result);
        return result;
    }

    private Path2DElement.PathAppender pathAppender;

    /**
     * Includes paths added through the creator, in the order they were appended.
     */
    public final Path2DElement[] getPaths() {
        return paths.toArray(new Path2DElement[0]);
    }
}
