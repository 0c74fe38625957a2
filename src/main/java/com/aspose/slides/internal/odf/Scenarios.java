/*
 * Reads and writes a container element that holds a list of scenario children and three optional
 * attributes: current, show and sqref. parseElement reads the attributes, builds a ScenarioElement
 * for each scenario child and appends it to scenarioList, and skips any other child. writeElement
 * emits the attributes that differ from the reset() defaults. It then writes each stored child, in
 * list order, as ssml:scenario. scenarioList exists only after reset() has run, so reset() must
 * come before parsing or writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class Scenarios extends ElementBase3 {
    /**
     * Stored as a long masked to 32 bits so it covers the full unsigned range; 4294967295
     * (0xFFFFFFFF) marks the value as absent.
     */
    private long currentScenario;
    private long show;
    private String sqref;
    private List<ScenarioElement> scenarioList;
    private ScenarioElement.ScenarioAdder addScenarioDelegate;
    private ScenarioElement.ScenarioAppender appendScenarioDelegate;
    /**
     * Index 0 names the child element handled in parseElement; indices 1 to 3 are the attributes
     * handled in readAttributes.
     */
    private static final AttributeNameTable SCENARIO_ATTRIBUTES = new AttributeNameTable("scenario", "current", "show",
        "sqref");

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // After a skip the reader already stands on the next node, so it is only read on when at the end.
        boolean isFound = false;
        while ((isFound && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            isFound = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (SCENARIO_ATTRIBUTES.indexOf(reader.getLocalName())) {
                    // The child's constructor consumes the scenario element; isFound stays false,
                    // so the loop reads on from wherever that constructor left the reader.
                    case 0: { ScenarioElement scenarioElement = new ScenarioElement(reader); scenarioList.addItem(scenarioElement); isFound = false; break; }
                    default: { reader.skip(); isFound = true; break; }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean isFound = true;
            // An attribute named scenario maps to index 0, which has no case in either switch, so
            // it is ignored.
            switch (SCENARIO_ATTRIBUTES.indexOf(reader.getName())) {
                // Masking turns a parsed -1 into 4294967295, the absent marker, so current="-1" is
                // omitted on write, while current="3" stores 3.
                case 1: currentScenario = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL; break;
                case 2: show = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL; break;
                case 3: sqref = reader.getValue(); break;
                default: isFound = false; break;
            }

            if (!isFound) {
                switch (SCENARIO_ATTRIBUTES.indexOf(qualifiedName(reader))) {
                    case 1: currentScenario = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL; break;
                    case 2: show = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL; break;
                    case 3: sqref = reader.getValue(); break;
                }
            }
        }

        reader.moveToElement();
    }

    public Scenarios(XmlReader reader) {
        parseFrom(reader);
    }

    public Scenarios() {
        initDefaults();
    }

    @Override
    protected void reset() {
        currentScenario = 4294967295L;
        show = 4294967295L;
        // The list is created only here; parseElement adds to it and writeElement iterates it, so
        // both need it to be non-null.
        scenarioList = new List<ScenarioElement>();
    }

    @Override
    protected void initDelegates() {
        // Both delegates override only getDelegateId, which returns a fixed identifying string.
        addScenarioDelegate = new ScenarioElement.ScenarioAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ScenariosElementData.AddScenarioInternal()";
            }
        };
        appendScenarioDelegate = new ScenarioElement.ScenarioAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ScenariosElementData.AppendScenarioInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ScenarioElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Each attribute is left out while it is at the absent marker, so an element parsed
        // without current or show is written back without them.
        if ((currentScenario & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeUriAttribute("current", XmlValueConverter.uintToString(currentScenario));
        }
        if ((show & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeUriAttribute("show", XmlValueConverter.uintToString(show));
        }
        // reset() gives sqref no value, so it is written only once an sqref attribute has set it.
        if (sqref != null) {
            writer.writeUriAttribute("sqref", sqref);
        }

        Iterator iterator = scenarioList.iterator();
        try {
            while (iterator.hasNext()) {
                ((ScenarioElement) iterator.next()).writeElement("ssml", writer, "scenario");
            }
        } finally {
            // If the iterator implements IDisposable it is disposed here, even when writing a
            // child throws.
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    public static abstract class AppendScenarioDelegate extends Delegate {
        public abstract void visit(Scenarios value);
    }

    public static abstract class AddScenarioDelegate extends Delegate {

    }

}
