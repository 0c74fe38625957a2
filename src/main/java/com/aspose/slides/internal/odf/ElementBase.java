/*
 * Declares the properties every subclass must supply, such as style name, layout and category ids,
 * counts, title and named children, and adds a name lookup over those children. A second group of
 * optional properties has do-nothing setters and getters returning 0, null or NaN until a subclass
 * overrides them.
 */
package com.aspose.slides.internal.odf;

public abstract class ElementBase extends ElementBase3
{
	public abstract String getStyleName();
	public abstract String getLayoutId();
	public abstract String getCategoryId();
	public abstract void setStyleName(String value);
	public abstract void setLayoutId(String value);
	public abstract void setCategoryType(String value);
	public abstract void setPriority(int value);
	public abstract void setMaxCount(int value);
	public abstract void setMinCount(int value);
	public abstract void setTitle(String value);
	public abstract NamedValue.Factory getChildAccessor();
	public abstract String getCategoryType();
	public abstract int getPriority();
	public abstract int getMaxCount();
	public abstract int getMinCount();
	public abstract String getTitle();
	public abstract NamedValue[] getChildren();

    /**
     * Scans getChildren() in order and returns the element of the first entry whose name matches
     * ordinally, so with duplicate names the earliest wins. An empty array or no match gives null.
     */
    public final ElementBase3 findChild(String elementName)
    {
        for (NamedValue item : getChildren())
        {
            if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(item.getName(), elementName)) return item.getElement();
        }
        return null;
    }

	public int getDefaultInt() { return 0; }
	public void setDepth(int value) { };
	public int getOrder() { return 0; }
	public void setWeight(int value) {};
	public String getDescription() { return null; }
	public float getScale() { return Float.NaN; }
	public void setScale(float value) { };
	public void setDefaultInt(int value) { };
	public void setDescription(String value) { };
	public String getLabel() { return null; }
	public void setLabel(String value) {};
	public void setOrder(int value) {};
	public String getSourceName() { return null; }
	public void setSourceName(String value) {};
	public String getTargetName() { return null; }
	public void setTargetName(String value) {};
	public String getUnitName() { return null; }
	public void setUnitName(String value) {};
	public String getBaseName() { return null; }
	public void setBaseName(String value) {};
	public String getAltText() { return null; }
	public void setAltText(String value) {};

    /**
     * 0 means the value is absent and yields defaultValue. 1 and 3 yield true and any other code
     * yields false, so resolveBoolean(2, true) returns false.
     */
    public static boolean resolveBoolean(int elementValue, boolean defaultValue)
    {
        return
        (elementValue == 0) ? defaultValue
            : (elementValue == 1) ||  (elementValue == 3);
    }
}
