/*
 * Carries a free-form payload string next to an existing action, readable through
 * getCustomPayload.
 */
package com.moengage.pushbase.action;

import org.jetbrains.annotations.NotNull;

public final class CustomAction extends Action {
  @NotNull private final Action action;
  @NotNull private final String customPayload;

  public CustomAction(@NotNull Action action, @NotNull String customPayload) {
    // The base type and JSON payload come from the source action, which is also kept so its text
    // appears nested in toString.
    super(action);
    this.action = action;
    this.customPayload = customPayload;
  }

  @NotNull
  public final String getCustomPayload() {
    return customPayload;
  }

  @NotNull @Override public String toString() {
    return "CustomAction(action=" + action + ", customPayload='" + customPayload + "')";
  }
}
