// Stands in for Guava MediaType.JSON_UTF_8.
package unnamed;

public final class ContentTypes {
    public static final String JSON = "application/json; charset=utf-8";
}
