/*
 * Declares the data point columns as an interface constant that implementing classes inherit.
 */
package com.moengage.core.storage.columns;

@SuppressWarnings("unused")
interface DataPointColumnsContract {
    String columns[] = { "_id", "gtime", "details" };
}
