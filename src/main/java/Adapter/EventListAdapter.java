package Adapter;

/**
 * Only the type of FreePassScreenActivity's unused event list field.
 */
public class EventListAdapter {
}
