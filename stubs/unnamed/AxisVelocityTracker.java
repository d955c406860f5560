// Stands in for compose-ui VelocityTracker1D: velocity over the samples of the last 100 ms, end to end.
package unnamed;

public final class AxisVelocityTracker {
    private final long[] times = new long[20];
    private final float[] values = new float[20];
    private int count, next;

    public void addDataPoint(long timeMillis, float value) {
        times[next] = timeMillis;
        values[next] = value;
        next = (next + 1) % times.length;
        if (count < times.length) count++;
    }

    public void resetTracking() {
        count = 0;
        next = 0;
    }

    /** px/s, clamped to +-maximumVelocity; 0 with fewer than two samples. */
    public float calculateVelocity(float maximumVelocity) {
        if (count < 2) return 0f;
        int last = (next - 1 + times.length) % times.length;
        int first = last;
        for (int i = 1; i < count; i++) {
            int index = (last - i + times.length) % times.length;
            if (times[last] - times[index] > 100) break;
            first = index;
        }
        long dt = times[last] - times[first];
        if (dt <= 0) return 0f;
        // The slope runs from the oldest kept sample to the newest, where compose fits a
        // least-squares polynomial over the kept samples.
        float velocity = (values[last] - values[first]) * 1000f / dt;
        return Math.max(-maximumVelocity, Math.min(maximumVelocity, velocity));
    }
}
