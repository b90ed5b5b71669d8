/*
 * Root type for tagged events; each subclass returns its own fixed int tag.
 */
package com.valmetro.happyshopping.bean.event;

public abstract class BaseEvent {

	public abstract int getTag();
}
