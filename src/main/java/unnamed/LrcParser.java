/*
 * Turns LRC lyrics into timed entries. The time tags at the start of each line are read and
 * converted to milliseconds, one entry per tag is added, and the whole list is then sorted.
 */
package unnamed;

import android.text.TextUtils;

import com.valsavia.hising.model.entity.LrcEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses LRC text ("[mm:ss.xx]text", several time tags per line allowed) into lines sorted by
 * time. Tag lines such as [ar:..] and lines without text are skipped.
 */
public final class LrcParser {
    private static final Pattern TIME = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");

    private LrcParser() {
    }

    public static List<LrcEntry> parse(String lrcText) {
        List<LrcEntry> entries = new ArrayList<>();
        // Null or empty input gives an empty list.
        if (TextUtils.isEmpty(lrcText)) {
            return entries;
        }
        for (String line : lrcText.split("\\r?\\n")) {
            Matcher m = TIME.matcher(line.trim());
            List<Long> times = new ArrayList<>();
            int end = 0;
            // Only tags that follow each other from the start of the line are taken; a tag after
            // the text, or a gap, ends the loop.
            while (m.find() && m.start() == end) {
                long min = Long.parseLong(m.group(1));
                long sec = Long.parseLong(m.group(2));
                String frac = m.group(3);
                long ms = 0;
                if (frac != null) {
                    ms = Long.parseLong(frac);
                    // .x is tenths, .xx hundredths, .xxx milliseconds
                    if (frac.length() == 1) {
                        ms *= 100;
                    } else if (frac.length() == 2) {
                        ms *= 10;
                    }
                }
                // For example, [01:02.5] gives 60000 + 2000 + 500 = 62500 ms.
                times.add(min * 60000 + sec * 1000 + ms);
                end = m.end();
            }
            String text = line.trim().substring(end).trim();
            if (times.isEmpty() || text.isEmpty()) {
                continue;
            }
            // A line with the tags [00:10][00:40] yields two entries with the same text, and the
            // sort puts each one in its place.
            for (long t : times) {
                entries.add(new LrcEntry(t, text));
            }
        }
        Collections.sort(entries);
        return entries;
    }
}
