// Stands in for Compose foundation's MutatorMutex.Mutator: a priority and the job to cancel when displaced
package unnamed;

public final class Mutation {
    public final Comparable priority;
    public final JobHandle channel;

    public Mutation(Comparable priority, JobHandle channel) {
        this.priority = priority;
        this.channel = channel;
    }
}
