package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.Uri;

import java.io.IOException;

/**
 * Resolves the URIs of external XML resources and opens them. This base class resolves relative
 * URIs against a base URI and opens file and network URLs; subclasses serve entities from
 * elsewhere by overriding getEntity.
 */
public class XmlResolver {
    /**
     * Opens the resource as a ByteStream. The role and the requested type are not used here.
     */
    public Object getEntity(Uri absoluteUri, String role, ReflectType ofObjectToReturn) {
        if (absoluteUri == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("absoluteUri");
        }
        try {
            return ByteStream.fromJava(new java.net.URL(absoluteUri.getAbsoluteUri()).openStream());
        } catch (IOException e) {
            throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
        }
    }

    /**
     * The relative URI resolved against the base URI; with no base URI the relative one is taken
     * as it is.
     */
    public Uri resolveUri(Uri baseUri, String relativeUri) {
        if (baseUri == null) {
            return new Uri(relativeUri);
        }
        return new Uri(java.net.URI.create(baseUri.getAbsoluteUri()).resolve(relativeUri).toString());
    }

    /** Same as resolveUri(baseUri, relativeUri). */
    public Uri resolve(Uri baseUri, String relativeUri) {
        return resolveUri(baseUri, relativeUri);
    }
}
