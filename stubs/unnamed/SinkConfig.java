// Stands in for what Media3's AudioSink.configure receives here: the input Format plus its options, timeline and period.
package unnamed;

public final class SinkConfig {
    public Format format;
    public OptionSet options;
    public TimelineInfo timeline = TimelineInfo.EMPTY;
    public PeriodKey periodKey;
}
