/*
 * Wraps an existing action with an int notification id, readable through getNotificationId.
 */
package com.moengage.pushbase.action;

import org.jetbrains.annotations.NotNull;

public final class DismissAction extends Action {
  @NotNull private final Action action;
  private final int notificationId;

  public DismissAction(@NotNull Action action, int notificationId) {
    super(action);
    this.action = action;
    // The id is stored as given; nothing here rejects zero or negative values.
    this.notificationId = notificationId;
  }

  public final int getNotificationId() {
    return notificationId;
  }

  @NotNull
  @Override public String toString() {
    return "DismissAction(action=" + action + ", notificationId=" + notificationId + ")";
  }
}
