package com.aspose.slides;

import java.util.IdentityHashMap;

/**
 * Numbers the resources (pictures, fonts) that an export hands to a link embed controller: the
 * same object always gets the same id, new objects get the next one from 0. The controller links a
 * resource when it gives the resource a URL, otherwise the resource stays embedded.
 */
class ImageLinkRegistry
{
	/** The resource is linked: its URL comes from the controller and it is saved externally. */
	static final int LINK = 0;
	/** The resource is embedded in the document. */
	static final int EMBED = 1;

	private final IdentityHashMap<Object, Integer> ids = new IdentityHashMap<Object, Integer>();

	/**
	 * Returns the id of {@code key} (registering it on first use) and stores in {@code decision[0]}
	 * how to keep the resource: {@link #LINK} when the controller gives the id a URL, else
	 * {@link #EMBED}. The data, name, content type and extension describe the resource; this
	 * registry only keys on the object.
	 */
	final int registerImage(ILinkEmbedController controller, Object key, byte[] data, String semanticName,
			String contentType, String extension, int[] decision)
	{
		Integer id = ids.get(key);
		if (id == null)
		{
			id = ids.size();
			ids.put(key, id);
		}
		decision[0] = controller != null && controller.getUrl(id, 0) != null ? LINK : EMBED;
		return id;
	}
}
