/*
 * Contract for objects that report a count as an int.
 */
package com.galtara.events;

public interface Countable {

    int getCount();
}
