/*
 * Holds an ordered list of template levels, each read from and written as a tmpl child. Parsing
 * appends one TemplateLevel per tmpl element in document order and skips any other child; the
 * element has no attributes. Writing walks the list in the same order, so a parsed list writes its
 * levels back in their original sequence. The two delegate objects built in initDelegates carry
 * only identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 CT_TLTemplateListElement
 
 
 
*/
public class TemplateList extends ElementBase3
{
        /**
         * Created empty by reset. parseElement appends to it without a null check, so the list
         * must exist before parsing starts.
         */
        private List<TemplateLevel> templates;                                 
    private TemplateLevel.TemplateLevelAdder templateAdder;
    
    private TemplateLevel.TemplateLevelAppender templateAppender;
          
    
    private static final AttributeNameTable ATTR_NAMES = new AttributeNameTable(
        "tmpl"                               );
    
    @Override
    protected void parseElement(XmlReader reader)
    {
        String name = reader.getLocalName();
                readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        
                    boolean init = false;
        // after a skip the reader already stands on the next node
        while ((init && !reader.isEof()) || reader.read())
        {
                // 15: end element
                if (reader.getNodeType() == XmlReader.END_ELEMENT
                    && StringHelper.equalsOrdinal(reader.getLocalName(), name))
                break;
            
                init = false;
                // 1: element
                if (reader.getNodeType() == XmlReader.ELEMENT)
                {
                switch (ATTR_NAMES.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            
                            TemplateLevel templateLevel = new TemplateLevel(reader);
                            // Levels are appended, never merged, so two tmpl elements with the
                            // same lvl both stay in the list.
                            templates.addItem(templateLevel);
                            
                        break;
                         
                        default:
                    
                    reader.skip();
                    init = true;
                    break;
                    
                }
            
                }
            
        }
    }
    
    private void readAttributes(XmlReader reader)
    {      
    }
    
    public TemplateList(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public TemplateList()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {              
            // Each reset makes a fresh list, so earlier entries are dropped rather than kept
            // alongside new ones.
            templates = new List<TemplateLevel>();
    }
    
    @Override
    protected void initDelegates()
    {          
        
            templateAdder = new TemplateLevel.TemplateLevelAdder() {
        @Override
        public String getDelegateId()
        {
            return
                "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTemplateListElementData.AddTmplInternal()";
        }                        
        
    };
        
            templateAppender = new TemplateLevel.TemplateLevelAppender() {
        @Override
        public String getDelegateId()
        {
            return
                "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTemplateListElementData.AppendTmplInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTemplateElementData)";
        }                        
        
    };
        
    }
    
    @Override
    protected void createChildren()
    {          
         
    }
    
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        // An empty list writes only the start and end tags of this element.
        writer.writeStartElement(prefix, name, null);
            {                                                             Iterator<TemplateLevel> enumerator = this.templates.iterator();
                try
                {
                
                    while (enumerator.hasNext())
                    {                                                                                 TemplateLevel i = enumerator.next();
                    
                        // Every level is written with the p prefix under the fixed name tmpl,
                        // whatever name the caller gives this list.
                        i.writeElement("p", writer, "tmpl");
                    
                    }
                
                }
                finally
                {
                    // The finally block runs even if writing a level throws, and it disposes the
                    // iterator only when the iterator implements IDisposable.
                    if (TypeCasts.isInstanceOf(enumerator, IDisposable.class))
                        ((IDisposable) enumerator).dispose();
                }          
            }
        
        writer.writeEndElement();
    }
    
    
    
    public static abstract class TemplateListAppender extends Delegate
    {                                        
    }
    
    public static abstract class TemplateListAdder extends Delegate
    {                                        
    }
    
}
