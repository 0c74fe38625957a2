package com.aspose.slides.internal.de;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.datasources.ByteArrayStream;
import com.aspose.slides.internal.datasources.CachedStream;
import com.aspose.slides.internal.datasources.SeekableSource;
import com.aspose.slides.internal.datasources.ZipEntryStream;
import com.aspose.slides.internal.zip.ZipEntry;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.internal.storage.DataSource;

import java.util.Iterator;

/**
 * Owns the data sources it creates. They are kept by ZIP entry, by source stream and by temporary
 * source stream. They are disposed on unregister or dispose. The memory limit from StreamOptions
 * is checked against the total length of all of them.
 */
public final class StreamManager implements IDisposable {
    /**
     * Default stream manager.
     */
    public static final StreamManager DEFAULT = new StreamManager(StreamOptions.DEFAULT);

    /**
     * Options of current stream manager.
     */
    private final StreamOptions options;

    /**
     * Mapping from archive entries to data sources.
     */
    private final IGenericDictionary<ZipEntry, ZipEntryStream> zipStreams = new Dictionary<ZipEntry, ZipEntryStream>();

    /**
     * Mapping from source streams to data sources.
     */
    private final IGenericDictionary<ByteStream, DataSource> sources = new Dictionary<ByteStream, DataSource>();

    /**
     * Mapping from source streams to data source. Same as {@link #sources}, but for temporary streams.
     */
    private final IGenericDictionary<ByteStream, DataSource> tempSources = new Dictionary<ByteStream, DataSource>();

    /**
     * Creates new stream manager with default options.
     */
    public StreamManager() {
        // One error handler instance is shared by the temp file service and the options.
        DefaultErrorHandler errorHandler = new DefaultErrorHandler();
        DefaultTempFileService tempFileService = new DefaultTempFileService(errorHandler, new DefaultTempFileInfo());
        options = new StreamOptions(errorHandler, tempFileService);
    }

    /**
     * Creates new stream manager.
     *
     * @param options stream manager options
     */
    public StreamManager(StreamOptions options) {
        if (options == null) {
            throw new ArgumentNullException("options");
        }
        this.options = options;
    }

    /**
     * Creates data source from bytes.
     *
     * @param bytes source bytes
     * @return data source
     */
    public final DataSource create(byte[] bytes) {
        return new ByteArrayStream(bytes);
    }

    /**
     * Register ZIP entry.
     *
     * @param entry ZIP entry
     * @return data source
     * @see #register(ZipEntry, boolean)
     */
    public final DataSource register(ZipEntry entry) {
        return register(entry, false);
    }

    /**
     * Register ZIP entry.
     *
     * @param entry ZIP entry
     * @param force defer loading unless in-memory mode is enabled
     * @return data source
     */
    public final DataSource register(ZipEntry entry, boolean force) {
        // An entry can be registered only once until it is unregistered.
        if (zipStreams.containsKey(entry)) {
            throw new ArgumentException("Already registered", "zipEntry");
        }

        // The memory check calls back into this manager, so the budget counts every source
        // registered at the time of the check.
        ZipEntryStream created = new ZipEntryStream(entry, options, new MemoryCheck() {
            @Override
            public String getDelegateId() {
                return "Aspose.Foundation.Blob.BlobManager.CanDownloadInMemoryHandler(Aspose.Foundation.Blob.IBlobHandler,ulong)";
            }

            @Override
            public boolean check(DataSource target, long size) {
                return StreamManager.this.canAllocate(target, size);
            }
        });

        // The entry is added before load, so any memory check made during load already counts this
        // entry.
        zipStreams.addItem(entry, created);

        // Loading is deferred only when force is set and in-memory mode is off. loadPending loads
        // deferred entries later.
        if (force && !options.isInMemoryEnabled()) {
            return created;
        }

        created.load();

        return created;
    }

