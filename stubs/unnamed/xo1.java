// Stands in for Compose foundation MutatePriority.
package unnamed;

public enum xo1 {
    Default, UserInput, PreventUserInput
}
