// Stands in for material3's internal MutatorMutex.Mutator copy: only its job (a) is kept.
package unnamed;

public final class IndicatorMutator {
    public JobHandle a;
}
