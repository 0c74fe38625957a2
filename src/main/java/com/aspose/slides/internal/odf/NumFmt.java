/*
 * Holds one number format as an unsigned 32-bit identifier and a format code string, both read
 * from attributes and exposed through getters and setters. Parsing reads the two attributes and
 * skips every child element, because no child name is matched. writeElement always writes both
 * attributes, numFmtId as an unsigned decimal string, whether or not they appeared in the input.
 * NumFmts builds instances from the reader or appends blank ones through its add delegate.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumFmt extends com.aspose.slides.internal.odf.ElementBase3 {
    /**
     * Parsing keeps this within 0 to 4294967295; the setter stores any long unchanged.
     */
    private long numFmtId;

    public final long getNumFmtId() {
        return numFmtId;
    }

    public final void setNumFmtId(long value) {
        numFmtId = value;
    }

    private String formatCode;

    public final String getFormatCode() {
        return formatCode;
    }

    public final void setFormatCode(String value) {
        formatCode = value;
    }

    
    public abstract static class FormatDelegate extends Delegate {}

    public abstract static class AppendDelegate extends Delegate {}

    public abstract static class CreateDelegate extends Delegate {
        public abstract NumFmt create();
    }


    private static final AttributeNameTable attributes = new AttributeNameTable("numFmtId", "formatCode");
    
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
                // No case is listed, so each child element is skipped together with its subtree.
                switch (attributes.indexOf(reader.getName()))
                {
                  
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
              case 0:
                  {
                      String val = reader.getValue();
                      // Only the low 32 bits are kept, so "4294967295" stays 4294967295 and "-1"
                      // also becomes 4294967295.
                      numFmtId = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(val) & 0xFFFFFFFFL;
                  }
                break;
              case 1:
                  {
                      String val = reader.getValue();
                      // The format code is stored verbatim, with no check of its syntax.
                      formatCode = val;
                  }
                break;
              default:
                
                parsed = false;
                break;
            }
        
            // This falls back to the qualified name when the local name matched nothing. Unknown
            // names leave both fields unchanged.
            if (!parsed) {
                switch (attributes.indexOf(qualifiedName(reader)))
                {
                  case 0:
                      {
                          String val = reader.getValue();
                          numFmtId = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(val) & 0xFFFFFFFFL;
                      }
                    break;
                  case 1:
                      {
                          String val = reader.getValue();
                          formatCode = val;
                      }
                    break;
                }
            }
        }
        reader.moveToElement();
    }
    
    public NumFmt(XmlReader reader) {
        parseFrom(reader);
    }
    
    public NumFmt() {
        initDefaults();
    }

    
    /**
     * Nothing is assigned here, so numFmtId and formatCode start as 0 and null and reset does not
     * change them.
     */
    @Override
    protected void reset() {
        
        
    }
    
    @Override
    protected void initDelegates() {
        
        
    }
    
    @Override
    protected void createChildren() {
        
        
    }
    @Override
    public void writeElement(String ns, com.aspose.slides.internal.markup.UriMappingWriter writer, String name) {
        
        writer.writeStartElement(ns, name, null);
        
        // Unlike the count attributes in the collection classes, numFmtId has no value that
        // suppresses writing.
        writer.writeUriAttribute("numFmtId", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(this.numFmtId));
        
        writer.writeUriAttribute("formatCode", this.formatCode);
        
        writer.writeEndElement();
        
    }
}
