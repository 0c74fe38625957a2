package com.aspose.slides.internal.binary;

/**
 * The binary slide data that carries the slide's animation extension.
 */
public class OleSlideInfo
{
	private OleBuildContext timingInfo;

	/**
	 * The slide's animation extension, or null when the slide has none.
	 */
	public final OleBuildContext getTimingInfo()
	{
		return timingInfo;
	}

	public final void setTimingInfo(OleBuildContext value)
	{
		timingInfo = value;
	}

	/**
	 * The slide's timing data (the record holding the root time node) among the items of the
	 * animation extension, or null when there is none.
	 */
	public final com.aspose.slides.internal.ole2.MainSequenceNode getMainSequence()
	{
		if (timingInfo == null)
		{
			return null;
		}
		for (int i = 0; i < timingInfo.getItems().size(); i++)
		{
			if (timingInfo.getItems().get_Item(i) instanceof com.aspose.slides.internal.ole2.MainSequenceNode)
			{
				return (com.aspose.slides.internal.ole2.MainSequenceNode) timingInfo.getItems().get_Item(i);
			}
		}
		return null;
	}
}
