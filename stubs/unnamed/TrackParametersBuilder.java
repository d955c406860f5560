// Stands in for Media3 DefaultTrackSelector.Parameters.Builder.
package unnamed;

public final class TrackParametersBuilder {
    public TrackParameters parameters;

    public TrackParametersBuilder(TrackParameters parameters) {
        this.parameters = parameters;
    }

    public void copyFrom(TrackParameters parameters) {
        this.parameters = parameters;
    }

    public TrackParameters build() {
        // Returns the held object itself; Media3 builds a new one.
        return parameters;
    }
}
