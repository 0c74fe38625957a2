package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;

/**
 * The group an SVG export writes around one shape, as a formatting controller
 * (ISvgShapeFormattingController.formatShape) sets it up: its id and its event handler attributes
 * (onclick, onmouseover, ...). A shape with neither is written without a group of its own.
 */
public final class SvgShape
{
	private String id;
	private final List<KeyValuePair<Integer, String>> eventHandlers = new List<KeyValuePair<Integer, String>>();

	/**
	 * Gets or sets the id attribute of the shape's group; null writes none.
	 */
	public final String getId()
	{
		return id;
	}

	public final void setId(String value)
	{
		id = value;
	}

	/**
	 * Sets the script of one event (by its index in the renderer's event attribute names); a null
	 * or empty script removes the handler.
	 */
	public final void setEventHandler(int eventType, String handler)
	{
		for (int i = 0; i < eventHandlers.size(); i++)
		{
			if (eventHandlers.get_Item(i).getKey().intValue() == eventType)
			{
				eventHandlers.removeAt(i);
				break;
			}
		}
		if (handler != null && handler.length() > 0)
			eventHandlers.addItem(new KeyValuePair<Integer, String>(eventType, handler));
	}

	final boolean hasEventHandlers()
	{
		return eventHandlers.size() > 0;
	}

	/** The handlers set, in the order they were set. */
	final List<KeyValuePair<Integer, String>> getEventHandlers()
	{
		return eventHandlers;
	}
}
