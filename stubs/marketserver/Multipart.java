/*
 * Part of the stand-in for the app's REST back end (see MarketServer): reads multipart/form-data
 * request bodies as Retrofit's @Multipart calls (register, edit profile, add/edit product,
 * assure passport) send them. Text fields come out as strings, file parts with their bytes.
 */
package marketserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Multipart {
    static final class Part {
        String name, filename, contentType;
        byte[] data;

        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    /** Splits body at the boundary named in contentType; each part is its headers, a blank line, its data. */
    static List<Part> parse(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        String boundary = param(contentType, "boundary");
        if (boundary == null) return parts;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start = skipCrlf(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd >= 0 && headEnd <= end) {
                Part p = new Part();
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                for (String line : head.split("\r\n")) {
                    int c = line.indexOf(':');
                    if (c < 0) continue;
                    String key = line.substring(0, c).trim(), value = line.substring(c + 1).trim();
                    if (key.equalsIgnoreCase("Content-Disposition")) {
                        p.name = param(value, "name");
                        p.filename = param(value, "filename");
                    } else if (key.equalsIgnoreCase("Content-Type")) {
                        p.contentType = value;
                    }
                }
                int dataStart = headEnd + 4;
                p.data = new byte[Math.max(0, end - dataStart)];
                System.arraycopy(body, dataStart, p.data, 0, p.data.length);
                parts.add(p);
            }
            pos = next;
        }
        return parts;
    }

    /** The value of name=... or name="..." in a header value such as a content type or disposition. */
    static String param(String header, String name) {
        if (header == null) return null;
        for (String piece : header.split(";")) {
            String s = piece.trim();
            if (s.regionMatches(true, 0, name + "=", 0, name.length() + 1)) {
                String v = s.substring(name.length() + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int skipCrlf(byte[] b, int i) {
        if (i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n') return i + 2;
        return i;
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
