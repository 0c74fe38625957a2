/*
 * Holds one form-control element as two optional variants, a VML choice and a plain fallback. The
 * variants are filled either from markup through parseElement or through the factory delegates
 * built in initDelegates. Each factory calls a private create method that refuses a second
 * instance of its variant. writeElement wraps the pair in a markup-compatibility AlternateContent
 * block only when a choice exists. A lone fallback is written as a bare control element, and with
 * neither variant set nothing is written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.MarkupConstants;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AlternateContent  extends ElementBase3
{
   public static abstract class AlternateContentSetter extends Delegate { }
   
   public static abstract class AlternateContentFactory extends Delegate
   {
       public abstract AlternateContent create(); 
   }

    public ControlElement.ControlElementFactory fallbackFactory;
    public ControlElement.ControlElementSetter fallbackSetter;
    public ControlElement.ControlElementFactory choiceFactory;
    public ControlElement.ControlElementSetter choiceSetter;
    private ControlElement fallback;
    private ControlElement choice;

    /**
     * Each call replaces the variant it picks, so when two controls of the same kind arrive the
     * later one is kept. A "v"-prefixed control still lands in the fallback when the VML namespace
     * is not in the supported set.
     */
    @Override
    protected void parseElement(XmlReader reader)
    {
        // a "v"-prefixed control goes to the VML choice, anything else to the fallback
        if (MarkupConstants.supportedNamespaces.contains("urn:schemas-microsoft-com:vml") && "v".equals(reader.getPrefix()))
            choice = new ControlElement(reader);
        else
            fallback = new ControlElement(reader);
    }


    /**
     * Reads the content at the reader's current element through the base class's parseFrom, which
     * leads into parseElement.
     */
    AlternateContent(XmlReader reader)
    {
        parseFrom(reader);
    }


    /**
     * Builds an empty instance with both variants null; content is then added through the factory
     * delegates.
     */
    AlternateContent()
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
        // Both factories forward to createFallback and createChoice, so content built through
        // delegates passes the same one-instance check as direct calls.
        fallbackFactory = new ControlElement.ControlElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_ControlElementData.AddFallbackInternal()";
            }

            @Override
            public ControlElement create()
            {
                return AlternateContent.this.createFallback();
            }
        };
        fallbackSetter = new ControlElement.ControlElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_ControlElementData.SetFallbackInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlElementData)";
            }
        };
        choiceFactory = new ControlElement.ControlElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_ControlElementData.AddChoice_vInternal()";
            }

            @Override
            public ControlElement create()
            {
                return AlternateContent.this.createChoice();
            }
        };
        choiceSetter = new ControlElement.ControlElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_ControlElementData.SetChoice_vInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

   @Override
   public void writeElement(String aPrefix, UriMappingWriter writer, String aLocalName)
    {
        // The choice decides the output shape: with a choice the controls are wrapped in
        // AlternateContent, and without one only the fallback is written, unwrapped.
        if (choice != null)
        {
            writer.writeStartElement("mc", "AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006");
            if (choice != null)
            {
                writer.writeStartElement("mc", "Choice", null);
                // The Choice declares the v prefix itself and names it in Requires, so a
                // markup-compatibility reader that does not understand VML uses the Fallback
                // branch instead.
                writer.writeAttributeString("xmlns", "v", null, "urn:schemas-microsoft-com:vml");
                writer.writeAttributeString("Requires", "v");
                // The choice is always written with the "p" prefix, while the fallback below uses
                // the caller's prefix.
                choice.writeElement("p", writer, "control");
                writer.writeEndElement();
            }
            if (fallback != null)
            {
                writer.writeStartElement("mc", "Fallback", null);
                fallback.writeElement(aPrefix, writer, "control");
                writer.writeEndElement();
            }
            writer.writeEndElement();
        }
        else if (fallback != null)
            fallback.writeElement(aPrefix, writer, "control");
    }

   private ControlElement createFallback()
    {
        // Throws on a second call instead of replacing the existing fallback, so an already filled
        // variant is never silently discarded; createChoice keeps the same rule.
        if (fallback != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <control> element can be added.");

        fallback = new ControlElement();
        return fallback;
    }

    private ControlElement createChoice()
    {
        if (choice != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <control> element can be added.");

        choice = new ControlElement();
        return choice;
    }

    public final ControlElement getFallback()
    {
        return fallback;
    }

    public final ControlElement getChoice()
    {
        return choice;
    }

}
