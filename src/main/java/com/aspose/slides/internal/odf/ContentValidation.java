/*
 * Reads and writes a content-validation element. readAttributes fills the scalar fields from the
 * element's attributes. parseElement then walks the children and stores help-message,
 * error-message, error-macro and event-listeners objects built from the same reader, skipping
 * anything else. writeElement reverses this: it emits table:name, then each other attribute only
 * when it is set or differs from the defaults that reset gives, then the children in a fixed
 * order. One name table serves both passes, with indices 0 to 3 as child local names and 4 to 8 as
 * prefixed attribute names, so every switch depends on that ordering.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ContentValidation extends ElementBase3
{
    public abstract static class AddDelegate extends Delegate
    {
    }

    private HelpMessageElement.HelpMessageFactoryBase addHelpMessageDelegate;

    public abstract static class SetDelegate extends Delegate
    {
    }

    private HelpMessageElement.HelpMessageDelegateBase setHelpMessageDelegate;

    private String tableName;

    /**
     * Raw table:condition text, null when the attribute is absent; a null value is not written
     * back.
     */
    private String condition;

    private String baseCellAddress;

    /**
     * reset makes this true, so only a parsed false survives into the output.
     */
    private boolean allowEmptyCell;

    /**
     * Code from DisplayListConverter; a value equal to defaultDisplayList, the code for
     * "unsorted", is left out when writing.
     */
    private int displayList;

    private HelpMessageElement helpMessage;

    /**
     * Pairs the ErrorMessageElement with its element name; writeElement writes the value only when
     * that name maps to index 1 of attributeNames.
     */
    private NamedValue errorMessage;

    private NamedValue.Factory addErrorMessageDelegate;

    /**
     * writeElement emits this with no null check, so it must be set before writing; createChildren
     * supplies an empty one.
     */
    private TableExecuteElement errorMacro;

    private EventListenersElement eventListeners;

    private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;

    private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;

    public static final int defaultDisplayList = DisplayListConverter.fromString("unsorted");
    /**
     * indexOf gives the position in this list, e.g. "error-macro" gives 2 and "table:condition"
     * gives 5; the child switch uses 0 to 3 and the attribute switches use 4 to 8.
     */
    private static final AttributeNameTable attributeNames =
        new AttributeNameTable("help-message", "error-message", "error-macro", "event-listeners", "table:name", "table:condition", "table:base-cell-address", "table:allow-empty-cell", "table:display-list");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Kept so the loop can stop on this element's own end tag once the reader has moved into
        // the children.
        String tagName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so parsing stops after the
        // attributes.
        if (reader.isEmptyElement()) return;
        boolean isRead = false;

        // After a skip() the reader already stands on the next node, so isRead reuses that node
        // unless input has ended; otherwise read() advances. The loop stops at end of input or at
        // an end tag whose local name equals tagName.
        while ((isRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), tagName)))
        {
            isRead = false;
            // Only element nodes are dispatched; text, whitespace and comments are passed over by
            // the next read().
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    // Children are matched by local name alone, so their namespace is not checked,
                    // and a repeated child replaces the earlier one.
                    case 0:
                        HelpMessageElement helpMessageValue = new HelpMessageElement(reader);
                        helpMessage = helpMessageValue;
                        break;
                    case 1:
                        // The stored name must be "error-message" for writeElement to find index 1
                        // and write the element back.
                        errorMessage =
                            new NamedValue("error-message", new ErrorMessageElement(reader));
                        break;
                    case 2:
                        TableExecuteElement errorMacroValue = new TableExecuteElement(reader);
                        errorMacro = errorMacroValue;
                        break;
                    case 3:
                        EventListenersElement eventListenersValue = new EventListenersElement(reader);
                        eventListeners = eventListenersValue;
                        break;
                    // An unknown child is skipped with its whole subtree, and isRead stops the
                    // loop from reading past the node that follows it.
                    default:
                        isRead = true;
                        reader.skip();
                        break;
                }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        // Each attribute is tried first by its name as written, e.g. "table:name" gives 4, and
        // only on a miss by qualifiedName(reader); a name that misses both is ignored.
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no validation data.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean isKnown = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 4:
                    tableName = reader.getValue();
                    break;
                case 5:
                    condition = reader.getValue();
                    break;
                case 6:
                    baseCellAddress = reader.getValue();
                    break;
                case 7:
                    allowEmptyCell = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 8:
                    displayList = DisplayListConverter.fromString(reader.getValue());
                    break;
                default:
                    isKnown = false;
                    break;
            }

            // retry with the name given by readNextName
            if (!isKnown)
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 4:
                        tableName = reader.getValue();
                        break;
                    case 5:
                        condition = reader.getValue();
                        break;
                    case 6:
                        baseCellAddress = reader.getValue();
                        break;
                    case 7:
                        allowEmptyCell = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 8:
                        displayList = DisplayListConverter.fromString(reader.getValue());
                        break;
                }
        }

        // Returns the reader from the last attribute to the element node, so that parseElement's
        // isEmptyElement check and end-tag search act on the element itself.
        reader.moveToElement();
    }

    public ContentValidation(XmlReader reader)
    {
        super();
        // This constructor fills the object by parsing; the no-argument constructor below sets it
        // up through initDefaults instead.
        parseFrom(reader);
    }

    public ContentValidation()
    {
        super();
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // These are the values writeElement leaves out, so an object at its defaults writes no
        // table:allow-empty-cell or table:display-list attribute.
        allowEmptyCell = true;
        displayList = defaultDisplayList;
    }

    @Override
    protected void initDelegates()
    {
        addHelpMessageDelegate = new HelpMessageElement.HelpMessageFactoryBase()
            {
                @Override
                public String getDelegateId()
                {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData.AddHelpMessageInternal()";
                }
            };
        setHelpMessageDelegate = new HelpMessageElement.HelpMessageDelegateBase()
            {
                @Override
                public String getDelegateId()
                {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData.SetHelpMessageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_HelpMessageElementData)";
                }
            };
        addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate()
            {
                @Override
                public String getDelegateId()
                {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData.AddEventListenersInternal()";
                }
            };
        setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate()
            {
                @Override
                public String getDelegateId()
                {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
                }
            };
        // Like the delegates above, this one reports an identifying string, and it also builds
        // objects through create.
        addErrorMessageDelegate = new NamedValue.Factory()
            {
                @Override
                public String getDelegateId()
                {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData.AddErrorMessageInternal(System.String)";
                }

                // Passes the requested element name to createErrorMessage, which stores and
                // returns a new error message or throws.
                @Override
                public NamedValue create(String name)
                {
                    return createErrorMessage(name);
                }
            };
    }

    @Override
    protected void createChildren()
    {
        // Gives the object an empty error macro, which writeElement relies on.
        errorMacro = new TableExecuteElement();
    }

    @Override
    public void writeElement(String xmlnsPrefix, UriMappingWriter writer, String elementName)
    {
        // All attributes come before any child element, because the writer accepts attributes only
        // directly after the start tag.
        writer.writeStartElement(xmlnsPrefix, elementName, null);
        writer.writeUriAttribute("table:name", tableName);
        if (condition != null)
            writer.writeUriAttribute("table:condition", condition);
        if (baseCellAddress != null)
            writer.writeUriAttribute("table:base-cell-address", baseCellAddress);
        // Only false differs from the default, so this branch always writes "false".
        if (!allowEmptyCell)
            writer.writeUriAttribute("table:allow-empty-cell", allowEmptyCell ? "true" : "false");
        // For example, after parsing table:display-list="unsorted" the code equals
        // defaultDisplayList and the attribute is dropped on output.
        if (displayList != defaultDisplayList)
            writer.writeUriAttribute("table:display-list", DisplayListConverter.toXmlValue(displayList));

        if (helpMessage != null)
            helpMessage.writeElement("table", writer, "help-message");
        // Only an error message named "error-message" (index 1) is written; any other stored name
        // writes nothing.
        if (errorMessage != null)
            switch (attributeNames.indexOf(errorMessage.getName()))
            {
                case 1:
                    ((ErrorMessageElement)errorMessage.getValue()).writeElement("table", writer,
                        errorMessage.getName());
                    break;
            }

        // The child order help-message, error-message, error-macro, event-listeners is fixed here,
        // whatever order the input used.
        errorMacro.writeElement("table", writer, "error-macro");
        if (eventListeners != null)
            eventListeners.writeElement("office", writer, "event-listeners");
        writer.writeEndElement();
    }

    /**
     * Can succeed once per object: a second call, or a call after parsing has filled errorMessage,
     * throws. For example, "error-message" gives index 1 and a new empty ErrorMessageElement is
     * stored and returned, while "help-message" gives index 0 and throws "Wrong element:
     * help-message".
     */
    private NamedValue createErrorMessage(String name)
    {
        if (errorMessage != null)
            throw new com.aspose.slides.exceptions.Exception("ErrorMessage already is initialized.");

        switch (attributeNames.indexOf(name))
        {
            case 1:
                errorMessage = new NamedValue("error-message", new ErrorMessageElement());
                return errorMessage;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
        }
    }
}
