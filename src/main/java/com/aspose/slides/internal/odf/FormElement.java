/*
 * Holds one form element: its form and xlink attributes, optional properties, event-listener and
 * connection-resource children, and an ordered list of child controls, each kept with the element
 * name it was read from. parseElement passes attributes to readAttributes, then builds one typed
 * object per known child and skips unknown ones. writeElement emits the same data back and drops
 * any attribute still equal to the default set in reset. The shared ATTRIBUTE_NAMES table links
 * both directions, and createControl, reached through the control factory delegate, appends empty
 * controls by name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

/**
 * Relies on ElementBase3 for parseFrom, initDefaults and qualifiedName, and supplies the overrides
 * reset, createChildren, initDelegates, parseElement and writeElement.
 */
public class FormElement extends ElementBase3 
{
    

    /**
     * Value of form:name; null unless read or set, and left out of the output while null.
     */
    private String formName;

    private String controlImplementation;

    private String href;

    /**
     * Int code from XlinkTypeConverter.parse; reset assigns SIMPLE_TYPE, and writeElement writes
     * xlink:type only when the code differs from it.
     */
    private int xlinkType;

    /**
     * Int code from ActuateConverter; 0 is the value reset assigns and the one writeElement leaves
     * out.
     */
    private int actuate;

    /**
     * Defaults to "_blank" in reset; any other value is written as office:target-frame.
     */
    private String targetFrame;

    /**
     * Defaults to "get" in reset; only another value is written as form:method.
     */
    private String method;

    private String enctype;

    /**
     * allowDeletes, allowInserts and allowUpdates all default to true in reset, so only a false
     * value reaches the output.
     */
    private boolean allowDeletes;

    private boolean allowInserts;

    private boolean allowUpdates;

    /**
     * Defaults to false, so form:apply-filter is written only when this is true.
     */
    private boolean applyFilter;

    /**
     * Int code from TableTypeCodec; COMMAND_TYPE is both the reset default and the value that is
     * not written.
     */
    private int commandType;

    private String command;

    private String datasource;

    private String masterFields;

    private String detailFields;

    /**
     * Defaults to true, so only false is written as form:escape-processing.
     */
    private boolean escapeProcessing;

    private String filter;

    /**
     * Defaults to false, so only true is written as form:ignore-result.
     */
    private boolean ignoreResult;

    /**
     * Int code from NavigationModeConverter; 0 is the reset value and is left out on write.
     */
    private int navigationMode;

    private String order;

    /**
     * Int code from TabCycleConverter; 0 is the reset value and is left out on write.
     */
    private int tabCycle;

    /**
     * Single child; a later properties element in the input replaces an earlier one, and null
     * means nothing is written.
     */
    private PropertiesElement properties;

    private EventListenersElement eventListeners;

    /**
     * Child controls in document order, each a NamedValue of element local name and control
     * object. The name picks the cast in writeElement, so the value must be of the type listed
     * there for that name. reset replaces the list with a new one.
     */
    private List<NamedValue> controls;

    /**
     * Single connection-resource child; the last one read wins, and null means it is not written.
     */
    private HrefElement connectionResource;

    /**
     * Delegate objects built in initDelegates; of these, only the control factory overrides more
     * than getDelegateId in the code here.
     */
    private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;

    private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;

    private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;

    private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;

    /**
     * Its create(name) forwards to createControl, so each call appends a new empty control to
     * controls.
     */
    private NamedValue.Factory addControlsDelegate;

    private HrefElement.HrefWriterDelegate addConnectionResourceDelegate;

    private HrefElement.HrefParserDelegate setConnectionResourceDelegate;


    /**
     * Code for the xlink type "simple", computed once when the class loads; it serves as the reset
     * default and as the value writeElement omits.
     */
    public static final int SIMPLE_TYPE = XlinkTypeConverter.parse("simple");

    /**
     * Code for the command type "command", computed once; it is the reset default for commandType
     * and the value writeElement omits.
     */
    public static final int COMMAND_TYPE = TableTypeCodec.parse("command");


