/*
 * Builds the browse hierarchy on demand from the station repository. children() answers the root
 * with two folders and each folder with its stations. toMediaItem and toPlayable turn a station
 * into the session's item, and toPlayable also sets the stream URI. Nothing is cached, so every
 * call builds new items.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

/**
 * The library a browsing client (a car, the system media controls) sees: a root with two
 * folders, the favorites and all stations, whose children are the playable stations.
 */
public final class BrowseTree {
    public static final String ROOT = "root";
    public static final String FAVORITES = "favorites";
    public static final String ALL = "stations";

    public final Context context;

    public BrowseTree(Context context) {
        this.context = context;
    }

    public SessionMediaItem root() {
        return folder(ROOT, "Radio");
    }

    /** Null for an id that is not a folder. */
    public List<SessionMediaItem> children(String parentId, StationRepository repository) {
        List<SessionMediaItem> children = new ArrayList<>();
        if (ROOT.equals(parentId)) {
            children.add(folder(FAVORITES, "Favorites"));
            children.add(folder(ALL, "All stations"));
        } else if (FAVORITES.equals(parentId) || ALL.equals(parentId)) {
            // Favorites come from the repository's state and all stations from loadAll(); an empty
            // list gives an empty folder, not null.
            List<MediaItem> stations = FAVORITES.equals(parentId) ? repository.state.items.getValue() : repository.loadAll();
            for (MediaItem station : stations) children.add(toMediaItem(station));
        } else {
            return null;
        }
        return children;
    }

    /** A playable item for the station, its artwork served by the app's artwork provider. */
    public SessionMediaItem toMediaItem(MediaItem station) {
        SessionMediaItem item = new SessionMediaItem();
        item.a = station.id;
        item.title = station.title;
        item.subtitle = station.subtitle;
        item.isPlayable = true;
        if (station.logoUrl != null) {
            // Only stations with a logo URL get artwork. The URI names the app's own artwork
            // authority and a PNG file named after the station.
            item.artworkUri = Uri.parse("content://" + context.getPackageName() + ".artwork/" + FileNameUtils.getFileName(station) + ".png");
        }
        return item;
    }

    /** The station's item with the stream to play. */
    public SessionMediaItem toPlayable(MediaItem station, String streamUrl) {
        SessionMediaItem item = toMediaItem(station);
        item.uri = Uri.parse(streamUrl);
        return item;
    }

    /**
     * Folders are browsable, never playable, and carry no artwork or URI.
     */
    static SessionMediaItem folder(String id, String title) {
        SessionMediaItem item = new SessionMediaItem();
        item.a = id;
        item.title = title;
        item.isBrowsable = true;
        return item;
    }
}
