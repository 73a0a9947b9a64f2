package event;

/**
 * Posted when a lease renewal was applied for, edited or cancelled.
 */
public class RenewEvent {
}
