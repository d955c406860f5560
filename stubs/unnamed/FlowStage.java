// Stands in for the kotlinx flow operator whose suspend member the SuspendingContinuation frame resumes
package unnamed;

public interface FlowStage {
    Object resume(SuspendingContinuation frame);
}
