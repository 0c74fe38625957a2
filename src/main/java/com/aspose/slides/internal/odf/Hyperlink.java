/*
 * Represents a w:hyperlink element so that it can be read from an XmlReader, changed and written
 * back. readContent first calls readAttributes to fill the six attribute fields, then walks the
 * children, building a typed object for each known name and appending it to children under that
 * name, while other nodes are dropped. writeXml writes the attributes that are set in a fixed
 * order, then each stored child, choosing its cast and prefix from the same name. Code that builds
 * a hyperlink adds children through addContentDelegate, which calls addPContentInternal. All four
 * switches depend on the positions in ELEMENT_KEYS.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * A hyperlink around run-level content (w:hyperlink): its relationship id, target frame, tooltip,
 * location, history flag and anchor as read, and an ordered list of content children, each
 * stored with its element name.
 */
public class Hyperlink extends XmlElementData
{
    /**
     * Value of r:id. Null means the attribute was not read and writeXml then omits it, and the
     * same null rule holds for the five attribute fields below.
     */
    private java.lang.String id;

    private java.lang.String tgtFrame;

    private java.lang.String tooltip;

    private java.lang.String docLocation;

    /**
     * Value of w:history kept as the raw string; it is not parsed into a boolean, so whatever text
     * was read is written back unchanged.
     */
    private java.lang.String history;

    private java.lang.String anchor;

    /**
     * Each entry pairs an element name with the parsed object. The name alone decides both the
     * cast and the element written in writeXml, so the name and the value type must always agree
     * with the case table.
     */
    private List<NamedValue> children;

    /**
     * Builds an empty child for a given element name and appends it to children.
     */
    private NamedValue.Factory addContentDelegate;

    /**
     * One table serves the r:id attribute (position 0), the child elements (1 to 32) and the
     * other five attributes (33 to 37).
     * The switches in onReadXml, readAttributes, writeXml and addPContentInternal all use these
     * positions. Inserting or moving a name shifts every case after it.
     */
    private static final AttributeNameTable ELEMENT_KEYS = new AttributeNameTable(new java.lang.String[] {
        "r:id",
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
        "w:tgtFrame",
        "w:tooltip",
        "w:docLocation",
        "w:history",
        "w:anchor"
    });

