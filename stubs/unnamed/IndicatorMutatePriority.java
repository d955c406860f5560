// Stands in for material3's internal MutatePriority copy.
package unnamed;

public enum IndicatorMutatePriority {
    Default, UserInput, PreventUserInput
}
