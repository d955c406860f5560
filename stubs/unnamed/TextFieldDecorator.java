// Stands in for the interface of the merged text-field decoration-box composable (SectionHeader); it adds no members.
package unnamed;

public interface TextFieldDecorator {
}
