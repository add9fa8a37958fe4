/*
 * Each ? in selection is filled by the matching entry of selectionArgs, in order, so the counts
 * must match. The array is stored as passed, so changing it later changes the query.
 */
package com.moengage.inapp.internal.model.meta;

import org.jetbrains.annotations.NotNull;

/**
 * A filter over stored campaigns: a where clause with ? placeholders and the values for them.
 */
public final class CampaignQuery {
	@NotNull
	public final String selection;
	@NotNull
	public final String[] selectionArgs;

	public CampaignQuery(@NotNull String selection, @NotNull String[] selectionArgs) {
		this.selection = selection;
		this.selectionArgs = selectionArgs;
	}
}
