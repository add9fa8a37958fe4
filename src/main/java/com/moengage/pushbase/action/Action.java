/*
 * Holds an action's type string and JSON payload, read through final getters; subclasses build on
 * an existing Action through the copy constructor and add one field each.
 */
package com.moengage.pushbase.action;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class Action {
  @NotNull private String actionType;
  @NotNull private JSONObject payload;

  public Action(@NotNull String actionType, @NotNull JSONObject payload) {
    this.actionType = actionType;
    this.payload = payload;
  }

  /**
   * Copies the two references, so the new action shares the source's payload object rather than a
   * clone of its JSON.
   */
  public Action(@NotNull Action action) {
    this(action.actionType, action.payload);
  }

  @NotNull
  public final String getActionType() {
    return actionType;
  }

  @NotNull
  public final JSONObject getPayload() {
    return payload;
  }

  @NotNull
  @Override public String toString() {
    return "Action(actionType='" + actionType + "', payload=" + payload + ")";
  }
}
