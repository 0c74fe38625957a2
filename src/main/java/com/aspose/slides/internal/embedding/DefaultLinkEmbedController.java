package com.aspose.slides.internal.embedding;

import com.aspose.slides.ILinkEmbedController;
import com.aspose.slides.exceptions.InvalidOperationException;

/**
 * The controller used when the caller gives none. It has no place outside the document to store
 * resources in, so every resource stays embedded: no resource gets a URL, and the writers, which
 * link a resource only when a URL is given, keep its data in the document.
 */
public final class DefaultLinkEmbedController implements ILinkEmbedController {
    public static final DefaultLinkEmbedController INSTANCE = new DefaultLinkEmbedController();

    private DefaultLinkEmbedController() {
    }

    /**
     * Always null: no resource is stored externally, so none has an address.
     */
    @Override
    public String getUrl(int id, int referrer) {
        return null;
    }

    /**
     * Writers save a resource externally only after getUrl gave it a URL, which this controller
     * never does; a call here means the resource would be lost, so it is refused.
     */
    @Override
    public void saveExternal(int id, byte[] entityData) {
        throw new InvalidOperationException(
                "The default link embed controller keeps every resource embedded and cannot save resource " + id
                        + " externally.");
    }
}
