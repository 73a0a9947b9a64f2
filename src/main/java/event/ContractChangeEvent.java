package event;

import com.bradevik.componentservice.entity.ContractDetailEntity;

/**
 * Posted when a lease was created, changed or ended; source names the screen that posted it, so
 * that it can ignore its own event.
 */
public class ContractChangeEvent {

    private final ContractDetailEntity contract;
    private final String source;

    public ContractChangeEvent(ContractDetailEntity contract) {
        this(contract, null);
    }

    public ContractChangeEvent(ContractDetailEntity contract, String source) {
        this.contract = contract;
        this.source = source;
    }

    public ContractDetailEntity getContract() {
        return contract;
    }

    public String getSource() {
        return source;
    }
}