    /**
     * Positions in this table are the case labels used below: 0 properties, 1 event-listeners, 2
     * to 23 the control elements, 24 connection-resource, 25 to 47 the prefixed attribute names.
     * Inserting or reordering an entry shifts every later index and breaks all four switches
     * unless their labels move with it.
     */
    private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable(
                                                                                         "properties", 
                                                                                         "event-listeners", 
                                                                                         "text", 
                                                                                         "textarea", 
                                                                                         "formatted-text", 
                                                                                         "number", 
                                                                                         "date", 
                                                                                         "combobox", 
                                                                                         "listbox", 
                                                                                         "checkbox", 
                                                                                         "password", 
                                                                                         "file", 
                                                                                         "time", 
                                                                                         "fixed-text", 
                                                                                         "button", 
                                                                                         "image", 
                                                                                         "radio", 
                                                                                         "frame", 
                                                                                         "image-frame", 
                                                                                         "hidden", 
                                                                                         "grid", 
                                                                                         "value-range", 
                                                                                         "generic-control", 
                                                                                         "form", 
                                                                                         "connection-resource", 
                                                                                         "form:name", 
                                                                                         "form:control-implementation", 
                                                                                         "xlink:href", 
                                                                                         "xlink:type", 
                                                                                         "xlink:actuate", 
                                                                                         "office:target-frame", 
                                                                                         "form:method", 
                                                                                         "form:enctype", 
                                                                                         "form:allow-deletes", 
                                                                                         "form:allow-inserts", 
                                                                                         "form:allow-updates", 
                                                                                         "form:apply-filter", 
                                                                                         "form:command-type", 
                                                                                         "form:command", 
                                                                                         "form:datasource", 
                                                                                         "form:master-fields", 
                                                                                         "form:detail-fields", 
                                                                                         "form:escape-processing", 
                                                                                         "form:filter", 
                                                                                         "form:ignore-result", 
                                                                                         "form:navigation-mode", 
                                                                                         "form:order", 
                                                                                         "form:tab-cycle");




