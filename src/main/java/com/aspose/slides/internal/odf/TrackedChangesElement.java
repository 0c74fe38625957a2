/*
 * Reads and writes a tracked-changes container that holds a track-changes flag and a list of
 * changed-region children. parseElement reads the flag, then builds a ChangedRegionElement from
 * each changed-region child through that class's reader constructor and appends it in document
 * order; any other child is skipped. reset sets the flag to its default of true and creates a new
 * empty list, which must exist before parsing adds to it. writeElement writes the flag only when
 * it is false, then writes each region under the text prefix with the local name changed-region.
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
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class TrackedChangesElement extends ElementBase3
{

    private boolean trackChanges;
    /**
     * Regions in document order. writeElement writes them back in the same order.
     */
    private List<ChangedRegionElement> changedRegions;
    /**
     * Both delegate objects are created in initDelegates, and each returns a fixed identifier
     * string from getDelegateId.
     */
    private ChangedRegionElement.ChangeContentDelegate addDelegate;
    private ChangedRegionElement.ChangeContentBase appendDelegate;

    /**
     * One table serves two lookups. Index 0 matches the changed-region child element by local name
     * in parseElement, and index 1 matches the flag attribute in readAttributes. Changing the
     * order would break both switches.
     */
    private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable(
        new String[] {
            "changed-region",
            "text:track-changes"});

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
                switch (ATTRIBUTES.indexOf(xmlNode.getLocalName()))
            {
                case 0:
                    // The reader is passed to ChangedRegionElement at the child element. skipped
                    // stays false, so the next pass calls read() to move on.
                    ChangedRegionElement changedRegion = new ChangedRegionElement(xmlNode);
                    changedRegions.addItem(changedRegion);
                    break;
                default:
                    // Any other child element is skipped with its subtree, and skipped is set so
                    // its following node is not lost.
                    xmlNode.skip();
                    skipped = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xmlNode) {
        while (xmlNode.moveToNextAttribute())
        {
            // Namespace declarations are not part of the element's data.
            if ("xmlns".equals(xmlNode.getPrefix()))
                continue;
            boolean unmatched = false;
            // Index 0 names a child element, so only case 1 (the flag) can match an attribute.
            // Every other name falls through to the second lookup.
            switch (ATTRIBUTES.indexOf(xmlNode.getName()))
            {
                case 1:
                    trackChanges = XmlValueConverter.parseBoolean(xmlNode.getValue());
                    break;
                default:
                    unmatched = true;
                    break;
            }
            if (unmatched)
            {
                // Second attempt using qualifiedName(xmlNode). An attribute that matches neither
                // lookup is ignored.
                switch (ATTRIBUTES.indexOf(qualifiedName(xmlNode)))
                {
                    case 1:
                        trackChanges = XmlValueConverter.parseBoolean(xmlNode.getValue());
                        break;
                    default:
                        continue;
                }
            }

        }
        // Returns the reader to the element node before parseElement checks isEmptyElement.
        xmlNode.moveToElement();
    }

    public TrackedChangesElement(XmlReader xmlNode) {
        parseFrom(xmlNode);
    }

    public TrackedChangesElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // The default is true, so only a false flag has to appear in the output.
        this.trackChanges = true;
        changedRegions = new List<ChangedRegionElement>();
    }

    @Override
    protected void initDelegates() {
        addDelegate = new ChangedRegionElement.ChangeContentDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData.AddChangedRegionInternal()";
            }
        };
        appendDelegate = new ChangedRegionElement.ChangeContentBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData.AppendChangedRegionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ChangedRegionElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (!this.trackChanges)
            writer.writeUriAttribute("text" + ":" + "track-changes", (!this.trackChanges?"false":"true"));
        Iterator iterator = changedRegions.iterator();
        try {
            while (iterator.hasNext())
                ((ChangedRegionElement) iterator.next()).writeElement("text", writer, "changed-region");
        } finally {
            // The iterator is disposed in finally when it implements IDisposable, so this cleanup
            // runs even if writing a region throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    public static abstract class AppendTrackedChangesDelegate extends DelegateBase
    {
    }

    public static abstract class AddTrackedChangesDelegate extends DelegateBase
    {
    }

	public static abstract class AddChangedRegionDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class AppendChangedRegionDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
