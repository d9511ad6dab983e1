/*
 * Holds the shared state of one board: the event dispatcher, owner, grid and cell stacks passed to
 * the constructor, a ready flag that starts false, and ten boolean flags. The constructor does not
 * set cells.
 */
package com.galtara.bubbles.level;

import com.badlogic.gdx.utils.a_2;
import com.galtara.events.PooledEvent;
import com.galtara.events.PooledEventDispatcher;

final public class BoardState {
	PooledEventDispatcher<PooledEvent> queue;
	public boolean ready;
	public boolean[] flags = new boolean[10];	
	public Owner owner;

	public Cell[][] grid;
	public a_2<Cell>[] cellStacks;
	public Cell[][] cells;
	
	public BoardState(PooledEventDispatcher<PooledEvent> queue, Owner owner, Cell[][] grid, a_2<Cell>[] cellStacks) {
		this.queue = queue;
		ready = false;
		this.owner = owner;
		this.grid = grid;
		this.cellStacks = cellStacks;
	}
	
}
