package com.aspose.slides.internal.color2;

/**
 * Thrown when a colour transform is prepared without its lookup pipeline.
 */
public class MissingPipelineException extends RuntimeException
{
	public MissingPipelineException()
	{
		super("The colour transform has no pipeline.");
	}

	public MissingPipelineException(String message)
	{
		super(message);
	}
}
