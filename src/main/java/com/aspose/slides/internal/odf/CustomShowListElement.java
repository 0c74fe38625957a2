/*
 * Gathers custom show definitions from a list element and writes them back in document order. Each
 * "custShow" child is parsed into a CustomShowElement and appended, and any other child is skipped
 * whole. Code can add shows through the factory from getAddCustShowFactory, which appends a blank
 * CustomShowElement and returns it to be filled. writeElement emits each show under the name
 * "custShow" with prefix "p".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CustomShowListElement extends ElementBase3 {
    /**
     * The list is created in reset, so a new list element starts empty.
     */
    private List<CustomShowElement> customShows;
    private CustomShowElement.CustomShowFactory addCustShowFactory;
    private CustomShowElement.CustomShowSetter appendCustShowSetter;
    private static final AttributeNameTable attributeKeys = new AttributeNameTable("custShow");

    @Override
    protected void parseElement(XmlReader reader) {
        String localName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean allowUnexpected = false;
        // The flag is set after reader.skip() has already moved to the next node. It makes the
        // following pass examine that node instead of calling read() and skipping over it.
        while ((allowUnexpected && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), localName)) return;
            allowUnexpected = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each custShow child is parsed fully by its own constructor and appended,
                        // so duplicates are kept in order.
                        CustomShowElement _custShow = new CustomShowElement(reader);
                        this.customShows.addItem(_custShow);
                        break;
                    default:
                        reader.skip();
                        allowUnexpected = true;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {}

    public CustomShowListElement(XmlReader reader) {
        parseFrom(reader);
    }

    public CustomShowListElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        this.customShows = new List();
    }

    @Override
    protected void initDelegates() {
        this.addCustShowFactory = new CustomShowElement.CustomShowFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomShowListElementData.AddCustShowInternal()";
            }

            @Override
            public CustomShowElement create() {
                return CustomShowListElement.this.addCustShow();
            }
        };
        // This setter supplies only a delegate identifier. Appending happens through the factory
        // path.
        this.appendCustShowSetter = new CustomShowElement.CustomShowSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomShowListElementData.AppendCustShowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomShowElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {}

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // The finally block disposes the iterator when it is disposable, even if a show fails to
        // write.
        Iterator<CustomShowElement> iterator = this.customShows.iterator();
        try {
            while (iterator.hasNext()) {
                CustomShowElement showList = iterator.next();
                showList.writeElement("p", writer, "custShow");
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) ((IDisposable)iterator).dispose();
        }
        writer.writeEndElement();
    }

    public final CustomShowElement.CustomShowFactory getAddCustShowFactory() {
        return this.addCustShowFactory;
    }

    /**
     * The blank show is appended at once, so shows created this way keep their creation order in
     * the output.
     */
    private CustomShowElement addCustShow() {
        CustomShowElement customShow = new CustomShowElement();
        this.customShows.addItem(customShow);
        return customShow;
    }

    /**
     * Returns the shows as an array in list order. Changing the array does not change the list.
     */
    public final CustomShowElement[] getCustShows() {
        return this.customShows.toArray(new CustomShowElement[0]);
    }

    public abstract static class CustomShowListSetter extends DelegateBase {
    }

    public abstract static class CustomShowListFactory extends DelegateBase {
        public abstract CustomShowListElement create();
    }
}
