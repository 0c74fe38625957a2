/*
 * Holds an ordered list of DrawingML fill choices. Each entry is a NamedValue that pairs a fill
 * element name with the object that parses and writes that fill. While reading, parseElement adds
 * one entry per recognized child. Callers building the element in code use fillFactory, whose
 * create(name) appends an empty entry through createFill. fills is allocated in reset, which must
 * run before either path adds to it, and writeElement replays the entries in list order under the
 * "a" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class FillStyleListParser extends ElementBase3 {

    private List<NamedValue> fills;
    /**
     * Delegate returned by getFillFactory; built in initDelegates, it forwards create(name) to
     * createFill.
     */
    private NamedValue.Factory fillFactory;

    public final NamedValue.Factory getFillFactory() {
        return this.fillFactory;
    }

    /**
     * Maps a fill element name to a new default value, appends it and returns it for the caller to
     * populate. For example, "gradFill" gives index 2 and an empty GradientFillProperties; any
     * name outside the table throws.
     */
    private NamedValue createFill(String name) {
        NamedValue result;
        switch (FillStyleListParser.fillTypeNames.indexOf(name))
        {
            case 0:
                result = new NamedValue("noFill", new DrawingMlNamespaceParser());
                break;
            case 1:
                result = new NamedValue("solidFill", new ColorChoice());
                break;
            case 2:
                result = new NamedValue("gradFill", new GradientFillProperties());
                break;
            case 3:
                result = new NamedValue("blipFill", new BlipFillPropertiesElementData());
                break;
            case 4:
                result = new NamedValue("pattFill", new PatternFill());
                break;
            case 5:
                result = new NamedValue("grpFill", new PlainElement3());
                break;
            default:
                throw new Exception(StringHelper.concat4("Wrong element: ", name));
        }
        // The entry is added before it is returned, so it is written even if the caller leaves it
        // at its defaults.
        fills.addItem(result);
        return result;
    }

    public final NamedValue[] getFills() {
        return fills.toArray(new NamedValue[0]);
    }

	/**
	 * Every switch in this class keys on these positions, from 0 for noFill through 5 for grpFill;
	 * reordering the table changes which type each name is built as.
	 */
	private static final AttributeNameTable fillTypeNames = new AttributeNameTable("noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill");

    @Override
    protected void parseElement(XmlReader reader) {
        String parentName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node
        boolean abandoned = false;
        while ((abandoned && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), parentName))) {
            // Cleared at once so only a skip made in this pass bypasses the next read().
            abandoned = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Each recognized child is appended at the end, so repeated fills of one kind are
                // all kept in document order.
                switch (FillStyleListParser.fillTypeNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        fills.addItem(new NamedValue("noFill", new DrawingMlNamespaceParser(reader)));
                        break;
                    case 1:
                        fills.addItem(new NamedValue("solidFill", new ColorChoice(reader)));
                        break;
                    case 2:
                        fills.addItem(new NamedValue("gradFill", new GradientFillProperties(reader)));
                        break;
                    case 3:
                        fills.addItem(new NamedValue("blipFill", new BlipFillPropertiesElementData(reader)));
                        break;
                    case 4:
                        fills.addItem(new NamedValue("pattFill", new PatternFill(reader)));
                        break;
                    case 5:
                        fills.addItem(new NamedValue("grpFill", new PlainElement3(reader)));
                        break;
                    default:
                        reader.skip();
                        abandoned = true;
                        break;
                }	// switch
            }
        }	// while
    }

    private void readAttributes(XmlReader reader) {

    }

    public FillStyleListParser(XmlReader reader) {
        parseFrom(reader);
    }

    public FillStyleListParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Gives fills its empty list; both parseElement and createFill add to it.
        this.fills = new List<NamedValue>();
    }

    @Override
    protected void initDelegates() {
        this.fillFactory = new NamedValue.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillStyleListElementData.AddFillPropertiesInternal(System.String)";
			}

			@Override
			public NamedValue create(String name) {
				return createFill(name);
			}
		};
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        Iterator iterator = fills.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue fill = (NamedValue) iterator.next();
                // Only createFill and parseElement add entries, and both add only the six table
                // names, so exactly one case matches each entry and casts its value to the type
                // built for it.
                switch (FillStyleListParser.fillTypeNames.indexOf(fill.getName())) {
                case 0:
                    ((DrawingMlNamespaceParser)fill.getValue()).writeElement("a", writer, fill.getName());
                    break;
                case 1:
                    ((ColorChoice)fill.getValue()).writeElement("a", writer, fill.getName());
                    break;
                case 2:
                    ((GradientFillProperties)fill.getValue()).writeElement("a", writer, fill.getName());
                    break;
                case 3:
                    ((BlipFillPropertiesElementData)fill.getValue()).writeElement("a", writer, fill.getName());
                    break;
                case 4:
                    ((PatternFill)fill.getValue()).writeElement("a", writer, fill.getName());
                    break;
                case 5:
                    ((PlainElement3)fill.getValue()).writeElement("a", writer, fill.getName());
                    break;
                }
            }
        } finally {
            // Runs in finally so a disposable iterator is released even when a child write throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
}
