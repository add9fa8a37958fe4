/*
 * Holds a notification's title, message and summary as an immutable value whose equality and hash
 * depend on all three fields.
 */
package com.moengage.pushbase.internal.builder;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextContent {
  @NotNull private final CharSequence title;
  @NotNull private final CharSequence message;
  @NotNull private final CharSequence summary;

  public TextContent(@NotNull CharSequence title, @NotNull CharSequence message,
      @NotNull CharSequence summary) {
    this.title = title;
    this.message = message;
    this.summary = summary;
  }

  @NotNull public final CharSequence getMessage() {
    return this.message;
  }

  @NotNull public final CharSequence getSummary() {
    return this.summary;
  }

  @NotNull public final CharSequence getTitle() {
    return this.title;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    // Identity short-circuits to true; otherwise the other object must be a TextContent, which
    // rules out null, with every field equal through Objects.equals.
    if (this != o) {
      if (o instanceof TextContent) {
        TextContent other = (TextContent)o;
        if (Objects.equals(this.title, other.title) && Objects.equals(this.message, other.message)
            && Objects.equals(this.summary, other.summary)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Combines the three hashes as 961*title + 31*message + summary in wrapping int arithmetic;
    // with Strings "a", "b", "c" (97, 98, 99) that gives 93217 + 3038 + 99 = 96354.
    int result = (this.title != null ? this.title.hashCode() : 0) * 31;
    result = (result + (this.message != null ? this.message.hashCode() : 0)) * 31;
    return result + (this.summary != null ? this.summary.hashCode() : 0);
  }

  @Override
  @NotNull public String toString() {
    return "TextContent(title=" + this.title + ", message=" + this.message + ", summary="
        + this.summary + ")";
  }
}
