// Stands in for Media3 SubtitleParser.Factory.
package unnamed;

public interface TextParserFactory {
}