    /**
     * On return the reader stands on this element's end element, or still on its start element
     * when the element is self-closing, or at the end of input if no matching end element comes. A
     * parent that reads this class as a child relies on this to continue reading after it.
     */
    @Override
    protected void readContent(XmlReader reader)
    {
        // Captured before readAttributes moves the reader onto attributes. The loop ends only at
        // the end element carrying this name. A nested customXml child reads through its own end
        // element before control returns here, so that end element does not stop this loop.
        java.lang.String elementName = reader.getLocalName();

        // Must run before the empty check. It ends by returning the reader to the element node, so
        // the check below applies to the element and not to its last attribute.
        readAttributes(reader);

        // A self-closing element carries only attributes; children stays empty.
        if (reader.isEmptyElement())
        {
            return;
        }

        // After a skipped element the reader already stands on the next node; stop at the matching end element (15).
        for (boolean retry = false; (retry && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), elementName)); )
        {
            // retry is cleared at the top of every pass, so only the default branch, which sets it
            // again, makes the next pass skip read().
            retry = false;

            // 1 = element node
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Children are matched by local name alone, so a child named r in any namespace
                // becomes a Run. Local names hold no colon, so they can never match position 0 or
                // the prefixed attribute keys 33 to 37; they either land in 1 to 32 or go to
                // default.
                switch (ELEMENT_KEYS.indexOf(reader.getLocalName()))
                {

                    case 1:
                        {
                            // A nested customXml is parsed recursively by this same class.
                            CustomXmlRunElement tempChild1 = new CustomXmlRunElement(reader);
                            children.addItem(new NamedValue("customXml", tempChild1));
                            // continue goes straight to the loop condition with retry false, so
                            // read() moves the reader on from whatever node the child's
                            // constructor stopped on.
                            continue;
                        }

                    case 2:
                        {
                            SmartTag tempChild2 = new SmartTag(reader);
                            children.addItem(new NamedValue("smartTag", tempChild2));
                            continue;
                        }

                    case 3:
                        {
                            SdtRunElement tempChild3 = new SdtRunElement(reader);
                            children.addItem(new NamedValue("sdt", tempChild3));
                            continue;
                        }

                    case 4:
                        {
                            Run tempChild4 = new Run(reader);
                            children.addItem(new NamedValue("r", tempChild4));
                            continue;
                        }

                    case 5:
                        {
                            // For every position, the type built here must be the one that
                            // writeXml casts to and that addPContentInternal creates; a mismatch
                            // fails with a ClassCastException only later, when the document is
                            // written.
                            TypeElement tempChild5 = new TypeElement(reader);
                            children.addItem(new NamedValue("proofErr", tempChild5));
                            continue;
                        }

                    case 6:
                        {
                            EditGroupElement tempChild6 = new EditGroupElement(reader);
                            children.addItem(new NamedValue("permStart", tempChild6));
                            continue;
                        }

                    case 7:
                        {
                            // permEnd uses DisplacedIdStringElement, not the DisplacedIdElement
                            // used by the other end marks, so the two types must not be swapped
                            // here, in writeXml or in addPContentInternal.
                            DisplacedIdStringElement tempChild7 = new DisplacedIdStringElement(reader);
                            children.addItem(new NamedValue("permEnd", tempChild7));
                            continue;
                        }

                    case 8:
                        {
                            AliasElement tempChild8 = new AliasElement(reader);
                            children.addItem(new NamedValue("bookmarkStart", tempChild8));
                            continue;
                        }

                    case 9:
                        {
                            // Several names share one type. DisplacedIdElement serves bookmarkEnd,
                            // moveFromRangeEnd, moveToRangeEnd, commentRangeStart and
                            // commentRangeEnd, which is why the name is stored with each child.
                            DisplacedIdElement tempChild9 = new DisplacedIdElement(reader);
                            children.addItem(new NamedValue("bookmarkEnd", tempChild9));
                            continue;
                        }

                    case 10:
                        {
                            // Both move range starts use AuthorDateElement; only the stored name
                            // separates moveFromRangeStart from moveToRangeStart when the content
                            // is written back.
                            AuthorDateElement tempChild10 = new AuthorDateElement(reader);
                            children.addItem(new NamedValue("moveFromRangeStart", tempChild10));
                            continue;
                        }

                    case 11:
                        {
                            DisplacedIdElement tempChild11 = new DisplacedIdElement(reader);
                            children.addItem(new NamedValue("moveFromRangeEnd", tempChild11));
                            continue;
                        }

                    case 12:
                        {
                            AuthorDateElement tempChild12 = new AuthorDateElement(reader);
                            children.addItem(new NamedValue("moveToRangeStart", tempChild12));
                            continue;
                        }

                    case 13:
                        {
                            DisplacedIdElement tempChild13 = new DisplacedIdElement(reader);
                            children.addItem(new NamedValue("moveToRangeEnd", tempChild13));
                            continue;
                        }

                    case 14:
                        {
                            DisplacedIdElement tempChild14 = new DisplacedIdElement(reader);
                            children.addItem(new NamedValue("commentRangeStart", tempChild14));
                            continue;
                        }

                    case 15:
                        {
                            DisplacedIdElement tempChild15 = new DisplacedIdElement(reader);
                            children.addItem(new NamedValue("commentRangeEnd", tempChild15));
                            continue;
                        }

                    case 16:
                        {
                            // Custom XML revision range starts share RevisionInfo, and their ends
                            // share IdElement. Only the stored name tells them apart.
                            RevisionInfo tempChild16 = new RevisionInfo(reader);
                            children.addItem(new NamedValue("customXmlInsRangeStart", tempChild16));
                            continue;
                        }

                    case 17:
                        {
                            // Each custom XML range end is an IdElement, unlike the
                            // DisplacedIdElement used by the bookmark, move and comment range
                            // ends.
                            IdElement tempChild17 = new IdElement(reader);
                            children.addItem(new NamedValue("customXmlInsRangeEnd", tempChild17));
                            continue;
                        }

                    case 18:
                        {
                            RevisionInfo tempChild18 = new RevisionInfo(reader);
                            children.addItem(new NamedValue("customXmlDelRangeStart", tempChild18));
                            continue;
                        }

                    case 19:
                        {
                            IdElement tempChild19 = new IdElement(reader);
                            children.addItem(new NamedValue("customXmlDelRangeEnd", tempChild19));
                            continue;
                        }

                    case 20:
                        {
                            RevisionInfo tempChild20 = new RevisionInfo(reader);
                            children.addItem(new NamedValue("customXmlMoveFromRangeStart", tempChild20));
                            continue;
                        }

                    case 21:
                        {
                            IdElement tempChild21 = new IdElement(reader);
                            children.addItem(new NamedValue("customXmlMoveFromRangeEnd", tempChild21));
                            continue;
                        }

                    case 22:
                        {
                            RevisionInfo tempChild22 = new RevisionInfo(reader);
                            children.addItem(new NamedValue("customXmlMoveToRangeStart", tempChild22));
                            continue;
                        }

                    case 23:
                        {
                            IdElement tempChild23 = new IdElement(reader);
                            children.addItem(new NamedValue("customXmlMoveToRangeEnd", tempChild23));
                            continue;
                        }

                    case 24:
                        {
                            // ins, del, moveFrom and moveTo all use TrackedRun. The stored name
                            // decides which element is written back.
                            TrackedRun tempChild24 = new TrackedRun(reader);
                            children.addItem(new NamedValue("ins", tempChild24));
                            continue;
                        }

                    case 25:
                        {
                            TrackedRun tempChild25 = new TrackedRun(reader);
                            children.addItem(new NamedValue("del", tempChild25));
                            continue;
                        }

                    case 26:
                        {
                            TrackedRun tempChild26 = new TrackedRun(reader);
                            children.addItem(new NamedValue("moveFrom", tempChild26));
                            continue;
                        }

                    case 27:
                        {
                            TrackedRun tempChild27 = new TrackedRun(reader);
                            children.addItem(new NamedValue("moveTo", tempChild27));
                            continue;
                        }

                    case 28:
                        {
                            // oMathPara and oMath are matched here by local name like every other
                            // child, although writeXml writes them back under the m prefix.
                            OMathParagraph tempChild28 = new OMathParagraph(reader);
                            children.addItem(new NamedValue("oMathPara", tempChild28));
                            continue;
                        }

                    case 29:
                        {
                            OMath tempChild29 = new OMath(reader);
                            children.addItem(new NamedValue("oMath", tempChild29));
                            continue;
                        }

                    case 30:
                        {
                            SimpleField tempChild30 = new SimpleField(reader);
                            children.addItem(new NamedValue("fldSimple", tempChild30));
                            continue;
                        }

                    case 31:
                        {
                            // A nested hyperlink is read by a new instance of this class, whose
                            // readContent stops on its own end element. This loop's next read()
                            // then moves past that end element, so it never reaches the end test
                            // here even though it has the same local name.
                            Hyperlink tempChild31 = new Hyperlink(reader);
                            children.addItem(new NamedValue("hyperlink", tempChild31));
                            continue;
                        }

                    case 32:
                        {
                            MovieElement tempChild32 = new MovieElement(reader);
                            children.addItem(new NamedValue("subDoc", tempChild32));
                            continue;
                        }

                    default:
                        {
                            // Unrecognized children are skipped together with their subtrees.
                            // Non-element nodes such as text fail the node-type check and are
                            // dropped.
                            reader.skip();
                            // Without retry, the next read() would pass over the node right after
                            // the skipped subtree, so a known child or the closing hyperlink tag
                            // directly behind an unknown element would be missed.
                            retry = true;
                            continue;
                        }
                }
            }
        }
    }

    /**
     * Reads the known attributes; any other attribute is ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not element data.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // handled stays true only for positions 0 and 33 to 37. Any other position, including
            // a child name such as r appearing as an attribute name, falls to default and sends
            // the attribute to the second lookup.
            boolean handled = true;

            // First attempt uses the attribute name as the reader reports it.
            switch (ELEMENT_KEYS.indexOf(reader.getName()))
            {
                // Example: an attribute written as r:id="rId5" has the name r:id at position 0, so
                // id becomes rId5.
                case 0:
                    id = reader.getValue();
                    break;

                case 33:
                    tgtFrame = reader.getValue();
                    break;

                case 34:
                    tooltip = reader.getValue();
                    break;

                case 35:
                    docLocation = reader.getValue();
                    break;

                case 36:
                    history = reader.getValue();
                    break;

                case 37:
                    anchor = reader.getValue();
                    break;

                default:
                    handled = false;
                    break;
            }

            if (!handled)
            {
                // Second attempt uses the name with the prefix that its namespace maps to. A name
                // matching neither attempt is ignored.
                switch (ELEMENT_KEYS.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        id = reader.getValue();
                        break;

                    case 33:
                        tgtFrame = reader.getValue();
                        break;

                    case 34:
                        tooltip = reader.getValue();
                        break;

                    case 35:
                        docLocation = reader.getValue();
                        break;

                    case 36:
                        history = reader.getValue();
                        break;

                    case 37:
                        anchor = reader.getValue();
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, which readContent relies
        // on.
        reader.moveToElement();
    }

    /**
     * Parses from the element the reader currently stands on.
     */
    public Hyperlink(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Builds an empty instance to be filled by code. Every attribute is optional.
     */
    public Hyperlink()
    {
        init();
    }

    @Override
    protected void setDefaults()
    {
        // children must exist before readContent, writeXml or addPContentInternal runs, because
        // all three use it without a null check. The attribute fields are left null, which means
        // absent.
        children = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
        // Lets outside code add content through the private addPContentInternal; every call
        // appends one new child and returns it.
        addContentDelegate = new NamedValue.Factory()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                // A constant label for this factory, the same string for every instance.
                return "Hyperlink.addPContentInternal(String)";
            }

            @Override
            public NamedValue create(java.lang.String name)
            {
                return Hyperlink.this.addPContentInternal(name);
            }
        };
    }

    @Override
    protected void postInit()
    {
    }

    /**
     * The element is written under the prefix and local name passed in, so the caller chooses the
     * tag; nested hyperlinks are written by the loop below as w:hyperlink.
     */
    @Override
    public void writeXml(java.lang.String prefix, UriMappingWriter writer, java.lang.String localName)
    {
        // Attributes follow the element start directly and come before any child; attributes
        // not read are omitted.
        writer.writeStartElement(prefix, localName, null);

        // Attributes are written in the fixed order r:id, w:tgtFrame, w:tooltip, w:docLocation,
        // w:history, w:anchor with these prefixes, whatever order and prefixes they had when read.
        if (id != null)
        {
            writer.writeUriAttribute("r:id", id);
        }

        if (tgtFrame != null)
        {
            writer.writeUriAttribute("w:tgtFrame", tgtFrame);
        }

        if (tooltip != null)
        {
            writer.writeUriAttribute("w:tooltip", tooltip);
        }

        if (docLocation != null)
        {
            writer.writeUriAttribute("w:docLocation", docLocation);
        }

        if (history != null)
        {
            writer.writeUriAttribute("w:history", history);
        }

        if (anchor != null)
        {
            writer.writeUriAttribute("w:anchor", anchor);
        }

        // Children are written in stored order, so the mixed sequence of runs, marks and ranges
        // read from the input is reproduced.
        Iterator iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue item = (NamedValue)iterator.next();
                // The name's position selects both the cast and the element name. An entry whose
                // name maps to position 0 or to no position writes nothing.
                switch (ELEMENT_KEYS.indexOf(item.getName()))
                {
                    // Example: an entry named r has position 4, so its value is cast to Run and
                    // written as w:r. An entry named w:tooltip has position 34, matches no case
                    // and is dropped.
                    case 1:
                        ((CustomXmlRunElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 2:
                        ((SmartTag)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 3:
                        ((SdtRunElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 4:
                        ((Run)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 5:
                        ((TypeElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 6:
                        ((EditGroupElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 7:
                        ((DisplacedIdStringElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 8:
                        ((AliasElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 9:
                        ((DisplacedIdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 10:
                        ((AuthorDateElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 11:
                        ((DisplacedIdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 12:
                        ((AuthorDateElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 13:
                        ((DisplacedIdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 14:
                        ((DisplacedIdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 15:
                        ((DisplacedIdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 16:
                        ((RevisionInfo)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 17:
                        ((IdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 18:
                        ((RevisionInfo)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 19:
                        ((IdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 20:
                        ((RevisionInfo)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 21:
                        ((IdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 22:
                        ((RevisionInfo)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 23:
                        ((IdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 24:
                        ((TrackedRun)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 25:
                        ((TrackedRun)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 26:
                        ((TrackedRun)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 27:
                        ((TrackedRun)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    // Math content is written with the m prefix; every other child uses w.
                    case 28:
                        ((OMathParagraph)item.getValue()).writeElement("m", writer, item.getName());
                        break;

                    case 29:
                        ((OMath)item.getValue()).writeElement("m", writer, item.getName());
                        break;

                    // SimpleField and Hyperlink are written through writeXml and the other child
                    // types through writeElement, so a nested hyperlink runs this same method
                    // recursively with prefix w and name hyperlink.
                    case 30:
                        ((SimpleField)item.getValue()).writeXml("w", writer, item.getName());
                        break;

                    case 31:
                        ((Hyperlink)item.getValue()).writeXml("w", writer, item.getName());
                        break;

                    case 32:
                        ((MovieElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;
                }
            }
        }
        finally
        {
            // Release the iterator if it holds resources.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Creates a default child for a content element name and appends it after any existing
     * entries. It returns the child for the caller to fill.
     */
    private NamedValue addPContentInternal(java.lang.String name)
    {
        NamedValue value;
        // The name is looked up in the same table, so the stored name is the literal of its case
        // and equals the input whenever the lookup succeeds. Example: r is position 4, which gives
        // a new Run stored as r that writeXml later writes as w:r.
        switch (ELEMENT_KEYS.indexOf(name))
        {
            case 1:
                value = new NamedValue("customXml", new CustomXmlRunElement());
                break;

            case 2:
                value = new NamedValue("smartTag", new SmartTag());
                break;

            case 3:
                value = new NamedValue("sdt", new SdtRunElement());
                break;

            case 4:
                value = new NamedValue("r", new Run());
                break;

            case 5:
                value = new NamedValue("proofErr", new TypeElement());
                break;

            case 6:
                value = new NamedValue("permStart", new EditGroupElement());
                break;

            case 7:
                value = new NamedValue("permEnd", new DisplacedIdStringElement());
                break;

            case 8:
                value = new NamedValue("bookmarkStart", new AliasElement());
                break;

            case 9:
                value = new NamedValue("bookmarkEnd", new DisplacedIdElement());
                break;

            case 10:
                value = new NamedValue("moveFromRangeStart", new AuthorDateElement());
                break;

            case 11:
                value = new NamedValue("moveFromRangeEnd", new DisplacedIdElement());
                break;

            case 12:
                value = new NamedValue("moveToRangeStart", new AuthorDateElement());
                break;

            case 13:
                value = new NamedValue("moveToRangeEnd", new DisplacedIdElement());
                break;

            case 14:
                value = new NamedValue("commentRangeStart", new DisplacedIdElement());
                break;

            case 15:
                value = new NamedValue("commentRangeEnd", new DisplacedIdElement());
                break;

            case 16:
                value = new NamedValue("customXmlInsRangeStart", new RevisionInfo());
                break;

            case 17:
                value = new NamedValue("customXmlInsRangeEnd", new IdElement());
                break;

            case 18:
                value = new NamedValue("customXmlDelRangeStart", new RevisionInfo());
                break;

            case 19:
                value = new NamedValue("customXmlDelRangeEnd", new IdElement());
                break;

            case 20:
                value = new NamedValue("customXmlMoveFromRangeStart", new RevisionInfo());
                break;

            case 21:
                value = new NamedValue("customXmlMoveFromRangeEnd", new IdElement());
                break;

            case 22:
                value = new NamedValue("customXmlMoveToRangeStart", new RevisionInfo());
                break;

            case 23:
                value = new NamedValue("customXmlMoveToRangeEnd", new IdElement());
                break;

            case 24:
                value = new NamedValue("ins", new TrackedRun());
                break;

            case 25:
                value = new NamedValue("del", new TrackedRun());
                break;

            case 26:
                value = new NamedValue("moveFrom", new TrackedRun());
                break;

            case 27:
                value = new NamedValue("moveTo", new TrackedRun());
                break;

            case 28:
                value = new NamedValue("oMathPara", new OMathParagraph());
                break;

            case 29:
                value = new NamedValue("oMath", new OMath());
                break;

            case 30:
                value = new NamedValue("fldSimple", new SimpleField());
                break;

            case 31:
                // A new nested Hyperlink has null attributes and no children, so until it is
                // filled it is written as an empty w:hyperlink.
                value = new NamedValue("hyperlink", new Hyperlink());
                break;

            case 32:
                value = new NamedValue("subDoc", new MovieElement());
                break;

            // Position 0, the attribute keys and unknown names are all rejected here.
            default:
                // Throwing here leaves children unchanged, because the append below is never
                // reached.
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
        }

        // Output order follows this list, so the new child is written after every child already
        // present.
        children.addItem(value);
        return value;
    }
}
