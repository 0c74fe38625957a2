/*
 * Reads and writes a merge-cells element: an optional count attribute and a list of mergeCell
 * children, each parsed into a RefElement. Parsing reads count, then collects each mergeCell child
 * in document order and skips any other child. getMergeCells hands the collected children out as
 * an array. reset sets count to 0xFFFFFFFF and creates the empty list. writeElement writes count
 * only when it differs from that value, then every child under the ssml prefix. The stored count
 * is not compared with the number of children.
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

public class MergeCells extends com.aspose.slides.internal.odf.ElementBase3 {
    private long count;

    private List<RefElement> mergeCellList;

    /**
     * Returns the children in the order they were parsed. An element with no mergeCell children
     * gives an empty array.
     */
    public final RefElement[] getMergeCells() {
        return mergeCellList.toArray(new RefElement[0]);
    }

    private RefElement.Provider addMergeCellDelegate;

    public abstract static class AppendMergeCellDelegate extends Delegate {
        public abstract void invoke(MergeCells value);
    }

    public abstract static class CreateDelegate extends Delegate {}

    private RefElement.Callback appendMergeCellDelegate;


    /**
     * One table serves both lookups: index 0 names the mergeCell child element and index 1 the
     * count attribute.
     */
    private static final AttributeNameTable attributes = new AttributeNameTable("mergeCell", "count");
    
    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getName();
        
        parseAttributes(reader);
        
        if (reader.isEmptyElement())
            return;

        // r is set after skip(), which already leaves the reader on the next node
        int r = 0;
        while ((r != 0 && !reader.isEof()) || reader.read())
        {
            r = 0;
            switch (reader.getNodeType())
            {
              case XmlReader.END_ELEMENT:
                if (StringHelper.equals(reader.getName(), elementName))
                    return;
                break;
              case XmlReader.ELEMENT:
                // Index 0 here means a mergeCell child; an element named count hits the default
                // branch and is skipped.
                switch (attributes.indexOf(reader.getName()))
                {
                  case 0:
                    {
                        RefElement element = new RefElement(reader);
                        mergeCellList.addItem(element);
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
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            
            boolean parsed = true;
            switch (attributes.indexOf(reader.getLocalName()))
            {
              // Only index 1 is handled as an attribute. An attribute named mergeCell matches
              // index 0, falls to the default branch and is then missed by the second lookup too,
              // so it is ignored.
              case 1:
                  {
                      String val = reader.getValue();
                      // The mask keeps the low 32 bits as an unsigned value. So "-1" becomes
                      // 4294967295, which equals the unset value, and "4294967297" becomes 1.
                      count = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(val) & 0xFFFFFFFFL;
                  }
                break;
              default:
                
                parsed = false;
                break;
            }
        
            if (!parsed) {
                switch (attributes.indexOf(qualifiedName(reader)))
                {
                  case 1:
                      {
                          String val = reader.getValue();
                          count = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(val) & 0xFFFFFFFFL;
                      }
                    break;
                }
            }
        }
        // The reader returns to the element node so that isEmptyElement and the read loop in
        // parseElement start from the element.
        reader.moveToElement();
    }
    
    public MergeCells(XmlReader reader) {
        parseFrom(reader);
    }
    
    public MergeCells() {
        initDefaults();
    }

    
    @Override
    protected void reset() {
        
        // This is the same value writeElement tests for, so an instance whose input had no count
        // writes no count attribute.
        count = 0xFFFFFFFFL;
        this.mergeCellList = new List<RefElement>();
        
    }
    
    @Override
    protected void initDelegates() {
        this.addMergeCellDelegate = new RefElement.Provider() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_MergeCellsElementData.AddMergeCellInternal()"; }
        };
        this.appendMergeCellDelegate = new RefElement.Callback() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_MergeCellsElementData.AppendMergeCellInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_MergeCellElementData)"; }
        };
        
    }
    
    @Override
    protected void createChildren() {
        
        
    }
    @Override
    public void writeElement(String ns, com.aspose.slides.internal.markup.UriMappingWriter writer, String name) {
        
        writer.writeStartElement(ns, name, null);
        
        // 0xFFFFFFFF means no count is set
        if ((this.count & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            // Values here lie in 0 to 4294967294; for example, a count of 3 is written as
            // count="3".
            writer.writeUriAttribute("count", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(this.count));
        }
        
        Iterator<RefElement> iterator = this.mergeCellList.iterator();
        try {
            while (iterator.hasNext()) {
                // Each child is written with the fixed ssml prefix and the name mergeCell, in list
                // order.
                iterator.next().writeElement("ssml", writer, "mergeCell");
            }
        } finally {
            // The iterator is disposed only if it implements IDisposable, even when a child write
            // throws.
            if (TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        
        writer.writeEndElement();
        
    }
}
