/*
 * Callback interface that receives each event a dispatcher sends out.
 */
package com.galtara.events;

public interface EventListener<T> {

	public void onEvent(T e);
}
