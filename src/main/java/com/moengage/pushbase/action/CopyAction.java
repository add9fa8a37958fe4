/*
 * Attaches a text string to copy to an existing action, whose type and payload it inherits.
 */
package com.moengage.pushbase.action;

import org.jetbrains.annotations.NotNull;

public final class CopyAction extends Action {
  @NotNull private final Action action;
  @NotNull private final String textToCopy;

  public CopyAction(@NotNull Action action, @NotNull String textToCopy) {
    // super(action) fills the base type and payload, while the same Action is also kept so
    // toString prints it nested.
    super(action);
    this.action = action;
    this.textToCopy = textToCopy;
  }

  @NotNull
  public final String getTextToCopy() {
    return textToCopy;
  }

  @NotNull
  @Override public String toString() {
    return "CopyAction(action=" + action + ", textToCopy='" + textToCopy + "')";
  }
}
