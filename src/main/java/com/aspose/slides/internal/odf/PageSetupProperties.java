/*
 * Holds two boolean page-setup flags, autoPageBreaks and fitToPage, read from one element's
 * attributes and written back. readAttributes fills them by written name, then by the name
 * qualifiedName builds, and parseElement skips every child element. reset sets autoPageBreaks true
 * and fitToPage false, and writeElement writes a flag only when it differs from that default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class PageSetupProperties extends ElementBase3
{

    private boolean autoPageBreaks;
    private boolean fitToPage;

    @Override
    protected void parseElement(XmlReader reader)
    {
        String localName = reader.getLocalName();
        readAttributes(reader);

        // Self-closing element: no end tag follows, so nothing more is read.
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skipped element the reader already stands on the next node, so it is only read again at EOF
        for(boolean unknownElement = false; !unknownElement ? reader.read(): !reader.isEof() || reader.read(); ) {
            unknownElement = false;

            // 15 = end element, 1 = element
            if(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), localName)) {
                break;
            }

            if(reader.getNodeType() == XmlReader.ELEMENT) {
                // No child names are recognised; each child is skipped whole.
                switch(this.nameTable.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        unknownElement = true;
                }
            }
        }

    }

    private static final AttributeNameTable nameTable = new AttributeNameTable("autoPageBreaks", "fitToPage");

    private void readAttributes(XmlReader reader)
    {
        while(reader.moveToNextAttribute()) {
            if("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // An unmatched written name leaves this false so the qualified-name lookup below runs.
            boolean isKnownAttr = true;
            switch(this.nameTable.indexOf(reader.getName())) {
                case 0:
                    this.autoPageBreaks = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 1:
                    this.fitToPage = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    isKnownAttr = false;
            }

            if(!isKnownAttr) {
                switch(this.nameTable.indexOf(this.qualifiedName(reader))) {
                    case 0:
                        this.autoPageBreaks = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 1:
                        this.fitToPage = XmlValueConverter.parseBoolean(reader.getValue());
                }
            }
        }

        // Back to the element node for parseElement's isEmptyElement check.
        reader.moveToElement();
    }


    public PageSetupProperties()
    {
        initDefaults();
    }


    @Override
    protected void reset()
    {
        // The defaults writeElement compares against when choosing which flags to write.
        this.autoPageBreaks = true;
        this.fitToPage = false;
    }


    @Override
    protected void initDelegates()
    {
    }


    @Override
    protected void createChildren()
    {
    }


    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Written only when false, so the value is always "0"; e.g. autoPageBreaks false writes
        // autoPageBreaks="0".
        if(!this.autoPageBreaks) {
            writer.writeUriAttribute("autoPageBreaks", this.autoPageBreaks ? "1" : "0");
        }

        // Written only when true, so the value is always "1".
        if(this.fitToPage) {
            writer.writeUriAttribute("fitToPage", this.fitToPage ? "1" : "0");
        }

        writer.writeEndElement();
    }

    public PageSetupProperties(XmlReader reader)
    {
        parseFrom(reader);
    }

    public abstract static class AddDelegate extends DelegateBase {
        public AddDelegate() {
        }
    }

    public abstract static class AppendDelegate extends DelegateBase {
        public AppendDelegate() {
        }
    }
}
