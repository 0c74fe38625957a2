/*
 * Reads and writes a tracked-change wrapper: its id, author and date attributes plus the run-level
 * children it contains. Each child is kept as a NamedValue whose name is the child's local name
 * and whose value is the parsed child object. parseElement maps each child start tag through
 * elementNames to a case number and hands the reader to that child's constructor; writeElement
 * maps the stored name through the same table to cast the value back and write it. The table
 * positions therefore tie together attribute reading, child reading and writing, and a child is
 * written only while its stored name equals its table entry. Nested ins, del, moveFrom and moveTo
 * are read recursively as further TrackedRun objects.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

/**
 * A tracked change around run-level content (w:ins, w:del, w:moveFrom, w:moveTo): the w:id,
 * w:author and w:date attributes and an ordered list of content children, each stored with its
 * element name. The owner keeps the element name, so one class serves all four elements.
 */
public class TrackedRun extends ElementBase3
{
    /**
     * Numeric w:id. It stays 0 unless read, because reset does not touch it, and writeElement
     * always writes it.
     */
    private int id;
    /**
     * w:author, null unless a w:author attribute was read; writeElement asserts that it is set.
     */
    private String author;
    /**
     * One DateTime instance per object; parsing and reset copy into it.
     */
    private DateTime date = new DateTime();
    /**
     * Children in document order; reset replaces the list with an empty one.
     */
    private List<NamedValue> children;
    /**
     * Marks an unset date. reset copies it into date, and writeElement leaves w:date out while
     * date still equals it.
     */
    public static final DateTime DEFAULT_DATE = DateTime.MIN_VALUE.copy();

    /**
     * 0 to 28 are the content children, 29 to 31 the id, author and date attributes.
     */
    private static final AttributeNameTable elementNames = new AttributeNameTable(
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
                "w_Id",
                "w_Author",
                "w_Date");

