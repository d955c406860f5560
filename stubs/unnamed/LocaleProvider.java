// Stands in for Compose text's locale-list source (the State that yields the current LocaleList).
package unnamed;

public interface LocaleProvider {
}
