/*
 * Reads and writes a container of user field declarations. parseElement builds a
 * UserFieldDeclElement for each user-field-decl child, in document order, and adds it to fields;
 * every other child is skipped. The container has no attributes of its own. reset must create the
 * list before parsing adds to it. writeElement writes the declarations back in the same order,
 * each under the text prefix with the local name user-field-decl.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class UserFieldDeclsElement extends ElementBase3
{

    /**
     * Declarations in document order, filled by parseElement and written in order by writeElement.
     */
    private List<UserFieldDeclElement> fields;
    private UserFieldDeclElement.AddUserFieldDeclDelegate addDelegate;
    private UserFieldDeclElement.AppendUserFieldDeclDelegate appendDelegate;

    /**
     * Holds a child element name, not an attribute. Index 0 is the only kind of child that is
     * kept.
     */
    private static final AttributeNameTable ELEMENT_NAMES = new AttributeNameTable(
        new String[] {
            "user-field-decl"});

    @Override
    protected void parseElement(XmlReader xmlNode) {
        String elementName = xmlNode.getLocalName();
        readAttributes(xmlNode);
        if (xmlNode.isEmptyElement())
            return;
        boolean skipped = false;
        // after skip() the reader already stands on the next node
        while ((skipped && !xmlNode.isEof()) || xmlNode.read())
        {
            skipped = false;
            if (xmlNode.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlNode.getLocalName(), elementName)) break;

            if (xmlNode.getNodeType() == XmlReader.ELEMENT)
                switch (ELEMENT_NAMES.indexOf(xmlNode.getLocalName()))
            {
                case 0:
                    // The reader is passed to UserFieldDeclElement at the child element. skipped
                    // stays false, so the next pass calls read() to move on.
                    UserFieldDeclElement userFieldDecl = new UserFieldDeclElement(xmlNode);
                    fields.addItem(userFieldDecl);
                    break;
                default:
                    xmlNode.skip();
                    skipped = true;
                    break;
            }
        }
    }

    /**
     * There are no attributes to read, and the reader never leaves the element node, so
     * parseElement can still test isEmptyElement.
     */
    private void readAttributes(XmlReader xmlNode) {
    }

    public UserFieldDeclsElement(XmlReader xmlNode) {
        parseFrom(xmlNode);
    }

    public UserFieldDeclsElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Each reset creates a new list, so declarations parsed earlier are not carried over.
        fields = new List<UserFieldDeclElement>();
    }

    @Override
    protected void initDelegates() {
        // Both delegates only return fixed identifier strings from getDelegateId.
        addDelegate = new UserFieldDeclElement.AddUserFieldDeclDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData.AddUserFieldDeclInternal()";
            }
        };
        appendDelegate = new UserFieldDeclElement.AppendUserFieldDeclDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData.AppendUserFieldDeclInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        Iterator iterator = fields.iterator();
        try {
            while (iterator.hasNext())
                ((UserFieldDeclElement) iterator.next()).writeElement("text", writer, "user-field-decl");
        } finally {
            // The iterator is disposed in finally when it implements IDisposable, so this cleanup
            // also runs if writing a declaration throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    public static abstract class AppendUserFieldDeclsDelegate extends DelegateBase
    {
    }

    public static abstract class AddUserFieldDeclsDelegate extends DelegateBase
    {
    }
}
