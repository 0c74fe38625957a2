/*
 * A single FontRegistry, created when the class loads and returned by getInstance, holds five
 * font-table caches. Each getter creates its cache on the first call and returns that same object
 * afterwards. The getters are synchronized on the single instance, so two threads asking at the
 * same moment still share one cache instead of each building its own.
 */
package com.aspose.slides.internal.font2;

public class FontRegistry {
    private static FontRegistry instance = new FontRegistry();
    private HeaderCache headerCache;
    private NameCache nameCache;
    private MetricsCache metricsCache;
    private HmtxCache hmtxCache;
    private LocaCache locaCache;

    public static FontRegistry getInstance() {
        return instance;
    }

    public final synchronized HeaderCache getHeaderCache() {
        if (this.headerCache == null)
            this.headerCache = new HeaderCache();
        return this.headerCache;
    }

    public final synchronized NameCache getNameCache() {
        if (this.nameCache == null)
            this.nameCache = new NameCache();
        return this.nameCache;
    }

    public final synchronized MetricsCache getMetricsCache() {
        if (this.metricsCache == null)
            this.metricsCache = new MetricsCache();
        return this.metricsCache;
    }

    public final synchronized HmtxCache getHmtxCache() {
        if (this.hmtxCache == null)
            this.hmtxCache = new HmtxCache();
        return this.hmtxCache;
    }

    public final synchronized LocaCache getLocaCache() {
        if (this.locaCache == null)
            this.locaCache = new LocaCache();
        return this.locaCache;
    }
}
