/*
 * Creates resolver contexts and requests and owns the services they share: the namespace registry,
 * URI resolver, protocol handler, error handler, default DPI and page size. Contexts read and
 * write its screen DPI, and they fall back to its resolve method when their own lookup yields
 * nothing. All URI fetching goes through one UriResolver, whose delegate setUriResolver can swap.
 * dispose releases the protocol handler, after which the getters for it return null.
 */
package com.aspose.slides.internal.resolver;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.export.ErrorHandler;
import com.aspose.slides.internal.fontimport.ProtocolHandler;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.export.GlyphWriter;
import com.aspose.slides.internal.export.SortedItemRegistry;
import com.aspose.slides.internal.session.SessionState;
import com.aspose.slides.internal.svg4.NamespaceRegistry;
import com.aspose.slides.internal.svg4.NamespaceScope;
import com.aspose.slides.ms.System.ConsoleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

public class ResolverFactory implements IResolverFactory, IDisposable {
    private ErrorHandler resolverCache;
    private GlyphWriter glyphWriter;
    private SortedItemRegistry itemRegistry;
    private NamespaceRegistry namespaceRegistry;
    private ProtocolHandler protocolHandler;
    private com.aspose.slides.internal.fontimplementation.StringLoader stringLoader;
    private String cacheKey = null;
    private boolean initialized = false;
    private String proxyUrl = null;
    private Dictionary<String, String> headers = null;
    private boolean followRedirects = true;
    private boolean cacheable = true;
    /**
     * Written by every context's setDpi and setResolution, so the last writer wins for all
     * contexts of this factory.
     */
    private float screenDpi = 96.0f;
    /**
     * Copied into each new context's DPI by the ResolverContext constructor.
     */
    private float defaultDpi = 96.0f;
    private String pageHeight = "11in";
    private String pageWidth = "8.26in";
    private boolean enabled = true;
    private boolean strict = false;
    private SessionState sessionState = null;
    private UriResolver uriResolver;

    /**
     * Field initializers run first, so isCacheable() is already true when the UriResolver is
     * built. The registry and protocol handler receive this factory while it is still being
     * constructed.
     */
    protected ResolverFactory() {
        this.namespaceRegistry = new NamespaceRegistry(this);
        this.uriResolver = new UriResolver(this.isCacheable());
        this.stringLoader = new DefaultStringLoader();
        this.protocolHandler = new ProtocolHandler(this);
        this.resolverCache = new ErrorHandler();
        this.glyphWriter = new GlyphWriter();
        this.itemRegistry = new SortedItemRegistry();
    }

    /**
     * The constructor is protected, so code outside the package that is not a subclass gets a
     * factory through this method.
     */
    public static ResolverFactory create() {
        return new ResolverFactory();
    }

    /**
     * Each call makes a separate context that shares this factory's DPI and services.
     */
    public final ResolverContext createContext() {
        return new ResolverContext(this);
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Only the context is checked; userAgent and resource may be null. A non-null context means
     * ResolveRequest never builds a factory of its own.
     */
    public final ResolveRequest createRequest(String userAgent, ResolverContext settings, ByteStream resource) {
        if (settings == null) {
            throw new NullReferenceException("The userAgent parameter must not be null!");
        } else {
            return new ResolveRequest(userAgent, settings, resource);
        }
    }

    /**
     * The features configuration (sections such as "renderers" holding one entry per MIME type),
     * or null when none was given.
     */
    private com.aspose.slides.internal.export.ConfigNode features;

    public final com.aspose.slides.internal.export.ConfigNode getFeatures() {
        return features;
    }

    public final void setFeatures(com.aspose.slides.internal.export.ConfigNode value) {
        features = value;
    }

    public final ErrorHandler getErrorHandler() {
        return resolverCache;
    }

    public final NamespaceRegistry getRequestManager() {
        return namespaceRegistry;
    }

    public final ProtocolHandler getProtocolHandler() {
        return protocolHandler;
    }

    /**
     * The handler that loads the images and resources the documents refer to (the same object as
     * {@link #getProtocolHandler()}).
     */
    public final ProtocolHandler getListener() {
        return protocolHandler;
    }

    public final void registerRequest(NamespaceScope item) {
        // Delegates to the namespace registry built in the constructor, the same object
        // getRequestManager returns.
        namespaceRegistry.register(item);
    }

    /** See registerRequest. */
    public final void addMapping(NamespaceScope item) {
        registerRequest(item);
    }

    public final SessionState getSessionState() {
        return sessionState;
    }

    public final String getProxyUrl() {
        return proxyUrl;
    }

    public final void setUriResolver(com.aspose.slides.internal.fontimport.ResourceCallback value) {
        // Installs the callback on the shared UriResolver. Once set, it answers every request that
        // is not a base64 image data URI, in place of the XML resolver.
        uriResolver.setDelegate(value);
    }

    public final UriResolver getUriResolver() {
        return uriResolver;
    }

    public final boolean getFollowRedirects() {
        return followRedirects;
    }

    public final boolean isStrict() {
        return strict;
    }

    public final void setScreenDpi(float value) {
        screenDpi = value;
    }

    public final float getScreenDpi() {
        return screenDpi;
    }

    public final float getDefaultDpi() {
        return defaultDpi;
    }

    /** The encoding of the source documents; null when the documents name their own. */
    private com.aspose.slides.internal.encoding.Encoding2 encoding;

    public final com.aspose.slides.internal.encoding.Encoding2 getEncoding() {
        return encoding;
    }

    public final void setEncoding(com.aspose.slides.internal.encoding.Encoding2 value) {
        encoding = value;
    }

    public final String getPageHeight() {
        return pageHeight;
    }

    public final String getPageWidth() {
        return pageWidth;
    }

    public final boolean isSupported(String scheme) {
        return false;
    }


    public final com.aspose.slides.internal.export.ErrorWriter getErrorWriter() {
        return null;
    }

    /**
     * A new writer that sets up the font cache of a document writer.
     */
    public final com.aspose.slides.internal.fontimplementation.TableWriter createTableWriter() {
        return new com.aspose.slides.internal.fontimplementation.FontTableWriter();
    }

    public final boolean isCacheable() {
        return cacheable;
    }

    public final com.aspose.slides.internal.fontimplementation.StringLoader getStringLoader() {
        return stringLoader;
    }

    public final ByteStream resolve(String uri, String baseUri, String fallbackUri) {
        ByteStream resource = null;

        // Returns null when the URI resolver throws. The URI and exception go to console output,
        // and the caller sees only the null.
        try {
            resource = uriResolver.resolve(uri, baseUri, fallbackUri);
        } catch (RuntimeException e) {
            ConsoleHelper.getOut().writeLine(StringHelper.concat4("Attempt to resolve URI '", uri, "' failed: ") + e);
        }

        return resource;
    }

    @Override
    public final void dispose() {
        // The null check makes repeated calls harmless; afterwards getProtocolHandler and
        // getListener return null.
        if (protocolHandler != null) {
            protocolHandler.dispose();
            protocolHandler = null;
        }
    }

    /**
     * Adds nothing to StringLoader and only gives the factory a concrete loader instance.
     */
    private static class DefaultStringLoader extends com.aspose.slides.internal.fontimplementation.StringLoader {

    }
}
