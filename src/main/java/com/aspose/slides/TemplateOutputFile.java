package com.aspose.slides;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.ByteStream;

/**
 Output file with template context.
*/
class TemplateOutputFile<TModel> extends OutputFile
{
	
	/**
	 Template context used to compile the template.
	*/
	private TemplateContext<TModel> context;
	/**
	 * Read on every writeTo, so it must be set before writing; a later change is picked up on the
	 * next write.
	 */
	public final TemplateContext<TModel> getContext()
	{
		return context;
	}
	public final void setContext(TemplateContext<TModel> value)
	{
		context = value;
	}
	
	/**
	 Name of the template file or template relative path.
	*/
	private String templateName;
	public final String getTemplateName()
	{
		return templateName;
	}
	public final void setTemplateName(String value)
	{
		templateName = value;
	}
	
	
	/**
	 Creates an output file with template context.
	 
	 @param engine Template engine.
	*/
	private final ITemplateEngine engine;
	public TemplateOutputFile(ITemplateEngine engine)
	{
		this.engine = engine;
	}
	
	/**
	 Write file to output stream.
	 
	 @param outputStream Output stream.
	*/
	@Override
	public void writeTo(ByteStream outputStream)
	{
		// The template is compiled again on each call, and the result is written as UTF-8 bytes.
		String content = engine.compile(getTemplateName(), getContext());
		byte[] bytes = Encoding2.getUTF8().getBytes(content);
		outputStream.write(bytes, 0, bytes.length);
	}
}
