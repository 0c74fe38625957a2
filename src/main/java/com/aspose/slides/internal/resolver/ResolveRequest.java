/*
 * Wraps one resolution job by handing a user agent, a resolver context and a source stream to a
 * formatting-object tree builder, which is returned as the XML content handler for the parsed
 * document.
 */
package com.aspose.slides.internal.resolver;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.svg4.FoTreeBuilder;
import com.aspose.slides.internal.xmlsax.XmlContentHandler;

public class ResolveRequest {
    private String userAgent = null;
    private ByteStream resource = null;
    private ResolverContext settings = null;
    private FoTreeBuilder result = null;


    public ResolveRequest(String userAgent, ResolverContext settings, ByteStream resource) {
        this.userAgent = userAgent;
        this.settings = settings;

        // With no context, a brand-new factory supplies one, so its DPI and page defaults are that
        // factory's own.
        if (this.settings == null) {
            this.settings = ResolverFactory.create().createContext();
        }

        this.resource = resource;
        createResult();
    }

    private void createResult() {
        result = new FoTreeBuilder(userAgent, settings, resource);
    }

    public final XmlContentHandler getResult() {
        if (result == null) {
            createResult();
        }
        return result;
    }
}
