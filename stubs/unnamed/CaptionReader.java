// Stands in for Media3 UserDataReader (its caption track outputs).
package unnamed;

public class CaptionReader {
    public Object[] outputs = new Object[0];
}
