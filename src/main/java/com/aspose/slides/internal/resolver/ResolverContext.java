package com.aspose.slides.internal.resolver;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.elements.Box;
import com.aspose.slides.internal.export.DocumentWriter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringHelper;

public class ResolverContext {
    /**
     * Public and not final, so any code can change it; the instance dpi field does not read it.
     */
    public static float DEFAULT_DPI = 72f;

    private ResolverFactory factory;
    private boolean cached = false;
    private com.aspose.slides.internal.request.RequestCache cache = null;
    private String baseUri = null;
    private ResourceResolver uriResolver = null;
    /**
     * Starts at 72, but the constructor replaces it with the factory's default DPI, which is 96 on
     * a new factory.
     */
    private float dpi = 72f;
    /**
     * Feature flags keyed by name; setFeature only ever adds entries and isFeatureEnabled reads
     * them.
     */
    private Dictionary<String, Boolean> features = new Dictionary<String, Boolean>();
    private ByteStream defaultResource = null;
    private com.aspose.slides.internal.settings.RenderSettings settings = null;
    private DocumentWriter listener = null;
    private com.aspose.slides.internal.svg4.FoHandler svgContext = null;
    private boolean featureEnabled = true;
    private boolean validated = false;
    private com.aspose.slides.internal.request.RequestHandler requestHandler = null;
    private com.aspose.slides.internal.features.NativeResolver nativeResolver;
    private String agentName;
    private boolean nativeMode = false;
    protected String product = "Contoso";
    protected String edition = null;
    /**
     * Today's date with the time part dropped, taken when the context is built.
     */
    protected DateTime timestamp = DateTime.getNow().getDate();
    protected String userAgent = null;
    protected String sessionId = null;
    protected String proxyAddress = null;
    protected String clientName = null;
    public List<Box> boxes = null;
    private boolean publicFlag = false;
    public Dictionary<String, FloatRectangle> rectangles = null;
    private String fallbackUri;
    private ResolverAdapter adapter;
    private com.aspose.slides.internal.layout.LayoutEngine layoutEngine;

    public final boolean isCached() {
        return cached;
    }

    public final com.aspose.slides.internal.request.RequestCache getCache() {
        return cache;
    }

    public final void setCache(com.aspose.slides.internal.request.RequestCache value) {
        cache = value;
    }

    public final boolean isNative() {
        return nativeMode;
    }

    public final void setNative(boolean value) {
        nativeMode = value;
    }

    public final boolean isPublic() {
        return publicFlag;
    }

    public final void setPublic(boolean value) {
        publicFlag = value;
    }

    public final void setFallbackUri(String value) {
        fallbackUri = value;
    }

    /** Whether text is kerned when it is laid out; set from the loading settings. */
    private boolean kerningEnabled;

    public final boolean isKerningEnabled() {
        return kerningEnabled;
    }

    public final void setKerningEnabled(boolean value) {
        kerningEnabled = value;
    }

    /** The embedded flag of the loading settings. */
    private boolean embedded;

    public final boolean isEmbedded() {
        return embedded;
    }

    public final void setEmbedded(boolean value) {
        embedded = value;
    }

    /** The family for text that names none; null when not set. */
    private String fallbackFamily;

    public final String getFallbackFamily() {
        return fallbackFamily;
    }

    public final void setFallbackFamily(String value) {
        fallbackFamily = value;
    }

    /** The font for text without a family or whose family is not available; null when not set. */
    private com.aspose.slides.internal.font3.FontFile defaultFont;

    public final com.aspose.slides.internal.font3.FontFile getDefaultFont() {
        return defaultFont;
    }

    public final void setDefaultFont(com.aspose.slides.internal.font3.FontFile value) {
        defaultFont = value;
    }

    /**
     * Holds per-document resolution settings and resolves resource URIs for layout and font
     * loading. Much of its state lives in the owning factory: the DPI setters write the factory's
     * screen DPI, and page size, strictness and the error handler are read from it, so contexts
     * built from one factory share those values. URI resolution tries the context's own resolver
     * first, then the factory's. An adapter exposes the DPI and resolution to font importing
     * through the ResourceProvider interface.
     */
    public ResolverContext(ResolverFactory factory) {
        requestHandler = new ContextRequestHandler(this);
        this.adapter = new ResolverAdapter(this);

        // The handler and adapter already hold this reference when the null check runs. The
        // factory field must be assigned before setDpi, because setDpi writes through
        // getFactory().
        if (factory == null) {
            throw new NullReferenceException("The factory parameter must not be null");
        } else {
            this.factory = factory;
            // Takes the factory's proxy URL as base URI and its default DPI. It adds the feature
            // flag only when the factory reports initialized, which is false on a new factory.
            this.setBaseUri(factory.getProxyUrl());
            this.setDpi(factory.getDefaultDpi());
            this.setFeature(factory.isInitialized());
        }
    }

    public final ResolverFactory getFactory() {
        return factory;
    }

