/*
 * Abstract base for shape-like element data that exposes its parts under two sets of names.
 * Subclasses implement the schema-named accessors (getNvSpPr, getSpPr, getStyle, getTxBody and
 * their factories), and the final generic methods such as getChildElement or isLocked just forward
 * to them. Optional parts default to null here, while scalar properties throw until a subclass
 * overrides them, so which generic calls work depends on the concrete subclass.
 */
package com.aspose.slides.internal.odf;

public abstract class OverridableElementData extends ElementBase3
{
    public abstract FinalXmlElementBase getNvSpPr();

    public abstract ShapePropertiesData getSpPr();

    public abstract StyleReferencesData getStyle();

    public abstract StyleReferencesData.Factory getStyleFactory();

    public abstract TextBody getTxBody();

    public abstract TextBody.TextBodyFactory getTxBodyFactory();

    /** The non-visual properties (nvSpPr). */
    public final FinalXmlElementBase getFinalValue()
    {
        return getNvSpPr();
    }

    /** The shape properties (spPr). */
    public final ShapePropertiesData getChildElement()
    {
        return getSpPr();
    }

    /** The style references (style). */
    public final StyleReferencesData getChildList()
    {
        return getStyle();
    }

    public final StyleReferencesData.Factory getChildListAdder()
    {
        return getStyleFactory();
    }

    /** The text body (txBody). */
    public final TextBody getChildValue()
    {
        return getTxBody();
    }

    public final TextBody.TextBodyFactory getChildValueAdder()
    {
        return getTxBodyFactory();
    }

    /**
     * Default for subclasses without an extLst child: null, so getOuterElement also yields null
     * unless this is overridden.
     */
    public ElementBase2 getExtLst()
    {
        return null;
    }

    public final ElementBase2 getOuterElement()
    {
        return getExtLst();
    }

    /**
     * Also null by default; callers of getOuterElementSetter must check for null before invoking
     * the setter.
     */
    public ElementBase2.ElementSetter getExtLstSetter()
    {
        return null;
    }

    public final ElementBase2.ElementSetter getOuterElementSetter()
    {
        return getExtLstSetter();
    }

    /**
     * From here down to setModelId each property follows one pattern: the base getter and setter
     * throw, and a final alias such as isEnabled or setEnabled forwards to them. Calling the alias
     * on a subclass without the override therefore throws as well.
     */
    public boolean isUseBgFill()
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    public final boolean isEnabled()
    {
        return isUseBgFill();
    }

    public void setUseBgFill(boolean value)
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    public final void setEnabled(boolean value)
    {
        setUseBgFill(value);
    }

    public String getMacro()
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    /**
     * getText reads the macro property, not the text body; text content comes from getChildValue.
     */
    public final String getText()
    {
        return getMacro();
    }

    public void setMacro(String value)
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    public final void setText(String value)
    {
        setMacro(value);
    }

    public String getTextlink()
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    /**
     * getTextValue likewise reads textlink, not the text body.
     */
    public final String getTextValue()
    {
        return getTextlink();
    }

    public void setTextlink(String value)
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    public final void setTextValue(String value)
    {
        setTextlink(value);
    }

    public boolean isFPublished()
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    public final boolean isVisible()
    {
        return isFPublished();
    }

    public void setFPublished(boolean value)
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    public final void setVisible(boolean value)
    {
        setFPublished(value);
    }

    public boolean isFLocksText()
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    public final boolean isLocked()
    {
        return isFLocksText();
    }

    public void setFLocksText(boolean value)
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    public final void setLocked(boolean value)
    {
        setFLocksText(value);
    }

    public String getModelId()
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    public final String getLabel()
    {
        return getModelId();
    }

    public void setModelId(String value)
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    public final void setLabel(String value)
    {
        setModelId(value);
    }

    /**
     * Unlike the scalar properties, the text transform is optional: the base returns null rather
     * than throwing, and getOuterValue passes that null through.
     */
    public Transform2D getTxXfrm()
    {
        return null;
    }

    public final Transform2D getOuterValue()
    {
        return getTxXfrm();
    }

    public Transform2D.PositionSetter getTxXfrmSetter()
    {
        return null;
    }

    /**
     * Returns whatever getTxXfrmSetter returns, which is null unless overridden.
     */
    public final Transform2D.PositionSetter getOuterValueAdder()
    {
        return getTxXfrmSetter();
    }
}