    /**
     * Register source stream.
     *
     * @param source source stream
     * @return data source
     * @see #register(ByteStream, boolean)
     */
    public final DataSource register(ByteStream source) {
        return register(source, false);
    }

    /**
     * Register source stream.
     *
     * @param source source stream
     * @param force  defer loading unless in-memory mode is enabled
     * @return data source
     * @see #register(ByteStream, boolean, boolean)
     */
    public final DataSource register(ByteStream source, boolean force) {
        return register(source, force, false);
    }

    /**
     * Register source stream.
     *
     * @param source source stream
     * @param force  defer loading unless in-memory mode is enabled
     * @param temp   stream is temporary
     * @return data source
     */
    public final DataSource register(ByteStream source, boolean force, boolean temp) {
        // A stream may sit in only one of the two maps. Registering it again, as temporary or not,
        // throws.
        if (sources.containsKey(source) || tempSources.containsKey(source)) {
            throw new ArgumentException("Already registered", "stream");
        }

        DataSource result;
        if (!source.canSeek()) {
            CachedStream cached = new CachedStream(source, options, new MemoryCheck() {
                @Override
                public String getDelegateId() {
                    return "Aspose.Foundation.Blob.BlobManager.CanDownloadInMemoryHandler(Aspose.Foundation.Blob.IBlobHandler,ulong)";
                }

                @Override
                public boolean check(DataSource target, long requested) {
                    return StreamManager.this.canAllocate(target, requested);
                }
            });

            result = cached;

            // This is the same deferral rule as for ZIP entries. Otherwise the whole stream is
            // cached now.
            if (!force || options.isInMemoryEnabled()) {
                cached.ensureLoaded();
            }
        } else {
            // Seekable streams are wrapped directly and are never deferred. Here force only
            // produces a warning.
            result = new SeekableSource(source);

            if (force) {
                options.getErrorHandler().warning("Attempt to lazy load seekable stream");
            }
        }

        // Temporary sources differ in one way: unregister and dispose also dispose their source
        // stream.
        if (temp) {
            tempSources.addItem(source, result);
        } else {
            sources.addItem(source, result);
        }

        return result;
    }

    /**
     * Unregister source.
     *
     * @param source source
     */
    public final void unregister(DataSource source) {


        // The maps are searched in this order and matched by reference. The method returns after
        // the first match. A source that is not registered is ignored.
        Iterator<KeyValuePair<ZipEntry, ZipEntryStream>> iterator1 = zipStreams.iterator();
        try {
            while (iterator1.hasNext()) {
                KeyValuePair<ZipEntry, ZipEntryStream> kvp = iterator1.next();

                if (source != kvp.getValue()) {
                    continue;
                }

                kvp.getValue().dispose();
                zipStreams.removeItemByKey(kvp.getKey());

                return;
            }
        } finally {
            // This runs even when the loop returns early on a match.
            if (TypeCasts.isDisposableIterator(iterator1, IDisposable.class))
                ((IDisposable)iterator1).dispose();
        }

        Iterator<KeyValuePair<ByteStream, DataSource>> iterator2 = sources.iterator();
        try {
            while (iterator2.hasNext()) {
                KeyValuePair<ByteStream, DataSource> kvp = iterator2.next();

                if (source != kvp.getValue()) {
                    continue;
                }

                kvp.getValue().dispose();
                sources.removeItemByKey(kvp.getKey());

                return;
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator2, IDisposable.class))
                ((IDisposable)iterator2).dispose();
        }

