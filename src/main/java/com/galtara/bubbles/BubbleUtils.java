/*
 * Keeps bubbles as mutable records of position, velocity and optional grid cell, and moves them
 * either freely by velocity or toward positions that a BubbleGrid gives through toX and toY.
 * Grid-bound bubbles are pulled toward their cell with damping, or placed on a straight line
 * between two cell positions by a progress value. The eight coloured types convert to colours and
 * back; BOMB and STONE have no colour.
 */
package com.galtara.bubbles;

import com.galtara.core.math.Vector2;
import com.galtara.core.math.Velocity;

public final class BubbleUtils {
	
	public static final class Bubble {
		public float size;
		
		public Vector2 position;
		public Velocity velocity;
		public BubbleColor color;
		public BubbleType type;
		/**
		 * Grid cell of the bubble; null for bubbles created without one.
		 */
		public GridCell gridCell;
		
		public Bubble(Vector2 position, Velocity velocity, GridCell gridCell,BubbleType type) {
			this.position = position;
			this.velocity = velocity;
			this.gridCell = gridCell;
			this.type=type;
			// The colour is worked out once, here. BOMB and STONE get a null colour, and a later
			// change to type does not update it.
			this.color = toBubbleColor(type);
		}
		
		/**
		 * Leaves gridCell null, so the grid methods below, which read gridCell.column, throw
		 * NullPointerException for bubbles made this way.
		 */
		public Bubble(Vector2 position, Velocity velocity,BubbleType type) {
			this.position = position;
			this.velocity = velocity;
			this.type=type;
			this.color = toBubbleColor(type);
		}
	}
	
	public enum BubbleType {
		RED,GREEN,BLUE,CYAN,MAGENTA,YELLOW,ORANGE,BROWN,BOMB,STONE
	}
	
	public enum BubbleColor {
		RED,GREEN,BLUE,CYAN,MAGENTA,YELLOW,ORANGE,BROWN;
		
		private static final BubbleColor[] VALUES = BubbleColor.values();
		public static final int getCount() {
			return VALUES.length;
		}
		
		public static final BubbleColor getByIndex(int index) {
			// Valid indices run from 0 to getCount() - 1, that is 0 to 7; any other index throws
			// ArrayIndexOutOfBoundsException.
			return VALUES[index];
		}
	}
	
	public static final class GridCell {
		public int column;
		public int row;
		
		public GridCell(int column, int row) {
			this.column = column;
			this.row = row;
		}
	}
	
	public static Bubble createBubble(BubbleType type, float x, float y, float vx, float vy) {
		return new Bubble(new Vector2(x, y), new Velocity(vx, vy),type);
	}
	
	public static Bubble createGridBubble(BubbleGrid<?> grid,BubbleType type, int column, int row) {
		// Starts at rest on the cell's position; toX takes both column and row, while toY takes
		// only the row.
		return new Bubble(new Vector2(grid.toX(column, row), grid.toY(row)), new Velocity(0, 0), new GridCell(column, row),type);
	}
	
	/**
	 * Updates only position.
	 */
	public static void advanceBubble(Bubble bubble, float deltaTime) {
		Vector2 pos = bubble.position;
		Velocity vel = bubble.velocity;
		pos.x += vel.x * deltaTime;
		pos.y += vel.y * deltaTime;
	}
	
	private static void setBubbleAt(Bubble bubble, float ax, float ay, float bx, float by, float p) {
		Vector2 pos = bubble.position;
		// Linear interpolation: p of 0 gives point a and p of 1 gives point b; with ax 0, bx 40
		// and p 0.25, x becomes 10. Values of p outside 0 to 1 go past the endpoints.
		pos.x = (bx - ax) * p + ax;
		pos.y = (by - ay) * p + ay;
	}
	
	public static void animateBubbleToGrid(Bubble bubble, BubbleGrid<Bubble> grid, float p) {
		GridCell gridCell = bubble.gridCell;
		Velocity velocity = bubble.velocity;
		int col = gridCell.column;
		int row = gridCell.row;
		// Moves from the cell's position toward the position of row + 1 in the same column as p
		// goes from 0 to 1. Velocity is zeroed so that later physics steps start from rest.
		setBubbleAt(bubble, grid.toX(col, row), grid.toY(row), grid.toX(col, row + 1), grid.toY(row + 1), p);
		velocity.x = 0;
		velocity.y = 0;
	}	
	
	public static void attractBubble(Bubble bubble, BubbleGrid<Bubble> grid, float acceleration, float decay, float deltaTime) {
		GridCell cell = bubble.gridCell;
		float targetX = grid.toX(cell.column, cell.row);
		float targetY = grid.toY(cell.row);
		
		Vector2 position = bubble.position;
		Velocity velocity = bubble.velocity;
		
		// Velocity gains acceleration times distance to the cell times deltaTime, and then decay
		// scales it. With acceleration 10, distance 20 and deltaTime 0.1, 20 is added; decay 0.9
		// turns a velocity of 20 into 18.
		velocity.x += acceleration * (targetX - position.x) * deltaTime;
		velocity.y += acceleration * (targetY - position.y) * deltaTime;
		
		velocity.x *= decay;
		velocity.y *= decay;
		
		advanceBubble(bubble, deltaTime);
	}
	
	public static void animateBubbleDown(Bubble bubble, BubbleGrid<Bubble> grid, int n, float p) {
		GridCell gridCell = bubble.gridCell;
		Velocity velocity = bubble.velocity;
		
		int col = gridCell.column;
		int row = gridCell.row;
		
		int nextRow = row + n;
		
		// Interpolates from row to row + n in the same column; n of 0 keeps the bubble on its own
		// cell.
		setBubbleAt(bubble, grid.toX(col, row), grid.toY(row), grid.toX(col, nextRow), grid.toY(nextRow), p);
		
		velocity.x = 0;
		velocity.y = 0;
	}
	
	public static BubbleColor toBubbleColor(BubbleType type) {
		BubbleColor bubbleColor = null;
		switch (type) {
		case BLUE:
			 bubbleColor = BubbleColor.BLUE;
			break;
		case GREEN:
			 bubbleColor = BubbleColor.GREEN;
			break;
		case RED:
			 bubbleColor = BubbleColor.RED;
			break;
		case YELLOW:
			 bubbleColor = BubbleColor.YELLOW;
			break;
		case CYAN:
		 bubbleColor = BubbleColor.CYAN;
		break;
		case MAGENTA:
		 bubbleColor = BubbleColor.MAGENTA;
		break;
		case BROWN:
		 bubbleColor = BubbleColor.BROWN;
		break;
		case ORANGE:
		 bubbleColor = BubbleColor.ORANGE;
		 break;		
		default:
			break;
		}
		return bubbleColor;
	}
	
	public static BubbleType toBubbleType(BubbleColor color) {
		BubbleType bubbleType = null;
		// A null colour returns null rather than failing in the switch.
		if(color != null) {
		switch (color) {
		case BLUE:
			 bubbleType = BubbleType.BLUE;
			break;
		case GREEN:
			 bubbleType = BubbleType.GREEN;
			break;
		case RED:
			 bubbleType = BubbleType.RED;
			break;
		case YELLOW:
			 bubbleType = BubbleType.YELLOW;
			break;
		case CYAN:
			 bubbleType = BubbleType.CYAN;
			break;
		case MAGENTA:
			 bubbleType = BubbleType.MAGENTA;
			break;
		case BROWN:
			 bubbleType = BubbleType.BROWN;
			break;
		case ORANGE:
			 bubbleType = BubbleType.ORANGE;
			 break;
		default:
			break;
		}
	}
	return bubbleType;
	}
}
