/*
 * Loads resource bytes for a URI string as a FontLoader whose resolve and load give the same
 * result. readBytes decodes base64 data URIs in place and reads opaque or relative URIs from the
 * file system. Other absolute URIs go over HTTP through fetchRemote, which follows at most one
 * redirect and reads the whole body. Bad URI syntax and failed HTTP fetches end in a null byte
 * array wrapped in EncodedBytes rather than an exception.
 */
package com.aspose.slides.internal.css3;

import com.aspose.slides.exceptions.UriFormatException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.styles.ByteStreamWrapper;
import com.aspose.slides.internal.styles.EncodedBytes;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ResourceLoader implements FontLoader {
    private static byte[] readBytes(String uriString) {
        Uri uri;

        try {
            uri = new Uri(uriString);
        } catch (UriFormatException e) {
            // A string that is not a valid URI yields null instead of an exception.
            return null;
        }

        if (StringHelper.equalsCurrent(StringHelper.trimStart(uri.getOriginalString(), ' ', '\t'), "data:")) {
            // Group 3 captures everything after the comma that follows "base64", and only that
            // part is decoded; if the pattern fails, control goes on to the file and remote
            // branches.
            Match m = new Regex("data:(.*);\\s*(.*);*\\s*base64\\s*,\\s*(.*)", 66).match(uri.getOriginalString());
            if (m.isSuccess()) {
                return ByteBoxing.fromBase64String(m.getGroups().get(3).getValue());
            }
        }

        if (uri.isOpaque() || !uri.isAbsolute()) {
            // An absolute opaque URI is read through its local path, while a relative one is
            // passed on exactly as written.
            return com.aspose.slides.internal.binary.StreamUtils.readFileBytes(uri.isAbsolute() ? uri.getLocalPath() : uri.getOriginalString());
        } else {
            try {
                MemoryStream ms = fetchRemote(uri);
                return ms != null ? ms.toArray() : null;
            } catch (Exception e) {
                return null;
            }
        }
    }

    private static MemoryStream fetchRemote(Uri uri) {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(uri.toUrlString()).openConnection();

            boolean redirect = false;
            int status = con.getResponseCode();
            // Only 301, 302 and 303 count as redirects; any other non-OK status goes straight to
            // reading the body.
            if (status != HttpURLConnection.HTTP_OK) {
                if (status == HttpURLConnection.HTTP_MOVED_TEMP ||
                        status == HttpURLConnection.HTTP_MOVED_PERM ||
                        status == HttpURLConnection.HTTP_SEE_OTHER)
                    redirect = true;
            }

            if (redirect) {
                String newUrl = con.getHeaderField("Location");
                String cookies = con.getHeaderField("Set-Cookie");
                con.disconnect();

                // Only one hop: the Location target is opened without checking its own status, and
                // the first response's Set-Cookie value is sent along as Cookie.
                con = (HttpURLConnection) new URL(newUrl).openConnection();
                con.setRequestProperty("Cookie", cookies);
            }

            MemoryStream result;
            try {
                ByteStream stream = ByteStream.fromJava(con.getInputStream());
                try {
                    // A memory-backed stream is copied out directly; any other stream is drained
                    // in 4096-byte chunks by readAll.
                    byte[] bytes = stream instanceof MemoryStream
                            ? ((MemoryStream) stream).toArray()
                            : readAll(stream);
                    result = new MemoryStream(bytes);
                } finally {
                    if (stream != null)
                        stream.dispose();
                }
            } finally {
                if (con.getInputStream() != null)
                    con.getInputStream().close();
                if (con != null)
                    con.disconnect();
            }
            return result;
        } catch (MalformedURLException e) {
            return null;
        } catch (IOException e) {
            return null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static byte[] readAll(ByteStream stream) {
        byte[] buffer = new byte[4096];
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        int count;
        // A read that returns 0 is taken as the end of the stream.
        while ((count = stream.read(buffer, 0, buffer.length)) != 0) {
            output.write(buffer, 0, count);
        }

        return output.toByteArray();
    }

    @Override
    public final EncodedBytes resolve(Object adapter, ByteStreamWrapper resourceSource) {
        // A null or empty URI gives an EncodedBytes with no data, and no read is attempted.
        return StringHelper.isNullOrEmpty(resourceSource.getUri())
                    ? new EncodedBytes(null)
                    : new EncodedBytes(readBytes(resourceSource.getUri()));
    }

    @Override
    public final EncodedBytes load(Object adapter, ByteStreamWrapper resourceSource) {
        return resolve(adapter, resourceSource);
    }
}
