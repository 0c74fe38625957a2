/*
 * Resolves URIs and entity streams by trying the default internal resolver first and then an
 * optional caller-supplied resolver, returning null when neither one gives a result.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io2.ByteStream;

class ExternalResourceResolution {
    private final IExternalResourceResolver externalResolver;
    private final InternalResourceResolver internalResolver;

    public ExternalResourceResolution(IExternalResourceResolver externalResolver) {
        this.externalResolver = externalResolver;
        internalResolver = InternalResourceResolver.DEFAULT;
    }

    public String resolveUri(String baseUri, String uri) {
        String result = internalResolver.resolveUri(baseUri, uri);
        // The external resolver is consulted only when the internal one returns null.
        if (result == null && externalResolver != null) {
            result = externalResolver.resolveUri(baseUri, uri);
        }
        return result;
    }

    public ByteStream resolveEntity(String uri) {
        // The internal resolver owns a URI when it resolves it with a null base. Otherwise the
        // external resolver must be an ExternalResourceResolver, because the cast fails for any
        // other implementation.
        if (internalResolver.resolveUri(null, uri) != null) {
            return internalResolver.getEntity(uri);
        } else if (externalResolver != null) {
            return ((ExternalResourceResolver) externalResolver).getEntityInternal(uri);
        }

        return null;
    }
}
