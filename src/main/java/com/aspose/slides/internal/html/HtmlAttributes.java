/*
 * Provides typed access to an element's attributes on top of Document. The common HTML attributes
 * (id, title, lang, dir, class and a form key) are read through getAttributeOrDefault, which
 * returns an empty string when the attribute is absent or its value is null. For subclasses,
 * getTypedAttribute converts a whole attribute value, while getConvertedAttribute converts only
 * the first regex match within it. Both return the supplied default when the attribute is missing
 * or the conversion throws. The setters write text forms, and the class-list helpers delegate to
 * NodeUtil.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.internal.dom.ClassList;
import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.NodeUtil;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.forms.FormAttributes;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.domapi.AttributeNode;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.StringHelper;

public class HtmlAttributes extends Document
{
	/**
	 * Conversions always use the en-US culture, so "1.5" is read with a dot as the decimal
	 * separator whatever the default locale is.
	 */
	private static final CultureInfo ENGLISH_LOCALE = new CultureInfo("en-US");

	public HtmlAttributes(FontSpec owner, XmlDocument2 node)
	{
		super(owner, node);
	}

    /**
     * The element's tag name, which is its node name.
     */
    public String getTagName() {
        return getNodeName();
    }

    public final String getId() {
        // A missing id reads as "", so this getter cannot tell an absent attribute from an empty
        // one.
        return getAttributeOrDefault("id", StringHelper.EMPTY);
    }

    public final void setId(String id){
        setAttribute("id", id);
    }

    public final String getTitle() {
        return getAttributeOrDefault("title", StringHelper.EMPTY);
    }

    public final void setTitle(String title){
        setAttribute("title", title);
    }

    public final String getLang() {
        return getAttributeOrDefault("lang", StringHelper.EMPTY);
    }

    public final void setLang(String lang){
        setAttribute("lang", lang);
    }

    public final String getDir() {
        return getAttributeOrDefault("dir", StringHelper.EMPTY);
    }

    public final void setDir(String dir){
        setAttribute("dir", dir);
    }

    public final String getCssClass() {
        return getAttributeOrDefault("class", StringHelper.EMPTY);
    }

    public final void setCssClass(String cssClass){
        setAttribute("class", cssClass);
    }

    public final String getKeyAttribute() {
        return getAttributeOrDefault(FormAttributes.KEY, StringHelper.EMPTY);
    }

    public final void setKeyAttribute(String key){
        setAttribute(FormAttributes.KEY, key);
    }
    
    protected final <T> T getTypedAttribute(String name, T defaultValue, Class<T> type)
    {
    	String value = getAttribute(name);
        // A null value counts as absent, and the default is returned without attempting any
        // conversion.
        return value != null ? convertValue(value, defaultValue, type) : defaultValue;
    }
    
    protected final <T> T getConvertedAttribute(String name, T defaultValue, Class<T> type, String expression) 
    {
    	String attr = getAttribute(name);
    	
		if (attr != null)
		{
			// The pattern is compiled on every call. It picks the part of the value to convert:
			// with "\d+", the value "12px" converts "12".
			Regex r = new Regex(expression);
			Match m = r.match(attr);
			
			// When the pattern does not match, the default is returned even though the attribute
			// exists.
			if (m.isSuccess())
			{
				return convertValue(m.getValue(), defaultValue, type);
			}
		}

		return defaultValue;
	}

    private <T> T convertValue(String value, T defaultValue, Class<T> type)
    {
        try
        {
            // Any RuntimeException, such as converting "abc" to Integer, produces the default
            // instead of propagating.
            return (T)ByteBoxing.convert(value, ReflectType.toReflectType(TypeCasts.getTypeInfo(type)), ENGLISH_LOCALE);
        }
        catch (RuntimeException e)
        {
            return defaultValue;
        }
    }
    
    protected final void setIntAttribute(String name, int value)
    {
    	// The number is stored as text, which getTypedAttribute can convert back.
    	setAttribute(name, Int32Helper.toString(value));
	}

    protected final void setFloatAttribute(String name, float value)
    {
    	setAttribute(name, FloatHelper.toString(value));
	}

    protected final void setBooleanAttribute(String name, boolean value)
    {
        // Written in lowercase, "true" or "false".
        setAttribute(name, value ? "true" : "false");
    }
    
    protected final String getAttributeOrDefault(String name, String defaultValue)
    {
    	// Reads the attribute node straight from the attribute store by name, so a node whose
    	// value is null also falls through to the default.
    	final AttributeNode node = getAttributeStore().getByName(name);
    	if (node != null)
    	{
    		String attrValue = node.getValue();
    		if (attrValue != null)
    		{
    			return attrValue;
    		}
    	}
    	return defaultValue;
    }
    
    protected final ClassList createClassList(IGenericEnumerable<String> classes) 
    {
        return NodeUtil.toClassList(this, classes);
	}

    protected final ClassList createClass(String className)
    {
        return NodeUtil.parseClassList(this, className);
    }
}
