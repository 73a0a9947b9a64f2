package event;

/**
 * Asks the house list to reload; type tells what changed.
 */
public class HouseRefreshEvent {

    private final int type;

    public HouseRefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
