/*
 * Pairs an existing action's type and payload with a phone number string, kept alongside the
 * source action for printing.
 */
package com.moengage.pushbase.action;

import org.jetbrains.annotations.NotNull;

public final class CallAction extends Action {
  @NotNull private final Action action;
  @NotNull private final String number;

  public CallAction(@NotNull Action action, @NotNull String number) {
    // The base fields get the source's values, and the same source is also held in the action
    // field so toString can nest it.
    super(action);
    this.action = action;
    this.number = number;
  }

  @NotNull
  public final String getNumber() {
    return number;
  }

  @NotNull
  @Override public String toString() {
    return "CallAction(action=" + action + ", number='" + number + "')";
  }
}
