/*
 * Registers templates read from files with the template engine given to the constructor.
 * addTemplate checks the key and path and confirms that the file exists. registerTemplate then
 * passes the key, the converted path and the TemplateContext type info to that engine.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnvironmentInfo;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.StringHelper;

public final class Input
{
	private final ITemplateEngine templateEngine;
	
	Input(ITemplateEngine templateEngine)
	{
		this.templateEngine = templateEngine;
	}
	
	/**
	 * Register template from file.
	 * @param key
	 *  Key for invoking template.
	 * @param path
	 *  Path to file.
	 */
	public final <TContextObject> void addTemplate (final String key, final String path)
    {
        // The key is checked before the path, so a call with both null reports "key".
        if (key == null)
        {
            throw new ArgumentNullException ("key");
        }
        
        if (path == null)
        {
            throw new ArgumentNullException ("path");
        }
        
        // Checking that the file exists first makes a missing file fail with an ArgumentException
        // that names "path", before the engine is called.
        if (!FileHelper.exists (path))
        {
            throw new ArgumentException (StringHelper.format ("\"{0}\" does not exist", path), "path");
        }
        
        try
        {
            this.registerTemplate (key, path, TypeCasts.getTypeInfo (TemplateContext.class));
        }
        catch (final RuntimeException ex)
        {
            // Any runtime failure during registration is rethrown as a library exception whose
            // message holds the key, the path and the original message; only the original message
            // text is kept.
            throw new com.aspose.slides.exceptions.Exception (StringHelper.concat6 (StringHelper.format ("Unhandled exception on adding template \"{0}\" from file \"{1}\":", key, path), StringHelper.concat4 (EnvironmentInfo.getEmptyString (), ex.getMessage ())));
        }
    }
				
    private void registerTemplate (final String key, final String path, final ReflectType model)
	{
		this.templateEngine.addTemplate (key, FileHelper.toPath (path), model);
	}
}
