/*
 * Holds the branches of an alternate-content wrapper around a picture: a fallback picture, three
 * optional chart-extension graphic-frame choices and an optional p14 content-part choice. Each
 * parseElement call fills one of these fields. It picks a choice by the reader's current prefix
 * when that prefix's namespace is in the supported set, and the fallback otherwise. writeElement
 * emits the bare picture when no choice is set; otherwise it emits an mc:AlternateContent block
 * listing every set choice, then the fallback. The add delegates built in initDelegates go through
 * private add methods, which refuse to create a child that already exists.
 */
package com.aspose.slides.internal.odf;

public class AlternateContentPicElement extends ElementBase3
{
    ////// Child Elements

    private PictureParser fallbackElement;
    /**
     * Each choice field stays null until it is parsed or added; writeElement tests these fields
     * for null to choose between the bare picture and the full alternate-content wrapper.
     */
    private GraphicFrameParser choiceCx1Element;
    private GraphicFrameParser choiceCx2Element;
    private GraphicFrameParser choiceCx4Element;
    private ContentPartElement choiceP14Element;

    ////// Child Element Delegates

    public PicElementBase.AddFallbackDelegate fallbackAddDelegate;
    public PicElementBase.SetFallbackDelegate fallbackSetDelegate;
    public GraphicFrameElementBase.AddChoiceDelegate choiceCx1AddDelegate;
    public GraphicFrameElementBase.SetChoiceDelegate choiceCx1SetDelegate;
    public GraphicFrameElementBase.AddChoiceDelegate choiceCx2AddDelegate;
    public GraphicFrameElementBase.SetChoiceDelegate choiceCx2SetDelegate;
    public GraphicFrameElementBase.AddChoiceDelegate choiceCx4AddDelegate;
    public GraphicFrameElementBase.SetChoiceDelegate choiceCx4SetDelegate;
    public ContentPartElement.ContentPartFactory choiceP14AddDelegate;
    public ContentPartElement.ContentPartSetter choiceP14SetDelegate;

    public static abstract class FallbackSetDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * Factory hook whose implementations return a new instance of this element.
     */
    public static abstract class ElementFactory extends com.aspose.slides.ms.System.Delegate
    {
        public abstract AlternateContentPicElement create();
    }

