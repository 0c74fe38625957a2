/*
 * Reads and writes an ODF date-style element and keeps its date, time and text parts in document
 * order. parseElement stores attributes in fields and adds each recognised child to one of two
 * lists: `elements` holds day, month, year and the other parts plus literal text as name/value
 * pairs, and `maps` holds conditional map children. writeElement writes the attributes, then
 * text-properties, then `elements` in list order, then `maps`. A single shared name table turns
 * child names (indices 0–13) and attribute names (14–24) into the switch cases used by parsing,
 * writing and createChild. The no-argument constructor and the delegates let code build the
 * element: createTextProperties creates the one allowed text-properties child, and createChild
 * appends a new empty part.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DateStyleElement2 extends ElementBase3 {
 private String styleName;

 private String language;

 private String country;

 private String title;

 /**
  * Tri-state flag: writeElement treats -1 as not set, writes 1 as "true" and any other value as
  * "false".
  */
 private byte volatileValue;

 /**
  * reset sets this to "1", and writeElement skips it while it still equals "1".
  */
 private String transliterationFormat;

 private String transliterationLanguage;

 private String transliterationCountry;

 private int transliterationStyle;

 /**
  * Written only when true, so a false value is never written out.
  */
 private boolean automaticOrder;

 private int formatSource;

 private TextProperties textProperties;

 /**
  * Ordered date/time parts and literal text, each tagged with its child name; writeElement uses
  * that name to pick the cast, so the name and the value type must match as createChild pairs
  * them.
  */
 private List<NamedValue> elements;

 /**
  * Conditional map children, always written after every entry in `elements`.
  */
 private List<ConditionalStyleElement> maps;

 /**
  * Both defaults are parsed once from their keywords; writeElement compares against them to leave
  * out attributes that still hold the default.
  */
 public static final int DEFAULT_TRANSLITERATION_STYLE = TransliterationStyleCodes.parse("short");

 public static final int DEFAULT_FORMAT_SOURCE = FormatSourceCodes.parse("fixed");

 /**
 Reads the content of the current element.

 @param reader The reader to read the content from.
 */
 @Override
 protected void parseElement(XmlReader reader)
 {
  // Keeps the qualified name so the loop can stop at this element's own end tag and not at a
  // nested one.
  String name = reader.getName();
  readAttributes(reader);
  // An empty element has no children and no end tag, so reading on would move into the sibling
  // nodes.
  if (reader.isEmptyElement()) {
   return;
  }

  // After reader.skip() the reader already sits on the next node, so `skip` makes the next pass
  // test that node without calling read(), which would drop it. The loop stops at the matching end
  // tag or when read() returns false.
  boolean skip = false;
  while ((skip && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlReader.END_ELEMENT &&
                                          StringHelper.equals(reader.getName(), name)))
  {
   skip = false;
   if (reader.getNodeType() == XmlReader.ELEMENT)
   {
    TextProperties textProperties1;
    DayElement dayElement;
    TextualNumberElement monthElement;
    NumberStyleElement3 yearElement;
    NumberStyleCalendar eraElement;
    DayOfWeekElement dayOfWeekElement;
    CalendarStyleElement weekOfYearElement;
    DateStyleElement quarterElement;
    NumberStyleShort hoursElement;
    WrapperElement amPmElement;
    NumberStyleSimple minutesElement;
    NumberStyleElement2 secondsElement;
    String textElement;
    ConditionalStyleElement conditionalStyle;
    // The child's name is looked up in the shared table; only indices 0–13 name children, and any
    // other result falls to the default branch.
    switch (attributeNames.indexOf((reader.getName())))
    {
     case 0:
          textProperties1 = new TextProperties(reader);
          textProperties = textProperties1;
          break;
     case 1:
          dayElement = new DayElement(reader);
          elements.addItem(new NamedValue("day", dayElement));
          break;
     case 2:
          monthElement = new TextualNumberElement(reader);
          elements.addItem(new NamedValue("month", monthElement));
          break;
     case 3:
          yearElement = new NumberStyleElement3(reader);
          elements.addItem(new NamedValue("year", yearElement));
          break;
     case 4:
          eraElement = new NumberStyleCalendar(reader);
          elements.addItem(new NamedValue("era", eraElement));
          break;
     case 5:
          dayOfWeekElement = new DayOfWeekElement(reader);
          elements.addItem(new NamedValue("day-of-week", dayOfWeekElement));
          break;
     case 6:
          weekOfYearElement = new CalendarStyleElement(reader);
          elements.addItem(new NamedValue("week-of-year", weekOfYearElement));
          break;
     case 7:
          quarterElement = new DateStyleElement(reader);
          elements.addItem(new NamedValue("quarter", quarterElement));
          break;
     case 8:
          hoursElement = new NumberStyleShort(reader);
          elements.addItem(new NamedValue("hours", hoursElement));
          break;
     case 9:
          amPmElement = new WrapperElement(reader);
          elements.addItem(new NamedValue("am-pm", amPmElement));
          break;
     case 10:
          minutesElement = new NumberStyleSimple(reader);
          elements.addItem(new NamedValue("minutes", minutesElement));
          break;
     case 11:
          secondsElement = new NumberStyleElement2(reader);
          elements.addItem(new NamedValue("seconds", secondsElement));
          break;
     case 12:
          // Moves onto the child's text node unless the element is empty; if it is empty, the
          // value is read at the element node itself.
          if (!reader.isEmptyElement()) reader.read();
          textElement = reader.getValue();
          elements.addItem(new NamedValue("text", textElement));
          break;
     case 13:
          conditionalStyle = new ConditionalStyleElement(reader);
          maps.addItem(conditionalStyle);
          break;
     // Unknown children are skipped together with their whole subtree.
     default:
      reader.skip();
      skip = true;
      break;
    }
   }
  }
 }

 /**
 Reads all attributes of the current node.

 @param reader The <see cref="XmlReader"/>.
 */
 private void readAttributes(XmlReader reader)
 {
  // Visits every attribute; namespace declarations are ignored before any lookup.
  while (reader.moveToNextAttribute()) {

    // skip "xmlns" this attributes
    if ("xmlns".equals(reader.getPrefix())) {
      continue;
    }

    // The local name is tried first and the qualified name second. For example, "style:name" has
    // local name "name", which is not in the table, so the second switch finds "style:name" at
    // index 14 and sets styleName.
    boolean readValueFromLocalName = true;
    switch (attributeNames.indexOf((reader.getLocalName()))) {
      case 14:
        styleName = reader.getValue();
        break;
      case 15:
        language = reader.getValue();
        break;
      case 16:
        country = reader.getValue();
        break;
      case 17:
        title = reader.getValue();
        break;
      case 18:
        // parseTriState turns the text into the byte form described at the field.
        volatileValue = parseTriState(reader.getValue());
        break;
      case 19:
        transliterationFormat = reader.getValue();
        break;
      case 20:
        transliterationLanguage = reader.getValue();
        break;
      case 21:
        transliterationCountry = reader.getValue();
        break;
      case 22:
        transliterationStyle = TransliterationStyleCodes.parse((reader.getValue()));
        break;
      case 23:
        automaticOrder = XmlConvert.toBoolean((reader.getValue()));
        break;
      case 24:
        formatSource = FormatSourceCodes.parse((reader.getValue()));
        break;

      default:
        readValueFromLocalName = false;
        break;
    }

    // Runs only when the local name matched no attribute index.
    if (!readValueFromLocalName) {
      switch (attributeNames.indexOf((qualifiedName(reader)))) {
        case 14:
           styleName = reader.getValue();
           break;
        case 15:
          language = reader.getValue();
          break;
        case 16:
          country = reader.getValue();
          break;
        case 17:
          title = reader.getValue();
          break;
        case 18:
          volatileValue = parseTriState(reader.getValue());
          break;
        case 19:
          transliterationFormat = reader.getValue();
          break;
        case 20:
          transliterationLanguage = reader.getValue();
          break;
        case 21:
          transliterationCountry = reader.getValue();
          break;
        case 22:
          transliterationStyle = TransliterationStyleCodes.parse((reader.getValue()));
          break;
        case 23:
          automaticOrder = XmlConvert.toBoolean((reader.getValue()));
          break;
        case 24:
          formatSource = FormatSourceCodes.parse((reader.getValue()));
          break;

        default:
          break;
      }
    }
  }

  // Moves the reader back to the element node.
  reader.moveToElement();
 }

 /**
  * Position in this table is the case number in every switch of this class, so inserting or
  * reordering entries shifts all of those cases. Children come first (0–13) and attributes follow
  * (14–24).
  */
 private static final AttributeNameTable attributeNames = new AttributeNameTable("text-properties",

   "day",

   "month",

   "year",

   "era",

   "day-of-week",

   "week-of-year",

   "quarter",

   "hours",

   "am-pm",

   "minutes",

   "seconds",

   "text",

   "map",

   "style:name",

   "number:language",

   "number:country",

   "number:title",

   "style:volatile",

   "number:transliteration-format",

   "number:transliteration-language",


   "number:transliteration-country",

   "number:transliteration-style",

   "number:automatic-order",

   "number:format-source"
 );

 /**
 Initializes a new instance of the {@link DateStyleElement2} class.
 */
 public DateStyleElement2(XmlReader e)
 {
  // Builds the element from the reader's current node.
  parseFrom(e);
 }

 /**
 Initializes a new instance of the {@link DateStyleElement2} class.
 */
 public DateStyleElement2()
 {
  // Builds an element with default values for code that fills it in afterwards.
  initDefaults();
 }

 /**
 Resets the non-optional members of this instance to their default values.
 */
 @Override
 protected void reset()
 {
  // -1 marks the volatile attribute as absent. Together with the other defaults here, it means a
  // freshly reset element writes none of these optional attributes.
  volatileValue = (byte)-1;
  transliterationFormat = "1";
  transliterationStyle = DEFAULT_TRANSLITERATION_STYLE;
  automaticOrder = false;
  formatSource = DEFAULT_FORMAT_SOURCE;
  // Fresh empty lists, so parts added by parsing or createChild start at index 0.
  elements = new List<NamedValue>();
  maps = new List<ConditionalStyleElement>();
 }

 /**
  * Delegate objects built in initDelegates; each one carries an identifier string, and the factory
  * ones forward to this instance's private creators.
  */
 private TextProperties.TextPropertiesFactory addTextPropertiesDelegate;

 private TextProperties.TextPropertiesSetter setTextPropertiesDelegate;

 private NamedValue.Factory addDateTimeAndTextDelegate;

 private ConditionalStyleElement.Adder addMapDelegate;

 private ConditionalStyleElement.Setter appendMapDelegate;

 /**
 Creates the delegates of this instance.
 */
 @Override
 protected void initDelegates()
 {
  // Creates the text-properties child through createTextProperties, which throws if one already
  // exists.
  addTextPropertiesDelegate = new TextProperties.TextPropertiesFactory() {
   @Override
   public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_DateStyleElementData.AddTextPropertiesInternal()"; }

   @Override
   public TextProperties create() { return DateStyleElement2.this.createTextProperties(); }
  };

  // Overrides only the identifier; no setter logic is defined here.
  setTextPropertiesDelegate = new TextProperties.TextPropertiesSetter() {
   @Override
   public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_DateStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)"; }
  };

  // Forwards a child name to createChild, which both builds the part and appends it to `elements`.
  addDateTimeAndTextDelegate = new NamedValue.Factory() {
   @Override
   public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_DateStyleElementData.AddDateTimeAndTextInternal(System.String)"; }

   @Override
   public NamedValue create(String name) { return DateStyleElement2.this.createChild(name); }
  };

  // Both map delegates override only their identifier.
  addMapDelegate = new ConditionalStyleElement.Adder() {
   @Override
   public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_DateStyleElementData.AddMapInternal()"; }
  };

  appendMapDelegate = new ConditionalStyleElement.Setter() {
   @Override
   public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_DateStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)"; }
  };

 }

 /**
  * No children are created up front; parts are added through parsing or createChild.
  */
 @Override
 protected void createChildren()
 {
 }

 /**
 Writes this element to the specified writer.

 @param writer The writer.
 @param name The local name of the element.
 */
 @Override
 public void writeElement(String prefix, UriMappingWriter writer, String name)
 {
  writer.writeStartElement(prefix, name, null);

  // style:name is written without a null check, unlike the optional attributes below.
  writer.writeUriAttribute("style:name", styleName);

  if (language != null) {
      // If the writer has no prefix bound to the text namespace URI, it is declared as "odftext"
      // before the attribute is written; the same check comes before each text-namespace attribute
      // below.
      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
        writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
      }
      writer.writeUriAttribute("number:language", language);
  }

  if (country != null) {
      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
        writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
      }
      writer.writeUriAttribute("number:country", country);
  }

  if (title != null) {
      // The title attribute instead needs the XML Schema namespace, declared as "xs" when unbound.
      if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null) {
        writer.writeAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
      }
      writer.writeUriAttribute("number:title", title);
  }

  // -1 means the attribute is not set
  if (volatileValue != -1) {
    writer.writeUriAttribute("style:volatile", volatileValue == 1 ? "true" : "false");
  }

  // Only a non-default format is written, since "1" is the value reset gives.
  if (!"1".equals(transliterationFormat)) {
      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
        writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
      }
      writer.writeUriAttribute("number:transliteration-format", transliterationFormat);
  }

  if (transliterationLanguage != null) {
      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
        writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
      }
      writer.writeUriAttribute("number:transliteration-language", transliterationLanguage);
  }

  if (transliterationCountry != null) {
      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
        writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
      }
      writer.writeUriAttribute("number:transliteration-country", transliterationCountry);
  }

  if (transliterationStyle != DEFAULT_TRANSLITERATION_STYLE) {
    writer.writeUriAttribute("number:transliteration-style", TransliterationStyleCodes.format(transliterationStyle));
  }

  // The inner check of automaticOrder always gives "true" here, because this branch runs only when
  // it is set.
  if (automaticOrder) {
      {
          if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
              writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
          }
          writer.writeUriAttribute("number:automatic-order", automaticOrder ? "true" : "false");
      }
  }

  if (formatSource != DEFAULT_FORMAT_SOURCE) {
    writer.writeUriAttribute("number:format-source", FormatSourceCodes.format(formatSource));
  }

  // text-properties goes before the parts and the maps, giving a fixed child order.
  if (textProperties != null) {
    textProperties.writeElement("style", writer, "text-properties");
  }

  // Each entry's name is turned back into an index through the same table used for parsing. A
  // value whose type does not match its name's case would fail at the cast.
  Iterator iterator = elements.iterator();
  try {
    while (iterator.hasNext()) {
      NamedValue value = (NamedValue) iterator.next();
      switch (attributeNames.indexOf((value.getName()))) {
        case 1:
          ((DayElement) value.getValue()).writeElement("number", writer, value.getName());
          break;
        case 2:
          ((TextualNumberElement) value.getValue()).writeElement("number", writer, value.getName());
          break;
        case 3:
          ((NumberStyleElement3) value.getValue()).writeElement("number", writer, value.getName());
          break;
        case 4:
          ((NumberStyleCalendar) value.getValue()).writeElement("number", writer, value.getName());
          break;
        case 5:
          ((DayOfWeekElement) value.getValue()).writeElement("number", writer, value.getName());
          break;
        case 6:
          ((CalendarStyleElement) value.getValue()).writeElement("number", writer, value.getName());
          break;
        case 7:
          ((DateStyleElement) value.getValue()).writeElement("number", writer, value.getName());
          break;
        case 8:
          ((NumberStyleShort) value.getValue()).writeElement("number", writer, value.getName());
          break;
        case 9:
          ((WrapperElement) value.getValue()).writeElement("number", writer, value.getName());
          break;
        case 10:
          ((NumberStyleSimple) value.getValue()).writeElement("number", writer, value.getName());
          break;
        case 11:
          ((NumberStyleElement2) value.getValue()).writeElement("number", writer, value.getName());
          break;
        case 12:
          // Literal text is stored as a plain String and written as a number:text element.
          this.writeTextElement("number", writer, "text", (String) value.getValue(), false);
          break;
        // Names outside 1–12 are ignored on output.
        default:
          break;
      }
    }
  } finally {
    // The iterator is disposed only if it implements IDisposable.
    if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
      ((IDisposable) iterator).dispose();
    }
  }

  // Maps are written as style:map elements in the order they were added.
  Iterator mapIterator = maps.iterator();
  try {
    while (mapIterator.hasNext()) {
      ((ConditionalStyleElement) mapIterator.next()).writeElement("style", writer, "map");
    }
  } finally {
    if (TypeCasts.isInstanceOf(mapIterator, IDisposable.class)) {
      ((IDisposable) mapIterator).dispose();
    }
  }

  writer.writeEndElement();
 }

 /**
  * Allows a single text-properties child; a second call throws and leaves the existing one in
  * place.
  */
 private TextProperties createTextProperties() {
  if (textProperties != null) {
    throw new Exception("Only one <text_properties> element can be added.");
  }

  textProperties = new TextProperties();

  return textProperties;
 }

 /**
  * Builds an empty part for a child name. For example, "year" gives index 3 and a new
  * NumberStyleElement3, while "text" gives index 12 and an empty string. "map" (index 13),
  * "text-properties" (index 0) or any attribute name reach the default branch and throw "Wrong
  * element: " plus the name.
  */
 private NamedValue createChild(String name) {
  NamedValue result;
  switch (attributeNames.indexOf((name))) {
   case 1:
    result = new NamedValue("day", new DayElement());
    break;
   case 2:
    result = new NamedValue("month", new TextualNumberElement());
    break;
   case 3:
    result = new NamedValue("year", new NumberStyleElement3());
    break;
   case 4:
    result = new NamedValue("era", new NumberStyleCalendar());
    break;
   case 5:
    result = new NamedValue("day-of-week", new DayOfWeekElement());
    break;
   case 6:
    result = new NamedValue("week-of-year", new CalendarStyleElement());
    break;
   case 7:
    result = new NamedValue("quarter", new DateStyleElement());
    break;
   case 8:
    result = new NamedValue("hours", new NumberStyleShort());
    break;
   case 9:
    result = new NamedValue("am-pm", new WrapperElement());
    break;
   case 10:
    result = new NamedValue("minutes", new NumberStyleSimple());
    break;
   case 11:
    result = new NamedValue("seconds", new NumberStyleElement2());
    break;
   case 12:
    result = new NamedValue("text", StringHelper.EMPTY);
    break;
   default:
    throw new Exception(StringHelper.concat("Wrong element: ", name));
  }

  // The part is appended, so the order of createChild calls becomes the order in which
  // writeElement writes the parts.
  elements.addItem(result);

  return result;
 }
}
