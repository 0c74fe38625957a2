package com.aspose.slides;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The built-in SmartArt data model templates, one XML document per type, kept as the class
 * path resources smartart/data/TYPE.xml beside this class. A type without a resource has no
 * template.
 */
class DataModelTemplates
{
    private final com.aspose.slides.Collections.Generic.Dictionary<Integer, String> loaded =
            new com.aspose.slides.Collections.Generic.Dictionary<Integer, String>();

    /**
     * Returns the template XML of the type, or null when there is none. A template is
     * read once and then served from memory.
     */
    public final synchronized String getTemplate(int type)
    {
        if (loaded.containsKey(type))
        {
            return loaded.get_Item(type);
        }
        String template = null;
        try (InputStream in = DataModelTemplates.class.getResourceAsStream("smartart/data/" + type + ".xml"))
        {
            if (in != null)
            {
                template = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        catch (IOException e)
        {
            throw new com.aspose.slides.exceptions.InvalidOperationException(e.getMessage(), e);
        }
        loaded.addItem(type, template);
        return template;
    }
}