        Iterator<KeyValuePair<ByteStream, DataSource>> iterator3 = tempSources.iterator();
        try {
            while (iterator3.hasNext()) {
                KeyValuePair<ByteStream, DataSource> kvp = iterator3.next();
    
                if (source != kvp.getValue()) {
                    continue;
                }
    
                // Only temporary sources own their underlying stream. It is disposed before its
                // data source.
                kvp.getKey().dispose();
    
                kvp.getValue().dispose();
                tempSources.removeItemByKey(kvp.getKey());
    
                return;
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator3, IDisposable.class))
                ((IDisposable)iterator3).dispose();
        }
    }

    /**
     * Dispose all registered streams and the temporary file service.
     */
    @Override
    public final void dispose() {

        // Every source is disposed, but the maps are not cleared. The temp file service is
        // disposed last, after all sources.
        Iterator<KeyValuePair<ZipEntry, ZipEntryStream>> iterator1 = zipStreams.iterator();
        try {
            while (iterator1.hasNext()) {
                KeyValuePair<ZipEntry, ZipEntryStream> kvp = iterator1.next();

                kvp.getValue().dispose();
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator1, IDisposable.class))
                ((IDisposable)iterator1).dispose();
        }

        Iterator<KeyValuePair<ByteStream, DataSource>> iterator2 = sources.iterator();
        try {
            while (iterator2.hasNext()) {
                KeyValuePair<ByteStream, DataSource> kvp = iterator2.next();
    
                kvp.getValue().dispose();
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator2, IDisposable.class))
                ((IDisposable)iterator2).dispose();
        }

        Iterator<KeyValuePair<ByteStream, DataSource>> iterator3 = tempSources.iterator();
        try {
            while (iterator3.hasNext()) {
                KeyValuePair<ByteStream, DataSource> kvp = iterator3.next();
    
                kvp.getKey().dispose();
    
                kvp.getValue().dispose();
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator3, IDisposable.class))
                ((IDisposable)iterator3).dispose();
        }

        options.getTempFileService().dispose();
    }

    /**
     * Service for allocate temporary files.
     */
    public final TempFileService getTempFileService() {
        return options.getTempFileService();
    }

    /**
     * Begins load for pending streams.
     */
    public final void loadPending() {

        Iterator<KeyValuePair<ZipEntry, ZipEntryStream>> iterator = zipStreams.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<ZipEntry, ZipEntryStream> kvp = iterator.next();

                // Only entries still not loaded are loaded, which means those deferred by register
                // with force.
                if (!kvp.getValue().isNotLoaded()) {
                    continue;
                }

                kvp.getValue().load();
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
    }

    /**
     * Check memory constraints.
     *
     * @param source source
     * @param size   expected size
     * @return true if allocation allowed
     */
    private boolean canAllocate(DataSource source, long size) {
        // Sums the current length of every registered source, including the one asking if it is
        // already registered. Example: with limit 1000, registered lengths 700 and 250 and a
        // request of 60, the total is 1010 and the request is refused.
        long total = 0;

        Iterator<DataSource> iterator1 = sources.getValues().iterator();
        try {
            while (iterator1.hasNext()) {
                DataSource cached = iterator1.next();
    
                total += cached.getLength();
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator1, IDisposable.class))
                ((IDisposable)iterator1).dispose();
        }

        Iterator<DataSource> iterator2 = tempSources.getValues().iterator();
        try {
            while (iterator2.hasNext()) {
                DataSource cached = iterator2.next();
    
                total += cached.getLength();
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator2, IDisposable.class))
                ((IDisposable)iterator2).dispose();
        }

        Iterator<ZipEntryStream> iterator3 = zipStreams.getValues().iterator();
        try {
            while (iterator3.hasNext()) {
                ZipEntryStream lazy = iterator3.next();
    
                total += lazy.getLength();
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator3, IDisposable.class))
                ((IDisposable)iterator3).dispose();
        }

        // Equality passes: a request that brings the total exactly to the limit is allowed.
        return options.getMemoryLimit() >= total + size;
    }

    /**
     * Decides whether more data may be loaded into memory for a source.
     */
    public static abstract class MemoryCheck extends Delegate {
        /**
         * Test if the desired {@code size} can be allocated for {@code source}.
         *
         * @param source source to allocate
         * @param size   desired size
         * @return true if allocation is allowed
         */
        public abstract boolean check(DataSource source, long size);
    }
}
