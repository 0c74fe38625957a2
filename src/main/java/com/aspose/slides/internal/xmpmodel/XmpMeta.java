/*
 * Models the x:xmpmeta wrapper element. It has a toolkit value plus extra attributes inherited
 * from XmpAttributes. The namespace declaration and toolkit attribute are never kept as ordinary
 * attributes: addAttribute drops them, and toXmlString always writes them itself before any stored
 * attributes. The serialized element has a "{0}" slot where the caller later substitutes the
 * packet body. matches, equals and hashCode all compare the toolkit and then the inherited
 * attributes.
 */
package com.aspose.slides.internal.xmpmodel;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/** 
 Represents &lt;x:xmpmeta ... &gt;&lt;/x:xmpmeta&gt; xmp element

*/
public final class XmpMeta extends XmpAttributes implements XmpSerializable
{
    /** 
     &lt;x:xmptk..&gt; attribute value

    */
    private String privateToolkit;

    /**
     * The toolkit may be null. XmpMetaReader stores null in place of an empty x:xmptk value.
     */
    public final String getToolkit()
    {
        return this.privateToolkit;
    }
    public final void setToolkit(String value)
    {
        this.privateToolkit = value;
    }

    /** 
     Initializes a new instance of the XmpMeta class.

     @param toolkit &lt;x:xmptk&gt; attribute value.

    */
    public XmpMeta(String toolkit)
    {
        super();
        setToolkit(toolkit);
    }

    /** 
     Initializes a new instance of the XmpMeta class.

    */
    public XmpMeta()
    {
        this(null);
    }

    /** 
     Adds an attribute.
            <p>Forbidden entities:
            <br/> 1) &lt;xlmns:x="adobe:ns:meta/"&gt;
            <br/> 2) x:xmptk. Its value is provided by {@link #getToolkit()}</p>

     
     @param key The name of the pair.
     @param value The value of the pair.

    */
    @Override
    public void addAttribute(String key, String value)
    {
        // Any pair whose value is "adobe:ns:meta/" is dropped whatever its key, as is a pair keyed
        // "xmlns:x". toXmlString always emits that declaration itself, so storing it would
        // duplicate it.
        if ("xmlns:x".equals(key) || "adobe:ns:meta/".equals(value))
        {
            /* skip, it`s not allowed*/
            return;
        }

        if ("x:xmptk".equals(key))
        {
            /* skip, it`s not allowed*/
            return;
        }

        super.addAttribute(key, value);
    }

    /** 
     {@inheritDoc}

    */
    @Override
    public final String toXmlString()
    {
        MutableString builder = new MutableString();
        builder.appendFormat("<{0} ", "x:xmpmeta");
        builder.appendFormat("xmlns:x=\"{0}\" ", "adobe:ns:meta/");
        // For toolkit "T" and one attribute a="b", the opening tag becomes <x:xmpmeta
        // xmlns:x="adobe:ns:meta/" x:xmptk="T" a="b" >. Each attribute carries a leading and a
        // trailing space.
        builder.appendFormat("{0}=\"{1}\"", "x:xmptk", getToolkit());

        Iterator iterator = attributes.iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair prop = (KeyValuePair) iterator.next();
                builder.appendFormat(" {0}=\"{1}\" ", prop.getKey(), prop.getValue());
            }
        }
        finally
        {
            // The iterator is disposed in finally, but only if it implements IDisposable, so an
            // exception from appendFormat still releases it.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        builder.appendString(">");
        /* placeholder for the actual tags*/
        builder.appendStringLine("{0}");
        builder.appendFormat("</{0}>", "x:xmpmeta");
        return builder.toString();
    }

    /**
     * Toolkits follow the same rules as XmpHeader.matches: null and empty are equal, one empty is
     * unequal, and otherwise equalsComparison in mode 5 decides. Attributes are checked only after
     * the toolkits match.
     */
    public final boolean matches(XmpMeta another)
    {
        if (another == null)
        {
            return false;
        }

        boolean toolkitMatches = false;
        if (StringHelper.isNullOrEmpty(this.getToolkit()) && StringHelper.isNullOrEmpty(another.getToolkit()))
        {
            toolkitMatches = true;
        }
        else if (StringHelper.isNullOrEmpty(this.getToolkit()) || StringHelper.isNullOrEmpty(another.getToolkit()))
        {
            toolkitMatches = false;
        }
        else
        {
            toolkitMatches = StringHelper.equalsComparison(this.getToolkit(), another.getToolkit(), (short) 5);
        }

        if (!toolkitMatches)
        {
            return false;
        }

        if (!matchesAttributes(another))
        {
            return false;
        }

        return true;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (ObjectUtil.referenceEquals(this, obj))
        {
            return true;
        }
        // Objects of a different runtime type are rejected before matches is called.
        if (!ObjectUtil.referenceEquals(ObjectUtil.getType(this), ObjectUtil.getType(obj)))
        {
            return false;
        }
        return matches(TypeCasts.cast(obj, XmpMeta.class));
    }

    @Override
    public int hashCode()
    {
        // The inherited attribute hash is scaled by 5 and the lowercased toolkit hash is added. A
        // null toolkit leaves only the scaled part.
        int hc = 5 * super.hashCode();
        if (this.getToolkit() != null)
        {
            hc += StringHelper.toLower(this.getToolkit()).hashCode();
        }
        return hc;
    }
}
