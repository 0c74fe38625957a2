/*
 * Represents an index entry template: attributes for the outline level and style name, plus an
 * ordered mix of chapter, page-number, text, span and tab-stop child elements. parseElement turns
 * each recognised child into an element object, wraps it in a NamedValue with its tag name and
 * appends it to one shared list, so document order and repeats are kept. writeElement replays that
 * list in the same order after the two attributes. createEntry, reached through the entryResolver
 * delegate, appends an empty entry of a named kind to the same list. The name table serves both
 * the child names (indices 0 to 4) and the attribute names (5 and 6).
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class IndexEntryTemplateElement extends ElementBase3
{
    public abstract static class IndexEntryHandler extends DelegateBase
    {
    }
    public abstract static class IndexEntryResolver extends DelegateBase
    {
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The tag name is captured before the attribute walk, so the loop ends at this element's
        // own end tag.
        String name = reader.getName();
        readAttributes(reader);
        // An empty element has no children and no end tag to look for.
        if (reader.isEmptyElement()) return;
        boolean skip = false;
        // skip is set after reader.skip(), which already leaves the reader on the next node; the
        // flag makes the condition test that node instead of reading past it. The loop ends at the
        // matching end tag or at end of input.
        while ((skip && !reader.isEof() || reader.read())
            && !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), name)))
        {
            skip = false;
            switch (reader.getNodeType()) 
            {
                case XmlReader.ELEMENT:
                    // Element children are matched by their name as read; other node types, such
                    // as text, are ignored.
                    switch (attributeKeys.indexOf(reader.getName()))
                    {
                        case 0:
                          {
                              // Each child becomes its own entry. For children text, tab-stop,
                              // text, the list holds three entries in that order, and writeElement
                              // emits them in that order again.
                              ChapterEntry element = new ChapterEntry(reader);
                              // The stored name is the table key, the same string writeElement
                              // later uses to choose the cast and the output tag.
                              entries.addItem(new NamedValue("index-entry-chapter", element));
                              break;
                          }
                        case 1:
                          {
                              TextStyleNameRefElement element = new TextStyleNameRefElement(reader);
                              entries.addItem(new NamedValue("index-entry-page-number", element));
                              break;
                          }
                        case 2:
                          {
                              TextStyleNameElement element = new TextStyleNameElement(reader);
                              entries.addItem(new NamedValue("index-entry-text", element));
                              break;
                          }
                        case 3:
                          {
                              StyledTextElement element = new StyledTextElement(reader);
                              entries.addItem(new NamedValue("index-entry-span", element));
                              break;
                          }
                        case 4:
                          {
                              TabStopElement element = new TabStopElement(reader);
                              entries.addItem(new NamedValue("index-entry-tab-stop", element));
                              break;
                          }
                        default:
                          {
                              // Unknown children are dropped and never stored in entries.
                              reader.skip();
                              skip = true;
                              break;
                          }
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not element data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) continue;
            switch (attributeKeys.indexOf(reader.getName()))
            {
                case 5:
                    {
                        // OutlineLevelConverter turns the text into the int stored here;
                        // writeElement uses its format method to turn it back.
                        outlineLevel = OutlineLevelConverter.parse(reader.getValue());
                        break;
                    }
                case 6:
                    {
                        styleName = reader.getValue();
                        break;
                    }
                default:
                  {
                      // fall back to the key resolved by the base element
                      switch (attributeKeys.indexOf(qualifiedName(reader)))
                      {
                          case 5:
                              {
                                  outlineLevel = OutlineLevelConverter.parse(reader.getValue());
                                  break;
                              }
                          case 6:
                              {
                                  styleName = reader.getValue();
                                  break;
                              }
                        default:
                                break;
                      }

                      break;
                  }
            }
        }
        // Moves back from the last attribute to the element node, which the empty check and child
        // loop in parseElement expect.
        reader.moveToElement();
    }

    public IndexEntryTemplateElement()
    {
        initDefaults();
    }


    public IndexEntryTemplateElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Set to 0 by reset and written on every output.
     */
    private int outlineLevel;
    private String styleName;

    @Override
    protected void reset()
    {
        // entries is created here, so parseElement, createEntry and writeElement depend on reset
        // having run before them. Each reset discards any entries collected earlier.
        outlineLevel = 0;
        entries = new List();
    }

    /**
     * Created in initDelegates; its create method forwards to createEntry, so a holder of the
     * delegate can add an empty entry by tag name.
     */
    private NamedValue.Factory entryResolver;
    /**
     * Ordered child entries; each value's runtime type must match its name, because writeElement
     * casts by name.
     */
    private List<NamedValue> entries;

    private static final AttributeNameTable attributeKeys = new AttributeNameTable(
        "index-entry-chapter",
        "index-entry-page-number",
        "index-entry-text",
        "index-entry-span",
        "index-entry-tab-stop",
        "text:outline-level",
        "text:style-name"
    );
    @Override
    protected void initDelegates()
    {
        entryResolver = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                // Returns a fixed identifier string for this delegate.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexEntryTemplateElementData.AddIndexEntriesInternal(System.String)";
            }


            @Override
            public NamedValue create(String name)
            {
                // Appends to this element's entries as a side effect, besides returning the new
                // value.
                return createEntry(name);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(ns, name, null);

        // Both attributes are written unconditionally, the style name even when null.
        writer.writeUriAttribute("text:outline-level", OutlineLevelConverter.format(outlineLevel));
        writer.writeUriAttribute("text:style-name", styleName);

        Iterator iterator = entries.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue entry = (NamedValue)iterator.next();
                // Dispatch uses the stored name; an entry whose name is not one of the five child
                // keys matches no case and produces no output.
                switch (attributeKeys.indexOf(entry.getName()))
                {
                    case 0:
                        {
                            ChapterEntry element = (ChapterEntry)entry.getValue();
                            // Children are written under the text prefix with the stored name as
                            // local name, matching the tag they were read from.
                            element.writeElement("text", writer, entry.getName());
                            break;
                        }
                    case 1:
                        {
                            TextStyleNameRefElement element = (TextStyleNameRefElement)entry.getValue();
                            element.writeElement("text", writer, entry.getName());
                            break;
                        }
                    case 2:
                        {
                            TextStyleNameElement element = (TextStyleNameElement)entry.getValue();
                            element.writeElement("text", writer, entry.getName());
                            break;
                        }
                    case 3:
                        {
                            StyledTextElement element = (StyledTextElement)entry.getValue();
                            element.writeElement("text", writer, entry.getName());
                            break;
                        }
                    case 4:
                        {
                            TabStopElement element = (TabStopElement)entry.getValue();
                            element.writeElement("text", writer, entry.getName());
                            break;
                        }
                }
            }
        }
        finally
        {
            // the iterator may hold resources that have to be released
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }

        // The end tag comes after the finally block, so it follows all entries.
        writer.writeEndElement();
    }



    /**
     * Builds an empty child for a known tag name, appends it to entries and returns it; for
     * "index-entry-span" that is a NamedValue holding a new StyledTextElement.
     */
    private NamedValue createEntry(String name)
    {
        NamedValue entry = null;
        switch (attributeKeys.indexOf(name))
        {
            case 0:
                {
                    entry = new NamedValue("index-entry-chapter", new ChapterEntry());
                    break;
                }
            case 1:
                {
                    entry = new NamedValue("index-entry-page-number", new TextStyleNameRefElement());
                    break;
                }
            case 2:
                {
                    entry = new NamedValue("index-entry-text", new TextStyleNameElement());
                    break;
                }
            case 3:
                {
                    entry = new NamedValue("index-entry-span", new StyledTextElement());
                    break;
                }
            case 4:
                {
                    entry = new NamedValue("index-entry-tab-stop", new TabStopElement());
                    break;
                }
            default:
                {
                    // Any other name, including attribute keys such as text:style-name (index 6),
                    // is rejected with an exception.
                    throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
                }
        }

        // Appending happens after the switch, so a name that throws never leaves an entry behind.
        this.entries.addItem(entry);
        return entry;
    }
}