    public final com.aspose.slides.internal.settings.RenderSettings getSettings() {
        return settings;
    }

    public final void setListener(DocumentWriter value) {
        listener = value;
    }

    public final DocumentWriter getListener() {
        return listener;
    }

    /** The engine whose layout tree the formatting objects of this context are laid out in. */
    public final com.aspose.slides.internal.layout.LayoutEngine getLayoutEngine() {
        return layoutEngine;
    }

    public final void setLayoutEngine(com.aspose.slides.internal.layout.LayoutEngine value) {
        layoutEngine = value;
    }

    public final com.aspose.slides.internal.svg4.FoHandler getSvgContext() {
        return svgContext;
    }

    public final Dictionary<String, Boolean> getFeatures() {
        return features;
    }

    public final void setBaseUri(String value) {
        baseUri = value;
    }

    public final String getBaseUri() {
        return baseUri;
    }

    /**
     * Resolves against the current base URI, which by default is the factory's proxy URL.
     */
    public final ByteStream resolveUri(String uri) {
        return resolveUriWithBase(uri, getBaseUri());
    }

    /**
     * Tries the context's own resolver, then the factory. The factory gets the context's fallback
     * URI as the document base, and it logs failures and returns null rather than throwing.
     */
    public final ByteStream resolveUriWithBase(String uri, String baseUri) {
        ByteStream resource = null;

        // When equalsCurrent matches the URI against "data:", the context's resolver is skipped
        // and the factory handles it; the factory's UriResolver decodes base64 image data.
        if (!StringHelper.equalsCurrent(uri, "data:")) {
            if (uriResolver != null) {
                try {
                    resource = uriResolver.resolve(uri, baseUri, null);
                } catch (RuntimeException e) {
                    throw e;
                }
            }
        }
        // Reached when the context has no resolver or its resolver returned null.
        if (resource == null) {
            resource = getFactory().resolve(uri, baseUri, fallbackUri);
        }
        return resource;
    }

    public final float getDpi() {
        return dpi;
    }

    /**
     * Also writes the factory's screen DPI, so getResolution and every context of this factory see
     * the new value. The local dpi, read by getDpi and the adapter, changes only here.
     */
    public final void setDpi(float value) {
        getFactory().setScreenDpi(value);
        dpi = value;
    }

    public final void setDpiFromInt(int value) {
        this.setDpi(value);
    }

    public final com.aspose.slides.internal.fontimport.ResourceProvider getResolverAdapter() {
        return adapter;
    }

    public final float getResolution() {
        return getFactory().getScreenDpi();
    }

    /**
     * Changes only the factory value. After setDpi(96) and then setResolution(150), getDpi gives
     * 96 while getResolution gives 150.
     */
    public final void setResolution(float value) {
        getFactory().setScreenDpi(value);
    }

    public final String getPageHeight() {
        return getFactory().getPageHeight();
    }

    public final String getPageWidth() {
        return getFactory().getPageWidth();
    }

    /**
     * Answers from the factory's follow-redirects flag.
     */
    public final boolean isValidated() {
        return getFactory().getFollowRedirects();
    }

    public final boolean isStrict() {
        return getFactory().isStrict();
    }

    public final com.aspose.slides.internal.export.ErrorHandler getErrorHandler() {
        return getFactory().getErrorHandler();
    }

    public final boolean isEnabled() {
        return featureEnabled;
    }

    public final com.aspose.slides.internal.request.RequestHandler getRequestHandler() {
        return requestHandler;
    }

    /**
     * Answers from the factory's enabled flag, which starts true.
     */
    public final boolean isStrictMode() {
        return factory.isEnabled();
    }

    public final void setFeature(boolean value) {
        // A false value leaves the map untouched, so a flag that was set stays true.
        if (value) {
            getFeatures().addItem(com.aspose.slides.internal.features.FeatureKeys.FEATURE_KEY, Boolean.valueOf(true));
        }
    }

    public final boolean isFeatureEnabled() {
        // An absent key counts as disabled.
        if (getFeatures().containsKey(com.aspose.slides.internal.features.FeatureKeys.FEATURE_KEY)) {
            return getFeatures().get_Item(com.aspose.slides.internal.features.FeatureKeys.FEATURE_KEY);
        } else {
            return false;
        }
    }

    public final com.aspose.slides.internal.features.NativeResolver getNativeResolver() {
        return nativeResolver;
    }

    public final String getAgentName() {
        return agentName;
    }

    public final void setAgentName(String value) {
        agentName = value;
    }

    /**
     * Lets font importing read this context's DPI and resolve URIs against the context's base URI,
     * without access to the rest of the context.
     */
    private static class ResolverAdapter implements com.aspose.slides.internal.fontimport.ResourceProvider {
        private ResolverContext context;

        public ResolverAdapter(ResolverContext context) {
            this.context = context;
        }

        @Override
        public final float getDpi() {
            return context.getDpi();
        }

        @Override
        public final ByteStream resolve(String uri) {
            return context.resolveUri(uri);
        }
    }
}
