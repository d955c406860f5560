/*
 * Maps a position to a fixed label: kind 0 gives "favorite" and any other kind gives "station".
 * The items lookup runs first, so an out-of-range position or a non-StationItem entry throws
 * instead of returning a label.
 */
package unnamed;

import java.util.List;

public final class LabelMapper implements Callback {
   public List items;
   public final byte kind;
    public LabelMapper( byte kind) {
       this.kind=kind;
    }

   @Override
   public final Object mapLabel(Object value) {
       switch (kind){
           case 0: {
               int position= ((Number)value).intValue();
               StationItem item= (StationItem) items.get(position);
               return "favorite";
           }
           default: {
               int position= ((Number)value).intValue();
               StationItem item= (StationItem) items.get(position);
               return "station";
           }
       }
   }
}
