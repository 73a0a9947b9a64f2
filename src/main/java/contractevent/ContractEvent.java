package contractevent;

/**
 * Asks the lease tab to show the leases of one kind; type picks the status filter.
 */
public class ContractEvent {

    private final int type;

    public ContractEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
