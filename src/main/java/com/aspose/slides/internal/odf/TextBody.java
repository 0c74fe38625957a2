/*
 * Models a text body made of body properties, an optional list style and an ordered list of
 * paragraphs. Parsing builds the bodyPr, lstStyle and p children from the reader, appends
 * paragraphs in document order and skips unknown elements. Writing emits bodyPr, then lstStyle
 * when present, then every paragraph. reset creates the paragraph list that both parsing and
 * addParagraph append to, so it must exist before either runs. Delegate objects built in
 * initDelegates let other code add a list style or a paragraph.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TextBody extends ElementBase3
{
    private TextBodyPropertiesParser bodyProperties;
    private DefaultTextStyleData listStyle;
    /**
     * Kept in the order paragraphs are read or added; writeElement emits the p elements in that
     * order.
     */
    private List<TextParagraphParser> paragraphs;
    private DefaultTextStyleData.DefaultTextStyleFactory listStyleAdder;
    private DefaultTextStyleData.DefaultTextStyleSetter listStyleSetter;
    private TextParagraphParser.ParagraphFactory paragraphAdder;
    private TextParagraphParser.ParagraphDelegate paragraphSetter;
    private static final AttributeNameTable childNames = new AttributeNameTable("bodyPr", "lstStyle", "p");
    /**
     * A repeated bodyPr or lstStyle child replaces the earlier one, while each p is appended. The
     * skip flag keeps read() from being called again after reader.skip() has already moved to the
     * next node. The loop ends at the end tag named like the start tag.
     */
    @Override
    protected void parseElement(XmlReader reader)
    {
            String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skip = false;
        while ((skip && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
        {
            skip = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        bodyProperties = new TextBodyPropertiesParser(reader);
                        break;
                    case 1:
                        listStyle = new DefaultTextStyleData(reader);
                        break;
                    case 2:
                        {    TextParagraphParser paragraph = new TextParagraphParser(reader);
                        paragraphs.addItem(paragraph); } 
                        break;
                    default:
                        reader.skip();
                        skip = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public TextBody(XmlReader reader)
    {
        this.parseFrom(reader);
    }

    /** 
     Initializes a new instance of the class with default values.
    */
    public TextBody()
    {
        this.initDefaults();
    }

    @Override
    protected void reset()
    {
        this.paragraphs = new List<TextParagraphParser>();
    }

    /**
     * The two adders forward to addListStyle and addParagraph. The two setter objects override
     * only getDelegateId.
     */
    @Override
    protected void initDelegates()
    {
        listStyleAdder = new DefaultTextStyleData.DefaultTextStyleFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData.AddLstStyleInternal()";
            }

            @Override
            public DefaultTextStyleData get()
            {
                return addListStyle();
            }
        };
        listStyleSetter = new DefaultTextStyleData.DefaultTextStyleSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData.SetLstStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData)";
            }
        };
        paragraphAdder = new TextParagraphParser.ParagraphFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData.AddPInternal()";
            }

            @Override
            public TextParagraphParser create()
            {
                return addParagraph();
            }
        };
        paragraphSetter = new TextParagraphParser.ParagraphDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData)";
            }
        };
    }

    /**
     * Creates empty body properties. writeElement always writes bodyPr, so this field must not be
     * null at write time.
     */
    @Override
    protected void createChildren()
    {
        bodyProperties = new TextBodyPropertiesParser();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        this.bodyProperties.writeElement("a", writer, "bodyPr");
        if (this.listStyle != null)
        this.listStyle.writeElement("a", writer, "lstStyle");
        // The iterator is disposed in finally when it implements IDisposable, so it is released
        // even if writing a paragraph throws.
        Iterator<TextParagraphParser> iterator = paragraphs.iterator();
        try
        {
            while (iterator.hasNext())
            iterator.next().writeElement("a", writer, "p");
        }
        finally
        {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            ((IDisposable)iterator).dispose();
        }
        writer.writeEndElement();
    }

    /**
     Returns the callback that adds the list style element.

    */
    public final DefaultTextStyleData.DefaultTextStyleFactory getListStyleAdder()
    {
        return this.listStyleAdder;
    }

    /**
     * Allows at most one list style: a second call throws instead of replacing the first.
     */
    private DefaultTextStyleData addListStyle()
    {
        if (this.listStyle != null)
            throw new Exception("Only one <lstStyle> element can be added.");
        this.listStyle = new DefaultTextStyleData();
        return this.listStyle;
    }

    /**
     Returns the callback that adds a paragraph.

    */
    public final TextParagraphParser.ParagraphFactory getParagraphAdder()
    {
        return this.paragraphAdder;
    }

    /**
     * Unlike the list style, paragraphs have no limit. Each call appends a new empty paragraph and
     * returns it for the caller to fill.
     */
    private TextParagraphParser addParagraph()
    {
        TextParagraphParser paragraph = new TextParagraphParser();
        this.paragraphs.addItem(paragraph);
        return paragraph;
    }

    /** 
     Defines the body properties which shall be applied to this text.
    */
    public final TextBodyPropertiesParser getBodyProperties() 
    {
        return this.bodyProperties;
    }

    /** 
     This element specifies the list of text styles which are defined at the shape level.
    */
    public final DefaultTextStyleData getListStyle() 
    {
        return this.listStyle;
    }

    /** 
     Paragraphs of text.
    */
    public final TextParagraphParser[] getParagraphArray() 
    {
        // Returns the paragraphs as an array in list order.
        return paragraphs.toArray(new TextParagraphParser[0]);
    }

    /**
     * These delegate types apply, create or set a TextBody, and each declares only its abstract
     * method.
     */
    public abstract static class TextBodySetter extends Delegate {
        public abstract void apply(TextBody parameter);


    }

    public abstract static class TextBodyFactory extends Delegate {
        public abstract TextBody create();

    }

    /**
     * Delegate type through which a parent element sets this element.
     */
    public static abstract class Setter extends com.aspose.slides.ms.System.Delegate
    {
        public abstract void apply(TextBody value);
    }
}
