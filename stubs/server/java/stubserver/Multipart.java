// A stand-in for the shop's API server, which can't be had here: the small multipart/form-data
// parser its upload endpoint uses.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private Multipart() {
    }

    /** The first part of the given form name, or null when the body has none. */
    static Part find(String contentType, byte[] body, String wanted) {
        Matcher boundary = BOUNDARY.matcher(contentType == null ? "" : contentType);
        if (!boundary.find()) {
            return null;
        }
        byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = {'\r', '\n', '\r', '\n'};
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            // "--" after a delimiter closes the body.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                return null;
            }
            int headersEnd = indexOf(body, crlf2, start);
            if (headersEnd < 0) {
                return null;
            }
            byte[] nextDelimiter = new byte[delimiter.length + 2];
            nextDelimiter[0] = '\r';
            nextDelimiter[1] = '\n';
            System.arraycopy(delimiter, 0, nextDelimiter, 2, delimiter.length);
            int end = indexOf(body, nextDelimiter, headersEnd + 4);
            if (end < 0) {
                return null;
            }
            String name = null;
            String fileName = null;
            String type = null;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                if (key.equalsIgnoreCase("Content-Disposition")) {
                    Matcher m = NAME.matcher(value);
                    name = m.find() ? m.group(1) : null;
                    m = FILE_NAME.matcher(value);
                    fileName = m.find() ? m.group(1) : null;
                } else if (key.equalsIgnoreCase("Content-Type")) {
                    type = value;
                }
            }
            if (wanted.equals(name)) {
                return new Part(name, fileName, type, Arrays.copyOfRange(body, headersEnd + 4, end));
            }
            at = end + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
