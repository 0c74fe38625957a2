/*
 * Turns a URI plus an optional base into a readable byte stream. Base64 image data URIs are
 * decoded in memory. Otherwise a registered callback answers, and without one the URI is made
 * absolute and fetched through the XML resolver.
 */
package com.aspose.slides.internal.resolver;

import com.aspose.slides.internal.fontimport.FontData;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlResolver;
import com.aspose.slides.ms.System.Uri;

public class UriResolver implements ResourceResolver {
    private XmlResolver xmlResolver = new XmlResolver();
    private boolean skipBaseUri = false;
    private com.aspose.slides.internal.fontimport.ResourceCallback delegate;

    public final com.aspose.slides.internal.fontimport.ResourceCallback getDelegate() {
        return delegate;
    }

    public UriResolver() {
        this(false);
    }

    public UriResolver(boolean skipBaseUri) {
        this.skipBaseUri = skipBaseUri;
    }

    public static Uri combineUri(String baseUri, String uri) {
        Uri resolved;

        // A null or empty base leaves the URI as it is; otherwise Path.combine joins base and URI
        // before parsing.
        if (baseUri != null && (baseUri.length()) > 0) {
            resolved = new Uri(Path.combine(baseUri, uri));
        } else {
            resolved = new Uri(uri);
        }

        return resolved;
    }

    @Override
    public final ByteStream resolve(String uri, String baseUri, String documentBase) {
        ByteStream resource;

        // Base64-encoded image data URIs are decoded in place.
        com.aspose.slides.internal.regex.Match match = com.aspose.slides.internal.regex.Regex.match(uri, "data:([\\w/]+);(\\w+),(.*)",
                66);
        // For "data:image/png;base64,AAAA" the groups are "image/png", "base64" and "AAAA". A
        // media type without "image", or any other encoding, falls through to the later steps.
        if (match.isSuccess()) {
            String mediaType = match.getGroups().get_Item(1).getValue();
            String encoding = match.getGroups().get_Item(2).getValue();
            String data = match.getGroups().get_Item(3).getValue();
            if (StringHelper.indexOf(mediaType, "image") != -1 && "base64".equals(encoding)) {
                return new MemoryStream(ByteBoxing.fromBase64String(data));
            }
        }

        // A set callback always ends the lookup. Its bytes come back in a memory stream, and null
        // bytes give null without trying the XML resolver.
        if (delegate != null) {
            FontData fontData;
            fontData = delegate.resolveResource(this, new com.aspose.slides.internal.fontimport.ResourceRequest(uri));
            if (fontData.getBytes() == null) {
                return null;
            } else {
                return new MemoryStream(fontData.getBytes());
            }
        }

        Uri resolved = null;
        // A non-empty base takes priority; documentBase is combined with the URI only when there
        // is no base and the URI does not match "http".
        if (baseUri != null && baseUri.length() > 0) {
            resolved = xmlResolver.resolveUri(new Uri(baseUri), uri);
        } else if (!StringHelper.isNullOrEmpty(uri) && StringHelper.equalsCurrent(uri, "http")) {
            resolved = new Uri(uri);
        } else {
            resolved = combineUri(documentBase, uri);
        }

        // Fetches the resolved URI as a ByteStream through the XML resolver and casts the result.
        Object object = xmlResolver.getEntity(resolved, null, com.aspose.slides.internal.xmlnames.TypeCasts.getTypeInfo(ByteStream.class));
        resource = (ByteStream) object;
        return resource;
    }

    public final void setDelegate(com.aspose.slides.internal.fontimport.ResourceCallback value) {
        delegate = value;
    }
}
