package com.aspose.slides.internal.messages;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The message texts of system error codes, in the message-table syntax that FormattedException
 * rewrites into a Java format ("%1" or "%1!s!" for the first argument).
 */
public final class ErrorMessages
{
	private static final Map<Integer, String> messages = new HashMap<Integer, String>();

	static
	{
		messages.put(1, "Incorrect function.");
		messages.put(2, "The system cannot find the file specified.");
		messages.put(3, "The system cannot find the path specified.");
		messages.put(4, "The system cannot open the file.");
		messages.put(5, "Access is denied.");
		messages.put(6, "The handle is invalid.");
		messages.put(8, "Not enough memory resources are available to process this command.");
		messages.put(13, "The data is invalid.");
		messages.put(14, "Not enough memory resources are available to complete this operation.");
		messages.put(32, "The process cannot access the file because it is being used by another process.");
		messages.put(33, "The process cannot access the file because another process has locked a portion of the file.");
		messages.put(80, "The file exists.");
		messages.put(87, "The parameter is incorrect.");
		messages.put(112, "There is not enough space on the disk.");
		messages.put(122, "The data area passed to a system call is too small.");
		messages.put(183, "Cannot create a file when that file already exists.");
	}

	private ErrorMessages()
	{
	}

	/**
	 * The message of the code; a code without a message gives a text naming the code in hex.
	 */
	public static String get(int errorCode)
	{
		String message = messages.get(errorCode);
		if (message != null)
			return message;
		return String.format(Locale.ROOT, "Unknown error (0x%X).", errorCode);
	}
}
