/*
 * Parses a run-level element that carries a uri attribute, a required element attribute, an
 * optional properties child and an ordered list of mixed content children, and writes it back in a
 * fixed layout. One name table serves every step: indices 0 to 32 are child element names, and 33
 * and 34 are attribute names. parseElement, readAttributes, createChild and writeElement all
 * switch on these positions. Content children are kept in children as NamedValue pairs whose name
 * is the tag, so writeElement recovers each child's type from that name and emits the children in
 * insertion order. The properties child is held in its own field and is always written before the
 * list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SmartTag extends ElementBase3
{
    /**
     * Value of the attribute at table index 33; it is optional on output.
     */
    private String uri;
    /**
     * Value of the attribute at table index 34; writeElement asserts that it is set and then
     * writes it.
     */
    private String element;
    /**
     * Each properties child that is parsed overwrites this field, so only the last one is kept.
     */
    private SmartTagPr smartTagPr;
    /**
     * Content children in document or creation order, each tagged with its element name. The list
     * is assigned only in reset, so reset must have run before parseElement or createChild adds to
     * it.
     */
    private List<NamedValue> children;
    /**
     * Built in initDelegates. Of the three delegates, only addContentDelegate does more than
     * return an identifier: it forwards to createChild.
     */
    private SmartTagPr.AddSmartTagPrDelegate addSmartTagPrDelegate;
    private SmartTagPr.SetSmartTagPrDelegate setSmartTagPrDelegate;
    private NamedValue.Factory addContentDelegate;
    /**
     * Every switch in this class uses these positions, so inserting or reordering an entry shifts
     * all of them, in parsing, creation and writing alike.
     */
    private static final AttributeNameTable elementNames;
    static
    {
        elementNames = new AttributeNameTable("smartTagPr",
                "customXml",
                "smartTag",
                "sdt",
                "r",
                "proofErr",
                "permStart",
                "permEnd",
                "bookmarkStart",
                "bookmarkEnd",
                "moveFromRangeStart",
                "moveFromRangeEnd",
                "moveToRangeStart",
                "moveToRangeEnd",
                "commentRangeStart",
                "commentRangeEnd",
                "customXmlInsRangeStart",
                "customXmlInsRangeEnd",
                "customXmlDelRangeStart",
                "customXmlDelRangeEnd",
                "customXmlMoveFromRangeStart",
                "customXmlMoveFromRangeEnd",
                "customXmlMoveToRangeStart",
                "customXmlMoveToRangeEnd",
                "ins",
                "del",
                "moveFrom",
                "moveTo",
                "oMathPara",
                "oMath",
                "fldSimple",
                "hyperlink",
                "subDoc",
                "w_Uri",
                "w_Element");
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName;
        // Kept so the loop can stop at the matching end tag; the match compares local names only.
        elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing tag has no children and no end tag to wait for, and looping would read on
        // into the parent.
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean processed;
        processed = false;
        // A skipped child already advanced the reader; stop at this element's end tag (node type 15)
        while ((processed && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
        {
            processed = false;
            // Text and other non-element nodes are passed over without effect.
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Each recognised child is parsed by its own constructor from the current
                // position. processed stays false afterwards, so the next pass calls read. The
                // loop therefore expects each constructor to leave the reader on the child's last
                // node; otherwise the following sibling would be read past unseen.
                switch (elementNames.indexOf(reader.getLocalName()))
                {
                    // The properties child goes to its own field rather than into children, so it
                    // never takes part in the list order.
                    case 0 :

                        smartTagPr = new SmartTagPr(reader);
                        break;

                    case 1 :
                    {
                        // Example: a customXml child looks up index 1 and is stored as a
                        // NamedValue named customXml. writeElement later maps that name back to
                        // index 1 and to the same cast.
                        CustomXmlRunElement customXml = new CustomXmlRunElement(reader);
                        children.addItem(new NamedValue("customXml", customXml));
                        break;
                    }

                    case 2 :
                    {
                        // A nested element of the same kind is parsed by a new instance, which
                        // reads its own attributes and children.
                        SmartTag smartTag = new SmartTag(reader);
                        children.addItem(new NamedValue("smartTag", smartTag));
                        break;
                    }

                    case 3 :
                    {
                        SdtRunElement sdt = new SdtRunElement(reader);
                        children.addItem(new NamedValue("sdt", sdt));
                        break;
                    }

                    case 4 :
                    {
                        // Each case stores its child under the same string as its table entry.
                        // writeElement and createChild look that name up again, so a different
                        // string would leave the child unmatched on output.
                        Run run = new Run(reader);
                        children.addItem(new NamedValue("r", run));
                        break;
                    }

                    case 5 :
                    {
                        TypeElement proofErr = new TypeElement(reader);
                        children.addItem(new NamedValue("proofErr", proofErr));
                        break;
                    }

                    case 6 :
                    {
                        EditGroupElement permStart = new EditGroupElement(reader);
                        children.addItem(new NamedValue("permStart", permStart));
                        break;
                    }

                    case 7 :
                    {
                        DisplacedIdStringElement permEnd = new DisplacedIdStringElement(reader);
                        children.addItem(new NamedValue("permEnd", permEnd));
                        break;
                    }

                    case 8 :
                    {
                        // Start and end markers are kept as separate sibling entries. Nothing here
                        // pairs them, so each is stored and written back on its own.
                        AliasElement bookmarkStart = new AliasElement(reader);
                        children.addItem(new NamedValue("bookmarkStart", bookmarkStart));
                        break;
                    }

                    case 9 :
                    {
                        DisplacedIdElement bookmarkEnd = new DisplacedIdElement(reader);
                        children.addItem(new NamedValue("bookmarkEnd", bookmarkEnd));
                        break;
                    }

                    case 10 :
                    {
                        AuthorDateElement moveFromRangeStart = new AuthorDateElement(reader);
                        children.addItem(new NamedValue("moveFromRangeStart", moveFromRangeStart));
                        break;
                    }

                    case 11 :
                    {
                        DisplacedIdElement moveFromRangeEnd = new DisplacedIdElement(reader);
                        children.addItem(new NamedValue("moveFromRangeEnd", moveFromRangeEnd));
                        break;
                    }

                    case 12 :
                    {
                        AuthorDateElement moveToRangeStart = new AuthorDateElement(reader);
                        children.addItem(new NamedValue("moveToRangeStart", moveToRangeStart));
                        break;
                    }

                    case 13 :
                    {
                        DisplacedIdElement moveToRangeEnd = new DisplacedIdElement(reader);
                        children.addItem(new NamedValue("moveToRangeEnd", moveToRangeEnd));
                        break;
                    }

                    case 14 :
                    {
                        DisplacedIdElement commentRangeStart = new DisplacedIdElement(reader);
                        children.addItem(new NamedValue("commentRangeStart", commentRangeStart));
                        break;
                    }

                    case 15 :
                    {
                        DisplacedIdElement commentRangeEnd = new DisplacedIdElement(reader);
                        children.addItem(new NamedValue("commentRangeEnd", commentRangeEnd));
                        break;
                    }

                    case 16 :
                    {
                        // The four custom XML range kinds alternate start and end in the table:
                        // each start sits at an even index from 16 to 22 and its end at the next
                        // odd one.
                        RevisionInfo customXmlInsRangeStart = new RevisionInfo(reader);
                        children.addItem(new NamedValue("customXmlInsRangeStart", customXmlInsRangeStart));
                        break;
                    }

                    case 17 :
                    {
                        IdElement customXmlInsRangeEnd = new IdElement(reader);
                        children.addItem(new NamedValue("customXmlInsRangeEnd", customXmlInsRangeEnd));
                        break;
                    }

                    case 18 :
                    {
                        RevisionInfo customXmlDelRangeStart = new RevisionInfo(reader);
                        children.addItem(new NamedValue("customXmlDelRangeStart", customXmlDelRangeStart));
                        break;
                    }

                    case 19 :
                    {
                        IdElement customXmlDelRangeEnd = new IdElement(reader);
                        children.addItem(new NamedValue("customXmlDelRangeEnd", customXmlDelRangeEnd));
                        break;
                    }

                    case 20 :
                    {
                        RevisionInfo customXmlMoveFromRangeStart = new RevisionInfo(reader);
                        children.addItem(new NamedValue("customXmlMoveFromRangeStart", customXmlMoveFromRangeStart));
                        break;
                    }

                    case 21 :
                    {
                        IdElement customXmlMoveFromRangeEnd = new IdElement(reader);
                        children.addItem(new NamedValue("customXmlMoveFromRangeEnd", customXmlMoveFromRangeEnd));
                        break;
                    }

                    case 22 :
                    {
                        RevisionInfo customXmlMoveToRangeStart = new RevisionInfo(reader);
                        children.addItem(new NamedValue("customXmlMoveToRangeStart", customXmlMoveToRangeStart));
                        break;
                    }

                    case 23 :
                    {
                        IdElement customXmlMoveToRangeEnd = new IdElement(reader);
                        children.addItem(new NamedValue("customXmlMoveToRangeEnd", customXmlMoveToRangeEnd));
                        break;
                    }

                    case 24 :
                    {
                        // The four tracked-change wrappers share one type, and only the stored
                        // name, ins, del, moveFrom or moveTo, tells them apart on output.
                        TrackedRun ins = new TrackedRun(reader);
                        children.addItem(new NamedValue("ins", ins));
                        break;
                    }

                    case 25 :
                    {
                        TrackedRun del = new TrackedRun(reader);
                        children.addItem(new NamedValue("del", del));
                        break;
                    }

                    case 26 :
                    {
                        TrackedRun moveFrom = new TrackedRun(reader);
                        children.addItem(new NamedValue("moveFrom", moveFrom));
                        break;
                    }

                    case 27 :
                    {
                        TrackedRun moveTo = new TrackedRun(reader);
                        children.addItem(new NamedValue("moveTo", moveTo));
                        break;
                    }

                    case 28 :
                    {
                        // Both math children are stored like the others, but writeElement writes
                        // them with prefix m instead of w.
                        OMathParagraph oMathPara = new OMathParagraph(reader);
                        children.addItem(new NamedValue("oMathPara", oMathPara));
                        break;
                    }

                    case 29 :
                    {
                        OMath oMath = new OMath(reader);
                        children.addItem(new NamedValue("oMath", oMath));
                        break;
                    }

                    case 30 :
                    {
                        // This child and the hyperlink below are written back through writeXml
                        // rather than writeElement.
                        SimpleField fldSimple = new SimpleField(reader);
                        children.addItem(new NamedValue("fldSimple", fldSimple));
                        break;
                    }

                    case 31 :
                    {
                        Hyperlink hyperlink = new Hyperlink(reader);
                        children.addItem(new NamedValue("hyperlink", hyperlink));
                        break;
                    }

                    case 32 :
                    {
                        MovieElement subDoc = new MovieElement(reader);
                        children.addItem(new NamedValue("subDoc", subDoc));
                        break;
                    }

                    // Any other local name is skipped with its subtree and not stored, so it does
                    // not appear on write. This includes the two attribute entries at 33 and 34.
                    default :
                        reader.skip();
                        processed = true;
                        break;

                }

            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            boolean processed;
            processed = false;
            // Namespace declarations are passed over.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            // The raw name is tried first against entries 33 and 34. Only when it matches neither
            // is the qualifiedName form tried.
            switch (elementNames.indexOf(reader.getName()))
            {
                case 33 :
                    this.uri = reader.getValue();
                    processed = true;
                    break;

                case 34 :
                    this.element = reader.getValue();
                    processed = true;
                    break;

                default :
                    break;

            }

            if (processed == false)
            {
                switch (elementNames.indexOf(qualifiedName(reader)))
                {
                    case 33 :
                        this.uri = reader.getValue();
                        break;

                    case 34 :
                        this.element = reader.getValue();
                        break;

                    default :
                        break;

                }

            }

        }

        // Moves back from the last attribute to the element node, which the isEmptyElement check
        // in parseElement then reads.
        reader.moveToElement();
    }

    public SmartTag(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public SmartTag()
    {
        super();
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Only the children list is recreated here; uri, element and smartTagPr are not touched.
        children = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
        // Each anonymous delegate returns a fixed identifier string from getDelegateId.
        addSmartTagPrDelegate = new SmartTagPr.AddSmartTagPrDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SmartTagRunElementData.AddSmartTagPrInternal()";
            }

        };
        setSmartTagPrDelegate = new SmartTagPr.SetSmartTagPrDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SmartTagRunElementData.SetSmartTagPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SmartTagPrElementData)";
            }

        };
        // A caller holding this factory creates a child by tag name. The child is appended to
        // children before it is returned, so it is written after all earlier entries.
        addContentDelegate = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SmartTagRunElementData.AddPContentInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return createChild(name);
            }

        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String tag)
    {
        // Output order is fixed: start tag, attributes, properties child, content list, end tag.
        // The attributes have to come before any child element is started.
        writer.writeStartElement(ns, tag, null);
        if (uri != null)
        {
            writer.writeUriAttribute("w:uri", uri);
        }
        // The element attribute is required, so it is checked with Debug.assertTrue before it is
        // written.
        Debug.assertTrue((element != null), "Required property \"W_Element\" is uninitialized.");
        writer.writeUriAttribute("w:element", element);
        // Written ahead of every list child, wherever it stood in the source.
        if (smartTagPr != null)
        {
            smartTagPr.writeElement("w", writer, "smartTagPr");
        }
        Iterator<NamedValue> iterator;
        iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue item;
                item = iterator.next();
                // The stored name picks both the cast and the tag written. For example, an item
                // named del gives index 25, is cast to TrackedRun and is written as del under
                // prefix w. Names at 0, 33, 34 or outside the table have no case, and such an item
                // is written nowhere.
                switch (elementNames.indexOf(item.getName()))
                {
                    case 1 :
                        ((CustomXmlRunElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 2 :
                        ((SmartTag)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 3 :
                        ((SdtRunElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 4 :
                        ((Run)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 5 :
                        ((TypeElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 6 :
                        ((EditGroupElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 7 :
                        ((DisplacedIdStringElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 8 :
                        ((AliasElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 9 :
                        ((DisplacedIdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 10 :
                        ((AuthorDateElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 11 :
                        ((DisplacedIdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 12 :
                        ((AuthorDateElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 13 :
                        ((DisplacedIdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 14 :
                        ((DisplacedIdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 15 :
                        ((DisplacedIdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 16 :
                        ((RevisionInfo)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 17 :
                        ((IdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 18 :
                        ((RevisionInfo)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 19 :
                        ((IdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 20 :
                        ((RevisionInfo)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 21 :
                        ((IdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 22 :
                        ((RevisionInfo)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 23 :
                        ((IdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 24 :
                        ((TrackedRun)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 25 :
                        ((TrackedRun)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 26 :
                        ((TrackedRun)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 27 :
                        ((TrackedRun)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    // Math children take the m prefix.
                    case 28 :
                        ((OMathParagraph)item.getValue()).writeElement("m", writer, item.getName());
                        break;

                    case 29 :
                        ((OMath)item.getValue()).writeElement("m", writer, item.getName());
                        break;

                    // These two types are written through writeXml instead of writeElement.
                    case 30 :
                        ((SimpleField)item.getValue()).writeXml("w", writer, item.getName());
                        break;

                    case 31 :
                        ((Hyperlink)item.getValue()).writeXml("w", writer, item.getName());
                        break;

                    case 32 :
                        ((MovieElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                }

            }

        }
        finally
        {
            // Placed in finally so the iterator is disposed even when a child's write throws
            // partway through the list.
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Builds an empty child for the given tag name, appends it at the end of children and returns
     * it. Content created this way is written after everything parsed or created before it.
     */
    private NamedValue createChild(String name)
    {
        NamedValue child;
        // Only indices 1 to 32 are accepted. smartTagPr at index 0, the two attribute names and
        // any unknown name fall to default and throw.
        switch (elementNames.indexOf(name))
        {
            case 1 :
                child = new NamedValue("customXml", new CustomXmlRunElement());
                break;

            case 2 :
                child = new NamedValue("smartTag", new SmartTag());
                break;

            case 3 :
                child = new NamedValue("sdt", new SdtRunElement());
                break;

            case 4 :
                child = new NamedValue("r", new Run());
                break;

            case 5 :
                child = new NamedValue("proofErr", new TypeElement());
                break;

            case 6 :
                child = new NamedValue("permStart", new EditGroupElement());
                break;

            case 7 :
                child = new NamedValue("permEnd", new DisplacedIdStringElement());
                break;

            case 8 :
                child = new NamedValue("bookmarkStart", new AliasElement());
                break;

            case 9 :
                child = new NamedValue("bookmarkEnd", new DisplacedIdElement());
                break;

            case 10 :
                child = new NamedValue("moveFromRangeStart", new AuthorDateElement());
                break;

            case 11 :
                child = new NamedValue("moveFromRangeEnd", new DisplacedIdElement());
                break;

            case 12 :
                child = new NamedValue("moveToRangeStart", new AuthorDateElement());
                break;

            case 13 :
                child = new NamedValue("moveToRangeEnd", new DisplacedIdElement());
                break;

            case 14 :
                child = new NamedValue("commentRangeStart", new DisplacedIdElement());
                break;

            case 15 :
                child = new NamedValue("commentRangeEnd", new DisplacedIdElement());
                break;

            case 16 :
                child = new NamedValue("customXmlInsRangeStart", new RevisionInfo());
                break;

            case 17 :
                child = new NamedValue("customXmlInsRangeEnd", new IdElement());
                break;

            case 18 :
                child = new NamedValue("customXmlDelRangeStart", new RevisionInfo());
                break;

            case 19 :
                child = new NamedValue("customXmlDelRangeEnd", new IdElement());
                break;

            case 20 :
                child = new NamedValue("customXmlMoveFromRangeStart", new RevisionInfo());
                break;

            case 21 :
                child = new NamedValue("customXmlMoveFromRangeEnd", new IdElement());
                break;

            case 22 :
                child = new NamedValue("customXmlMoveToRangeStart", new RevisionInfo());
                break;

            case 23 :
                child = new NamedValue("customXmlMoveToRangeEnd", new IdElement());
                break;

            // Example: createChild("ins") gives index 24, so a new TrackedRun is stored under the
            // name ins.
            case 24 :
                child = new NamedValue("ins", new TrackedRun());
                break;

            case 25 :
                child = new NamedValue("del", new TrackedRun());
                break;

            case 26 :
                child = new NamedValue("moveFrom", new TrackedRun());
                break;

            case 27 :
                child = new NamedValue("moveTo", new TrackedRun());
                break;

            case 28 :
                child = new NamedValue("oMathPara", new OMathParagraph());
                break;

            case 29 :
                child = new NamedValue("oMath", new OMath());
                break;

            case 30 :
                child = new NamedValue("fldSimple", new SimpleField());
                break;

            case 31 :
                child = new NamedValue("hyperlink", new Hyperlink());
                break;

            case 32 :
                child = new NamedValue("subDoc", new MovieElement());
                break;

            default :
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat3("Wrong element: ", name));
        }
        // Reached only after a matching case, so a rejected name adds nothing to the list.
        children.addItem(child);
        return child;
    }

}
