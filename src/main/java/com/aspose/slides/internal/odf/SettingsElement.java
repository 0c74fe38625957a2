/*
 * Reads a settings element whose only recognised children are config-item-set entries, collects
 * them in a list, and writes the list back out under the config prefix. parseElement appends each
 * config-item-set child in document order and skips every other child, and writeElement replays
 * the list between a start and an end tag. addConfigItemSetDelegate is exposed through
 * getAddConfigItemSetDelegate. It lets other code create an empty ConfigItemSetElement that is
 * appended to the same list and written later.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SettingsElement extends ElementBase3 {
    /**
     * Assigned only in reset(). Both parsing and the delegate's createConfigItemSet append here,
     * and writeElement writes the entries in list order.
     */
    private List<ConfigItemSetElement> configItemSets;


    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Captured once. Only an getNodeType() of 15 whose getName() matches this value ends the loop
        // below.
        String parentEleName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipReading = false;
        while ((skipReading && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT
                || !StringHelper.areEqual(reader.getName(), parentEleName))) {
            skipReading = false;

            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Only index 0 exists in childNames; every other child goes to skip() and is
                // skipped.
                switch (childNames.indexOf(reader.getName())) {
                    case 0:/*config-item-set*/ {
                        // The child parser is built from the reader while it is positioned on the
                        // config-item-set start tag.
                        ConfigItemSetElement configItemSet = new ConfigItemSetElement(reader);
                        configItemSets.addItem(configItemSet);
                    }
                    break;
                    default: {
                        reader.skip();
                        skipReading = true;
                    }
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // This element has no attributes.
    }


    public abstract static class ConfigItemSetSetter extends com.aspose.slides.ms.System.DelegateBase {
    }

    /**
     * Unlike ConfigItemSetSetter, this base declares createSettings, which implementers must
     * supply.
     */
    public abstract static class ConfigItemSetAdder extends com.aspose.slides.ms.System.DelegateBase {
        public abstract SettingsElement createSettings();
    }


    private ConfigItemSetElement.Adder addConfigItemSetDelegate;

    public final ConfigItemSetElement.Adder getAddConfigItemSetDelegate() {
        return addConfigItemSetDelegate;
    }

    /**
     * Appends a new empty entry and returns it so the caller can fill it in, and the next
     * writeElement call writes it after any entries already in the list. For example, two parsed
     * sets plus one call here give three config-item-set outputs, with the new one last.
     */
    private ConfigItemSetElement addConfigItemSet() {
        ConfigItemSetElement configItemSet = new ConfigItemSetElement();
        this.configItemSets.addItem(configItemSet);
        return configItemSet;
    }


    private ConfigItemSetElement.Setter appendConfigItemSetDelegate;

    /**
     * Single-name table in which config-item-set maps to index 0, the only case label in
     * parseElement.
     */
    private final static AttributeNameTable childNames = new AttributeNameTable("config-item-set");

    public SettingsElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        super();
        parseFrom(reader);
    }

    /**
     * Builds an instance without XML through initDefaults, while the reader constructor parses at
     * once via parseFrom.
     */
    public SettingsElement() {
        super();
        initDefaults();
    }

    @Override
    protected void reset() {
        configItemSets = new List<ConfigItemSetElement>();
    }

    @Override
    protected void initDelegates() {
        addConfigItemSetDelegate = new ConfigItemSetElement.Adder() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SettingsElementData.AddConfigItemSetInternal()";
            }

            // Routes the factory call to addConfigItemSet, so items created through this delegate
            // land in this instance's configItemSets list.
            @Override
            public ConfigItemSetElement createConfigItemSet() {
                return addConfigItemSet();
            }
        };
        appendConfigItemSetDelegate = new ConfigItemSetElement.Setter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SettingsElementData.AppendConfigItemSetInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemSetElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }


    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String eleName) {

        writer.writeStartElement(prefix, eleName, null);

        final Iterator<ConfigItemSetElement> iterator = configItemSets.iterator();
        try {
            while (iterator.hasNext()) {
                ConfigItemSetElement configItemSet = iterator.next();
                configItemSet.writeElement("config", writer, "config-item-set");
            }
        } finally {
            // Disposal runs in the finally block only when TypeCasts reports the iterator as
            // disposable, so it also runs if a child write throws.
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }
}
