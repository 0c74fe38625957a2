/*
 * Models a shape-properties element with these parts: an optional transform, one geometry choice,
 * one fill choice, a line, one effect choice, 3D scene and shape settings, an extension list and a
 * bwMode attribute. parseElement sends each child element to the matching element type according
 * to its position in childNames. Geometry, fill and effect are stored as NamedValue pairs of
 * element name and parsed object, and writeElement uses that name to cast the object back to its
 * type. writeElement emits whatever parts are present in a fixed order. When a tree is built in
 * code, callers get delegate objects: an add delegate creates a child only when its slot is empty,
 * and a set delegate replaces the child unconditionally.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapePropertiesData extends ElementBase3
{
    
    /**
     * Stays null until an xfrm child is parsed, added or set; writeElement writes it only when it
     * is non-null.
     */
    private Transform2D xfrm;
    
    /**
     * Holds either custGeom or prstGeom. The name in the NamedValue decides which cast
     * writeElement applies to the value, so the name and the value type must agree.
     */
    private NamedValue geometry;
    
    /**
     * Holds one of six fill kinds, at indexes 3 to 8 in childNames. If the input has a second fill
     * child, it replaces the earlier one.
     */
    private NamedValue fill;
    
    private LineProperties ln;
    
    /**
     * Holds either effectLst or effectDag, at indexes 10 and 11.
     */
    private NamedValue effect;
    
    private Scene3dElementData scene3d;
    
    private Shape3DElementData sp3d;
    
    private ExtensionList2 extLst;
    
    /**
     * Returns the delegate that creates the xfrm child through addXfrm. Calling it a second time
     * throws.
     */
    public final Transform2D.PositionGetter getXfrmFactory()
    {
        return _xfrmFactory;
    }
    
    /**
     * This field and the delegate fields below are assigned in initDelegates. Each delegate only
     * forwards to the private add or set method of this instance.
     */
    private Transform2D.PositionGetter _xfrmFactory;
    
    private Transform2D.PositionSetter _xfrmSetter;
    
    private NamedValue.Factory _geometryFactory;
    
    private NamedValue.Factory _fillFactory;
    
    private LineProperties.LinePropertiesFactory _lnFactory;
    
    private LineProperties.LinePropertiesConsumer _lnSetter;
    
    private NamedValue.Factory _effectFactory;
    
    private Scene3dElementData.Scene3dFactory _scene3dFactory;
    
    private Scene3dElementData.Scene3dSetter _scene3dSetter;
    
    private Shape3DElementData.Getter _sp3dFactory;
    
    private Shape3DElementData.Setter _sp3dSetter;
    
    private ElementBase2.ElementSupplier _extLstFactory;
    
    private ElementBase2.ElementSetter _extLstSetter;
    
    /**
     * The value 0xFF means that no bwMode attribute is present: createChildren starts the field
     * there, and writeElement omits the attribute for that value.
     */
    private byte _bwMode;
    
    
    /**
     * A delegate shell whose create method must produce a ShapePropertiesData; no subclass is
     * defined here.
     */
    public abstract static class Factory extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract ShapePropertiesData create();
        
    }
    
    
    /**
     * A delegate shell whose apply method receives a ShapePropertiesData; no subclass is defined
     * here.
     */
    public abstract static class Setter extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract void apply(ShapePropertiesData value);
        
    }
    
    /**
     * One table serves both the child elements and the attribute. Indexes 0 to 14 are element
     * names, used by parseElement, writeElement and the add methods. Index 15 is bwMode, which
     * only readAttributes matches. Every case number in this class depends on this order, so
     * inserting a name shifts every later case.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("xfrm", "custGeom", "prstGeom", "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "ln", "effectLst", "effectDag", "scene3d", "sp3d", "extLst", "bwMode");
    
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Captured before the attributes move the reader, so the end tag of this element can be
        // recognised below.
        String endName = reader.getLocalName();
        
        readAttributes(reader);
        
        // A self-closing element has no children to read, so the method returns with only the
        // attributes applied.
        if (reader.isEmptyElement())
            return;
        
        // Set only after skip(). The loop condition then does not call read(), so it does not step
        // past the node that skip already moved to.
        boolean empty = false;
        
        // after a skip the reader already stands on the next node
        while (empty && !reader.isEof() || reader.read())
        {
            // node type 15: end element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), endName))
                break;
            
            empty = false;
            
            // node type 1: element
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            
            // Children are matched by local name, so their namespace prefix plays no part in the
            // dispatch.
            switch (childNames.indexOf(reader.getLocalName()))
            {
                
                // Each recognised child is handed the reader to parse itself. If the same child
                // appears twice, the later one overwrites the earlier one without an error, unlike
                // the add methods, which throw.
                case 0:
                    //xfrm
                    xfrm = new Transform2D(reader);
                    
                    break;
                // custGeom content is parsed by LineSegment, and the stored name lets writeElement
                // cast back to LineSegment.
                case 1:
                    //custGeom
                    geometry = new NamedValue("custGeom", new LineSegment(reader));
                    
                    break;
                case 2:
                    //prstGeom
                    geometry = new NamedValue("prstGeom", new PresetGeometry2DElement(reader));
                    
                    break;
                // Cases 3 to 8 all write to the single fill slot, so if the input has solidFill
                // followed by noFill, only noFill is kept.
                case 3:
                    //noFill
                    fill = new NamedValue("noFill", new DrawingMlNamespaceParser(reader));
                    
                    break;
                case 4:
                    //solidFill
                    fill = new NamedValue("solidFill", new ColorChoice(reader));
                    
                    break;
                case 5:
                    //gradFill
                    fill = new NamedValue("gradFill", new GradientFillProperties(reader));
                    
                    break;
                case 6:
                    //blipFill
                    fill = new NamedValue("blipFill", new BlipFillPropertiesElementData(reader));
                    
                    break;
                case 7:
                    //pattFill
                    fill = new NamedValue("pattFill", new PatternFill(reader));
                    
                    break;
                case 8:
                    //grpFill
                    fill = new NamedValue("grpFill", new PlainElement3(reader));
                    
                    break;
                // The line properties have their own field, not a NamedValue, because only one
                // element type is possible here.
                case 9:
                    //ln
                    ln = new LineProperties(reader);
                    
                    break;
                // Cases 10 and 11 share the effect slot in the same way that the fill cases share
                // fill.
                case 10:
                    //effectLst
                    effect = new NamedValue("effectLst", new EffectListParser(reader));
                    
                    break;
                case 11:
                    //effectDag
                    effect = new NamedValue("effectDag", new EffectContainer(reader));
                    
                    break;
                case 12:
                    //scene3d
                    scene3d = new Scene3dElementData(reader);
                    
                    break;
                case 13:
                    //sp3d
                    sp3d = new Shape3DElementData(reader);
                    
                    break;
                case 14:
                    //extLst
                    extLst = new ExtensionList2(reader);
                    
                    break;
                // Unknown children are skipped. A child named bwMode would also arrive here,
                // because its index 15 has no element case.
                default:
                    
                    reader.skip();
                    empty = true;
                    break;
            }
        }
        
        
    }
    
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Visits each attribute of this element in turn; attributes whose names do not match are
        // ignored.
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            
            
            boolean found = true;
            
            // Only index 15 counts here. An attribute named like a child element, for example
            // xfrm, falls to the default branch and then matches nothing in the fallback either.
            switch (childNames.indexOf(reader.getName()))
            {
                
                // The text goes through ValueConverter3.parse into a byte, and writeElement turns
                // it back into text with ValueConverter3.format.
                case 15:
                    //bwMode
                    _bwMode = ValueConverter3.parse(reader.getValue());
                    
                    break;
                
                default:
                    
                    found = false;
                    break;
            }
            // Retries the lookup with the inherited qualifiedName form only when the plain name
            // matched nothing.
            if (!found)
            {
                
                switch (childNames.indexOf(qualifiedName(reader)))
                {
                    
                    case 15:
                        //bwMode
                        _bwMode = ValueConverter3.parse(reader.getValue());
                        
                        break;
                }
            }
        }
        
        // Moves the reader back to the element node before parseElement checks isEmptyElement and
        // starts reading children.
        reader.moveToElement();
    }
    
    @Override
    protected void reset()
    {
        
    }
    
    public ShapePropertiesData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public ShapePropertiesData()
    {
        initDefaults();
    }
    
    @Override
    protected void createChildren()
    {
        // Sets only the unset marker for bwMode. No child objects are created, so each child slot
        // stays null until it is parsed, added or set.
        _bwMode = (byte)0xFF;
    }
    
    @Override
    protected void initDelegates()
    {
        // Each delegate calls a method on this instance, so a delegate obtained from a getter
        // always acts on this particular element. getDelegateId returns a fixed string that
        // identifies the delegate.
        _xfrmFactory = new Transform2D.PositionGetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddXfrmInternal()";
            }
            
            @Override
            public Transform2D get()
            {
                return addXfrm();
            }
            
        };
        // Setter delegates replace the slot without checking whether it is occupied, whereas the
        // add path throws when the slot already holds a child.
        _xfrmSetter = new Transform2D.PositionSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.SetXfrmInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData)";
            }
            
            @Override
            public void apply(Transform2D value)
            {
                setXfrm(value);
            }
            
        };
        // The three NamedValue factories take an element name and pass it to addGeometry,
        // addFillProperties or addEffectProperties, each of which rejects names outside its own
        // group.
        _geometryFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddGeometryInternal(System.String)";
            }
            
            @Override
            public NamedValue create(String name)
            {
                return addGeometry(name);
            }
            
        };
        _fillFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddFillPropertiesInternal(System.String)";
            }
            
            @Override
            public NamedValue create(String name)
            {
                return addFillProperties(name);
            }
            
        };
        // These line delegates are exposed publicly through getLnFactory and getLnSetter.
        _lnFactory = new LineProperties.LinePropertiesFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddLnInternal()";
            }
            
            @Override
            public LineProperties create()
            {
                return addLn();
            }
            
        };
        _lnSetter = new LineProperties.LinePropertiesConsumer()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.SetLnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
            }
            
            @Override
            public void accept(LineProperties value)
            {
                setLn(value);
            }
            
        };
        _effectFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddEffectPropertiesInternal(System.String)";
            }
            
            @Override
            public NamedValue create(String name)
            {
                return addEffectProperties(name);
            }
            
        };
        _scene3dFactory = new Scene3dElementData.Scene3dFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddScene3dInternal()";
            }
            
            @Override
            public Scene3dElementData create()
            {
                return addScene3d();
            }
            
        };
        _scene3dSetter = new Scene3dElementData.Scene3dSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";
            }
            
            @Override
            public void apply(Scene3dElementData value)
            {
                setScene3d(value);
            }
            
        };
        _sp3dFactory = new Shape3DElementData.Getter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddSp3dInternal()";
            }
            
            @Override
            public Shape3DElementData get()
            {
                return addSp3d();
            }
            
        };
        _sp3dSetter = new Shape3DElementData.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.SetSp3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData)";
            }
            
            @Override
            public void apply(Shape3DElementData value)
            {
                setSp3d(value);
            }
            
        };
        _extLstFactory = new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddExtLstInternal()";
            }
            
            @Override
            public ElementBase2 get()
            {
                return addExtLst();
            }
            
        };
        // This delegate passes its value to setExtLst, which casts it to ExtensionList2, so any
        // other ElementBase2 subtype fails with a ClassCastException.
        _extLstSetter = new ElementBase2.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
            
            @Override
            public void set(ElementBase2 value)
            {
                setExtLst(value);
            }
            
        };
    }
    
    @Override
    public void writeElement(String namespacePrefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String startName)
    {
        // The outer element uses the caller's prefix and name, while every child is written with
        // the prefix a. Children come out in a fixed order, whatever order they were read in.
        writer.writeStartElement(namespacePrefix, startName, null);
        
        // With the 0xFF marker the attribute is left out entirely, so an unset bwMode is not
        // written with a default value.
        if (_bwMode != (byte)0xFF)
        {
            writer.writeUriAttribute("bwMode", ValueConverter3.format(_bwMode));
        }
        
        if (xfrm != null)
        {
            xfrm.writeElement("a", writer, "xfrm");
        }
        
        if (geometry != null)
        {
            // The stored name chooses both the cast and the element name written. A NamedValue
            // whose name is not custGeom or prstGeom, for example one given to setGeometry,
            // matches no case, and nothing is written for the geometry.
            switch (childNames.indexOf(geometry.getName()))
            {
                
                case 1:
                    //custGeom
                    ((LineSegment)geometry.getValue()).writeElement("a", writer, geometry.getName());
                    
                    break;
                case 2:
                    //prstGeom
                    ((PresetGeometry2DElement)geometry.getValue()).writeElement("a", writer, geometry.getName());
                    
                    break;
            }
        }
        
        if (fill != null)
        {
            // Only names at indexes 3 to 8 are written. The value must have the class that matches
            // its name, or the cast throws a ClassCastException.
            switch (childNames.indexOf(fill.getName()))
            {
                
                case 3:
                    //noFill
                    ((DrawingMlNamespaceParser)fill.getValue()).writeElement("a", writer, fill.getName());
                    
                    break;
                case 4:
                    //solidFill
                    ((ColorChoice)fill.getValue()).writeElement("a", writer, fill.getName());
                    
                    break;
                case 5:
                    //gradFill
                    ((GradientFillProperties)fill.getValue()).writeElement("a", writer, fill.getName());
                    
                    break;
                case 6:
                    //blipFill
                    ((BlipFillPropertiesElementData)fill.getValue()).writeElement("a", writer, fill.getName());
                    
                    break;
                case 7:
                    //pattFill
                    ((PatternFill)fill.getValue()).writeElement("a", writer, fill.getName());
                    
                    break;
                case 8:
                    //grpFill
                    ((PlainElement3)fill.getValue()).writeElement("a", writer, fill.getName());
                    
                    break;
            }
        }
        
        if (ln != null)
        {
            ln.writeElement("a", writer, "ln");
        }
        
        if (effect != null)
        {
            // Only effectLst and effectDag are written; any other name in the pair produces no
            // output.
            switch (childNames.indexOf(effect.getName()))
            {
                
                case 10:
                    //effectLst
                    ((EffectListParser)effect.getValue()).writeElement("a", writer, effect.getName());
                    
                    break;
                case 11:
                    //effectDag
                    ((EffectContainer)effect.getValue()).writeElement("a", writer, effect.getName());
                    
                    break;
            }
        }
        
        // scene3d, sp3d and extLst are each written only when present, after the effect, in this
        // order.
        if (scene3d != null)
        {
            scene3d.writeElement("a", writer, "scene3d");
        }
        
        if (sp3d != null)
        {
            sp3d.writeElement("a", writer, "sp3d");
        }
        
        if (extLst != null)
        {
            extLst.writeElement("a", writer, "extLst");
        }
        
        writer.writeEndElement();
    }
    
    /**
     * Exposes the delegate that creates the line child through addLn.
     */
    public final LineProperties.LinePropertiesFactory getLnFactory()
    {
        return _lnFactory;
    }
    
    /**
     * Exposes the delegate that replaces the line child through setLn, with no existence check.
     */
    public final LineProperties.LinePropertiesConsumer getLnSetter()
    {
        return _lnSetter;
    }
    
    /**
     * Throws if an xfrm already exists, whether it was parsed or added, so a second add never
     * silently drops the first one. Replacing an xfrm goes through the setter delegate.
     */
    private Transform2D addXfrm()
    {
        if (xfrm != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <xfrm> element can be added.");
        }
        
        xfrm = new Transform2D();
        return xfrm;
    }
    
    private void setXfrm(Transform2D newNode)
    {
        xfrm = newNode;
    }
    
    /**
     * Follows the same rule as addXfrm: it creates the line only when the slot is empty.
     */
    private LineProperties addLn()
    {
        if (ln != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <ln> element can be added.");
        }
        
        ln = new LineProperties();
        return ln;
    }
    
    private void setLn(LineProperties newNode)
    {
        ln = newNode;
    }
    
    public final Scene3dElementData.Scene3dFactory getScene3dFactory()
    {
        return _scene3dFactory;
    }
    
    public final Scene3dElementData.Scene3dSetter getScene3dSetter()
    {
        return _scene3dSetter;
    }
    
    /**
     * Creates an empty scene3d only when none exists yet, and returns it so the caller can fill it
     * in.
     */
    private Scene3dElementData addScene3d()
    {
        if (scene3d != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <scene3d> element can be added.");
        }
        
        scene3d = new Scene3dElementData();
        return scene3d;
    }
    
    private void setScene3d(Scene3dElementData newNode)
    {
        scene3d = newNode;
    }
    
    public final Shape3DElementData.Getter getSp3dFactory()
    {
        return _sp3dFactory;
    }
    
    public final Shape3DElementData.Setter getSp3dSetter()
    {
        return _sp3dSetter;
    }
    
    /**
     * Creates an empty sp3d only when none exists yet, and otherwise throws.
     */
    private Shape3DElementData addSp3d()
    {
        if (sp3d != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <sp3d> element can be added.");
        }
        
        sp3d = new Shape3DElementData();
        return sp3d;
    }
    
    private void setSp3d(Shape3DElementData newNode)
    {
        sp3d = newNode;
    }
    
    /**
     * Only the setter is exposed here; creating a new extension list goes through the factory
     * delegate field.
     */
    public final ElementBase2.ElementSetter getExtLstSetter()
    {
        return _extLstSetter;
    }
    
    /**
     * Returns the new list typed as ElementBase2, but the object is always an ExtensionList2,
     * which setExtLst also requires.
     */
    private ElementBase2 addExtLst()
    {
        if (extLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        
        extLst = new ExtensionList2();
        return extLst;
    }
    
    private void setExtLst(ElementBase2 newNode)
    {
        extLst = (ExtensionList2)newNode;
    }
    
    /**
     * Exposes the delegate that creates an effect by name through addEffectProperties.
     */
    public final NamedValue.Factory getEffectFactory()
    {
        return _effectFactory;
    }
    
    /**
     * The occupied slot is checked before the name, so a second call throws even when the name is
     * wrong. A name outside the group, such as noFill, throws "Wrong element: noFill" and leaves
     * effect null.
     */
    private NamedValue addEffectProperties(String name)
    {
        if (effect != null)
        {
            throw new com.aspose.slides.exceptions.Exception("EffectProperties already is initialized.");
        }
        
        switch (childNames.indexOf(name))
        {
            
            case 10:
                //effectLst
                effect = new NamedValue("effectLst", new EffectListParser());
                
                break;
            case 11:
                //effectDag
                effect = new NamedValue("effectDag", new EffectContainer());
                
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", name));
        }
        return effect;
    }
    
    /**
     * Exposes the delegate that creates a fill by name through addFillProperties.
     */
    public final NamedValue.Factory getFillFactory()
    {
        return _fillFactory;
    }
    
    /**
     * Accepts only the six fill names. For example, passing solidFill stores a new ColorChoice
     * under that name and returns the pair, and the caller then fills in its value.
     */
    private NamedValue addFillProperties(String name)
    {
        if (fill != null)
        {
            throw new com.aspose.slides.exceptions.Exception("FillProperties already is initialized.");
        }
        
        switch (childNames.indexOf(name))
        {
            
            case 3:
                //noFill
                fill = new NamedValue("noFill", new DrawingMlNamespaceParser());
                
                break;
            case 4:
                //solidFill
                fill = new NamedValue("solidFill", new ColorChoice());
                
                break;
            case 5:
                //gradFill
                fill = new NamedValue("gradFill", new GradientFillProperties());
                
                break;
            case 6:
                //blipFill
                fill = new NamedValue("blipFill", new BlipFillPropertiesElementData());
                
                break;
            case 7:
                //pattFill
                fill = new NamedValue("pattFill", new PatternFill());
                
                break;
            case 8:
                //grpFill
                fill = new NamedValue("grpFill", new PlainElement3());
                
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", name));
        }
        return fill;
    }
    
    /**
     * Exposes the delegate that creates a geometry by name through addGeometry.
     */
    public final NamedValue.Factory getGeometryFactory()
    {
        return _geometryFactory;
    }
    
    /**
     * Works like the fill version, but for the two geometry names; custGeom builds an empty
     * LineSegment and prstGeom builds a PresetGeometry2DElement.
     */
    private NamedValue addGeometry(String name)
    {
        if (geometry != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Geometry already is initialized.");
        }
        
        switch (childNames.indexOf(name))
        {
            
            case 1:
                //custGeom
                geometry = new NamedValue("custGeom", new LineSegment());
                
                break;
            case 2:
                //prstGeom
                geometry = new NamedValue("prstGeom", new PresetGeometry2DElement());
                
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", name));
        }
        return geometry;
    }
    
    
    /**
     * Returns 0xFF when no bwMode was read or set.
     */
    public final byte getBwMode()
    {
        return _bwMode;
    }
    
    /**
     * Does no validation. Any byte other than 0xFF is written through ValueConverter3.format, and
     * setting 0xFF removes the attribute from the output.
     */
    public final void setBwMode(byte value)
    {
        _bwMode = value;
    }
    
    
    /**
     * Returns null when no xfrm was parsed or added.
     */
    public final Transform2D getXfrm()
    {
        return xfrm;
    }
    
    
    public final NamedValue getGeometry()
    {
        return geometry;
    }
    
    /**
     * Replaces the geometry without any check. For writeElement to output it, the name must be
     * custGeom or prstGeom and the value must be of the matching type.
     */
    public final void setGeometry(NamedValue value)
    {
        geometry = value;
    }
    
    
    public final NamedValue getFill()
    {
        return fill;
    }
    
    /**
     * Replaces the fill without any check. A null value removes the fill from the output, because
     * writeElement skips a null slot.
     */
    public final void setFill(NamedValue value)
    {
        fill = value;
    }
    
    
    public final LineProperties getLn()
    {
        return ln;
    }
    
    
    public final NamedValue getEffect()
    {
        return effect;
    }
    
    /**
     * Replaces the effect without any check. For writeElement to output it, the name must be
     * effectLst or effectDag.
     */
    public final void setEffect(NamedValue value)
    {
        effect = value;
    }
    
    
    /**
     * Returns null until a scene3d is parsed, added or set.
     */
    public final Scene3dElementData getScene3d()
    {
        return scene3d;
    }
    
    
    public final Shape3DElementData getSp3d()
    {
        return sp3d;
    }
    
    
    /**
     * Returned as ElementBase2, although the stored object is always an ExtensionList2.
     */
    public final ElementBase2 getExtLst()
    {
        return extLst;
    }
    
}
