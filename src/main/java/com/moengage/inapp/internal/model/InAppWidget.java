/*
 * Widget model that pairs a view type and a component with a list of campaign actions, plus an int
 * id passed to InAppWidgetBase.
 */
package com.moengage.inapp.internal.model;

import java.util.List;
import java.util.Objects;

import com.moengage.inapp.internal.model.enums.ViewType;
import inapp.campaign.action.CampaignAction;

public class InAppWidget extends InAppWidgetBase {
	public final ViewType viewType;
	public final InAppComponent component;
	public final List<CampaignAction> actions;

	public InAppWidget(int id, ViewType viewType, InAppComponent component, List<CampaignAction> actions) {
		super(id);
		this.viewType = viewType;
		this.component = component;
		this.actions = actions;
	}

	/**
	 * Compares view type, component and actions but not id, so two widgets with equal content and
	 * different ids are equal. hashCode uses the same three fields to stay consistent.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || InAppWidget.class != o.getClass()) return false;

		InAppWidget widget = (InAppWidget) o;

		if (viewType != widget.viewType) return false;
		if (!component.equals(widget.component)) return false;
		return actions != null ? actions.equals(widget.actions) : widget.actions == null;
	}

	@Override
	public int hashCode() {
		return Objects.hash(viewType, component, actions);
	}

	@Override
	public String toString() {
		return "InAppWidget{" +
				"viewType=" + viewType +
				", component=" + component +
				", actions=" + actions +
				", id=" + id +
				'}';
	}
}
