/*
 * Holds four boolean recovery flags read from the attributes of one element and writes them back
 * as 0/1 attributes. Parsing reads the attributes first, then skips every child element, because
 * no case matches a child name. reset gives autoRecover true and the other three false.
 * writeElement emits a flag only when it differs from that default, so a default instance writes
 * an element with no attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FileRecoveryProperties extends com.aspose.slides.internal.odf.ElementBase3 {
    private boolean autoRecover;

    private boolean crashSave;

    private boolean dataExtractLoad;

    private boolean repairLoad;

    
    public abstract static class ParseDelegate extends Delegate {
        public abstract void invoke(FileRecoveryProperties value);
    }

    public abstract static class DelegateBase extends Delegate {}


    /**
     * Index positions 0 to 3 select the field in parseAttributes: autoRecover, crashSave,
     * dataExtractLoad, repairLoad.
     */
    private static final AttributeNameTable attributes = new AttributeNameTable("autoRecover", "crashSave", "dataExtractLoad", "repairLoad");
    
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
                // The switch has only a default branch, so every child element, whatever its name,
                // is skipped with its subtree.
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
    /**
     * Walks the attributes of the current element, assigns each recognised one to its field and
     * ignores the rest, then returns the reader to the element node.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations, not data, so they are
            // passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            
            boolean parsed = true;
            // The local name is tried first, so a prefixed attribute such as x:crashSave still
            // sets crashSave.
            switch (attributes.indexOf(reader.getLocalName()))
            {
              case 0:
                  {
                      String val = reader.getValue();
                      autoRecover = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(val);
                  }
                break;
              case 1:
                  {
                      String val = reader.getValue();
                      crashSave = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(val);
                  }
                break;
              case 2:
                  {
                      String val = reader.getValue();
                      dataExtractLoad = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(val);
                  }
                break;
              case 3:
                  {
                      String val = reader.getValue();
                      repairLoad = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(val);
                  }
                break;
              default:
                
                parsed = false;
                break;
            }
        
            // When the local name matched nothing, the lookup falls back to the name from
            // qualifiedName. A name found in neither lookup is ignored, and the fields keep their
            // values.
            if (!parsed) {
                switch (attributes.indexOf(qualifiedName(reader)))
                {
                  case 0:
                      {
                          String val = reader.getValue();
                          autoRecover = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(val);
                      }
                    break;
                  case 1:
                      {
                          String val = reader.getValue();
                          crashSave = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(val);
                      }
                    break;
                  case 2:
                      {
                          String val = reader.getValue();
                          dataExtractLoad = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(val);
                      }
                    break;
                  case 3:
                      {
                          String val = reader.getValue();
                          repairLoad = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(val);
                      }
                    break;
                }
            }
        }
        // parseElement next asks isEmptyElement and reads onward from the element, so the reader
        // must leave the last attribute and return to the element node.
        reader.moveToElement();
    }
    
    public FileRecoveryProperties(XmlReader reader) {
        parseFrom(reader);
    }
    
    public FileRecoveryProperties() {
        initDefaults();
    }

    
    @Override
    protected void reset() {
        
        // autoRecover defaults to true, unlike the other three flags, which is why writeElement
        // tests it for false.
        autoRecover = true;
        crashSave = false;
        dataExtractLoad = false;
        repairLoad = false;
        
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
        
        // only values that differ from the defaults are written
        if (!this.autoRecover)
            writer.writeUriAttribute("autoRecover", this.autoRecover ? "1" : "0");
        // Within each test the flag's value is already fixed. So autoRecover is only ever written
        // as 0, and the other three only as 1; for example, crashSave true yields crashSave="1".
        if (this.crashSave)
            writer.writeUriAttribute("crashSave", this.crashSave ? "1" : "0");
        if (this.dataExtractLoad)
            writer.writeUriAttribute("dataExtractLoad", this.dataExtractLoad ? "1" : "0");
        if (this.repairLoad)
            writer.writeUriAttribute("repairLoad", this.repairLoad ? "1" : "0");
        
        // Closes the element opened above; no child content is written between the tags.
        writer.writeEndElement();
        
    }
}
