// Stands in for jlibtorrent's Entry on Arm, where no native jlibtorrent is served: one bencoded
// value (string, integer, list or dictionary), decoded here in Java.
package com.frostwire.jlibtorrent;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Has only string and dictionary views and a package-private bdecode, unlike jlibtorrent's Entry,
 * which also offers integer and list views and a public bdecode.
 */
public final class Entry {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** byte[], Long, List<Entry> or Map<String, Entry>. */
    final Object value;

    private Entry(Object value) {
        this.value = value;
    }

    public String string() {
        return new String((byte[]) value, UTF8);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Entry> dictionary() {
        return (Map<String, Entry>) value;
    }

    /** Decodes the value data starts with; malformed input gives a RuntimeException. */
    static Entry bdecode(byte[] data) {
        return read(data, new int[] {0});
    }

    private static Entry read(byte[] b, int[] pos) {
        byte kind = b[pos[0]];
        if (kind == 'i') {
            int end = indexOf(b, 'e', ++pos[0]);
            long number = Long.parseLong(new String(b, pos[0], end - pos[0], UTF8));
            pos[0] = end + 1;
            return new Entry(number);
        }
        if (kind == 'l' || kind == 'd') {
            pos[0]++;
            List<Entry> list = new ArrayList<Entry>();
            Map<String, Entry> map = new LinkedHashMap<String, Entry>();
            while (b[pos[0]] != 'e') {
                if (kind == 'l') {
                    list.add(read(b, pos));
                } else {
                    String key = read(b, pos).string();
                    map.put(key, read(b, pos));
                }
            }
            pos[0]++;
            return new Entry(kind == 'l' ? list : map);
        }
        int colon = indexOf(b, ':', pos[0]);
        byte[] bytes = new byte[Integer.parseInt(new String(b, pos[0], colon - pos[0], UTF8))];
        System.arraycopy(b, colon + 1, bytes, 0, bytes.length);
        pos[0] = colon + 1 + bytes.length;
        return new Entry(bytes);
    }

    private static int indexOf(byte[] b, char c, int from) {
        for (int i = from; i < b.length; i++) {
            if (b[i] == c) {
                return i;
            }
        }
        throw new IllegalArgumentException("'" + c + "' missing after byte " + from);
    }
}