    /**
     * Reads the reader's current element: attributes first, then child elements until the matching
     * end tag. Each known child is parsed by its own constructor from the same reader. Properties,
     * event listeners and connection resource keep the last one seen, and controls are appended in
     * order.
     */
    @Override
    protected void parseElement(XmlReader Reader) 
    {
        // Kept to recognise this element's own end tag; the match is by local name only, so the
        // prefix the document uses does not matter.
        String elementLocalName = Reader.getLocalName();
        // readAttributes leaves the reader back on the element node, so the empty check below
        // tests the element itself rather than an attribute.
        readAttributes(Reader);

        // A self-closing element has no children and no end tag, so reading on would run past it
        // into the parent's content.
        if (Reader.isEmptyElement()) return;
        // Set after skip, which leaves the reader on the node after the skipped subtree; the loop
        // then examines that node without calling read again, since another read would pass over
        // it unseen.
        boolean localReadOnly = false;

        // after a skip the reader already stands on the next node; stop at this element's end tag (node type 15)
        while (((localReadOnly && !Reader.isEof()) || Reader.read())
                && (Reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equals(Reader.getLocalName(), elementLocalName)))
        {
            // Cleared at once so that only a skip in the current pass makes the next pass reuse
            // the current node.
            localReadOnly = false;
            // node type 1: element
            if (Reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Child elements are looked up by local name only, against indexes 0 to 24 of the
                // table; text and other non-element nodes never reach this switch.
                switch (ATTRIBUTE_NAMES.indexOf(Reader.getLocalName()))
                {
                    // A later properties element replaces an earlier one rather than merging with
                    // it.
                    case 0 :
                        {
                            PropertiesElement properties = new PropertiesElement(
                                                                                         Reader);
                            this.properties = properties;
                            break;
                        }
                    // Event listeners are likewise a single child; a second one overwrites the
                    // first.
                    case 1 :
                        {
                            EventListenersElement eventListeners = new EventListenersElement(
                                                                                                 Reader);
                            this.eventListeners = eventListeners;
                            break;
                        }
                    // Cases 2 to 23 each build the control type for that element and append it
                    // with the element name as key; that name must match a label in writeElement
                    // for the control to be written back.
                    case 2 :
                        {
                            FormTextElement control1 = new FormTextElement(Reader);
                            // addItem needs the list that reset creates; the control keeps its
                            // place in document order.
                            controls.addItem(new NamedValue("text", control1));
                            break;
                        }
                    case 3 :
                        {
                            FormTextareaElement control2 = new FormTextareaElement(Reader);
                            controls.addItem(new NamedValue("textarea", control2));
                            break;
                        }
                    case 4 :
                        {
                            FormattedTextControl control3 = new FormattedTextControl(
                                                                                             Reader);
                            controls.addItem(new NamedValue("formatted-text", control3));
                            break;
                        }
                    case 5 :
                        {
                            NumberElement control4 = new NumberElement(Reader);
                            controls.addItem(new NamedValue("number", control4));
                            break;
                        }
                    case 6 :
                        {
                            DateFormElementData control5 = new DateFormElementData(Reader);
                            controls.addItem(new NamedValue("date", control5));
                            break;
                        }
                    case 7 :
                        {
                            ComboboxElement control6 = new ComboboxElement(Reader);
                            controls.addItem(new NamedValue("combobox", control6));
                            break;
                        }
                    case 8 :
                        {
                            ListboxElement control7 = new ListboxElement(Reader);
                            controls.addItem(new NamedValue("listbox", control7));
                            break;
                        }
                    case 9 :
                        {
                            CheckboxElementData control8 = new CheckboxElementData(
                                                                                           Reader);
                            controls.addItem(new NamedValue("checkbox", control8));
                            break;
                        }
                    case 10 :
                        {
                            PasswordElement control9 = new PasswordElement(Reader);
                            controls.addItem(new NamedValue("password", control9));
                            break;
                        }
                    case 11 :
                        {
                            FileFormElementData control10 = new FileFormElementData(
                                                                                            Reader);
                            controls.addItem(new NamedValue("file", control10));
                            break;
                        }
                    case 12 :
                        {
                            DateTimeControlParser control11 = new DateTimeControlParser(
                                                                                                Reader);
                            controls.addItem(new NamedValue("time", control11));
                            break;
                        }
                    case 13 :
                        {
                            FixedTextElement control12 = new FixedTextElement(Reader);
                            controls.addItem(new NamedValue("fixed-text", control12));
                            break;
                        }
                    case 14 :
                        {
                            ButtonElementData control13 = new ButtonElementData(
                                                                                        Reader);
                            controls.addItem(new NamedValue("button", control13));
                            break;
                        }
                    case 15 :
                        {
                            ImageElement control14 = new ImageElement(Reader);
                            controls.addItem(new NamedValue("image", control14));
                            break;
                        }
                    case 16 :
                        {
                            RadioElementData control15 = new RadioElementData(
                                                                                      Reader);
                            controls.addItem(new NamedValue("radio", control15));
                            break;
                        }
                    case 17 :
                        {
                            FrameControl control16 = new FrameControl(Reader);
                            controls.addItem(new NamedValue("frame", control16));
                            break;
                        }
                    case 18 :
                        {
                            FormControlElement control17 = new FormControlElement(
                                                                                          Reader);
                            // The key is "image-frame" from the table even though the object type
                            // is FormControlElement; writeElement relies on this pairing for its
                            // cast.
                            controls.addItem(new NamedValue("image-frame", control17));
                            break;
                        }
                    case 19 :
                        {
                            HiddenElement control18 = new HiddenElement(Reader);
                            controls.addItem(new NamedValue("hidden", control18));
                            break;
                        }
                    case 20 :
                        {
                            GridElement control19 = new GridElement(Reader);
                            controls.addItem(new NamedValue("grid", control19));
                            break;
                        }
                    case 21 :
                        {
                            ValueRangeControlParser control20 = new ValueRangeControlParser(
                                                                                                    Reader);
                            controls.addItem(new NamedValue("value-range", control20));
                            break;
                        }
                    case 22 :
                        {
                            GenericControl control21 = new GenericControl(Reader);
                            controls.addItem(new NamedValue("generic-control", control21));
                            break;
                        }
                    case 23 :
                        {
                            // A nested form is parsed recursively by another FormElement on the
                            // same reader and kept as an ordinary control.
                            FormElement control22 = new FormElement(Reader);
                            controls.addItem(new NamedValue("form", control22));
                            break;
                        }
                    case 24 :
                        {
                            // A later connection-resource element replaces an earlier one.
                            HrefElement connectionResource = new HrefElement(Reader);
                            this.connectionResource = connectionResource;
                            break;
                        }
                    // Unknown children are skipped with their whole subtree, so they are lost on a
                    // later write.
                    default :
                        Reader.skip();
                        localReadOnly = true;
                        break;
                }
            }
        }
    }


