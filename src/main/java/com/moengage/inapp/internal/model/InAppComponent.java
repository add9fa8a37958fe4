/*
 * Immutable pair of a widget's content string and its Border; nothing here rejects null for either
 * one.
 */
package com.moengage.inapp.internal.model;

/**
 * Content of a widget: its text or image url, with its border.
 */
public class InAppComponent {
	public final String content;
	public final Border border;

	public InAppComponent(String content, Border border) {
		this.content = content;
		this.border = border;
	}
}
