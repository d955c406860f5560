// Stands in for Media3 AuxEffectInfo.
package unnamed;

public final class EffectInfo {
}
