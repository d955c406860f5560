// Stands in for Compose's Snapshot: its id set of snapshots it cannot see (invalid)
package unnamed;

public class TransactionHolder {
    public TransactionKey invalid;

    public TransactionHolder(TransactionKey invalid) {
        this.invalid = invalid;
    }

    public TransactionKey getBuilder() {
        return invalid;
    }

    public void setState(TransactionKey invalid) {
        this.invalid = invalid;
    }
}
