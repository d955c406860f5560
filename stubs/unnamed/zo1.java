// Stands in for Compose foundation MutatorMutex.Mutator: a running mutation's priority and job.
package unnamed;

public final class zo1 {
    public final xo1 priority;
    public final jy0 job;

    public zo1(xo1 priority, jy0 job) {
        this.priority = priority;
        this.job = job;
    }

    public boolean canInterrupt(zo1 other) {
        return priority.compareTo(other.priority) >= 0;
    }

    public void cancel() {
        job.c(new dd0("Mutation interrupted"));
    }
}
