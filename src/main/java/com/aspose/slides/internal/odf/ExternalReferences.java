/*
 * Reads and writes an element that holds a list of externalReference children. Parsing builds a
 * RelIdElement from each externalReference child and adds it to externalReferenceList. Any other
 * child element is skipped along with its subtree. Writing emits the start tag, then each stored
 * child in list order under the ssml prefix, then the end tag. Both parseElement and writeElement
 * use the list created in reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ExternalReferences extends com.aspose.slides.internal.odf.ElementBase3 {
    private List<RelIdElement> externalReferenceList;

    private RelIdElement.RelIdFactory addExternalReferenceDelegate;

    public abstract static class AppendExternalReferenceDelegate extends Delegate {
        public abstract void invoke(ExternalReferences value);
    }

    public abstract static class CreateDelegate extends Delegate {}

    private RelIdElement.RelIdHandler appendExternalReferenceDelegate;


    private static final AttributeNameTable attributes = new AttributeNameTable("externalReference");
    
    @Override
    protected void parseElement(XmlReader reader) {
        // The name is captured before reading on, so the loop can recognise this element's own end
        // tag among the nodes that follow.
        String elementName = reader.getName();
        
        parseAttributes(reader);
        
        // A self-closing element has no children and no end tag, so reading on would wander into
        // the nodes after it.
        if (reader.isEmptyElement())
            return;

        // r is set after skip(), which already leaves the reader on the next node
        int r = 0;
        // Calling read after skip would step over the node skip left behind. If that node were
        // this element's closing tag, the match below would be missed and parsing would run on
        // into sibling content. The loop ends when read returns false at the end of input.
        while ((r != 0 && !reader.isEof()) || reader.read())
        {
            r = 0;
            switch (reader.getNodeType())
            {
              case XmlReader.END_ELEMENT:
                // Only an end tag with this element's name ends parsing. The end tags of skipped
                // children are consumed by skip and never reach this point.
                if (StringHelper.equals(reader.getName(), elementName))
                    return;
                break;
              case XmlReader.ELEMENT:
                // Child element names are looked up in the same name table, where index 0 is
                // externalReference.
                switch (attributes.indexOf(reader.getName()))
                {
                  case 0:
                    {
                        RelIdElement element = new RelIdElement(reader);
                        // Children are appended in document order, and writeElement later writes
                        // them in that order.
                        externalReferenceList.addItem(element);
                    }
                    break;
                  
                  default:
                    reader.skip();
                    r = 1;
                    break;
                }
                break;
            }
        }
    }
    private void parseAttributes(XmlReader reader) {
    }
    
    public ExternalReferences(XmlReader reader) {
        parseFrom(reader);
    }
    
    public ExternalReferences() {
        initDefaults();
    }

    
    @Override
    protected void reset() {
        
        this.externalReferenceList = new List<RelIdElement>();
        
    }
    
    @Override
    protected void initDelegates() {
        this.addExternalReferenceDelegate = new RelIdElement.RelIdFactory() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExternalReferencesElementData.AddExternalReferenceInternal()"; }
        };
        this.appendExternalReferenceDelegate = new RelIdElement.RelIdHandler() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExternalReferencesElementData.AppendExternalReferenceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExternalReferenceElementData)"; }
        };
        
    }
    
    @Override
    protected void createChildren() {
        
        
    }
    @Override
    public void writeElement(String ns, com.aspose.slides.internal.markup.UriMappingWriter writer, String name) {
        
        writer.writeStartElement(ns, name, null);
        
        Iterator<RelIdElement> iterator = this.externalReferenceList.iterator();
        try {
            while (iterator.hasNext()) {
                // Each child is written with the fixed ssml prefix and the name externalReference,
                // whatever ns this element itself was written with.
                iterator.next().writeElement("ssml", writer, "externalReference");
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable. The finally block runs
            // even if writing a child throws.
            if (TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        
        writer.writeEndElement();
        
    }
}
