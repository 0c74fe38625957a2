package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.UriFormatException;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;

/**
 * A URI with the behaviour of .NET System.Uri, built on java.net.URI. An absolute URI has a
 * scheme; a local file path ("C:\dir\a.txt", "\\server\share\a.txt" or "/dir/a.txt") is taken
 * as a file URI. A relative URI keeps its original text. Characters that java.net.URI rejects,
 * such as spaces, are escaped.
 */
public class Uri {
    /** The scheme of file URIs. */
    public static final String scheme = "file";

    /** UriKind values. */
    private static final int RelativeOrAbsolute = 0;
    private static final int Absolute = 1;
    private static final int Relative = 2;

    private final String originalString;
    private final URI uri;

    /**
     * An absolute URI or a local file path; anything else is a UriFormatException.
     */
    public Uri(String uriString) {
        this(uriString, Absolute);
    }

    /** kind: 0 RelativeOrAbsolute, 1 Absolute, 2 Relative. */
    public Uri(String uriString, int kind) {
        if (uriString == null) {
            throw new ArgumentNullException("uriString");
        }
        URI parsed = parse(uriString, kind);
        if (parsed == null) {
            throw new UriFormatException(kind == Relative
                    ? "Invalid URI: A relative URI cannot be created because the 'uriString' parameter represents an absolute URI."
                    : "Invalid URI: The format of the URI could not be determined.");
        }
        this.originalString = uriString;
        this.uri = parsed;
    }

    private Uri(URI uri, String originalString) {
        this.uri = uri;
        this.originalString = originalString;
    }

    /** The .NET value of a java.net.URI. */
    public static Uri fromUri(URI uri) {
        if (uri == null) {
            throw new ArgumentNullException("uri");
        }
        return new Uri(uri, uri.toString());
    }

    /** The java.net.URI of a value. */
    public static URI toUri(Uri uri) {
        return uri.uri;
    }

    /**
     * Parses s as a URI of the kind (0 RelativeOrAbsolute, 1 Absolute, 2 Relative); result[0] is
     * the URI, or null when s does not parse as that kind.
     */
    public static boolean tryParse(String s, int kind, Uri[] result) {
        URI parsed = s == null ? null : parse(s, kind);
        result[0] = parsed == null ? null : new Uri(parsed, s);
        return parsed != null;
    }

    public static boolean parseUri(String s, int kind, Uri[] result) {
        return tryParse(s, kind, result);
    }

    /**
     * Resolves relativeUri against baseUri (.NET TryCreate(Uri, Uri, out Uri)): an absolute
     * relativeUri is the result as it is; a missing or relative base, or a missing relativeUri,
     * gives false and a null result.
     */
    public static boolean tryParseRelative(Uri baseUri, Uri relativeUri, Uri[] result) {
        result[0] = null;
        if (relativeUri == null) {
            return false;
        }
        if (relativeUri.isAbsolute()) {
            result[0] = relativeUri;
            return true;
        }
        if (baseUri == null || !baseUri.isAbsolute() || baseUri.isOpaque()) {
            return false;
        }
        URI base = baseUri.uri;
        try {
            // java.net.URI would join "http://host" and "a" to "http://hosta"; the path of a base
            // with a host and no path is "/".
            if (base.getRawAuthority() != null && (base.getRawPath() == null || base.getRawPath().length() == 0)) {
                base = new URI(base.getScheme() + "://" + base.getRawAuthority() + "/");
            }
            URI resolved = base.resolve(relativeUri.uri);
            result[0] = new Uri(resolved, resolved.toString());
            return true;
        } catch (URISyntaxException | IllegalArgumentException e) {
            return false;
        }
    }

    /** Value equality of the URIs; two nulls are equal. */
    public static boolean areEqual(Uri a, Uri b) {
        return a == null ? b == null : a.equals(b);
    }

    private static boolean isFilePath(String s) {
        return (s.length() >= 3 && Character.isLetter(s.charAt(0)) && s.charAt(1) == ':' && (s.charAt(2) == '\\' || s.charAt(2) == '/'))
                || s.startsWith("\\\\") || (s.startsWith("/") && !s.startsWith("//"));
    }

    private static URI parse(String s, int kind) {
        String text = s.trim();
        if (isFilePath(text)) {
            if (kind == Relative) {
                return null;
            }
            String path = text.replace('\\', '/');
            try {
                if (path.startsWith("//")) {
                    int slash = path.indexOf('/', 2);
                    String host = slash < 0 ? path.substring(2) : path.substring(2, slash);
                    String rest = slash < 0 ? "/" : path.substring(slash);
                    return new URI("file", host, rest, null).normalize();
                }
                return new URI("file", "", path.startsWith("/") ? path : "/" + path, null).normalize();
            } catch (URISyntaxException e) {
                return null;
            }
        }
        URI parsed;
        try {
            parsed = new URI(escapeIllegal(text));
        } catch (URISyntaxException e) {
            return null;
        }
        if (parsed.isAbsolute() ? kind == Relative : kind == Absolute) {
            return null;
        }
        // An absolute URI is compacted as .NET does: "." and ".." segments are removed.
        return parsed.isAbsolute() ? parsed.normalize() : parsed;
    }

