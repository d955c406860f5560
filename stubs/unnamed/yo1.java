// Stands in for material3's internal MutatePriority copy.
package unnamed;

public enum yo1 {
    Default, UserInput, PreventUserInput
}
