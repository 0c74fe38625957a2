/*
 * Models a timing condition: an optional event code, an optional delay string and at most one
 * trigger child. The trigger is stored as a NamedValue that pairs the child's element name with
 * its object. readAttributes turns evt into a code through TimeEventCodes.parseCode and keeps
 * delay as text. parseElement turns a tgtEl, tn or rtn child into a TimeTargetElement,
 * TimeNumberValue or TimeIntValue, and writeElement reverses this, choosing the cast from the
 * trigger's stored name. Outside code creates the trigger through the factory from
 * getTriggerFactory, which calls addTrigger.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class TimeCondition extends com.aspose.slides.internal.odf.ElementBase3
{
    public static abstract class Base extends com.aspose.slides.ms.System.DelegateBase
    {
    }
    public static abstract class Getter extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract com.aspose.slides.internal.odf.TimeCondition get();
    }
    public static abstract class Setter extends com.aspose.slides.ms.System.DelegateBase
    {
    }
    /**
     * Code from TimeEventCodes. The value 255 means no evt attribute and keeps writeElement from
     * writing one.
     */
    private byte eventType;
    /**
     * Raw delay text, written back unchanged; null means no delay attribute.
     */
    private java.lang.String delay;
    /**
     * When this class creates the trigger, its name is "tgtEl", "tn" or "rtn", and that name
     * decides how writeElement casts the value.
     */
    private com.aspose.slides.internal.odf.NamedValue trigger;
    private com.aspose.slides.internal.odf.NamedValue.Factory triggerFactory;
    
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(new java.lang.String[] {
            "tgtEl",
            "tn",
            "rtn",
            "evt",
            "delay"
    });
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        final java.lang.String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean currentDepth = false;
        // read children until the matching end element (node type 15); node type 1 is an element
        while ((currentDepth && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), startName)))
        {
            currentDepth = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Indices 0 to 2 of attributeNames are the three trigger element names. Each case
                // replaces trigger, so with several trigger children the last one read is kept.
                // evt or delay used as element names map to 3 or 4 and are skipped.
                switch (attributeNames.lookup(reader.getLocalName()))
                {
                    case 0:
                    {
                        trigger = new com.aspose.slides.internal.odf.NamedValue("tgtEl", (new com.aspose.slides.internal.odf.TimeTargetElement(reader)));
                        break;
                    }
                    case 1:
                    {
                        trigger = new com.aspose.slides.internal.odf.NamedValue("tn", (new com.aspose.slides.internal.odf.TimeNumberValue(reader)));
                        break;
                    }
                    case 2:
                    {
                        trigger = new com.aspose.slides.internal.odf.NamedValue("rtn", (new com.aspose.slides.internal.odf.TimeIntValue(reader)));
                        break;
                    }
                    default:
                    {
                        reader.skip();
                        currentDepth = true;
                        break;
                    }
                }
            }
        }
    }
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Only indices 3 (evt) and 4 (delay) are read as attributes; the names at 0 to 2 are
        // children. The local name is tried first, then qualifiedName(reader). For example,
        // delay="500" stores "500".
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getName()))
                continue;
            boolean handled = true;
            switch (attributeNames.lookup(reader.getLocalName()))
            {
                case 3:
                {
                    eventType = com.aspose.slides.internal.odf.TimeEventCodes.parseCode(reader.getValue());
                    break;
                }
                case 4:
                {
                    delay = reader.getValue();
                    break;
                }
                default:
                {
                    handled = false;
                    break;
                }
            }
            if (!handled)
            {
                switch (attributeNames.lookup(qualifiedName(reader)))
                {
                    case 3:
                    {
                        eventType = com.aspose.slides.internal.odf.TimeEventCodes.parseCode(reader.getValue());
                        break;
                    }
                    case 4:
                    {
                        delay = reader.getValue();
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }
            }
        }
        // Puts the reader back on the element after the attribute scan, so parseElement's
        // isEmptyElement and read calls start from the element.
        reader.moveToElement();
    }
    public TimeCondition(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super();
        parseFrom(reader);
    }
    public TimeCondition()
    {
        super();
        initDefaults();
    }
    @Override
    protected void reset()
    {
        // Sets the unset marker for the event code. delay is not touched here and stays null until
        // it is assigned.
        eventType = (byte)255;
    }
    
    @Override
    protected void initDelegates()
    {
        // Routes the outside create(name) call to addTrigger, which builds the trigger object for
        // that element name.
        triggerFactory = new com.aspose.slides.internal.odf.NamedValue.Factory() {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionElementData.AddTriggerInternal(System.String)";
            }
            @Override
            public com.aspose.slides.internal.odf.NamedValue create(java.lang.String name)
            {
                return TimeCondition.this.addTrigger(name);
            }
        };
    }
    
    @Override
    protected void createChildren()
    {
    }
    @Override
    public void writeElement(java.lang.String pfx, com.aspose.slides.internal.markup.UriMappingWriter writer, java.lang.String name)
    {
        writer.writeStartElement(pfx, name, null);
        // Compared against the same 255 marker used in reset. A code stored through
        // setEventType((byte)255) is therefore treated as unset and not written.
        if (eventType != (byte)255)
            writer.writeUriAttribute("evt", com.aspose.slides.internal.odf.TimeEventCodes.formatCode(eventType));
        if (delay != null)
            writer.writeUriAttribute("delay", delay);
        if (trigger != null)
        {
            // The stored name picks the cast and the child's tag name. A NamedValue whose name is
            // none of the three writes no child at all.
            switch (attributeNames.lookup(trigger.getName()))
            {
                case 0:
                {
                    ((com.aspose.slides.internal.odf.TimeTargetElement)trigger.getValue()).writeElement("p", writer, trigger.getName());
                    break;
                }
                case 1:
                {
                    ((com.aspose.slides.internal.odf.TimeNumberValue)trigger.getValue()).writeElement("p", writer, trigger.getName());
                    break;
                }
                case 2:
                {
                    ((com.aspose.slides.internal.odf.TimeIntValue)trigger.getValue()).writeElement("p", writer, trigger.getName());
                    break;
                }
                default:
                {
                    break;
                }
            }
        }
        writer.writeEndElement();
    }
    public final com.aspose.slides.internal.odf.NamedValue.Factory getTriggerFactory()
    {
        return triggerFactory;
    }

    private com.aspose.slides.internal.odf.NamedValue addTrigger(java.lang.String name)
    {
        // Refuses a second trigger, whether the first came from parsing or from an earlier call.
        if (trigger != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Trigger already is initialized.");
        }
        
        // For example, addTrigger("tn") stores NamedValue("tn", new TimeNumberValue()) and returns
        // it. An unknown name such as "x" throws "Wrong element: x" and leaves trigger null.
        switch (attributeNames.lookup(name))
        {
            case 0:
            {
                trigger = new com.aspose.slides.internal.odf.NamedValue("tgtEl", (new com.aspose.slides.internal.odf.TimeTargetElement()));
                break;
            }
            case 1:
            {
                trigger = new com.aspose.slides.internal.odf.NamedValue("tn", (new com.aspose.slides.internal.odf.TimeNumberValue()));
                break;
            }
            case 2:
            {
                trigger = new com.aspose.slides.internal.odf.NamedValue("rtn", (new com.aspose.slides.internal.odf.TimeIntValue()));
                break;
            }
            default:
            {
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Wrong element: ", name));
            }
        
        }
        return trigger;
    }

    /**
     * Returns the raw byte. The unset marker 255 reads as -1 in a signed Java byte, so compare
     * against (byte)255 rather than 255.
     */
    public final byte getEventType()
    {
        return eventType;
    }

    public final void setEventType(byte value)
    {
        eventType = value;
    }

    public final java.lang.String getDelay()
    {
        return delay;
    }

    public final void setDelay(java.lang.String value)
    {
        delay = value;
    }

    public final com.aspose.slides.internal.odf.NamedValue getTrigger()
    {
        return trigger;
    }

	public static abstract class Adder extends com.aspose.slides.ms.System.Delegate
	{
	}
}
