/*
 * Stores the formatting of a text run as an ordered list of name/value pairs, one for each
 * recognized child element. parseElement maps each of fifteen child names to its own element
 * class, builds that element from the reader and appends it under its name; unknown children are
 * skipped. writeElement walks the same list and writes each value back under its stored name with
 * the ssml prefix, so the source order and any repeats survive a round trip. createProperty is
 * reached through the factory set up in initDelegates. It adds an empty property of the matching
 * class by name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class RunPropertiesElement extends ElementBase3 {
    /**
     * Order matters, because writeElement emits entries in list order. A name may appear more than
     * once, since neither parsing nor createProperty checks for an existing entry.
     */
    private List<NamedValue> properties;

    /**
     * Exposes createProperty through the factory; its create method returns the new property,
     * which is already added to the list.
     */
    private NamedValue.Factory propertyFactory;

    /**
     * The index of each name drives three switches, in parseElement, writeElement and
     * createProperty, so all three must stay in step with the order of this array. For example,
     * index 10 is color, and every switch pairs it with ColorElement2.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable(new String[]{"rFont", "charset", "family", "b", "i", "strike", "outline", "shadow", "condense", "extend", "color", "sz", "u", "vertAlign", "scheme"});

    @Override
    protected void parseElement(XmlReader reader) {
        boolean cycleEnd = false;
        String str1 = reader.getLocalName();

        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skipped child the reader already stands on the next node, so no read is needed.
        while ((cycleEnd && !reader.isEof()) || reader.read()) {
            // 15: end element, 1: element
            if ((reader.getNodeType() == XmlReader.END_ELEMENT) && (StringHelper.equalsOrdinal(reader.getLocalName(), str1)))
                break;

            cycleEnd = false;
            switch (reader.getNodeType()) {
                case XmlReader.ELEMENT:

                    // Each recognized child is parsed by the class for its index. Indices 3 to 9
                    // all use BooleanValueElement2 and indices 1 and 2 both use ValueElement4, so
                    // within each group only the stored name tells the entries apart.
                    switch (childNames.indexOf(reader.getLocalName())) {
                        case 0: {
                            RFontElement temp = new RFontElement(reader);
                            // The stored name is the literal string, so the lookup in writeElement
                            // maps it back to index 0 and the RFontElement cast.
                            this.properties.addItem(new NamedValue("rFont", temp));
                            break;
                        }
                        case 1: {
                            ValueElement4 temp = new ValueElement4(reader);
                            this.properties.addItem(new NamedValue("charset", temp));
                            break;
                        }
                        case 2: {
                            ValueElement4 temp = new ValueElement4(reader);
                            this.properties.addItem(new NamedValue("family", temp));
                            break;
                        }
                        case 3: {
                            BooleanValueElement2 temp = new BooleanValueElement2(reader);
                            this.properties.addItem(new NamedValue("b", temp));
                            break;
                        }
                        case 4: {
                            BooleanValueElement2 temp = new BooleanValueElement2(reader);
                            this.properties.addItem(new NamedValue("i", temp));
                            break;
                        }
                        case 5: {
                            BooleanValueElement2 temp = new BooleanValueElement2(reader);
                            this.properties.addItem(new NamedValue("strike", temp));
                            break;
                        }
                        case 6: {
                            BooleanValueElement2 temp = new BooleanValueElement2(reader);
                            this.properties.addItem(new NamedValue("outline", temp));
                            break;
                        }
                        case 7: {
                            BooleanValueElement2 temp = new BooleanValueElement2(reader);
                            this.properties.addItem(new NamedValue("shadow", temp));
                            break;
                        }
                        case 8: {
                            BooleanValueElement2 temp = new BooleanValueElement2(reader);
                            this.properties.addItem(new NamedValue("condense", temp));
                            break;
                        }
                        case 9: {
                            BooleanValueElement2 temp = new BooleanValueElement2(reader);
                            this.properties.addItem(new NamedValue("extend", temp));
                            break;
                        }
                        case 10: {
                            ColorElement2 temp = new ColorElement2(reader);
                            this.properties.addItem(new NamedValue("color", temp));
                            break;
                        }
                        case 11: {
                            FontSizeElement temp = new FontSizeElement(reader);
                            this.properties.addItem(new NamedValue("sz", temp));
                            break;
                        }
                        case 12: {
                            SingleValueElement temp = new SingleValueElement(reader);
                            this.properties.addItem(new NamedValue("u", temp));
                            break;
                        }
                        case 13: {
                            ValueElement temp = new ValueElement(reader);
                            this.properties.addItem(new NamedValue("vertAlign", temp));
                            break;
                        }
                        case 14: {
                            SchemeElement temp = new SchemeElement(reader);
                            this.properties.addItem(new NamedValue("scheme", temp));
                            break;
                        }
                        default: {
                            // An unrecognized child stores nothing, so it is dropped when the
                            // element is written.
                            reader.skip();
                            cycleEnd = true;
                        }
                    }

            }

        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public RunPropertiesElement(XmlReader reader) {
        parseFrom(reader);
    }

    public RunPropertiesElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Starts with a fresh empty list. Both parseElement and createProperty append to it, so it
        // must exist before either one runs.
        this.properties = new List();
    }

    @Override
    protected void initDelegates() {
        this.propertyFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RPrEltElementData.AddRunPropertyInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                // Delegates to the outer instance, so the created property is added to this
                // element's own list.
                return RunPropertiesElement.this.createProperty(name);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String ln) {
        writer.writeStartElement(prefix, ln, null);
        // In the finally block the iterator is disposed when it implements IDisposable, even if
        // writing a property throws.
        Iterator localIterator = this.properties.iterator();
        try {
            while (localIterator.hasNext()) {
                NamedValue property = (NamedValue) localIterator.next();
                // The cast is chosen from the stored name, so each value must be of the class
                // listed for its index or the cast throws ClassCastException. A name that is not
                // in childNames matches no case and is not written.
                switch (childNames.indexOf(property.getName())) {
                    case 0:
                        ((RFontElement) property.getValue()).writeElement("ssml", writer, property.getName());
                        break;
                    case 1:
                        ((ValueElement4) property.getValue()).writeElement("ssml", writer, property.getName());
                        break;
                    case 2:
                        ((ValueElement4) property.getValue()).writeElement("ssml", writer, property.getName());
                        break;
                    case 3:
                        ((BooleanValueElement2) property.getValue()).writeElement("ssml", writer, property.getName());
                        break;
                    case 4:
                        ((BooleanValueElement2) property.getValue()).writeElement("ssml", writer, property.getName());
                        break;
                    case 5:
                        ((BooleanValueElement2) property.getValue()).writeElement("ssml", writer, property.getName());
                        break;
                    case 6:
                        ((BooleanValueElement2) property.getValue()).writeElement("ssml", writer, property.getName());
                        break;
                    case 7:
                        ((BooleanValueElement2) property.getValue()).writeElement("ssml", writer, property.getName());
                        break;
                    case 8:
                        ((BooleanValueElement2) property.getValue()).writeElement("ssml", writer, property.getName());
                        break;
                    case 9:
                        ((BooleanValueElement2) property.getValue()).writeElement("ssml", writer, property.getName());
                        break;
                    case 10:
                        ((ColorElement2) property.getValue()).writeElement("ssml", writer, property.getName());
                        break;
                    // Cases 12 and 11 are out of order, which does not change dispatch because
                    // each case matches exactly one index.
                    case 12:
                        ((SingleValueElement) property.getValue()).writeElement("ssml", writer, property.getName());
                        break;
                    case 11:
                        ((FontSizeElement) property.getValue()).writeElement("ssml", writer, property.getName());
                        break;
                    case 13:
                        ((ValueElement) property.getValue()).writeElement("ssml", writer, property.getName());
                        break;
                    case 14:
                        ((SchemeElement) property.getValue()).writeElement("ssml", writer, property.getName());
                }

            }
        } finally {
            if (TypeCasts.isDisposableIterator(localIterator, IDisposable.class)) ((IDisposable) localIterator).dispose();
        }
        writer.writeEndElement();
    }

    /**
     * Looks up the name in childNames, creates a default instance of the matching class, appends
     * it to properties and returns it. For example, createProperty("sz") gives index 11 and builds
     * a NamedValue holding a new FontSizeElement, which goes after any entries already present.
     */
    private NamedValue createProperty(String name) {
        NamedValue retval = null;
        switch (childNames.indexOf(name)) {
            case 0: {
                retval = new NamedValue("rFont", new RFontElement());
                break;
            }
            case 1: {
                retval = new NamedValue("charset", new ValueElement4());
                break;
            }
            case 2: {
                retval = new NamedValue("family", new ValueElement4());
                break;
            }
            case 3: {
                retval = new NamedValue("b", new BooleanValueElement2());
                break;
            }
            case 4: {
                retval = new NamedValue("i", new BooleanValueElement2());
                break;
            }
            case 5: {
                retval = new NamedValue("strike", new BooleanValueElement2());
                break;
            }
            case 6: {
                retval = new NamedValue("outline", new BooleanValueElement2());
                break;
            }
            case 7: {
                retval = new NamedValue("shadow", new BooleanValueElement2());
                break;
            }
            case 8: {
                retval = new NamedValue("condense", new BooleanValueElement2());
                break;
            }
            case 9: {
                retval = new NamedValue("extend", new BooleanValueElement2());
                break;
            }
            case 10: {
                retval = new NamedValue("color", new ColorElement2());
                break;
            }
            case 11: {
                retval = new NamedValue("sz", new FontSizeElement());
                break;
            }
            case 12: {
                retval = new NamedValue("u", new SingleValueElement());
                break;
            }
            case 13: {
                retval = new NamedValue("vertAlign", new ValueElement());
                break;
            }
            case 14: {
                retval = new NamedValue("scheme", new SchemeElement());
                break;
            }
            default: {
                // A name outside the fifteen known ones throws before anything is added, so the
                // list is unchanged on failure.
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concatValues("Wrong element: ", name));
            }
        }
        // The entry is appended even if one with the same name already exists, and writeElement
        // will then emit both.
        this.properties.addItem(retval);
        return retval;
    }

    public abstract static class SetPropertyDelegate extends Delegate {
    }

    public abstract static class AddPropertyDelegate extends Delegate {
    }
}
