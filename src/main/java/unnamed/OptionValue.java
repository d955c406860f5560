/*
 * Provides four shared OptionValue instances; the class adds no fields, so they differ only by
 * identity.
 */
package unnamed;

public final class OptionValue extends OptionBase {
    public static final OptionValue defaultInstance = new OptionValue();
    public static final OptionValue alternateInstance = new OptionValue();
    public static final OptionValue thirdInstance = new OptionValue();
    public static final OptionValue fourthInstance = new OptionValue();
}
