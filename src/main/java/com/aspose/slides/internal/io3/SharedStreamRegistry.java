package com.aspose.slides.internal.io3;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io2.ByteStream;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The shared streams in use, one per underlying stream: file streams on the same path count as
 * one. Handing out a registered stream again adds a reference to it.
 */
public final class SharedStreamRegistry
{
    private static final SharedStreamRegistry instance = new SharedStreamRegistry();

    private final Map<SharedStream.StreamIdentity, SharedStream> streams = new HashMap<SharedStream.StreamIdentity, SharedStream>();

    private SharedStreamRegistry()
    {
    }

    public static SharedStreamRegistry getInstance()
    {
        return instance;
    }

    /**
     * The shared stream over the stream: the registered one with a reference added, or a new one
     * registered with a single reference. A shared stream passed in is itself taken, with a
     * reference added. A shared stream is a slicable stream, so both values of
     * wrapToSlicableStream give one.
     */
    public synchronized SharedStream getOrCreate(ByteStream stream, boolean wrapToSlicableStream)
    {
        if (stream == null)
        {
            throw new ArgumentNullException("stream");
        }
        if (stream instanceof SharedStream)
        {
            SharedStream shared = (SharedStream) stream;
            shared.addRef();
            return shared;
        }
        SharedStream.StreamIdentity key = new SharedStream.StreamIdentity(stream);
        SharedStream existing = streams.get(key);
        if (existing != null && !existing.isDisposed())
        {
            existing.addRef();
            return existing;
        }
        SharedStream created = new SharedStream(stream);
        streams.put(key, created);
        return created;
    }

    /**
     * As getOrCreate without wrapping.
     */
    public SharedStream attach(ByteStream stream)
    {
        return getOrCreate(stream, false);
    }

    /**
     * Gives back one reference; the stream leaves the registry when none remain.
     */
    public synchronized void detach(SharedStream stream)
    {
        if (stream == null)
        {
            throw new ArgumentNullException("stream");
        }
        if (stream.release() <= 0)
        {
            remove(stream);
        }
    }

    /**
     * Takes the stream out of the registry.
     */
    public synchronized void remove(SharedStream stream)
    {
        Iterator<Map.Entry<SharedStream.StreamIdentity, SharedStream>> it = streams.entrySet().iterator();
        while (it.hasNext())
        {
            if (it.next().getValue() == stream)
            {
                it.remove();
            }
        }
    }
}
