/*
 * Adds a content string to share to an existing action's type and payload.
 */
package com.moengage.pushbase.action;

import org.jetbrains.annotations.NotNull;

public final class ShareAction extends Action {
  @NotNull private final Action action;
  @NotNull private final String content;

  public ShareAction(@NotNull Action action, @NotNull String content) {
    // Copies the base fields from the source action and also keeps that action, so toString can
    // print its full text inside the ShareAction text.
    super(action);
    this.action = action;
    this.content = content;
  }

  @NotNull
  public final String getContent() {
    return content;
  }

  @NotNull
  @Override public String toString() {
    return "ShareAction(action=" + action + ", content='" + content + "')";
  }
}
