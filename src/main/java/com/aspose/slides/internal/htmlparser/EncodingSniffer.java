package com.aspose.slides.internal.htmlparser;

import com.aspose.slides.internal.dom.XhtmlDocumentBuilder;
import com.aspose.slides.internal.encoding.Encoding2;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the character encoding a document declares for itself in a meta element near its start
 * (the prescan of the HTML encoding sniffing algorithm).
 */
public class EncodingSniffer {
    /** The prescan reads at most this many characters. */
    private static final int PRESCAN_LENGTH = 1024;
    private static final Pattern META = Pattern.compile("<meta[\\s/]([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTRIBUTE = Pattern.compile(
            "([^\\s/>=]+)\\s*(?:=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+)))?", Pattern.CASE_INSENSITIVE);
    private static final Pattern CONTENT_CHARSET = Pattern.compile("charset\\s*=\\s*[\"']?([^\\s;\"']+)", Pattern.CASE_INSENSITIVE);

    private final TextScanner scanner;
    private final XhtmlDocumentBuilder builder;

    public EncodingSniffer(TextScanner scanner, XhtmlDocumentBuilder builder) {
        this.scanner = scanner;
        this.builder = builder;
    }

    /**
     * The encoding of the first meta element that declares a supported one, with charset or with
     * http-equiv="content-type" and a charset in its content; null when there is none. A declared
     * UTF-16 means UTF-8, as the text was already decoded by then.
     */
    public final Encoding2 detectEncoding() {
        StringBuilder head = new StringBuilder();
        scanner.setPosition(0);
        while (!scanner.isAtEnd() && head.length() < PRESCAN_LENGTH) {
            head.append(scanner.currentChar());
            scanner.advance();
        }
        String text = stripComments(head.toString());
        Matcher meta = META.matcher(text);
        while (meta.find()) {
            String charset = null;
            String content = null;
            boolean httpEquiv = false;
            Matcher attribute = ATTRIBUTE.matcher(meta.group(1));
            while (attribute.find()) {
                String name = attribute.group(1).toLowerCase(Locale.ROOT);
                String value = attribute.group(2) != null ? attribute.group(2)
                        : attribute.group(3) != null ? attribute.group(3) : attribute.group(4);
                if ("charset".equals(name) && charset == null) {
                    charset = value;
                } else if ("content".equals(name) && content == null) {
                    content = value;
                } else if ("http-equiv".equals(name) && value != null) {
                    httpEquiv = "content-type".equalsIgnoreCase(value.trim());
                }
            }
            if (charset == null && httpEquiv && content != null) {
                Matcher m = CONTENT_CHARSET.matcher(content);
                if (m.find()) {
                    charset = m.group(1);
                }
            }
            Encoding2 encoding = toEncoding(charset);
            if (encoding != null) {
                return encoding;
            }
        }
        return null;
    }

    private static String stripComments(String text) {
        return text.replaceAll("(?s)<!--.*?-->", "");
    }

    private Encoding2 toEncoding(String charset) {
        if (charset == null || charset.trim().length() == 0) {
            return null;
        }
        String name = charset.trim().toLowerCase(Locale.ROOT);
        if (name.startsWith("utf-16")) {
            name = "utf-8";
        } else if ("x-user-defined".equals(name)) {
            name = "windows-1252";
        }
        try {
            return Encoding2.getEncoding(name);
        } catch (RuntimeException unknown) {
            // An unknown name keeps the encoding the builder already uses.
            return null;
        }
    }
}
