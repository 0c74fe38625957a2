/*
 * Models a picture element with optional movie and control children, plus one catch-all child for
 * any other element. parseElement walks the children and builds a MovieElement or an
 * OleObjectElement for the two names in childElementNames. Any other element becomes an AnyElement
 * instead of being skipped. writeElement writes whichever of the three are set, in a fixed order
 * that can differ from the input order. The element has no attributes of its own.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/// Represents the <picture> element.
public class PictureElementData extends ElementBase3
{
    /// Represents the <movie>.
    private MovieElement movie;
    
    /// Represents the <control>.
    private OleObjectElement control;
    
    /// Represents any element.
    private AnyElement anyElement;

    private ElementDataBase.ElementAdder addAnyElementDelegate;
    private AnyElement.Setter setAnyElementDelegate;
    private MovieElement.Adder addMovieDelegate;
    private MovieElement.Setter setMovieDelegate;
    private OleObjectElement.ElementSet addControlDelegate;
    private OleObjectElement.AttributeSet setControlDelegate;

    /**
     * The switch in parseElement treats lookup result 0 as movie and 1 as control.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childElementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("movie", 
            "control");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elemName = reader.getLocalName();

        this.readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        
        // after skip() the reader already stands on the next node, so it is not read again
        boolean isEmpty = false;
        // The default branch builds an AnyElement rather than calling skip(), so isEmpty always
        // stays false here and every pass calls read().
        while ((isEmpty && !reader.isEof()) || reader.read())
        {
            if (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elemName))
            {
                isEmpty = false;
                
                if (reader.getNodeType() == XmlReader.ELEMENT)
                {
                    switch (childElementNames.lookup(reader.getLocalName()))
                    {
                        case 0:
                            // A repeated movie or control child overwrites the earlier one, so
                            // only the last of each is kept.
                            movie = new MovieElement(reader);
                            break;
                            
                        case 1:
                            control = new OleObjectElement(reader);
                            break;
                            
                        default:
                            // Only one unknown child is held. With two unknown children, say a and
                            // then b, anyElement ends up holding b.
                            anyElement = new AnyElement(reader);
                            break;
                    
                    }
                }
            }
            else
                break;
        }
    }
    
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }
    
    /// Initializes a new instance of the PictureElementData class using the specified XML data reader.
    public PictureElementData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        this.parseFrom(reader);
    }
    
    /// Initializes a new instance of the PictureElementData class.
    public PictureElementData()
    {
        this.initDefaults();
    }

    @Override
    protected void reset()
    {

    }
    
    @Override
    protected void initDelegates()
    {
        // Each of the six delegate objects only overrides getDelegateId and returns a fixed string
        // that names a method. No other behaviour is defined for them here.
        this.addAnyElementDelegate = new ElementDataBase.ElementAdder() {
                        @Override
                        public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_PictureElementData.AddAnyElementInternal()";}
        };
        this.setAnyElementDelegate = new AnyElement.Setter() {
                        @Override
                        public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_PictureElementData.SetAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";}
        };
        this.addMovieDelegate = new MovieElement.Adder() {
                        @Override
                        public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_PictureElementData.AddMovieInternal()";}
        };
        this.setMovieDelegate = new MovieElement.Setter() {
                        @Override
                        public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_PictureElementData.SetMovieInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RelElementData)";}
        };
        this.addControlDelegate = new OleObjectElement.ElementSet() {
                        @Override
                        public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_PictureElementData.AddControlInternal()";}
        };
        this.setControlDelegate = new OleObjectElement.AttributeSet() {
                        @Override
                        public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_PictureElementData.SetControlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_ControlElementData)";}
        };
    }
    
    @Override
    protected void createChildren()
    {
    }
    
    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localname)
    {
        writer.writeStartElement(prefix, localname, null);
        // The output order is fixed: the unknown child, then movie, then control. For input movie,
        // x, control, this writes x, movie, control.
        if (this.anyElement != null)
            this.anyElement.writeTo("", writer, "");
        if (this.movie != null)
            this.movie.writeElement("w", writer, "movie");
        if (this.control != null)
            this.control.writeElement("w", writer, "control");
        // Children that are still null are omitted, so a picture parsed with no children is
        // written as just a start tag and an end tag.
        writer.writeEndElement();
    }
}
