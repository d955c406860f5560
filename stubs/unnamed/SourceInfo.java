// Stands in for Compose's parsed sourceInformation string (marker, label, name, locations, suffix).
package unnamed;

import java.util.List;

public class SourceInfo {
    public boolean marked;
    public String label;
    public String name;
    public String suffix;
    public List locations;
}
