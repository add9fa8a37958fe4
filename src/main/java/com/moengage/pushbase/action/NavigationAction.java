/*
 * Action with a navigation type and url, written to and read from a Parcel as four strings.
 * CREATOR must read them in exactly the order writeToParcel writes them: action type, payload JSON
 * text, navigation type, navigation url.
 */
package com.moengage.pushbase.action;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Where a push click leads; Parcelable so that it can travel in the push payload Bundle.
 */
public final class NavigationAction extends Action implements Parcelable {
  @NotNull
  public static final Creator<NavigationAction> CREATOR = new Creator<NavigationAction>() {
    @Override
    public NavigationAction createFromParcel(Parcel in) {
      try {
        // Java evaluates arguments left to right, so the reads follow the write order. The payload
        // is rebuilt by parsing the JSON text written from getPayload().
        return new NavigationAction(new Action(in.readString(), new JSONObject(in.readString())),
            in.readString(), in.readString());
      } catch (JSONException e) {
        // A payload string that does not parse as JSON becomes an unchecked exception, because
        // createFromParcel cannot throw checked ones.
        throw new IllegalArgumentException(e);
      }
    }

    @Override
    public NavigationAction[] newArray(int size) {
      return new NavigationAction[size];
    }
  };
  @NotNull private final String navigationType;
  @NotNull private final String navigationUrl;

  public NavigationAction(@NotNull Action action, @NotNull String navigationType,
      @NotNull String navigationUrl) {
    super(action);
    this.navigationType = navigationType;
    this.navigationUrl = navigationUrl;
  }

  @NotNull
  public final String getNavigationType() {
    return navigationType;
  }

  @NotNull
  public final String getNavigationUrl() {
    return navigationUrl;
  }

  @Override
  public int describeContents() {
    // 0 means no file descriptors are written.
    return 0;
  }

  @Override
  public void writeToParcel(@NotNull Parcel dest, int flags) {
    dest.writeString(getActionType());
    dest.writeString(getPayload().toString());
    dest.writeString(navigationType);
    dest.writeString(navigationUrl);
  }
}
