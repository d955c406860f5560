// Stands in for MediaUtils.areSessionPositionInfosInSamePeriodOrAd.
package unnamed;

public final class PositionChecks {
    public static boolean matches(PositionSnapshot a, PositionSnapshot b) {
        return a.periodIndex == b.periodIndex && a.adGroupIndex == b.adGroupIndex && a.adIndexInAdGroup == b.adIndexInAdGroup;
    }
}
