/*
 * Adds two int settings to an existing action: a number of hours after which to remind and a
 * remind-tomorrow value, each with its own getter.
 */
package com.moengage.pushbase.action;

import org.jetbrains.annotations.NotNull;

public final class RemindLaterAction extends Action {
  @NotNull private final Action action;
  private final int remindAfterHours;
  private final int remindTomorrowAt;

  public RemindLaterAction(@NotNull Action action, int remindAfterHours,
    int remindTomorrowAt) {
    // super(action) copies type and payload; the source is also kept for toString.
    super(action);
    this.action = action;
    // Both ints are stored exactly as passed, with no range check, so a caller can supply zero or
    // negative values and they reach the getters unchanged.
    this.remindAfterHours = remindAfterHours;
    this.remindTomorrowAt = remindTomorrowAt;
  }

  public final int getRemindAfterHours() {
    return remindAfterHours;
  }

  public final int getRemindTomorrowAt() {
    return remindTomorrowAt;
  }

  @NotNull
  @Override public String toString() {
    return "RemindLaterAction(action=" + action + ", remindAfterHours=" + remindAfterHours
        + ", remindTomorrowAt=" + remindTomorrowAt + ")";
  }
}
