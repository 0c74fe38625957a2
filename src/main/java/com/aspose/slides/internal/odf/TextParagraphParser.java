/*
 * Reads and writes a DrawingML text paragraph. The paragraph holds optional paragraph properties,
 * an ordered list of inline children (text runs, line breaks, fields and math) and optional
 * end-of-paragraph run properties. Parsing fills these from an XmlReader, and the delegate
 * factories let callers build the same content in code. writeElement emits them in a fixed order:
 * pPr first, then the children in list order, then endParaRPr. The children list is created in
 * reset, and both parseElement and createRun append to it.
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

import java.util.Iterator;

public class TextParagraphParser extends ElementBase3 {
    /**
     * Set by a parsed pPr child or by createPPr, and stays null when the paragraph has none, so
     * nothing is written for it.
     */
    private TextParagraphPropertiesData paragraphProperties;
    /**
     * Holds every inline child in document order, each tagged with its tag name, so runs, breaks,
     * fields and math keep their interleaving when written back.
     */
    private List<NamedValue> runs;
    /**
     * Same lifecycle as paragraphProperties, but for the endParaRPr child, which is always written
     * after all inline children.
     */
    private TextCharacterProperties endParaRPr;

    private TextParagraphPropertiesData.AddDelegate pPrFactory;
    private TextParagraphPropertiesData.SetDelegate pPrSetter;
    private NamedValue.Factory textRunFactory;
    private TextCharacterProperties.TextCharacterPropertiesFactory endParaRPrFactory;
    private TextCharacterProperties.TextCharacterPropertiesSetter endParaRPrSetter;

    /**
     * The position of each tag is its index from getIndex: 0 pPr, 1 r, 2 br, 3 fld, 4 m, 5
     * endParaRPr. parseElement, writeElement and createRun all switch on these indices, so
     * reordering the table changes all three.
     */
    private static final AttributeNameTable elementNames = new AttributeNameTable(
            "pPr", "r", "br", "fld", "m", "endParaRPr");


    // Парсинг содержимого элемента.
    @Override
    protected void parseElement(XmlReader xmlSourceReader) {
        String elementName = xmlSourceReader.getName();
        readAttributes(xmlSourceReader);
        if (xmlSourceReader.isEmptyElement())
            return;

        boolean isLastRead = false;

        // Если элемент был пропущен, читатель уже стоит на следующем узле.
        while (isLastRead && !xmlSourceReader.isEof() || xmlSourceReader.read()) {
            isLastRead = false;

            // Закрывающий тег элемента (15 - EndElement).
            if (xmlSourceReader.getNodeType() == XmlReader.END_ELEMENT &&
                    StringHelper.equalsOrdinal(xmlSourceReader.getName(), elementName)) {
                break;
            }

            // Определяем вид дочернего элемента (1 - Element).
            if (xmlSourceReader.getNodeType() == XmlReader.ELEMENT) {
                // Each child constructor gets the reader positioned on the child's start tag.
                // Names outside the table go to the default branch and are skipped.
                switch (elementNames.getIndex(xmlSourceReader.getName())) {
                    case 0:
                        // A second pPr replaces the earlier one instead of being kept.
                        paragraphProperties = new TextParagraphPropertiesData(xmlSourceReader);
                        break;
                    case 1:
                        TextRun textRun = new TextRun(xmlSourceReader);
                        // The tag is stored with the object so writeElement can recover the
                        // concrete type through the same name table.
                        runs.addItem(new NamedValue("r", textRun));
                        break;
                    case 2:
                        TextLineBreakElementData textLineBreak = new TextLineBreakElementData(xmlSourceReader);
                        runs.addItem(new NamedValue("br", textLineBreak));
                        break;
                    case 3:
                        TextFieldElementData textField = new TextFieldElementData(xmlSourceReader);
                        runs.addItem(new NamedValue("fld", textField));
                        break;
                    case 4:
                        TextMath textMath = new TextMath(xmlSourceReader);
                        runs.addItem(new NamedValue("m", textMath));
                        break;
                    case 5:
                        endParaRPr = new TextCharacterProperties(xmlSourceReader);
                        break;
                    default:
                        // skip leaves the reader on the node after the skipped subtree. Setting
                        // isLastRead makes the loop test that node instead of calling read and
                        // losing it.
                        xmlSourceReader.skip();
                        isLastRead = true;
                        break;
                }
            }
        }
    }

    // Читаем атрибуты элемента, если имеются.
    private void readAttributes(XmlReader xmlSourceReader) {
    }

    /**
     * Builds the paragraph directly from the reader through the base class's parseFrom.
     */
    public TextParagraphParser(XmlReader xmlSourceReader) {
        parseFrom(xmlSourceReader);
    }

    /**
     * Builds an empty paragraph meant to be filled through the factory delegates.
     */
    public TextParagraphParser() {
        initDefaults();
    }

    // Подготовка к парсингу, если требуется.
    @Override
    protected void reset() {
        // Replaces any earlier list, so children from a previous parse do not carry over.
        runs = new List<>();
    }

    // Создаём делегаты.
    @Override
    protected void initDelegates() {
        // Each delegate forwards to a private method of this instance, so objects created through
        // it are stored in this paragraph. The id string identifies the delegate.
        pPrFactory = new TextParagraphPropertiesData.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData.AddPPrInternal()";
            }

            @Override
            public TextParagraphPropertiesData create() {
                return createPPr();
            }
        };
        pPrSetter = new TextParagraphPropertiesData.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData.SetPPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData)";
            }
        };
        textRunFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData.AddTextRunInternal(System.String)";
            }

            @Override
            public NamedValue create(String chromeName) {
                return createRun(chromeName);
            }
        };
        endParaRPrFactory = new TextCharacterProperties.TextCharacterPropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData.AddEndParaRPrInternal()";
            }

            @Override
            public TextCharacterProperties create() {
                return createEndParaRPr();
            }
        };
        endParaRPrSetter = new TextCharacterProperties.TextCharacterPropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData.SetEndParaRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData)";
            }

            @Override
            public void apply(TextCharacterProperties paragraphProperties) {
                setEndParaRPr(paragraphProperties);
            }
        };
    }

    // Окончательные действия после выполнения парсинга, если необходимо.
    @Override
    protected void createChildren() {
    }

    // Записываем контент элемента.
    @Override
    public void writeElement(String prefix, UriMappingWriter xmlTargetWriter, String elementName) {
        // If the DrawingML main namespace is not already bound to "a", the namespace is given
        // explicitly. Otherwise null is passed so the existing binding is reused.
        if (!"a".equals(xmlTargetWriter.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")))
            xmlTargetWriter.writeStartElement(prefix, elementName, "http://schemas.openxmlformats.org/drawingml/2006/main");
        else
            xmlTargetWriter.writeStartElement(prefix, elementName, null);

        if (paragraphProperties != null)
            paragraphProperties.writeElement("a", xmlTargetWriter, "pPr");

        Iterator<NamedValue> iterator = runs.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue run = iterator.next();
                // The stored tag name selects the cast. Index 4 (math) is written with prefix
                // "a14" and the others with "a".
                switch (elementNames.getIndex(run.getName())) {
                    case 1:
                        ((TextRun)run.getValue()).writeElement("a", xmlTargetWriter, run.getName());
                        break;
                    case 2:
                        ((TextLineBreakElementData)run.getValue()).writeElement("a", xmlTargetWriter, run.getName());
                        break;
                    case 3:
                        ((TextFieldElementData)run.getValue()).writeElement("a", xmlTargetWriter, run.getName());
                        break;
                    case 4:
                        ((TextMath)run.getValue()).writeElement("a14", xmlTargetWriter, run.getName());
                        break;
                    default:
                        break;
                }
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable. The finally block does
            // this even if writing a child throws.
            if (TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (endParaRPr != null)
            endParaRPr.writeElement("a", xmlTargetWriter, "endParaRPr");

        xmlTargetWriter.writeEndElement();
    }

    public final TextParagraphPropertiesData.AddDelegate getPPrFactory() {
        return pPrFactory;
    }

    /**
     * Allows only one pPr. This includes a pPr that came from parsing, so calling this after
     * parsing a paragraph with pPr throws.
     */
    private TextParagraphPropertiesData createPPr() {
        if (paragraphProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <pPr> element can be added.");

        paragraphProperties = new TextParagraphPropertiesData();
        return paragraphProperties;
    }

    public final TextCharacterProperties.TextCharacterPropertiesFactory getEndParaRPrFactory() {
        return endParaRPrFactory;
    }

    public final TextCharacterProperties.TextCharacterPropertiesSetter getEndParaRPrSetter() {
        return endParaRPrSetter;
    }

    /**
     * Like createPPr, throws once endParaRPr exists, whether it was parsed or created earlier.
     */
    private TextCharacterProperties createEndParaRPr() {
        if (endParaRPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <endParaRPr> element can be added.");

        endParaRPr = new TextCharacterProperties();
        return endParaRPr;
    }

    /**
     * Unlike createEndParaRPr, this replaces an existing value without a check and accepts
     * whatever object the caller supplies.
     */
    private void setEndParaRPr(TextCharacterProperties endParaRPr) {
        this.endParaRPr = endParaRPr;
    }

    public final NamedValue.Factory getTextRunFactory() {
        return textRunFactory;
    }

    /**
     * Appends a new empty child chosen by tag name and returns it. For example, "br" maps to index
     * 2 and appends a NamedValue holding a new TextLineBreakElementData. "pPr" maps to index 0,
     * hits the default branch and throws "Wrong element: pPr" without changing the list.
     */
    private NamedValue createRun(String chromeName) {
        NamedValue namedValue;
        switch (elementNames.getIndex(chromeName)) {
            case 1:
                namedValue = new NamedValue("r", new TextRun());
                break;
            case 2:
                namedValue = new NamedValue("br", new TextLineBreakElementData());
                break;
            case 3:
                namedValue = new NamedValue("fld", new TextFieldElementData());
                break;
            case 4:
                namedValue = new NamedValue("m", new TextMath());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", chromeName));
        }
        runs.addItem(namedValue);
        return namedValue;
    }

    public final TextParagraphPropertiesData getPPr() {
        return paragraphProperties;
    }

    /**
     * Returns the children as an array in the order they were parsed or created.
     */
    public final NamedValue[] getChildren() {
        return runs.toArray(new NamedValue[0]);
    }

    public final TextCharacterProperties getEndParaRPr() {
        return endParaRPr;
    }


    /**
     * Abstract delegate base with no members of its own.
     */
    public abstract static class ParagraphDelegate extends DelegateBase {
    }

    /**
     * Delegate type whose implementations supply a TextParagraphParser through create.
     */
    public abstract static class ParagraphFactory extends DelegateBase {
        public abstract TextParagraphParser create();
    }
}
