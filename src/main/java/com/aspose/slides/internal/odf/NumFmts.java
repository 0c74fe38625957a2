/*
 * Reads and writes a list of number formats with an optional count attribute. Parsing reads count,
 * then builds a NumFmt from each numFmt child in document order and skips any other child. Callers
 * can also add a blank NumFmt through the delegate from getAddNumFmt; its create method appends a
 * new instance to the same list and returns it for filling in. writeElement writes count only when
 * it differs from the 0xFFFFFFFF set in reset, then every NumFmt under the ssml prefix in list
 * order.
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

public class NumFmts extends com.aspose.slides.internal.odf.ElementBase3 {
    private long count;

    /**
     * The value is stored as given. When writing, any value whose low 32 bits are all ones counts
     * as unset, so both 0xFFFFFFFFL and 0x1FFFFFFFFL are left out.
     */
    public final void setCount(long value) {
        count = value;
    }

    private List<NumFmt> numFmtList;

    /**
     * The array holds the formats in list order: parsed ones in document order, then any appended
     * through addNumFmt.
     */
    public final NumFmt[] getNumFmtList() {
        return numFmtList.toArray(new NumFmt[0]);
    }

    private NumFmt.CreateDelegate addNumFmtDelegate;

    /**
     * The child is appended before it is returned, so it sits after every format parsed or added
     * earlier. Values set on it afterwards appear when the list is written, since the list holds
     * this same object.
     */
    private NumFmt addNumFmt() {
        NumFmt child = new NumFmt();
        numFmtList.addItem(child);
        return child;
    }

    public abstract static class AppendNumFmtDelegate extends Delegate {}

    public abstract static class CreateDelegate extends Delegate {
        public abstract NumFmts create();
    }

    private NumFmt.AppendDelegate appendNumFmtDelegate;


    /**
     * Index 0 names the numFmt child element, and index 1 the count attribute.
     */
    private static final AttributeNameTable attributes = new AttributeNameTable("numFmt", "count");
    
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
                switch (attributes.indexOf(reader.getName()))
                {
                  case 0:
                    {
                        NumFmt element = new NumFmt(reader);
                        // Children are kept in document order, which writeElement reproduces.
                        numFmtList.addItem(element);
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
              case 1:
                  {
                      String val = reader.getValue();
                      // Only the low 32 bits are kept as an unsigned value; for example, "-1"
                      // becomes 4294967295 and is then treated as unset when writing.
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
        reader.moveToElement();
    }
    
    public NumFmts(XmlReader reader) {
        parseFrom(reader);
    }
    
    public NumFmts() {
        initDefaults();
    }

    
    @Override
    protected void reset() {
        
        count = 0xFFFFFFFFL;
        // The list must exist before parsing or addNumFmt can append to it.
        this.numFmtList = new List<NumFmt>();
        
    }
    
    @Override
    protected void initDelegates() {
        // This field stays null until initDelegates runs, and getAddNumFmt returns it as is. Each
        // create call runs addNumFmt on this instance.
        this.addNumFmtDelegate = new NumFmt.CreateDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_NumFmtsElementData.AddNumFmtInternal()"; }
            @Override
            public NumFmt create() { return addNumFmt(); }
        };
        this.appendNumFmtDelegate = new NumFmt.AppendDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_NumFmtsElementData.AppendNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_NumFmtElementData)"; }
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
            // Values here lie in 0 to 4294967294; for example, a count of 12 is written as
            // count="12".
            writer.writeUriAttribute("count", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(this.count));
        }
        
        Iterator<NumFmt> iterator = this.numFmtList.iterator();
        try {
            while (iterator.hasNext()) {
                // Each NumFmt is written with the fixed ssml prefix and the name numFmt, and that
                // NumFmt writes both of its attributes unconditionally.
                iterator.next().writeElement("ssml", writer, "numFmt");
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

    /**
     * Returns the same delegate object on each call, and each create on it appends one more
     * NumFmt.
     */
    public final NumFmt.CreateDelegate getAddNumFmt() {
        return addNumFmtDelegate;
    }
}
