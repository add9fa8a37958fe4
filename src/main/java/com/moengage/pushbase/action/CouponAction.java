/*
 * Attaches a coupon code string to an existing action's type and payload.
 */
package com.moengage.pushbase.action;

import org.jetbrains.annotations.NotNull;

public final class CouponAction extends Action {
  @NotNull private final Action action;
  @NotNull private final String couponCode;

  public CouponAction(@NotNull Action action, @NotNull String couponCode) {
    super(action);
    this.action = action;
    this.couponCode = couponCode;
  }

  @NotNull
  @Override public String toString() {
    // Nests the wrapped action's own toString, so a base Action gives
    // CouponAction(action=Action(...), couponCode='...').
    return "CouponAction(action=" + action + ", couponCode='" + couponCode + "')";
  }
}
