/*
 * Reads and writes a container of automatic style definitions, keeping every child as a name and
 * value pair in one ordered list. parseElement walks the children of the current element, builds
 * one style object for each recognised child name and appends it under that name, and skips
 * unknown children. writeElement replays the list in stored order and picks each child's namespace
 * prefix from its stored name. createElement, reached through the factory delegate, appends a new
 * empty style of a named kind. All three methods number names by their position in STYLE_ELEMENTS,
 * so the table and the case numbers must stay in step.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class AutomaticStylesElement extends ElementBase3
{
    public static abstract class StyleFactoryBase extends DelegateBase
    { }

    /**
     * Delegate type whose implementations return a new AutomaticStylesElement from Create.
     */
    public static abstract class StyleFactory extends DelegateBase
    {
        public abstract AutomaticStylesElement Create();
    }

    /**
     * Ordered children, each tagged with the local name it was read or created under; that name
     * decides both the cast and the prefix in writeElement. Only reset creates this list, so
     * parseElement, createElement, writeElement and getItems all need reset to have run first.
     */
    private List<NamedValue> items;

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The start element's local name, kept so the loop can recognise the end tag that closes
        // this element.
        String endName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children and no end tag of its own, so the loop must not start.
        if (reader.isEmptyElement())
            return;

        // Because && binds tighter than ||, read() is bypassed only right after a skip while input
        // remains; at end of input read() is called and the loop ends.
        boolean parseError = false;
        // After a skipped element the reader already stands on the next node.
        while (parseError && !reader.isEof() || reader.read())
        {
            // Only an end tag with the start's local name stops the loop; other end tags and text
            // nodes fall through and are ignored.
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), endName))
                break;
            // Cleared on every pass, so only the pass directly after a skip avoids read().
            parseError = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Each recognised child gets the reader passed to its constructor, and the pair is
                // stored under the table name; for example a date-style child gives index 5 and is
                // stored as a DateStyleElement2 named date-style.
                switch (STYLE_ELEMENTS.indexOf(reader.getLocalName()))
                    {
                    case 0:
                        {
                            StyleElement style = new StyleElement(reader);
                            items.addItem(new NamedValue("style", style));
                        }
                        break;
                    case 1:
                        {
                            ListStyle listStyle = new ListStyle(reader);
                            items.addItem(new NamedValue("list-style", listStyle));
                        }
                        break;
                    case 2:
                        {
                            NumberStyleElement numberStyle = new NumberStyleElement(reader);
                            items.addItem(new NamedValue("number-style", numberStyle));
                        }
                        break;
                    case 3:
                        {
                            CurrencyStyleElement currencyStyle = new CurrencyStyleElement(reader);
                            items.addItem(new NamedValue("currency-style", currencyStyle));
                        }
                        break;
                    case 4:
                        {
                            PercentageStyleElement percentStyle = new PercentageStyleElement(reader);
                            items.addItem(new NamedValue("percentage-style", percentStyle));
                        }
                        break;
                    case 5:
                        {
                            DateStyleElement2 dateStyle = new DateStyleElement2(reader);
                            items.addItem(new NamedValue("date-style", dateStyle));
                        }
                        break;
                    case 6:
                        {
                            // Index 6 uses TextPropertiesElement here, and writeElement and
                            // createElement use the same type for index 6, so the later cast
                            // matches the stored object.
                            TextPropertiesElement timeStyle = new TextPropertiesElement(reader);
                            items.addItem(new NamedValue("time-style", timeStyle));
                        }
                        break;
                    case 7:
                        {
                            BooleanStyleElement booleanStyle = new BooleanStyleElement(reader);
                            items.addItem(new NamedValue("boolean-style", booleanStyle));
                        }
                        break;
                    case 8:
                        {
                            TextStyleElement textStyle = new TextStyleElement(reader);
                            items.addItem(new NamedValue("text-style", textStyle));
                        }
                        break;
                    case 9:
                        {
                            PageLayoutStyle pageStyle = new PageLayoutStyle(reader);
                            items.addItem(new NamedValue("page-layout", pageStyle));
                        }
                        break;
                    default:
                        // Unknown children are dropped instead of failing the parse; the flag
                        // tells the loop condition that skip has already moved the reader.
                        parseError = true;
                        reader.skip();
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    /**
     * Hands the reader, positioned on this element, to parseFrom.
     */
    public AutomaticStylesElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Builds an empty instance through initDefaults.
     */
    public AutomaticStylesElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        items = new List<NamedValue>();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(final String prefix, final com.aspose.slides.internal.markup.UriMappingWriter writer, final String localElementName)
    {
        // Children are written in list order, so the output keeps the order in which they were
        // read or created.
        writer.writeStartElement(prefix, localElementName, null);
        Iterator<NamedValue> iterator = items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue obj = iterator.next();
                // The stored name picks the cast and the prefix: style and page-layout use style,
                // list-style uses text, and the other seven use number; the name is also the
                // written local name. A name outside the table would match no case and be left
                // out, but parseElement and createElement only store table names.
                switch (STYLE_ELEMENTS.indexOf(obj.getName()))
                {
                    case 0:
                        ((StyleElement)obj.getValue()).writeElement("style", writer, obj.getName());
                        break;
                    case 1:
                        ((ListStyle)obj.getValue()).writeElement("text", writer, obj.getName());
                        break;
                    case 2:
                        ((NumberStyleElement)obj.getValue()).writeElement("number", writer, obj.getName());
                        break;
                    case 3:
                        ((CurrencyStyleElement)obj.getValue()).writeElement("number", writer, obj.getName());
                        break;
                    case 4:
                        ((PercentageStyleElement)obj.getValue()).writeElement("number", writer, obj.getName());
                        break;
                    case 5:
                        ((DateStyleElement2)obj.getValue()).writeElement("number", writer, obj.getName());
                        break;
                    case 6:
                        ((TextPropertiesElement)obj.getValue()).writeElement("number", writer, obj.getName());
                        break;
                    case 7:
                        ((BooleanStyleElement)obj.getValue()).writeElement("number", writer, obj.getName());
                        break;
                    case 8:
                        ((TextStyleElement)obj.getValue()).writeElement("number", writer, obj.getName());
                        break;
                    case 9:
                        ((PageLayoutStyle)obj.getValue()).writeElement("style", writer, obj.getName());
                        break;
                }
            }
        }
        finally
        {
            // The iterator is disposed when it implements IDisposable, even if writing a child
            // throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        writer.writeEndElement();
    }

    /**
     * Set in initDelegates; its create call forwards to createElement.
     */
    private NamedValue.Factory factory;

    public final NamedValue.Factory getFactory()
    {
        return factory;
    }

    /**
     * Appends and returns a new empty style of the named kind. For example,
     * createElement("boolean-style") finds index 7, stores a BooleanStyleElement named
     * boolean-style and returns that pair. Any other name throws with the name in the message and
     * leaves items unchanged.
     */
    private NamedValue createElement(String name)
    {
        NamedValue result;
        switch (STYLE_ELEMENTS.indexOf(name))
        {
            case 0:
                result = new NamedValue("style", new StyleElement());
                break;
            case 1:
                result = new NamedValue("list-style", new ListStyle());
                break;
            case 2:
                result = new NamedValue("number-style", new NumberStyleElement());
                break;
            case 3:
                result = new NamedValue("currency-style", new CurrencyStyleElement());
                break;
            case 4:
                result = new NamedValue("percentage-style", new PercentageStyleElement());
                break;
            case 5:
                result = new NamedValue("date-style", new DateStyleElement2());
                break;
            case 6:
                result = new NamedValue("time-style", new TextPropertiesElement());
                break;
            case 7:
                result = new NamedValue("boolean-style", new BooleanStyleElement());
                break;
            case 8:
                result = new NamedValue("text-style", new TextStyleElement());
                break;
            case 9:
                result = new NamedValue("page-layout", new PageLayoutStyle());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
        }
        items.addItem(result);
        return result;
    }

    @Override
    protected void initDelegates()
    {
        // The anonymous factory returns a fixed id string from getDelegateId and passes the name
        // to createElement, so a holder of the factory can add items to this element.
        factory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AutomaticStylesElementData.AddItemsInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return createElement(name);
            }
        };
    }

    /**
     * Returns the current items as an array in list order; an empty list gives an empty array.
     */
    public final NamedValue[] getItems()
    {
        return items.toArray(new NamedValue[0]);
    }

    /**
     * The position of each name is the case number used by all three switch statements, 0 to 9, so
     * inserting or reordering a name shifts every case after it.
     */
    private static final AttributeNameTable STYLE_ELEMENTS = new AttributeNameTable(
        new String[]
        {
            "style",
            "list-style",
            "number-style",
            "currency-style",
            "percentage-style",
            "date-style",
            "time-style",
            "boolean-style",
            "text-style",
            "page-layout"
        });
}
