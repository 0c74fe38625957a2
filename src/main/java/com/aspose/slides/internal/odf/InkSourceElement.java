/*
 * Models an ink source description made of six string attributes and up to six kinds of child
 * element, parsed from an XmlReader and written back in a fixed order. parseAttributes fills the
 * string fields. parseElement then walks the children up to the element's own end tag, building a
 * TraceFormat, SampleRateElement, LatencyElement, ExtentElementData or ChannelPropertiesElement,
 * or one more NameValueUnitsElement, for each recognised child, and skipping the rest.
 * initDelegates builds callback objects; the setter ones route a child into the matching private
 * setter, and the public get...Setter methods hand them out. writeElement emits the attributes,
 * then the children, with repeated source properties in list order.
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

public class InkSourceElement extends ElementBase3
{
    public abstract static class SetDelegate extends DelegateBase
    {
        public abstract void invoke(InkSourceElement value);
    }

    public abstract static class AddDelegate extends DelegateBase
    {
    }

    private String id;
    private String manufacturer;
    private String model;
    private String serialNo;
    private String specificationRef;
    private String description;
    /**
     * Single-valued children: a later child of the same name replaces the earlier one during
     * parsing, and a null field means that child is left out on write.
     */
    private TraceFormat traceFormat;
    private SampleRateElement sampleRate;
    private LatencyElement latency;
    private ExtentElementData activeArea;
    /**
     * Repeated sourceProperty children accumulate here in document order instead of replacing one
     * another; reset creates the list.
     */
    private List<NameValueUnitsElement> sourceProperties;
    private ChannelPropertiesElement channelProperties;

    /**
     * Callback objects built in initDelegates. The ...Setter objects forward a value to the
     * private setter of their field, while the adder objects and sourcePropertyAppender override
     * only getDelegateId.
     */
    private TraceFormat.TraceFormatAdder traceFormatAdder;
    private TraceFormat.TraceFormatAppender traceFormatSetter;
    private SampleRateElement.AddSampleRateDelegate sampleRateAdder;
    private SampleRateElement.SetSampleRateDelegate sampleRateSetter;
    private LatencyElement.AddValueDelegate latencyAdder;
    private LatencyElement.SetValueDelegate latencySetter;
    private ExtentElementData.SizeTag activeAreaAdder;
    private ExtentElementData.SizeCallback activeAreaSetter;
    private NameValueUnitsElement.UnitsAttrHandler sourcePropertyAdder;
    private NameValueUnitsElement.NameAttrHandler sourcePropertyAppender;
    private ChannelPropertiesElement.AddChannelPropertyDelegate channelPropertiesAdder;
    private ChannelPropertiesElement.AppendChannelPropertyDelegate channelPropertiesSetter;

    /**
     * Builds the element from the node the reader is on through the inherited parseFrom; the
     * no-argument constructor goes through initDefaults instead.
     */
    public InkSourceElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public InkSourceElement()
    {
        initDefaults();
    }

    /**
     * One table serves both lookups. Indexes 0–5 are child element names used by parseElement, and
     * 6–11 are attribute names used by parseAttributes. An attribute called latency (index 2)
     * therefore falls through both attribute switches and is ignored, and a child element called
     * model (index 8) hits the default case and is skipped.
     */
    private static final AttributeNameTable elementKeys = new AttributeNameTable(
        new String[]
            {
                "traceFormat",
                "sampleRate",
                "latency",
                "activeArea",
                "sourceProperty",
                "channelProperties",
                "xml:id",
                "manufacturer",
                "model",
                "serialNo",
                "specificationRef",
                "description"
            }
    );

    @Override
    protected void reset()
    {
        // parseElement and writeElement both call methods on sourceProperties, so this list must
        // exist before either runs; assigning a new list discards every source property parsed or
        // held so far.
        sourceProperties = new List<NameValueUnitsElement>();
    }

    private void parseAttributes(XmlReader reader)
    {
        // Namespace declarations are skipped; every other attribute gets a full-name lookup and,
        // failing that, a qualifiedName(reader) lookup against the same table.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean handled = true;
            // Only indexes 6–11 assign a field here, so a name resolving to a child index 0–5, or
            // to no index, sets nothing in either switch.
            switch (elementKeys.indexOf(reader.getName()))
            {
                case 6:
                    id = reader.getValue();
                    break;
                case 7:
                    manufacturer = reader.getValue();
                    break;
                case 8:
                    model = reader.getValue();
                    break;
                case 9:
                    serialNo = reader.getValue();
                    break;
                case 10:
                    specificationRef = reader.getValue();
                    break;
                case 11:
                    description = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled)
            {
                switch (elementKeys.indexOf(qualifiedName(reader)))
                {
                    case 6:
                        id = reader.getValue();
                        break;
                    case 7:
                        manufacturer = reader.getValue();
                        break;
                    case 8:
                        model = reader.getValue();
                        break;
                    case 9:
                        serialNo = reader.getValue();
                        break;
                    case 10:
                        specificationRef = reader.getValue();
                        break;
                    case 11:
                        description = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from its last attribute to the element, so isEmptyElement and the
        // child loop examine the element rather than an attribute.
        reader.moveToElement();
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        String rootName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children to read, so only its attributes are kept and
        // every child field stays as it was.
        if (reader.isEmptyElement())
        {
            return;
        }

        // node types: 1 = element, 15 = end element
        boolean skipReading = false;
        // skipReading is set after reader.skip(), which already leaves the reader on the following
        // node; calling read() as well would lose that node. The loop ends at the end tag matching
        // the starting element's local name, or when read() returns false.
        while (((skipReading && !reader.isEof()) || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), rootName)))
        {
            skipReading = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Each recognised child's constructor receives the reader positioned on that child
                // and parses it itself. skipReading stays false in those cases, so the next
                // iteration calls read() to move on from where that parse left the reader.
                switch (elementKeys.indexOf(reader.getLocalName()))
                {
                    case 0:
                        traceFormat = new TraceFormat(reader);
                        break;
                    case 1:
                        sampleRate = new SampleRateElement(reader);
                        break;
                    case 2:
                        latency = new LatencyElement(reader);
                        break;
                    case 3:
                        activeArea = new ExtentElementData(reader);
                        break;
                    case 4:
                        // Every sourceProperty child is kept, so three of them give a list of
                        // three in document order.
                        NameValueUnitsElement sourceProperty = new NameValueUnitsElement(reader);
                        sourceProperties.addItem(sourceProperty);
                        break;
                    case 5:
                        channelProperties = new ChannelPropertiesElement(reader);
                        break;
                    default:
                        // An unrecognised child is skipped together with all its content.
                        reader.skip();
                        skipReading = true;
                        break;
                }
            }
        }
    }

    @Override
    protected void initDelegates()
    {
        // Each callback reports a fixed delegate id string through getDelegateId; the setter
        // callbacks also override invoke or append to store the value they receive.
        traceFormatAdder = new TraceFormat.TraceFormatAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.AddTraceFormatInternal()";
            }
        };
        // append forwards to setTraceFormat, replacing any trace format parsed or set earlier.
        traceFormatSetter = new TraceFormat.TraceFormatAppender()
        {
            @Override
            public void append(TraceFormat value)
            {
                setTraceFormat(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.SetTraceFormatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceFormatElementData)";
            }
        };
        sampleRateAdder = new SampleRateElement.AddSampleRateDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.AddSampleRateInternal()";
            }
        };
        // invoke stores the given sample rate through setSampleRate, replacing the current one.
        sampleRateSetter = new SampleRateElement.SetSampleRateDelegate()
        {
            @Override
            public void invoke(SampleRateElement value)
            {
                setSampleRate(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.SetSampleRateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_SampleRateElementData)";
            }
        };
        latencyAdder = new LatencyElement.AddValueDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.AddLatencyInternal()";
            }
        };
        latencySetter = new LatencyElement.SetValueDelegate()
        {
            @Override
            public void invoke(LatencyElement value)
            {
                setLatency(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.SetLatencyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_LatencyElementData)";
            }
        };
        activeAreaAdder = new ExtentElementData.SizeTag()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.AddActiveAreaInternal()";
            }
        };
        // invoke stores the given extent as the active area, replacing the current one.
        activeAreaSetter = new ExtentElementData.SizeCallback()
        {
            @Override
            public void invoke(ExtentElementData value)
            {
                setActiveArea(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.SetActiveAreaInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ActiveAreaElementData)";
            }
        };
        sourcePropertyAdder = new NameValueUnitsElement.UnitsAttrHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.AddSourcePropertyInternal()";
            }
        };
        // Overrides only getDelegateId, so calling on this object places nothing into
        // sourceProperties.
        sourcePropertyAppender = new NameValueUnitsElement.NameAttrHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.AppendSourcePropertyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_SourcePropertyElementData)";
            }
        };
        channelPropertiesAdder = new ChannelPropertiesElement.AddChannelPropertyDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.AddChannelPropertiesInternal()";
            }
        };
        // invoke stores the given channel properties through setChannelProperties, replacing the
        // current ones.
        channelPropertiesSetter = new ChannelPropertiesElement.AppendChannelPropertyDelegate()
        {
            @Override
            public void invoke(ChannelPropertiesElement value)
            {
                setChannelProperties(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.SetChannelPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ChannelPropertiesElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String attrPrefix)
    {
        // Callers here pass the namespace prefix first and the element's local name last, as in
        // the child calls below, which use "inkml" with names such as "traceFormat".
        writer.writeStartElement(prefix, attrPrefix, null);
        // xml:id is passed to the writer on every call, even when null, while each attribute after
        // it is written only when non-null.
        writer.writeUriAttribute("xml:id", id);
        if (manufacturer != null)
        {
            writer.writeUriAttribute("manufacturer", manufacturer);
        }
        if (model != null)
        {
            writer.writeUriAttribute("model", model);
        }
        if (serialNo != null)
        {
            writer.writeUriAttribute("serialNo", serialNo);
        }
        if (specificationRef != null)
        {
            writer.writeUriAttribute("specificationRef", specificationRef);
        }
        if (description != null)
        {
            writer.writeUriAttribute("description", description);
        }
        // Children always come out in this order, whatever order they were read in: traceFormat,
        // sampleRate, latency, activeArea, the source properties, then channelProperties, each
        // under the inkml prefix.
        if (traceFormat != null)
        {
            traceFormat.writeElement("inkml", writer, "traceFormat");
        }
        if (sampleRate != null)
        {
            sampleRate.writeElement("inkml", writer, "sampleRate");
        }
        if (latency != null)
        {
            latency.writeElement("inkml", writer, "latency");
        }
        if (activeArea != null)
        {
            activeArea.writeElement("inkml", writer, "activeArea");
        }
        // An explicit iterator is used so the finally block can dispose it when it implements
        // IDisposable, including when a child write throws.
        Iterator iterator = sourceProperties.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NameValueUnitsElement node = (NameValueUnitsElement)iterator.next();
                node.writeElement("inkml", writer, "sourceProperty");
            }
        }
        finally
        {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        if (channelProperties != null)
        {
            channelProperties.writeElement("inkml", writer, "channelProperties");
        }
        writer.writeEndElement();
    }

    /**
     * Returns the callback assigned by initDelegates, so it is null until that has run; invoking
     * it stores a TraceFormat in this element.
     */
    public final TraceFormat.TraceFormatAppender getTraceFormatSetter()
    {
        return traceFormatSetter;
    }

    private void setTraceFormat(TraceFormat value)
    {
        traceFormat = value;
    }

    /**
     * Same pattern for the sample rate: the returned callback writes into this element through
     * setSampleRate.
     */
    public final SampleRateElement.SetSampleRateDelegate getSampleRateSetter()
    {
        return sampleRateSetter;
    }

    private void setSampleRate(SampleRateElement value)
    {
        sampleRate = value;
    }

    public final LatencyElement.SetValueDelegate getLatencySetter()
    {
        return latencySetter;
    }

    private void setLatency(LatencyElement value)
    {
        latency = value;
    }

    public final ExtentElementData.SizeCallback getActiveAreaSetter()
    {
        return activeAreaSetter;
    }

    private void setActiveArea(ExtentElementData value)
    {
        activeArea = value;
    }

    public final ChannelPropertiesElement.AppendChannelPropertyDelegate getChannelPropertiesSetter()
    {
        return channelPropertiesSetter;
    }

    private void setChannelProperties(ChannelPropertiesElement value)
    {
        channelProperties = value;
    }

    public final String getId()
    {
        return id;
    }

    public final void setId(String value)
    {
        id = value;
    }

    public final String getManufacturer()
    {
        return manufacturer;
    }

    public final void setManufacturer(String value)
    {
        manufacturer = value;
    }

    public final String getModel()
    {
        return model;
    }

    public final void setModel(String value)
    {
        model = value;
    }

    public final String getSerialNo()
    {
        return serialNo;
    }

    public final void setSerialNo(String value)
    {
        serialNo = value;
    }

    public final String getSpecificationRef()
    {
        return specificationRef;
    }

    public final void setSpecificationRef(String value)
    {
        specificationRef = value;
    }

    public final String getDescription()
    {
        return description;
    }

    public final void setDescription(String value)
    {
        description = value;
    }

    public final TraceFormat getTraceFormat()
    {
        return traceFormat;
    }

    public final SampleRateElement getSampleRate()
    {
        return sampleRate;
    }

    public final LatencyElement getLatency()
    {
        return latency;
    }

    public final ExtentElementData getActiveArea()
    {
        return activeArea;
    }

    /**
     * Array form of the source property list, in document order; zero-length when none were
     * parsed.
     */
    public final NameValueUnitsElement[] getSourceProperties()
    {
        return sourceProperties.toArray(new NameValueUnitsElement[0]);
    }

    public final ChannelPropertiesElement getChannelProperties()
    {
        return channelProperties;
    }
}
