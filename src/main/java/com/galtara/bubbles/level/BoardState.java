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
	
	public BoardState(PooledEventDispatcher<PooledEvent> queue_, Owner owner_, Cell[][] grid_, a_2<Cell>[] cellStacks_) {
		queue = queue_;
		ready = false;
		owner = owner_;
		grid = grid_;
		cellStacks = cellStacks_;
	}
	
}
