/*
 * Base for element objects that read themselves from an XmlReader and write themselves through a
 * UriMappingWriter. parseFrom runs reset, initDelegates, then parseElement to build an object from
 * XML. initDefaults runs reset, initDelegates, then createChildren to build an empty one. The
 * protected helpers turn attribute text into doubles, durations, tri-state flags, packed hex
 * values and seconds, and qualifiedName gives names from known namespaces a fixed prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.calendar.NumberFormatInfo;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.UInt32;

public abstract class ElementBase3
{
    protected abstract void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader);
    
    protected abstract void reset();
    
    protected abstract void initDelegates();
    
    protected abstract void createChildren();
    
    /**
     * Called from constructors that take a reader. The reader must stand on the element's start
     * tag, because parseElement reads its name and attributes from there.
     */
    protected final void parseFrom(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        reset();
        initDelegates();
        parseElement(reader);
    }
    
    protected final void initDefaults()
    {
        reset();
        initDelegates();
        createChildren();
    }
    
    public abstract void writeElement(String param1, com.aspose.slides.internal.markup.UriMappingWriter param2, String param3);
    
    /**
     * Each URI's index selects its prefix in qualifiedName, so reordering these entries changes
     * which prefix each namespace gets.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable namespaceNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(new String[]{ "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "urn:schemas-microsoft-com:vml", "urn:schemas-microsoft-com:office:office", "http://schemas.microsoft.com/office/powerpoint/2010/main", "http://schemas.openxmlformats.org/officeDocument/2006/math" });
    /**
     * A name with no namespace is returned as written. For the listed namespaces the prefix is
     * replaced, so "x:id" in the relationships namespace becomes "r:id". Names in any other
     * namespace are also returned as written.
     */
    protected final String qualifiedName(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String namespaceUri = null;
        if ("".equals(namespaceUri = reader.getNamespaceURI()))
        {
            return reader.getName();
        }
        else
        {
            switch (namespaceNames.indexOf(namespaceUri))
            {
                case 0: 
                    return StringHelper.concat("r:", reader.getLocalName());
                
                case 1: 
                    return StringHelper.concat("v:", reader.getLocalName());
                
                case 2: 
                    return StringHelper.concat("o:", reader.getLocalName());
                
                case 3: 
                    return StringHelper.concat("p14:", reader.getLocalName());
                
                case 4: 
                    return StringHelper.concat("m:", reader.getLocalName());
                
                default: 
                    return reader.getName();
                
            }
        }
    }
    
    /**
     * "-INF" and "INF" are checked before general parsing. Invariant number info keeps the decimal
     * separator independent of the current culture.
     */
    protected final double parseDouble(String value)
    {
        if ("-INF".equals(value))
            return Double.NEGATIVE_INFINITY;
        else if ("INF".equals(value))
            return Double.POSITIVE_INFINITY;
        double initialValue = 0.0;
        double[] parsedValue = { 0.0 };
        boolean parsed = DoubleHelper.tryParse(value, 167, NumberFormatInfo.getInvariantInfo(), parsedValue);
        double retVal = parsedValue[0];
        // Only after a failed parse are the trimmed forms "Infinity", "-Infinity" and a lone "-"
        // accepted, with "-" giving -0.0. Any other text raises FormatException.
        if (!(parsed))
        {
            String s = StringHelper.trim(value);
            if (StringHelper.equals(s, "Infinity"))
                return Double.POSITIVE_INFINITY;
            else if (StringHelper.equals(s, "-Infinity"))
                return Double.NEGATIVE_INFINITY;
            else if ("-".equals(s))
                return -0.0;
            throw new FormatException(StringHelper.concat("Couldn't parse string '", value, "' as a Double"));
        }
        // Keeps the sign of zero: if text such as "-0" parses to 0.0 and starts with '-', -0.0 is
        // returned.
        if (retVal == 0.0 && value.charAt(0) == '-')
        {
            return -0.0;
        }
        return retVal;
    }
    
    protected final void writeTextElement(String prefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String name, String value, boolean preserve)
    {
        // A value with a leading or trailing space gets a full start/end pair, so
        // xml:space="preserve" can be attached when preserve is set. For example, " a" can get the
        // attribute, while "a b" goes through writeElementString.
        if (value != null && value.length() > 0 && (value.charAt(value.length() - 1) == ' ' || value.charAt(0) == ' '))
        {
            writer.writeStartElement(prefix, name, null);
            if (preserve)
            {
                writer.writeAttributeString("xml:space", "", "preserve");
            }
            writer.writeString(value);
            writer.writeEndElement();
        }
        else
        {
            writer.writeElementString(prefix, name, null, value);
        }
    }
    
    /**
     * Each part is the first run of digits before H, M or S, defaulting to "0". "PT1H30M5S" gives
     * 1 hour, 30 minutes and 5 seconds.
     */
    protected final TimeSpan parseDuration(String value)
    {
        String hours = null;
        String minutes = null;
        String seconds = null;
        hours = "0";
        minutes = "0";
        seconds = "0";
        com.aspose.slides.internal.regex.Match m = new com.aspose.slides.internal.regex.Regex("[0-9]+(?=S)").match(value);
        if (m.isSuccess())
        {
            seconds = m.getValue();
        }
        m = new com.aspose.slides.internal.regex.Regex("[0-9]+(?=M)").match(value);
        if (m.isSuccess())
        {
            minutes = m.getValue();
        }
        m = new com.aspose.slides.internal.regex.Regex("[0-9]+(?=H)").match(value);
        if (m.isSuccess())
        {
            hours = m.getValue();
        }
        TimeSpan ts = TimeSpan.addOrNull(TimeSpan.addOrNull(TimeSpan.fromHours(DoubleHelper.parse(hours)), TimeSpan.fromMinutes(DoubleHelper.parse(minutes))), TimeSpan.fromSeconds(DoubleHelper.parse(seconds))).copy();
        // If the H/M/S parts sum to zero, the text is reread as seconds. For example, "0.5s" has
        // no uppercase unit, so parseMilliseconds strips the s and returns 0.5, giving half a
        // second. A fallback of zero or less keeps the zero span.
        if (ts.getTotalMilliseconds() == 0)
        {
            float ms = parseMilliseconds(value, 0);
            if (ms > 0)
                TimeSpan.fromSeconds(ms).copyTo(ts);
        }
        return ts;
    }
    
    /**
     * Writes only the hours, minutes and seconds, so 1:30:05 becomes "PT1H30M5S".
     */
    protected final String formatDuration(TimeSpan value)
    {
        return StringHelper.format("PT{0}H{1}M{2}S", value.getHours()
            , value.getMinutes(), value.getSeconds());
    }
    
    /**
     * Returns 1 for true, 0 for false, and 255 for text that parseBoolean rejects, so an
     * unreadable value is distinguishable from false.
     */
    protected final byte parseTriState(String value)
    {
        try
        {
            return com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(value) ? (byte)1 : (byte)0;
        }
        catch (FormatException e)
        {
            return (byte)255;
        }
        
    }
    
    protected static long parseHexValue(String value)
    {
        int valueLength = value.length();
        // Counts the pairs of characters missing below six. Length 4 gives 1 and length 2 gives 2.
        // Length 5 gives 0 through integer division, and length 6 or more gives zero or less, so
        // no shift happens.
        int lengthOverTwo = (6 - valueLength) / 2;
        long parsedValue = UInt32.parse(value, 515);
        if (lengthOverTwo > 0)
        {
            // shorter values are padded on the right to six hex digits
            parsedValue = ((parsedValue & 0xFFFFFFFFL) << ((8 * lengthOverTwo) & 31)) & 0xFFFFFFFFL;
        }
        return parsedValue;
    }
    
    /**
     * Null or empty text returns defVal. Text ending in "s" is returned as parsed, so "1.5s" gives
     * 1.5. Other text is multiplied by 1000, so "2" gives 2000.
     */
    protected static float parseMilliseconds(String value, float defVal)
    {
        if (StringHelper.isNullOrEmpty(value))
            return defVal;
        if (StringHelper.endsWith(value, "s"))
        {
            value = StringHelper.substring(value, 0, value.length() - 1);
            return parseFloatOrDefault(value, defVal);
        }
        else
        {
            // Here a parse failure yields defVal times 1000: "abc" with defVal 3 gives 3000, while
            // the "s" branch returns defVal itself.
            return (1000 * parseFloatOrDefault(value, defVal));
        }
    }
    
    protected static float parseFloatOrDefault(String value, float defaultValue)
    {
        float invalidNumber = 0;
        float[] parsedValue = { 0.0F };
        boolean parsed = FloatHelper.tryParseStyle(value, 111, CultureInfo.getInvariantCulture(), parsedValue);
        float result = parsedValue[0];
        if (!(parsed))
        {
            return defaultValue;
        }
        return result;
    }
}
