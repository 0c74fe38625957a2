package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;

/**
 * Raised when a request to a remote service fails; carries the status code of the failure.
 */
public class ApiException extends Exception
{
	private final int code;

	public ApiException(int code, String message)
	{
		super(message);
		this.code = code;
	}

	/**
	 * The message lists the arguments that describe the failure, separated by commas.
	 */
	public ApiException(int code, String[] args)
	{
		this(code, String.join(", ", args));
	}

	public final int getCode()
	{
		return code;
	}
}
