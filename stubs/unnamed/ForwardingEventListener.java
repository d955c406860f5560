// Stands in for ExoPlayer's MediaSourceList.ForwardingEventListener: k = the list, k.i = its event listener, T = onLoadStarted
package unnamed;

public final class ForwardingEventListener {
    public Owner k;

    public static final class Owner {
        public Listener i;
    }

    public interface Listener {
        void T(Integer windowIndex, PeriodKey periodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int retryCount);
    }
}
