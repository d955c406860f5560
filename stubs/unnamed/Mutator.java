// Stands in for Compose foundation MutatorMutex.Mutator: a running mutation's priority and job.
package unnamed;

public final class Mutator {
    public final MutatePriority priority;
    public final JobHandle job;

    public Mutator(MutatePriority priority, JobHandle job) {
        this.priority = priority;
        this.job = job;
    }

    public boolean canInterrupt(Mutator other) {
        return priority.compareTo(other.priority) >= 0;
    }

    public void cancel() {
        job.c(new MutationInterruptedException("Mutation interrupted"));
    }
}
