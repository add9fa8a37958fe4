/*
 * Wraps a string-to-string map and hands back the same map instance from getAssets.
 */
package com.moengage.inapp.internal.model;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class InAppAssets {
	@NotNull
	private final Map<String, String> assets;

	public InAppAssets(@NotNull Map<String, String> assets) {
		this.assets = assets;
	}

	@NotNull
	public final Map<String, String> getAssets() {
		return assets;
	}
}
