package com.aspose.slides;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The built-in SmartArt layout definitions, one XML document per layout type, kept as the class
 * path resources smartart/layout/TYPE.xml beside this class. A type without a resource has no
 * template.
 */
class LayoutTemplates
{
    private final com.aspose.slides.Collections.Generic.Dictionary<Integer, String> loaded =
            new com.aspose.slides.Collections.Generic.Dictionary<Integer, String>();

    /**
     * Returns the layout definition XML of the type, or null when there is none. A template is
     * read once and then served from memory.
     */
    public final synchronized String getTemplate(int layoutType)
    {
        if (loaded.containsKey(layoutType))
        {
            return loaded.get_Item(layoutType);
        }
        String template = null;
        try (InputStream in = LayoutTemplates.class.getResourceAsStream("smartart/layout/" + layoutType + ".xml"))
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
        loaded.addItem(layoutType, template);
        return template;
    }
}
