// Stands in for the AIDL _Parcel helpers (writeTypedObject / writeTypedList).
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BaseTrack {
    // 1 then the bundle, or 0 for null: what Parcel.readTypedObject expects.
    public static void writeBundle(Parcel parcel, Bundle bundle) {
        if (bundle == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
        }
    }

    // Size (or -1 for null) then each item as a typed object: what Parcel.createTypedArrayList reads.
    public static void writeParcelableList(Parcel parcel, List list) {
        if (list == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(list.size());
        for (Object item : list) {
            if (item == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                ((Parcelable) item).writeToParcel(parcel, 0);
            }
        }
    }
}
