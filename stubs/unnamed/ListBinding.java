// Stands in for a list adapter bound to a value cell (Store kind 7 re-submits the cell's list)
package unnamed;

import java.util.List;

public final class ListBinding {
    public Adapter adapter;
    public MutableValue items;

    public interface Adapter {
        void submitList(List list);
    }
}
