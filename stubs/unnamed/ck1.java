// Stands in for ExoPlayer's MediaSourceList.ForwardingEventListener: k = the list, k.i = its event listener, T = onLoadStarted
package unnamed;

public final class ck1 {
    public Owner k;

    public static final class Owner {
        public Listener i;
    }

    public interface Listener {
        void T(Integer windowIndex, PeriodKey periodId, s61 loadEventInfo, eg1 mediaLoadData, int retryCount);
    }
}