    /**
     * Walks every attribute of the current element and stores the recognised ones; unrecognised
     * ones are ignored, and an absent attribute leaves its field as it was. Each attribute gets at
     * most two lookups: first by its name as written, then by the name qualifiedName returns.
     */
    private void readAttributes(XmlReader Reader) 
    {
        // Records whether the first lookup matched; only when it stays false is the second lookup
        // tried.
        boolean readed = false;

        while (Reader.moveToNextAttribute())
        {
            // Namespace declarations with the xmlns prefix carry no form data and are skipped
            // before any lookup.
            if ("xmlns".equals(Reader.getPrefix())) continue;
            readed = true;
            // Indexes 25 to 47 hold prefixed names, so this first lookup hits only when the
            // document uses exactly those prefixes, for example form:name.
            switch (ATTRIBUTE_NAMES.indexOf(Reader.getName()))
            {
                case 25 :
                    this.formName = Reader.getValue();
                    break;
                case 26 :
                    this.controlImplementation = Reader.getValue();
                    break;
                case 27 :
                    this.href = Reader.getValue();
                    break;
                case 28 :
                    // Enumerated attributes become int codes through their converter; writeElement
                    // calls the matching format to turn them back into text.
                    this.xlinkType = XlinkTypeConverter.parse(Reader.getValue());
                    break;
                case 29 :
                    this.actuate = ActuateConverter.parse(Reader.getValue());
                    break;
                case 30 :
                    this.targetFrame = Reader.getValue();
                    break;
                case 31 :
                    this.method = Reader.getValue();
                    break;
                case 32 :
                    this.enctype = Reader.getValue();
                    break;
                case 33 :
                    // Boolean attributes are converted with XmlValueConverter.parseBoolean before
                    // being stored.
                    this.allowDeletes = XmlValueConverter.parseBoolean(Reader.getValue());
                    break;
                case 34 :
                    this.allowInserts = XmlValueConverter.parseBoolean(Reader.getValue());
                    break;
                case 35 :
                    this.allowUpdates = XmlValueConverter.parseBoolean(Reader.getValue());
                    break;
                case 36 :
                    this.applyFilter = XmlValueConverter.parseBoolean(Reader.getValue());
                    break;
                case 37 :
                    this.commandType = TableTypeCodec.parse(Reader.getValue());
                    break;
                case 38 :
                    this.command = Reader.getValue();
                    break;
                case 39 :
                    this.datasource = Reader.getValue();
                    break;
                case 40 :
                    this.masterFields = Reader.getValue();
                    break;
                case 41 :
                    this.detailFields = Reader.getValue();
                    break;
                case 42 :
                    this.escapeProcessing = XmlValueConverter.parseBoolean(Reader.getValue());
                    break;
                case 43 :
                    this.filter = Reader.getValue();
                    break;
                case 44 :
                    this.ignoreResult = XmlValueConverter.parseBoolean(Reader.getValue());
                    break;
                case 45 :
                    this.navigationMode = NavigationModeConverter.parse(Reader.getValue());
                    break;
                case 46 :
                    this.order = Reader.getValue();
                    break;
                case 47 :
                    this.tabCycle = TabCycleConverter.parse(Reader.getValue());
                    break;
                // No match by the written name, so the flag is cleared and the second lookup runs.
                default :
                    readed = false;
                    break;
            }


            // Second lookup with the name from qualifiedName; its cases assign the same fields as
            // the first switch, so a change to one switch must be made in the other too.
            if (readed == false)
            {
                switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(Reader)))
                {
                    case 25 :
                        this.formName = Reader.getValue();
                        break;
                    case 26 :
                        this.controlImplementation = Reader.getValue();
                        break;
                    case 27 :
                        this.href = Reader.getValue();
                        break;
                    case 28 :
                        this.xlinkType = XlinkTypeConverter.parse(Reader.getValue());
                        break;
                    case 29 :
                        this.actuate = ActuateConverter.parse(Reader.getValue());
                        break;
                    case 30 :
                        this.targetFrame = Reader.getValue();
                        break;
                    case 31 :
                        this.method = Reader.getValue();
                        break;
                    case 32 :
                        this.enctype = Reader.getValue();
                        break;
                    case 33 :
                        this.allowDeletes = XmlValueConverter.parseBoolean(Reader.getValue());
                        break;
                    case 34 :
                        this.allowInserts = XmlValueConverter.parseBoolean(Reader.getValue());
                        break;
                    case 35 :
                        this.allowUpdates = XmlValueConverter.parseBoolean(Reader.getValue());
                        break;
                    case 36 :
                        this.applyFilter = XmlValueConverter.parseBoolean(Reader.getValue());
                        break;
                    case 37 :
                        this.commandType = TableTypeCodec.parse(Reader.getValue());
                        break;
                    case 38 :
                        this.command = Reader.getValue();
                        break;
                    case 39 :
                        this.datasource = Reader.getValue();
                        break;
                    case 40 :
                        this.masterFields = Reader.getValue();
                        break;
                    case 41 :
                        this.detailFields = Reader.getValue();
                        break;
                    case 42 :
                        this.escapeProcessing = XmlValueConverter.parseBoolean(Reader.getValue());
                        break;
                    case 43 :
                        this.filter = Reader.getValue();
                        break;
                    case 44 :
                        this.ignoreResult = XmlValueConverter.parseBoolean(Reader.getValue());
                        break;
                    case 45 :
                        this.navigationMode = NavigationModeConverter.parse(Reader.getValue());
                        break;
                    case 46 :
                        this.order = Reader.getValue();
                        break;
                    case 47 :
                        this.tabCycle = TabCycleConverter.parse(Reader.getValue());
                        break;
                    // Still unmatched after both lookups, so the attribute is dropped.
                    default :
                        break;
                }
            }
        }


        // Returns the reader from the last attribute to the element node, which parseElement needs
        // before it checks isEmptyElement and reads the children.
        Reader.moveToElement();
    }



    /**
     * Builds the object from the reader's current element through the base class's parseFrom.
     */
    public FormElement(XmlReader reader) 
    {
        parseFrom(reader);
    }


    /**
     * Builds a form with no reader, through the base class's initDefaults, for filling in by code.
     */
    public FormElement() 
    {
        initDefaults();
    }


    /**
     * Sets each attribute that has a default to the value writeElement treats as absent, and
     * starts a new empty controls list. String fields without a default, and the properties,
     * event-listener and connection-resource children, are not changed here. Changing a default
     * here without the matching test in writeElement would make that value be written or dropped
     * wrongly.
     */
    @Override
    protected void reset() 
    {
        this.xlinkType = SIMPLE_TYPE;
        this.actuate = 0;
        this.targetFrame = "_blank";
        this.method = "get";
        this.enctype = "application/x-www-form-urlencoded";
        this.allowDeletes = true;
        this.allowInserts = true;
        this.allowUpdates = true;
        this.applyFilter = false;
        this.commandType = COMMAND_TYPE;
        this.escapeProcessing = true;
        this.ignoreResult = false;
        this.navigationMode = 0;
        this.tabCycle = 0;
        // controls must exist before parseElement or createControl add to it; a fresh list also
        // drops any controls held before.
        this.controls = new List<NamedValue>();
    }


    /**
     * Left empty: no child object is made up front, since children come from parsing or from
     * createControl.
     */
    @Override
    protected void createChildren() 
    {
    }


    /**
     * Builds the objects stored in the delegate fields. Each reports a fixed id string through
     * getDelegateId, and the control factory also overrides create, which routes to createControl.
     */
    @Override
    protected void initDelegates() 
    {
        addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate()
                                {
                                    @Override
                                    public String getDelegateId()
                                    {
                                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.AddPropertiesInternal()";
                                    }
                                };
        setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate()
                                {
                                    @Override
                                    public String getDelegateId()
                                    {
                                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
                                    }
                                };
        addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate()
                                    {
                                        @Override
                                        public String getDelegateId()
                                        {
                                            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.AddEventListenersInternal()";
                                        }
                                    };
        setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate()
                                    {
                                        @Override
                                        public String getDelegateId()
                                        {
                                            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
                                        }
                                    };
        // create(name) adds a new empty control of the named kind and returns it, throwing for a
        // name that is not a control name.
        addControlsDelegate = new NamedValue.Factory()
                              {
                                  @Override
                                  public String getDelegateId()
                                  {
                                      return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.AddControlsInternal(System.String)";
                                  }

                                  @Override
                                  public NamedValue create(String name)
                                  {
                                      return createControl(name);
                                  }
                              };
        addConnectionResourceDelegate = new HrefElement.HrefWriterDelegate()
                                        {
                                            @Override
                                            public String getDelegateId()
                                            {
                                                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.AddConnectionResourceInternal()";
                                            }
                                        };
        setConnectionResourceDelegate = new HrefElement.HrefParserDelegate()
                                        {
                                            @Override
                                            public String getDelegateId()
                                            {
                                                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.SetConnectionResourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ConnectionResourceElementData)";
                                            }
                                        };
    }


    /**
     * Writes the form as one element named by prefix and localName: first the attributes that
     * differ from the reset defaults, then properties, event listeners, controls in list order and
     * connection resource, then the end tag. Every attribute must go out before the first child,
     * since XML writers accept attributes only before child content.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter Writer, String
    localName) 
    {
        Writer.writeStartElement(prefix, localName, null);
        if (this.formName != null)
            Writer.writeUriAttribute("form:name", this.formName);
        if (this.controlImplementation != null)
            Writer.writeUriAttribute("form:control-implementation", this.
                    controlImplementation);
        if (this.href != null)
            Writer.writeUriAttribute("xlink:href", this.href);
        // Example: after reset xlinkType equals SIMPLE_TYPE, so no xlink:type is written; a parsed
        // code of another type is turned back into text by XlinkTypeConverter.format.
        if (this.xlinkType != SIMPLE_TYPE)
            Writer.writeUriAttribute("xlink:type", XlinkTypeConverter.
                    format(this.xlinkType));
        if (this.actuate != 0)
            Writer.writeUriAttribute("xlink:actuate", ActuateConverter.
                    format(this.actuate));
        // Example: a targetFrame of "_blank" is omitted, while "_self" would be written as
        // office:target-frame.
        if (!"_blank".equals(this.targetFrame))
            Writer.writeUriAttribute("office:target-frame", this.
                    targetFrame);
        if (!"get".equals(this.method))
            Writer.writeUriAttribute("form:method", this.method);
        if (!"application/x-www-form-urlencoded".equals(this.enctype))
            Writer.writeUriAttribute("form:enctype", this.enctype);
        // The allow flags are written only when false, so this ternary always yields "false";
        // applyFilter and ignoreResult below work the other way round and always yield "true".
        if (this.allowDeletes == false)
            Writer.writeUriAttribute("form:allow-deletes", this.allowDeletes ? "true" : "false");
        if (this.allowInserts == false)
            Writer.writeUriAttribute("form:allow-inserts", this.allowInserts ? "true" : "false");
        if (this.allowUpdates == false)
            Writer.writeUriAttribute("form:allow-updates", this.allowUpdates ? "true" : "false");
        if (this.applyFilter != false)
            Writer.writeUriAttribute("form:apply-filter", this.applyFilter ? "true" : "false");
        if (this.commandType != COMMAND_TYPE)
            Writer.writeUriAttribute("form:command-type", TableTypeCodec.
                    format(this.commandType));
        // Optional strings are written only when not null; an empty string still produces the
        // attribute.
        if (this.command != null)
            Writer.writeUriAttribute("form:command", this.command);
        if (this.datasource != null)
            Writer.writeUriAttribute("form:datasource", this.datasource);
        if (this.masterFields != null)
            Writer.writeUriAttribute("form:master-fields", this.
                    masterFields);
        if (this.detailFields != null)
            Writer.writeUriAttribute("form:detail-fields", this.
                    detailFields);
        if (this.escapeProcessing == false)
            Writer.writeUriAttribute("form:escape-processing", this.
                    escapeProcessing ? "true" : "false");
        if (this.filter != null)
            Writer.writeUriAttribute("form:filter", this.filter);
        if (this.ignoreResult != false)
            Writer.writeUriAttribute("form:ignore-result", this.ignoreResult ? "true" : "false");
        if (this.navigationMode != 0)
            Writer.writeUriAttribute("form:navigation-mode", NavigationModeConverter.
                    format(this.navigationMode));
        if (this.order != null)
            Writer.writeUriAttribute("form:order", this.order);
        if (this.tabCycle != 0)
            Writer.writeUriAttribute("form:tab-cycle", TabCycleConverter.
                    format(this.tabCycle));
        // Properties go out under the form prefix and event listeners under the office prefix,
        // whatever prefix this element itself was given.
        if (this.properties != null)
            this.properties.writeElement("form", Writer, "properties");
        if (this.eventListeners != null)
            this.eventListeners.writeElement("office", Writer, "event-listeners");
        // Controls are written in list order, which after parsing is document order, with
        // createControl additions at the end.
        Iterator controlIterator = controls.iterator();
        try
        {
            while (controlIterator.hasNext())
            {
                NamedValue namedValueImpl = (NamedValue)controlIterator.next();
                // The stored name selects both the cast and the written element name. A value of
                // another type than the one for its name fails with ClassCastException, and a name
                // outside 2 to 23 is passed over without error.
                switch (ATTRIBUTE_NAMES.indexOf(namedValueImpl.getName()))
                {
                    case 2 :
                        ((FormTextElement)namedValueImpl.getValue()).writeElement("form", Writer, namedValueImpl.getName());
                        break;
                    case 3 :
                        ((FormTextareaElement)namedValueImpl.getValue()).writeElement("form", Writer, namedValueImpl.getName());
                        break;
                    case 4 :
                        ((FormattedTextControl)namedValueImpl.getValue()).writeElement("form", Writer, namedValueImpl.getName());
                        break;
                    case 5 :
                        ((NumberElement)namedValueImpl.getValue()).writeElement("form", Writer, namedValueImpl.getName());
                        break;
                    case 6 :
                        ((DateFormElementData)namedValueImpl.getValue()).writeElement("form", Writer, namedValueImpl.getName());
                        break;
                    case 7 :
                        ((ComboboxElement)namedValueImpl.getValue()).writeElement("form", Writer, namedValueImpl.getName());
                        break;
                    case 8 :
                        ((ListboxElement)namedValueImpl.getValue()).writeElement("form", Writer, namedValueImpl.getName());
                        break;
                    case 9 :
                        ((CheckboxElementData)namedValueImpl.getValue()).writeElement("form", Writer, namedValueImpl.getName());
                        break;
                    case 10 :
                        ((PasswordElement)namedValueImpl.getValue()).writeElement("form", Writer, namedValueImpl.getName());
                        break;
                    case 11 :
                        ((FileFormElementData)namedValueImpl.getValue()).writeElement("form", Writer, namedValueImpl.getName());
                        break;
                    case 12 :
                        ((DateTimeControlParser)namedValueImpl.getValue()).writeElement("form", Writer, namedValueImpl.getName());
                        break;
                    case 13 :
                        ((FixedTextElement)namedValueImpl.getValue()).writeElement("form", Writer, namedValueImpl.getName());
                        break;
                    case 14 :
                        ((ButtonElementData)namedValueImpl.getValue()).writeElement("form", Writer, namedValueImpl.getName());
                        break;
                    case 15 :
                        ((ImageElement)namedValueImpl.getValue()).writeElement("form", Writer, namedValueImpl.getName());
                        break;
                    case 16 :
                        ((RadioElementData)namedValueImpl.getValue()).writeElement("form", Writer, namedValueImpl.getName());
                        break;
                    case 17 :
                        ((FrameControl)namedValueImpl.getValue()).writeElement("form", Writer, namedValueImpl.getName());
                        break;
                    case 18 :
                        ((FormControlElement)namedValueImpl.getValue()).writeElement("form", Writer, namedValueImpl.getName());
                        break;
                    case 19 :
                        ((HiddenElement)namedValueImpl.getValue()).writeElement("form", Writer, namedValueImpl.getName());
                        break;
                    case 20 :
                        ((GridElement)namedValueImpl.getValue()).writeElement("form", Writer, namedValueImpl.getName());
                        break;
                    case 21 :
                        ((ValueRangeControlParser)namedValueImpl.getValue()).writeElement("form", Writer, namedValueImpl.getName());
                        break;
                    case 22 :
                        ((GenericControl)namedValueImpl.getValue()).writeElement("form", Writer, namedValueImpl.getName());
                        break;
                    // A nested form writes itself recursively by the same rules, under the form
                    // prefix.
                    case 23 :
                        ((FormElement)namedValueImpl.getValue()).writeElement("form", Writer, namedValueImpl.getName());
                        break;
                    default :
                        break;
                }
            }
        }
        finally
        {
            // The iterator is disposed only if it implements IDisposable; the finally block makes
            // this happen even when a control's write throws.
            if (TypeCasts.isInstanceOf(controlIterator, IDisposable.class))
                ((IDisposable)controlIterator).dispose();
        }

        // The connection resource is written last, after all controls and before the end tag.
        if (this.connectionResource != null)
            this.connectionResource.writeElement(
                                                         "form", 
                                                         Writer, 
                                                         "connection-resource");


        Writer.writeEndElement();
    }


    /**
     * Makes an empty control for an element name, appends it to controls and returns the pair.
     * Example: "grid" has index 20, so a NamedValue of "grid" and a new GridElement is added. A
     * name that is not a control name, such as "properties" at index 0, throws.
     */
    private NamedValue createControl(String name) 
    {
        NamedValue control = null;
        switch (ATTRIBUTE_NAMES.indexOf(name))
        {
            case 2 :
                control = new NamedValue("text", new FormTextElement());
                break;
            case 3 :
                control = new NamedValue("textarea", new FormTextareaElement());
                break;
            case 4 :
                control = new NamedValue("formatted-text", new FormattedTextControl());
                break;
            case 5 :
                control = new NamedValue("number", new NumberElement());
                break;
            case 6 :
                control = new NamedValue("date", new DateFormElementData());
                break;
            case 7 :
                control = new NamedValue("combobox", new ComboboxElement());
                break;
            case 8 :
                control = new NamedValue("listbox", new ListboxElement());
                break;
            case 9 :
                control = new NamedValue("checkbox", new CheckboxElementData());
                break;
            case 10 :
                control = new NamedValue("password", new PasswordElement());
                break;
            case 11 :
                control = new NamedValue("file", new FileFormElementData());
                break;
            case 12 :
                control = new NamedValue("time", new DateTimeControlParser());
                break;
            case 13 :
                control = new NamedValue("fixed-text", new FixedTextElement());
                break;
            case 14 :
                control = new NamedValue("button", new ButtonElementData());
                break;
            case 15 :
                control = new NamedValue("image", new ImageElement());
                break;
            case 16 :
                control = new NamedValue("radio", new RadioElementData());
                break;
            case 17 :
                control = new NamedValue("frame", new FrameControl());
                break;
            case 18 :
                control = new NamedValue("image-frame", new FormControlElement());
                break;
            case 19 :
                control = new NamedValue("hidden", new HiddenElement());
                break;
            case 20 :
                control = new NamedValue("grid", new GridElement());
                break;
            case 21 :
                control = new NamedValue("value-range", new ValueRangeControlParser());
                break;
            case 22 :
                control = new NamedValue("generic-control", new GenericControl());
                break;
            case 23 :
                control = new NamedValue("form", new FormElement());
                break;
            default :
                // Reached for every name outside indexes 2 to 23, including the properties,
                // event-listeners and connection-resource entries.
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }
        // The new control goes at the end of the list, so it is written after every existing
        // control.
        controls.addItem(control);
        return control;
    }
}
