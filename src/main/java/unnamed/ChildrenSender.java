/*
 * Sends the MediaItemInfo entries in items to a remote ControllerBinder as one parcelled list of
 * bundles. Each bundle is built with the host's interface version. Both kinds convert items the
 * same way: kind 0 calls sendItems, and any other kind calls sendItemsWithFlag with true.
 */
package unnamed;

import android.os.RemoteException;

import java.util.List;

public final class ChildrenSender implements RemoteCall {
    public final byte kind;
    /**
     * Supplies the stub passed to the binder and the interface version used for every bundle.
     */
    public MediaSessionHost owner;
    public List items;

    public ChildrenSender(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(ControllerBinder binder, int sequence) throws RemoteException {
        byte kind = this.kind;
        int position = 0;
        if (kind != 0) {
            MediaSessionHost host = this.owner;
            List list = this.items;
            SessionStub stub = host.stub;
            FrozenListBuilder builder = FrozenList.builder();
            // An empty list still sends one empty ListParcel.
            while (position < list.size()) {
                builder.add(((MediaItemInfo) list.get(position)).toBundle(host.interfaceVersion(), true));
                position++;
            }
            ParcelableList bundles = builder.build();
            binder.sendItemsWithFlag(stub, sequence, new ListParcel(bundles), true);
            return;
        }
        MediaSessionHost host = this.owner;
        List list = this.items;
        SessionStub stub = host.stub;
        FrozenListBuilder builder = FrozenList.builder();
        while (position < list.size()) {
            builder.add(((MediaItemInfo) list.get(position)).toBundle(host.interfaceVersion(), true));
            position++;
        }
        ParcelableList bundles = builder.build();
        binder.sendItems(stub, sequence, new ListParcel(bundles));
    }
}