    /**
     * Reads the attributes first, then walks the content up to this element's end tag, adding one
     * entry per recognised child element. Text, comments and other non-element nodes are passed
     * over.
     */
    @Override
    protected void parseElement(XmlReader reader)
    {
        // Kept so the loop can recognise the matching end tag; only local names are compared,
        // using ordinal comparison.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no content and no end tag, so reading stops after the
        // attributes.
        if (reader.isEmptyElement())
        {
            return;
        }
        // After a skipped subtree the reader already stands on the next node; stop at this
        // element's end tag (node type 15).
        boolean processed = false;
        // When processed is true the reader already stands on the node after a skipped subtree, so
        // no read is done; otherwise read advances the reader, and a false result at the end of
        // input ends the loop. If a skip left the reader at the end of input, read is still called
        // and its result ends the loop.
        while ((processed && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
        {
            // Cleared on every pass, so only the pass directly after a skip avoids reading.
            processed = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Children are matched by local name alone, so both w: and m: children are found.
                // Positions 29 to 31 and names not in the table fall through to default.
                switch (elementNames.indexOf(reader.getLocalName()))
                {
                    // Each case passes the reader, standing on the child's start tag, to that
                    // child's constructor and stores the result under the same local name. The
                    // loop then reads on from wherever the constructor leaves the reader.
                    case 0 :
                    {
                        CustomXmlRunElement customXml = new CustomXmlRunElement(reader);
                        children.addItem(new NamedValue("customXml", customXml));
                        break;
                    }

                    case 1 :
                    {
                        SmartTag smartTag = new SmartTag(reader);
                        children.addItem(new NamedValue("smartTag", smartTag));
                        break;
                    }

                    case 2 :
                    {
                        SdtRunElement sdt = new SdtRunElement(reader);
                        children.addItem(new NamedValue("sdt", sdt));
                        break;
                    }

                    case 3 :
                    {
                        Run run = new Run(reader);
                        children.addItem(new NamedValue("r", run));
                        break;
                    }

                    case 4 :
                    {
                        TypeElement proofErr = new TypeElement(reader);
                        children.addItem(new NamedValue("proofErr", proofErr));
                        break;
                    }

                    case 5 :
                    {
                        EditGroupElement permStart = new EditGroupElement(reader);
                        children.addItem(new NamedValue("permStart", permStart));
                        break;
                    }

                    case 6 :
                    {
                        DisplacedIdStringElement permEnd = new DisplacedIdStringElement(reader);
                        children.addItem(new NamedValue("permEnd", permEnd));
                        break;
                    }

                    case 7 :
                    {
                        AliasElement bookmarkStart = new AliasElement(reader);
                        children.addItem(new NamedValue("bookmarkStart", bookmarkStart));
                        break;
                    }

                    case 8 :
                    {
                        DisplacedIdElement bookmarkEnd = new DisplacedIdElement(reader);
                        children.addItem(new NamedValue("bookmarkEnd", bookmarkEnd));
                        break;
                    }

                    case 9 :
                    {
                        AuthorDateElement moveFromRangeStart = new AuthorDateElement(reader);
                        children.addItem(new NamedValue("moveFromRangeStart", moveFromRangeStart));
                        break;
                    }

                    case 10 :
                    {
                        DisplacedIdElement moveFromRangeEnd = new DisplacedIdElement(reader);
                        children.addItem(new NamedValue("moveFromRangeEnd", moveFromRangeEnd));
                        break;
                    }

                    case 11 :
                    {
                        AuthorDateElement moveToRangeStart = new AuthorDateElement(reader);
                        children.addItem(new NamedValue("moveToRangeStart", moveToRangeStart));
                        break;
                    }

                    case 12 :
                    {
                        DisplacedIdElement moveToRangeEnd = new DisplacedIdElement(reader);
                        children.addItem(new NamedValue("moveToRangeEnd", moveToRangeEnd));
                        break;
                    }

                    case 13 :
                    {
                        DisplacedIdElement commentRangeStart = new DisplacedIdElement(reader);
                        children.addItem(new NamedValue("commentRangeStart", commentRangeStart));
                        break;
                    }

                    case 14 :
                    {
                        DisplacedIdElement commentRangeEnd = new DisplacedIdElement(reader);
                        children.addItem(new NamedValue("commentRangeEnd", commentRangeEnd));
                        break;
                    }

                    case 15 :
                    {
                        RevisionInfo customXmlInsRangeStart = new RevisionInfo(reader);
                        children.addItem(new NamedValue("customXmlInsRangeStart", customXmlInsRangeStart));
                        break;
                    }

                    case 16 :
                    {
                        IdElement customXmlInsRangeEnd = new IdElement(reader);
                        children.addItem(new NamedValue("customXmlInsRangeEnd", customXmlInsRangeEnd));
                        break;
                    }

                    case 17 :
                    {
                        RevisionInfo customXmlDelRangeStart = new RevisionInfo(reader);
                        children.addItem(new NamedValue("customXmlDelRangeStart", customXmlDelRangeStart));
                        break;
                    }

                    case 18 :
                    {
                        IdElement customXmlDelRangeEnd = new IdElement(reader);
                        children.addItem(new NamedValue("customXmlDelRangeEnd", customXmlDelRangeEnd));
                        break;
                    }

                    case 19 :
                    {
                        RevisionInfo customXmlMoveFromRangeStart = new RevisionInfo(reader);
                        children.addItem(new NamedValue("customXmlMoveFromRangeStart", customXmlMoveFromRangeStart));
                        break;
                    }

                    case 20 :
                    {
                        IdElement customXmlMoveFromRangeEnd = new IdElement(reader);
                        children.addItem(new NamedValue("customXmlMoveFromRangeEnd", customXmlMoveFromRangeEnd));
                        break;
                    }

                    case 21 :
                    {
                        RevisionInfo customXmlMoveToRangeStart = new RevisionInfo(reader);
                        children.addItem(new NamedValue("customXmlMoveToRangeStart", customXmlMoveToRangeStart));
                        break;
                    }

                    case 22 :
                    {
                        IdElement customXmlMoveToRangeEnd = new IdElement(reader);
                        children.addItem(new NamedValue("customXmlMoveToRangeEnd", customXmlMoveToRangeEnd));
                        break;
                    }

                    // A nested tracked change is read by a new TrackedRun, recursively, and kept
                    // under its own local name, which writeElement later uses as its tag.
                    case 23 :
                    {
                        TrackedRun ins = new TrackedRun(reader);
                        children.addItem(new NamedValue("ins", ins));
                        break;
                    }

                    case 24 :
                    {
                        TrackedRun del = new TrackedRun(reader);
                        children.addItem(new NamedValue("del", del));
                        break;
                    }

                    case 25 :
                    {
                        TrackedRun moveFrom = new TrackedRun(reader);
                        children.addItem(new NamedValue("moveFrom", moveFrom));
                        break;
                    }

                    case 26 :
                    {
                        TrackedRun moveTo = new TrackedRun(reader);
                        children.addItem(new NamedValue("moveTo", moveTo));
                        break;
                    }

                    case 27 :
                    {
                        OMathParagraph oMathPara = new OMathParagraph(reader);
                        children.addItem(new NamedValue("oMathPara", oMathPara));
                        break;
                    }

                    case 28 :
                    {
                        OMath oMath = new OMath(reader);
                        children.addItem(new NamedValue("oMath", oMath));
                        break;
                    }

                    // Unknown children are dropped. skip moves past the whole subtree and sets
                    // processed, so the next pass does not read past the node that skip landed on.
                    default :
                        reader.skip();
                        processed = true;
                        break;
                }
            }
        }
    }

    /**
     * Only w:id, w:author and w:date are kept; every other attribute is ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            // The first lookup uses the name as written. Any result below 29, including -1 for no
            // match, is retried with qualifiedName(reader), so an attribute whose name equals a
            // child element name is not taken for one. A result still below 29 falls to default
            // and is ignored.
            int index = elementNames.indexOf(reader.getName());
            if (index < 29)
            {
                index = elementNames.indexOf(qualifiedName(reader));
            }
            switch (index)
            {
                case 29 :
                    // Stored as an int and written back later through
                    // XmlValueConverter.intToString.
                    id = XmlValueConverter.parseInt(reader.getValue());
                    break;

                case 30 :
                    author = reader.getValue();
                    break;

                case 31 :
                    // The parsed value is copied into the existing date instance instead of
                    // replacing the field. The culture comes from CultureInfo.getCurrentUICulture,
                    // and 16 is passed as the style argument.
                    DateTime.parseExact(reader.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(date);
                    break;

                default :
                    break;
            }
        }
        // Returns to the element node so that isEmptyElement and read in parseElement start from
        // the element itself.
        reader.moveToElement();
    }

    /**
     * Builds the object straight from the reader, which must stand on the element's start tag,
     * since parseElement takes the local name and attributes from the current node.
     */
    public TrackedRun(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    /**
     * Builds an object with no children, for use without a reader.
     */
    public TrackedRun()
    {
        super();
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Copies instead of assigning, so the shared DEFAULT_DATE is not changed later through
        // date.
        DEFAULT_DATE.copyTo(date);
        children = new List<NamedValue>();
    }

    /**
     * No delegates or prebuilt children are needed; children are added only while parsing.
     */
    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    /**
     * Writes w:id, w:author (required), w:date when set, then the children in list order.
     */
    @Override
    public void writeElement(String ns, UriMappingWriter writer, String tag)
    {
        // ns and tag come from the owner, which decides whether this is written as ins, del,
        // moveFrom or moveTo.
        writer.writeStartElement(ns, tag, null);
        // Written on every call, so an id that was never read comes out as "0".
        writer.writeUriAttribute("w:id", XmlValueConverter.intToString(id));
        // This is only a debug assertion; writing goes on with whatever author holds.
        Debug.assertTrue(author != null, "Required property \"W_Author\" is uninitialized.");
        writer.writeUriAttribute("w:author", author);
        // A date still equal to DEFAULT_DATE counts as unset and is left out.
        if (DateTime.notEquals(date, DEFAULT_DATE))
        {
            // Written from a copy of date, with seven fractional-second digits and the K zone
            // specifier.
            writer.writeUriAttribute("w:date", XmlValueConverter.dateTimeToStringFormat(date.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }
        // Children go out in list order, each under its stored name as the tag.
        Iterator<NamedValue> iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue item = iterator.next();
                // The stored name selects the cast, and the value must be of the class its case
                // casts to. A name outside positions 0 to 28 matches no case, and that child is
                // not written.
                switch (elementNames.indexOf(item.getName()))
                {
                    case 0 :
                        ((CustomXmlRunElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 1 :
                        ((SmartTag)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 2 :
                        ((SdtRunElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 3 :
                        ((Run)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 4 :
                        ((TypeElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 5 :
                        ((EditGroupElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 6 :
                        ((DisplacedIdStringElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 7 :
                        ((AliasElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 8 :
                        ((DisplacedIdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 9 :
                        ((AuthorDateElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 10 :
                        ((DisplacedIdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 11 :
                        ((AuthorDateElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 12 :
                        ((DisplacedIdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 13 :
                        ((DisplacedIdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 14 :
                        ((DisplacedIdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 15 :
                        ((RevisionInfo)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 16 :
                        ((IdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 17 :
                        ((RevisionInfo)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 18 :
                        ((IdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 19 :
                        ((RevisionInfo)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 20 :
                        ((IdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 21 :
                        ((RevisionInfo)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 22 :
                        ((IdElement)item.getValue()).writeElement("w", writer, item.getName());
                        break;

                    case 23 :
                        ((TrackedRun)item.getValue()).writeElement("w", writer, item.getName());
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

                    // Both math children use the m prefix; every other child is written with w.
                    case 27 :
                        ((OMathParagraph)item.getValue()).writeElement("m", writer, item.getName());
                        break;

                    case 28 :
                        ((OMath)item.getValue()).writeElement("m", writer, item.getName());
                        break;

                }
            }
        }
        finally
        {
            // Runs even when a child's write throws; in that case writeEndElement is not reached.
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        // Closes the element only after all children, so they are nested inside it.
        writer.writeEndElement();
    }
}
