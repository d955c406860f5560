// Stands in for Media3 SeiReader (its caption track outputs).
package unnamed;

public class SampleReader {
    public Object[] outputs = new Object[0];
}
