/*
 * Describes which shape an animation targets and, optionally, which part of it. It holds a string
 * spid attribute plus at most one choice child among bg, subSp, oleChartEl, txEl and graphicEl.
 * Each choice is kept as a NamedValue that pairs its element name with the object parsed or
 * created for it, and writeElement later picks the cast back from that name. A choice comes from
 * parsing, from the factory returned by getTargetFactory (which calls addTarget), or from
 * setTarget. Output is the spid attribute followed by the chosen child, if any.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 ShapeTargetElement
 
 
*/
public class TargetShape extends ElementBase3
{
    
    /**
     * Target shape id kept as raw attribute text; it is written even when never set.
     */
    private String spid;
    
    /**
     * The chosen child. Its name must be one of the first five ATTR_NAMES entries and its value
     * must be of the type that writeElement casts to for that name; with any other name, no child
     * is written.
     */
    private NamedValue target;          
    
    private NamedValue.Factory targetFactory;
          
    
    
    /**
     * Indices 0 to 4 name the choice child elements and index 5 names the spid attribute. Parsing,
     * writing and addTarget all switch on these positions, so reordering the table changes what
     * each of them does.
     */
    private static final AttributeNameTable ATTR_NAMES = new AttributeNameTable(
        "bg",
        "subSp",
        "oleChartEl",
        "txEl",
        "graphicEl",
        "spid"                                                              );
    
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
                // Only indices 0 to 4 have cases here, so a child named spid is skipped like any
                // unknown one, and a second choice replaces the first.
                switch (ATTR_NAMES.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            // The bg choice is held by a SkipElementParser, which is passed the
                            // reader like the other choices.
                            target = new NamedValue("bg", new SkipElementParser(reader));
                        break;
                         
                        case 1:
                            target = new NamedValue("subSp", new SubShapeTarget(reader));
                        break;
                         
                        case 2:
                            target = new NamedValue("oleChartEl", new LevelEffect(reader));
                        break;
                         
                        case 3:
                            target = new NamedValue("txEl", new TextTarget(reader));
                        break;
                         
                        case 4:
                            target = new NamedValue("graphicEl",
                                new AnimationElementChoice(reader));
                        break;
                         
                        default:
                    
                    reader.skip();
                    init = true;
                    break;
                    
                }
            
                }
            
        }
    }
    
    /**
     * Only index 5 has a case, so spid is the sole attribute read; an attribute named bg or txEl
     * is ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean init = true;
            switch (ATTR_NAMES.indexOf(reader.getName()))
            {
                case 5:
                        spid = reader.getValue();
                    
                    break;
                
                default:
                    init = false;
                    break;
                    
            }
        
            
            // Retries with the name from the inherited qualifiedName helper when the plain name
            // matched nothing.
            if (!init)
                switch (ATTR_NAMES.indexOf(qualifiedName(reader)))
                {
                    case 5:
                            spid = reader.getValue();
                        
                        break;
                        
                }
        
        }          
        reader.moveToElement();          
    }
    
    public TargetShape(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public TargetShape()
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
        
            targetFactory = new NamedValue.Factory() {
        @Override
        public String getDelegateId()
        {
            return
                "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLShapeTargetElementElementData.AddTargetShapeInternal(System.String)";
        }                        
        
        
        @Override
        public NamedValue create(String name)
        {
            return addTarget(name);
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
        writer.writeStartElement(prefix, name, null);
            writer.writeUriAttribute("spid", spid);
        
            // Dispatches on the stored name, not on the value's runtime type. For example, a
            // NamedValue named txEl is cast to TextTarget and written with the p prefix under the
            // name txEl.
            if (target != null)
                switch (ATTR_NAMES.indexOf(target.getName()))
                {
                    case 0:
                        ((SkipElementParser) target.getValue()).writeElement("p",
                            writer, target.getName());
                    
                    break;
                    
                    case 1:
                        ((SubShapeTarget) target.getValue()).writeElement("p",
                            writer, target.getName());
                    
                    break;
                    
                    case 2:
                        ((LevelEffect) target.getValue()).writeElement("p", writer,
                            target.getName());
                    
                    break;
                    
                    case 3:
                        ((TextTarget) target.getValue()).writeElement("p", writer,
                            target.getName());
                    
                    break;
                    
                    case 4:
                        ((AnimationElementChoice) target.getValue()).writeElement(
                            "p", writer, target.getName());
                    
                    break;
                    
                }
        
        writer.writeEndElement();
    }
    
    
    public final NamedValue.Factory getTargetFactory()
    {
        return targetFactory;
    }
    
    /**
     * Creates an empty child for the given choice name and stores it before returning it, so the
     * caller fills the object that will be written.
     */
    private NamedValue addTarget(String name)
    {
        // At most one choice may exist; this throws even when the existing choice came from
        // parsing or setTarget.
        if (target != null)
            throw new Exception("TargetShape already is initialized.");
        
        switch (ATTR_NAMES.indexOf(name))
        {
            case 0:
                target = new NamedValue("bg", new SkipElementParser());
                break;
            
            case 1:
                target = new NamedValue("subSp", new SubShapeTarget());
                break;
            
            case 2:
                target = new NamedValue("oleChartEl", new LevelEffect());
                break;
            
            case 3:
                target = new NamedValue("txEl", new TextTarget());
                break;
            
            case 4:
                target = new NamedValue("graphicEl", new AnimationElementChoice());
                break;
            
            // Any name outside bg, subSp, oleChartEl, txEl and graphicEl, including spid, is
            // rejected with an exception that names it.
            default:
                throw new Exception(StringHelper.concat("Wrong element: ", name));
            
        }
        return target;
    }
    
    
    /**
     Shape to which this animation applies to.
     
     
     @return a string value.
     
     */
    
    public final String getSpid()
    {
        return spid;
    }                                        
    
    /**
     Shape to which this animation applies to.
     
     
     @param value a string value.
     
     */
    
    public final void setSpid(String value)
    {                                                                     spid = value;
    }                     
    
    /**
     Part of the shape that is targeted.
     
     
     @return a target return type.
     
     */
    
    public final NamedValue getTarget()
    {
        // Null when no choice child was parsed, created or set.
        return target;
    }                                        
    
    /**
     Part of the shape that is targeted.
     
     
     @param value a target return type.
     
     */
    
    public final void setTarget(NamedValue value)
    {                                                                     target = value;
    }                
}