    ////// Construction/Initialization

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Checks run in the order cx1, cx2, cx4, p14. A prefix selects its choice only when its
        // namespace is in the supported set; for example, a cx2 prefix whose chartex namespace is
        // absent from that set falls through to the final else and is parsed as the fallback
        // picture.
        if (com.aspose.slides.internal.markup.MarkupConstants.supportedNamespaces.contains("http://schemas.microsoft.com/office/drawing/2015/9/8/chartex")
                && "cx1".equals(reader.getPrefix()))
            this.choiceCx1Element = new GraphicFrameParser(reader);
        else if (com.aspose.slides.internal.markup.MarkupConstants.supportedNamespaces.contains("http://schemas.microsoft.com/office/drawing/2015/10/21/chartex")
                && "cx2".equals(reader.getPrefix()))
            this.choiceCx2Element = new GraphicFrameParser(reader);
        else if (com.aspose.slides.internal.markup.MarkupConstants.supportedNamespaces.contains("http://schemas.microsoft.com/office/drawing/2016/5/10/chartex")
                && "cx4".equals(reader.getPrefix()))
            this.choiceCx4Element = new GraphicFrameParser(reader);
        else if (com.aspose.slides.internal.markup.MarkupConstants.supportedNamespaces.contains("http://schemas.microsoft.com/office/powerpoint/2010/main")
                && "p14".equals(reader.getPrefix()))
            this.choiceP14Element = new ContentPartElement(reader);
        else
            this.fallbackElement = new PictureParser(reader);
    }

    /**
     * Parses directly from the reader through the base parseFrom, while the no-argument
     * constructor below sets up defaults through initDefaults instead.
     */
    AlternateContentPicElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    AlternateContentPicElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initDelegates()
    {
        // create() calls addFallback, so creating through this delegate throws if a fallback
        // picture is already present.
        this.fallbackAddDelegate = new PicElementBase.AddFallbackDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.AddFallbackInternal()";
            }
            @Override
            public PicElementBase create()
            {
                return addFallback();
            }
        };
        // This set delegate supplies only its identifier and defines no creation method.
        this.fallbackSetDelegate = new PicElementBase.SetFallbackDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.SetFallbackInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_PictureElementData)";
            }
        };

        // The three chart-extension choices follow the same pattern: create() calls the matching
        // addChoiceCx method, which allows one graphic frame per choice.
        this.choiceCx1AddDelegate = new GraphicFrameElementBase.AddChoiceDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.AddChoice_cx1Internal()";
            }
            @Override
            public GraphicFrameElementBase create()
            {
                return addChoiceCx1();
            }
        };
        this.choiceCx1SetDelegate = new GraphicFrameElementBase.SetChoiceDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.SetChoice_cx1Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_GraphicFrameElementData)";
            }
        };

        this.choiceCx2AddDelegate = new GraphicFrameElementBase.AddChoiceDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.AddChoice_cx2Internal()";
            }
            @Override
            public GraphicFrameElementBase create()
            {
                return addChoiceCx2();
            }
        };
        this.choiceCx2SetDelegate = new GraphicFrameElementBase.SetChoiceDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.SetChoice_cx2Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_GraphicFrameElementData)";
            }
        };

        this.choiceCx4AddDelegate = new GraphicFrameElementBase.AddChoiceDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.AddChoice_cx4Internal()";
            }
            @Override
            public GraphicFrameElementBase create()
            {
                return addChoiceCx4();
            }
        };
        this.choiceCx4SetDelegate = new GraphicFrameElementBase.SetChoiceDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.SetChoice_cx4Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_GraphicFrameElementData)";
            }
        };

        // The p14 delegates supply only identifiers and neither creates a content part, so
        // choiceP14Element is assigned only in parseElement.
        this.choiceP14AddDelegate = new ContentPartElement.ContentPartFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.AddChoice_p14Internal()";
            }
        };

        this.choiceP14SetDelegate = new ContentPartElement.ContentPartSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.SetChoice_p14Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_RelElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localNameP)
    {
        // With no choice set there is nothing to wrap: the fallback, if any, is written as a plain
        // pic element with the caller's prefix, and an element with no children writes nothing at
        // all.
        if (this.choiceCx1Element == null && this.choiceCx2Element == null && this.choiceCx4Element == null && this.choiceP14Element == null)
        {
            if (this.fallbackElement != null)
                this.fallbackElement.writeElement(prefix, writer, "pic");
            return;
        }

        // The wrapper is opened in the markup-compatibility namespace under the mc prefix; the
        // nested Choice and Fallback elements reuse the mc prefix with a null namespace argument.
        writer.writeStartElement("mc", "AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006");
        if (this.choiceCx1Element != null)
        {
            // Each Choice first declares its own namespace prefix and then names that prefix in
            // Requires, so a consumer can test support before reading the content. The child is
            // always written under the p prefix as graphicFrame.
            writer.writeStartElement("mc", "Choice", null);
            writer.writeAttribute("xmlns", "cx1", null, "http://schemas.microsoft.com/office/drawing/2015/9/8/chartex");
            writer.writeUriAttribute("Requires", "cx1");
            this.choiceCx1Element.writeElement("p", writer, "graphicFrame");
            writer.writeEndElement();
        }

        if (this.choiceCx2Element != null)
        {
            writer.writeStartElement("mc", "Choice", null);
            writer.writeAttribute("xmlns", "cx2", null, "http://schemas.microsoft.com/office/drawing/2015/10/21/chartex");
            writer.writeUriAttribute("Requires", "cx2");
            this.choiceCx2Element.writeElement("p", writer, "graphicFrame");
            writer.writeEndElement();
        }

        if (this.choiceCx4Element != null)
        {
            writer.writeStartElement("mc", "Choice", null);
            writer.writeAttribute("xmlns", "cx4", null, "http://schemas.microsoft.com/office/drawing/2016/5/10/chartex");
            writer.writeUriAttribute("Requires", "cx4");
            this.choiceCx4Element.writeElement("p", writer, "graphicFrame");
            writer.writeEndElement();
        }

        // The p14 choice is written last among the choices, as p:contentPart rather than a graphic
        // frame.
        if (this.choiceP14Element != null)
        {
            writer.writeStartElement("mc", "Choice", null);
            writer.writeAttribute("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main");
            writer.writeUriAttribute("Requires", "p14");
            this.choiceP14Element.writeElement("p", writer, "contentPart");
            writer.writeEndElement();
        }
        // The fallback comes after every Choice and keeps the caller's prefix for its pic element.
        if (this.fallbackElement != null)
        {
            writer.writeStartElement("mc", "Fallback", null);
            this.fallbackElement.writeElement(prefix, writer, "pic");
            writer.writeEndElement();
        }
        writer.writeEndElement();
    }

///		#region AddDelegate Methods

    private PictureParser addFallback()
    {
        // Rejects a second fallback. parseElement does not pass through this check and simply
        // replaces any existing fallback.
        if (this.fallbackElement != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <pic> element can be added.");

        this.fallbackElement = new PictureParser();
        return this.fallbackElement;
    }

    private GraphicFrameParser addChoiceCx1()
    {
        if (this.choiceCx1Element != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <graphicFrame> element can be added.");

        this.choiceCx1Element = new GraphicFrameParser();
        return this.choiceCx1Element;
    }

    private GraphicFrameParser addChoiceCx2()
    {
        if (this.choiceCx2Element != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <graphicFrame> element can be added.");

        this.choiceCx2Element = new GraphicFrameParser();
        return this.choiceCx2Element;
    }

    private GraphicFrameParser addChoiceCx4()
    {
        if (this.choiceCx4Element != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <graphicFrame> element can be added.");

        this.choiceCx4Element = new GraphicFrameParser();
        return this.choiceCx4Element;
    }

///		#endregion

    public final PictureParser getFallback()
    {
        // Returns the fallback picture, or null when none has been parsed or added.
        return this.fallbackElement;
    }
}