    /** Percent-escapes the characters that java.net.URI does not allow, such as spaces. */
    private static String escapeIllegal(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        byte[] bytes;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c <= ' ' || c == '"' || c == '<' || c == '>' || c == '\\' || c == '^' || c == '`' || c == '{'
                    || c == '|' || c == '}' || c >= 0x7f) {
                int end = i + 1;
                if (Character.isHighSurrogate(c) && end < s.length()) {
                    end++;
                }
                bytes = s.substring(i, end).getBytes(StandardCharsets.UTF_8);
                for (byte b : bytes) {
                    sb.append('%').append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)))
                            .append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
                }
                i = end - 1;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Decodes %XX escapes (as UTF-8); a '%' that does not start a valid escape is kept, and '+'
     * stays '+'.
     */
    public static String unescapeDataString(String stringToUnescape) {
        if (stringToUnescape == null) {
            throw new ArgumentNullException("stringToUnescape");
        }
        if (stringToUnescape.indexOf('%') < 0) {
            return stringToUnescape;
        }
        StringBuilder sb = new StringBuilder(stringToUnescape.length());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int i = 0;
        while (i < stringToUnescape.length()) {
            char c = stringToUnescape.charAt(i);
            if (c == '%' && i + 2 < stringToUnescape.length()
                    && Character.digit(stringToUnescape.charAt(i + 1), 16) >= 0
                    && Character.digit(stringToUnescape.charAt(i + 2), 16) >= 0) {
                bytes.write(Character.digit(stringToUnescape.charAt(i + 1), 16) * 16 + Character.digit(stringToUnescape.charAt(i + 2), 16));
                i += 3;
                continue;
            }
            if (bytes.size() > 0) {
                sb.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                bytes.reset();
            }
            sb.append(c);
            i++;
        }
        if (bytes.size() > 0) {
            sb.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    private void checkAbsolute() {
        if (!uri.isAbsolute()) {
            throw new InvalidOperationException("This operation is not supported for a relative URI.");
        }
    }

    public boolean isAbsolute() {
        return uri.isAbsolute();
    }

    /** An absolute URI whose scheme-specific part does not begin with '/', like "mailto:a@b". */
    public boolean isOpaque() {
        return uri.isOpaque();
    }

    /** The text given to the constructor. */
    public String getOriginalString() {
        return originalString;
    }

    /** The text given to the constructor, as getOriginalString. */
    public String getValue() {
        return originalString;
    }

    /** The text given to the constructor, as getOriginalString. */
    public String getNumber() {
        return originalString;
    }

    /**
     * Whether the text given to the constructor is a well-formed URI as it stands: no leading or
     * trailing white space, no character that must be escaped (such as a space or a backslash),
     * no '%' that does not start an escape, and not a bare local file path.
     */
    public boolean isValid() {
        String s = originalString;
        if (s.length() == 0 || !s.equals(s.trim()) || isFilePath(s) || !escapeIllegal(s).equals(s)) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '%' && (i + 2 >= s.length() || Character.digit(s.charAt(i + 1), 16) < 0
                    || Character.digit(s.charAt(i + 2), 16) < 0)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The kind of host (.NET UriHostNameType): 0 Unknown (a relative URI, which has no host), 1
     * Basic (no host, or a host that is no DNS name or IP address, as in a file URI), 2 Dns,
     * 3 IPv4 and 4 IPv6.
     */
    public int getKind() {
        if (!uri.isAbsolute()) {
            return 0;
        }
        String host = uri.getHost();
        if (host == null || host.length() == 0) {
            return 1;
        }
        if (host.startsWith("[") && host.endsWith("]")) {
            return 4;
        }
        if (host.matches("(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)(\\.(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)){3}")) {
            return 3;
        }
        if (host.matches("[A-Za-z0-9]([A-Za-z0-9-]{0,62}[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]{0,62}[A-Za-z0-9])?)*\\.?")) {
            return 2;
        }
        return 1;
    }

    /** The escaped absolute text of the URI. */
    public String getAbsoluteUri() {
        checkAbsolute();
        return uri.toASCIIString();
    }

    public String toUrlString() {
        return getAbsoluteUri();
    }

    /** The scheme in lower case. */
    public String getScheme() {
        checkAbsolute();
        return uri.getScheme().toLowerCase();
    }

    /** The host and, when given, the port. */
    public String getAuthority() {
        checkAbsolute();
        String authority = uri.getRawAuthority();
        return authority == null ? "" : authority;
    }

    public String getHost() {
        checkAbsolute();
        String host = uri.getHost();
        return host == null ? "" : host;
    }

    /** The escaped absolute path, "/" when the URI has none. */
    public String getPath() {
        checkAbsolute();
        String path = uri.getRawPath();
        return path == null || path.length() == 0 ? "/" : path;
    }

    public String getAbsolutePath() {
        return getPath();
    }

    /**
     * The path as the local file system writes it for a file URI (unescaped, with the host of a
     * UNC path), otherwise the unescaped path.
     */
    public String getLocalPath() {
        checkAbsolute();
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            String path = uri.getPath() == null ? "" : uri.getPath();
            String host = uri.getHost();
            if (host != null && host.length() > 0) {
                return "\\\\" + host + path.replace('/', '\\');
            }
            // a drive path ("/C:/dir") or a UNC path written after "file:///" (two backslashes) drops its leading '/'
            if (path.length() >= 3 && path.charAt(0) == '/' && (Character.isLetter(path.charAt(1)) && path.charAt(2) == ':' || path.startsWith("\\\\", 1))) {
                return path.substring(1).replace('/', '\\');
            }
            return path;
        }
        return unescapeDataString(getPath());
    }

    /** The URI of this one relative to uri, or uri itself when the two do not share a root. */
    public Uri makeRelativeUri(Uri other) {
        if (other == null) {
            throw new ArgumentNullException("uri");
        }
        checkAbsolute();
        if (!other.isAbsolute() || !sameRoot(other)) {
            return other;
        }
        String[] from = getPath().split("/", -1);
        String[] to = other.getPath().split("/", -1);
        // Windows paths (file:///C:/...) are compared ignoring case, as the file system does.
        String path = getPath();
        boolean ignoreCase = "file".equals(getScheme()) && path.length() >= 3 && Character.isLetter(path.charAt(1))
                && path.charAt(2) == ':';
        int common = 0;
        while (common < from.length - 1 && common < to.length - 1
                && (ignoreCase ? from[common].equalsIgnoreCase(to[common]) : from[common].equals(to[common]))) {
            common++;
        }
        StringBuilder sb = new StringBuilder();
        String otherPath = other.getPath();
        if (!(ignoreCase ? path.equalsIgnoreCase(otherPath) : path.equals(otherPath))) {
            for (int i = common; i < from.length - 1; i++) {
                sb.append("../");
            }
            for (int i = common; i < to.length; i++) {
                sb.append(to[i]);
                if (i < to.length - 1) {
                    sb.append('/');
                }
            }
            // The target is the directory the base is in: "./" names it, where "" would name the base.
            if (sb.length() == 0) {
                sb.append("./");
            }
        }
        if (other.uri.getRawQuery() != null) {
            sb.append('?').append(other.uri.getRawQuery());
        }
        if (other.uri.getRawFragment() != null) {
            sb.append('#').append(other.uri.getRawFragment());
        }
        return new Uri(sb.toString(), RelativeOrAbsolute);
    }

    private boolean sameRoot(Uri other) {
        return getScheme().equals(other.getScheme()) && getAuthority().equalsIgnoreCase(other.getAuthority());
    }

    /** The unescaped text of the URI; a relative URI gives its original text. */
    @Override
    public String toString() {
        if (!uri.isAbsolute()) {
            return originalString;
        }
        return unescapeDataString(uri.toString());
    }

    /** Equal when the absolute texts (or, for relative URIs, the original texts) are equal. */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Uri)) {
            return false;
        }
        Uri other = (Uri) obj;
        if (uri.isAbsolute() != other.uri.isAbsolute()) {
            return false;
        }
        return uri.isAbsolute() ? uri.equals(other.uri) : originalString.equals(other.originalString);
    }

    @Override
    public int hashCode() {
        return uri.isAbsolute() ? uri.hashCode() : originalString.hashCode();
    }

    /** The value of a hex digit (0-9, a-f, A-F); any other character is an ArgumentException. */
    public static int fromHex(char digit) {
        int value = Character.digit(digit, 16);
        if (value < 0 || digit > 'f') {
            throw new com.aspose.slides.exceptions.ArgumentException("digit");
        }
        return value;
    }

    /** The local path, as getLocalPath. */
    public String getNormalizedPath() {
        return getLocalPath();
    }

    public String getFullPath() {
        return getLocalPath();
    }
}
