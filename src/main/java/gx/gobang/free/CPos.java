/*
 * A plain pair of public, mutable int coordinates, x and y.
 */
package gx.gobang.free;

public class CPos {
	public int x = 0;
	public int y = 0;
	
	public CPos(int xs, int ys){
		this.x = xs;
		this.y = ys;
	}

}
