package com.aspose.slides.internal.odf;

/**
 * Base for element data whose subclasses expose only some of these accessors. Child accessors are
 * abstract. Outer element and outer value default to null, and the property accessors throw unless
 * overridden.
 */
public abstract class OverridableElementData extends ElementBase3
{
    public abstract FinalXmlElementBase getFinalValue();

    public abstract ShapePropertiesData getChildElement();

    public abstract StyleReferencesData getChildList();

    public abstract StyleReferencesData.Factory getChildListAdder();

    public abstract TextBody getChildValue();

    public abstract TextBody.TextBodyFactory getChildValueAdder();

    /**
     * A null result means there is no outer element.
     */
    public ElementBase2 getOuterElement()
    {
        return null;
    }

    public ElementBase2.ElementSetter getOuterElementSetter()
    {
        return null;
    }

    /**
     * Throws by default: calling any such property on a subclass that does not override it is an
     * error, not a no-op.
     */
    public boolean isEnabled()
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    public void setEnabled(boolean value)
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    public String getText()
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    public void setText(String value)
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    public String getTextValue()
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    public void setTextValue(String value)
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    public boolean isVisible()
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    public void setVisible(boolean value)
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    public boolean isLocked()
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    public void setLocked(boolean value)
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    public String getLabel()
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    public void setLabel(String value)
    {
        throw new com.aspose.slides.exceptions.Exception("Access to only overriden property.");
    }

    public Transform2D getOuterValue()
    {
        return null;
    }

    public Transform2D.PositionSetter getOuterValueAdder()
    {
        return null;
    }
}
