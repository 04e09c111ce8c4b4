/*
 * Stateless subclass whose instance AbsSavedState keeps as its EMPTY_STATE marker.
 */
package app.state;

public final class EmptySavedState extends AbsSavedState {}
