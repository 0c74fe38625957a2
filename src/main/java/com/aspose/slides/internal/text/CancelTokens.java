package com.aspose.slides.internal.text;

/**
 * Shared cancel tokens.
 */
public final class CancelTokens
{
	private CancelTokens()
	{
	}

	/**
	 * A token that never cancels: its check does nothing.
	 */
	public static final CancelToken NONE = new CancelToken()
	{
		@Override
		public String getDelegateId()
		{
			return "CancelTokens.NONE";
		}
	};
}
