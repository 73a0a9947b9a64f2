package event;

/**
 * Asks the main screen to show the house list.
 */
public class GoHouseListEvent {
}
