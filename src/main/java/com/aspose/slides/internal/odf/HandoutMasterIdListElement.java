/*
 * Wraps a list element that holds at most one "handoutMasterId" entry. Parsing ignores attributes,
 * passes a "handoutMasterId" child to HandoutMasterIdEntryElement's reader constructor and skips
 * any other child. writeElement writes the entry, if there is one, inside the list element. Code
 * that builds a document instead gets the entry through the getter delegate, which calls
 * createHandoutMasterId.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class HandoutMasterIdListElement extends ElementBase3 {
    public abstract static class HandoutMasterIdGetter extends com.aspose.slides.ms.System.Delegate {
        public abstract HandoutMasterIdListElement get();
    }

    public abstract static class HandoutMasterIdListSetter extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * Created in initDelegates and returned by getHandoutMasterIdGetter; each get call goes
     * through createHandoutMasterId.
     */
    private HandoutMasterIdEntryElement.HandoutMasterIdEntryGetter handoutMasterIdGetter;
    private HandoutMasterIdEntryElement.HandoutMasterIdEntrySetter handoutMasterIdSetter;
    /**
     * Set only by parsing a handoutMasterId child or by createHandoutMasterId; writeElement omits
     * it while it is null.
     */
    private HandoutMasterIdEntryElement handoutMasterId;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {

        String localName = reader.getLocalName();


        readAttributes(reader);

        if (reader.isEmptyElement()) return;

        // Becomes true after reader.skip(), which already steps past the unknown child. The next
        // loop test then skips read() and checks only isEof, so the node after the child is still
        // examined.
        boolean notRead = false;
        // Read child nodes until the end element (node type 15) of this element
        while ((notRead && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), localName))) {
            notRead = false;



            switch (reader.getNodeType()) {

                case XmlReader.ELEMENT:
                    switch (attributeNames.indexOf(reader.getLocalName())) {


                        // A repeated handoutMasterId child overwrites the earlier one here,
                        // whereas createHandoutMasterId throws on a second entry.
                        case 0:
                            handoutMasterId = new HandoutMasterIdEntryElement(reader);
                            break;

                        default:
                            reader.skip();
                            notRead = true;
                            break;
                    }
                    break;
            }
        }
    }

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
        "handoutMasterId"
    );

    /**
     * Attributes of this element are left unread, and the reader is not moved off the element, so
     * parseElement's isEmptyElement test sees the element itself.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {}

    public HandoutMasterIdListElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public HandoutMasterIdListElement() {
        initDefaults();
    }

    @Override
    protected void reset() {


    }

    @Override
    protected void initDelegates() {



        handoutMasterIdGetter = new HandoutMasterIdEntryElement.HandoutMasterIdEntryGetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HandoutMasterIdListElementData.AddHandoutMasterIdInternal()";
            }

            @Override
            public HandoutMasterIdEntryElement get() {
                return createHandoutMasterId();
            }
        };
        handoutMasterIdSetter = new HandoutMasterIdEntryElement.HandoutMasterIdEntrySetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HandoutMasterIdListElementData.SetHandoutMasterIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HandoutMasterIdListEntryElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);


        // The entry is written with prefix "p" and local name handoutMasterId, regardless of the
        // names this list element was given.
        if (handoutMasterId != null) handoutMasterId.writeElement("p", writer, "handoutMasterId");


        writer.writeEndElement();
    }

    public final HandoutMasterIdEntryElement.HandoutMasterIdEntryGetter getHandoutMasterIdGetter() {
        return handoutMasterIdGetter;
    }

    /**
     * Builds an empty entry through the no-argument constructor, which runs initDefaults, and
     * stores it, so any later call throws.
     */
    private HandoutMasterIdEntryElement createHandoutMasterId() {
        if (handoutMasterId != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <handoutMasterId> element can be added.");
        }

        handoutMasterId = new HandoutMasterIdEntryElement();
        return handoutMasterId;
    }

    public final HandoutMasterIdEntryElement getHandoutMasterId() {
        return handoutMasterId;
    }

	public static abstract class HandoutMasterIdSetter extends com.aspose.slides.ms.System.Delegate
	{
	}
}
