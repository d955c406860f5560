// Stands in for Media3's PsshAtomUtil.PsshAtom: system id, version and scheme data.
package unnamed;

import java.util.UUID;

public final class PsshInfo {
    public UUID uuid;
    public short version;
    public byte[] data;
}
