package event;

/**
 * Posted when a house or room was added.
 */
public class HouseAddedNotice {
}
