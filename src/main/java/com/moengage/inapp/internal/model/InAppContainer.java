/*
 * Node of the widget tree: it holds child widgets, which may themselves be containers, under the
 * id it passes to the base class.
 */
package com.moengage.inapp.internal.model;

import java.util.List;

/**
 * A view of an in-app template holding other views.
 */
public class InAppContainer extends InAppWidgetBase {
	public final List<InAppWidgetBase> widgets;

	public InAppContainer(int id, List<InAppWidgetBase> widgets) {
		super(id);
		this.widgets = widgets;
	}
}
