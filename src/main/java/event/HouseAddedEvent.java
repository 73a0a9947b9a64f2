package event;

/**
 * Posted when a house was added or edited; houseId names it.
 */
public class HouseAddedEvent {

    private String houseId;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
