/*
 * Reads and writes a file sharing element whose state lives entirely in three attributes: a
 * read-only recommendation flag, a user name and a reservation password parsed from hexadecimal.
 * Child elements are skipped during parsing, because no child name is matched. reset gives the
 * flag false and the password 65535. writeElement omits the flag when false, the user name when
 * null, and the password when its low 16 bits are all ones.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FileSharing extends com.aspose.slides.internal.odf.ElementBase3 {
    private boolean readOnlyRecommended;

    private String userName;

    /**
     * Only the low 16 bits matter when writing. For example, 0x12345 keeps 0x2345 and is written
     * as 2345 padded to four hex digits, while 0x1FFFF reduces to 0xFFFF and is not written at
     * all.
     */
    private int reservationPassword;

    
    public abstract static class ParseDelegate extends Delegate {
        public abstract void invoke(FileSharing value);
    }

    public abstract static class DelegateBase extends Delegate {}


    private static final AttributeNameTable attributes = new AttributeNameTable("readOnlyRecommended", "userName", "reservationPassword");
    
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
                // No case is listed, so every child element is skipped with its subtree.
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
     * Assigns each recognised attribute to its field, first by local name and then by qualified
     * name. Namespace declarations and unknown names are ignored, and the reader is left back on
     * the element.
     */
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
                      readOnlyRecommended = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(val);
                  }
                break;
              case 1:
                  {
                      String val = reader.getValue();
                      // The user name is stored exactly as read and written back the same way.
                      userName = val;
                  }
                break;
              case 2:
                  {
                      String val = reader.getValue();
                      // 515: hexadecimal number with optional surrounding white space
                      reservationPassword = com.aspose.slides.ms.System.Int32Helper.parseWithStyle(val, 515);
                  }
                break;
              default:
                
                parsed = false;
                break;
            }
        
            if (!parsed) {
                // This second lookup handles attributes whose local name did not match. Names
                // found in neither lookup leave the fields unchanged.
                switch (attributes.indexOf(qualifiedName(reader)))
                {
                  case 0:
                      {
                          String val = reader.getValue();
                          readOnlyRecommended = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(val);
                      }
                    break;
                  case 1:
                      {
                          String val = reader.getValue();
                          userName = val;
                      }
                    break;
                  case 2:
                      {
                          String val = reader.getValue();
                          reservationPassword = com.aspose.slides.ms.System.Int32Helper.parseWithStyle(val, 515);
                      }
                    break;
                }
            }
        }
        reader.moveToElement();
    }
    
    public FileSharing(XmlReader reader) {
        parseFrom(reader);
    }
    
    public FileSharing() {
        initDefaults();
    }

    
    @Override
    protected void reset() {
        
        readOnlyRecommended = false;
        // 65535 is the value writeElement treats as absent, so a freshly reset instance writes no
        // reservationPassword attribute.
        reservationPassword = 65535;
        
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
        
        if (this.readOnlyRecommended)
            writer.writeUriAttribute("readOnlyRecommended", this.readOnlyRecommended ? "1" : "0");
        // A null user name writes no userName attribute.
        if (this.userName != null)
            writer.writeUriAttribute("userName", this.userName);
        // 0xFFFF means no reservation password is set
        if ((this.reservationPassword & 0xFFFF) != 0xFFFF)
            writer.writeUriAttribute("reservationPassword", com.aspose.slides.ms.System.Int32Helper.toStringFormat(this.reservationPassword & 0xFFFF & 0xFFFFFFFF, "X4"));
        
        // Closes the element; the three attributes are its only content.
        writer.writeEndElement();
        
    }
}
