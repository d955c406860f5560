// Stands in for Media3 DefaultTrackSelector: its settings only; the plain player plays its one audio track.
package unnamed;

import android.content.Context;

public final class TrackPicker {
    public static final Object LOCK = new Object();
    public Context context;
    public SelectionFactory selectionFactory;
    public TrackParameters parameters;
    public TrackParameters activeParameters;
    public AudioConfig audioConfig;
}
