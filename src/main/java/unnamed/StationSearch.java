package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Station search for voice and car clients ("play X radio"). A station matches when every word of
 * the query is found in its title, subtitle or tags, ignoring case and accents. Matches on the
 * title rank first; among equal matches the user's own stations (preferred) come first, then the
 * list order.
 */
public final class StationSearch {
    public static List<MediaItem> search(String query, List<MediaItem> all, List<MediaItem> preferred) {
        String wanted = normalize(query);
        List<MediaItem> found = new ArrayList<>();
        if (wanted.isEmpty()) return found;
        String[] words = wanted.split("\\s+");
        Set<String> preferredIds = new HashSet<>();
        if (preferred != null) {
            for (MediaItem item : preferred) preferredIds.add(item.id);
        }
        List<int[]> ranks = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            MediaItem station = all.get(i);
            int score = score(station, wanted, words);
            if (score < 0) continue;
            ranks.add(new int[] {score, preferredIds.contains(station.id) ? 0 : 1, i});
        }
        ranks.sort(Comparator.<int[]>comparingInt(r -> r[0]).thenComparingInt(r -> r[1]).thenComparingInt(r -> r[2]));
        for (int[] rank : ranks) found.add(all.get(rank[2]));
        return found;
    }

    // 0 exact title, 1 title prefix, 2 every word in the title, 3 words found elsewhere, -1 no match.
    static int score(MediaItem station, String wanted, String[] words) {
        String title = normalize(station.title);
        if (title.equals(wanted)) return 0;
        if (title.startsWith(wanted)) return 1;
        StringBuilder rest = new StringBuilder(normalize(station.subtitle));
        if (station.tags != null) {
            for (String tag : station.tags) rest.append(' ').append(normalize(tag));
        }
        boolean allInTitle = true;
        for (String word : words) {
            if (title.contains(word)) continue;
            allInTitle = false;
            if (rest.indexOf(word) < 0) return -1;
        }
        return allInTitle ? 2 : 3;
    }

    static String normalize(String text) {
        if (text == null) return "";
        String plain = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
        return plain.toLowerCase(Locale.ROOT).trim().replaceAll("\\s+", " ");
    }
}
