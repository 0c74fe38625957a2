/*
 * Reads and writes a markup-compatibility AlternateContent element. Parsing stores the Ignorable,
 * MustUnderstand and ProcessContent attributes. It collects every Choice child in document order,
 * keeps a Fallback child and skips any other child element. Code that builds the element goes
 * through the factory delegates, which fill the same choices list and fallback field that parsing
 * fills. Writing emits the stored namespace declarations, then the three attributes when they are
 * set, then all choices in list order and finally the fallback, each child under the mc prefix.
 * The collections are created by reset, so reset must have run before parsing or adding.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;

import java.util.Iterator;

public class AlternateContentElement extends ElementBase3
{
    /**
     * Prefix-to-URI pairs filled only through addNamespace and emitted as xmlns declarations on
     * write; parsing never adds to this map.
     */
    private Dictionary<String, String> namespaces;
    private String ignorable;
    private String mustUnderstand;
    private String processContent;
    /**
     * Choice children in the order they were parsed or added, which is also the order they are
     * written in.
     */
    private List<ChoiceElement> choices;
    /**
     * Holds at most one child: addFallback refuses a second one, while parsing a second Fallback
     * element simply replaces the first.
     */
    private FallbackElement fallback;
    private ChoiceElement.ChoiceFactory choiceFactory;
    private ChoiceElement.ChoiceCallback choiceCallback;
    private FallbackElement.FallbackFactory fallbackFactory;
    private FallbackElement.FallbackCallback fallbackCallback;
    /**
     * Entries 0–1 are child element names matched by local name and 2–4 are attribute names; the
     * case labels in parseElement and parseAttributes depend on this order.
     */
    private static final AttributeNameTable markupNames = new AttributeNameTable("Choice",
                                                                                 "Fallback",
                                                                                 "Ignorable",
                                                                                 "MustUnderstand",
                                                                                 "ProcessContent");
    @Override
    protected void parseElement(XmlReader reader)
    {
        // Saved so the loop ends at the first end tag carrying this same local name.
        String staticLocalName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no content, so only its attributes are taken.
        if (reader.isEmptyElement())
            return;
        boolean processedElement = false;
        // After reader.skip() the reader already sits on the next node, so when processedElement
        // is true the short-circuit avoids a read() that would step past that node; read()
        // returning false at end of input ends the loop.
        while ((processedElement == true && !reader.isEof() || reader.read())
               && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), staticLocalName)))
        {
            processedElement = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (markupNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        // The child parses itself from the reader's current position; every Choice
                        // is kept, so two Choice elements give two list entries.
                        ChoiceElement element = new ChoiceElement(reader);
                        choices.addItem(element);
                        break;
                    }
                    case 1:
                    {
                        fallback = new FallbackElement(reader);
                        break;
                    }
                    default:
                    {
                        // An unknown child is passed over together with its whole subtree.
                        reader.skip();
                        processedElement = true;
                        break;
                    }
                }
            }
        }
    }
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not treated as attributes of this element.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean processedAttribute = true;
            // Tries the attribute name as the reader reports it first; when that is not in the
            // table, the name from qualifiedName gets a second try, and an attribute matching
            // neither is ignored.
            switch (markupNames.indexOf(reader.getName()))
            {
                case 2:
                {
                    ignorable = reader.getValue();
                    break;
                }
                case 3:
                {
                    mustUnderstand = reader.getValue();
                    break;
                }
                case 4:
                {
                    processContent = reader.getValue();
                    break;
                }
                default:
                {
                    processedAttribute = false;
                    break;
                }
            }
            if (!processedAttribute)
            {
                switch (markupNames.indexOf(qualifiedName(reader)))
                {
                    case 2:
                    {
                        ignorable = reader.getValue();
                        break;
                    }
                    case 3:
                    {
                        mustUnderstand = reader.getValue();
                        break;
                    }
                    case 4:
                    {
                        processContent = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which isEmptyElement and
        // the child loop in parseElement need.
        reader.moveToElement();
    }
    public AlternateContentElement(XmlReader reader)
    {
        parseFrom(reader);
    }
    public AlternateContentElement()
    {
        initDefaults();
    }
    @Override
    protected void reset()
    {
        // Both collections are created here; addNamespace, addChoice and parseElement all assume
        // they exist.
        namespaces = new Dictionary<String, String>();
        choices = new List<ChoiceElement>();
    }
    @Override
    protected void initDelegates()
    {
        // Its create appends a new empty Choice to this element and returns it for the caller to
        // fill.
        choiceFactory = new ChoiceElement.ChoiceFactory()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_AlternateContentElementData.AddChoiceInternal()";
            }
            @Override
            public ChoiceElement create()
            {
                return addChoice();
            }
        };
        choiceCallback = new ChoiceElement.ChoiceCallback()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_AlternateContentElementData.AppendChoiceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_ChoiceElementData)";
            }
        };
        // Its create goes through addFallback, so a second call on the same element throws.
        fallbackFactory = new FallbackElement.FallbackFactory()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_AlternateContentElementData.AddFallbackInternal()";
            }
            @Override
            public FallbackElement create()
            {
                return addFallback();
            }
        };
        fallbackCallback = new FallbackElement.FallbackCallback()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_AlternateContentElementData.SetFallbackInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_FallbackElementData)";
            }
        };
    }
    @Override
    protected void createChildren()
    {
    }
    @Override
    public void writeElement(String prefix, UriMappingWriter output, String writeAs)
    {
        output.writeStartElement(prefix, writeAs, null);
        // Declarations are written right after the start tag, before the mc attributes and the
        // children. For an entry ("a", U), nothing is written when output.lookupPrefix(U) already
        // returns "a"; otherwise xmlns:a="U" is added.
        Iterator iterator = namespaces.iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair<String, String> ns = (KeyValuePair<String, String>)iterator.next();
                // Declare the namespace only if the writer does not already map it to this prefix
                if (! (StringHelper.equalsOrdinal(output.lookupPrefix(ns.getValue()), ns.getKey())))
                {
                    output.writeAttribute("xmlns", ns.getKey(), null, ns.getValue());
                }
            }
        }
        finally
        {
            // The iterator is disposed only when it implements IDisposable; otherwise nothing more
            // is done with it.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        if (ignorable != null)
        {
            output.writeUriAttribute("mc:Ignorable", ignorable);
        }
        if (mustUnderstand != null)
        {
            output.writeUriAttribute("mc:MustUnderstand", mustUnderstand);
        }
        if (processContent != null)
        {
            output.writeUriAttribute("mc:ProcessContent", processContent);
        }
        // Choices come before the fallback and are written in list order.
        Iterator choiceIterator = choices.iterator();
        try
        {
            while (choiceIterator.hasNext())
            {
                ChoiceElement choice = (ChoiceElement)choiceIterator.next();
                choice.writeElement("mc", output, "Choice");
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(choiceIterator, IDisposable.class))
            {
                ((IDisposable)choiceIterator).dispose();
            }
        }
        if (fallback != null)
        {
            fallback.writeElement("mc", output, "Fallback");
        }
        output.writeEndElement();
    }
    public final void addNamespace(String prefix, String uri)
    {
        // The pair is written as a declaration on the next writeElement; a repeated prefix is
        // handled however Dictionary.addItem handles it.
        namespaces.addItem(prefix, uri);
    }
    public final ChoiceElement.ChoiceFactory getChoiceFactory()
    {
        return choiceFactory;
    }
    private ChoiceElement addChoice()
    {
        ChoiceElement element = new ChoiceElement();
        choices.addItem(element);
        return element;
    }
    public final FallbackElement.FallbackFactory getFallbackFactory()
    {
        return fallbackFactory;
    }
    private FallbackElement addFallback()
    {
        // Enforces the one-fallback rule for elements built in code.
        if (fallback != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <fallback> element can be added.");
        fallback = new FallbackElement();
        return fallback;
    }
    public final ChoiceElement[] getChoices()
    {
        return choices.toArray(new ChoiceElement[] { });
    }
    public final FallbackElement getFallback()
    {
        return fallback;
    }
}
