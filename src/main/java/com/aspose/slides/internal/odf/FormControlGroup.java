/*
 * Reads and writes a group of form controls, keeping each child control together with its element
 * name in an ordered list of NamedValue pairs. parseElement reads the group's four attributes
 * through readAttributes, then turns each recognised child element into the matching control type
 * by calling that type's reader constructor; unknown children are skipped. writeElement writes the
 * attributes and then each pair, using the stored name both to choose the cast and as the output
 * element name. createControl, also reached through the creator factory, appends an empty control
 * of a named kind so a group can be built without a reader.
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

public class FormControlGroup extends ElementBase3
{
    private String name;
    private String controlImplementation;
    private String label;
    private String textStyleName;
    private List<NamedValue> items;
    private NamedValue.Factory creator;

    private static final AttributeNameTable elementIndex;

    public static abstract class FormParserDelegate extends DelegateBase
    {
    }

    public static abstract class FormWriterDelegate extends DelegateBase
    {
    }

    static
    {
        // Indices 0 to 7 are the control element names used by parseElement, writeElement and
        // createControl; 8 to 11 are the attribute names used by readAttributes. Every switch on
        // this table relies on this order.
        elementIndex = new AttributeNameTable("text", "textarea", "formatted-text", "number", "date",
            "combobox", "listbox", "checkbox", "form:name", "form:control-implementation",
            "form:label", "form:text-style-name");
    }

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Kept so the loop below can recognise this group's own end tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // after skipping an unknown child the reader already stands on the next node
        boolean unknownEnd = false;
        // When skip() has already placed the reader on the next node and input remains, read() is
        // not called, so that node is examined; otherwise read() advances.
        while (unknownEnd && !reader.isEof() || reader.read())
        {
            unknownEnd = false;
            // Only the end tag matching this element's local name ends the loop; other end tags
            // are passed over by the ELEMENT check below.
            if (reader.getNodeType() == XmlReader.END_ELEMENT)
            {
                if (StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                {
                    break;
                }
            }

            if (reader.getNodeType() != XmlReader.ELEMENT)
            {
                continue;
            }

            // Each recognised child is parsed by its own constructor and stored under a literal
            // local name, so a prefixed child such as form:combobox is stored as "combobox" and
            // later written under that name.
            switch (elementIndex.indexOf(reader.getLocalName()))
            {
                case 0:
                    FormTextElement text = new FormTextElement(reader);
                    items.addItem(new NamedValue("text", text));
                    break;
                case 1:
                    FormTextareaElement textarea = new FormTextareaElement(reader);
                    items.addItem(new NamedValue("textarea", textarea));
                    break;
                case 2:
                    FormattedTextControl formattedText = new FormattedTextControl(reader);
                    items.addItem(new NamedValue("formatted-text", formattedText));
                    break;
                case 3:
                    NumberElement number = new NumberElement(reader);
                    items.addItem(new NamedValue("number", number));
                    break;
                case 4:
                    DateFormElementData date = new DateFormElementData(reader);
                    items.addItem(new NamedValue("date", date));
                    break;
                case 5:
                    ComboboxElement combobox = new ComboboxElement(reader);
                    items.addItem(new NamedValue("combobox", combobox));
                    break;
                case 6:
                    ListboxElement listbox = new ListboxElement(reader);
                    items.addItem(new NamedValue("listbox", listbox));
                    break;
                case 7:
                    CheckboxElementData checkbox = new CheckboxElementData(reader);
                    items.addItem(new NamedValue("checkbox", checkbox));
                    break;
                default:
                    // skip() passes over the whole unknown subtree and stops on the next node,
                    // which the flag makes the loop examine without another read().
                    reader.skip();
                    unknownEnd = true;
                    break;
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Namespace declarations are passed over; other attributes are matched first by their
        // written name and, if that misses indices 8 to 11, by qualifiedName(reader).
        while (reader.moveToNextAttribute())
        {
            if (("xmlns").equals(
                reader.getPrefix()))
            {
                continue;
            }

            boolean isNormalProcessing = true;
            switch (elementIndex.indexOf(reader.getName()))
            {
                case 8:
                    name = reader.getValue();
                    break;
                case 9:
                    controlImplementation = reader.getValue();
                    break;
                case 10:
                    label = reader.getValue();
                    break;
                case 11:
                    textStyleName = reader.getValue();
                    break;
                default:
                    isNormalProcessing = false;
                    break;
            }

            if (isNormalProcessing)
            {
                continue;
            }

            // Fallback lookup; names that miss again, including the control names at 0 to 7, are
            // ignored.
            switch (elementIndex.indexOf(qualifiedName(reader)))
            {
                case 8:
                    name = reader.getValue();
                    break;
                case 9:
                    controlImplementation = reader.getValue();
                    break;
                case 10:
                    label = reader.getValue();
                    break;
                case 11:
                    textStyleName = reader.getValue();
                    break;
            }
        }

        // Returns the reader to the element node so isEmptyElement and read() in parseElement act
        // on the element again.
        reader.moveToElement();
    }

    public FormControlGroup(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public FormControlGroup()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // The only default: an empty list, which parseElement, writeElement and createControl all
        // use.
        items = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
        // Factory whose create forwards to createControl, so each call both builds a control and
        // appends it to this group's items.
        creator = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ColumnElementData.AddColumnControlInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return createControl(name);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String namespaceUri, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(namespaceUri, name, null);
        if (this.name != null)
        {
            writer.writeUriAttribute("form:name", this.name);
        }

        if (controlImplementation != null)
        {
            writer.writeUriAttribute("form:control-implementation", controlImplementation);
        }

        if (label != null)
        {
            writer.writeUriAttribute("form:label", label);
        }

        if (textStyleName != null)
        {
            writer.writeUriAttribute("form:text-style-name", textStyleName);
        }

        // Pairs are written in list order.
        Iterator iterator = items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue item = (NamedValue) iterator.next();
                // The stored name selects the cast; a name outside 0 to 7 matches no case and that
                // pair produces no output. A value whose type does not match its name would fail
                // the cast, and parseElement and createControl always pair them consistently.
                switch (elementIndex.indexOf(item.getName()))
                {
                    case 0:
                        ((FormTextElement) item.getValue()).writeElement(
                            "form", writer, item.getName());
                        break;
                    case 1:
                        ((FormTextareaElement) item.getValue()).writeElement(
                            "form", writer, item.getName());
                        break;
                    case 2:
                        ((FormattedTextControl) item.getValue()).writeElement(
                            "form", writer, item.getName());
                        break;
                    case 3:
                        ((NumberElement) item.getValue()).writeElement(
                            "form", writer, item.getName());
                        break;
                    case 4:
                        ((DateFormElementData) item.getValue()).writeElement(
                            "form", writer, item.getName());
                        break;
                    case 5:
                        ((ComboboxElement) item.getValue()).writeElement(
                            "form", writer, item.getName());
                        break;
                    case 6:
                        ((ListboxElement) item.getValue()).writeElement(
                            "form", writer, item.getName());
                        break;
                    case 7:
                        ((CheckboxElementData) item.getValue()).writeElement(
                            "form", writer, item.getName());
                        break;
                }
            }
        }
        finally
        {
            // Disposal sits in finally, so an iterator that implements IDisposable is released
            // even when a child write throws.
            if (TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Example: "number" resolves to index 3, so a NumberElement made with its default constructor
     * is wrapped, appended to items and returned; "form:name" resolves to 8 and, like any unlisted
     * name, reaches the exception.
     */
    private NamedValue createControl(String name)
    {
        NamedValue item = null;

        switch (elementIndex.indexOf(name))
        {
            case 0:
                item = new NamedValue("text", new FormTextElement());
                break;
            case 1:
                item = new NamedValue("textarea", new FormTextareaElement());
                break;
            case 2:
                item = new NamedValue("formatted-text", new FormattedTextControl());
                break;
            case 3:
                item = new NamedValue("number", new NumberElement());
                break;
            case 4:
                item = new NamedValue("date", new DateFormElementData());
                break;
            case 5:
                item = new NamedValue("combobox", new ComboboxElement());
                break;
            case 6:
                item = new NamedValue("listbox", new ListboxElement());
                break;
            case 7:
                item = new NamedValue("checkbox", new CheckboxElementData());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }

        // Appended before returning, so the caller receives the same instance the group will
        // write.
        items.addItem(item);
        return item;
    }
}
