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

    public mf1 root() {
        return folder(ROOT, "Radio");
    }

    /** Null for an id that is not a folder. */
    public List<mf1> children(String parentId, StationRepository repository) {
        List<mf1> children = new ArrayList<>();
        if (ROOT.equals(parentId)) {
            children.add(folder(FAVORITES, "Favorites"));
            children.add(folder(ALL, "All stations"));
        } else if (FAVORITES.equals(parentId) || ALL.equals(parentId)) {
            List<MediaItem> stations = FAVORITES.equals(parentId) ? repository.state.items.getValue() : repository.loadAll();
            for (MediaItem station : stations) children.add(toMediaItem(station));
        } else {
            return null;
        }
        return children;
    }

    /** A playable item for the station, its artwork served by the app's artwork provider. */
    public mf1 toMediaItem(MediaItem station) {
        mf1 item = new mf1();
        item.a = station.id;
        item.title = station.title;
        item.subtitle = station.subtitle;
        item.isPlayable = true;
        if (station.logoUrl != null) {
            item.artworkUri = Uri.parse("content://" + context.getPackageName() + ".artwork/" + FileNameUtils.getFileName(station) + ".png");
        }
        return item;
    }

    /** The station's item with the stream to play. */
    public mf1 toPlayable(MediaItem station, String streamUrl) {
        mf1 item = toMediaItem(station);
        item.uri = Uri.parse(streamUrl);
        return item;
    }

    static mf1 folder(String id, String title) {
        mf1 item = new mf1();
        item.a = id;
        item.title = title;
        item.isBrowsable = true;
        return item;
    }
}
