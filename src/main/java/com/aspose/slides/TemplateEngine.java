package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.io2.StringWriter;
import com.aspose.slides.ms.System.ReflectType;

/**
 * The template engine of the library's own pages. A name is compiled by the built-in template of
 * the model's type (see TemplateRenderer); a template file added under a key is written out as it
 * stands, since this engine has no template language of its own.
 */
class TemplateEngine implements ITemplateEngine
{
	/**
	 * The paths of the template files added by the user, by key.
	 */
	private final Dictionary<String, String> templateFiles = new Dictionary<String, String>();

	public void addTemplate(String value, Object value1, ReflectType reflectType)
	{
		templateFiles.set_Item(value, value1.toString());
	}

	@SuppressWarnings("unchecked")
	public <TModel> String compile(String templateName, TemplateContext<TModel> context)
	{
		if (templateFiles.containsKey(templateName))
			return Encoding2.getUTF8().getString(FileHelper.readAllBytes(templateFiles.get_Item(templateName)));
		// The built-in templates write into the renderer they are given and return nothing.
		StringWriter writer = new StringWriter();
		try
		{
			TemplateRenderer.applyTemplate((Class<TModel>) context.getObject().getClass(), templateName, context, writer);
			return writer.toString();
		}
		finally
		{
			writer.dispose();
		}
	}
}
