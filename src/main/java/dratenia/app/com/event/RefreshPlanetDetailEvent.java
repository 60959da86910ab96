/*
 * Fieldless event class; its type alone is the signal.
 */
package dratenia.app.com.event;

public class RefreshPlanetDetailEvent {
}
