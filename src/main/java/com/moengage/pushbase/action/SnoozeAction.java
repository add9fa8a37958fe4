/*
 * Adds an hours-after-click count to an existing action, readable through getHoursAfterClick.
 */
package com.moengage.pushbase.action;

import org.jetbrains.annotations.NotNull;

public final class SnoozeAction extends Action {
  @NotNull private final Action action;
  private final int hoursAfterClick;

  public SnoozeAction(@NotNull Action action, int hoursAfterClick) {
    // The base fields are copied from the source; the source itself is also kept for toString, and
    // the hour count is stored with no range check.
    super(action);
    this.action = action;
    this.hoursAfterClick = hoursAfterClick;
  }

  public final int getHoursAfterClick() {
    return hoursAfterClick;
  }

  @NotNull
  @Override public String toString() {
    return "SnoozeAction(action=" + action + ", hoursAfterClick=" + hoursAfterClick + ")";
  }
}
